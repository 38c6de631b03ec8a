/*
 * Immutable pair of a receiver tid and the transfer message for it; both are stored as given, null
 * included, and never checked here.
 */
package cn.com.braranex.base.netty;

/**
 * A message for the client whose tid is receiver.
 */
public class BaseCommand {
	private final String receiver;
	private final BaseTransferInfo<?> cmd;

	public BaseCommand(String receiver, BaseTransferInfo<?> cmd) {
		this.receiver = receiver;
		this.cmd = cmd;
	}

	public String getReceiver() {
		return receiver;
	}

	public BaseTransferInfo<?> getCmd() {
		return cmd;
	}
}
