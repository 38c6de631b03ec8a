/*
 * Records who performs an operation, from which program and application, and when. The static
 * factories copy the program and application ids from a BaseDto. They take the user from the dto's
 * creator, last updater or abolisher field, for create, update or abolish. The processing time is
 * taken lazily: the first getProcessTime call fixes it, unless setProcessTime has already supplied
 * one.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.dto.BaseDto;
import cn.com.braranex.base.util.BaseDateUtils;

import java.sql.Timestamp;

/**
 * 此处保存用户信息相关项目
 * 
 */
public class BaseProcessInfo {

    private Timestamp processTime = null;

    private String userId;

    private String programId;

    private String programApplicationId;

    public BaseProcessInfo() {
    }

    public BaseProcessInfo(String userId, String programId, String programApplicationId) {
        this.userId = userId;
        this.programId = programId;
        this.programApplicationId = programApplicationId;
    }

    public BaseProcessInfo(String userId, String menuId) {
        // menuId is used as programId, and "01" is passed as programApplicationId.
        this(userId, menuId, "01");// 使用默认系统
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProgramApplicationId() {
        return programApplicationId;
    }

    public void setProgramApplicationId(String programApplicationId) {
        this.programApplicationId = programApplicationId;
    }

    public String getProgramId() {
        return programId;
    }

    /**
     * Returns the same value as getProgramId, because menu id and program id share one field.
     */
    public String getMenuId() {
        return programId;
    }

    public void setProgramId(String menuId) {
        this.programId = menuId;
    }

    public Timestamp getProcessTime() {
        // The first call stores the current timestamp, so every later read on this instance sees
        // the same moment. setProcessTime(null) makes the next read take a fresh timestamp.
        if (processTime == null) {
            processTime = BaseDateUtils.getCurrentTimestamp();
        }
        return processTime;
    }

    public void setProcessTime(Timestamp processTime) {
        this.processTime = processTime;
    }

    public static BaseProcessInfo getInstance(BaseDto dto) {
        // userId stays null here; the ByCreate, ByUpdate and ByAbolish factories fill it in.
        BaseProcessInfo processInfo = new BaseProcessInfo();
        processInfo.setProgramApplicationId(dto.getProgramApplicationId());
        processInfo.setProgramId(dto.getProgramId());
        return processInfo;
    }

    public static BaseProcessInfo getInstanceByCreate(BaseDto dto) {
        BaseProcessInfo processInfo = getInstance(dto);
        processInfo.setUserId(dto.getCreatedBy());
        return processInfo;
    }

    public static BaseProcessInfo getInstanceByUpdate(BaseDto dto) {
        BaseProcessInfo processInfo = getInstance(dto);
        processInfo.setUserId(dto.getLastUpdatedBy());
        return processInfo;
    }

    public static BaseProcessInfo getInstanceByAbolish(BaseDto dto) {
        BaseProcessInfo processInfo = getInstance(dto);
        processInfo.setUserId(dto.getAbolishedBy());
        return processInfo;
    }
    
    @Override
    public String toString(){
    	// processTime is not printed, so calling toString never sets it.
    	StringBuffer sb = new StringBuffer();
    	sb.append("处理人ID:");
    	sb.append(userId);
    	sb.append("，处理人系统:");
    	sb.append(programApplicationId);
    	sb.append("，处理人程序:");
    	sb.append(programId);
    	return sb.toString();
    }
}
