/*
 * Runs a server and a client of the library in one process and passes text through a custom
 * length-prefixed codec. The client first sends HELLO with its tid so the server registers its
 * channel, then one ECHO per word. The server answers each ECHO with ECHOED in upper case. Once
 * every echo is printed, the server pushes one message to the client by tid. A static latch shared
 * with the handlers counts the prints.
 */
package cn.com.braranex.example;

import static org.junit.Assert.assertTrue;

import cn.com.braranex.base.netty.AbstractDecoder;
import cn.com.braranex.base.netty.AbstractEncoder;
import cn.com.braranex.base.netty.AbstractHandler;
import cn.com.braranex.base.netty.BaseClient;
import cn.com.braranex.base.netty.BaseCommand;
import cn.com.braranex.base.netty.BaseMachineInfo;
import cn.com.braranex.base.netty.BaseServer;
import cn.com.braranex.base.netty.BaseTransferInfo;
import cn.com.braranex.base.netty.online.ClientInfoVo;
import cn.com.braranex.base.netty.online.OnlineInfo;
import cn.com.braranex.base.netty.proc.GeneralSocketChannelInitializer;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: an echo over the library's Netty frame, run by
 * mvn -B test -Dtest=EchoExample [-Dport=8007] [-Decho.text="hello world"]
 */
@RunWith(RobolectricTestRunner.class)
public class EchoExample {
	/**
	 * These are the command codes carried in each frame: the client sends HELLO and ECHO, and the
	 * server sends ECHOED and PUSH.
	 */
	static final byte HELLO = 1, ECHO = 2, ECHOED = 3, PUSH = 4;
	static CountDownLatch printed;

	/** The frame carries no body length: the body is a length-prefixed UTF-8 string. */
	public static class TextEncoder extends AbstractEncoder<String> {
		@Override
		public void encode(ChannelHandlerContext ctx, BaseTransferInfo<String> msg, ByteBuf out) {
			byte[] bytes = msg.getSingleItem().getBytes(StandardCharsets.UTF_8);
			// An int byte count comes before the UTF-8 bytes, so TextDecoder has to read that int
			// first; changing one side without the other breaks every frame.
			out.writeInt(bytes.length).writeBytes(bytes);
		}
	}

	public static class TextDecoder extends AbstractDecoder<String> {
		@Override
		public void decode(ChannelHandlerContext ctx, ByteBuf buf, BaseTransferInfo<String> ti) {
			byte[] bytes = new byte[buf.readInt()];
			buf.readBytes(bytes);
			ti.setSingleItem(new String(bytes, StandardCharsets.UTF_8));
		}
	}

	/** Server side: the client names its tid and is registered under it. */
	public static class HelloHandler extends AbstractHandler<String> {
		@Override
		public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<String> msg) {
			// Registering the channel under the tid the client sent is what lets server.excuteCmd
			// below reach this client by that tid.
			OnlineInfo.getInstance().addClient(new ClientInfoVo(msg.getSingleItem(), ctx.channel()));
		}
	}

	/** Server side: answers each word in upper case on the same channel. */
	public static class EchoHandler extends AbstractHandler<String> {
		@Override
		public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<String> msg) {
			ctx.writeAndFlush(new BaseTransferInfo<>(ECHOED, msg.getSingleItem().toUpperCase()));
		}
	}

	/** Client side: prints what the server sends. */
	public static class PrintHandler extends AbstractHandler<String> {
		@Override
		public void channelRead(ChannelHandlerContext ctx, BaseTransferInfo<String> msg) {
			System.out.println((msg.getCmd() == PUSH ? "push: " : "echo: ") + msg.getSingleItem());
			// Every print, whether echo or push, counts down the latch the test waits on.
			printed.countDown();
		}
	}

	@Test
	public void echo() throws Exception {
		int port = Integer.parseInt(System.getProperty("port", "8007"));
		// Trimming and splitting on whitespace gives two words by default, so the latch expects
		// three prints: two echoes and the push. An empty property still yields one empty word.
		String[] words = System.getProperty("echo.text", "hello world").trim().split("\\s+");
		printed = new CountDownLatch(words.length + 1);

		BaseMachineInfo serverMachine = new BaseMachineInfo("echo-server");
		BaseServer server = new BaseServer(port, serverMachine);
		server.setChaneInit(new GeneralSocketChannelInitializer("echo", serverMachine, null));
		// start runs on its own thread so the test thread can go on; waitFor then polls until
		// isStarted reports true.
		Thread serverThread = new Thread(server::start);
		serverThread.start();
		waitFor(server::isStarted);
		System.out.println("server bound port " + server.getPort());

		BaseMachineInfo clientMachine = new BaseMachineInfo("echo-client");
		BaseClient client = new BaseClient("127.0.0.1", server.getPort(), clientMachine);
		client.setChaneInit(new GeneralSocketChannelInitializer("echo", clientMachine, null));
		Thread clientThread = new Thread(client::start);
		clientThread.start();
		waitFor(client::isStarted);

		client.executeCmd(new BaseTransferInfo<>(HELLO, clientMachine.getTid()));
		for (String word : words) {
			client.executeCmd(new BaseTransferInfo<>(ECHO, word));
		}
		// Waiting until only the push is left makes the push print after all the echoes.
		waitFor(() -> printed.getCount() == 1);
		server.excuteCmd(new BaseCommand(clientMachine.getTid(), new BaseTransferInfo<>(PUSH, "bye from the server")));
		assertTrue(printed.await(10, TimeUnit.SECONDS));

		client.stop();
		server.stop();
		clientThread.join(10000);
		serverThread.join(10000);
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Polls every 20 ms, up to 500 times or about ten seconds, then fails the test if the
		// condition is still false.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
