/*
 * Writes the header that GeneralDecoder reads back: the command byte and a flag byte, then the id
 * as a long and tsCmdId as an int, each only when positive. The per-command encoder from
 * NettyFactory then appends the body to the same buffer.
 */
package cn.com.braranex.base.netty.proc;

import android.util.Log;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.netty.BaseTransferInfo;
import cn.com.braranex.base.netty.IEncoder;
import cn.com.braranex.base.netty.config.NettyFactory;
import cn.com.braranex.base.util.BaseStringUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class GeneralEncoder extends MessageToByteEncoder<BaseTransferInfo<?>> {
	private static final String TAG = "braranex.GeneralEncoder";
	// 本应用的程序全称。简称
	public String appNm = SysProperties.getProperty("sys.enShortNm", "ips1");

	public GeneralEncoder(String appNm) {
		super();
		if (BaseStringUtils.isBlank(appNm)) {
			this.appNm = SysProperties.getProperty("sys.enShortNm", "ips1");
		} else {
			this.appNm = appNm;
		}
	}

	public GeneralEncoder() {
		this(null);
	}

	public String getAppNm() {
		return appNm;
	}

	public void setAppNm(String appNm) {
		this.appNm = appNm;
	}

	@Override
	protected void encode(ChannelHandlerContext ctx, BaseTransferInfo<?> msg, ByteBuf out)
			throws Exception {

		Log.d(TAG, "执行转码：（命令号:" + msg.getCmd() + ")");
		// Resets out's indices so the header is written from index 0.
		out.clear();

		IEncoder encoder = NettyFactory.getEncoder(appNm, msg.getCmd());
		
		out.writeByte(msg.getCmd());
		byte type = 0;

		// A value of zero or below is not sent and its flag bit stays clear, so the reader gets
		// -1. For example, id 5 with tsCmdId 0 gives flag 1 and a 10-byte header.
		if (msg.getId() > 0) {
			type = (byte) (type | 1);
		}
		if (msg.getTsCmdId() > 0) {
			type = (byte) (type | 2);
		}

		out.writeByte(type);

		if (msg.getId() > 0) {
			out.writeLong(msg.getId());
		}
		if (msg.getTsCmdId() > 0) {
			out.writeInt(msg.getTsCmdId());
		}
		encoder.encode(ctx, msg, out);

	}

}
