/*
 * Handler that ignores every message and hook, and reports quickProcess true and dependContext
 * false instead of the base defaults.
 */
package cn.com.braranex.base.netty;

import io.netty.channel.ChannelHandlerContext;

public class EmptyHandler extends AbstractHandler<Object>{

	@Override
	public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<Object> msg) {

	}

	
	@Override
	public boolean quickProcess() {
		return true;
	}

	@Override
	public boolean dependContext() {
		return false;
	}

	@Override
	public void doAfterReaded(ChannelHandlerContext ctx, BaseTransferInfo<Object> msg) {

	}

}
