// Stand-in for the app's IM server (stubs/server): the TCP socket socket.Client opens. A frame is a
// 4-byte big-endian length of what follows, then cmd, seq and ret (4 bytes each) and the protobuf
// body. Login (cmd 1000, pbonline.Online.Login) answers ret 0 for a valid token and 2010 otherwise;
// keepalive (1007) answers ret 0 and is counted in State.reports; push() sends 1003 (order status
// changed), 1009, 1013 to a user; drop() closes a user's connections.
package com.teldaren.stubserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import pbonline.Online;

class ImSocket {

    static final int LOGIN = 1000, KEEPALIVE = 1007, TOKEN_INVALID = 2010;

    private final State state;
    private final ServerSocket server;
    private final Map<Long, List<DataOutputStream>> online = new ConcurrentHashMap<>();

    ImSocket(State state, int port) throws IOException {
        this.state = state;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "stub-im");
        t.setDaemon(true);
        t.start();
    }

    int port() { return server.getLocalPort(); }

    void close() {
        try { server.close(); } catch (IOException ignored) { }
        online.values().forEach(l -> l.forEach(o -> { try { o.close(); } catch (IOException ignored) { } }));
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stub-im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        long uid = 0;
        DataOutputStream out = null;
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                int length = in.readInt(), cmd = in.readInt(), seq = in.readInt();
                in.readInt(); // ret
                byte[] body = new byte[length - 12];
                in.readFully(body);
                if (cmd == LOGIN) {
                    Online.Login login = Online.Login.parseFrom(body);
                    int ret = 0;
                    synchronized (state) {
                        try {
                            if (state.user(login.getToken()).uid != login.getUserId()) ret = TOKEN_INVALID;
                        } catch (State.ApiError e) {
                            ret = TOKEN_INVALID;
                        }
                        state.log("im login " + login.getUserId() + " -> " + ret);
                    }
                    if (ret == 0) {
                        uid = login.getUserId();
                        online.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(out);
                    }
                    write(out, LOGIN, seq, ret, new byte[0]);
                } else if (cmd == KEEPALIVE) {
                    synchronized (state) { state.reports.add("keepalive " + uid); }
                    write(out, KEEPALIVE, seq, 0, new byte[0]);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            if (uid != 0 && online.containsKey(uid)) online.get(uid).remove(out);
        }
    }

    private static void write(DataOutputStream out, int cmd, int seq, int ret, byte[] body) throws IOException {
        synchronized (out) {
            out.writeInt(12 + body.length);
            out.writeInt(cmd);
            out.writeInt(seq);
            out.writeInt(ret);
            out.write(body);
            out.flush();
        }
    }

    /** Closes every connection of a user, as a lost network would. */
    void drop(long uid) {
        for (DataOutputStream out : online.getOrDefault(uid, List.of())) {
            try { out.close(); } catch (IOException ignored) { }
        }
    }

    /** Sends a command to every connection of a logged-in user; false when none took it. */
    boolean push(long uid, int cmd, byte[] body) {
        boolean sent = false;
        for (DataOutputStream out : online.getOrDefault(uid, List.of())) {
            try {
                write(out, cmd, 0, 0, body);
                sent = true;
            } catch (IOException ignored) {
            }
        }
        return sent;
    }
}
