/*
 * Small conversion helpers: Java deserialization of a byte array, and null-tolerant conversion to
 * String.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.base.exception.BaseException;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class Convertor {

	/**
	 * 反序列化字节数组为对象
	 */
	public static Object byteToObject(byte[] bytes) throws BaseException {
		// A null array, a bad stream or an unknown class all come back as BaseException.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, Convertor.class);
		}
	}

	/**
	 * null转为空字符串
	 */
	public static String toString(Object o) {
		return o == null ? "" : String.valueOf(o);
	}
}
