/*
 * Exposes Apache Commons IO FilenameUtils under this library's own package, adding nothing.
 */
package cn.com.braranex.base.io;

public class FilenameUtils extends org.apache.commons.io.FilenameUtils {
}
