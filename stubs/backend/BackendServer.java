/*
 * Runs an HTTP server on the loopback address whose one context hands every request to handle,
 * which strips leading slashes and calls answer while holding the State lock, so handlers never
 * run at once. answer tries the exact path first, then the part up to the last '/', and wraps the
 * route's data with the Request's code, msg and total. An ApiError keeps its own code and message,
 * any other exception becomes 500, and Raw answers skip the envelope.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop's backend: a plain HTTP server on 127.0.0.1 answering the paths of api/*.java
 * in the envelope {"code", "msg", "data", "total"}, computed from the request and its in-memory State.
 */
public class BackendServer {

    /** Answers one path; returns the envelope's data, or a Raw answer sent as it is. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** An answer sent without the envelope. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    private BackendServer() {
        AccountPaths.register(this);
        AddressPaths.register(this);
        BankCardPaths.register(this);
        FansPaths.register(this);
        NotePaths.register(this);
        UploadPaths.register(this);
        UpgradePaths.register(this);
        AppStorePaths.register(this);
        HomePaths.register(this);
        MinePaths.register(this);
        WhiteBarPaths.register(this);
        SharePaths.register(this);
        NoticePaths.register(this);
        OrderPaths.register(this);
        ShopPaths.register(this);
        NimPaths.register(this);
        FirmPaths.register(this);
        FinancePaths.register(this);
        TransferPaths.register(this);
        HoldPaths.register(this);
        TradePaths.register(this);
        ShoppingPaths.register(this);
        ExchangePaths.register(this);
        GroupPaths.register(this);
        SpikePaths.register(this);
        DrawPaths.register(this);
        GenerationPaths.register(this);
        WebPaths.register(this);
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public State getState() {
        return state;
    }

    /** Sets the newest app version that stub/selfUpdate reports. */
    public void setNewestVersion(int versionCode, String versionName, String updateLog) {
        synchronized (state) {
            state.versionCode = versionCode;
            state.versionName = versionName;
            state.updateLog = updateLog;
        }
    }

    /** Maps a path (e.g. "Juser/userLogin"); a path ending in "/" takes every file right under it. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Request request = new Request(state, exchange, path);
            Object answer;
            synchronized (state) {
                answer = answer(request);
            }
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", raw.type);
            exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Object answer(Request request) {
        String path = request.path();
        Route route = routes.get(path);
        if (route == null && path.lastIndexOf('/') >= 0) {
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        JSONObject envelope = new JSONObject(true);
        try {
            if (route == null) {
                System.err.println("backend stand-in: no path " + path);
                throw new ApiError(404, "接口不存在：" + path);
            }
            Object data = route.answer(request);
            if (data instanceof Raw) {
                return data;
            }
            envelope.put("code", request.code);
            envelope.put("msg", request.msg);
            envelope.put("data", data);
            envelope.put("total", request.total);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("total", 0);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", "服务器繁忙，请稍后再试");
            envelope.put("total", 0);
        }
        return envelope;
    }

    /** Starts the server alone on args[0] or 8080. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.getPort() + "/");
    }
}
