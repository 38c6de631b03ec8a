/*
 * Holds license data in readable types (strings, ints, a long and a Date) and converts it to and
 * from LBean, whose fields are byte arrays produced and read by BaseByteUtils. toLbean and
 * createFromLBean are meant as a round trip, so any field added here needs a matching line in
 * both. compareV compares a given dotted version string with the stored cpVersion.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.mon.bean.LBean;
import cn.com.braranex.base.util.BaseByteUtils;

import java.util.Date;

public class LBeanUif
{

	private String sn;
	private String applySn;
	private String yjbs;
	private String jmg;
	private int kyUser;
	private int kyZd;
	private int kyTs;
	private int kyFs;
	private int kyKh;
	private long zdsjl;
	private Date yxq;
	private String cpNo;
	private String cpVersion;
	private String khNm;
	private String cgLxr;
	private String thyjbsh = null;
	private String thjmg = null;
	private boolean isTemp = false;
	private boolean isChangeHd = false;

	public String getSn()
	{
		return sn;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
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

	public int getKyUser()
	{
		return kyUser;
	}

	public void setKyUser(int kyUser)
	{
		this.kyUser = kyUser;
	}

	public int getKyZd()
	{
		return kyZd;
	}

	public void setKyZd(int kyZd)
	{
		this.kyZd = kyZd;
	}

	public int getKyTs()
	{
		return kyTs;
	}

	public void setKyTs(int kyTs)
	{
		this.kyTs = kyTs;
	}

	public int getKyFs()
	{
		return kyFs;
	}

	public void setKyFs(int kyFs)
	{
		this.kyFs = kyFs;
	}

	public int getKyKh()
	{
		return kyKh;
	}

	public void setKyKh(int kyKh)
	{
		this.kyKh = kyKh;
	}

	public long getZdsjl()
	{
		return zdsjl;
	}

	public void setZdsjl(long zdsjl)
	{
		this.zdsjl = zdsjl;
	}

	public Date getYxq()
	{
		return yxq;
	}

	public void setYxq(Date yxq)
	{
		this.yxq = yxq;
	}

	public String getCpNo()
	{
		return cpNo;
	}

	public void setCpNo(String cpNo)
	{
		this.cpNo = cpNo;
	}

	public String getCpVersion()
	{
		return cpVersion;
	}

	public void setCpVersion(String cpVersion)
	{
		this.cpVersion = cpVersion;
	}

	public String getKhNm()
	{
		return khNm;
	}

	public void setKhNm(String khNm)
	{
		this.khNm = khNm;
	}

	public String getCgLxr()
	{
		return cgLxr;
	}

	public void setCgLxr(String cgLxr)
	{
		this.cgLxr = cgLxr;
	}

	public String getThyjbsh()
	{
		return thyjbsh;
	}

	public void setThyjbsh(String thyjbsh)
	{
		this.thyjbsh = thyjbsh;
	}

	public String getThjmg()
	{
		return thjmg;
	}

	public void setThjmg(String thjmg)
	{
		this.thjmg = thjmg;
	}

	public boolean isTemp()
	{
		return isTemp;
	}

	public void setTemp(boolean isTemp)
	{
		this.isTemp = isTemp;
	}

	public boolean isChangeHd()
	{
		return isChangeHd;
	}

	public void setChangeHd(boolean isChangeHd)
	{
		this.isChangeHd = isChangeHd;
	}

	public String getApplySn()
	{
		return applySn;
	}

	public void setApplySn(String applySn)
	{
		this.applySn = applySn;
	}

	public LBean toLbean()
	{
		LBean lb = new LBean();
		lb.setSn(sn);
		lb.setApplySn(applySn);
		lb.setYb(BaseByteUtils.getBytes(yjbs));
		lb.setMg(BaseByteUtils.getBytes(jmg));
		lb.setUn(BaseByteUtils.getBytes(kyUser));
		lb.setTn(BaseByteUtils.getBytes(kyZd));
		lb.setTn(BaseByteUtils.getBytes(kyTs));
		// Wn is always written as -1 whatever this object holds; createFromLBean never reads it
		// back.
		lb.setWn(BaseByteUtils.getBytes(-1));
		lb.setFn(BaseByteUtils.getBytes(kyFs));
		lb.setCn(BaseByteUtils.getBytes(kyKh));
		lb.setMn(BaseByteUtils.getBytes(zdsjl));
		// The expiry Date travels as its epoch milliseconds from getTime; a null Date stays null
		// instead of being converted.
		lb.setTt(yxq == null ? null : BaseByteUtils.getBytes(yxq.getTime()));
		lb.setSc(BaseByteUtils.getBytes(cpNo));
		lb.setSv(BaseByteUtils.getBytes(cpVersion));
		lb.setCo(BaseByteUtils.getBytes(khNm));
		lb.setCg(BaseByteUtils.getBytes(cgLxr));
		// Only thyjbsh and thjmg, which default to null, get an explicit null check here; the
		// other strings go straight to BaseByteUtils.
		lb.setThyjbsh(thyjbsh == null ? null : BaseByteUtils.getBytes(thyjbsh));
		lb.setThjmg(thjmg == null ? null : BaseByteUtils.getBytes(thjmg));
		lb.setTemp(isTemp);
		lb.setChangeHd(isChangeHd);
		return lb;
	}

	/**
	 * Overwrites every field of this object from lb, which must be non-null; byte arrays are
	 * turned back into strings, ints, longs and a Date by BaseByteUtils.
	 */
	public void createFromLBean(LBean lb)
	{
		sn = lb.getSn();
		applySn = lb.getApplySn();
		yjbs = BaseByteUtils.getString(lb.getYb());
		jmg = BaseByteUtils.getString(lb.getMg());
		kyUser = BaseByteUtils.getInt(lb.getUn());
		kyZd = BaseByteUtils.getInt(lb.getTn());
		kyTs = BaseByteUtils.getInt(lb.getTn());
		kyFs = BaseByteUtils.getInt(lb.getFn());
		kyKh = BaseByteUtils.getInt(lb.getCn());
		zdsjl = BaseByteUtils.getLong(lb.getMn());
		// Tt holds epoch milliseconds, so a non-null value becomes a new Date and a null one
		// leaves yxq null.
		yxq = lb.getTt() == null ? null : new Date(BaseByteUtils.getLong(lb.getTt()));
		cpNo = BaseByteUtils.getString(lb.getSc());
		cpVersion = BaseByteUtils.getString(lb.getSv());
		khNm = BaseByteUtils.getString(lb.getCo());
		cgLxr = BaseByteUtils.getString(lb.getCg());
		thyjbsh = lb.getThyjbsh() == null ? null : BaseByteUtils.getString(lb.getThyjbsh());
		thjmg = lb.getThjmg() == null ? null : BaseByteUtils.getString(lb.getThjmg());
		isTemp = lb.isTemp();
		isChangeHd = lb.isChangeHd();
	}

	/**
	 * Returns 0 for equal strings, -1 when the argument is null or ranks higher than cpVersion,
	 * and 1 when cpVersion is null or ranks higher. Dot-separated parts are compared with
	 * String.compareTo up to the shorter length, and if all those parts match, the longer string
	 * ranks higher. Example: cpVersion "2.1" against "2.3" gives -1 because "3" is greater than
	 * "1"; against "2.1.5" it also gives -1, since the argument is longer.
	 */
	public int compareV(String banbenhao1)
	{
		if (banbenhao1 == null)
				return -1;
		
		if (cpVersion == null)
			return 1;
		
		if (banbenhao1.equals(cpVersion))
			return 0;
		
		String[] ss1_a = banbenhao1.split("\\.");
		String[] ss2_a = cpVersion.split("\\.");
		
		for (int i=0;i<(ss1_a.length < ss2_a.length ? ss1_a.length:ss2_a.length);i++)
		{
			if (ss1_a[i].compareTo(ss2_a[i]) > 0)
				return -1;
			if (ss1_a[i].compareTo(ss2_a[i]) < 0)
				return 1;
		}
		
		return ss1_a.length > ss2_a.length ? -1 : 1;
	}
}
