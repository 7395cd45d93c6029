/*
 * Serves the share-account routes from per-user state. Opening checks the fixed fee, the pay
 * method and the pay password. It then debits the wallet through FinancePaths.move, or lowers the
 * score balance directly, and records shareOpening, which isOpen and the entry route require. An
 * entry debits held TDXP (balance exchangeTicket) and adds to sharesEntered, so the type 1
 * certificate counts held plus entered. The certificate's number is the type's prefix with the
 * user id padded to eight digits, e.g. user 42 gives TDXP00000042.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Backend stand-in: the share account (opening it for a fee, applying to enter TDXP into it) and the
 * holding certificates of TDXP and dividend shares (api/MyInfoApi.java's tran/, share/ and getUserShare paths).
 */
final class SharePaths {
    /** What opening the account costs, from the wallet or the commission ("score"). */
    private static final BigDecimal OPEN_FEE = new BigDecimal("100");
    /** Least TDXP an entry takes. */
    private static final int LEAST_ENTRY = 500;

    private SharePaths() {
    }

    static void register(BackendServer server) {
        server.route("tran/isOpen", SharePaths::isOpen);
        server.route("share/selectOpenMoney", SharePaths::selectOpenMoney);
        server.route("tran/score/tran", SharePaths::open);
        server.route("share/getShareNum", SharePaths::shareNum);
        server.route("share/register", SharePaths::entry);
        server.route("Juser/getUserShare", SharePaths::certificate);
    }

    private static Object isOpen(Request r) {
        if (r.user().shareOpening == null) {
            throw new ApiError("您还未开通该功能");
        }
        return "1";
    }

    /** The fee and what the user holds to pay it, model/SelectOpenMoneyModel.java. */
    private static Object selectOpenMoney(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("userMoney", OPEN_FEE);
        model.put("balance", user.balance("balance"));
        model.put("score", user.balance("score"));
        return model;
    }

    /** Opens the account for money (the fee) from moneyType "balance" (the wallet) or "score", pay password checked. */
    private static Object open(Request r) {
        State.User user = r.user();
        if (user.shareOpening != null) {
            throw new ApiError("您已开通该功能");
        }
        BigDecimal money = FinancePaths.amount(r, "money");
        if (money.compareTo(OPEN_FEE) != 0) {
            throw new ApiError("开通金额有误");
        }
        String moneyType = r.need("moneyType");
        if (!"balance".equals(moneyType) && !"score".equals(moneyType)) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, moneyType, money);
        if ("balance".equals(moneyType)) {
            FinancePaths.move(r, user, 3, money.negate(), FinancePaths.FEE, FinancePaths.orderNo("KT", r), "开通功能",
                    r.field("coment"));
        } else {
            user.balances.put("score", user.balance("score").subtract(money));
        }
        JSONObject opening = new JSONObject(true);
        opening.put("money", money);
        opening.put("moneyType", moneyType);
        opening.put("coment", r.field("coment"));
        opening.put("createTime", System.currentTimeMillis());
        user.shareOpening = opening;
        return "开通成功";
    }

    /** TDXP held and TDXP entered, model/GetShareNumModel.java. */
    private static Object shareNum(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("ownShare", user.balance("exchangeTicket").intValue());
        model.put("inShare", user.sharesEntered);
        return model;
    }

    /** Applies to enter number TDXP (at least LEAST_ENTRY, from those held) under the holder's name and id. */
    private static Object entry(Request r) {
        State.User user = r.user();
        if (user.shareOpening == null) {
            throw new ApiError("请先开通功能");
        }
        long number = r.needLong("number");
        if (number < LEAST_ENTRY) {
            throw new ApiError("入户数量不能低于" + LEAST_ENTRY);
        }
        String isCard = r.need("isCard");
        if (!"card".equals(isCard) && !"huzhao".equals(isCard)) {
            throw new ApiError("参数isCard格式错误");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("number", number);
        entry.put("maxName", r.need("maxName"));
        entry.put("isCard", isCard);
        entry.put("cardNum", r.need("cardNum"));
        entry.put("address", r.need("address"));
        entry.put("shareName", r.need("shareName"));
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        BigDecimal count = BigDecimal.valueOf(number);
        FinancePaths.enough(user, "exchangeTicket", count);
        FinancePaths.move(r, user, 6, count.negate(), FinancePaths.TRANSFER, FinancePaths.orderNo("RH", r), "TDXP入户", null);
        entry.put("createTime", System.currentTimeMillis());
        user.shareEntries.add(entry);
        user.sharesEntered += (int) number;
        return "申请成功";
    }

    /**
     * The holding certificate of shareType 1 (TDXP, held and entered) or 2 (dividend shares),
     * model/ChiguModel.java: time1 its date, time2 its number, time3 its year; needs the real-name check.
     */
    private static Object certificate(Request r) {
        State.User user = r.user();
        long type = r.needLong("shareType");
        if (type != 1 && type != 2) {
            throw new ApiError("参数shareType格式错误");
        }
        if (user.authentication != 1) {
            throw new ApiError("请先完成实名认证");
        }
        Date since = new Date(user.registerTime);
        JSONObject model = new JSONObject(true);
        model.put("realName", user.realName);
        model.put("idNo", user.idNo);
        model.put("shareCount", type == 1 ? user.balance("exchangeTicket").add(BigDecimal.valueOf(user.sharesEntered))
                : user.balance("holdChainNum"));
        model.put("time1", new SimpleDateFormat("yyyy年MM月dd日").format(since));
        model.put("time2", (type == 1 ? "TDXP" : "FHL") + String.format("%08d", user.userId));
        model.put("time3", new SimpleDateFormat("yyyy").format(since));
        return model;
    }
}
