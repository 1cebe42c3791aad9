package cn.talsarel.libs.neosocket.callback;

public enum StatusType {
	
	
	/**
	 * Server Status: Server Error <br>
	 */
	TYPE_SERVER_ERROR(-2),
	/**
	 * Server Status: Server Starting <br>
	 */
	TYPE_SERVER_STARTING(0),
	/**
	 * Server Status: Server Started <br>
	 */
	TYPE_SERVER_STARTED(1),
	/**
	 * Server Status: Server Stop <br>
	 */
	TYPE_SERVER_STOP(-1),
	
	
	/**
	 * Client Status: Connecting <br>
	 */
	TYPE_CONNECTING(2),
	/**
	 * Client Status: Connected <br>
	 */
	TYPE_CONNECTED(3),
	/**
	 * Client Status: Disconnected <br>
	 */
	TYPE_DISCONNECT(4),
	
	/**
	 * Message: Message Msg <br>
	 */
	TYPE_MSG(5);
	
	/**
	 * The int passed here is not stored, so compare constants directly rather than by these
	 * numbers.
	 */
	private StatusType(int type) {
		
	}
}
