/*
 * Checked base exception of the library, with static helpers that log any Throwable under a given
 * class's name and turn any Throwable into a BaseException for rethrowing.
 */
package cn.com.braranex.base.exception;

import android.util.Log;

/**
 * 系统异常的基类
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/** 是否记录错误详情（堆栈） */
	public static boolean isLogErrorDetail = true;

	public BaseException(String message) {
		super(message);
	}

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 记录异常，只在isLogErrorDetail为true时带上堆栈
	 */
	public static void facadeException(Throwable t, Class<?> cls) {
		// The flag is public and static, so turning it off anywhere drops stack traces from every
		// later log call.
		if (isLogErrorDetail) {
			Log.e(cls.getName(), String.valueOf(t), t);
		} else {
			Log.e(cls.getName(), String.valueOf(t));
		}
	}

	/**
	 * 转换为BaseException，已经是BaseException时原样返回
	 */
	public static BaseException parseBaseException(Throwable t, Class<?> cls) {
		if (t instanceof BaseException) {
			return (BaseException) t;
		}
		return new BaseException(t.getMessage(), t);
	}
}
