/*
 * DES encryption helper that works in one of two modes, fixed at construction. Instances built
 * from key and IV bytes, usually the MD5 digest of text, a file or a resource split into an 8-byte
 * key and an 8-byte IV, use CBC with PKCS5 padding and give Base64 text for strings. Instances
 * built from a serialized SecretKey read from a file or URL set isFileKey, use ECB with no IV and
 * give uppercase hex for strings. getInstance caches one default-keyed instance in a static field,
 * while the factory methods build a new one on each call. Each encode or decode call makes a fresh
 * Cipher, so an instance holds only its key and IV.
 */
package cn.com.braranex.base.security;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.util.ArrayUtils;
import cn.com.braranex.base.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加解密工具包（des）
 */
public class CryptoTools {
    /**
     * 默认密钥
     */
    private final static String DESKEY_DEFAULT = "";
    /**
     * 默认iv
     */
    private final static String DESIV_DEFAULT = "";

    /**
     * 16进制数字
     */
    private final static char[] Digit = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * 实例
     */
    private static CryptoTools instance = null;
	/**
	 * 密钥
	 */
	private byte[] DESkey = new byte[0];
	/**
	 * iv
	 */
	private byte[] DESIV = new byte[0];
	/**
	 * 密钥来源于文件
	 */
	private boolean isFileKey = false;
	/**
	 * iv
	 */
	private AlgorithmParameterSpec iv = null; // 加密算法的参数接口，IvParameterSpec是它的一个实现
	/**
	 * 密钥
	 */
	private Key key = null;

	/**
	 * bytes to hex
	 * 
	 * @param t
	 * @return
	 */
	public String bytes2HEX(final byte[] t) {
		// Two uppercase hex digits per byte; e.g. {0x0A, (byte) 0xFF} gives "0AFF".
		StringBuffer outstrBuf = new StringBuffer();

		for (int i = 0; i < t.length; i++)
			outstrBuf.append(byte2HEX(t[i]));

		return outstrBuf.toString();
	}

	/**
	 * hex to bytes
	 * 
	 * @param hexStr
	 * @return
	 */
	public byte[] HEX2bytes(String hexStr) {
		char[] chs = hexStr.toCharArray();
		// An odd-length string returns a one-byte array holding zero instead of throwing.
		if (chs.length % 2 != 0) {
			return new byte[1];
		}

		byte[] bs = new byte[chs.length / 2];
		int j = 0;
		for (int i = 0; i < chs.length; i += 2) {
			// Example "7F": 7 << 4 = 0x70, OR 0xF gives 0x7F; lowercase digits parse too, and a
			// non-hex character throws NumberFormatException.
			bs[j] = (byte) ((Byte.parseByte("0" + chs[i], 16) << 4) | Byte
					.parseByte("0" + chs[i + 1], 16));
			j++;
		}

		return bs;
	}

	/**
	 * read file
	 * 
	 * @param f
	 * @return
	 * @throws BaseException
	 */
	public Object readObject2File(File f) throws BaseException {
		ObjectInputStream in = null;
		// Opening is wrapped on its own so a failure there is rethrown as BaseException; once the
		// stream is open, the finally below closes it whether or not readObject succeeds.
		try {
			in = new ObjectInputStream(new FileInputStream(f));
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}

		Object thObj = null;

		try {
			thObj = in.readObject();
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		return thObj;
	}

	/**
	 * read object from url
	 * 
	 * @param url
	 * @return
	 * @throws BaseException
	 */
	public Object readObjectFromUrl(URL url) throws BaseException {
		ObjectInputStream in = null;
		// Same open, read and close pattern as readObject2File, with the stream taken from the
		// URL.
		try {
			in = new ObjectInputStream(url.openStream());
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}

		Object thObj = null;

		try {
			thObj = in.readObject();
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		return thObj;
	}

	/**
	 * byte to hex
	 * 
	 * @param b
	 * @return
	 */
	private String byte2HEX(final byte b) {
		char[] tmp = new char[2];

		// >>> on a byte first widens it with sign extension, so the 0x0F mask is needed to keep
		// only the high nibble; e.g. (byte) 0xAB gives 'A' then 'B'.
		tmp[0] = Digit[(b >>> 4) & 0X0F];
		tmp[1] = Digit[b & 0X0F];

		return new String(tmp);

	}

	/**
	 * 获取实例
	 * 
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools getInstance()
			throws BaseException {
		// 默认密钥、iv
		if (instance == null) {
			// Built on the first call with the default key and IV, then the same object is
			// returned on every later call.
			instance = new CryptoTools();
		}
		return instance;
	}

	/**
	 * 获取实例
	 * 
	 * @param path
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createInstanceByF(String path)
			throws BaseException {
		// The 16-byte MD5 digest of the file's content is split: bytes 0 to 7 become the DES key
		// and bytes 8 to 15 the IV.
		byte[] DESkey = SecurityUtils.getFileMD5Bytes(new File(path));
		return new CryptoTools(ArrayUtils.subarray(DESkey, 0, 8), ArrayUtils
				.subarray(DESkey, 8, 16));
	}

	/**
	 * 获取实例
	 * 
	 * @param path
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createInstanceByResource(String path)
			throws BaseException {
		// The resource is looked up through the current thread's context class loader, and its
		// content goes through the same MD5 split.
		InputStream is = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(path);
		byte[] DESkey = SecurityUtils.getFileMD5Bytes(is);
		return new CryptoTools(ArrayUtils.subarray(DESkey, 0, 8), ArrayUtils
				.subarray(DESkey, 8, 16));
	}

	/**
	 * 获取实例
	 * 
	 * @param datas
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createInstanceByBytes(byte[] datas)
			throws BaseException {
		byte[] DESkey = SecurityUtils.getMD5Bytes(datas);
		return new CryptoTools(ArrayUtils.subarray(DESkey, 0, 8), ArrayUtils
				.subarray(DESkey, 8, 16));
	}

	/**
	 * 获取实例（兼容老版本）
	 * 
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createOldInstance() throws BaseException {
		// Uses the default key with the fixed 8-character IV text "DES_IV_8".
		return new CryptoTools(DESKEY_DEFAULT, "DES_IV_8");
	}

	/**
	 * 获取实例
	 * 
	 * @param dafKey
	 * @return
	 * @throws BaseException
	 */
	public static CryptoTools createInstance(String dafKey)
			throws BaseException {
		// The same key text always gives the same MD5 digest, so text encoded by one instance
		// decodes with any other instance built from that text.
		byte[] DESkey = SecurityUtils.getMD5Bytes(dafKey);
		return new CryptoTools(ArrayUtils.subarray(DESkey, 0, 8), ArrayUtils
				.subarray(DESkey, 8, 16));
	}

	public CryptoTools() throws BaseException {
		// 默认密钥、iv
		this(DESKEY_DEFAULT, "");
	}

	public CryptoTools(File file) throws BaseException
	{
		// For file and URL keys the object read must be a SecretKey or the cast throws; DESkey and
		// DESIV stay empty and iv stays null, which ECB never uses.
		isFileKey = true;
		this.key = (SecretKey)readObject2File(file);
	}

	public CryptoTools(URL url) throws BaseException
	{
		isFileKey = true;
		this.key = (SecretKey)readObjectFromUrl(url);
	}

	public CryptoTools(byte[] DESKey, byte[] DESIV) throws BaseException {
		// 设置密钥
		if (DESKey == null || DESKey.length < 8) {
			// A key shorter than 8 bytes is replaced by the default key bytes; DESKeySpec uses
			// only the first 8 bytes of a longer key.
			this.DESkey = DESKEY_DEFAULT.getBytes();
		} else {
			this.DESkey = DESKey;
		}

		// 设置iv
		if (DESIV == null || DESIV.length < 8) {
			// An IV shorter than 8 bytes is replaced by the default; a longer one is cut to its
			// first 8 bytes, the DES block size that CBC needs.
			this.DESIV = DESIV_DEFAULT.getBytes();
		} else {
			this.DESIV = DESIV;
			if (this.DESIV.length > 8)
				this.DESIV = (byte[]) ArrayUtils.subarray(this.DESIV, 0, 8);
		}

		try {
			DESKeySpec dks = new DESKeySpec(this.DESkey);
			this.iv = new IvParameterSpec(this.DESIV);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			this.key = keyFactory.generateSecret(dks);
		} catch (Exception e) {
			// Any failure here, e.g. a key the DES factory rejects, is rethrown as BaseException.
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}

	}

	/**
	 * @param desKey 密钥
	 * @param desIv iv
	 * @throws BaseException
	 */
	public CryptoTools(String desKey, String desIv) throws BaseException {
		// A null string maps to a null array, so the byte-array constructor applies the default;
		// text is turned into bytes with the platform default charset.
		this(
				desKey == null ? null : desKey.getBytes(),
				desIv == null ? null : desIv.getBytes());
	}

	/**
	 * 加密字符串
	 * 
	 * @param clearText
	 * @return
	 * @throws BaseException
	 */
	public String encode(String clearText) throws BaseException {
		try {
			if (isFileKey) {
				Cipher enCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				enCipher.init(Cipher.ENCRYPT_MODE, this.key);
				// ECB mode: the UTF-8 bytes are encrypted and the ciphertext is returned as hex,
				// which decode(String) reads back with HEX2bytes.
				return bytes2HEX(enCipher.doFinal(clearText.getBytes("UTF-8")));
			} else {
				Cipher enCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				enCipher.init(Cipher.ENCRYPT_MODE, this.key, this.iv);
				// CBC mode: the ciphertext is returned as Base64 text, which decode(String) on an
				// instance with the same key and IV reads back.
				return new String(android.util.Base64.encode(enCipher.doFinal(clearText
						.getBytes("UTF-8")), android.util.Base64.DEFAULT)).replaceAll("", "").replaceAll("", "");
			}

		} catch (Exception e) {

			throw BaseException.parseBaseException(e, CryptoTools.class);
		}
	}

	/**
	 * 加密字节数组
	 * 
	 * @param t
	 * @return
	 * @throws BaseException
	 */
	public byte[] encode(byte[] t) throws BaseException {
		// Works on raw bytes with the same mode choice; PKCS5 padding rounds the output up to the
		// next multiple of 8, e.g. 10 bytes give 16 and 16 bytes give 24.
		try {
			if (isFileKey) {
				Cipher enCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				enCipher.init(Cipher.ENCRYPT_MODE, this.key);
				return enCipher.doFinal(t);
			} else {
				Cipher enCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				enCipher.init(Cipher.ENCRYPT_MODE, this.key, this.iv);
				return enCipher.doFinal(t);
			}
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}
	}

	/**
	 * 解密字节数组
	 * 
	 * @param t
	 * @return
	 * @throws BaseException
	 */
	public byte[] decode(byte[] t) throws BaseException {
		// Input must come from encode(byte[]) with the same key, IV and mode; a wrong key or a bad
		// length fails in doFinal and is rethrown as BaseException.
		try {
			if (isFileKey) {
				Cipher deCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				deCipher.init(Cipher.DECRYPT_MODE, this.key);
				return deCipher.doFinal(t);
			} else {
				Cipher deCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				deCipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);
				return deCipher.doFinal(t);
			}

		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}

	}

	/**
	 * 解密字符串
	 * 
	 * @param encryptText
	 * @return
	 * @throws BaseException
	 */
	public String decode(String encryptText) throws BaseException {

		try {

			if (isFileKey) {
				Cipher deCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				deCipher.init(Cipher.DECRYPT_MODE, this.key);
				// The expected text form follows the mode: hex for file-key instances and Base64
				// for the others, matching what encode(String) produced.
				byte[] b = HEX2bytes(encryptText);
				return new String(deCipher.doFinal(b), "UTF-8");
			} else {
				Cipher deCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				deCipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);
				byte[] b = deCipher.doFinal(android.util.Base64.decode(encryptText.getBytes(), android.util.Base64.DEFAULT));
				return new String(b, "UTF-8");
			}

		} catch (Exception e) {
			throw BaseException.parseBaseException(e, CryptoTools.class);
		}
	}

	public static void main(String[] args) throws BaseException {
		System.out.println(CryptoTools.getInstance().encode(""));
		System.out.println(CryptoTools.getInstance().encode(""));
		System.out.println(CryptoTools.createOldInstance()
				.decode(""));

		System.out.println(1);
		// Round-trips "test" through the cached default instance and prints the ciphertext and the
		// decoded text.
		CryptoTools ct = CryptoTools.getInstance();
		String i = ct.encode("test");
		System.out.println(i);
		System.out.println(ct.decode(i));
		System.out.println(CryptoTools.createOldInstance()
				.decode(""));
	}

	public static void test5(String[] args) throws BaseException {
		// Compares the MD5 digests of two files byte by byte, prints an empty line for each byte
		// that differs, then prints the digest length.
		byte[] b2 = SecurityUtils.getMD5Bytes(FileUtil.readFile("c:/temp/Worker.class"));
		byte[] b3 = SecurityUtils.getMD5Bytes(FileUtil.readFile("c:/temp/Worker1.class"));

		for (int i = 0; i < b3.length; i++) {
			if (b2[i] != b3[i])
				System.out.println("");
		}

		System.out.println(b2.length);
	}

	public static void test6(String[] args) throws BaseException {
		// Prints the length of one file's MD5 digest, 16 bytes for MD5.
		byte[] b2 = SecurityUtils.getMD5Bytes(FileUtil.readFile("D:/work/braranex-all/braranex-framework/src/script/key.dll"));
		System.out.println(b2.length);
	}

	public static void test4(String[] args) throws BaseException {
		// Encrypts with a key taken from a resource's MD5 and decrypts with one taken from a
		// file's MD5; the two keys match only when both contents are the same.
		CryptoTools tool = createInstanceByResource("script/key.dll");
		CryptoTools tool2 = createInstanceByBytes(FileUtil.readFile("D:/work/braranex-all/braranex-framework/src/script/key.dll"));

		String i = tool.encode("dbc:mysql://172.16.1.89:5188/asdb?autoReconnect=true&amp;useUnicode=true&amp;characterEnco");

		System.out
				.println(tool.encode("dbc:mysql://172.16.1.89:5188/asdb?autoReconnect=true&amp;useUnicode=true&amp;characterEnco"));
		System.out.println(tool2.decode(i));
	}

	public static void test2(String[] args) {
		try {
			// Prints the encodings of several sample strings made with the cached default
			// instance.
			CryptoTools tools = CryptoTools.getInstance();

			System.out.println(tools
					.decode(""));

			System.out.println(tools
					.encode("jdbc:mysql://172.16.1.89:5188/asdb?autoReconnect=true&amp;useUnicode=true&amp;characterEncoding=utf-8&amp;zeroDateTimeBehavior=convertToNull"));

			System.out.println(tools.encode("jdbc:sqlserver://172.16.1.237:1433; DatabaseName=EDoc2V4"));
			System.out.println(tools.encode(""));
			System.out.println(tools.encode("edoc2"));

			System.out.println(tools
					.encode("jdbc:sqlserver://172.16.1.14:1433; DatabaseName=myehrlx"));
			System.out.println(tools.encode(""));
			System.out.println(tools.encode("<PASSWORD>"));

			System.out.println(tools.encode("123456789"));
			System.out.println(tools.encode("111"));
			System.out.println(tools.encode("1"));
			System.out.println(tools.encode("9999"));

			long[] ls = new long[1];
			ArrayUtils.add(ls, 100L);
			ArrayUtils.add(ls, 110L);
			ArrayUtils.add(ls, 120L);
			ArrayUtils.add(ls, 130L);
			ArrayUtils.add(ls, 140L);
			ArrayUtils.add(ls, 150L);
			System.out.println(ls.length);

			testFile();
		} catch (BaseException e) {
			e.printStackTrace();
		}

	}

	public static void testFile() {
		try {
			// Loads a serialized key from a file, so this instance uses ECB and hex strings.
			CryptoTools tools = new CryptoTools(new File("D:\\work\\ips\\11_source\\ips\\src\\key.dat"));

			System.out
					.println("");

			String es = tools.encode("");
			System.out.println(es);
			System.out.println(tools
					.decode(""));
			System.out.println(tools
					.decode(""));
			System.out.println(tools
					.decode(""));
		} catch (BaseException e) {
			e.printStackTrace();
		}
	}

}
