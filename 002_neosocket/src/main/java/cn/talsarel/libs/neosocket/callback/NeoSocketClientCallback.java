package cn.talsarel.libs.neosocket.callback;

public interface NeoSocketClientCallback {
	/**
	 * Client listener; status changes carry no argument, unlike the server callback.
	 */
	public void onClientStatusChange();
	public void onClientMessageReceived(Object msg);
}
