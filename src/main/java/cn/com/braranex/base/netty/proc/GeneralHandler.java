/*
 * Receives decoded messages at the end of the pipeline and sends each BaseTransferInfo to the
 * per-command IHandler from NettyFactory, after giving that IHandler this handler's appNm and
 * machineInfo. Every channel lifecycle callback follows the same pattern: let the Netty base class
 * forward the event, wrap any exception in BaseException, then call an overridable after* hook.
 * Idle events are split by state into their own hooks. Subclasses change behaviour by overriding
 * the hooks, not the callbacks.
 */
package cn.com.braranex.base.netty.proc;

import android.util.Log;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.netty.BaseMachineInfo;
import cn.com.braranex.base.netty.BaseTransferInfo;
import cn.com.braranex.base.netty.IHandler;
import cn.com.braranex.base.netty.config.NettyFactory;
import cn.com.braranex.base.util.BaseStringUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Sharable lets one instance sit in many channel pipelines, so appNm and machineInfo are shared by
 * all those channels.
 */
@ChannelHandler.Sharable
public class GeneralHandler extends ChannelInboundHandlerAdapter {
	private static final String TAG = "braranex.GeneralHandler";
	// 本应用的程序全称。简称
	protected String appNm = "";

	/**
	 * May be null. It is passed unchanged to each per-command handler.
	 */
	protected BaseMachineInfo machineInfo;

	public GeneralHandler(String appNm, BaseMachineInfo machineInfo) {
		super();
		if (BaseStringUtils.isNotBlank(appNm)) {
			this.appNm = appNm;
		} else {
			this.appNm = SysProperties.getProperty("sys.enShortNm", "ips1");
		}
		this.machineInfo = machineInfo;
	}

	public GeneralHandler(String appNm) {
		this(appNm, null);
	}

	public GeneralHandler(BaseMachineInfo machineInfo) {
		this(null, machineInfo);
	}

	public String getAppNm() {
		return appNm;
	}

	public void setAppNm(String appNm) {
		this.appNm = appNm;
	}

	public void afterReadComplete(ChannelHandlerContext ctx) {
		Log.d(TAG, "全部读完了。。。" + ctx.name());
	}

	/**
	 * The empty after* methods are hooks for subclasses, and each runs after the event has been
	 * forwarded down the pipeline.
	 */
	public void afterRegistered(ChannelHandlerContext ctx) {
	}

	public void afterUnregistered(ChannelHandlerContext ctx) {
	}

	public void afterActive(ChannelHandlerContext ctx) throws BaseException {
		Log.d(TAG, "连接上了。。。" + ctx.name());
	}

	public void afterInactive(ChannelHandlerContext ctx) {
		Log.d(TAG, "断开了了。。。" + ctx.name());
		// Also closes the context, so subclasses that override this hook without calling super
		// lose that step.
		ctx.close();
	}

	public void afterReaderIdle(ChannelHandlerContext ctx)
			throws BaseException {
		Log.d(TAG, "读出超时了。。。" + ctx.name());
	}

	public void afterWriteIdle(ChannelHandlerContext ctx) throws BaseException {
		Log.d(TAG, "写入超时了。。。" + ctx.name());
	}

	public void afterAllIdle(ChannelHandlerContext ctx) throws BaseException {
		Log.d(TAG, "发生超时了。。。" + ctx.name());
	}

	public void afterOtherEvent(ChannelHandlerContext ctx, Object evt) {
		Log.d(TAG, "发生事件。。。类别：" + evt.getClass().getName() + "详情：" + evt);
	}

	public void afterException(ChannelHandlerContext ctx, Throwable cause)
			throws BaseException {
		Log.d(TAG, "发生异常了。。。");
		BaseException.facadeException(cause, this.getClass());
	}

	@Override
	public void channelRead(final ChannelHandlerContext ctx, Object msg)
			 throws BaseException {
		Log.d(TAG, "开始读了。。。" + ctx.name());
		try {
			// The base class forwards msg to the next inbound handler before the command is
			// dispatched here, so later handlers see every message, including ones of the wrong
			// type.
			super.channelRead(ctx, msg);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		// Anything that is not a BaseTransferInfo is only logged and is not processed further.
		if (msg instanceof BaseTransferInfo) {
			final BaseTransferInfo<?> info = ((BaseTransferInfo) msg);
			final byte cmd = info.getCmd();
			Log.d(TAG, "开始执行Handler（命令号:" + cmd + ")");
			final IHandler handler = NettyFactory.getHandler(appNm,cmd);
			handler.setAppNm(this.appNm);
			handler.setMachineInfo(this.machineInfo);
			// Quick handlers that do not need the context run inline on the event loop, and
			// doAfterReaded is not called on this path. All others are queued, in order, on
			// Netty's global executor, off the I/O loop, where channelRead and doAfterReaded run
			// in that order.
			if (handler.quickProcess() && !handler.dependContext()) {
				handler.channelRead(ctx, info);
			} else {
				// 耗时或依赖上下文的处理交给执行器异步运行
				GlobalEventExecutor.INSTANCE.execute(new Runnable() {
					
					@Override
					public void run() {
						handler.channelRead(ctx, info);
						handler.doAfterReaded(ctx, info);
					}
				});
			}
		} else {
			Log.d(TAG, "对象不正确!,不是 BaseTransferInfo 对象!!!!!!!!!" + (msg==null?"NULL":msg.getClass().getName()));
		}
		Log.d(TAG, "读完了。。。" + ctx.name());
	}

	@Override
	public void channelReadComplete(ChannelHandlerContext ctx)
			throws BaseException {
		try {
			// Each callback below runs super first and wraps any exception thrown there as
			// BaseException. Its hook is not called when that happens.
			super.channelReadComplete(ctx);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterReadComplete(ctx);
	}

	@Override
	public void channelRegistered(ChannelHandlerContext ctx)
			throws BaseException {
		try {
			super.channelRegistered(ctx);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterRegistered(ctx);
	}

	@Override
	public void channelUnregistered(ChannelHandlerContext ctx)
			throws BaseException {
		try {
			super.channelUnregistered(ctx);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterUnregistered(ctx);
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws BaseException {
		try {
			super.channelInactive(ctx);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterInactive(ctx);
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws BaseException {
		try {
			super.channelActive(ctx);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterActive(ctx);
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
			throws BaseException {
		try {
			super.userEventTriggered(ctx, evt);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		// READER_IDLE, WRITER_IDLE and ALL_IDLE each go to their own hook. Any other event, idle
		// or not, goes to afterOtherEvent.
		if (evt instanceof IdleStateEvent) {
			IdleStateEvent idleEvent = (IdleStateEvent) evt;
			if (idleEvent.state() == IdleState.READER_IDLE) {
				this.afterReaderIdle(ctx);
			} else if (idleEvent.state() == IdleState.WRITER_IDLE) {
				this.afterWriteIdle(ctx);
			} else if (idleEvent.state() == IdleState.ALL_IDLE) {
				this.afterAllIdle(ctx);
			} else {
				this.afterOtherEvent(ctx, evt);
			}
		} else {
			this.afterOtherEvent(ctx, evt);
		}
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
			throws BaseException {
		try {
			// The base class passes cause on to the next handler before afterException runs.
			super.exceptionCaught(ctx, cause);
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, this.getClass());
		}
		this.afterException(ctx, cause);
	}
}
