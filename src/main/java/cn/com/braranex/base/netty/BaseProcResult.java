package cn.com.braranex.base.netty;

/**
 * The result object that AbstractHandler keeps for the messages it handles.
 */
public class BaseProcResult {
}
