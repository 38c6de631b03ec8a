/*
 * Finds the class path root holding this library's classes from the URL of its own .class
 * resource, falling back to the working directory on any failure.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.base.exception.BaseException;

import java.io.File;
import java.net.URI;

public class BaseResource {

	/**
	 * 本库的类所在的类路径根（文件夹，或jar包的路径）
	 */
	public static String getClassRoot() {
		String name = BaseResource.class.getName().replace('.', '/') + ".class";
		try {
			String url = BaseResource.class.getClassLoader().getResource(name).toString();
			// A jar URL reads jar:file:/x/lib.jar!/cn/..., so the text between "jar:" and "!/" is
			// the jar's file URL; otherwise the class path is cut off the end, leaving the folder.
			if (url.startsWith("jar:")) {
				url = url.substring(4, url.indexOf("!/"));
			} else {
				url = url.substring(0, url.length() - name.length());
			}
			return new File(new URI(url)).getAbsolutePath();
		} catch (Throwable e) {
			BaseException.facadeException(e, BaseResource.class);
		}
		return new File("").getAbsolutePath();
	}
}
