package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Backend stand-in: holdings (入户) of TDXP (stock/*) and of ECCE (ecce/*), gift coupons redeemed for dividend
 * shares or TDXP (exchange/readPrice, exchange/doExchange), and invoices for what the user paid, their tax paid
 * from the wallet (shopInvoice/*; Alipay and WeChat answer an order to pay, which stays unpaid here). A paid
 * request is issued after the delay of the setting backend.invoiceDelay (ms, default 3 minutes), with its
 * electronic invoice served as a page. Money moves through FinancePaths.move().
 */
final class HoldPaths {
    /** Money type codes of FinancePaths.KINDS. */
    private static final int WALLET = 3, RED = 4, GIFT = 5, TDXP = 6, SHARES = 8, COUPONS = 9, ECCE = 10;
    /** TDXP holding fee: the first ever, a first one in a later month; again in the same month it is free. */
    private static final BigDecimal TDXP_FIRST_FEE = new BigDecimal("500"), TDXP_MONTH_FEE = new BigDecimal("300");
    /** ECCE holdings (model/msg/HoldConfigModel.java): price of one ECCE, fee of a month's first one, limits and step. */
    private static final BigDecimal ECCE_PRICE = new BigDecimal("10"), ECCE_FEE = new BigDecimal("50");
    private static final int ECCE_MIN = 10, ECCE_MAX = 10000, ECCE_STEP = 10;
    /** Gift coupons one dividend share (type 1) or one TDXP (type 2) costs, and the least count redeemed. */
    private static final BigDecimal[] REDEEM_PRICES = {null, new BigDecimal("2"), new BigDecimal("5")};
    private static final int REDEEM_LEAST = 100;
    /** Tax an invoice costs, by its amount, and the least amount invoiced. */
    private static final BigDecimal INVOICE_TAX = new BigDecimal("0.06"), INVOICE_LEAST = new BigDecimal("100");
    private static final String AGREEMENT = "stub/holdAgreement.html", INVOICE_FILES = "stub/invoice/";
    private static final Timer ISSUES = new Timer("invoices", true);
    private static Object latin;

    private HoldPaths() {
    }

    static void register(BackendServer server) {
        server.route("stock/readEnterCount", HoldPaths::readEnterCount);
        server.route("stock/enterStock", HoldPaths::enterStock);
        server.route("ecce/getConfig", HoldPaths::ecceConfig);
        server.route("ecce/getAgreement", HoldPaths::agreement);
        server.route(AGREEMENT, r -> new BackendServer.Raw(200, "text/html; charset=utf-8",
                "<html><body><h3>ECCE入户协议</h3><p>入户后ECCE由平台托管，当月首次入户收取手续费。</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
        server.route("ecce/exchange", r -> ecceHold(r, COUPONS, "电子券入户ECCE"));
        server.route("ecce/enter", r -> ecceHold(r, ECCE, "ECCE入户"));
        server.route("exchange/readPrice", r -> {
            r.user();
            return redeemPrice(r.needLong("type")).toPlainString();
        });
        server.route("exchange/doExchange", HoldPaths::redeem);
        server.route("shopInvoice/getInvoiceAmount", HoldPaths::invoiceAmount);
        server.route("shopInvoice/commitInvoice", HoldPaths::commitInvoice);
        server.route("Jshop/commitInvoice", HoldPaths::commitInvoice);
        server.route("shopInvoice/checkInvoiceResult", HoldPaths::invoiceResult);
        server.route(INVOICE_FILES, HoldPaths::invoiceFile);
        Thread rules = new Thread(HoldPaths::latin, "hold-spelling");
        rules.setDaemon(true);
        rules.start();
    }

    /** The user's account and TDXP holdings, model/finance/EnterAccountModel.java (enterStatus 1, 2, 3: fee 500, 300, 0). */
    private static Object readEnterCount(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("enteredCount", count(r, user, "tdxp", true));
        model.put("enteringCount", count(r, user, "tdxp", false));
        BigDecimal fee = tdxpFee(r, user);
        model.put("enterStatus", fee.signum() == 0 ? 3 : fee.equals(TDXP_FIRST_FEE) ? 1 : 2);
        model.put("exchangeTicket", user.balance(FinancePaths.kind(TDXP)));
        if (user.authentication == 1) {
            model.put("realName", user.realName);
            model.put("idNo", user.idNo);
            model.put("allUpperSpell", spelling(user.realName));
        }
        return model;
    }

    /** enterNum TDXP into a holding, its fee paid from moneyType (3 wallet, 4 red packets) with the pay password. */
    private static Object enterStock(Request r) {
        State.User user = account(r);
        BigDecimal num = whole(r, "enterNum");
        BigDecimal fee = tdxpFee(r, user);
        int payType = (int) r.needLong("moneyType");
        if (payType != WALLET && payType != RED) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        FinancePaths.enough(user, FinancePaths.kind(TDXP), num);
        FinancePaths.enough(user, FinancePaths.kind(payType), fee);
        hold(r, user, "tdxp", TDXP, num, num, payType, fee, "TDXP入户");
        return "入户成功";
    }

    /** The ECCE holding settings and the user's ECCE holdings and electronic coupons. */
    private static Object ecceConfig(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("price", ECCE_PRICE);
        model.put("payMoney", ecceFee(r, user));
        model.put("times", ECCE_STEP);
        model.put("maxNum", ECCE_MAX);
        model.put("minNum", ECCE_MIN);
        model.put("completeNums", count(r, user, "ecce", true));
        model.put("readyNums", count(r, user, "ecce", false));
        // The agreement is shown until the user holds ECCE.
        model.put("open", count(r, user, "ecce", true).add(count(r, user, "ecce", false)).signum() == 0);
        JSONObject message = new JSONObject(true);
        message.put("userId", user.userId);
        message.put("messageId", user.userId);
        message.put("inBuyTicket", user.balance(FinancePaths.kind(COUPONS)));
        model.put("message", message);
        return model;
    }

    private static Object agreement(Request r) {
        r.user();
        JSONObject model = new JSONObject(true);
        model.put("noticeTitle", "ECCE入户协议");
        model.put("noticeContent", r.url(AGREEMENT));
        return model;
    }

    /** num ECCE into a holding for num times the price of moneyType from, the fee paid from moneyType (2 red packets, 4 wallet). */
    private static Object ecceHold(Request r, int from, String source) {
        State.User user = account(r);
        BigDecimal num = whole(r, "num");
        if (num.intValue() < ECCE_MIN || num.intValue() > ECCE_MAX || num.intValue() % ECCE_STEP != 0) {
            throw new ApiError("入户数量为" + ECCE_MIN + "至" + ECCE_MAX + "之间" + ECCE_STEP + "的整数倍");
        }
        long payType = r.needLong("moneyType");
        if (payType != 2 && payType != 4) {
            throw new ApiError("暂不支持该支付方式");
        }
        int feeType = payType == 2 ? RED : WALLET;
        BigDecimal cost = num.multiply(ECCE_PRICE);
        BigDecimal fee = ecceFee(r, user);
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, FinancePaths.kind(from), cost);
        FinancePaths.enough(user, FinancePaths.kind(feeType), fee);
        hold(r, user, "ecce", from, cost, num, feeType, fee, source);
        return "入户成功";
    }

    /** number dividend shares (type 1) or TDXP (type 2) for gift coupons at the type's price, with the pay password. */
    private static Object redeem(Request r) {
        State.User user = r.user();
        long type = r.needLong("type");
        BigDecimal price = redeemPrice(type);
        BigDecimal number = whole(r, "number");
        if (number.intValue() < REDEEM_LEAST) {
            throw new ApiError(REDEEM_LEAST + (type == 1 ? "分红股" : "TDXP") + "起兑");
        }
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        BigDecimal cost = number.multiply(price);
        FinancePaths.enough(user, FinancePaths.kind(GIFT), cost);
        String no = FinancePaths.orderNo("DH", r);
        FinancePaths.move(r, user, GIFT, cost.negate(), FinancePaths.EXCHANGE, no, "礼品券兑换", r.field("remark"));
        FinancePaths.move(r, user, type == 1 ? SHARES : TDXP, number, FinancePaths.EXCHANGE, no, "礼品券兑换", r.field("remark"));
        return "兑换成功";
    }

    /** What the user may still have invoiced and the tax rate, model/finance/InvoiceAmountModel.java. */
    private static Object invoiceAmount(Request r) {
        State.User user = r.user();
        JSONObject model = new JSONObject(true);
        model.put("invoiceTaxRate", INVOICE_TAX);
        model.put("invoiceAmountSum", invoiceable(r, user));
        return model;
    }

    /**
     * An invoice of amount (fpType 0 company, with buyerName and buyerTaxno; 1 personal), its tax paid from the
     * wallet (payType 3) with the pay password, or an Alipay (2) order string or WeChat (1) request answered for it;
     * it waits for review (invoiceStatus 0), and is issued once paid.
     */
    private static Object commitInvoice(Request r) {
        State.User user = r.user();
        BigDecimal amount = FinancePaths.amount(r, "amount");
        if (amount.compareTo(INVOICE_LEAST) < 0) {
            throw new ApiError("开票金额不得小于" + INVOICE_LEAST.toPlainString());
        }
        if (amount.compareTo(invoiceable(r, user)) > 0) {
            throw new ApiError("超出可开票金额");
        }
        long fpType = r.needLong("fpType");
        if (fpType == 0 && (r.field("buyerName") == null || r.field("buyerName").trim().isEmpty()
                || r.field("buyerTaxno") == null || !r.field("buyerTaxno").trim().matches("[0-9A-Za-z]{15,20}"))) {
            throw new ApiError("请输入发票抬头和正确的纳税人识别号");
        }
        long payType = r.needLong("payType");
        if (payType != WALLET && payType != 1 && payType != 2) {
            throw new ApiError("暂不支持该支付方式");
        }
        BigDecimal tax = amount.multiply(INVOICE_TAX).setScale(2, java.math.RoundingMode.HALF_UP);
        String no = FinancePaths.orderNo("FP", r);
        if (payType == WALLET) {
            FinancePaths.checkPayPwd(user, r.field("payPwd"));
            FinancePaths.enough(user, FinancePaths.kind(WALLET), tax);
            if (tax.signum() > 0) {
                FinancePaths.move(r, user, WALLET, tax.negate(), FinancePaths.FEE, no, "开票税费", null);
            }
        }
        JSONObject invoice = new JSONObject(true);
        invoice.put("invoiceRecordId", r.state.invoices.size() + 1);
        invoice.put("userId", user.userId);
        invoice.put("shopId", r.number("shopId", 0));
        invoice.put("amount", amount);
        invoice.put("fpType", fpType);
        invoice.put("buyerName", fpType == 0 ? r.field("buyerName").trim() : user.realName != null ? user.realName : user.nickName);
        invoice.put("buyerTaxno", fpType == 0 ? r.field("buyerTaxno").trim() : null);
        invoice.put("jzType", "电子发票");
        invoice.put("commitTime", System.currentTimeMillis());
        invoice.put("invoiceStatus", 0);
        invoice.put("isPay", payType == WALLET ? 1 : 0);
        invoice.put("orderNumber", no);
        r.state.invoices.add(invoice);
        if (payType == 2) {
            // The string holds only out_trade_no and total_amount, with no app_id, method,
            // biz_content or sign, which a real Alipay app order string carries and the Alipay SDK
            // needs, so the client cannot take it to a payment; the request stays with isPay 0.
            return "out_trade_no=" + no + "&total_amount=" + tax;
        }
        // Unlike a real WeChat Pay prepay answer, this one has no appid, partnerid, noncestr or
        // sign, which the WeChat SDK's PayReq needs, and no payment is ever made, so the request
        // stays with isPay 0.
        if (payType == 1) {
            // model/paymodel/WxPayModel.java
            return new JSONObject(true).fluentPut("orderNo", no).fluentPut("prepayid", "wx" + no)
                    .fluentPut("package", "Sign=WXPay").fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        issueLater(r, invoice, null);
        return "提交成功";
    }

    /** The invoice request under the order number orderNo: code 4103 while its tax is not paid. */
    private static Object invoiceResult(Request r) {
        State.User user = r.user();
        for (JSONObject invoice : r.state.invoices) {
            if (invoice.getLongValue("userId") == user.userId && r.need("orderNo").equals(invoice.getString("orderNumber"))) {
                if (invoice.getIntValue("isPay") != 1) {
                    throw new ApiError(4103, "支付失败");
                }
                return "提交成功";
            }
        }
        throw new ApiError("开票申请不存在");
    }

    /**
     * Issues the invoice after the delay (as DrawPaths draws a round): invoiceStatus 1 and its electronic
     * invoice's address; an order's invoice (on the order too) is refused (2) while the order is unpaid.
     */
    static void issueLater(Request r, JSONObject invoice, JSONObject order) {
        State state = r.state;
        String file = r.url(INVOICE_FILES + invoice.getString("invoiceRecordId") + ".html");
        ISSUES.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (state) {
                    int status = order == null || order.getLongValue("payTime") > 0 ? 1 : 2;
                    invoice.put("invoiceStatus", status);
                    invoice.put("elecInvoice", status == 1 ? file : null);
                    if (order != null) {
                        order.getJSONObject("invoice").put("invoiceStatus", status);
                    }
                }
            }
        }, Long.getLong("backend.invoiceDelay", 180_000L));
    }

    /** The electronic invoice of an issued invoice, as a page. */
    private static Object invoiceFile(Request r) {
        for (JSONObject invoice : r.state.invoices) {
            if (r.path().equals(INVOICE_FILES + invoice.getString("invoiceRecordId") + ".html")
                    && invoice.getIntValue("invoiceStatus") == 1) {
                String page = "<html><head><meta charset=\"utf-8\"><title>电子发票</title></head><body><h3>电子发票</h3>"
                        + "<p>发票号码：" + invoice.getString("invoiceRecordId") + "</p><p>购买方：" + invoice.getString("buyerName")
                        + (invoice.getString("buyerTaxno") == null ? "" : "</p><p>纳税人识别号：" + invoice.getString("buyerTaxno"))
                        + "</p><p>金额：" + invoice.getBigDecimal("amount").toPlainString() + "</p></body></html>";
                return new BackendServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new BackendServer.Raw(404, "text/html; charset=utf-8", "<html><body><p>发票不存在</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
    }

    /** What the user paid for orders (online and at shops) less what was invoiced, paid and not refused. */
    private static BigDecimal invoiceable(Request r, State.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : r.state.orders) {
            if (order.getLongValue("userId") == user.userId && order.getLongValue("payTime") > 0) {
                sum = sum.add(order.getBigDecimal("realPayMoney"));
            }
        }
        for (JSONObject order : r.state.shopPayOrders) {
            if (order.getLongValue("userId") == user.userId) {
                sum = sum.add(order.getBigDecimal("realPayMoney"));
            }
        }
        for (JSONObject invoice : r.state.invoices) {
            if (invoice.getLongValue("userId") == user.userId && invoice.getIntValue("invoiceStatus") != 2
                    && invoice.getIntValue("isPay") == 1) {
                sum = sum.subtract(invoice.getBigDecimal("amount"));
            }
        }
        return sum.max(BigDecimal.ZERO);
    }

    private static BigDecimal redeemPrice(long type) {
        if (type != 1 && type != 2) {
            throw new ApiError("暂不支持该兑换类型");
        }
        return REDEEM_PRICES[(int) type];
    }

    /** Takes cost of moneyType from and the fee, and adds the user's holding of num. */
    private static void hold(Request r, State.User user, String kind, int from, BigDecimal cost, BigDecimal num, int feeType,
                             BigDecimal fee, String source) {
        String no = FinancePaths.orderNo("RH", r);
        FinancePaths.move(r, user, from, cost.negate(), FinancePaths.EXCHANGE, no, source, null);
        if (fee.signum() > 0) {
            FinancePaths.move(r, user, feeType, fee.negate(), FinancePaths.FEE, no, source + "手续费", null);
        }
        JSONObject holding = new JSONObject(true);
        holding.put("userId", user.userId);
        holding.put("kind", kind);
        holding.put("num", num);
        holding.put("fee", fee);
        holding.put("orderNumber", no);
        holding.put("createTime", System.currentTimeMillis());
        r.state.holdings.add(holding);
    }

    /** The session's user, who must be the sent userId and have passed the real-name check. */
    private static State.User account(Request r) {
        State.User user = r.user();
        if (r.needLong("userId") != user.userId) {
            throw new ApiError("账户异常，请重试");
        }
        if (user.authentication != 1) {
            throw new ApiError("请先完成实名认证");
        }
        return user;
    }

    /** A positive whole number in the field. */
    private static BigDecimal whole(Request r, String field) {
        BigDecimal num = FinancePaths.amount(r, field);
        if (num.stripTrailingZeros().scale() > 0) {
            throw new ApiError("请输入整数数量");
        }
        return num;
    }

    /** The user's holdings of kind, entered (in an earlier month) or still entering (this month). */
    private static BigDecimal count(Request r, State.User user, String kind, boolean entered) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject holding : r.state.holdings) {
            if (holding.getLongValue("userId") == user.userId && kind.equals(holding.getString("kind"))
                    && (holding.getLongValue("createTime") < monthStart()) == entered) {
                sum = sum.add(holding.getBigDecimal("num"));
            }
        }
        return sum;
    }

    private static BigDecimal tdxpFee(Request r, State.User user) {
        if (count(r, user, "tdxp", false).signum() > 0) {
            return BigDecimal.ZERO;
        }
        return count(r, user, "tdxp", true).signum() > 0 ? TDXP_MONTH_FEE : TDXP_FIRST_FEE;
    }

    private static BigDecimal ecceFee(Request r, State.User user) {
        return count(r, user, "ecce", false).signum() > 0 ? BigDecimal.ZERO : ECCE_FEE;
    }

    private static long monthStart() {
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        return month.getTimeInMillis();
    }

    /** The name in capital Latin letters (pinyin through ICU4J when it is on the class path). */
    private static String spelling(String name) {
        Object latin = latin();
        if (name == null || latin == null) {
            return name == null ? null : name.toUpperCase();
        }
        try {
            return (String) latin.getClass().getMethod("transliterate", String.class).invoke(latin, name);
        } catch (ReflectiveOperationException e) {
            return name.toUpperCase();
        }
    }

    /** ICU4J's Han to capital Latin transliterator (its rules take seconds to build: once, from the server's start). */
    private static synchronized Object latin() {
        if (latin == null) {
            try {
                latin = Class.forName("com.ibm.icu.text.Transliterator").getMethod("getInstance", String.class)
                        .invoke(null, "Han-Latin; Latin-ASCII; Any-Upper");
            } catch (ReflectiveOperationException e) {
                latin = e;
            }
        }
        return latin instanceof Exception ? null : latin;
    }
}
