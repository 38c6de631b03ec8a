/*
 * Encoder that writes nothing to the output buffer for any message.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.exception.BaseException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public class EmptyEncoder implements IEncoder<Object> {

	@Override
	public void encode(ChannelHandlerContext ctx, BaseTransferInfo<Object> msg, ByteBuf out) throws BaseException {
	}

}
