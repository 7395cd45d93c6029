/*
 * Wraps one HttpExchange for a route handler. The constructor reads the whole body once, then
 * gathers fields from the raw query string and, for form posts, from the body. The first value of
 * a repeated name is kept, so a query field wins over a form field of the same name. Handlers read
 * fields through need, needLong and number, which throw ApiError on missing or malformed input.
 * They find the logged-in user from the sbljToken and userId headers, and set total, code and msg
 * for the success answer; page also sets total as a side effect.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: one request to the server (its fields, headers, body and logged-in user). */
public class Request {
    public final State state;
    private final HttpExchange exchange;
    private final String path;
    private final String body;
    private final byte[] bodyBytes;
    private final Map<String, String> fields = new HashMap<>();
    int total;
    String msg = "操作成功";
    Object code = 200;

    Request(State state, HttpExchange exchange, String path) throws IOException {
        this.state = state;
        this.exchange = exchange;
        this.path = path;
        this.bodyBytes = readAll(exchange.getRequestBody());
        this.body = new String(bodyBytes, StandardCharsets.UTF_8);
        parse(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    /** The path relative to the server's root, e.g. "Juser/userLogin". */
    public String path() {
        return path;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The raw body (for paths that post JSON). */
    public String body() {
        return body;
    }

    /** The body's bytes (for file uploads). */
    public byte[] bodyBytes() {
        return bodyBytes;
    }

    /** A query or form field, or null when not sent. */
    public String field(String name) {
        return fields.get(name);
    }

    /** A field that must be sent and not empty. */
    public String need(String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError("参数" + name + "不能为空");
        }
        return value.trim();
    }

    /** A field that must be sent as a whole number. */
    public long needLong(String name) {
        try {
            return Long.parseLong(need(name));
        } catch (NumberFormatException e) {
            throw new ApiError("参数" + name + "格式错误");
        }
    }

    /** A whole-number field, or the given value when not sent or empty. */
    public long number(String name, long empty) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            return empty;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数" + name + "格式错误");
        }
    }

    /** One page (pageNo from 1) of the list; sets the answer's total to the list's size. */
    public <T> List<T> page(List<T> all, long pageNo, long pageSize) {
        total = all.size();
        long from = Math.max(0, (pageNo - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    /** The user of the session named by the headers sbljToken and userId. */
    public State.User user() {
        State.User user = state.sessionUser(header("sbljToken"));
        String id = header("userId");
        if (user != null && (id == null || id.equals(String.valueOf(user.userId)))) {
            return user;
        }
        State.User named = null;
        try {
            named = id == null ? null : state.users.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (named != null && named.token != null) {
            throw new ApiError(4006, "该账号已在其他设备登录");
        }
        throw new ApiError(4004, "该账号还未登录");
    }

    /** The "total" of the answer (count of all items of a paged list). */
    public void setTotal(int total) {
        this.total = total;
    }

    /** The "code" of a successful answer: a value the call hands back beside data (an order number). */
    public void setCode(Object code) {
        this.code = code;
    }

    /** The "msg" of a successful answer. */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** This server's address as the client reached it, ending in "/". */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
    }

    /** The address of a file this server serves, e.g. url("stub/img/a.png"). */
    public String url(String path) {
        return path == null || path.isEmpty() ? path : baseUrl() + path;
    }

    private void parse(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!fields.containsKey(name)) {
                fields.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
