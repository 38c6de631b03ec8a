/*
 * Decoder whose messages have only the command byte set; setId and setTsCmdId are ignored, so id
 * and tsCmdId stay -1.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.exception.BaseException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public class EmptyDecoder extends AbstractDecoder<Object> {

	@Override
	public void decode(ChannelHandlerContext ctx, ByteBuf buf,
					   BaseTransferInfo<Object> ti) throws BaseException {

	}

	@Override
	public void setId(long id) {
	}

	@Override
	public void setTsCmdId(int tsCmdId) {

	}

}
