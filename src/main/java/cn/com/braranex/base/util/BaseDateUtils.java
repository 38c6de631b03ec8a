/*
 * Gives the current wall-clock time as a java.sql.Timestamp at millisecond precision.
 */
package cn.com.braranex.base.util;

import java.sql.Timestamp;

public class BaseDateUtils {

	/**
	 * 当前时间
	 */
	public static Timestamp getCurrentTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
