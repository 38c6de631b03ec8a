/*
 * Checked exception for input that breaks a business rule, built from a message only.
 */
package cn.com.braranex.base.exception;

/**
 * 业务逻辑检查异常（输入违反规则），不计为系统错误
 */
public class BusinessLogicException extends BaseException {

	private static final long serialVersionUID = 1L;

	public BusinessLogicException(String message) {
		super(message);
	}
}
