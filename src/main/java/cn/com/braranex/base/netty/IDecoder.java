/*
 * Decoder contract; in AbstractDecoder, the values given to setId and setTsCmdId are copied into
 * each decoded message.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.exception.BaseException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public interface IDecoder<T> {
	public BaseTransferInfo<T> decode(ChannelHandlerContext ctx, ByteBuf buf, byte cmdType) throws BaseException;
	public void setId(long id);
	public void setTsCmdId(int tsCmdId);
}
