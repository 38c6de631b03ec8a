/*
 * Base for file encryptors that keeps a CryptoTools helper and a buffer size, and leaves encode
 * and decode to subclasses. Subclasses can use getNewFileNm to work out the output path. The keyed
 * constructor builds the helper from the key text and falls back to the default instance if that
 * fails; if both fail, cryTool stays null.
 */
package cn.com.braranex.base.security;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.io.FilenameUtils;

import java.io.File;

import org.apache.commons.lang.StringUtils;

/**
 * 文件加密抽象类
 */
public abstract class AbstractCryptoFile
{
	protected static final int LEN_K = 1024;

	protected static final int LEN_MIN_PRECRY = 1 * LEN_K;
	
	protected static final int ENCODED_PLUS = 8;

	/** 加密缓存块大小 */
	protected int cacheLen = LEN_K;

	protected CryptoTools cryTool = null;

	public AbstractCryptoFile()
	{
		try
		{
			cryTool = CryptoTools.getInstance();
		}
		catch (BaseException e)
		{
		}
	}

	public AbstractCryptoFile(String keyText)
	{
		try
		{
			cryTool = CryptoTools.createInstance(keyText);
		}
		catch (BaseException e)
		{
			try
			{
				cryTool = CryptoTools.getInstance();
			}
			catch (BaseException e1)
			{

			}
		}
	}

	public int getCacheLen()
	{
		return cacheLen;
	}

	public void setCacheLen(int cacheLen)
	{
		this.cacheLen = cacheLen;
	}

	protected String getNewFileNm(String srcFile, String descFile)
	{
		if (StringUtils.isEmpty(descFile))
		{
			descFile = srcFile;
		}

		// Example: srcFile "a/b.txt" with descFile "out", an existing directory, gives
		// "out/b.txt"; an empty descFile gives "a/b.txt" itself, and a descFile that is not a
		// directory is returned as given.
		File schFile = new File(descFile);
		if (schFile.isDirectory())
		{
			return new File(schFile, FilenameUtils.getName(srcFile)).getPath();
		}

		return descFile;
	}

	/**
	 * 加密文件
	 * @param srcFile
	 * @param descFile
	 * @return
	 * @throws BaseException
	 */
	public abstract boolean encode(String srcFile, String descFile)
			throws BaseException;

	/**
	 * 解密文件
	 * @param srcFile
	 * @param descFile
	 * @return
	 * @throws BaseException
	 */
	public abstract boolean decode(String srcFile, String descFile)
			throws BaseException;
	
}
