/*
 * Serializable holder of two String serials, a set of byte-array items and two boolean flags, with
 * plain getters and setters that do no checks, copies or conversions.
 */
package cn.com.braranex.base.mon.bean;

import java.io.Serializable;

/**
 * 许可信息（以字节数组保存）
 */
public class LBean implements Serializable
{

	/**
	 * Kept at 1 so serialized beans stay readable when fields are added; fields absent from a
	 * stream read back as null or false.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * sn and applySn are the only text items; every other item is raw bytes, so any text encoding
	 * is chosen by whoever fills the bean.
	 */
	private String sn;
	private String applySn;
	private byte[] yb;
	private byte[] mg;
	private byte[] un;
	private byte[] tn;
	private byte[] wn;
	private byte[] fn;
	private byte[] cn;
	private byte[] mn;
	private byte[] tt;
	private byte[] sc;
	private byte[] sv;
	private byte[] co;
	private byte[] cg;
	private byte[] thyjbsh;
	private byte[] thjmg;
	/**
	 * Both flags start as false until set.
	 */
	private boolean temp;
	private boolean changeHd;

	public String getSn()
	{
		return sn;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}

	public String getApplySn()
	{
		return applySn;
	}

	public void setApplySn(String applySn)
	{
		this.applySn = applySn;
	}

	/**
	 * The getters return the stored array itself, so writing into a returned array changes the
	 * bean; the setters likewise keep the caller's array rather than a copy.
	 */
	public byte[] getYb()
	{
		return yb;
	}

	public void setYb(byte[] yb)
	{
		this.yb = yb;
	}

	public byte[] getMg()
	{
		return mg;
	}

	public void setMg(byte[] mg)
	{
		this.mg = mg;
	}

	public byte[] getUn()
	{
		return un;
	}

	public void setUn(byte[] un)
	{
		this.un = un;
	}

	public byte[] getTn()
	{
		return tn;
	}

	public void setTn(byte[] tn)
	{
		this.tn = tn;
	}

	public void setWn(byte[] wn)
	{
		this.wn = wn;
	}

	public byte[] getFn()
	{
		return fn;
	}

	public void setFn(byte[] fn)
	{
		this.fn = fn;
	}

	public byte[] getCn()
	{
		return cn;
	}

	public void setCn(byte[] cn)
	{
		this.cn = cn;
	}

	public byte[] getMn()
	{
		return mn;
	}

	public void setMn(byte[] mn)
	{
		this.mn = mn;
	}

	public byte[] getTt()
	{
		return tt;
	}

	public void setTt(byte[] tt)
	{
		this.tt = tt;
	}

	public byte[] getSc()
	{
		return sc;
	}

	public void setSc(byte[] sc)
	{
		this.sc = sc;
	}

	public byte[] getSv()
	{
		return sv;
	}

	public void setSv(byte[] sv)
	{
		this.sv = sv;
	}

	public byte[] getCo()
	{
		return co;
	}

	public void setCo(byte[] co)
	{
		this.co = co;
	}

	public byte[] getCg()
	{
		return cg;
	}

	public void setCg(byte[] cg)
	{
		this.cg = cg;
	}

	public byte[] getThyjbsh()
	{
		return thyjbsh;
	}

	public void setThyjbsh(byte[] thyjbsh)
	{
		this.thyjbsh = thyjbsh;
	}

	public byte[] getThjmg()
	{
		return thjmg;
	}

	public void setThjmg(byte[] thjmg)
	{
		this.thjmg = thjmg;
	}

	public boolean isTemp()
	{
		return temp;
	}

	public void setTemp(boolean temp)
	{
		this.temp = temp;
	}

	public boolean isChangeHd()
	{
		return changeHd;
	}

	public void setChangeHd(boolean changeHd)
	{
		this.changeHd = changeHd;
	}
}
