/*
 * Exposes the Apache Commons Lang ArrayUtils helpers under this library's package unchanged.
 */
package cn.com.braranex.base.util;

public class ArrayUtils extends org.apache.commons.lang.ArrayUtils {
}
