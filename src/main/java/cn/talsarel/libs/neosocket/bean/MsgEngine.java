package cn.talsarel.libs.neosocket.bean;

import cn.talsarel.libs.neosocket.callback.StatusType;

/**
 * Server status event: the type plus the Connection it concerns, null for STARTING, STARTED, ERROR
 * and STOP and set for CONNECTED and DISCONNECT.
 */
public class MsgEngine {
    private StatusType type;
    private Connection connection;

    public MsgEngine(StatusType type, Connection connection) {
        this.type = type;
        this.connection = connection;
    }

    public StatusType getType() {
        return type;
    }

    public Connection getConnection() {
        return connection;
    }
}
