package cn.talsarel.libs.neosocket.callback;

/**
 * Client回调接口
 * Client listener; status changes carry no argument, unlike the server callback.
 */
public interface NeoSocketClientCallback {

    /**
     * 当客户端状态改变
     * Carries no argument, so implementers must read the new status themselves.
     */
    void onClientStatusChange();

    /**
     * 当客户端接收到服务器传递过来的数据
     */
    void onClientMessageReceived(String str);

}
