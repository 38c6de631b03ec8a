/*
 * Converts between byte arrays and Base64 text through android.util.Base64 with flags 0 (DEFAULT);
 * main round-trips a sample string and prints both results.
 */
package cn.com.braranex.base.security;

public class Base64 {

	/**
	 * BASE64解密
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] decryptBASE64(String key) throws Exception {
		// key.getBytes uses the platform default charset.
		return android.util.Base64.decode(key.getBytes(), 0);
	}

	/**
	 * BASE64加密
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static String encryptBASE64(byte[] key) throws Exception {
		// DEFAULT output is broken into lines, so the newlines are removed to give one line of
		// text.
		return new String(android.util.Base64.encode(key, 0)).replace("\n",
				"");
	}

	public static void main(String[] args) throws Exception {
		String inputStr = "/shopping/confirm.action?id=1&name=demo_user";
		byte[] inputData = inputStr.getBytes();
		String code = Base64.encryptBASE64(inputData);

		System.out.println(code);

		byte[] output = Base64.decryptBASE64(code);

		String outputStr = new String(output);

		System.out.println(outputStr);
	}
}
