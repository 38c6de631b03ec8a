/*
 * Identifies a jar by its file name and md5Sec string, with equality and hashing both based on
 * these two fields.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.BaseStringUtils;

import java.io.Serializable;

public class JarAuth implements Serializable {

	private static final long serialVersionUID = 4668437514345883670L;
	private String fileNm; // jar包
	private String md5Sec; // md5加密区别的特殊字符串
	private final int pre=31;

	public String getFileNm() {
		return fileNm;
	}

	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}

	public String getMd5Sec() {
		return md5Sec;
	}

	public void setMd5Sec(String md5Sec) {
		this.md5Sec = md5Sec;
	}

	@Override
	public int hashCode() {
		// Computes 31 * (31 + hash of fileNm) + hash of md5Sec, with a null field counting as 0,
		// so two null fields give 961.
		return pre * (pre + (fileNm == null ? 0 : fileNm.hashCode())) + (md5Sec == null ? 0 : md5Sec.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof JarAuth)) {
			return false;
		}

		JarAuth temp = (JarAuth) obj;
		// Both fields are compared with BaseStringUtils.compare, and any nonzero result means not
		// equal.
		if (BaseStringUtils.compare(temp.getFileNm(), this.fileNm) != 0) {
			return false;
		}

		if (BaseStringUtils.compare(temp.getMd5Sec(), this.md5Sec) != 0) {
			return false;
		}

		return true;
	}
}
