/*
 * Contract for writing one message's body into a Netty ByteBuf for a given channel context;
 * failures surface as BaseException.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.exception.BaseException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

/**
 * Writes the body of a message; GeneralEncoder has already written the header.
 */
public interface IEncoder<T> {
	public void encode(ChannelHandlerContext ctx, BaseTransferInfo<T> msg, ByteBuf out) throws BaseException;
}
