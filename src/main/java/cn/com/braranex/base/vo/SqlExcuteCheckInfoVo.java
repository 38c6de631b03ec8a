/*
 * Adds execution-check results to SqlInfoVo: an executable flag, a long-running flag, the measured
 * execution time and an autoCheckable switch that defaults to true. setExecuteTime derives both
 * flags from the time, so calling setLongTime or setExecuable afterwards overrides the derived
 * values.
 */
package cn.com.braranex.base.vo;

public class SqlExcuteCheckInfoVo extends SqlInfoVo 
{
	
	/**
	 * Public, static and not final, so a change here moves the long-running threshold for every
	 * instance in the process.
	 */
	public static long LONG_TIME_STD = 2000;
	
	
	private boolean isLongTime = false;
	private boolean isExecuable = false;
	private boolean autoCheckable = true;
	
	private long executeTime = 0;

	public boolean isLongTime() {
		return isLongTime;
	}

	public void setLongTime(boolean isLongTime) {
		this.isLongTime = isLongTime;
	}

	public boolean isExecuable() {
		return isExecuable;
	}

	public void setExecuable(boolean isExecuable) {
		this.isExecuable = isExecuable;
	}

	public long getExecuteTime() {
		return executeTime;
	}

	/**
	 * Example: 2500 sets isLongTime true; 1999 sets it false; -1 forces isExecuable false and
	 * isLongTime false. A non-negative time never changes isExecuable.
	 */
	public void setExecuteTime(long executeTime) {
		this.executeTime = executeTime;
		if (this.executeTime < 0)
		{
			isExecuable = false;
		}
		
		if (this.executeTime < LONG_TIME_STD)
			this.isLongTime = false;
		else
			this.isLongTime = true;
	}

	public boolean isAutoCheckable() {
		return autoCheckable;
	}

	public void setAutoCheckable(boolean autoCheckable) {
		this.autoCheckable = autoCheckable;
	}

	@Override
	public String toString()
	{
		StringBuffer sbBuffer = new StringBuffer();
		// Values are appended with no separators between them, so this text suits logs rather than
		// parsing.
		sbBuffer.append("sql:").append(super.toString()).append("isExecuable:").append(isExecuable)
		.append("executeTime:")
		.append(executeTime);
		return sbBuffer.toString();
	}
	
	@Override
	public String toDetailInfo()
	{
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append("sql:").append(super.toDetailInfo()).append("isExecuable:").append(isExecuable)
		.append("executeTime:").append(executeTime).append("isLongTime:").append(isLongTime);
		return sbBuffer.toString();
	}
	
	
}
