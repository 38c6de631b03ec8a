/*
 * Tests the value objects: parameter decoding and column mapping in BaseConditionVo, ORDER BY text
 * from BaseSortVo, and the codes and texts set by the result objects' detect methods. It also
 * covers user selection in BaseProcessInfo, merged menu ids, SQL type detection, equality of jar
 * records and the LBeanUif round trip through LBean.
 */
package cn.com.braranex.base.vo;

import static org.junit.Assert.*;

import cn.com.braranex.base.dto.BaseDto;
import cn.com.braranex.base.mon.bean.LBean;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueObjectsTest {

	@Test
	public void conditionDecodesParamsAndMapsWhoColumns() {
		BaseConditionVo vo = new BaseConditionVo();
		// The setter percent-decodes as UTF-8, so %20 becomes a space and the three bytes
		// %E4%B8%AD become one CJK character.
		vo.setParam1("a%20b%E4%B8%AD");
		assertEquals("a b中", vo.getParam1());
		assertEquals(50, vo.getLimit());

		// Camel-case column names, and the run-together upper-case form, become upper snake case
		// with the alias and a dot in front. A null alias adds no prefix, and a longer word that
		// only contains a column name is left alone.
		assertEquals("select T.CREATED_BY, T.PROGRAM_ID from t order by T.LAST_UPDATE_DATE",
				vo.addWHOwithTable("select createdBy, programId from t order by LASTUPDATEDATE", "T"));
		assertEquals("where ACTIVE_FLAG = 1", vo.addWHOwithTable("where activeFlag = 1", null));
		assertEquals("where activeFlags = 1", vo.addWHOwithTable("where activeFlags = 1", ""));
	}

	@Test
	public void sortBuildsOrderByItems() {
		BaseSortVo sort = new BaseSortVo();
		// Decoded, the property reads name|t, and the part after the bar becomes the table alias
		// in front of the column.
		sort.setProperty("name%7Ct");
		sort.setDirection("desc");
		assertEquals("t.name DESC", sort.toSQLString());

		Map<String, String[]> fields = new HashMap<>();
		fields.put("name", new String[] {"first", "last"});
		// A null direction falls back to ASC. The fields map expands one property into several
		// columns, and a property missing from the map is used as it is.
		sort.setDirection(null);
		assertEquals("t.first ASC,t.last ASC", sort.toSQLString(fields));
		assertEquals("t.name ASC", sort.toSQLString(Collections.<String, String[]>emptyMap()));

		sort.setProperty(" ");
		assertEquals("", sort.toSQLString());
	}

	@Test
	public void resultsTakeStatusAndMessageText() {
		BaseResultVo<String> result = new BaseResultVo<>();
		result.setSuccess(true);
		// Each detect call clears success and overwrites both the status code and the text, so the
		// latest call wins.
		result.detectDBError();
		assertFalse(result.isSuccess());
		assertEquals(9, result.getResultInfo().getStatus());
		assertEquals("数据库错误，请联系管理员。", result.getResultInfo().getStatusText());
		result.detectNotloginedError();
		assertEquals(3, result.getResultInfo().getStatus());
		assertEquals("尚未登录，请先登录。", result.getResultInfo().getStatusText());

		SimpleResultVo simple = new SimpleResultVo(true);
		simple.detectSystemError();
		assertFalse(simple.isSuccess());
		// toString puts a category label and a full-width colon before the message, while
		// getMessage returns the message alone.
		assertEquals("系统错误：系统错误，请联系管理员。", simple.toString());
		simple.detectAuthorityError();
		assertEquals("没有操作权限。", simple.getMessage());
		simple.detectLogicError("bad");
		assertEquals("错误：bad", simple.toString());
	}

	@Test
	public void processInfoTakesTheUserOfEachAction() {
		BaseDto dto = new BaseDto();
		dto.setProgramApplicationId("01");
		dto.setProgramId("menu");
		dto.setCreatedBy("c");
		dto.setLastUpdatedBy("u");
		dto.setAbolishedBy("a");
		// Each factory takes the user of its own action (creating, last updating or abolishing),
		// and the menu id comes from programId.
		BaseProcessInfo create = BaseProcessInfo.getInstanceByCreate(dto);
		assertEquals("c", create.getUserId());
		assertEquals("menu", create.getMenuId());
		assertEquals("01", create.getProgramApplicationId());
		assertNotNull(create.getProcessTime());
		assertEquals("u", BaseProcessInfo.getInstanceByUpdate(dto).getUserId());
		assertEquals("a", BaseProcessInfo.getInstanceByAbolish(dto).getUserId());
	}

	@Test
	public void userAuthJoinsUniqueMenuIds() {
		UserAuthInfoVo auth = new UserAuthInfoVo();
		// With nothing set the result is the sentinel -1. Otherwise user, role and agented ids are
		// merged in first-seen order without repeats, and the direct list leaves out the agented
		// ids.
		assertEquals("-1", auth.getALLAuthMenuIds());
		auth.setUserAuthMenuIds("1,2");
		auth.setRoleAuthedMenuIds("2,3");
		auth.setAgentedMenuIds("4,1");
		assertEquals("1,2,3,4", auth.getALLAuthMenuIds());
		assertEquals("1,2,3", auth.getDirectAuthMenuIds());
	}

	@Test
	public void sqlInfoSetsProcTypeAndLongTime() {
		SqlExcuteCheckInfoVo info = new SqlExcuteCheckInfoVo();
		info.setKey("user,selectAll");
		// The statement name after the comma decides the type: selectAll gives PROC_R and update
		// gives u.
		info.autosetProcByKey();
		assertEquals(SqlInfoVo.PROC_R, info.getProcType());
		info.setKey("user,update");
		info.autosetProcByKey();
		assertEquals("u", info.getProcType());

		// The threshold is inclusive: a time equal to LONG_TIME_STD counts as long, and one less
		// does not.
		info.setExecuteTime(SqlExcuteCheckInfoVo.LONG_TIME_STD);
		assertTrue(info.isLongTime());
		info.setExecuteTime(SqlExcuteCheckInfoVo.LONG_TIME_STD - 1);
		assertFalse(info.isLongTime());
	}

	private static JarAuth jar(String fileNm, String md5) {
		JarAuth ja = new JarAuth();
		ja.setFileNm(fileNm);
		ja.setMd5Sec(md5);
		return ja;
	}

	@Test
	public void jarAuthsCompareByContent() {
		// Equality and hashCode use the file name and md5Sec, and a null name is handled.
		// JarHjAuth compares its whole jarsMap, so a changed or an added entry breaks equality.
		assertEquals(jar("a.jar", "x"), jar("a.jar", "x"));
		assertEquals(jar("a.jar", "x").hashCode(), jar("a.jar", "x").hashCode());
		assertNotEquals(jar("a.jar", "x"), jar("a.jar", "y"));
		assertNotEquals(jar(null, "x"), jar("a.jar", "x"));

		JarHjAuth one = new JarHjAuth();
		JarHjAuth two = new JarHjAuth();
		one.getJarsMap().put("a", jar("a.jar", "x"));
		two.getJarsMap().put("a", jar("a.jar", "x"));
		assertEquals(one, two);
		two.getJarsMap().put("a", jar("a.jar", "y"));
		assertNotEquals(one, two);
		two.getJarsMap().put("b", jar("b.jar", "x"));
		assertNotEquals(one, two);
		assertNotEquals(one, "a");
	}

	@Test
	public void lBeanRoundTrips() {
		LBeanUif uif = new LBeanUif();
		uif.setSn("SN-1");
		uif.setApplySn("AP-1");
		uif.setYjbs("硬件");
		uif.setKyUser(10);
		uif.setKyFs(-3);
		uif.setZdsjl(1L << 40);
		uif.setYxq(new Date(1700000000000L));
		uif.setCpVersion("1.2");
		uif.setThjmg("th");
		uif.setChangeHd(true);

		// toLbean leaves mg and thyjbsh null. The way back keeps negative numbers, a long beyond
		// the int range and the exact date.
		LBean lb = uif.toLbean();
		assertNull(lb.getMg());
		assertNull(lb.getThyjbsh());
		LBeanUif back = new LBeanUif();
		back.createFromLBean(lb);
		assertEquals("SN-1", back.getSn());
		assertEquals("AP-1", back.getApplySn());
		assertEquals("硬件", back.getYjbs());
		assertNull(back.getJmg());
		assertEquals(10, back.getKyUser());
		assertEquals(-3, back.getKyFs());
		assertEquals(1L << 40, back.getZdsjl());
		assertEquals(new Date(1700000000000L), back.getYxq());
		assertEquals("1.2", back.getCpVersion());
		assertEquals("th", back.getThjmg());
		assertNull(back.getThyjbsh());
		assertTrue(back.isChangeHd());
		assertFalse(back.isTemp());
	}

	@Test
	public void compareVersions() {
		LBeanUif uif = new LBeanUif();
		uif.setCpVersion("1.0");
		// compareV returns -1 when the argument is newer, 0 when it is equal and 1 when it is
		// older. Against 1.0, both null and the longer 1.0.1 give -1.
		assertEquals(-1, uif.compareV("2.0"));
		assertEquals(0, uif.compareV("1.0"));
		assertEquals(-1, uif.compareV("1.0.1"));
		assertEquals(-1, uif.compareV(null));
		uif.setCpVersion("2.0");
		assertEquals(1, uif.compareV("1.0"));
		assertEquals(1, uif.compareV("1.9"));
	}
}
