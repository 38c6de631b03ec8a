/*
 * Empty base for encoders; subclasses supply IEncoder's methods themselves.
 */
package cn.com.braranex.base.netty;

public abstract class AbstractEncoder<T> implements IEncoder<T> {

}
