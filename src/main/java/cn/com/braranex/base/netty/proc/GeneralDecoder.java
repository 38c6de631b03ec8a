/*
 * Reads one inbound message header: a command byte, a flag byte, then an optional long id and int
 * tsCmdId chosen by the flag bits. It then passes the rest of the buffer to the per-command
 * decoder that NettyFactory returns for this app name and command, and emits that decoder's result
 * as the message.
 */
package cn.com.braranex.base.netty.proc;

import android.util.Log;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.netty.IDecoder;
import cn.com.braranex.base.netty.config.NettyFactory;
import cn.com.braranex.base.util.BaseStringUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ReplayingDecoder;

import java.util.List;

public class GeneralDecoder extends ReplayingDecoder<Void> {
	private static final String TAG = "braranex.GeneralDecoder";
	// 本应用的程序全称。简称
	public String appNm = null;

	public GeneralDecoder(String appNm) {
		super();
		if (BaseStringUtils.isBlank(appNm)) {
			this.appNm = SysProperties.getProperty("sys.enShortNm", "ips1");
		} else {
			this.appNm = appNm;
		}
	}

	public GeneralDecoder() {
		this(null);
	}


	public String getAppNm() {
		return appNm;
	}

	public void setAppNm(String appNm) {
		this.appNm = appNm;
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
			throws BaseException {
		if (in.capacity() == 0) {
			Log.d(TAG, "没有命令，不能执行解码啦。。。");
			return;
		}
		long id = -1L;
		int tsCmdId = -1;
		byte cmd = -1;
		byte type = 0;
		try {
			cmd = in.readByte();
			type = in.readByte();
			// Bit 1 of the flag means an 8-byte id follows and bit 2 a 4-byte tsCmdId. For
			// example, flag 3 gives a 14-byte header (1+1+8+4), while flag 0 gives a 2-byte header
			// with both values left at -1.
			if ((type & 1) == 1) {
				id = in.readLong();
			}
			if ((type & 2) == 2) {
				tsCmdId = in.readInt();
			}
			Log.d(TAG, "执行解码（命令号:" + cmd + ")");
		} catch (Exception e) {
			Log.d(TAG, "没有命令，不能执行解码啦。。。");
			return;
		}

		// The sub-decoder starts reading at the current reader index, just past the header.
		IDecoder<?> decoder = NettyFactory.getDecoder(appNm, cmd);
		decoder.setId(id);
		decoder.setTsCmdId(tsCmdId);
		out.add(decoder.decode(ctx, in, cmd));
	}

}
