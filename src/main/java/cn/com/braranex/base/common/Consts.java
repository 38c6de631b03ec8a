/*
 * Shared string constants; LF is a single line feed character.
 */
package cn.com.braranex.base.common;

public class Consts {
	/** 换行符 */
	public static final String LF = "\n";
}
