/*
 * Pages the users whose parentUserId is the caller, counts direct and second-level ones, and lists
 * the catalogue shops that direct ones opened. Lists come out in the reverse of the users map's
 * iteration order because each match is added at index 0, and levels are clamped into the
 * rankTitles range.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: the users registered under the logged-in one (model/user/FansModel.java). */
final class FansPaths {

    private FansPaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/selectAllFansByUserId", FansPaths::fans);
        server.route("Juser/fansStatistical", FansPaths::statistics);
        server.route("Juser/findReferedShop", FansPaths::referredShops);
    }

    /** A page of the fans, newest first, filtered by the sent phone or nickName (a part of it) when given. */
    private static Object fans(Request r) {
        State.User user = r.user();
        String phone = r.field("phone");
        String nickName = r.field("nickName");
        JSONArray titles = r.state.catalogue().getJSONArray("rankTitles");
        List<JSONObject> fans = new ArrayList<>();
        for (State.User each : r.state.users.values()) {
            if (each.parentUserId == null || each.parentUserId != user.userId
                    || phone != null && !phone.isEmpty() && !String.valueOf(each.phone).contains(phone)
                    || nickName != null && !nickName.isEmpty() && !each.nickName.contains(nickName)) {
                continue;
            }
            JSONObject fan = new JSONObject(true);
            fan.put("name", each.nickName);
            fan.put("logo", each.logo);
            fan.put("phone", each.phone);
            fan.put("userLevel", each.userLevel);
            fan.put("partnerLevel", 0);
            fan.put("rankTitle", titles.getString(Math.max(0, Math.min(each.userLevel, titles.size() - 1))));
            fan.put("registerTime", each.registerTime);
            fans.add(0, fan);
        }
        return r.page(fans, r.number("pageNo", 1), r.number("pageSize", 10));
    }

    /** Counts of the fans (model/finance/FancetjModel.java): direct, of the direct ones, new today, and by member level. */
    private static Object statistics(Request r) {
        State.User user = r.user();
        JSONArray titles = r.state.catalogue().getJSONArray("rankTitles");
        int[] byLevel = new int[titles.size()];
        int direct = 0, indirect = 0, today = 0;
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        for (State.User each : r.state.users.values()) {
            State.User parent = each.parentUserId == null ? null : r.state.users.get(each.parentUserId);
            if (parent != null && parent.userId == user.userId) {
                direct++;
                today += each.registerTime >= midnight.getTimeInMillis() ? 1 : 0;
                byLevel[Math.max(0, Math.min(each.userLevel, byLevel.length - 1))]++;
            } else if (parent != null && parent.parentUserId != null && parent.parentUserId == user.userId) {
                indirect++;
            }
        }
        JSONArray answer = new JSONArray();
        answer.add(line("直推粉丝", direct));
        answer.add(line("间推粉丝", indirect));
        answer.add(line("今日新增", today));
        for (int i = 0; i < byLevel.length; i++) {
            answer.add(line(titles.getString(i), byLevel[i]));
        }
        return answer;
    }

    private static JSONObject line(String title, int num) {
        return new JSONObject(true).fluentPut("title", title).fluentPut("num", String.valueOf(num));
    }

    /** A page of the catalogue shops that the user's fans opened (model/user/RecommendBean.java), newest fan first. */
    private static Object referredShops(Request r) {
        State.User user = r.user();
        List<JSONObject> shops = new ArrayList<>();
        for (State.User each : r.state.users.values()) {
            if (each.parentUserId == null || each.parentUserId != user.userId || each.shopId <= 0) {
                continue;
            }
            for (Object shop : r.state.catalogue().getJSONArray("shops")) {
                if (((JSONObject) shop).getLongValue("shopId") == each.shopId) {
                    JSONObject shown = (JSONObject) ((JSONObject) shop).clone();
                    shown.put("shopLogo", r.url(shown.getString("shopLogo")));
                    shops.add(0, shown);
                }
            }
        }
        return r.page(shops, r.number("pageNo", 1), r.number("pageSize", 10));
    }
}
