/*
 * Carries the search and paging input of a data grid: up to 25 free parameters, sort, dir, filter
 * and group, the sql ids and an optional data map. Most text parameters are stored raw and
 * URL-decoded with BaseStringUtils.decodeUrl each time their getter runs; cus is instead decoded
 * once, on set. Paging lives in start and limit, and limit falls back to the configured page size
 * the first time getLimit sees a value of zero or less. addWHOwithTable rewrites SQL that uses the
 * common audit property names into real column names.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.exception.SystemError;
import cn.com.braranex.base.util.BaseStringUtils;
import cn.com.braranex.base.util.PropertiesUtil;
import cn.com.braranex.base.util.SqlStringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 查找跟其他转换用VO
 * 
 */
public class BaseConditionVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored raw like the params and decoded on every getBlank call.
	 */
	private String blank;

	/**
	 * Unlike the params, this is decoded once in setCus, so getCus returns the stored value
	 * unchanged.
	 */
	private String cus;

	private String dir;

	private String filter;

	private String group;

	private String isCompany;

	private String jsonData;

	private String menuId;

	/**
	 * Each paramN setter stores its input raw, and the matching getter returns it URL-decoded, so
	 * decoding repeats on every read and toString shows the decoded text.
	 */
	private String param1; // Grid检索项目1
	private String param2; // Grid检索项目2
	private String param3; // Grid检索项目3
	private String param4; // Grid检索项目4
	private String param5; // Grid检索项目5
	private String param6; // Grid检索项目6
	private String param7; // Grid检索项目7
	private String param8; // Grid检索项目8
	private String param9; // Grid检索项目9
	private String param10; // Grid检索项目10
	private String param11; // Grid检索项目11
	private String param12; // Grid检索项目12
	private String param13; // Grid检索项目13
	private String param14; // Grid检索项目14
	private String param15; // Grid检索项目15
	private String param16; // Grid检索项目16
	private String param17; // Grid检索项目17
	private String param18; // Grid检索项目18
	private String param19; // Grid检索项目19
	/**
	 * param20 to param25 follow the same rule: raw on set, decoded on get. They are not printed by
	 * toString.
	 */
	private String param20;
	private String param21;
	private String param22;
	private String param23;
	private String param24;
	private String param25;
	private String selDep;

	private String sort;

	private String sqlId;

	/**
	 * Null until setCntSqlId is called; nothing in this class fills it in.
	 */
	private String cntSqlId = null;

	private int start = 0; // 从第几条数据开始取,从0开始

	private int limit = -1; // 取得数据的数量, 不大于0时取配置的每页条数

	/**
	 * Stays -1 until setTotalCount is called, so -1 marks that no count has been stored.
	 */
	private int totalCount = -1;

	/**
	 * Kept by reference: setDatas stores the caller's map itself, and getDatas hands back that
	 * same map.
	 */
	private Map<String, Object> datas = null;

	public Map<String, Object> getDatas() {
		return datas;
	}

	public void setDatas(Map<String, Object> datas) {
		this.datas = datas;
	}

	public String getCntSqlId() {
		return cntSqlId;
	}

	public void setCntSqlId(String cntSqlId) {
		this.cntSqlId = cntSqlId;
	}

	public String getSelDep() {
		return selDep;
	}

	public void setSelDep(String selDep) {
		this.selDep = selDep;
	}

	public String getIsCompany() {
		return isCompany;
	}

	public void setIsCompany(String isCompany) {
		this.isCompany = isCompany;
	}

	public String getSqlId() {
		return sqlId;
	}

	public void setSqlId(String sqlId) {
		this.sqlId = sqlId;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * 判断排序项目是否可用（为空时不可排序）
	 */
	public boolean isSortableItem(String itemName) {
		// Only blankness is checked. Whatever BaseStringUtils.isBlank reports as blank returns
		// false, and any other name, such as "creationDate", returns true.
		if (BaseStringUtils.isBlank(itemName)) {
			return false;
		}

		return true;
	}

	/**
	 * 将SQL中BaseDto固定字段的属性名替换为数据库列名
	 */
	public String addWHOwithTable(String sql, String tableNm) {
		// A blank tableNm leaves the prefix empty, so the columns come out unqualified; a name
		// like "T" gives the prefix "T.".
		String prfx = "";
		if (BaseStringUtils.isNotBlank(tableNm)){
			prfx = tableNm + ".";
		}
		// Each step rewrites a property name only when SqlStringUtils.isColByColName finds it in
		// sql, and the replacement ignores case. Example with tableNm "T": "createdBy = ? and
		// activeFlag = '1'" becomes "T.CREATED_BY = ? and T.ACTIVE_FLAG = '1'". Each step works on
		// the string already rewritten by the steps before it, so a new column name must not match
		// a later property name. The upper-case, underscored names used here match none of them.
		if (SqlStringUtils.isColByColName(sql, "creationDate")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "creationDate", prfx + "CREATION_DATE");
		}
		if (SqlStringUtils.isColByColName(sql, "createdBy")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "createdBy", prfx + "CREATED_BY");
		}
		if (SqlStringUtils.isColByColName(sql, "lastUpdateDate")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "lastUpdateDate", prfx + "LAST_UPDATE_DATE");
		}
		if (SqlStringUtils.isColByColName(sql, "lastUpdatedBy")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "lastUpdatedBy", prfx + "LAST_UPDATED_BY");
		}
		if (SqlStringUtils.isColByColName(sql, "abolitionDate")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "abolitionDate", prfx + "ABOLITION_DATE");
		}
		if (SqlStringUtils.isColByColName(sql, "abolishedBy")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "abolishedBy", prfx + "ABOLISHED_BY");
		}
		if (SqlStringUtils.isColByColName(sql, "programApplicationId")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "programApplicationId", prfx + "PROGRAM_APPLICATION_ID");
		}
		if (SqlStringUtils.isColByColName(sql, "programId")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "programId", prfx + "PROGRAM_ID");
		}
		if (SqlStringUtils.isColByColName(sql, "activeFlag")) {
			sql = BaseStringUtils.replaceIgnoreCase(sql, "activeFlag", prfx + "ACTIVE_FLAG");
		}
		return sql;

	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getParam1() {
		return BaseStringUtils.decodeUrl(param1);
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return BaseStringUtils.decodeUrl(param2);
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return BaseStringUtils.decodeUrl(param3);
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getParam4() {
		return BaseStringUtils.decodeUrl(param4);
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}

	public String getParam5() {
		return BaseStringUtils.decodeUrl(param5);
	}

	public void setParam5(String param5) {
		this.param5 = param5;
	}

	public String getParam6() {
		return BaseStringUtils.decodeUrl(param6);
	}

	public void setParam6(String param6) {
		this.param6 = param6;
	}

	public String getParam7() {
		return BaseStringUtils.decodeUrl(param7);
	}

	public void setParam7(String param7) {
		this.param7 = param7;
	}

	public String getParam8() {
		return BaseStringUtils.decodeUrl(param8);
	}

	public void setParam8(String param8) {
		this.param8 = param8;
	}

	public String getParam9() {
		return BaseStringUtils.decodeUrl(param9);
	}

	public void setParam9(String param9) {
		this.param9 = param9;
	}

	public String getParam10() {
		return BaseStringUtils.decodeUrl(param10);
	}

	public void setParam10(String param10) {
		this.param10 = param10;
	}

	public String getParam11() {
		return BaseStringUtils.decodeUrl(param11);
	}

	public void setParam11(String param11) {
		this.param11 = param11;
	}

	public String getParam12() {
		return BaseStringUtils.decodeUrl(param12);
	}

	public void setParam12(String param12) {
		this.param12 = param12;
	}

	public String getParam13() {
		return BaseStringUtils.decodeUrl(param13);
	}

	public void setParam13(String param13) {
		this.param13 = param13;
	}

	public String getParam14() {
		return BaseStringUtils.decodeUrl(param14);
	}

	public void setParam14(String param14) {
		this.param14 = param14;
	}

	public String getParam15() {
		return BaseStringUtils.decodeUrl(param15);
	}

	public void setParam15(String param15) {
		this.param15 = param15;
	}

	public String getParam16() {
		return BaseStringUtils.decodeUrl(param16);
	}

	public void setParam16(String param16) {
		this.param16 = param16;
	}

	public String getParam17() {
		return BaseStringUtils.decodeUrl(param17);
	}

	public void setParam17(String param17) {
		this.param17 = param17;
	}

	public String getParam18() {
		return BaseStringUtils.decodeUrl(param18);
	}

	public void setParam18(String param18) {
		this.param18 = param18;
	}

	public String getParam19() {
		return BaseStringUtils.decodeUrl(param19);
	}

	public void setParam19(String param19) {
		this.param19 = param19;
	}

	public String getParam20() {
		return BaseStringUtils.decodeUrl(param20);
	}

	public void setParam20(String param20) {
		this.param20 = param20;
	}

	public String getParam21() {
		return BaseStringUtils.decodeUrl(param21);
	}

	public void setParam21(String param21) {
		this.param21 = param21;
	}

	public String getParam22() {
		return BaseStringUtils.decodeUrl(param22);
	}

	public void setParam22(String param22) {
		this.param22 = param22;
	}

	public String getParam23() {
		return BaseStringUtils.decodeUrl(param23);
	}

	public void setParam23(String param23) {
		this.param23 = param23;
	}

	public String getParam24() {
		return BaseStringUtils.decodeUrl(param24);
	}

	public void setParam24(String param24) {
		this.param24 = param24;
	}

	public String getParam25() {
		return BaseStringUtils.decodeUrl(param25);
	}

	public void setParam25(String param25) {
		this.param25 = param25;
	}

	public String getBlank() {
		return BaseStringUtils.decodeUrl(blank);
	}

	public String getCus() {
		return cus;
	}

	public void setCus(String cus) {
		this.cus = BaseStringUtils.decodeUrl(cus);
	}

	public void setBlank(String blank) {
		this.blank = blank;
	}

	public int getStart() {
		return start;
	}

	/**
	 * No range check: any int is stored, including the -1 that setNoPage writes.
	 */
	public void setStart(int start) {
		this.start = start;
	}

	public int getLimit() {
		// A limit of zero or less is replaced by PropertiesUtil.getDisplayDataPrePage() and
		// written back into the field, so the lookup runs once and later calls return the stored
		// value. If the lookup throws SystemError, the exception is dropped and the old value,
		// such as -1, is returned. Example: with limit -1 and a configured page size of 20, the
		// first call stores and returns 20.
		if (limit <= 0) {
			try {
				limit = PropertiesUtil.getDisplayDataPrePage();
			} catch (SystemError e) {
			}
		}
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public String toString() {
		// Lists totalCount, start, the limit from getLimit, the decoded param1 to param19, and
		// sort. Calling getLimit can run the page-size lookup and store its result, so printing
		// this object can change limit.
		StringBuffer sb = new StringBuffer();
		sb.append("总共行数：");
		sb.append(getTotalCount());
		sb.append(";");
		sb.append("从第几条数据开始取：");
		sb.append(start);
		sb.append(";");
		sb.append("取得数据的数量：");
		sb.append(getLimit());
		sb.append(";");
		sb.append("Param1：");
		sb.append(getParam1());
		sb.append(";");
		sb.append("Param2：");
		sb.append(getParam2());
		sb.append(";");
		sb.append("Param3：");
		sb.append(getParam3());
		sb.append(";");
		sb.append("Param4：");
		sb.append(getParam4());
		sb.append(";");
		sb.append("Param5：");
		sb.append(getParam5());
		sb.append(";");
		sb.append("Param6：");
		sb.append(getParam6());
		sb.append(";");
		sb.append("Param7：");
		sb.append(getParam7());
		sb.append(";");
		sb.append("Param8：");
		sb.append(getParam8());
		sb.append(";");
		sb.append("Param9：");
		sb.append(getParam9());
		sb.append(";");
		sb.append("Param10：");
		sb.append(getParam10());
		sb.append(";");
		sb.append("Param11：");
		sb.append(getParam11());
		sb.append(";");
		sb.append("Param12：");
		sb.append(getParam12());
		sb.append(";");
		sb.append("Param13：");
		sb.append(getParam13());
		sb.append(";");
		sb.append("Param14：");
		sb.append(getParam14());
		sb.append(";");
		sb.append("Param15：");
		sb.append(getParam15());
		sb.append(";");
		sb.append("Param16：");
		sb.append(getParam16());
		sb.append(";");
		sb.append("Param17：");
		sb.append(getParam17());
		sb.append(";");
		sb.append("Param18：");
		sb.append(getParam18());
		sb.append(";");
		sb.append("Param19：");
		sb.append(getParam19());
		sb.append(";");
		sb.append("Sort：");
		sb.append(getSort());
		sb.append(";");

		return sb.toString();
	}

	/**
	 * Sets start and limit to -1. start keeps -1, but limit stays -1 only until the next getLimit
	 * call, which replaces it with the configured page size as described above.
	 */
	public void setNoPage() {
		this.start = -1;
		this.limit = -1;
	}
}
