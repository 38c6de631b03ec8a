/*
 * Checks that getJarHiAuth returns null, and does not throw, when the file at the static
 * ysProductInfoPath is missing or holds eight arbitrary bytes.
 */
package cn.com.braranex.base.vo;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JarAuthSaverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * This is captured when the test instance is built, before a test redirects the static path,
	 * so that restorePath can put the usual location back for later tests.
	 */
	private final String path = JarAuthSaver.ysProductInfoPath;

	@After
	public void restorePath() {
		JarAuthSaver.ysProductInfoPath = path;
	}

	@Test
	public void missingOrUndecryptableFileGivesNull() throws Exception {
		File file = new File(tmp.getRoot(), "ysproduct.dat");
		JarAuthSaver.ysProductInfoPath = file.getAbsolutePath();
		assertNull(new JarAuthSaver().getJarHiAuth());

		Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
		assertNull(new JarAuthSaver().getJarHiAuth());
	}
}
