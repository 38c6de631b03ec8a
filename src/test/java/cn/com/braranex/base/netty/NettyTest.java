/*
 * Integration tests that run a real BaseServer and BaseClient over loopback, each blocking start
 * on its own daemon thread, with channels built by GeneralSocketChannelInitializer for app "test".
 * Handlers are made by NettyFactory from netty-test.properties and push what they see onto the
 * static queue received, which the test thread polls. Each test starts the server before the
 * client, and tearDown stops them in reverse. The last test checks NettyFactory's fallbacks and
 * caching directly.
 */
package cn.com.braranex.base.netty;

import static org.junit.Assert.*;

import cn.com.braranex.base.netty.config.NettyFactory;
import cn.com.braranex.base.netty.online.ClientInfoVo;
import cn.com.braranex.base.netty.online.OnlineInfo;
import cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer;

import io.netty.channel.ChannelHandlerContext;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NettyTest {
	static final String APP = "test";
	/**
	 * Static because handlers are built by reflection and can't be handed a reference; cleared
	 * before each test.
	 */
	static final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
	/**
	 * A zero count lets a "slow" body pass without waiting; volatile because the test thread swaps
	 * in a new latch that handler threads then read.
	 */
	static volatile CountDownLatch release = new CountDownLatch(0);

	/** What a handler saw: the message and the appNm and machine that GeneralHandler set. */
	static class Received {
		final BaseTransferInfo<String> msg;
		final String appNm;
		/**
		 * The tid of the machine info the handler held, i.e. of the receiving side: "srv" on the
		 * server, "cli" on the client.
		 */
		final String tid;

		Received(BaseTransferInfo<String> msg, String appNm, String tid) {
			this.msg = msg;
			this.appNm = appNm;
			this.tid = tid;
		}
	}

	/** Records each message; a body "tid:X" registers the sending client as X. */
	public static class RecordingHandler extends AbstractHandler<String> {
		@Override
		public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<String> msg) {
			String body = msg.getSingleItem();
			if (body.startsWith("tid:")) {
				// Registering on the server side is what lets a later push reach this channel;
				// "tid:cli-1" registers "cli-1".
				OnlineInfo.getInstance().addClient(new ClientInfoVo(body.substring(4), ctx.channel()));
			}
			// Recorded before any wait, so the test sees a slow message while its handler is still
			// blocked.
			received.add(new Received(msg, getAppNm(), getMachineInfo().getTid()));
			try {
				if (body.equals("slow")) {
					// Bounded, so a latch never counted down releases the handler after 20
					// seconds.
					release.await(20, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the thread's owner can still see it.
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The same, but quick and free of the context, so it runs inline on the event loop. */
	public static class QuickHandler extends RecordingHandler {
		@Override
		public boolean quickProcess() {
			return true;
		}

		@Override
		public boolean dependContext() {
			return false;
		}
	}

	private BaseServer server;
	private BaseClient client;
	private final AtomicBoolean serverResult = new AtomicBoolean();
	private Thread serverThread;

	/**
	 * Port 0 makes the OS pick a free port; the socket closes on return so the server can bind it.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Polls every 20 ms and fails the test once 10 seconds pass without the condition holding.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static Thread run(Runnable r) {
		Thread t = new Thread(r);
		// Daemon threads, so a start call that never returns can't keep the JVM alive after the
		// tests.
		t.setDaemon(true);
		t.start();
		return t;
	}

	private void startServer(int port) throws Exception {
		BaseMachineInfo machine = new BaseMachineInfo("srv");
		server = new BaseServer(port, machine);
		// Server and client use the same app name, so both sides resolve commands through the same
		// properties.
		server.setChaneInit(new GeneralSocketChannelInitializer(APP, machine, null));
		// start blocks while the server runs; its boolean result is kept for tests that check it
		// after it returns.
		serverThread = run(() -> serverResult.set(server.start()));
		waitFor(server::isStarted);
	}

	private Thread startClient() throws Exception {
		BaseMachineInfo machine = new BaseMachineInfo("cli");
		// Connects to server.getPort(), which can differ from the port asked for when that one is
		// busy.
		client = new BaseClient("127.0.0.1", server.getPort(), machine);
		client.setChaneInit(new GeneralSocketChannelInitializer(APP, machine, null));
		// The thread is returned so a test can wait for start to end.
		Thread t = run(client::start);
		waitFor(client::isStarted);
		return t;
	}

	@Before
	public void setUp() {
		received.clear();
	}

	@After
	public void tearDown() throws Exception {
		// Client first, then server, then waiting for the server thread, so the next test starts
		// with nothing left running.
		if (client != null) {
			client.stop();
		}
		if (server != null) {
			server.stop();
			serverThread.join(10000);
		}
	}

	/**
	 * Waits up to 10 seconds for the next recorded message and fails if none comes.
	 */
	private static Received next() throws InterruptedException {
		Received r = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("no message arrived", r);
		return r;
	}

	@Test
	public void clientConnectsAndServerStopEndsStart() throws Exception {
		startServer(freePort());
		startClient();
		// The remote address is expected as host:port of the server.
		assertEquals("127.0.0.1:" + server.getPort(), client.getRemoteAdd());
		assertTrue(client.getChannel().isActive());

		// Stopping the server must make its blocking start return true.
		server.stop();
		serverThread.join(10000);
		assertFalse(serverThread.isAlive());
		assertTrue(serverResult.get());
	}

	@Test
	public void serverStartsAgainAfterItsChannelCloses() throws Exception {
		startServer(freePort());
		// Closes server.f's channel without stop; start must return and the same BaseServer must
		// then start again and accept a client.
		server.f.channel().close().sync();
		serverThread.join(10000);
		serverThread = run(() -> serverResult.set(server.start()));
		waitFor(server::isStarted);
		startClient();
	}

	@Test
	public void badPortEndsStartWithFalse() throws Exception {
		// 70000 lies above the highest TCP port, 65535, so start must fail; the result is preset
		// true so a false proves start returned it.
		server = new BaseServer(70000, new BaseMachineInfo("srv"));
		serverResult.set(true);
		serverThread = run(() -> serverResult.set(server.start()));
		serverThread.join(10000);
		assertFalse(serverThread.isAlive());
		assertFalse(serverResult.get());
	}

	@Test
	public void busyPortMovesToTheNext() throws Exception {
		// Holds a port open so the server must bind another, expected to be higher.
		try (ServerSocket busy = new ServerSocket(freePort())) {
			startServer(busy.getLocalPort());
			assertTrue(server.getPort() > busy.getLocalPort());
			startClient();
		}
	}

	@Test
	public void messageReachesItsHandlerIntact() throws Exception {
		startServer(freePort());
		startClient();
		// Non-ASCII text checks that the body survives encoding and decoding byte for byte.
		BaseTransferInfo<String> msg = new BaseTransferInfo<>((byte) 1, "hello 世界");
		msg.setId(42L);
		msg.setTsCmdId(7);
		assertTrue(client.executeCmd(msg));

		Received r = next();
		assertEquals(1, r.msg.getCmd());
		assertEquals(42L, r.msg.getId());
		assertEquals(7, r.msg.getTsCmdId());
		assertEquals("hello 世界", r.msg.getSingleItem());
		assertEquals(APP, r.appNm);
		assertEquals("srv", r.tid);

		// A command without an entry ends in EmptyHandler; the next message still arrives whole.
		assertTrue(client.executeCmd(new BaseTransferInfo<>((byte) 99, "ignored")));
		assertTrue(client.executeCmd(new BaseTransferInfo<>((byte) 1, "next")));
		r = next();
		assertEquals("next", r.msg.getSingleItem());
		// A message whose id and tsCmdId were never set is expected to arrive with -1 for both.
		assertEquals(-1L, r.msg.getId());
		assertEquals(-1, r.msg.getTsCmdId());
	}

	@Test
	public void slowHandlerLeavesTheEventLoopFree() throws Exception {
		startServer(freePort());
		startClient();
		// A latch of one makes the "slow" handler block until the finally block counts it down.
		release = new CountDownLatch(1);
		try {
			assertTrue(client.executeCmd(new BaseTransferInfo<>((byte) 1, "slow")));
			assertEquals("slow", next().msg.getSingleItem());
			// Command 3 must be handled while command 1's handler is still blocked, showing the
			// slow handler did not hold the event loop.
			assertTrue(client.executeCmd(new BaseTransferInfo<>((byte) 3, "quick")));
			assertEquals("quick", next().msg.getSingleItem());
		} finally {
			// Counting down in finally frees the blocked handler even when an assertion fails, so
			// teardown doesn't wait 20 seconds.
			release.countDown();
		}
	}

	@Test
	public void serverPushesToAClientByTid() throws Exception {
		startServer(freePort());
		startClient();
		client.executeCmd(new BaseTransferInfo<>((byte) 1, "tid:cli-1"));
		// Waiting for the record ensures OnlineInfo holds cli-1 before the push.
		next();

		assertTrue(server.excuteCmd(new BaseCommand("cli-1", new BaseTransferInfo<>((byte) 1, "pushed"))));
		Received r = next();
		// The pushed message is handled on the client, whose machine tid is "cli".
		assertEquals("pushed", r.msg.getSingleItem());
		assertEquals("cli", r.tid);

		// An unknown receiver and a null command must both give false rather than throw.
		assertFalse(server.excuteCmd(new BaseCommand("nobody", new BaseTransferInfo<>((byte) 1, "x"))));
		assertFalse(server.excuteCmd((BaseCommand) null));
	}

	@Test
	public void keepAliveClientConnectsAgainAfterItsConnectionEnds() throws Exception {
		startServer(freePort());
		Thread first = startClient();
		// Stopping must end the first start thread and clear isStarted; the same BaseClient must
		// then connect again.
		client.stop();
		first.join(10000);
		assertFalse(client.isStarted());

		run(client::start);
		waitFor(client::isStarted);
	}

	@Test
	public void factoryFallsBackAndKeepsOneHandler() {
		// Command 99 has no entry and "no-such-app" has no resource at all; both give Empty
		// instances.
		assertTrue(NettyFactory.getHandler(APP, (byte) 99) instanceof EmptyHandler);
		assertTrue(NettyFactory.getEncoder(APP, (byte) 99) instanceof EmptyEncoder);
		assertTrue(NettyFactory.getDecoder("no-such-app", (byte) 1) instanceof EmptyDecoder);
		// A class that can't be made gives the Empty one.
		assertTrue(NettyFactory.getHandler(APP, (byte) 2) instanceof EmptyHandler);

		// Handlers come from the cache, while decoders are built anew on each call.
		assertSame(NettyFactory.getHandler(APP, (byte) 1), NettyFactory.getHandler(APP, (byte) 1));
		assertNotSame(NettyFactory.getDecoder(APP, (byte) 1), NettyFactory.getDecoder(APP, (byte) 1));
	}
}
