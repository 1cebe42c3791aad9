package cn.talsarel.libs.neosocket.callback;

import cn.talsarel.libs.neosocket.bean.MsgEngine;

public interface NeoSocketServerCallback {
	/**
	 * Server status changes arrive with a MsgEngine; messages arrive as untyped Object.
	 */
	public void onServerStatusChanged(MsgEngine msgEngine);
	public void onServerMsgReceived(Object msg);
}
