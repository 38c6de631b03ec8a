/*
 * Adds two more SQL identifiers, sqlId2 and sqlId3, to the condition data inherited from
 * BaseConditionVo; both start null and have plain accessors.
 */
package cn.com.braranex.base.vo;

public class MultiSqlConditionVo extends BaseConditionVo {

	private static final long serialVersionUID = 1L;
	
	private String sqlId2;
	private String sqlId3;
	
	public String getSqlId2() {
		return sqlId2;
	}
	public void setSqlId2(String sqlId2) {
		this.sqlId2 = sqlId2;
	}
	public String getSqlId3() {
		return sqlId3;
	}
	public void setSqlId3(String sqlId3) {
		this.sqlId3 = sqlId3;
	}
	
	

}
