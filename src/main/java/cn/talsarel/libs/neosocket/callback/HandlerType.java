package cn.talsarel.libs.neosocket.callback;

/**
 * Integer codes for status and message kinds; each of the four values is distinct.
 */
public class HandlerType {
	/**
	 * Server Status Type
	 */
	public static final int TYPE_SERVER_STATUS = 0;
	/**
	 * Server Msg Type
	 */
	public static final int TYPE_SERVER_MSG = 1;
	/**
	 * Client Status Type
	 */
	public static final int TYPE_CLIENT_STATUS = 2;
	/**
	 * Client Msg Type
	 */
	public static final int TYPE_CLIENT_MSG = 3;
}
