/*
 * SQL text helpers: whole-word column name search and building one ORDER BY item.
 */
package cn.com.braranex.base.util;

import java.util.regex.Pattern;

public class SqlStringUtils {

	/**
	 * SQL中是否以完整名称含有该列名（不区分大小写）
	 */
	public static boolean isColByColName(String sql, String colName) {
		if (sql == null || colName == null) {
			return false;
		}
		// \Q..\E quotes the name, and the lookarounds forbid a letter, digit or underscore on
		// either side, so "ID" matches "a.id =" but not "USER_ID".
		return Pattern.compile("(?i)(?<![A-Za-z0-9_])\\Q" + colName + "\\E(?![A-Za-z0-9_])").matcher(sql).find();
	}

	/**
	 * 生成一项ORDER BY排序
	 */
	public static String toSortSQL(String property, String direction, String propertyExt) {
		if (BaseStringUtils.isBlank(property)) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		if (BaseStringUtils.isNotBlank(propertyExt)) {
			sb.append(propertyExt).append(".");
		}
		sb.append(property);
		// Any direction but DESC, in any case, sorts ascending, null included; ("name", "desc",
		// "t") gives "t.name DESC".
		sb.append("DESC".equalsIgnoreCase(direction) ? " DESC" : " ASC");
		return sb.toString();
	}
}
