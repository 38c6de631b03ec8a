/*
 * Stores three comma-separated menu id lists (user-granted, role-granted and agented), each
 * defaulting to an empty string, and merges them on request. Both merge methods join their lists
 * with commas, replace an empty result with "-1" so callers never get an empty string, and remove
 * duplicates through BaseStringUtils.toUniqueString.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.BaseStringUtils;

import java.io.Serializable;

public class UserAuthInfoVo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String userAuthMenuIds="";
	private String roleAuthedMenuIds="";
	private String agentedMenuIds="";
	
	public String getUserAuthMenuIds() {
		return userAuthMenuIds;
	}
	public void setUserAuthMenuIds(String userAuthMenuIds) {
		this.userAuthMenuIds = userAuthMenuIds;
	}
	public String getRoleAuthedMenuIds() {
		return roleAuthedMenuIds;
	}
	public void setRoleAuthedMenuIds(String roleAuthedMenuIds) {
		this.roleAuthedMenuIds = roleAuthedMenuIds;
	}
	public String getAgentedMenuIds() {
		return agentedMenuIds;
	}
	public void setAgentedMenuIds(String agentedMenuIds) {
		this.agentedMenuIds = agentedMenuIds;
	}
	/**
	 * Merges all three lists, agented ids included.
	 */
	public String getALLAuthMenuIds()
	{
		String ids =  BaseStringUtils.concatStringWithSplit(",", this.userAuthMenuIds,this.roleAuthedMenuIds,this.agentedMenuIds);
		ids = BaseStringUtils.isEmpty(ids)?"-1":ids;
		ids = BaseStringUtils.toUniqueString(ids, ",");
		return ids;
	}
	/**
	 * Merges only the user and role lists and leaves out the agented ids.
	 */
	public String getDirectAuthMenuIds()
	{
		String ids =  BaseStringUtils.concatStringWithSplit(",", this.userAuthMenuIds,this.roleAuthedMenuIds);
		ids = BaseStringUtils.isEmpty(ids)?"-1":ids;
		ids = BaseStringUtils.toUniqueString(ids, ",");
		return ids;
	}
	
	
	

}
