package cn.talsarel.libs.neosocket.callback;

import cn.talsarel.libs.neosocket.bean.MsgEngine;

public interface NeoSocketServerCallback {

    /**
     * Unlike the client callback, this status change arrives with a MsgEngine.
     */
    void onServerStatusChanged(MsgEngine socketCmd);

    void onServerMsgReceived(String str);
}
