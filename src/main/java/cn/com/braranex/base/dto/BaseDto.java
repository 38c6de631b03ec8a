/*
 * Serializable base for data objects, holding the program and program application ids and the
 * users who created, last updated and abolished a record, each a plain String with no checks.
 */
package cn.com.braranex.base.dto;

import java.io.Serializable;

/**
 * 数据对象的基类，保存处理人与程序的固定项目
 */
public class BaseDto implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable when fields are added; fields missing from a
	 * stream read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String programApplicationId;

	private String programId;

	private String createdBy;

	private String lastUpdatedBy;

	private String abolishedBy;

	public String getProgramApplicationId() {
		return programApplicationId;
	}

	public void setProgramApplicationId(String programApplicationId) {
		this.programApplicationId = programApplicationId;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public String getAbolishedBy() {
		return abolishedBy;
	}

	public void setAbolishedBy(String abolishedBy) {
		this.abolishedBy = abolishedBy;
	}
}
