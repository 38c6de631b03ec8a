/*
 * Computes MD5 digests of a string's UTF-8 bytes, a byte array, a file or a stream, returning the
 * 16-byte digest and reporting every failure as BaseException.
 */
package cn.com.braranex.base.security;

import cn.com.braranex.base.exception.BaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5摘要（16字节）
 */
public class SecurityUtils {

	/**
	 * Text is digested as UTF-8, so "abc" hashes the three bytes 0x61 0x62 0x63.
	 */
	public static byte[] getMD5Bytes(String text) throws BaseException {
		if (text == null) {
			throw new BaseException("text is null");
		}
		return getMD5Bytes(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A null array fails inside digest and comes back wrapped as a BaseException.
	 */
	public static byte[] getMD5Bytes(byte[] datas) throws BaseException {
		try {
			return MessageDigest.getInstance("MD5").digest(datas);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, SecurityUtils.class);
		}
	}

	public static byte[] getFileMD5Bytes(File file) throws BaseException {
		// The file overload closes its own stream; the stream overload leaves closing to its
		// caller.
		try (InputStream in = new FileInputStream(file)) {
			return getFileMD5Bytes(in);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, SecurityUtils.class);
		}
	}

	public static byte[] getFileMD5Bytes(InputStream in) throws BaseException {
		if (in == null) {
			throw new BaseException("input stream is null");
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			int len;
			// Reads in 8 KiB chunks so a large file never sits in memory whole; read gives -1 only
			// at end of stream.
			while ((len = in.read(buf)) != -1) {
				md.update(buf, 0, len);
			}
			return md.digest();
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, SecurityUtils.class);
		}
	}
}
