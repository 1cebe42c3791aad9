package cn.talsarel.libs.neosocket.callback;

import cn.talsarel.libs.neosocket.bean.InstantMessage;

/**
 * Server回调接口
 */
public interface NeoSocketServerCallback {

    /**
     * 当Server状态改变
     */
    void onServerStatusChanged(StatusType statusType);

    /**
     * 当Server收到消息后的回调
     */
    void onServerMsgReceived(InstantMessage instantMessage);
}
