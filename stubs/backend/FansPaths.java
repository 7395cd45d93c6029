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
}
