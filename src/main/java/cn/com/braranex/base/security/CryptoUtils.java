/*
 * Builds a CryptoTools from key text by taking the text's MD5 digest and splitting it into an
 * 8-byte DES key and an 8-byte IV. It derives the same key and IV as CryptoTools.createInstance,
 * using commons-lang ArrayUtils for the split, so the same text always gives the same key and IV.
 */
package cn.com.braranex.base.security;

import cn.com.braranex.base.exception.BaseException;

import org.apache.commons.lang.ArrayUtils;

/**
 * 加解密工具包
 *
 */
public class CryptoUtils {

	/**
	 * 获取实例
	 * @param dafKey
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createInstance(String dafKey)
			throws BaseException {
		byte[] DESkey = SecurityUtils.getMD5Bytes(dafKey);
		return new CryptoTools(ArrayUtils.subarray(DESkey, 0, 8),
				ArrayUtils.subarray(DESkey, 8, 16));
	}

}
