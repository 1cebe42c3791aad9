package cn.talsarel.libs.neosocket.callback;

public interface NeoSocketClientCallback {

    /**
     * Carries no argument, so implementers must read the new status themselves.
     */
    void onClientStatusChange();

    void onClientMessageReceived(String str);

}
