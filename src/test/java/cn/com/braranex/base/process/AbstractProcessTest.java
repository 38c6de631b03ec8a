/*
 * Tests the AbstractProcess thread loop through CountingProcess, whose doProcess counts runs and
 * throws a fixed failure, set up with a wait time of 0. They cover quit and restart, repeated
 * failures with and without autoQuit, and that BusinessLogicException failures are not counted as
 * errors.
 */
package cn.com.braranex.base.process;

import static org.junit.Assert.*;

import cn.com.braranex.base.exception.BaseException;
import cn.com.braranex.base.exception.BusinessLogicException;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractProcessTest {

	/** Counts its runs and throws what it is given, if anything. */
	static class CountingProcess extends AbstractProcess {
		final AtomicInteger runs = new AtomicInteger();
		final Exception failure;

		CountingProcess(Exception failure) {
			this.failure = failure;
			setWaitTime(0);
		}

		@Override
		public void doProcess() throws BaseException {
			runs.incrementAndGet();
			// BaseException failures are thrown as they are; any other failure is cast to
			// RuntimeException, so the tests pass only unchecked ones.
			if (failure instanceof BaseException) {
				throw (BaseException) failure;
			} else if (failure != null) {
				throw (RuntimeException) failure;
			}
		}
	}

	@After
	public void restoreDetail() {
		// isLogErrorDetail is static and shared, and a test that piles up failures may turn it
		// off, so it is reset after each test.
		BaseException.isLogErrorDetail = true;
	}

	private static void waitForRuns(CountingProcess p, int runs) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (p.runs.get() < runs) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	@Test
	public void runsAgainUntilQuit() throws Exception {
		CountingProcess p = new CountingProcess(null);
		p.start();
		waitForRuns(p, 5);
		p.quit();
		p.join(5000);
		assertFalse(p.isAlive());
		assertTrue(p.isStop());

		// A thread runs once: restart throws, and the process still reads as stopped.
		try {
			p.restart();
			fail("restarted");
		} catch (IllegalThreadStateException e) {
			assertTrue(p.isStop());
		}
	}

	@Test
	public void tooManyFailuresStopTheThreadWhenAutoQuit() throws Exception {
		CountingProcess p = new CountingProcess(new IllegalStateException("broken"));
		p.start();
		// With autoQuit at its default, repeated failures must end the thread on their own, after
		// more than ten runs, with detail logging left on.
		p.join(10000);
		assertFalse(p.isAlive());
		assertTrue(p.isStop());
		assertTrue(p.runs.get() > 10);
		assertTrue(BaseException.isLogErrorDetail);
	}

	@Test
	public void tooManyFailuresOnlyStopDetailWithoutAutoQuit() throws Exception {
		CountingProcess p = new CountingProcess(new IllegalStateException("broken"));
		// With autoQuit off, the same failures keep the thread alive and instead switch off
		// BaseException.isLogErrorDetail for every caller.
		p.setAutoQuit(false);
		p.start();
		waitForRuns(p, 30);
		assertTrue(p.isAlive());
		assertFalse(BaseException.isLogErrorDetail);
		p.quit();
		p.join(5000);
	}

	@Test
	public void businessLogicErrorsAreNotCounted() throws Exception {
		CountingProcess p = new CountingProcess(new BusinessLogicException("bad input"));
		p.start();
		waitForRuns(p, 30);
		assertTrue(p.isAlive());
		// Thirty BusinessLogicException runs must leave the thread alive with getErrorTimes still
		// 0.
		assertEquals(0, p.getErrorTimes());
		p.quit();
		p.join(5000);
	}
}
