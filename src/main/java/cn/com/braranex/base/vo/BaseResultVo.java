/*
 * Wraps a page of result rows with paging figures, a success flag and a BaseProcessResultVo that
 * holds the status and message. Each detect method marks the result unsuccessful and sets a status
 * code and a message through setResultCode and setResultMessage, which create the result info on
 * first use. copyFrom carries over everything except the data list.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.Message;

import java.util.List;

/**
 * 数据处理后，返回给前端的结果集
 * 
 */
public class BaseResultVo<T> {

    private static final long serialVersionUID = 1L;

    /**
     * 返回给前端的数据结果集
     */
    private List<T> data;

    /**
     * 结果集中符合查询条件的总记录数
     */
    private int totalCount;

    /**
     * 从第几条数据开始取,从0开始
     */
    private int start = 0;

    /**
     * 分页数据, 取得数据的数量
     */
    private int limit = 50;

    /**
     * 数据处理结果信息
     */
    private BaseProcessResultVo resultInfo = null;

    /**
     * 是否处理成功
     */
    private boolean success = false;

    /**
     * 判断系统错误
     * 
     */
    public void detectSystemError() {
        // Sets code 9 with the text that Message builds for EA9999. detectDBError differs only in
        // the message id.
        setSuccess(false);
        setResultCode(9);
        setResultMessage(new Message("EA9999").toString());
    }

    /**
     * 判断数据库相关错误
     */
    public void detectDBError() {
        setSuccess(false);
        setResultCode(9);
        setResultMessage(new Message("EA9005").toString());
    }

    /**
     * 判断权限相关错误
     */
    public void detectAuthorityError() {
        // Authority, not-logged-in and logic errors use status 3 instead of 9.
        setSuccess(false);
        setResultCode(3);
        setResultMessage(new Message("EA8001").toString());
    }

    /**
     * 判断未登录错误
     */
    public void detectNotloginedError() {
        setSuccess(false);
        setResultCode(3);
        setResultMessage(new Message("EA9998").toString());
    }

    /**
     * 判断逻辑相关错误
     */
    public void detectLogicError(String message) {
        setSuccess(false);
        setResultCode(3);
        setResultMessage(message);
    }

    /**
     * 判断逻辑相关错误
     */
    public void detectLogicError(Message message) {
        setSuccess(false);
        setResultCode(3);

        // message must not be null, because toString is called on it directly.
        setResultMessage(message.toString());
    }

    /**
     * 设置处理结果查询码
     * 
     * @param code
     */
    public void setResultCode(int code) {
        // Goes through getResultInfo, so a status can be set before any result info exists.
        getResultInfo().setStatus(code);
    }

    /**
     * 设置处理结果查询消息
     * 
     * @param message
     *            要返回的消息内容
     */
    public void setResultMessage(String message) {
        getResultInfo().setStatusText(message);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BaseProcessResultVo getResultInfo() {
        // Created on first access, so callers never receive null.
        if (resultInfo == null) {
            resultInfo = new BaseProcessResultVo();
        }
        return resultInfo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void copyFrom(BaseResultVo source) {
        this.limit = source.getLimit();
        // The result info object is shared, not copied, so a later status change on either result
        // shows in both. data is left as it was.
        this.resultInfo = source.getResultInfo();
        this.start = source.getStart();
        this.success = source.isSuccess();
        this.totalCount = source.getTotalCount();
    }

}
