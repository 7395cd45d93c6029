package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Backend stand-in: the white bar credit line (api/WhiteBarApi.java): opening it, what is left and owed,
 * and repayments from the wallet or red packets through FinancePaths.move().
 */
final class WhiteBarPaths {
    /** The line a user is granted on opening (the top line the app shows before opening). */
    private static final BigDecimal CREDIT = new BigDecimal("5000");
    /** Bills' billType1 of a repayment. */
    static final int REPAY = 12;

    private WhiteBarPaths() {
    }

    static void register(BackendServer server) {
        server.route("upgradeDistributors/leftCredit", WhiteBarPaths::leftCredit);
        server.route("upgradeDistributors/creditLines", WhiteBarPaths::creditLines);
        server.route("upgradeDistributors/reimbursement", WhiteBarPaths::reimbursement);
        server.route("upgradeDistributors/reimbursementState", WhiteBarPaths::reimbursementState);
    }

    /** The line, what is left of it and what is owed, model/whitebarmodel/LeftQuotaModel.java (all 0 when not opened). */
    private static Object leftCredit(Request r) {
        State.User user = r.user();
        BigDecimal credit = user.whiteCredit == null ? BigDecimal.ZERO : user.whiteCredit;
        JSONObject model = new JSONObject(true);
        model.put("credit", money(credit));
        model.put("leftCredit", money(credit.subtract(user.whiteOwed)));
        model.put("rightCredit", money(user.whiteOwed));
        return model;
    }

    /** Without state: the user's line, or an error when not opened; with state (0 or 1): opens the line. */
    private static Object creditLines(Request r) {
        State.User user = r.user();
        String state = r.field("state");
        if (state == null) {
            if (user.whiteCredit == null) {
                throw new ApiError("您还未开通易购白条");
            }
        } else if (!"0".equals(state) && !"1".equals(state)) {
            throw new ApiError("参数state格式错误");
        } else if (user.whiteCredit == null) {
            user.whiteCredit = CREDIT;
        }
        return money(user.whiteCredit);
    }

    /**
     * Repays money of what is owed: payType 3 from the wallet, 5 from red packets (pay password checked),
     * answering the repayment's order number; 2 answers the Alipay order string (nothing moves until paid).
     */
    private static Object reimbursement(Request r) {
        State.User user = r.user();
        BigDecimal money = FinancePaths.amount(r, "money");
        if (user.whiteOwed.signum() <= 0) {
            throw new ApiError("暂无待还金额");
        }
        if (money.compareTo(user.whiteOwed) > 0) {
            throw new ApiError("还款金额不能大于待还金额");
        }
        long payType = r.needLong("payType");
        String orderNo = FinancePaths.orderNo("HK", r);
        if (payType == 2) {
            return "app_id=stub&out_trade_no=" + orderNo + "&total_amount=" + money.toPlainString() + "&subject=白条还款";
        }
        if (payType != 3 && payType != 5) {
            throw new ApiError("暂不支持该支付方式");
        }
        int moneyType = payType == 3 ? 3 : 4;
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        FinancePaths.enough(user, FinancePaths.kind(moneyType), money);
        FinancePaths.move(r, user, moneyType, money.negate(), REPAY, orderNo, "白条还款", null);
        user.whiteOwed = user.whiteOwed.subtract(money);
        return orderNo;
    }

    /** The state of the user's repayment orderNo: paid once its money moved. */
    private static Object reimbursementState(Request r) {
        State.User user = r.user();
        String orderNo = r.need("orderNo");
        for (JSONObject bill : r.state.bills) {
            if (bill.getLongValue("userId") == user.userId && orderNo.equals(bill.getString("orderNumber"))
                    && bill.getIntValue("billType1") == REPAY) {
                return "1";
            }
        }
        throw new ApiError("还款未到账");
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
