/*
 * Immutable record pairing a client's tid with the Netty channel it is connected on; OnlineInfo
 * indexes these by tid.
 */
package cn.com.braranex.base.netty.online;

import io.netty.channel.Channel;

/**
 * A connected client: its tid and its channel.
 */
public class ClientInfoVo {
	private final String tid;
	private final Channel channel;

	public ClientInfoVo(String tid, Channel channel) {
		this.tid = tid;
		this.channel = channel;
	}

	public String getTid() {
		return tid;
	}

	public Channel getChannel() {
		return channel;
	}
}
