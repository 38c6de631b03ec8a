/*
 * Pairs one main record with a list of detail records and a title. toExcelDatas repackages the two
 * datasets into a new map under the MAINDATAS and DETAILDATAS keys and leaves the title out.
 */
package cn.com.braranex.base.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMainAndDetailVo implements Serializable {

	/**
	 * These key names are read by toExcelDatas each time it is called.
	 */
	public static String DETAILDATAS = "detailDatas";

	public static String MAINDATAS = "mainDatas";

	private static final long serialVersionUID = 1L;

	private String title;

	private Map<String, Object> mainDatas = null;

	private List<Map<String, Object>> detailDatas = null;

	public Map<String, Object> getMainDatas() {
		return mainDatas;
	}

	public void setMainDatas(Map<String, Object> mainDatas) {
		this.mainDatas = mainDatas;
	}

	public List<Map<String, Object>> getDetailDatas() {
		return detailDatas;
	}

	public void setDetailDatas(List<Map<String, Object>> detailDatas) {
		this.detailDatas = detailDatas;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Map<String, Object> toExcelDatas() {
		// Values are put by reference, so the new map shares the main map and the detail list, and
		// a null field is stored as a null value.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(MAINDATAS, getMainDatas());
		map.put(DETAILDATAS, getDetailDatas());
		return map;
	}
}
