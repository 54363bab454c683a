// Stand-in for the app's server (stubs/server): an HTTP server on 127.0.0.1 answering every path of
// ApiService, FaceService and IpAddressConfigService with protobuf (or JSON) computed from State,
// plus the IM socket (ImSocket). Start alone with StubServer.main (system properties server.port,
// default 8080, and server.tcpPort, default 8081; 0 picks a free port), or in-process from a test
// with start(0, 0), then port(), tcpPort(), log(), smsCode(phone), state(), push(), dropIm() and
// stop().
package com.teldaren.stubserver;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pbbase.Base;

public class StubServer {

    /** One request as the handlers see it. */
    static class Call {
        String method, path, host; byte[] body; Map<String, String> query = new HashMap<>(); HttpExchange exchange;

        /** An absolute URL on this server for a path of the data file; other URLs stay. */
        String url(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : "http://" + host + path;
        }
    }

    interface Proto { Message.Builder handle(Call c) throws Exception; }

    interface Raw { void handle(Call c) throws Exception; }

    private final State state = new State();
    private final Map<String, Proto> protos = new HashMap<>();
    private final Map<String, Class<? extends Message>> rspTypes = new HashMap<>();
    private final List<Map.Entry<Pattern, Raw>> raws = new ArrayList<>();
    private HttpServer http;
    private ImSocket im;
    private ScheduledExecutorService ticker;

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("server.port", 8080), Integer.getInteger("server.tcpPort", 8081));
        System.out.println("[stub-server] http://127.0.0.1:" + s.port() + "/  im 127.0.0.1:" + s.tcpPort());
        try {
            Thread.currentThread().join(); // its threads are daemons: keep running until killed
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    /** Starts the server; a port of 0 picks a free one. */
    public static StubServer start(int port, int tcpPort) throws IOException {
        StubServer s = new StubServer();
        AuthHandlers.register(s, s.state);
        LobbyHandlers.register(s, s.state);
        PayHandlers.register(s, s.state);
        ImAgentHandlers.register(s, s.state);
        FaceUploadHandlers.register(s, s.state);
        s.im = new ImSocket(s.state, tcpPort);
        s.state.im = s.im;
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
        s.http.start();
        s.ticker = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stub-tick"); t.setDaemon(true); return t; });
        s.ticker.scheduleWithFixedDelay(() -> { synchronized (s.state) { s.state.tick(); } }, 1, 1, TimeUnit.SECONDS);
        s.state.log("started on http 127.0.0.1:" + s.port() + ", im 127.0.0.1:" + s.tcpPort());
        return s;
    }

    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        im.close();
    }

    public int port() { return http.getAddress().getPort(); }

    public int tcpPort() { return im.port(); }

    public State state() { return state; }

    /** The server's log lines so far (SMS codes among them). */
    public List<String> log() { synchronized (state) { return new ArrayList<>(state.log); } }

    /** The last verification code sent to a phone, or null. */
    public String smsCode(long phone) {
        Matcher m = Pattern.compile("SMS to \\+86 " + phone + ": verification code (\\d{6})").matcher(String.join("\n", log()));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Pushes an IM command to a connected user (1009 head dress changed, 1013 upload a log). */
    public boolean push(long uid, int cmd, Message body) { return im.push(uid, cmd, body.toByteArray()); }

    /** Closes the IM connections of a user, as a lost network would. */
    public void dropIm(long uid) { im.drop(uid); }

    // ---- routing ----
    void proto(String path, Class<? extends Message> rsp, Proto handler) { protos.put(path, handler); rspTypes.put(path, rsp); }

    void raw(String regex, Raw handler) { raws.add(Map.entry(Pattern.compile(regex), handler)); }

    private void serve(HttpExchange ex) throws IOException {
        Call c = new Call();
        try {
            c.exchange = ex; c.method = ex.getRequestMethod(); c.path = ex.getRequestURI().getPath();
            c.host = ex.getRequestHeaders().getFirst("Host");
            if (c.host == null) c.host = "127.0.0.1:" + port();
            c.body = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery(), type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                q = (q == null ? "" : q + "&") + new String(c.body, StandardCharsets.UTF_8);
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) c.query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String key = c.path.matches("/auth[^/]*/login") ? "/auth/login" : c.path;
            Proto p = "POST".equals(c.method) ? protos.get(key) : null;
            if (p != null) {
                send(ex, 200, "application/x-protobuf", answer(key, p, c));
                return;
            }
            for (Map.Entry<Pattern, Raw> e : raws) if (e.getKey().matcher(c.path).matches()) {
                synchronized (state) { e.getValue().handle(c); }
                return;
            }
            send(ex, 404, "text/plain", ("no such path: " + c.path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] answer(String key, Proto p, Call c) throws Exception {
        Message.Builder b;
        try {
            synchronized (state) { b = p.handle(c); }
            setBase(b, 0, "");
        } catch (State.ApiError e) {
            b = (Message.Builder) rspTypes.get(key).getMethod("newBuilder").invoke(null);
            setBase(b, e.code, e.getMessage());
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            b = (Message.Builder) rspTypes.get(key).getMethod("newBuilder").invoke(null);
            setBase(b, State.ERROR, "请求数据错误");
        }
        Descriptors.FieldDescriptor base = b.getDescriptorForType().findFieldByName("base");
        Base.OyeBaseRsp r = base == null ? null : (Base.OyeBaseRsp) b.getField(base);
        if (r != null && r.getErrCode() != 0) state.log(key + " -> " + r.getErrCode() + " " + r.getErrMsg());
        return b.build().toByteArray();
    }

    private static void setBase(Message.Builder b, int code, String msg) {
        Descriptors.FieldDescriptor base = b.getDescriptorForType().findFieldByName("base");
        if (base != null && (code != 0 || !b.hasField(base)))
            b.setField(base, Base.OyeBaseRsp.newBuilder().setErrCode(code).setErrMsg(msg).build());
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
