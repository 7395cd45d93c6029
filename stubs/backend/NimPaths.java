package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the NetEase IM paths the live channels use (IM accounts of the app's users, the
 * chat room of a channel's host), from State.nimTokens and the catalogue's live channels.
 */
final class NimPaths {

    private NimPaths() {
    }

    static void register(BackendServer server) {
        server.route("nim/user/create", NimPaths::create);
        server.route("nim/user/getUinfos", NimPaths::userInfos);
        server.route("nim/chatroom/queryUserRoomIds", NimPaths::roomIds);
    }

    /** Opens the IM account accid with its token, model/UinfoBean.java. */
    private static Object create(Request r) {
        String accid = r.need("accid");
        if (r.state.nimTokens.containsKey(accid)) {
            throw new ApiError("云信账号已存在");
        }
        r.state.nimTokens.put(accid, r.need("token"));
        return new JSONObject(true).fluentPut("accid", accid).fluentPut("token", r.state.nimTokens.get(accid));
    }

    /** The IM accounts of the accids posted as a JSON array; code 414 when one has none. */
    private static Object userInfos(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (String accid : JSON.parseArray(r.body(), String.class)) {
            if (!r.state.nimTokens.containsKey(accid)) {
                throw new ApiError(414, "云信账号不存在");
            }
            found.add(new JSONObject(true).fluentPut("accid", accid));
        }
        return found;
    }

    /** The chat rooms of the live channels that creator hosts: each channel's number of its cid. */
    private static Object roomIds(Request r) {
        String creator = r.need("creator");
        List<String> rooms = new ArrayList<>();
        for (JSONObject channel : HomePaths.list(r, "liveChannels")) {
            if (creator.equals(channel.getString("uid"))) {
                rooms.add(channel.getString("cid").replaceAll("\\D", ""));
            }
        }
        return rooms;
    }
}
