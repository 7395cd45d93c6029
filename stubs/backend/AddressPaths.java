/*
 * Serves the region tree and each user's address book, every handler reading or changing
 * r.user().addresses in the shared State. path walks the catalogue's regions depth-first and
 * returns the chain from the top, so fill can insist on a region without childList and join the
 * region names with spaces. add makes the first address the default, and delete passes the default
 * to the first address left, so a non-empty list keeps one default.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: the region tree of the catalogue and the user's delivery addresses (model/AddressBean.java). */
final class AddressPaths {

    private AddressPaths() {
    }

    static void register(BackendServer server) {
        server.route("agency/getRegion", AddressPaths::regions);
        server.route("Juser/getUserAddr", r -> r.user().addresses);
        server.route("Juser/getUserDefaultAddr", AddressPaths::defaultAddress);
        server.route("Juser/addUserAddr", AddressPaths::add);
        server.route("Juser/updateUserAddr", AddressPaths::update);
        server.route("Juser/deleteUserAddr", AddressPaths::delete);
        server.route("Juser/setDefaultAddr", AddressPaths::setDefault);
    }

    /** The regions right under regionId (0: the top level), without their children (model/CityBean.java). */
    private static Object regions(Request r) {
        long id = r.number("regionId", 0);
        JSONArray level = r.state.catalogue().getJSONArray("regions");
        if (id != 0) {
            List<JSONObject> path = path(r, (int) id);
            level = path == null ? null : path.get(path.size() - 1).getJSONArray("childList");
        }
        List<JSONObject> answer = new ArrayList<>();
        for (Object each : level == null ? new JSONArray() : level) {
            JSONObject region = new JSONObject(true);
            region.put("regionId", ((JSONObject) each).get("regionId"));
            region.put("regionName", ((JSONObject) each).get("regionName"));
            answer.add(region);
        }
        return answer;
    }

    /** The regions from the top down to the one of the id, or null when there is none. */
    static List<JSONObject> path(Request r, int regionId) {
        return path(r.state.catalogue().getJSONArray("regions"), regionId);
    }

    private static List<JSONObject> path(JSONArray level, int regionId) {
        for (Object each : level == null ? new JSONArray() : level) {
            JSONObject region = (JSONObject) each;
            List<JSONObject> below = region.getIntValue("regionId") == regionId ? new ArrayList<JSONObject>()
                    : path(region.getJSONArray("childList"), regionId);
            if (below != null) {
                below.add(0, region);
                return below;
            }
        }
        return null;
    }

    private static Object defaultAddress(Request r) {
        for (JSONObject address : r.user().addresses) {
            if (address.getIntValue("defaults") == 1) {
                return address;
            }
        }
        return null;
    }

    private static Object add(Request r) {
        State.User user = r.user();
        JSONObject address = new JSONObject(true);
        address.put("addressId", ++r.state.lastAddressId);
        address.put("defaults", user.addresses.isEmpty() ? 1 : 0);
        fill(r, address);
        user.addresses.add(address);
        return address;
    }

    private static Object update(Request r) {
        fill(r, find(r));
        return "修改成功";
    }

    private static Object delete(Request r) {
        State.User user = r.user();
        JSONObject address = find(r);
        user.addresses.remove(address);
        if (address.getIntValue("defaults") == 1 && !user.addresses.isEmpty()) {
            user.addresses.get(0).put("defaults", 1);
        }
        return "删除成功";
    }

    private static Object setDefault(Request r) {
        JSONObject chosen = find(r);
        for (JSONObject address : r.user().addresses) {
            address.put("defaults", address == chosen ? 1 : 0);
        }
        return "设置成功";
    }

    /** Checks and stores the sent name, phone, region (a lowest-level one) and detail. */
    private static void fill(Request r, JSONObject address) {
        String name = r.need("name");
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("请输入11位的手机号码");
        }
        List<JSONObject> path = path(r, (int) r.needLong("regionId"));
        if (path == null || path.get(path.size() - 1).containsKey("childList")) {
            throw new ApiError("请选择地区");
        }
        StringBuilder region = new StringBuilder();
        for (JSONObject each : path) {
            region.append(region.length() == 0 ? "" : " ").append(each.getString("regionName"));
        }
        address.put("name", name);
        address.put("phone", Long.parseLong(phone));
        address.put("regionId", path.get(path.size() - 1).getIntValue("regionId"));
        address.put("addressDetail1", region.toString());
        address.put("addressDetail2", r.need("addressDetail"));
    }

    /** The user's address of the sent addressId. */
    private static JSONObject find(Request r) {
        long id = r.needLong("addressId");
        for (JSONObject address : r.user().addresses) {
            if (address.getLongValue("addressId") == id) {
                return address;
            }
        }
        throw new ApiError("收货地址不存在");
    }
}
