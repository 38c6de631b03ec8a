/*
 * Loads the product authorization record: a path fixed at class load is resolved against the class
 * root, its bytes are decoded by a CryptoTools instance configured from a bundled properties
 * resource, and the result is deserialized into a JarHjAuth. A missing file, or any failure while
 * reading, decoding or casting, yields null instead of an exception.
 */
package cn.com.braranex.base.vo;

import android.util.Log;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.io.FilenameUtils;
import cn.com.braranex.base.security.CryptoTools;
import cn.com.braranex.base.util.BaseResource;
import cn.com.braranex.base.util.BaseStringUtils;
import cn.com.braranex.base.util.Convertor;
import cn.com.braranex.base.util.FileUtil;

import java.io.File;

public class JarAuthSaver
{
	private static final String TAG = "braranex.JarAuthSaver";
	public static String ysProductInfoPath = "./../" + "ysproduct.dat";
	
	/**
	 * Runs once at class load: a non-blank lib.path replaces the relative default with an absolute
	 * path under that directory; otherwise the declared default stays.
	 */
	static
	{
		String libPath = System.getProperty("lib.path");
		if (BaseStringUtils.isNotBlank(libPath))
		{
			ysProductInfoPath = FilenameUtils.concat(new File(libPath).getAbsolutePath(), "ysproduct.dat");
		}
	}

	public JarHjAuth getJarHiAuth()
	{
		String jarHjAuth = FilenameUtils.concat(
				BaseResource.getClassRoot(),
				ysProductInfoPath);
		
		Log.d(TAG, "jarHjAuth:"+jarHjAuth);
		
		if (!FileUtil.isExistsFile(jarHjAuth))
			return null;

		try
		{
			byte[] jarAuthBs = FileUtil.readFile(jarHjAuth);
			JarHjAuth jha = deM(jarAuthBs);
			return jha;
		} catch (Exception ex)
		{
			// unreadable or corrupt auth file is treated as missing
		}
		return null;
	}

	private JarHjAuth deM(byte[] jarAuthBs) throws BaseException
	{
		// The CryptoTools instance is built from the resource on every call, and the decoded bytes
		// must deserialize to a JarHjAuth or the cast throws.
		byte[] jarAuthBsM = CryptoTools.createInstanceByResource("cn/com/braranex/base/props/Mach.properties").decode(jarAuthBs);
		JarHjAuth jarHjAuth = (JarHjAuth) Convertor.byteToObject(jarAuthBsM);
		return jarHjAuth;
	}

}
