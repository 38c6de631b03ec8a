/*
 * Serializable value object for an apply request: it carries an optional earlier LBean together
 * with an apply number, serial number, product id and version, and the yjbs, jmg and yjxx strings,
 * with no logic beyond plain accessors.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.mon.bean.LBean;

import java.io.Serializable;

public class LBeanApplyVo implements Serializable
{

	private static final long serialVersionUID = -4716426270597848743L;
	/**
	 * Every field starts as null, and each setter stores the given reference as is, with no
	 * checks.
	 */
	private LBean oldLBean = null;
	private String applyNo = null;
	private String snNo = null;
	private String productId = null;
	private String productVersion = null;
	private String yjbs = null;
	private String jmg = null;
	private String yjxx = null;

	public String getProductId()
	{
		return productId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getProductVersion()
	{
		return productVersion;
	}

	public void setProductVersion(String productVersion)
	{
		this.productVersion = productVersion;
	}

	public LBean getOldLBean()
	{
		return oldLBean;
	}

	public void setOldLBean(LBean oldLBean)
	{
		this.oldLBean = oldLBean;
	}

	public String getSnNo()
	{
		return snNo;
	}

	public void setSnNo(String snNo)
	{
		this.snNo = snNo;
	}

	public String getYjbs()
	{
		return yjbs;
	}

	public void setYjbs(String yjbs)
	{
		this.yjbs = yjbs;
	}

	public String getJmg()
	{
		return jmg;
	}

	public void setJmg(String jmg)
	{
		this.jmg = jmg;
	}

	public String getYjxx()
	{
		return yjxx;
	}

	public void setYjxx(String yjxx)
	{
		this.yjxx = yjxx;
	}

	public String getApplyNo()
	{
		return applyNo;
	}

	public void setApplyNo(String applyNo)
	{
		this.applyNo = applyNo;
	}

}
