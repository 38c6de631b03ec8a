/*
 * File helpers: read a whole file into memory, wrapping any I/O failure as BaseException, and test
 * for a regular file.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.base.exception.BaseException;

import java.io.File;
import java.nio.file.Files;

public class FileUtil {

	/**
	 * 读取整个文件
	 */
	public static byte[] readFile(String path) throws BaseException {
		try {
			return Files.readAllBytes(new File(path).toPath());
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, FileUtil.class);
		}
	}

	/**
	 * 是否存在的普通文件
	 */
	public static boolean isExistsFile(String path) {
		// Directories and a null path both give false.
		return path != null && new File(path).isFile();
	}
}
