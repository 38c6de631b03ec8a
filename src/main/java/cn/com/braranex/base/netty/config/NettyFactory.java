/*
 * Builds handlers, encoders and decoders by reflection from class names in each app's properties
 * resource. create does the lookup and construction, getConfig loads and caches each app's
 * Properties once, and only handlers are cached as well. ConcurrentHashMap.computeIfAbsent makes
 * concurrent first calls for one key share a single load or a single handler.
 */
package cn.com.braranex.base.netty.config;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.netty.EmptyDecoder;
import cn.com.braranex.base.netty.EmptyEncoder;
import cn.com.braranex.base.netty.EmptyHandler;
import cn.com.braranex.base.netty.IDecoder;
import cn.com.braranex.base.netty.IEncoder;
import cn.com.braranex.base.netty.IHandler;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps each command of an app to its handler, encoder and decoder, as named in the class path
 * resource netty-&lt;appNm&gt;.properties by the keys &lt;cmd&gt;.handler, &lt;cmd&gt;.encoder and
 * &lt;cmd&gt;.decoder. A command without an entry, or whose class can't be made, gets the Empty one.
 * Handlers are made once per app and command; decoders anew on every call, as they hold
 * per-message state.
 */
public class NettyFactory {
	private static final Map<String, Properties> configs = new ConcurrentHashMap<>();
	/**
	 * Keys join app and signed byte with a dot, e.g. "test" and 1 give "test.1"; an Empty fallback
	 * cached here is never retried while the class stays loaded.
	 */
	private static final Map<String, IHandler> handlers = new ConcurrentHashMap<>();

	public static IHandler getHandler(String appNm, byte cmd) {
		return handlers.computeIfAbsent(appNm + "." + cmd,
				k -> create(appNm, cmd, "handler", IHandler.class, new EmptyHandler()));
	}

	public static IEncoder getEncoder(String appNm, byte cmd) {
		return create(appNm, cmd, "encoder", IEncoder.class, new EmptyEncoder());
	}

	public static IDecoder<?> getDecoder(String appNm, byte cmd) {
		return create(appNm, cmd, "decoder", IDecoder.class, new EmptyDecoder());
	}

	private static <T> T create(String appNm, byte cmd, String kind, Class<T> type, T empty) {
		// The command comes first in the key, so cmd 1 and kind "handler" read "1.handler".
		String className = getConfig(appNm).getProperty(cmd + "." + kind);
		if (className == null || className.trim().isEmpty()) {
			return empty;
		}
		try {
			// Needs a public no-argument constructor; a missing class, a failing constructor or a
			// wrong type all end in the catch and give the Empty instance.
			return type.cast(Class.forName(className.trim(), true, NettyFactory.class.getClassLoader())
					.getConstructor().newInstance());
		} catch (Throwable e) {
			BaseException.facadeException(e, NettyFactory.class);
			return empty;
		}
	}

	private static Properties getConfig(String appNm) {
		return configs.computeIfAbsent(String.valueOf(appNm), k -> {
			Properties p = new Properties();
			try (InputStream in = NettyFactory.class.getClassLoader()
					.getResourceAsStream("netty-" + appNm + ".properties")) {
				if (in != null) {
					// load(InputStream) reads ISO-8859-1, so values beyond Latin-1 need escapes.
					p.load(in);
				}
			} catch (Throwable e) {
				BaseException.facadeException(e, NettyFactory.class);
			}
			return p;
		});
	}
}
