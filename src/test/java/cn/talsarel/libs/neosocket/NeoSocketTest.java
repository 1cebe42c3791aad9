/*
 * Drives a real server and client over loopback and checks the order of events each side reports.
 * Callbacks run on the library's threads and push status types and received lines into two queues.
 * expect takes those events in order, with a timeout. roundTrip walks a full session from start to
 * close. errorPaths checks that a taken port and a port with no listener each end in the failure
 * status.
 */
package cn.talsarel.libs.neosocket;

import static org.junit.Assert.assertEquals;

import cn.talsarel.libs.neosocket.bean.MsgEngine;
import cn.talsarel.libs.neosocket.callback.NeoSocketClientCallback;
import cn.talsarel.libs.neosocket.callback.NeoSocketServerCallback;
import cn.talsarel.libs.neosocket.callback.StatusType;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class NeoSocketTest {
	private final BlockingQueue<Object> serverEvents = new LinkedBlockingQueue<Object>();
	private final BlockingQueue<Object> clientEvents = new LinkedBlockingQueue<Object>();

	/**
	 * Binding port 0 lets the system pick a free port; the socket is closed on return so the
	 * server or client can use that number.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void expect(BlockingQueue<Object> events, Object... expected) throws Exception {
		for (Object e : expected) {
			// poll returns null after five seconds with nothing queued, so a missing event fails
			// the assertion instead of hanging the test.
			assertEquals(e, events.poll(5, TimeUnit.SECONDS));
		}
	}

	private NeoSocketServer server(int port) {
		return new NeoSocketServer(port, new NeoSocketServerCallback() {
			private MsgEngine connected;

			@Override
			public void onServerStatusChanged(MsgEngine socketCmd) {
				if (socketCmd.getType() == StatusType.TYPE_CONNECTED) {
					connected = socketCmd;
				}
				serverEvents.add(socketCmd.getType());
			}

			@Override
			public void onServerMsgReceived(String str) {
				connected.getConnection().callback("you said " + str);
			}
		});
	}

	private NeoSocketClient client(int port) {
		final NeoSocketClient[] client = new NeoSocketClient[1];
		client[0] = new NeoSocketClient("127.0.0.1", port, new NeoSocketClientCallback() {
			@Override
			public void onClientStatusChange() {
				clientEvents.add(client[0].getStatus());
			}

			@Override
			public void onClientMessageReceived(String str) {
				clientEvents.add(str);
			}
		});
		return client[0];
	}

	@Test
	public void roundTrip() throws Exception {
		int port = freePort();
		NeoSocketServer server = server(port);
		server.start();
		expect(serverEvents, StatusType.TYPE_SERVER_STARTING, StatusType.TYPE_SERVER_STARTED);
		NeoSocketClient client = client(port);
		client.start();
		expect(clientEvents, StatusType.TYPE_CONNECTING, StatusType.TYPE_CONNECTED);
		expect(serverEvents, StatusType.TYPE_CONNECTED);
		client.send("hello");
		client.send("");
		// Both replies come back in send order, and the empty message is echoed as "you said "
		// with nothing after it.
		expect(clientEvents, "you said hello", "you said ");
		client.disconnect();
		expect(serverEvents, StatusType.TYPE_DISCONNECT);
		expect(clientEvents, StatusType.TYPE_DISCONNECT);
		server.close();
		expect(serverEvents, StatusType.TYPE_SERVER_STOP);
	}

	@Test
	public void errorPaths() throws Exception {
		try (ServerSocket taken = new ServerSocket(0)) {
			// The port stays bound by taken, so the server's bind fails and it reports ERROR
			// instead of STARTED.
			server(taken.getLocalPort()).start();
			expect(serverEvents, StatusType.TYPE_SERVER_STARTING, StatusType.TYPE_SERVER_ERROR);
		}
		client(freePort()).start();
		expect(clientEvents, StatusType.TYPE_CONNECTING, StatusType.TYPE_DISCONNECT);
	}
}
