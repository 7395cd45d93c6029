/*
 * Registers handlers that read and change the logged-in user's record in the shared State: the
 * profile (its fan count is taken over all users), balances, the totals of orders paid this month
 * and last month, the lit region, the news ticker, profile edits and the real-name check.
 * completeRegion, editUserMsg and userAuths write straight into the User object, so later calls
 * such as checkRegion, userHomePage and getAuths return the new values.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

/**
 * Backend stand-in: the logged-in user's own data that the mine tab (and the home tab's register award)
 * shows at first: profile, balances, month spending, region, frozen money, the news ticker.
 */
final class MinePaths {
    /** The kinds of balance message/financialMessage reports (utils/finace/FinanceModel.java). */
    private static final String[] BALANCES = {"consumerTicket", "balance", "discountTicket", "exchangeLimit",
            "exchangeTicket", "inBuyTicket", "ecce", "holdChainWait", "totalPayment", "score", "chainPackage"};

    private MinePaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/initUserHomePage", MinePaths::userHomePage);
        server.route("message/financialMessage", MinePaths::financialMessage);
        server.route("userStatistics/curAndLastMoney", MinePaths::curAndLastMoney);
        server.route("userPartner/checkRegion", MinePaths::checkRegion);
        server.route("userPartner/completeRegion", MinePaths::completeRegion);
        server.route("upgradeDistributors/freezeMoneyValue", MinePaths::freezeMoneyValue);
        server.route("flashNew/selectAllFlashNew", MinePaths::flashNews);
        server.route("registerRefer/isGetRegisterAward", MinePaths::isGetRegisterAward);
        server.route("Juser/getReferActiveMsg", MinePaths::referActive);
        server.route("Juser/editUserMsg", MinePaths::editUserMsg);
        server.route("Juser/getAuths", MinePaths::getAuths);
        server.route("Juser/userAuths", MinePaths::userAuths);
    }

    /** The user's profile, model/MyInfoModel.java. */
    private static Object userHomePage(Request r) {
        State.User user = r.user();
        int fans = 0;
        for (State.User each : r.state.users.values()) {
            fans += each.parentUserId != null && each.parentUserId == user.userId ? 1 : 0;
        }
        State.User parent = user.parentUserId == null ? null : r.state.users.get(user.parentUserId);
        JSONArray titles = r.state.catalogue().getJSONArray("rankTitles");
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("nickName", user.nickName);
        model.put("logo", user.logo);
        model.put("userLevel", user.userLevel);
        model.put("rankTitle", titles.getString(Math.max(0, Math.min(user.userLevel, titles.size() - 1))));
        model.put("fansCount", fans);
        model.put("authentication", user.authentication);
        model.put("phone", String.valueOf(user.phone));
        model.put("parentPhone", parent == null ? null : String.valueOf(parent.phone));
        model.put("totalPayment", user.balance("totalPayment"));
        if (user.region != null) {
            model.put("regionId", user.region.get("bdRegionId"));
            model.put("belongArea", user.region.getString("cityName") + user.region.getString("regionName"));
        }
        return model;
    }

    /** The user's balance of every kind, and the platform's money switches (FinanceModel, MoneyModel). */
    private static Object financialMessage(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        for (String kind : BALANCES) {
            model.put(kind, user.balance(kind));
        }
        model.put("holdChainNum", user.balance("holdChainNum").intValue());
        model.put("chainNum", user.balance("holdChainNum").intValue()); // MoneyModel's name of the same shares
        model.putAll(r.state.catalogue().getJSONObject("financeSwitches"));
        return model;
    }

    /** What the user paid for orders this month and last month, model/user/UserCostModel.java. */
    private static Object curAndLastMoney(Request r) {
        State.User user = r.user();
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        long thisMonth = month.getTimeInMillis();
        month.add(Calendar.MONTH, -1);
        long lastMonth = month.getTimeInMillis();
        BigDecimal current = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;
        for (JSONObject order : r.state.orders) {
            long paid = order.getLongValue("payTime");
            if (order.getLongValue("userId") != user.userId || paid <= 0) {
                continue;
            }
            if (paid >= thisMonth) {
                current = current.add(order.getBigDecimal("realPayMoney"));
            } else if (paid >= lastMonth) {
                last = last.add(order.getBigDecimal("realPayMoney"));
            }
        }
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("currentMonthConsume", current);
        model.put("lastMonthConsume", last);
        return model;
    }

    /** The region the user lit (bdRegionId 0 when none), model/user/CheckRegionModel.java. */
    private static Object checkRegion(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("bdRegionId", 0);
        model.put("openStatus", 0);
        if (user.region != null) {
            model.putAll(user.region);
        }
        return model;
    }

    /** Lights the region of the id for the user: province, city and the region itself, as checkRegion tells them. */
    private static Object completeRegion(Request r) {
        int id = (int) r.number("regionId", 0);
        List<JSONObject> path = AddressPaths.path(r, id);
        if (path == null) {
            throw new ApiError("区域不存在");
        }
        JSONObject region = new JSONObject(true);
        region.put("bdRegionId", id);
        region.put("provinceName", path.get(0).getString("regionName"));
        region.put("cityName", path.get(Math.min(1, path.size() - 1)).getString("regionName"));
        region.put("regionName", path.get(path.size() - 1).getString("regionName"));
        r.user().region = region;
        return "点亮成功";
    }

    private static Object freezeMoneyValue(Request r) {
        return r.user().balance("freezeMoney").setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The ticker: the invite offers, then every lottery win, model/FlashNewModel.java. */
    private static Object flashNews(Request r) {
        JSONArray answer = new JSONArray();
        for (Object active : r.state.catalogue().getJSONArray("referActives")) {
            JSONObject news = new JSONObject(true);
            news.put("flashNewType", 0);
            news.put("registerGetDiscountTicket", ((JSONObject) active).get("registerGetDiscountTicket"));
            news.put("parentGetDiscountTicket", ((JSONObject) active).get("parentGetDiscountTicket"));
            answer.add(news);
        }
        for (State.User user : r.state.users.values()) {
            for (JSONObject result : user.lotteryResults) {
                if (result.getIntValue("winState") == 1) {
                    String phone = String.valueOf(user.phone);
                    JSONObject news = new JSONObject(true);
                    news.put("flashNewType", 1);
                    news.put("phone", phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
                    news.put("winMoney", result.get("money"));
                    news.put("winMoneyType", result.get("moneyType"));
                    answer.add(news);
                }
            }
        }
        return answer;
    }

    private static Object isGetRegisterAward(Request r) {
        return r.user().registerAwardTaken ? "1" : "0";
    }

    /** The register activity of the sent registerType, model/ReferActiveBean.java. */
    private static Object referActive(Request r) {
        r.user();
        long type = r.needLong("registerType");
        for (Object active : r.state.catalogue().getJSONArray("referActives")) {
            JSONObject each = (JSONObject) active;
            if (each.getLongValue("registerType") == type) {
                JSONObject model = new JSONObject(true);
                model.put("registerGetDiscountTicket", each.get("registerGetDiscountTicket"));
                model.put("parentGetDiscountTicket", each.get("parentGetDiscountTicket"));
                model.put("tygRegisterActiveLevels", each.get("tygRegisterActiveLevels"));
                return model;
            }
        }
        throw new ApiError("暂无该注册活动");
    }

    /** Stores whichever of logo, nickName and gender was sent. */
    private static Object editUserMsg(Request r) {
        State.User user = r.user();
        if (r.field("nickName") != null) {
            user.nickName = r.need("nickName");
        }
        if (r.field("gender") != null) {
            long gender = r.needLong("gender");
            if (gender != 0 && gender != 1) {
                throw new ApiError("参数gender格式错误");
            }
            user.gender = (int) gender;
        }
        if (r.field("logo") != null) {
            user.logo = r.need("logo");
        }
        return "修改成功";
    }

    /** The real-name check, model/AuthsModel.java (0 none, 1 passed). */
    private static Object getAuths(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("authentication", user.authentication);
        model.put("realName", user.realName);
        model.put("idNo", user.idNo);
        return model;
    }

    /** Takes name, an 18-character id number and both photos (uploaded here); the check passes at once. */
    private static Object userAuths(Request r) {
        State.User user = r.user();
        if (user.authentication == 1) {
            throw new ApiError("您已通过实名认证");
        }
        String realName = r.need("realName");
        String idNo = r.need("idNo").toUpperCase();
        if (!idNo.matches("\\d{17}[0-9X]")) {
            throw new ApiError("身份证号码格式不正确");
        }
        String idZ = r.need("idZ");
        String idF = r.need("idF");
        for (String photo : new String[]{idZ, idF}) {
            int at = photo.indexOf("upload/");
            if (at < 0 || !r.state.uploads.containsKey(photo.substring(at))) {
                throw new ApiError("身份证照片未上传");
            }
        }
        user.realName = realName;
        user.idNo = idNo;
        user.idZ = idZ;
        user.idF = idF;
        user.authentication = 1;
        return "认证成功";
    }
}
