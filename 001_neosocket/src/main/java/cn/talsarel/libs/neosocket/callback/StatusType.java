package cn.talsarel.libs.neosocket.callback;

public enum StatusType {
    TYPE_SERVER_ERROR(-2),
    TYPE_SERVER_STARTING(0),
    TYPE_SERVER_STARTED(1),
    TYPE_SERVER_STOP(-1),
    TYPE_CONNECTING(2),
    TYPE_CONNECTED(3),
    TYPE_DISCONNECT(4);

    /**
     * The int code is never stored, so only names and ordinals remain.
     */
    private StatusType(int type) {
    }
}
