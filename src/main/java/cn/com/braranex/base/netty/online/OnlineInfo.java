/*
 * Process-wide registry of connected clients in a ConcurrentHashMap, so network and worker threads
 * can add and read at once.
 */
package cn.com.braranex.base.netty.online;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The clients online in this JVM, by tid. A client added again under the same tid replaces the
 * old entry.
 */
public class OnlineInfo {
	private static final OnlineInfo instance = new OnlineInfo();

	private final Map<String, ClientInfoVo> clients = new ConcurrentHashMap<>();

	public static OnlineInfo getInstance() {
		return instance;
	}

	public void addClient(ClientInfoVo client) {
		clients.put(client.getTid(), client);
	}

	public ClientInfoVo getClient(String tid) {
		// The null check matters because ConcurrentHashMap.get throws on a null key; an unknown
		// tid also gives null.
		return tid == null ? null : clients.get(tid);
	}
}
