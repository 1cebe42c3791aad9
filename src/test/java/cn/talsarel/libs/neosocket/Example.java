/*
 * Starts a server and then a client on the same port and waits on a latch for each to settle. It
 * then sends every line typed on standard input and prints what both sides report. The server
 * callback answers each message with "you said " plus the text. At end of input the client
 * disconnects, main waits for the client thread to end, and then it closes the server.
 */
package cn.talsarel.libs.neosocket;

import cn.talsarel.libs.neosocket.bean.Connection;
import cn.talsarel.libs.neosocket.bean.MsgEngine;
import cn.talsarel.libs.neosocket.callback.NeoSocketClientCallback;
import cn.talsarel.libs.neosocket.callback.NeoSocketServerCallback;
import cn.talsarel.libs.neosocket.callback.StatusType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;

/** The calling program's part: a server and a client on the port args[0]; each line typed is sent. */
public class Example {
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch connected = new CountDownLatch(1);
		NeoSocketServer server = new NeoSocketServer(port, new NeoSocketServerCallback() {
			private Connection connection;

			@Override
			public void onServerStatusChanged(MsgEngine socketCmd) {
				Connection c = socketCmd.getConnection();
				System.out.println("server: " + socketCmd.getType() + (c == null ? "" : " " + c.getIp()));
				if (socketCmd.getType() == StatusType.TYPE_CONNECTED) {
					connection = c;
				} else if (socketCmd.getType() != StatusType.TYPE_SERVER_STARTING) {
					started.countDown();
				}
			}

			@Override
			public void onServerMsgReceived(String str) {
				System.out.println("server got: " + str);
				connection.callback("you said " + str);
			}
		});
		server.start();
		started.await();
		// The one-element array lets the callback reach the client it belongs to; it is filled
		// before start, so the callback never finds it empty.
		final NeoSocketClient[] client = new NeoSocketClient[1];
		client[0] = new NeoSocketClient("localhost", port, new NeoSocketClientCallback() {
			@Override
			public void onClientStatusChange() {
				System.out.println("client: " + client[0].getStatus());
				if (client[0].getStatus() != StatusType.TYPE_CONNECTING) {
					connected.countDown();
				}
			}

			@Override
			public void onClientMessageReceived(String str) {
				System.out.println("client got: " + str);
			}
		});
		client[0].start();
		connected.await();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "utf-8"));
		String line;
		while ((line = in.readLine()) != null) {
			client[0].send(line);
		}
		client[0].disconnect();
		client[0].join();
		server.close();
	}
}
