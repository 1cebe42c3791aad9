/*
 * Runs a client connection on its own thread. run opens the socket, reports each status step and
 * hands every received line to the callback as it came. send and disconnect wrap text in an
 * InstantMessage JSON string for the shared Connection. Status goes CONNECTING, CONNECTED, then
 * DISCONNECT when the stream ends or connecting fails, and send and disconnect need run to have
 * reached CONNECTED first.
 */
package cn.talsarel.libs.neosocket;

import cn.talsarel.libs.neosocket.bean.Connection;
import cn.talsarel.libs.neosocket.bean.InstantMessage;
import cn.talsarel.libs.neosocket.callback.NeoSocketClientCallback;
import cn.talsarel.libs.neosocket.callback.StatusType;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class NeoSocketClient extends Thread {
	private String host;
	private int port;
	private NeoSocketClientCallback callback;
	private volatile StatusType status = StatusType.TYPE_DISCONNECT;
	private volatile Connection connection;
	private Gson gson = new Gson();

	public NeoSocketClient(String host, int port, NeoSocketClientCallback callback) {
		this.host = host;
		this.port = port;
		this.callback = callback;
	}

	public StatusType getStatus() {
		return status;
	}

	/**
	 * The field is written before the callback fires, because onClientStatusChange carries no
	 * argument and listeners read getStatus.
	 */
	private void setStatus(StatusType status) {
		this.status = status;
		callback.onClientStatusChange();
	}

	@Override
	public void run() {
		setStatus(StatusType.TYPE_CONNECTING);
		try (Socket socket = new Socket(host, port)) {
			connection = new Connection(socket);
			setStatus(StatusType.TYPE_CONNECTED);
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
			String line;
			// Lines are passed on raw; unlike the server, the client does not decode them as JSON.
			while ((line = reader.readLine()) != null) {
				callback.onClientMessageReceived(line);
			}
		} catch (IOException e) {
			// not connected, or the connection broke; reported below
		}
		setStatus(StatusType.TYPE_DISCONNECT);
	}

	public boolean send(String msg) {
		return connection.callback(gson.toJson(new InstantMessage(StatusType.TYPE_MSG, msg)));
	}

	/**
	 * This does not close the local socket: it sends a disconnect message, and run reports
	 * DISCONNECT only once the server closes its side and readLine ends.
	 */
	public boolean disconnect() {
		return connection.callback(gson.toJson(new InstantMessage(StatusType.TYPE_DISCONNECT, null)));
	}
}
