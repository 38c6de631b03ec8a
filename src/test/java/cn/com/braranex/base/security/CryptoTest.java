/*
 * Tests the library's crypto helpers: text and bytes encrypted with one key string must decode
 * through CryptoTools or CryptoUtils under the same key and fail under another. Instances built
 * from bytes, a file and a class path resource holding the same data must agree, and a serialized
 * DES key file must give upper-case hex. It also checks Base64 round trips and how
 * AbstractCryptoFile.getNewFileNm picks an output path.
 */
package cn.com.braranex.base.security;

import static org.junit.Assert.*;

import cn.com.braranex.base.exception.BaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.KeyGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Mixes Chinese, spaces, letters and digits so multi-byte UTF-8 text is covered.
	 */
	private static final String TEXT = "口令 password 123";

	@Test
	public void keyedInstancesRoundTripAndOtherKeysFail() throws Exception {
		CryptoTools tools = CryptoTools.createInstance("key one");
		String encoded = tools.encode(TEXT);
		assertNotEquals(TEXT, encoded);
		// CryptoUtils under the same key string must decode what CryptoTools encoded, and the byte
		// overloads must round-trip the other way.
		assertEquals(TEXT, CryptoUtils.createInstance("key one").decode(encoded));

		byte[] bytes = TEXT.getBytes(StandardCharsets.UTF_8);
		assertArrayEquals(bytes, tools.decode(CryptoUtils.createInstance("key one").encode(bytes)));

		try {
			// Another key must fail with BaseException rather than return wrong text.
			CryptoTools.createInstance("key two").decode(encoded);
			fail("another key decoded the text");
		} catch (BaseException expected) {
		}
	}

	@Test
	public void instancesFromBytesFileAndResourceAgree() throws Exception {
		byte[] data;
		// sys.properties serves only as sample key bytes; the same bytes go into a temp file so
		// all three builders get identical input.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("sys.properties")) {
			data = in.readAllBytes();
		}
		File file = tmp.newFile("key.dat");
		Files.write(file.toPath(), data);

		String encoded = CryptoTools.createInstanceByBytes(data).encode(TEXT);
		assertEquals(TEXT, CryptoTools.createInstanceByF(file.getPath()).decode(encoded));
		assertEquals(TEXT, CryptoTools.createInstanceByResource("sys.properties").decode(encoded));
	}

	@Test
	public void fileKeyEncodesToHexAndBack() throws Exception {
		File keyFile = tmp.newFile("des.key");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(keyFile))) {
			// Writes a Java-serialized DES key, the form new CryptoTools(File) is expected to
			// read.
			out.writeObject(KeyGenerator.getInstance("DES").generateKey());
		}
		CryptoTools tools = new CryptoTools(keyFile);
		String hex = tools.encode(TEXT);
		// Output must be pairs of upper-case hex digits.
		assertTrue(hex.matches("([0-9A-F]{2})+"));
		assertEquals(TEXT, tools.decode(hex));
	}

	@Test(expected = BaseException.class)
	public void defaultInstanceHasNoKey() throws Exception {
		// Without a configured key, getInstance is expected to throw BaseException.
		CryptoTools.getInstance();
	}

	@Test
	public void base64RoundTrips() throws Exception {
		byte[] data = "/shopping/confirm.action?id=1&name=测试".getBytes(StandardCharsets.UTF_8);
		String code = Base64.encryptBASE64(data);
		// Whitespace is allowed next to the Base64 alphabet and padding, so line breaks in the
		// output are accepted.
		assertTrue(code.matches("[A-Za-z0-9+/=\\s]+"));
		assertArrayEquals(data, Base64.decryptBASE64(code));
	}

	/**
	 * Minimal subclass whose encode and decode do nothing, so getNewFileNm can be tested on its
	 * own.
	 */
	static class PlainCryptoFile extends AbstractCryptoFile {
		@Override
		public boolean encode(String srcFile, String descFile) {
			return false;
		}

		@Override
		public boolean decode(String srcFile, String descFile) {
			return false;
		}
	}

	@Test
	public void newFileNameFollowsTheDestination() throws Exception {
		PlainCryptoFile cf = new PlainCryptoFile();
		String src = new File(tmp.getRoot(), "a.txt").getPath();
		File folder = tmp.newFolder("out");
		String dest = new File(tmp.getRoot(), "b.txt").getPath();

		// An empty destination keeps the source path, an existing folder gets the source's name
		// inside it, and any other path, here a file not yet made, is used as given.
		assertEquals(src, cf.getNewFileNm(src, ""));
		assertEquals(new File(folder, "a.txt").getPath(), cf.getNewFileNm(src, folder.getPath()));
		assertEquals(dest, cf.getNewFileNm(src, dest));
	}

}
