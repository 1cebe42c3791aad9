package cn.talsarel.libs.neosocket.callback;

import cn.talsarel.libs.neosocket.bean.MsgEngine;

/**
 * Server回调接口
 */
public interface NeoSocketServerCallback {

    /**
     * 当Server状态改变
     * Unlike the client callback, this status change arrives with a MsgEngine.
     */
    void onServerStatusChanged(MsgEngine socketCmd);

    /**
     * 当Server收到消息后的回调
     */
    void onServerMsgReceived(String str);
}
