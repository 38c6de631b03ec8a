/*
 * Reads the class path resource sys.properties once, at class initialization, and answers every
 * lookup from that single Properties object. A missing resource or a failed read is logged and
 * leaves the settings empty, so lookups then give null or the default.
 */
package cn.com.braranex;

import cn.com.braranex.base.exception.BaseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The settings of the class path resource sys.properties, read once.
 */
public class SysProperties {
	private static final Properties props = load();

	private static Properties load() {
		Properties p = new Properties();
		try (InputStream in = SysProperties.class.getClassLoader().getResourceAsStream("sys.properties")) {
			if (in != null) {
				// A UTF-8 reader is used instead of load(InputStream), which assumes ISO-8859-1,
				// so values can hold non-Latin text as written.
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (Throwable e) {
			BaseException.facadeException(e, SysProperties.class);
		}
		return p;
	}

	public static String getProperty(String key) {
		return props.getProperty(key);
	}

	public static String getProperty(String key, String def) {
		return props.getProperty(key, def);
	}
}
