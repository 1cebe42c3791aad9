/*
 * Wraps a socket with its peer address and sends newline-terminated UTF-8 text over it.
 */
package cn.talsarel.libs.neosocket.bean;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class Connection {
    private String ip;
    private Socket socket;

    public Connection(Socket socket) {
        this.socket = socket;
        // The address is read once, at construction.
        ip = socket.getInetAddress().toString();
    }

    public String getIp() {
        return ip;
    }

    /** False when the write failed. */
    public boolean callback(String str) {
        OutputStream outputStream = null;
        try {
            outputStream = socket.getOutputStream();
            // The newline ends each message as one line.
            str = str+"\n";
            // The stream stays open, because closing it would close the socket.
            outputStream.write(str.getBytes("utf-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
