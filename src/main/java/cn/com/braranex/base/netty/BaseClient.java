/*
 * TCP client on Netty NIO that connects to host:port using the keep-alive and allocator options.
 * It uses the configured initializer, or a default GeneralSocketChannelInitializer built from
 * machine and handlerClass. start blocks its thread until the connection closes, and f holds the
 * live future meanwhile for isStarted, executeCmd and getChannel to read. The idle time is pushed
 * into the initializer when keep-alive is on, and changing it restarts a running connection.
 */
package cn.com.braranex.base.netty;

import android.util.Log;

import cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.ssl.SslContext;

import java.net.InetSocketAddress;

public class BaseClient extends AbstractNettyBoot<Bootstrap>{
	private static final String TAG="braranex.BaseClient";

    private short idleSecends =180;
	private String host;
	private int port;
	/**
	 * Cached "ip:port" text of the peer; start and stop clear it and getRemoteAdd rebuilds it on
	 * demand.
	 */
	private String remoteAdd=null;

	public BaseClient(String host, int port, BaseMachineInfo machine) {
		this(machine);
		this.host = host;
		this.port = port;
	}

	public BaseClient(BaseMachineInfo machine){
		super(machine);
        // The options must exist before start copies them, and SO_KEEPALIVE takes isKeepAlive as
        // it stands at this point.
        initOptions();
    }

    public BaseClient(BaseMachineInfo machine, boolean isKeepAlive) {
        super(machine,isKeepAlive);
        initOptions();
    }


    protected void initOptions(){
        this.options.put(ChannelOption.SO_KEEPALIVE,isKeepAlive);
        this.options.put(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT);
        this.options.put(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
    }

	@Deprecated
    public boolean changeServer(String host, int port) {
        // The same host and port return true without a restart; a null host throws here.
        if(host.equals(this.host) && this.port==port){
            return true;
        }
		this.host = host;
		this.port = port;
		
		return this.restart();
	}

	public void setIdleSecends(short idleSecends) {
		// Acts only on a real change; a running client is restarted, and that call blocks inside
		// start until the new connection closes.
		if(this.idleSecends !=idleSecends){
		    if(this.chaneInit!=null) {
                this.getChaneInit().setIdleSecends(idleSecends);
            }
            this.idleSecends = idleSecends;
            if(isStarted()){
                this.restart();
            }
        }
	}

    @Override
    public boolean isStarted() {
        if(b!=null && f!=null && f.channel().isActive()){
            // indexOf gives -1 when a prefix is absent, so the bootstrap's text must contain one
            // of the two handler-name prefixes past index 0. Otherwise the client logs the
            // bootstrap and reports not started.
            if(this.b.toString().indexOf("handler: cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer")<=0
                    && this.b.toString().indexOf("handler: cn.com.ys")<=0){
                Log.d(TAG,"出错了。。。ip"+host+"port:"+port+">>>>>>>>>>"+this.b.toString());
                return false;
            }
            return true;
        }
        return false;
    }

    public short getIdleSecends() {
        return idleSecends;
    }

    public void setChaneInit(GeneralSocketChannelInitializer chaneInit) {
        super.setChaneInit(chaneInit);
        // The idle time is pushed only when keep-alive is on; passing a null initializer throws
        // here.
        if( isKeepAlive ) {
            chaneInit.setIdleSecends(idleSecends);
        }
    }

    @Override
	public boolean start() {
        StringBuilder sb=new StringBuilder("尝试启动客户端：").append(" tid:").append(machine.getTid())
                .append("服务器IP:").append(host).append("服务器端口：").append(port);
        Log.d(TAG,sb.toString());
        // When the client is already connected, this returns true without building a new
        // bootstrap.
        if(this.b!=null && f!=null && f.channel().isActive()){
            return true;
        }
        EventLoopGroup group = new NioEventLoopGroup();
        boolean isStarted=false;
        this.remoteAdd=null;
        try {
            final SslContext sslCtx;
            if (SSL) {
                sslCtx = SslContext.newClientContext();
            } else {
                sslCtx = null;
            }
            b= new Bootstrap();
            b.group(group)
                    .channel(NioSocketChannel.class);

            if(options.size()>0){
                for(ChannelOption<?>  key : options.keySet()){
                    b.option((ChannelOption) key,options.get(key));
                }
            }

            // The fallback also stores itself in chaneInit, so the log line below reads a non-null
            // value.
            b.handler(this.chaneInit==null? this.getDefaultChaneInit():chaneInit);
            Log.d(TAG,"ip"+host+"port:"+port+">>>>>handler class is "+chaneInit.getClass().getName());
            // sync throws when the connection fails, which jumps to the catch with isStarted still
            // false.
            f = b.connect(host, port).sync();
            sb = new StringBuilder("启动了客户端：").append(" tid:").append(machine.getTid()).append("服务器IP:").append(host)
                    .append("服务器端口：").append(port);
            Log.i(TAG,sb.toString());
            isStarted=true;
            // Blocks until the channel closes; the method then returns true because the connection
            // did succeed.
            f.channel().closeFuture().sync();
            sb = new StringBuilder("关闭了客户端：").append(" tid:").append(machine.getTid())
                    .append("服务器IP:").append(host).append("服务器端口：").append(port);
            Log.i(TAG,sb.toString());
        }catch (Throwable t){
            sb = new StringBuilder("客户端连接异常了：").append(" tid:").append(machine.getTid())
                    .append("服务器IP:").append(host).append("服务器端口：").append(port);
            Log.i(TAG,sb.toString());
        } finally {
            try {
                group.shutdownGracefully();
            }catch (Throwable t){}
        }
		return isStarted;

    }

	public boolean stop(){
		boolean b=super.stop();
        this.remoteAdd=null;
        StringBuilder sb = new StringBuilder("关闭了客户端：").append(" tid:").append(machine.getTid()).append("服务器IP:")
                .append(host).append("服务器端口：").append(port);
        Log.i(TAG,sb.toString());
        return b;
	}
	
    /**
     * Built once and reused; the idle time is applied only when keep-alive is on.
     */
    public GeneralSocketChannelInitializer getDefaultChaneInit() {
        if(this.chaneInit==null) {
            this.chaneInit = new GeneralSocketChannelInitializer(machine,handlerClass);
            if( isKeepAlive ) {
                chaneInit.setIdleSecends(idleSecends);
            }
        }
         return chaneInit;
    }

    public String getRemoteAdd() {
        // Computed from the live channel on the first call after start; returns null while not
        // started.
        if(remoteAdd==null){
            if(this.isStarted()){
                InetSocketAddress inetSocketAddress=(InetSocketAddress)this.f.channel().remoteAddress();
                remoteAdd=new StringBuilder(inetSocketAddress.getAddress().getHostAddress()).append(":")
                        .append(inetSocketAddress.getPort()).toString();
            }
        }
        return remoteAdd;
    }

    /**
     * Writes only through an open, active channel and returns false otherwise; unlike getChannel,
     * it skips the handler-name check in isStarted.
     */
    public boolean executeCmd(BaseTransferInfo<?> cmd) {
		if( f!=null){
            Channel channel = f.channel();
            if(channel!=null && channel.isOpen() && channel.isActive()) {
                channel.writeAndFlush(cmd);
                return true;
            }
        }
		return false;
	}

    public Channel getChannel() {
        if(this.isStarted()){
            return this.f.channel();
        }
        return null;
    }
}
