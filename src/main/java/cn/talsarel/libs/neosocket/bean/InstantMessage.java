package cn.talsarel.libs.neosocket.bean;

import cn.talsarel.libs.neosocket.callback.StatusType;

/**
 * JSON payload between client and server through Gson; type tells a disconnect from text, and msg
 * is null for a disconnect.
 */
public class InstantMessage {
    private StatusType type;
    private String msg;

    public InstantMessage(StatusType type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public StatusType getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
