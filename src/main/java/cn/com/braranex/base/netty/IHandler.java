/*
 * Contract for per-command message handlers; because NettyFactory keeps one handler per app and
 * command, the appNm and machine info set on it are shared by all of that command's messages.
 */
package cn.com.braranex.base.netty;

import io.netty.channel.ChannelHandlerContext;

/**
 * Handles the messages of one command. GeneralHandler sets appNm and machine info before each
 * message, then calls channelRead (and doAfterReaded unless the handler runs inline).
 */
public interface IHandler<T> {
	public BaseMachineInfo getMachineInfo();
	public void setMachineInfo(BaseMachineInfo machineInfo);
	public String getAppNm();
	public void setAppNm(String appNm);
	public boolean dependContext();
	public boolean quickProcess();
	public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<T> msg);
	public void doAfterReaded(ChannelHandlerContext ctx, BaseTransferInfo<T> msg);
}
