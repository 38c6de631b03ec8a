/*
 * Holds the state shared by the client and server launchers: the bootstrap b and future f set by
 * start, the channel option map, the keep-alive flag and the channel initializer. Subclass
 * constructors fill options through initOptions, and start copies them into a new bootstrap. stop
 * closes the channel and clears b and f, so a later start builds everything again. restart calls
 * stop only when isStarted is true, then calls start.
 */
package cn.com.braranex.base.netty;

import cn.com.braranex.base.netty.proc.GeneralHandler;
import cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer;

import io.netty.bootstrap.AbstractBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractNettyBoot<T extends AbstractBootstrap<?,?>> {

    /**
     * True whenever the "ssl" system property is set, whatever its value.
     */
    protected boolean SSL = System.getProperty("ssl") != null;
    protected GeneralSocketChannelInitializer chaneInit = null;
    protected ChannelFuture f = null;
    protected T b = null;
    protected Class<? extends GeneralHandler> handlerClass=null;
    private String name="";
    private String group="";
    private Long id=null;

    /**
     * Keyed by option, so putting the same option twice keeps only the last value; it is read only
     * when start builds the bootstrap.
     */
    protected Map<ChannelOption<?>, Object> options= new HashMap<>();
    protected boolean isKeepAlive = true;
    protected BaseMachineInfo machine=null;

    public AbstractNettyBoot(BaseMachineInfo machine) {
        this(machine,true);
    }

    public AbstractNettyBoot(BaseMachineInfo machine,boolean isKeepAlive) {
        this.machine =machine;
        this.isKeepAlive=isKeepAlive;
    }

    protected abstract void initOptions();

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    public void setKeepAlive(boolean keepAlive) {
        if(keepAlive!=this.isKeepAlive){
            this.isKeepAlive = keepAlive;
        }
    }

    public void putOptions(ChannelOption<?> key,Object value){
        this.options.put(key, value);
    }

    public Class<? extends GeneralHandler> getHandlerClass() {
        return handlerClass;
    }

    public void setHandlerClass(Class<? extends GeneralHandler> handlerClass) {
        this.handlerClass = handlerClass;
    }

    public boolean restart(){
        if(this.isStarted()) {
            stop();
        }
        return start();
    }

    public GeneralSocketChannelInitializer getChaneInit() {
        return chaneInit;
    }

    public void setChaneInit(GeneralSocketChannelInitializer chaneInit) {
        this.chaneInit = chaneInit;
    }

    public boolean isStarted() {
        // Running means b and f both exist and the channel is active; a channel that is open but
        // inactive counts as not started.
        return this.b!=null && this.f!=null && this.f.channel().isActive();
    }




    /**
     * Blocks until the close finishes, and returns true even when nothing was running.
     */
    public boolean stop() {
        if(isStarted()) {
            this.f.channel().close().awaitUninterruptibly();
            this.f=null;
            this.b=null;
        }
        return true;
    }

    public abstract boolean start();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
}
