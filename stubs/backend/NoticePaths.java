package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: the platform notices of api/AnnountAPI.java (the newest one for the popup, and the paged list). */
final class NoticePaths {
    private static final String NEWEST = "notice/bs/";

    private NoticePaths() {
    }

    static void register(BackendServer server) {
        server.route(NEWEST, NoticePaths::newest);
        server.route("notice/findNoticerByCriteria", NoticePaths::findByCriteria);
    }

    /** The newest shown notice for buyers (1) or sellers, named by the path's end; null when none. */
    private static Object newest(Request r) {
        long buyerSeller;
        try {
            buyerSeller = Long.parseLong(r.path().substring(NEWEST.length()));
        } catch (NumberFormatException e) {
            throw new ApiError("参数buyerSeller格式错误");
        }
        List<JSONObject> notices = shown(r, buyerSeller);
        return notices.isEmpty() ? null : notices.get(0);
    }

    /** A page of the shown notices for buyers or sellers, newest first. */
    private static Object findByCriteria(Request r) {
        return r.page(shown(r, r.needLong("buyerSeller")), r.number("pageNo", 1), r.number("pageSize", 10));
    }

    /** The notices for buyerSeller that are not blocked now, newest first. */
    private static List<JSONObject> shown(Request r, long buyerSeller) {
        long now = System.currentTimeMillis();
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject notice : r.state.notices()) {
            Long blockedUntil = notice.getLong("cutOfTime");
            boolean blocked = notice.getIntValue("cutOf") == 1 && (blockedUntil == null || blockedUntil > now);
            if (notice.getLongValue("buyerSeller") == buyerSeller && !blocked) {
                shown.add(notice);
            }
        }
        shown.sort(Comparator.comparing((JSONObject notice) -> -notice.getLongValue("createTime")));
        return shown;
    }
}
