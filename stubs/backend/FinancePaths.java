/*
 * Serves the money routes of the in-memory backend: register() binds each path to a handler that
 * takes the Request, and every handler starts with r.user(). Handlers that change money first
 * check their fields with amount() (a positive number), kind() (a moneyType code from 3 to 13),
 * checkPayPwd() and enough(). Only then do they call move(), usually in pairs under one orderNo()
 * number, with the debit before the credit. move() names its message through config(), which falls
 * back to the kind's key when CONFIG has no entry. bill() and freezeMoney() read State.bills,
 * which is kept oldest first, so they reverse or prepend their matches to page newest first. A
 * share bought with red packets costs SHARE_PRICE plus SHARE_RISE for each round past
 * FIRST_CHAIN_PHASE, so round FIRST_CHAIN_PHASE + 2 sells at 11 and 30 shares cost 330; once 10000
 * are sold, chainPhase steps on and chainSold returns to 0.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the money paths (bills, fees, recharge, withdraw, transfers, red packets to shares).
 * Every movement goes through move(), which changes State.User.balances and adds a bill line and its money message.
 */
final class FinancePaths {
    /** Balance kinds by the money type code requests send (recharge moneyType, transfer payType) and bills show. */
    static final Map<Integer, String> KINDS = new LinkedHashMap<>();
    /** What moved, the bills' billType1. */
    static final int RECHARGE = 1, WITHDRAW = 2, TRANSFER = 3, EXCHANGE = 4, FEE = 5;
    /** Bill config (model/BillConfigModel.java): type 1 money type names, 21 what moved, 22 which way. */
    private static final Object[][] CONFIG = {
            {1, 3, "钱包"}, {1, 4, "抵用券"}, {1, 5, "兑换券"}, {1, 6, "TDXP"}, {1, 7, "代金券"}, {1, 8, "分红股"},
            {1, 9, "电子券"}, {1, 10, "ECCE"}, {1, 11, "冻结收益"}, {1, 12, "佣金"}, {1, 13, "链包"},
            {21, RECHARGE, "充值"}, {21, WITHDRAW, "提现"}, {21, TRANSFER, "转账"}, {21, EXCHANGE, "兑换"},
            {21, FEE, "手续费"}, {21, WhiteBarPaths.REPAY, "白条还款"}, {22, 1, "（支出）"}, {22, 2, "（收入）"}};
    /** Fee rate of each withdrawalType (model/WithdrawalFee.java): 3 wallet withdraw, 6 red to own wallet, 7 transfer, 15 recharge. */
    private static final Map<Integer, BigDecimal> FEES = new LinkedHashMap<>();
    /** Least amount a wallet withdrawal takes. */
    private static final BigDecimal LEAST_WITHDRAWAL = new BigDecimal("100");
    /** Red packets to shares: price per share, least shares, step, shares a round holds, price rise a round. */
    private static final BigDecimal SHARE_PRICE = new BigDecimal("10");
    private static final int SHARE_LEAST = 10, SHARE_STEP = 10, SHARES_A_ROUND = 10000;
    private static final BigDecimal SHARE_RISE = new BigDecimal("0.5");
    /** The id of the first round of red packets to shares, in the form of model/finance/RedToChainPackageModel.java; each next round's is one more. */
    static final long FIRST_CHAIN_PHASE = 1335861936893251586L;
    /** Recharge rules: TDXP given once the electronic coupon recharges paid reach each amount, ascending. */
    private static final String RECHARGE_GIFTS = "[{\"1000\":10},{\"5000\":80},{\"10000\":200}]";

    static {
        String[] kinds = {"balance", "consumerTicket", "exchangeLimit", "exchangeTicket", "discountTicket", "holdChainNum",
                "inBuyTicket", "ecce", "freezeMoney", "score", "chainPackage"};
        for (int i = 0; i < kinds.length; i++) {
            KINDS.put(i + 3, kinds[i]);
        }
        FEES.put(3, new BigDecimal("0.01"));
        FEES.put(4, new BigDecimal("0.01"));
        FEES.put(6, new BigDecimal("0.05"));
        FEES.put(7, BigDecimal.ZERO);
        FEES.put(15, new BigDecimal("0.006"));
    }

    private FinancePaths() {
    }

    static void register(BackendServer server) {
        server.route("billConfig", FinancePaths::billConfig);
        server.route("bill", FinancePaths::bill);
        server.route("upgradeDistributors/freezeMoney", FinancePaths::freezeMoney);
        server.route("shopInvoice/getInvoiceList", FinancePaths::invoiceList);
        server.route("financialInfo/withdrawalFee", FinancePaths::withdrawalFee);
        server.route("recharge/isOpenConsumerTicketRecharge", FinancePaths::isOpenRedRecharge);
        server.route("recharge/doRecharge", FinancePaths::doRecharge);
        server.route("recharge/rechargeGiftTDXP", FinancePaths::rechargeRules);
        server.route("Juser/paySelectUserMsg", FinancePaths::paySelectUserMsg);
        server.route("transfer/userTransfer", FinancePaths::userTransfer);
        server.route("transfer/user2TransferShop2", FinancePaths::transferToShop);
        server.route("transfer/userTransferIsBuyTicket", FinancePaths::mayTransferCoupons);
        server.route("transfer/chainTransfer", FinancePaths::chainTransfer);
        server.route("transfer/chainTransferToTDXP", r -> ownMove(r, 8, 6, "分红股转入本人TDXP"));
        server.route("transfer/TDXPTransferToChain", r -> ownMove(r, 6, 8, "TDXP转入分红股"));
        server.route("Withdrawal/userWithdrawal", FinancePaths::userWithdrawal);
        server.route("exchange/queryChainExchangeInfo", FinancePaths::chainExchangeInfo);
        server.route("exchange/doChainExchange", FinancePaths::doChainExchange);
    }

    private static Object billConfig(Request r) {
        r.user();
        JSONArray answer = new JSONArray();
        for (Object[] entry : CONFIG) {
            JSONObject config = new JSONObject(true);
            config.put("configType", entry[0]);
            config.put("code", entry[1]);
            config.put("message", entry[2]);
            answer.add(config);
        }
        return answer;
    }

    /** Page start (from 0) of the user's bills, newest first, of the sent moneyType/billType1/billType2 when not empty. */
    private static Object bill(Request r) {
        State.User user = r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : r.state.bills) {
            if (bill.getLongValue("userId") == user.userId && matches(r, bill, "moneyType")
                    && matches(r, bill, "billType1") && matches(r, bill, "billType2")) {
                found.add(bill);
            }
        }
        Collections.reverse(found);
        return r.page(found, r.number("start", 0) + 1, r.number("length", 10));
    }

    /** Page start (from 1) of the movements of the user's frozen money, model/user/MyFrozenModel.java. */
    private static Object freezeMoney(Request r) {
        State.User user = r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : r.state.bills) {
            if (bill.getLongValue("userId") == user.userId && "freezeMoney".equals(KINDS.get(bill.getIntValue("moneyType")))) {
                JSONObject frozen = new JSONObject(true);
                frozen.put("logo", user.logo);
                frozen.put("name", bill.getString("source"));
                frozen.put("money", bill.getBigDecimal("money").toPlainString());
                frozen.put("createTime", bill.get("createTime"));
                found.add(0, frozen);
            }
        }
        return r.page(found, r.number("start", 1), r.number("length", 10));
    }

    /** Page pageNo (from 1) of the user's invoices in invoiceStatus. */
    private static Object invoiceList(Request r) {
        State.User user = r.user();
        long status = r.needLong("invoiceStatus");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject invoice : r.state.invoices) {
            if (invoice.getLongValue("userId") == user.userId && invoice.getLongValue("invoiceStatus") == status) {
                found.add(0, invoice);
            }
        }
        return r.page(found, r.number("pageNo", 1), r.number("pageSize", 10));
    }

    private static Object withdrawalFee(Request r) {
        r.user();
        BigDecimal rate = FEES.get((int) r.needLong("withdrawalType"));
        if (rate == null) {
            throw new ApiError("暂无该类手续费");
        }
        return rate.toPlainString();
    }

    private static Object isOpenRedRecharge(Request r) {
        r.user();
        if (r.state.catalogue().getJSONObject("financeSwitches").getIntValue("openConsumerTicketRecharge") != 1) {
            throw new ApiError("红包充值暂未开启");
        }
        return "1";
    }

    /**
     * A recharge order of money into moneyType, waiting to be paid: payType 9 Alipay answers the order string
     * for PayTask, 10 a remittance to the company (pay password checked) answers the order number, any other
     * (WeChat) answers model/paymodel/WxPayModel.java. The balance moves only when the money arrives.
     */
    private static Object doRecharge(Request r) {
        State.User user = r.user();
        BigDecimal money = amount(r, "money");
        int moneyType = (int) r.needLong("moneyType");
        kind(moneyType);
        long payType = r.needLong("payType");
        if (payType == 10) {
            checkPayPwd(user, r.field("pwd"));
        }
        JSONObject order = new JSONObject(true);
        order.put("orderNo", "CZ" + System.currentTimeMillis() + r.state.recharges.size());
        order.put("userId", user.userId);
        order.put("money", money);
        order.put("moneyType", moneyType);
        order.put("payType", payType);
        order.put("remark", r.field("remark"));
        order.put("payState", 0);
        order.put("createTime", System.currentTimeMillis());
        r.state.recharges.add(order);
        if (payType == 9) {
            // The Alipay order string here has a fixed app_id and no sign or sign_type, unlike a
            // real Alipay app payment string, which the merchant signs and which PayTask sends to
            // Alipay to be checked.
            return "app_id=stub&out_trade_no=" + order.getString("orderNo") + "&total_amount=" + money.toPlainString()
                    + "&subject=" + KINDS.get(moneyType);
        }
        if (payType == 10) {
            r.setMsg("充值申请已提交，汇款到账后入账");
            return order.getString("orderNo");
        }
        // appid and partnerid are fixed, prepayid is only the local order number, and sign is a
        // random token here. In real WeChat Pay the prepayid comes from WeChat's unified order,
        // and sign is computed over the other fields with the merchant key.
        JSONObject wx = new JSONObject(true);
        wx.put("orderNo", order.getString("orderNo"));
        wx.put("appid", "stub");
        wx.put("partnerid", "stub");
        wx.put("prepayid", order.getString("orderNo"));
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", r.state.newToken());
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", r.state.newToken());
        return wx;
    }

    /**
     * The user's paid electronic coupon recharges (ElectronicCouponsActivity recharges moneyType 6) and the
     * rules, model/finance/RechargeRulesModel.java.
     */
    private static Object rechargeRules(Request r) {
        State.User user = r.user();
        BigDecimal paid = BigDecimal.ZERO;
        for (JSONObject order : r.state.recharges) {
            if (order.getLongValue("userId") == user.userId && order.getIntValue("moneyType") == 6
                    && order.getIntValue("payState") == 1) {
                paid = paid.add(order.getBigDecimal("money"));
            }
        }
        JSONObject model = new JSONObject(true);
        model.put("money", paid);
        model.put("rechargeGiftTDXP", RECHARGE_GIFTS);
        return model;
    }

    /** The registered user of the phone, model/user/TranModel.java. */
    private static Object paySelectUserMsg(Request r) {
        r.user();
        State.User payee = byPhone(r, r.need("phone"));
        JSONObject model = new JSONObject(true);
        model.put("userId", payee.userId);
        model.put("name", payee.realName != null ? payee.realName : payee.nickName);
        model.put("headImg", payee.logo);
        if (payee.shopId > 0) {
            model.put("shopName", payee.nickName + "的店铺");
        }
        return model;
    }

    /**
     * Moves money of payType: transferType 0 to the same balance of the user with that phone, 2 to the
     * user's own wallet less the fee of rule 6.
     */
    private static Object userTransfer(Request r) {
        State.User user = r.user();
        int payType = (int) r.needLong("payType");
        String kind = kind(payType);
        BigDecimal money = amount(r, "money");
        long transferType = r.needLong("transferType");
        if (transferType == 0) {
            State.User payee = byPhone(r, r.need("phone"));
            if (payee.userId == user.userId) {
                throw new ApiError("不能转给自己");
            }
            checkPayPwd(user, r.field("pwd"));
            enough(user, kind, money);
            String no = orderNo("ZZ", r);
            move(r, user, payType, money.negate(), TRANSFER, no, "转给" + payee.phone, r.field("remark"));
            move(r, payee, payType, money, TRANSFER, no, "来自" + user.phone, r.field("remark"));
        } else if (transferType == 2) {
            if ("balance".equals(kind)) {
                throw new ApiError("钱包不能转入钱包");
            }
            checkPayPwd(user, r.field("pwd"));
            enough(user, kind, money);
            BigDecimal fee = money.multiply(FEES.get(6)).setScale(2, RoundingMode.HALF_UP);
            String no = orderNo("ZZ", r);
            move(r, user, payType, money.negate(), TRANSFER, no, "转入本人钱包", r.field("remark"));
            move(r, user, 3, money.subtract(fee), TRANSFER, no, "来自本人" + KINDS.get(payType) + "，手续费" + fee, r.field("remark"));
        } else {
            throw new ApiError("参数transferType格式错误");
        }
        return "转账成功";
    }

    /** Red packets to the wallet of the shop whose owner has that phone. */
    private static Object transferToShop(Request r) {
        State.User user = r.user();
        State.User owner = byPhone(r, r.need("phone"));
        if (owner.shopId <= 0) {
            throw new ApiError("该用户未开通店铺");
        }
        BigDecimal money = amount(r, "money");
        checkPayPwd(user, r.field("pwd"));
        enough(user, "consumerTicket", money);
        String no = orderNo("ZZ", r);
        move(r, user, 4, money.negate(), TRANSFER, no, "转给店铺" + owner.phone, r.field("remark"));
        move(r, owner, 3, money, TRANSFER, no, "来自" + user.phone, r.field("remark"));
        return "转账成功";
    }

    private static Object mayTransferCoupons(Request r) {
        r.user();
        if (r.state.catalogue().getJSONObject("financeSwitches").getIntValue("openIsbuyticketTransfer") != 1) {
            throw new ApiError("电子券转账暂未开放");
        }
        return "1";
    }

    /** num dividend shares to the user toUserId. */
    private static Object chainTransfer(Request r) {
        State.User user = r.user();
        State.User payee = r.state.users.get(r.needLong("toUserId"));
        if (payee == null) {
            throw new ApiError("该用户不存在");
        }
        if (payee.userId == user.userId) {
            throw new ApiError("不能转给自己");
        }
        BigDecimal num = shares(r);
        checkPayPwd(user, r.field("payPwd"));
        enough(user, "holdChainNum", num);
        String no = orderNo("ZZ", r);
        move(r, user, 8, num.negate(), TRANSFER, no, "转给" + payee.phone, r.field("describes"));
        move(r, payee, 8, num, TRANSFER, no, "来自" + user.phone, r.field("describes"));
        return "转账成功";
    }

    /** num of the user's own moneyType from into moneyType to, one for one. */
    private static Object ownMove(Request r, int from, int to, String source) {
        State.User user = r.user();
        BigDecimal num = shares(r);
        checkPayPwd(user, r.field("payPwd"));
        enough(user, kind(from), num);
        String no = orderNo("ZZ", r);
        move(r, user, from, num.negate(), TRANSFER, no, source, r.field("describes"));
        move(r, user, to, num, TRANSFER, no, source, r.field("describes"));
        return "转账成功";
    }

    /** A whole positive number of shares in the field num. */
    private static BigDecimal shares(Request r) {
        BigDecimal num = amount(r, "num");
        if (num.stripTrailingZeros().scale() > 0) {
            throw new ApiError("请输入整数数量");
        }
        return num;
    }

    /** Wallet money to one of the user's bank cards, less the fee of rule 3; at least LEAST_WITHDRAWAL. */
    private static Object userWithdrawal(Request r) {
        State.User user = r.user();
        BigDecimal money = amount(r, "money");
        long cardId = r.needLong("userBankId");
        JSONObject card = null;
        for (JSONObject each : user.bankCards) {
            card = each.getLongValue("userBankId") == cardId ? each : card;
        }
        if (card == null) {
            throw new ApiError("请选择正确的银行卡");
        }
        if (money.compareTo(LEAST_WITHDRAWAL) < 0) {
            throw new ApiError("提现金额不能少于" + LEAST_WITHDRAWAL + "元");
        }
        checkPayPwd(user, r.field("pwd"));
        enough(user, "balance", money);
        BigDecimal fee = money.multiply(FEES.get(3)).setScale(2, RoundingMode.HALF_UP);
        String no = orderNo("TX", r);
        String bankNo = card.getString("bankNo");
        move(r, user, 3, fee.subtract(money), WITHDRAW, no,
                "提现至" + card.getString("bankName") + "(" + bankNo.substring(bankNo.length() - 4) + ")", r.field("remark"));
        move(r, user, 3, fee.negate(), FEE, no, "提现手续费", null);
        r.setMsg("提现申请已提交");
        return "提现成功";
    }

    /** The round of red packets to shares now open, model/finance/RedToChainPackageModel.java. */
    private static Object chainExchangeInfo(Request r) {
        r.user();
        JSONObject model = new JSONObject(true);
        model.put("phaseId", r.state.chainPhase);
        model.put("price", sharePrice(r.state));
        model.put("nextAddPrice", SHARE_RISE);
        model.put("buyNum", SHARE_LEAST);
        model.put("buyLength", SHARE_STEP);
        model.put("num", SHARES_A_ROUND);
        model.put("outNum", r.state.chainSold);
        model.put("holdNum", SHARES_A_ROUND - r.state.chainSold);
        model.put("payType", 2);
        model.put("cutOff", 0);
        model.put("freeze", 0);
        JSONArray answer = new JSONArray();
        answer.add(model);
        return answer;
    }

    /** num shares of round phaseId for red packets (payType 2) at the round's price. */
    private static Object doChainExchange(Request r) {
        State.User user = r.user();
        if (r.needLong("phaseId") != r.state.chainPhase) {
            throw new ApiError("本轮兑换已结束，请刷新后重试");
        }
        long num = r.needLong("num");
        if (num < SHARE_LEAST || num % SHARE_STEP != 0) {
            throw new ApiError("兑换数量为" + SHARE_STEP + "的倍数，起量" + SHARE_LEAST);
        }
        if (num > SHARES_A_ROUND - r.state.chainSold) {
            throw new ApiError("本轮剩余分红股不足");
        }
        checkPayPwd(user, r.field("pwd"));
        BigDecimal cost = sharePrice(r.state).multiply(BigDecimal.valueOf(num));
        enough(user, "consumerTicket", cost);
        String no = orderNo("DH", r);
        move(r, user, 4, cost.negate(), EXCHANGE, no, "兑换分红股", null);
        move(r, user, 8, BigDecimal.valueOf(num), EXCHANGE, no, "红包兑换", null);
        r.state.chainSold += (int) num;
        if (r.state.chainSold >= SHARES_A_ROUND) {
            r.state.chainPhase++;
            r.state.chainSold = 0;
        }
        return "兑换成功";
    }

    private static BigDecimal sharePrice(State state) {
        return SHARE_PRICE.add(SHARE_RISE.multiply(BigDecimal.valueOf(state.chainPhase - FIRST_CHAIN_PHASE)));
    }

    /** Changes the user's balance of moneyType by amount (negative: out) and adds its bill line. */
    static void move(Request r, State.User user, int moneyType, BigDecimal amount, int billType1, String orderNo,
                     String source, String remark) {
        String kind = kind(moneyType);
        user.balances.put(kind, user.balance(kind).add(amount));
        JSONObject bill = new JSONObject(true);
        bill.put("billId", r.state.bills.size() + 1);
        bill.put("userId", user.userId);
        bill.put("userType", 4);
        bill.put("billType1", billType1);
        bill.put("billType2", amount.signum() < 0 ? 1 : 2);
        bill.put("money", amount);
        bill.put("moneyType", moneyType);
        bill.put("orderNumber", orderNo);
        bill.put("source", source);
        bill.put("createTime", System.currentTimeMillis());
        bill.put("remark", remark);
        r.state.bills.add(bill);
        JSONObject billInfo = new JSONObject(true)
                .fluentPut("billType", config(21, billType1, source) + config(22, bill.getIntValue("billType2"), ""))
                .fluentPut("orderNo", orderNo).fluentPut("moneyType", config(1, moneyType, kind));
        r.state.note(user, 1, 2, config(1, moneyType, kind) + "变动", new JSONObject(true).fluentPut("billInfo", billInfo)
                .fluentPut("status", "已完成").fluentPut("money", amount.setScale(2, RoundingMode.HALF_UP)).toJSONString());
    }

    /** The bill config's name of the code of configType, or otherwise when it has none. */
    private static String config(int configType, int code, String otherwise) {
        for (Object[] entry : CONFIG) {
            if (entry[0].equals(configType) && entry[1].equals(code)) {
                return (String) entry[2];
            }
        }
        return otherwise;
    }

    /** The pay password (MD5 as the app sends it) must be the one the user set. */
    static void checkPayPwd(State.User user, String pwd) {
        if (user.payPwd == null) {
            throw new ApiError("尚未设置支付密码");
        }
        if (!user.payPwd.equals(pwd)) {
            throw new ApiError("支付密码错误");
        }
    }

    static void enough(State.User user, String kind, BigDecimal money) {
        if (user.balance(kind).compareTo(money) < 0) {
            throw new ApiError("余额不足");
        }
    }

    static String kind(int moneyType) {
        String kind = KINDS.get(moneyType);
        if (kind == null) {
            throw new ApiError("暂不支持该资金类型");
        }
        return kind;
    }

    /** A positive amount in the field. */
    static BigDecimal amount(Request r, String field) {
        BigDecimal money;
        try {
            money = new BigDecimal(r.need(field));
        } catch (NumberFormatException e) {
            throw new ApiError("请输入正确的金额");
        }
        if (money.signum() <= 0) {
            throw new ApiError("请输入正确的金额");
        }
        return money;
    }

    private static State.User byPhone(Request r, String phone) {
        State.User user = null;
        try {
            user = r.state.userByPhone(Long.parseLong(phone.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (user == null) {
            throw new ApiError("该用户不存在");
        }
        return user;
    }

    private static boolean matches(Request r, JSONObject bill, String field) {
        String wanted = r.field(field);
        return wanted == null || wanted.trim().isEmpty() || wanted.trim().equals(bill.getString(field));
    }

    static String orderNo(String prefix, Request r) {
        return prefix + System.currentTimeMillis() + r.state.bills.size();
    }
}
