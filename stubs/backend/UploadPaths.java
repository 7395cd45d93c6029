package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Backend stand-in for the Qiniu upload host the app's UploadManager is pointed at: the upload token,
 * the form upload (multipart POST to the root, fields token, key, file) and the stored files.
 */
final class UploadPaths {

    private UploadPaths() {
    }

    static void register(BackendServer server) {
        server.route("", UploadPaths::upload);
        server.route("upload/", UploadPaths::file);
    }

    /** An upload token as the Qiniu SDK reads it: "accessKey:sign:urlsafe-base64 of the put policy". */
    static Object upToken(Request r) {
        r.user();
        JSONObject policy = new JSONObject(true);
        policy.put("scope", "stub");
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        return "stub:" + r.state.newToken() + ":" + Base64.getUrlEncoder()
                .encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the form's file under the sent key (a new one when none), answers {"key", "hash"}. */
    private static Object upload(Request r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, "no token");
        }
        byte[] body = r.bodyBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String token = null;
        String key = null;
        byte[] file = null;
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(start + boundary.length(), next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(0, split));
            String value = split < 0 ? "" : part.substring(split + 4, part.length() - 2);
            if (head.contains("name=\"token\"")) {
                token = value;
            } else if (head.contains("name=\"key\"")) {
                key = value;
            } else if (head.contains("name=\"file\"")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        // Only the token's three-part shape is checked here, while Qiniu also verifies the sign
        // and the deadline.
        if (token == null || token.split(":").length != 3) {
            return error(401, "no token");
        }
        if (file == null || file.length == 0) {
            return error(400, "file is empty");
        }
        if (key == null || key.isEmpty()) {
            // Qiniu names a keyless upload by its content hash; this stub makes up a random .jpg
            // key instead.
            key = "upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        }
        r.state.uploads.put(key, file);
        JSONObject answer = new JSONObject(true);
        answer.put("key", key);
        answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return new BackendServer.Raw(200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object file(Request r) {
        byte[] bytes = r.state.uploads.get(r.path());
        if (bytes == null) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        return new BackendServer.Raw(200, "image/jpeg", bytes);
    }

    private static BackendServer.Raw error(int status, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("error", message);
        return new BackendServer.Raw(status, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }
}
