package backend;

import java.math.BigDecimal;

/**
 * Backend stand-in: the older transfer paths of the mine transfer screen (fragment/transfer/*): wallet,
 * gift coupons or red packets to another user, commission into the wallet, chain packages to another user.
 * Money moves through FinancePaths.move().
 */
final class TransferPaths {
    private TransferPaths() {
    }

    static void register(BackendServer server) {
        server.route("tran/tran", TransferPaths::tran);
        server.route("tran/score/balance", TransferPaths::scoreToBalance);
        server.route("transfer/chainPackageTransfer", TransferPaths::chainPackageTransfer);
    }

    /** tranMoney of tranType (Y wallet, J gift coupons, X red packets) to the user tranId. */
    private static Object tran(Request r) {
        String type = r.need("tranType");
        int moneyType = "Y".equals(type) ? 3 : "J".equals(type) ? 12 : "X".equals(type) ? 4 : 0;
        if (moneyType == 0) {
            throw new ApiError("暂不支持该转账方式");
        }
        return toUser(r, moneyType, FinancePaths.amount(r, "tranMoney"), "tranId", r.field("desc"));
    }

    /** The user's commission (score) into the wallet, one for one. */
    private static Object scoreToBalance(Request r) {
        State.User user = r.user();
        BigDecimal money = FinancePaths.amount(r, "score");
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, "score", money);
        String no = FinancePaths.orderNo("ZZ", r);
        FinancePaths.move(r, user, 12, money.negate(), FinancePaths.TRANSFER, no, "佣金转入本人钱包", null);
        FinancePaths.move(r, user, 3, money, FinancePaths.TRANSFER, no, "来自本人佣金", null);
        return "转账成功";
    }

    private static Object chainPackageTransfer(Request r) {
        return toUser(r, 13, FinancePaths.amount(r, "money"), "toUserId", null);
    }

    /** money of moneyType from the logged-in user to the user whose id is in the field idField. */
    private static Object toUser(Request r, int moneyType, BigDecimal money, String idField, String remark) {
        State.User user = r.user();
        State.User payee = r.state.users.get(r.needLong(idField));
        if (payee == null) {
            throw new ApiError("该用户不存在");
        }
        if (payee.userId == user.userId) {
            throw new ApiError("不能转给自己");
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, FinancePaths.kind(moneyType), money);
        String no = FinancePaths.orderNo("ZZ", r);
        FinancePaths.move(r, user, moneyType, money.negate(), FinancePaths.TRANSFER, no, "转给" + payee.phone, remark);
        FinancePaths.move(r, payee, moneyType, money, FinancePaths.TRANSFER, no, "来自" + user.phone, remark);
        return "转账成功";
    }
}
