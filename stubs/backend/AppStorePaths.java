/*
 * Reports the newest version held in State as bare JSON, and serves its apk only under that exact
 * versioned name, with 404 for any other name; the apk bytes are a one-entry zip built afresh on
 * each call.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Backend stand-in: the app store's side (newest version of the app, and its apk to download). */
final class AppStorePaths {
    private static final String APK_DIR = "stub/apk/";

    private AppStorePaths() {
    }

    static void register(BackendServer server) {
        server.route("stub/selfUpdate", AppStorePaths::selfUpdate);
        server.route(APK_DIR, AppStorePaths::apk);
    }

    /** Plain JSON (no envelope): the newest version the stand-in holds. */
    private static Object selfUpdate(Request r) throws IOException {
        State st = r.state;
        JSONObject info = new JSONObject(true);
        info.put("versionCode", st.versionCode);
        info.put("versionName", st.versionName);
        info.put("apkUrl", r.baseUrl() + APK_DIR + apkName(st));
        info.put("updateLog", st.updateLog);
        info.put("apkSize", apk(st).length);
        return new BackendServer.Raw(200, "application/json; charset=utf-8",
                info.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object apk(Request r) throws IOException {
        if (!r.path().equals(APK_DIR + apkName(r.state))) {
            return new BackendServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return new BackendServer.Raw(200, "application/vnd.android.package-archive", apk(r.state));
    }

    /** "app_<versionName>_<versionCode>.apk": the update check reads the version between the '_'. */
    private static String apkName(State st) {
        return "app_" + st.versionName + "_" + st.versionCode + ".apk";
    }

    /** A small zip standing for the apk of the newest version. */
    private static byte[] apk(State st) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionCode=" + st.versionCode + "\nversionName=" + st.versionName + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
