/*
 * Converts strings, ints and longs to and from byte arrays; null arrays read as null or zero.
 */
package cn.com.braranex.base.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * 基本类型与字节数组的转换（UTF-8，大端）
 */
public class BaseByteUtils {

	public static byte[] getBytes(String s) {
		return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Big-endian, so 1 gives {0, 0, 0, 1} and -1 gives four 0xFF bytes.
	 */
	public static byte[] getBytes(int i) {
		return ByteBuffer.allocate(4).putInt(i).array();
	}

	public static byte[] getBytes(long l) {
		return ByteBuffer.allocate(8).putLong(l).array();
	}

	public static String getString(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * Only the first four bytes are read; fewer than four throw BufferUnderflowException, and null
	 * reads as 0, same as a real zero.
	 */
	public static int getInt(byte[] bytes) {
		return bytes == null ? 0 : ByteBuffer.wrap(bytes).getInt();
	}

	public static long getLong(byte[] bytes) {
		return bytes == null ? 0 : ByteBuffer.wrap(bytes).getLong();
	}
}
