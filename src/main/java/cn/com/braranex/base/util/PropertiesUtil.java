/*
 * Reads typed settings from SysProperties.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.exception.SystemError;

public class PropertiesUtil {

	/**
	 * 每页显示的数据条数（sys.displayDataPrePage）
	 */
	public static int getDisplayDataPrePage() throws SystemError {
		String value = SysProperties.getProperty("sys.displayDataPrePage");
		try {
			// A missing key leaves value null and throws inside the try, so missing and
			// non-numeric settings both become SystemError; " 12 " parses as 12.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			throw new SystemError("sys.displayDataPrePage: " + value, e);
		}
	}
}
