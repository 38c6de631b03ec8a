/*
 * Serializable holder of offsets and lengths for partly encrypting a file: ranges of the source
 * already encrypted, where encryption starts and how long it runs, and where a decryption note of
 * cryWordLen bytes goes. Each array default holds one entry, offset 0 and length 100, and the note
 * length defaults to 32. The getters return the arrays themselves and the setters store the given
 * arrays, so changing a returned array changes this object.
 */
package cn.com.braranex.base.security;

import java.io.Serializable;

/**
 * 文件加解密信息
 */
public class FileCryptoInfo implements Serializable {
	/**
	 * Fixed so that stored objects still deserialize after compatible changes to this class; the
	 * fields have no access modifier, so classes in this package can reach them without the
	 * accessors.
	 */
	private static final long serialVersionUID = 1L;

	// 已加密过的源文件位置
	long[] cryptoSrcStart = { 0 };
	// 长度
	int[] cryptoSrcLength = { 100 };
	/** 开始加密位置 */
	long[] cryptoStart = { 0 };
	/** 加密长度 */
	int[] cryptoLength = { 100 };
	/** 插入解密说明位置 */
	long cryWordPos[] = { 0 };
	/** 解密说明长度 */
	int cryWordLen = 32;

	public int[] getCryptoSrcLength() {
		return cryptoSrcLength;
	}

	public void setCryptoSrcLength(int[] cryptoSrcLength) {
		this.cryptoSrcLength = cryptoSrcLength;
	}

	public long[] getCryptoStart() {
		return cryptoStart;
	}

	public void setCryptoStart(long[] cryptoStart) {
		this.cryptoStart = cryptoStart;
	}

	public int[] getCryptoLength() {
		return cryptoLength;
	}

	public void setCryptoLength(int[] cryptoLength) {
		this.cryptoLength = cryptoLength;
	}

	public long[] getCryWordPos() {
		return cryWordPos;
	}

	public void setCryWordPos(long[] cryWordPos) {
		this.cryWordPos = cryWordPos;
	}

	public int getCryWordLen() {
		return cryWordLen;
	}

	public void setCryWordLen(int cryWordLen) {
		this.cryWordLen = cryWordLen;
	}

	public long[] getCryptoSrcStart() {
		return cryptoSrcStart;
	}

	public void setCryptoSrcStart(long[] cryptoSrcStart) {
		this.cryptoSrcStart = cryptoSrcStart;
	}

}
