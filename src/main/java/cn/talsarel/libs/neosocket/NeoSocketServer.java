/*
 * Runs a server on its own thread. run binds the port, reports STARTING and then STARTED or ERROR,
 * and gives each accepted socket to a pool task that runs serve. serve reports CONNECTED with the
 * new Connection and decodes each line as an InstantMessage, passing on its text. It stops when
 * the peer leaves or sends a disconnect message, then reports DISCONNECT. close, called from
 * another thread, ends the accept loop.
 */
package cn.talsarel.libs.neosocket;

import cn.talsarel.libs.neosocket.bean.Connection;
import cn.talsarel.libs.neosocket.bean.InstantMessage;
import cn.talsarel.libs.neosocket.bean.MsgEngine;
import cn.talsarel.libs.neosocket.callback.NeoSocketServerCallback;
import cn.talsarel.libs.neosocket.callback.StatusType;
import cn.talsarel.libs.neosocket.thread.Communi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ThreadPoolExecutor;

public class NeoSocketServer extends Thread {
	private int port;
	private NeoSocketServerCallback callback;
	private volatile ServerSocket serverSocket;
	private Gson gson = new Gson();

	public NeoSocketServer(int port, NeoSocketServerCallback callback) {
		this.port = port;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_SERVER_STARTING, null));
		try {
			serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_SERVER_ERROR, null));
			return;
		}
		callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_SERVER_STARTED, null));
		ThreadPoolExecutor threadPool = new Communi().create();
		try {
			while (true) {
				final Socket socket = serverSocket.accept();
				threadPool.execute(new Runnable() {
					@Override
					public void run() {
						serve(socket);
					}
				});
			}
		} catch (IOException e) {
			// close() closed the server socket
		}
		// Closing serverSocket makes accept throw, which is the only way out of the loop. shutdown
		// lets running serve tasks finish, so open client connections stay up after STOP is
		// reported.
		threadPool.shutdown();
		callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_SERVER_STOP, null));
	}

	private void serve(Socket socket) {
		Connection connection = new Connection(socket);
		callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_CONNECTED, connection));
		// Closing the reader closes the socket.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"))) {
			String line;
			while ((line = reader.readLine()) != null && !Communi.isClose(gson, line)) {
				InstantMessage message = null;
				try {
					message = gson.fromJson(line, InstantMessage.class);
				} catch (JsonParseException e) {
					// not JSON: handed on as it came
				}
				// A line that fails to parse, or parses to null as an empty line does, is passed
				// on whole. A JSON object without msg gives null. Example: send("hello") arrives
				// as an InstantMessage and the callback gets "hello".
				callback.onServerMsgReceived(message == null ? line : message.getMsg());
			}
		} catch (IOException e) {
			// the client is gone; reported below
		}
		callback.onServerStatusChanged(new MsgEngine(StatusType.TYPE_DISCONNECT, connection));
	}

	public void close() throws IOException {
		serverSocket.close();
	}
}
