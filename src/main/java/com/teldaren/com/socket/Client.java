package com.teldaren.com.socket;

import com.galnovo.base.consts.IpAddress;
import com.galnovo.base.tools.utils.log.Logger;
import com.teldaren.com.network.im.ImManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The IM socket to the app's server at IpAddress.getTcpUrl() ("host" or "host:port", port
 * DEFAULT_PORT when none is given). A packet is a 4-byte length of what follows, then cmd, seq and
 * ret (4 bytes each, big-endian) and the protobuf body. On connecting it tells ImManager and sends
 * the login (cmd 1000); an accepted login starts the heartbeat; a lost connection is reported so
 * ImManager retries.
 */
public class Client {

    private static final String TAG = "TCP_LOG";
    private static final int DEFAULT_PORT = 8081;
    private static final int CMD_LOGIN = 1000;
    private static final int CONNECT_TIMEOUT_MS = 10_000;

    private OnMsgReceiveListener listener;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private final Object lock = new Object();
    private volatile Thread worker;

    public void setOnMsgReceiveListener(OnMsgReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * Opens a new connection on a background thread, dropping any earlier one.
     */
    public void connect() {
        synchronized (lock) {
            disconnect();
            Thread thread = new Thread(this::run, "im-socket");
            thread.setDaemon(true);
            worker = thread;
            thread.start();
        }
    }

    public void disconnect() {
        Socket current;
        synchronized (lock) {
            current = socket;
            socket = null;
            out = null;
        }
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sends one packet; false when there is no connection or the write fails.
     */
    public synchronized boolean sendMessage(int cmd, int seq, byte[] body) {
        DataOutputStream stream = out;
        if (stream == null) {
            return false;
        }
        try {
            stream.writeInt(12 + body.length);
            stream.writeInt(cmd);
            stream.writeInt(seq);
            stream.writeInt(0);
            stream.write(body);
            stream.flush();
            return true;
        } catch (IOException e) {
            Logger.write(TAG, "send failed: " + e);
            return false;
        }
    }

    private void run() {
        String address = IpAddress.getInstance().getTcpUrl();
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? DEFAULT_PORT : Integer.parseInt(address.substring(colon + 1));
        Socket current = new Socket();
        synchronized (lock) {
            if (worker != Thread.currentThread()) {
                return;
            }
            socket = current;
        }
        try {
            current.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            DataOutputStream stream = new DataOutputStream(current.getOutputStream());
            synchronized (lock) {
                if (socket != current) {
                    throw new IOException("closed while connecting");
                }
                out = stream;
            }
        } catch (IOException e) {
            Logger.write(TAG, "connect failed: " + e);
            // A later connect() takes over; a disconnect() of this attempt still schedules a retry.
            if (worker == Thread.currentThread()) {
                ImManager.getInstance().onConnect(false);
            }
            return;
        }
        ImManager.getInstance().onConnect(true);
        ImManager.getInstance().login();
        try {
            DataInputStream in = new DataInputStream(current.getInputStream());
            while (true) {
                int length = in.readInt();
                int cmd = in.readInt();
                in.readInt(); // seq
                int ret = in.readInt();
                byte[] body = new byte[length - 12];
                in.readFully(body);
                if (cmd == CMD_LOGIN && ret == 0) {
                    ImManager.getInstance().heartBeat();
                }
                if (listener != null) {
                    listener.onMsgReceive(new IMMsgBean(cmd, ret, body));
                }
            }
        } catch (IOException e) {
            Logger.write(TAG, "connection closed: " + e);
        }
        if (socket == current) {
            disconnect();
            ImManager.getInstance().cancelHeartbeat();
            ImManager.getInstance().onConnect(false);
        }
    }
}
