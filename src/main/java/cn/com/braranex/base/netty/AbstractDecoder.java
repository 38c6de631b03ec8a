/*
 * Builds a BaseTransferInfo on each decode call and stamps it with the command byte. It also
 * copies in the id and tsCmdId last passed to the setters, which are -1 until set, and then lets
 * the subclass fill the message from the buffer.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.exception.BaseException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public abstract class AbstractDecoder<T> implements IDecoder<T>{

	private long id=-1;

	private int tsCmdId =-1;

	public BaseTransferInfo<T> decode(ChannelHandlerContext ctx, ByteBuf buf, byte cmdType) throws BaseException {
		BaseTransferInfo<T> ti = new BaseTransferInfo<T>();
		ti.setCmd(cmdType);
		ti.setId(id);
		ti.setTsCmdId(tsCmdId);
		decode(ctx, buf, ti);
		return ti;
	}

	public abstract void decode(ChannelHandlerContext ctx, ByteBuf buf, BaseTransferInfo<T> ti) throws BaseException;

	public void setId(long id) {
		this.id = id;
	}

	public void setTsCmdId(int tsCmdId) {
		this.tsCmdId = tsCmdId;
	}
}
