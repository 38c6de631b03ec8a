/*
 * Netty NIO server that binds a port with boss and worker thread groups. The listening channel
 * gets address reuse, no-delay and allocator options, and accepted connections get keep-alive and
 * pooled buffers. Thread counts come from SysProperties when numeric, and are 5 each otherwise.
 * start blocks until the server channel closes and moves to higher ports while the chosen one is
 * taken. Commands go to connected clients, found by tid in OnlineInfo.
 */
package cn.com.braranex.base.netty;

import android.util.Log;

import cn.com.braranex.SysProperties;
import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.netty.online.ClientInfoVo;
import cn.com.braranex.base.netty.online.OnlineInfo;
import cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer;
import cn.com.braranex.base.util.BaseStringUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.BindException;
import java.util.HashMap;
import java.util.Map;

public class BaseServer extends AbstractNettyBoot<ServerBootstrap> {
    private static final String TAG="braranex.BaseServer";

    /**
     * Applied to each accepted connection, while options applies to the listening channel.
     */
    private Map<ChannelOption<?>, Object> childOptions= new HashMap<>();

    private String domain=null;
    private String ip=null;
    /**
     * The constructor replaces this value with its port argument.
     */
    protected int port=Integer.parseInt(System.getProperty("port", "8007"));
    private int workThreads = 5;
    private int bossThreads = 5;

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public BaseServer(int port, BaseMachineInfo machine) {
        super(machine);
        this.port=port;
        String prop=SysProperties.getProperty("netty.workThreads");
        // isNumeric is checked first, and the catch still keeps the default 5 for values too large
        // for an int.
        if(BaseStringUtils.isNumeric(prop)) {
            try {
                workThreads = Integer.parseInt(prop);
            }catch (Throwable e){}
        }

        prop=SysProperties.getProperty("netty.bossThreads");
        if(BaseStringUtils.isNumeric(prop)) {
            try {
                bossThreads = Integer.parseInt(prop);
            }catch (Throwable e){}
        }
        // The super constructor has already set keep-alive to true, which childOptions
        // SO_KEEPALIVE picks up here.
        initOptions();
    }

    public void putChildOptions(ChannelOption<?> key,Object value){
        this.childOptions.put(key, value);
    }

    @Override
    protected void initOptions() {
        options.put(ChannelOption.SO_REUSEADDR, true);
        options.put(ChannelOption.TCP_NODELAY, true);
        options.put(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT);
        options.put(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
        // Keep-alive is set on accepted connections, not on the listening socket.
        childOptions.put(ChannelOption.SO_KEEPALIVE,isKeepAlive);
        childOptions.put(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
    }
    

    public int getWorkThreads() {
		return workThreads;
	}

	public void setWorkThreads(int workThreads) {
		this.workThreads = workThreads;
	}

	public int getBossThreads() {
		return bossThreads;
	}

	public void setBossThreads(int bossThreads) {
		this.bossThreads = bossThreads;
	}

	public boolean start() {
        if(b!=null && this.f!=null && f.channel().isActive()){
            return true;
        }
        // Also returns early while a channel that bound is still open; once it has closed, start
        // binds again.
        if(b!=null && this.f!=null && f.isSuccess() && f.channel().isOpen()){
            return true;
        }
        // Each start call gets new groups, and the finally block shuts both down.
        EventLoopGroup bossGroup = new NioEventLoopGroup(this.bossThreads);
        EventLoopGroup workerGroup = new NioEventLoopGroup(this.workThreads);
        try {
            b = new ServerBootstrap();
            b.group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class);
            if(options.size()>0){
                for(ChannelOption<?>  key : options.keySet()){
                    b.option((ChannelOption) key,options.get(key));
                }
            }
            if(childOptions.size()>0){
                for(ChannelOption<?>  key : childOptions.keySet()){
                    b.childOption((ChannelOption) key,childOptions.get(key));
                }
            }

            // Accepted channels use the given initializer, or a default built once from machine
            // and handlerClass.
            b.childHandler(this.chaneInit==null?this.getDefaultChaneInit():chaneInit);
            // retry binding; move to the next port when the current one is taken, and fail on any
            // other error
            while (true){
                try {
                    // Example: if port 8007 is taken, the BindException raises port to 8008 and
                    // the bind is retried. The field keeps the port finally bound, which logStart
                    // prints.
                    f = b.bind(port).sync();
                    break;
                }catch (Throwable t){
                    if(t instanceof BindException) {
                        this.port++;
                    } else {
                        throw t;
                    }
                }
            }

            this.logStart();

            // Blocks until the server channel closes, then logs a normal stop and returns true.
            if(f!=null) {
                f.channel().closeFuture().sync();
            }
            this.logEnd();

        } catch (Throwable t) {
            // Errors, including a non-bind failure rethrown from the loop, go to facadeException
            // and logError, and start returns false.
            BaseException.facadeException(t, getClass());
            logError(t);
            return false;
        } finally {
            workerGroup.shutdownGracefully();
            bossGroup.shutdownGracefully();
        }
        return true;
    }

    /**
     * Log hooks that subclasses can override.
     */
    protected void logEnd(){
        Log.d(TAG,"服务器正常停止了");
    }

    protected void logError(Throwable t) {
        Log.d(TAG,"服务器发生异常了，请检查问题");
    }

    protected void logStart(){
        StringBuilder sb = new StringBuilder() ;
        sb.append("服务器启动了。");
        sb.append("服务器编号： ");
        sb.append(this.machine.getTid());
        sb.append(";IP：").append(this.ip).append(",端口：").append(this.port);
        sb.append(";域名：").append(this.domain);
        Log.d(TAG,sb.toString());
    }
    
    
    private GeneralSocketChannelInitializer getDefaultChaneInit() {
        if(this.chaneInit==null) {
            chaneInit = new GeneralSocketChannelInitializer(machine,handlerClass);
        }
        return chaneInit;
    }

    /**
     * Finds the receiver's channel by tid; returns false and sends nothing when the client is
     * unknown, closed or inactive.
     */
    public boolean excuteCmd(String receiver,BaseTransferInfo<?> cmd){
        Channel channel = this.getChannel(receiver);
        if(channel!=null && channel.isOpen() && channel.isActive()) {
            channel.writeAndFlush(cmd);
            return  true;
        }
        return false;
    }

    /**
     * A null command gives false; otherwise the command goes to its receiver.
     */
    public boolean excuteCmd(BaseCommand bc){
        if(bc==null){
            return false;

        }
        return excuteCmd(bc.getReceiver(),bc.getCmd());
    }

    public Channel getChannel(String tid) {
        ClientInfoVo cli= OnlineInfo.getInstance().getClient(tid);
        if(cli!=null){
            return cli.getChannel();
        }
        return null;
    }
}
