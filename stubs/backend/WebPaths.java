package backend;

import java.nio.charset.StandardCharsets;

/** Backend stand-in: the web pages the app opens (HttpConfig.API_WX + "FenXiaoDian/html/..."). */
final class WebPaths {
    private static final String DIR = "FenXiaoDian/html/";

    private WebPaths() {
    }

    static void register(BackendServer server) {
        server.route(DIR, WebPaths::page);
    }

    private static Object page(Request r) {
        String name = r.path().substring(DIR.length());
        if (name.equals("InvitePeople_play_app.html")) {
            State.User user = r.state.users.get(r.number("userId", 0));
            if (user == null) {
                return html(404, "邀请有礼", "<p>用户不存在</p>");
            }
            int invited = 0;
            for (State.User u : r.state.users.values()) {
                if (u.parentUserId != null && u.parentUserId == user.userId) {
                    invited++;
                }
            }
            return html(200, "邀请有礼", "<p>邀请人：" + user.phone + "</p><p>已邀请好友：" + invited
                    + "人</p><a id=\"register\" href=\"" + r.url(DIR + "register.html?qrCodeShopId=" + user.shopId)
                    + "\">邀请好友注册</a>");
        }
        if (name.equals("InvitePeople_play2.html")) {
            for (State.User u : r.state.users.values()) {
                if (u.shopId > 0 && u.shopId == r.number("shopid", 0)) {
                    return html(200, "邀请有礼", "<p>" + u.nickName + "邀请您加入，荐者有份</p><a id=\"register\" href=\""
                            + r.url(DIR + "register.html?qrCodeShopId=" + u.shopId) + "\">接受邀请</a>");
                }
            }
        }
        if (name.equals("register.html")) {
            long shopId = r.number("qrCodeShopId", 0);
            for (State.User u : r.state.users.values()) {
                if (shopId > 0 && u.shopId == shopId) {
                    return html(200, "注册", "<p>推荐人：" + u.phone + "</p><p>下载APP，填写推荐人手机号完成注册</p>");
                }
            }
        }
        return html(404, "页面不存在", "<p>页面不存在</p>");
    }

    private static BackendServer.Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new BackendServer.Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
