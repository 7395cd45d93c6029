package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;

/** Backend stand-in: upgrading an ordinary member (level 0) to 微商 (level 1), and a 微商 to 渠道商 (level 2), at the catalogue's prices. */
final class UpgradePaths {

    private UpgradePaths() {
    }

    static void register(BackendServer server) {
        server.route("upgradeUserInfo", r -> r.state.catalogue().getJSONObject("upgrade"));
        server.route("upgradeUser", UpgradePaths::upgradeUser);
        server.route("upgradeDistributors/upgradeInfo", r -> r.state.catalogue().getJSONObject("upgrade").getString("channelUpgradeMoney"));
        server.route("upgradeDistributors/doPayBuyShopCode", UpgradePaths::upgradeToChannel);
        server.route("upgradeDistributors/payState", UpgradePaths::payState);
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
            // This order string has no sign, unlike a real Alipay app-payment order string, which
            // the Alipay SDK needs signed.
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

    /**
     * A 微商 pays the channel price: payType 3 from the wallet, 5 from red packets or 8 on the white bar credit
     * (pay password checked) raises the level at once; 2 answers an Alipay order string (nothing moves until paid).
     * Answers the upgrade order's number, or the order string.
     */
    private static Object upgradeToChannel(Request r) {
        State.User user = r.user();
        if (user.userLevel < 1) {
            throw new ApiError("开通微商后才可升级渠道商");
        }
        if (user.userLevel >= 2) {
            throw new ApiError("您已是渠道商");
        }
        BigDecimal price = r.state.catalogue().getJSONObject("upgrade").getBigDecimal("channelUpgradeMoney");
        String orderNo = "QD" + System.currentTimeMillis() + r.state.upgradeOrders.size();
        JSONObject order = new JSONObject(true).fluentPut("orderNo", orderNo).fluentPut("userId", user.userId)
                .fluentPut("money", price).fluentPut("state", 0);
        int payType = (int) r.needLong("payType");
        if (payType == 2) {
            r.state.upgradeOrders.add(order);
            return "app_id=stub&biz_content=channel&out_trade_no=" + orderNo + "&total_amount=" + price;
        }
        if (payType != 3 && payType != 5 && payType != 8) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        if (payType == 3 || payType == 5) {
            int moneyType = payType == 3 ? 3 : 4;
            FinancePaths.enough(user, FinancePaths.kind(moneyType), price);
            // Money type 3 (wallet) or 4 (red packets), bill kind 4.
            FinancePaths.move(r, user, moneyType, price.negate(), 4, orderNo, "升级渠道商", null);
        } else {
            BigDecimal left = user.whiteCredit == null ? BigDecimal.ZERO : user.whiteCredit.subtract(user.whiteOwed);
            if (left.compareTo(price) < 0) {
                throw new ApiError("白条可用额度不足");
            }
            user.whiteOwed = user.whiteOwed.add(price);
        }
        user.userLevel = 2;
        r.state.upgradeOrders.add(order.fluentPut("state", 1));
        return orderNo;
    }

    /** The paid upgrade order (model/user/PayResultModel.java); an error while it is not paid. */
    private static Object payState(Request r) {
        State.User user = r.user();
        String orderNo = r.need("orderNo");
        for (JSONObject order : r.state.upgradeOrders) {
            if (orderNo.equals(order.getString("orderNo")) && order.getLongValue("userId") == user.userId
                    && order.getIntValue("state") == 1) {
                return Collections.singletonList(order);
            }
        }
        throw new ApiError("订单未支付");
    }
}
