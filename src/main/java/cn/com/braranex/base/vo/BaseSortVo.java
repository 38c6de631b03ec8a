/*
 * Holds one sort request and renders it as ORDER BY text through SqlStringUtils.toSortSQL. The
 * property may arrive URL-encoded and may carry an extension after a pipe. The extension is split
 * off into propertyExt and passed along with the direction.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.BaseStringUtils;
import cn.com.braranex.base.util.SqlStringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * sql用.order by条件vo
 * 
 */
public class BaseSortVo implements Serializable {

    private static final long serialVersionUID = 1L;

    String direction;

    String property;

    String propertyExt;

    public String getProperty() {
        return property;
    }

    // 格式为“属性|扩展属性”时，分别保存到property和propertyExt
    public void setProperty(String property) {
        property = BaseStringUtils.decodeUrl(property);
        // Only a pipe after the first character splits the value. "name|x" gives property "name"
        // and propertyExt "x", text after a second pipe is dropped, and "|x" is kept whole.
        // Without such a pipe, propertyExt keeps its earlier value.
        if (BaseStringUtils.isNotBlank(property) && property.indexOf("|") > 0) {
            String[] tmpArray = property.split("\\|", -1);
            this.property = tmpArray[0];
            propertyExt = tmpArray[1];
        } else {
            this.property = property;
        }
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String toSQLString() {
        return SqlStringUtils.toSortSQL(property, direction, propertyExt);
    }

    /**
     * 按字段映射生成排序SQL，映射中没有对应字段时直接使用property
     */
    public String toSQLString(Map<String, String[]> fieldMap) {
        StringBuffer order = new StringBuffer();
        String[] orderStrs;
        // A blank property yields an empty string; otherwise fieldMap must not be null. Example:
        // "name" mapped to {"A","B"} yields the two toSortSQL results joined by a comma, both with
        // the same direction.
        if (BaseStringUtils.isNotBlank(property)) {
            orderStrs = fieldMap.get(property);
            if (!(orderStrs == null || orderStrs.length <= 0)) {
                for (int i = 0; i < orderStrs.length; i++) {
                    if (i > 0) {
                        order.append(",");
                    }
                    order
                            .append(SqlStringUtils
                                    .toSortSQL(orderStrs[i], direction, propertyExt));
                }

            } else {
                order.append(SqlStringUtils.toSortSQL(property, direction, propertyExt));
            }
        }

        return order.toString();
    }

}
