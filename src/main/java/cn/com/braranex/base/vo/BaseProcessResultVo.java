/*
 * Holds a numeric status and its message for the front end, and toString turns them into one
 * readable line.
 */
package cn.com.braranex.base.vo;

import java.io.Serializable;

/**
 * 数据处理后，返回给前端的状态信息
 * 
 */
public class BaseProcessResultVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 状态码（1：正常结束，2：警告，3：业务错误，9：系统错误）
	 */
	private int status;

	/**
	 * 状态提示信息
	 */
	private String statusText = null;

	/**
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            status 要设置的
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return statusText
	 */
	public String getStatusText() {
		return statusText;
	}

	/**
	 * @param statusText
	 *            statusText 要设置的
	 */
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		// Status 1 prints a fixed text and ignores statusText. Codes 2, 3 and 9 put statusText
		// after a prefix, so a null statusText appears as "null". Any other code, including the
		// default 0, gives an empty string.
		if (1 == status) {
			sb.append("正常结束。");
		} else if (2 == status) {
			sb.append("警告：");
			sb.append(statusText);
		} else if (3 == status) {
			sb.append("错误：");
			sb.append(statusText);
		} else if (9 == status) {
			sb.append("系统错误：");
			sb.append(statusText);
		}

		return sb.toString();
	}

}
