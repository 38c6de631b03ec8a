/*
 * Base for message handlers that stores the app name and machine info and gives default answers
 * for the hooks, which subclasses such as EmptyHandler override.
 */
package cn.com.braranex.base.netty;

import io.netty.channel.ChannelHandlerContext;

public abstract class AbstractHandler<T> implements IHandler<T> {

    private String appNm;
    private BaseMachineInfo machineInfo;
    /**
     * One result object per handler instance, shared by every call made on that instance.
     */
    protected BaseProcResult procResult =new BaseProcResult();

    @Override
    public BaseMachineInfo getMachineInfo() {
        return machineInfo;
    }

    @Override
    public void setMachineInfo(BaseMachineInfo machineInfo) {
        this.machineInfo = machineInfo;
    }

    @Override
    public String getAppNm() {
        return appNm;
    }

    @Override
    public void setAppNm(String appNm) {
        this.appNm = appNm;
    }

    public boolean dependContext() {
        return true;
    }

    public void doAfterReaded(ChannelHandlerContext ctx, BaseTransferInfo<T> ti) {

    }

    public boolean quickProcess() {
        return false;
    }
}
