/*
 * Runs a worker thread that calls the subclass's doProcess over and over, sleeping waitTime
 * seconds after each pass that succeeds, until the isStop flag is set. start clears isStop and the
 * error count before the thread begins, so the loop in run only spins after start. quit sets the
 * flag and interrupts a sleeping worker so it sees the flag at once. Failures other than
 * BusinessLogicException add to errorTimes, and a pass that succeeds resets it. Past the limit,
 * the loop either quits or turns off detailed error logging, as autoQuit decides.
 */
package cn.com.braranex.base.process;

import android.util.Log;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.exception.BusinessLogicException;

/**
 * 程序抽象类
 */
public abstract class AbstractProcess extends Thread
{
    private static String TAG = "cn.com.braranex.base.process.AbstractProcess";
    /** 每秒毫秒数 */
    private static final int PRE_SECOND = 1000;
    /** 两次数据检间隔时间（秒） */
    protected int waitTime = 10;

    /** 程序是否停止标识 */
    private boolean isStop = true;
    
    /**
     * When true, too many failures in a row stop the loop; when false, the loop keeps running and
     * only the shared BaseException.isLogErrorDetail switch is turned off.
     */
    protected boolean autoQuit = true;

    /** 最大错误次数 */
    private int MAX_ERRORTIMES = 10;
    /** 错误次数 */
    private int errorTimes = 0;

    /** 程序名称 */
    protected String processName = "";

    /** 构造函数. */
    protected AbstractProcess()
    {
    	Log.i(TAG, processName + "");
        errorTimes = 0;
    }

	public boolean isAutoQuit()
	{
		return autoQuit;
	}

	public void setAutoQuit(boolean autoQuit)
	{
		this.autoQuit = autoQuit;
	}

	public int getErrorTimes()
	{
		return errorTimes;
	}

	public String getProcessName()
	{
		return processName;
	}

    public void quit()
    {
        // 应该被stop, 成员属性标识其状态
        isStop = true;
        // 再睡50ms给主程序机会
        try
        {
            // sleep is the static Thread.sleep, so this pauses the calling thread, not the worker;
            // if the caller is interrupted, its interrupt flag is set again.
            sleep(50);
        }
        catch (Throwable e)
        {
            Thread.currentThread().interrupt();
        }
        // 停止线程
        try
        {
            if (isAlive())
            {
                // Wakes the worker from its sleep in run; the InterruptedException is swallowed
                // there and the loop re-checks isStop, which is now true.
                interrupt();
            }
        }
        catch (Throwable e)
        {
        }
    }

    @Override
    public void start()
    {
        // A thread runs once; refuse before the flags change
        if (getState() != State.NEW)
        {
            throw new IllegalThreadStateException();
        }
        // Must be set before super.start, or run could read isStop as true and exit at once.
        isStop = false;
        errorTimes = 0;
        super.start();
    }

    public boolean isStop()
    {
        return isStop;
    }

    public int getWaitTime()
    {
        return waitTime;
    }

    public void setWaitTime(int waitTime)
    {
        this.waitTime = waitTime;
    }

    /**
     * restart.
     */
    public void restart()
    {
        // Same as start, so it throws IllegalThreadStateException once this thread has been
        // started; a finished process can't be run again.
        start();
    }

    @Override
    public void run()
    {
        Log.i(TAG, processName + "");
        while (!isStop)
        {
            // 错误次数超过上限时停止程序或不再记录错误详情
            if (errorTimes > MAX_ERRORTIMES)
            {
            	if(autoQuit)
            	{
            		quit();//停止程序
            	}
            	else
            	{
            		BaseException.isLogErrorDetail = false;
            	}
            }

            try
            {
                doProcess();
                // Reset only after doProcess returns normally, so errorTimes counts failures in a
                // row, not in total.
                errorTimes = 0;
                // waitTime is in seconds; e.g. the default 10 gives 10 * 1000 = 10000 ms.
                sleep(waitTime * PRE_SECOND);
            }
            catch (InterruptedException e)
            {
            }
            catch (Throwable e)
            {
            	// After any failure the sleep is skipped, so the next pass runs at once;
            	// business-logic errors are still reported below but never count toward the limit.
            	if(!(e instanceof  BusinessLogicException))
				{//如果不是业务逻辑检查之类的就记录为紧急错误
					errorTimes++;
				}
				BaseException.facadeException(e, getClass());
            }
        }
        Log.i(TAG, processName + "");
    }

    /**
     * 处理过程.
     * @throws BaseException
     */
    public abstract void doProcess() throws BaseException;
}
