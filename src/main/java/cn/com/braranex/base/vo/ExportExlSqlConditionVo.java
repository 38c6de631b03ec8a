/*
 * Extends the grid conditions of BaseConditionVo with an id and two SQL strings, one for main data
 * and one for detail data, all stored exactly as set.
 */
package cn.com.braranex.base.vo;

public class ExportExlSqlConditionVo extends BaseConditionVo {

	private static final long serialVersionUID = 1L;

	String id;
	
	String mainDatasSql;
	
	String detailDatasSql;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMainDatasSql() {
		return mainDatasSql;
	}

	public void setMainDatasSql(String mainDatasSql) {
		this.mainDatasSql = mainDatasSql;
	}

	public String getDetailDatasSql() {
		return detailDatasSql;
	}

	public void setDetailDatasSql(String detailDatasSql) {
		this.detailDatasSql = detailDatasSql;
	}
}
