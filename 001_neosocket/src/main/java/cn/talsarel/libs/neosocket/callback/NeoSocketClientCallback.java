package cn.talsarel.libs.neosocket.callback;

/**
 * Client回调接口
 */
public interface NeoSocketClientCallback {

    /**
     * 当客户端状态改变
     */
    void onStatusChange();

    /**
     * 当客户端接收到服务器传递过来的数据
     */
    void onMessageReceived(String msg);
}
