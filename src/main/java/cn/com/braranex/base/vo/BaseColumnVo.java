/*
 * Holds the display settings of one grid column as strings. Only the two name setters pass their
 * input through BaseStringUtils.decodeUrl, so the stored names are already decoded, while
 * renderer, size and tpl are kept exactly as set.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.BaseStringUtils;

import java.io.Serializable;

public class BaseColumnVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cnName;

	private String enName;

	private String renderer;

	private String size;

	private String tpl;

	public String getCnName() {
		return cnName;
	}

	public void setCnName(String cnName) {
		this.cnName = BaseStringUtils.decodeUrl(cnName);
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = BaseStringUtils.decodeUrl(enName);
	}

	public String getSize() {
		return size;
	}

	/**
	 * size is kept as a String and is not parsed or checked here.
	 */
	public void setSize(String size) {
		this.size = size;
	}

	public String getRenderer() {
		return renderer;
	}

	public void setRenderer(String renderer) {
		this.renderer = renderer;
	}

	public String getTpl() {
		return tpl;
	}

	public void setTpl(String tpl) {
		this.tpl = tpl;
	}

}
