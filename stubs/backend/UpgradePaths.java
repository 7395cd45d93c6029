package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** Backend stand-in: upgrading an ordinary member (level 0) to 微商 (level 1) at the catalogue's price. */
final class UpgradePaths {

    private UpgradePaths() {
    }

    static void register(BackendServer server) {
        server.route("upgradeUserInfo", r -> r.state.catalogue().getJSONObject("upgrade"));
        server.route("upgradeUser", UpgradePaths::upgradeUser);
    }

    /**
     * With a moneyType the price is paid from the wallet balance at once and the level rises; the
     * inviter gets the reward in consumer tickets. Without one, an Alipay order string is answered.
     */
    private static Object upgradeUser(Request r) {
        State.User user = r.user();
        if (user.userLevel >= 1) {
            throw new ApiError("您已是微商，无需重复升级");
        }
        JSONObject upgrade = r.state.catalogue().getJSONObject("upgrade");
        BigDecimal price = upgrade.getBigDecimal("userUpgradeMoney");
        if (r.field("moneyType") == null) {
            return "app_id=stub&biz_content=upgrade&out_trade_no=U" + user.userId + "&total_amount=" + price;
        }
        if (user.balance("balance").compareTo(price) < 0) {
            throw new ApiError("钱包余额不足");
        }
        user.balances.put("balance", user.balance("balance").subtract(price));
        user.userLevel = 1;
        State.User parent = user.parentUserId == null ? null : r.state.users.get(user.parentUserId);
        if (parent != null) {
            BigDecimal reward = price.multiply(upgrade.getBigDecimal("userUpgradeParentConsumerTicket"));
            parent.balances.put("consumerTicket", parent.balance("consumerTicket").add(reward));
        }
        return "升级成功";
    }
}
