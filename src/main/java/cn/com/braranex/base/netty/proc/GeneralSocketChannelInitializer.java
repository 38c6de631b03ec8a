/*
 * Builds the pipeline of each new socket channel: a decoder, an encoder, an optional idle-state
 * handler, the shared GeneralHandler, any extra handlers, and then a subclass hook. The customize
 * methods, addExtraHandler and setIdleSecends must be called before channels are initialised,
 * because initChannel reads the fields at that point. The handler is created once, in the
 * constructor, and the same instance is added to every channel.
 */
package cn.com.braranex.base.netty.proc;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.netty.BaseMachineInfo;
import cn.com.braranex.base.util.BaseStringUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeneralSocketChannelInitializer extends
		ChannelInitializer<SocketChannel> {

	private BaseMachineInfo machineInfo = null;

	private GeneralHandler handler = null;

	private GeneralDecoder decoder = null;

	private GeneralEncoder encoder = null;

	/**
	 * Used only as a holder of the three idle times. initChannel copies them into a new
	 * IdleStateHandler for each channel.
	 */
	private IdleStateHandler idleHandler = null;

	private List<ChannelHandler> extraHandler = null;
	
	// 本应用的程序全称。简称
	public String appNm;

	public GeneralHandler getHandler() {
		return handler;
	}

	public GeneralDecoder getDecoder() {
		return decoder;
	}

	public BaseMachineInfo getMachineInfo() {
		return machineInfo;
	}

	public void setMachineInfo(BaseMachineInfo machineInfo) {
		this.machineInfo = machineInfo;
	}

	public void custmizeHandler(GeneralHandler handler) {
		this.handler = handler;
	}

	public void custmizeEncoder(GeneralEncoder encoder) {
		this.encoder = encoder;
	}

	public void custmizeDecoder(GeneralDecoder decoder) {
		this.decoder = decoder;
	}
	
	

	public String getAppNm() {
		return appNm;
	}

	/**
	 * handler is never null after construction, so it follows the new name here. Decoders and
	 * encoders built later by initChannel also use it, but ones passed to the customize methods
	 * keep their own name.
	 */
	public void setAppNm(String appNm) {
		this.appNm = appNm;
		this.handler.setAppNm(appNm);
	}

	// 供子类向管道追加处理器
	public void extraPiplineHandler(ChannelPipeline pipeline) throws BaseException {
		
	}
	/**
	 * Inbound bytes pass through the decoder, then the idle handler, then GeneralHandler, then the
	 * extras. Outbound messages go through the encoder.
	 */
	protected void initChannel(SocketChannel ch) throws BaseException {
		ChannelPipeline pipeline = ch.pipeline();
		// When no decoder or encoder has been set, a new one is built for each channel with the
		// current appNm.
		pipeline.addLast("decoder", this.decoder == null ? new GeneralDecoder(appNm)
				: this.decoder);
		pipeline.addLast("encoder", this.encoder == null ? new GeneralEncoder(appNm)
				: this.encoder);
		// IdleStateHandler is not sharable: each channel gets a new one with the seconds that
		// setIdleSecends stored.
		if (this.idleHandler != null) {
			// 定长心跳包
			pipeline.addLast(new IdleStateHandler(idleHandler.getReaderIdleTimeInMillis(),
					idleHandler.getWriterIdleTimeInMillis(), idleHandler.getAllIdleTimeInMillis(), TimeUnit.MILLISECONDS));
		}
		pipeline.addLast(handler);
		if (this.extraHandler != null && this.extraHandler.size() > 0) {
			for (ChannelHandler chh : this.extraHandler) {
				pipeline.addLast(chh);
			}
		}
		
		this.extraPiplineHandler(pipeline);
	}

	public GeneralSocketChannelInitializer(String appNm, BaseMachineInfo machineInfo,
			Class<? extends GeneralHandler> handlerClass) {
		super();
		
		if (BaseStringUtils.isNotBlank(appNm)) {
			this.appNm = appNm;
		} else {
			this.appNm = SysProperties.getProperty("sys.enShortNm", "ips1");
		}
		this.machineInfo = machineInfo;
		// The handler class needs a public (String, BaseMachineInfo) constructor. If the lookup or
		// the call fails for any reason, a plain GeneralHandler is used instead.
		Class<? extends GeneralHandler> handlerType = handlerClass == null ? GeneralHandler.class
				: handlerClass;
		try {
			this.handler = handlerType.getConstructor(String.class, BaseMachineInfo.class)
					.newInstance(appNm, machineInfo);

		} catch (Throwable e) {
			BaseException.facadeException(e, this.getClass());
			this.handler = new GeneralHandler(appNm, this.machineInfo);
		}
	}

	public GeneralSocketChannelInitializer(String appNm) {
		this(appNm, null, GeneralHandler.class);
	}

	public GeneralSocketChannelInitializer(BaseMachineInfo machineInfo) {
		this(null, machineInfo, GeneralHandler.class);
	}

	public GeneralSocketChannelInitializer(BaseMachineInfo machineInfo,
			Class<? extends GeneralHandler> handlerClass) {
		this(null, machineInfo, handlerClass);
	}


	public GeneralSocketChannelInitializer() {
		// An empty name is blank, so it takes the same sys.enShortNm fallback as null.
		this("", null, GeneralHandler.class);
	}

	public void addExtraHandler(ChannelHandler extraHandler) {
		if (this.extraHandler == null) {
			this.extraHandler = new ArrayList<ChannelHandler>();
		}
		this.extraHandler.add(extraHandler);
	}

	public void setIdleSecends(short readerIdleSecs, short writerIdleSecs,
			short allIdleSecs) {
		// A value of 0 turns that idle check off. Times are in seconds and are converted to
		// milliseconds in initChannel.
		this.idleHandler = new IdleStateHandler(readerIdleSecs, writerIdleSecs,
				allIdleSecs, TimeUnit.SECONDS);
	}

	public void setIdleSecends(short allIdleSecs) {
		// Only the all-idle check is active. For example, 30 fires ALL_IDLE after 30 seconds with
		// neither a read nor a write.
		this.setIdleSecends((short) 0, (short) 0, allIdleSecs);
	}

}
