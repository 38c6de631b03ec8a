/*
 * Checked exception for system faults such as a bad setting, with an optional cause.
 */
package cn.com.braranex.base.exception;

/**
 * 系统错误（如配置缺失）
 */
public class SystemError extends BaseException {

	private static final long serialVersionUID = 1L;

	public SystemError(String message) {
		super(message);
	}

	public SystemError(String message, Throwable cause) {
		super(message, cause);
	}
}
