/*
 * Wraps a message code whose toString looks up its text in a properties resource read once as
 * UTF-8 at class load; a failed load is logged and leaves the table empty.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.base.exception.BaseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 按消息代码取得消息文本（cn/com/braranex/base/props/message.properties）
 */
public class Message {
	private static final Properties messages = load();

	private final String code;

	public Message(String code) {
		this.code = code;
	}

	private static Properties load() {
		Properties p = new Properties();
		try (InputStream in = Message.class.getClassLoader()
				.getResourceAsStream("cn/com/braranex/base/props/message.properties")) {
			if (in != null) {
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (Throwable e) {
			BaseException.facadeException(e, Message.class);
		}
		return p;
	}

	@Override
	public String toString() {
		// The code doubles as the default, so new Message("E001") prints "E001" when no such key
		// exists.
		return messages.getProperty(code, code);
	}
}
