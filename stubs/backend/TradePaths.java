package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in: the trading market (tradeCenter/*), where a user posts a want-to-buy order of ECCE paid
 * ahead in electronic coupons or red packets and another user sells ECCE into it for wallet money; dividend
 * shares put up for sale and bought with red packets (comsumerChainSellOrder/*, chain/askToBuyChain); and the
 * electronic coupon recharge settings. Money moves through FinancePaths.move().
 */
final class TradePaths {
    /** The one kind on offer: name, type, price in electronic coupons and in red packets, least, most, step. */
    private static final String NAME = "ECCE";
    private static final int TYPE = 1, MIN_NUMS = 100, MAX_NUMS = 100000, TIMES = 100;
    private static final BigDecimal PRICE = new BigDecimal("1"), RED_PRICE = new BigDecimal("1.2");
    /** Share of a sale the seller pays as fee; ECCE the company issues in all. */
    private static final BigDecimal SELL_FEE = new BigDecimal("0.05");
    private static final BigDecimal COMPANY_ISSUE = new BigDecimal("100000");
    /** Dividend shares put up for sale: price range per share, least shares, fee in percent of the sale. */
    private static final BigDecimal SHARE_LOWER = new BigDecimal("1"), SHARE_UPPER = new BigDecimal("50");
    private static final long SHARE_LEAST = 100;
    private static final BigDecimal SHARE_FEE_PERCENT = new BigDecimal("5");
    /** Share order states (model/PersonHangModel.java): 1 on sale, 2 taken down, 3 sold. */
    private static final int ON_SALE = 1, TAKEN_DOWN = 2, SOLD = 3;
    /** Electronic coupon recharge: coupons per yuan and gift tickets per coupon. */
    private static final double RECHARGE_PROPORTION = 1, GIFT_PROPORTION = 0.1;
    /** Money type codes of FinancePaths.KINDS; the bills' billType1 of a trade (exchange). */
    private static final int WALLET = 3, RED = 4, SHARES = 8, COUPONS = 9, ECCE = 10, TRADE = 4;

    private TradePaths() {
    }

    static void register(BackendServer server) {
        server.route("recharge/rechargeInBuyTicket", TradePaths::rechargeSettings);
        server.route("tradeCenter/indexInfo", TradePaths::indexInfo);
        server.route("tradeCenter/getWantToBugConfig", TradePaths::buyConfig);
        server.route("tradeCenter/wantToBuy", TradePaths::wantToBuy);
        server.route("tradeCenter/getWantToBuyOrderList", TradePaths::openOrders);
        server.route("tradeCenter/getOrderDetails", TradePaths::details);
        server.route("tradeCenter/toSell", TradePaths::sell);
        server.route("tradeCenter/cancelOrder", TradePaths::cancel);
        server.route("tradeCenter/history", TradePaths::history);
        server.route("tradeCenter/getSplitAndReleaseSum", TradePaths::releaseSums);
        server.route("tradeCenter/getReleaseRecord", TradePaths::releaseRecord);
        server.route("comsumerChainSellOrder/selectChainSingleLimit", TradePaths::priceLimit);
        server.route("comsumerChainSellOrder/selectForSellComsumerChain", TradePaths::sellPage);
        server.route("comsumerChainSellOrder/comsumerChainSell", TradePaths::putUpShares);
        server.route("comsumerChainSellOrder/comsumerChainSellOrderSelect", TradePaths::shareOrders);
        server.route("comsumerChainSellOrder/myComsumerChainSellOrderSelect", TradePaths::shareOrders);
        server.route("comsumerChainSellOrder/cancelMyComsumerChainSellOrder", TradePaths::takeDownShares);
        server.route("chain/askToBuyChain", TradePaths::buyShares);
    }

    /** model/finance/DzqModel.java. */
    private static Object rechargeSettings(Request r) {
        r.user();
        return new JSONObject(true).fluentPut("proportion", RECHARGE_PROPORTION)
                .fluentPut("giveDisconutTicketProportion", GIFT_PROPORTION);
    }

    /** model/finance/TradingMainAllMsgBean.java: the price, the company's ECCE left and the trades done. */
    private static Object indexInfo(Request r) {
        r.user();
        BigDecimal sold = BigDecimal.ZERO;
        JSONArray done = new JSONArray();
        for (JSONObject order : r.state.tradeOrders) {
            if (order.getIntValue("orderStatus") == 1) {
                sold = sold.add(order.getBigDecimal("totalWantToBuyMoney"));
                String phone = String.valueOf(r.state.users.get(order.getLongValue("userId")).phone);
                done.add(0, new JSONObject(true).fluentPut("phone", phone.substring(0, 3) + "****" + phone.substring(7))
                        .fluentPut("date", order.getString("sellTime").substring(0, 10)));
            }
        }
        JSONObject config = new JSONObject(true).fluentPut("price", PRICE).fluentPut("isClose", false)
                .fluentPut("companyIssueRemainNums", COMPANY_ISSUE.subtract(sold).max(BigDecimal.ZERO));
        JSONObject list = new JSONObject(true).fluentPut("alreadyTradeNums", done.size()).fluentPut("tradeAlreadyDataList", done);
        return new JSONObject(true).fluentPut("tradeListInfo", list).fluentPut("indexConfig", config);
    }

    /** model/finance/WantBuyConfigModel.java: the user's coupons and red packets and the kind on offer. */
    private static Object buyConfig(Request r) {
        State.User user = r.user();
        JSONObject option = new JSONObject(true).fluentPut("name", NAME).fluentPut("price", PRICE)
                .fluentPut("redPrice", RED_PRICE).fluentPut("minNums", MIN_NUMS).fluentPut("maxNums", MAX_NUMS)
                .fluentPut("type", TYPE).fluentPut("times", TIMES);
        JSONArray options = new JSONArray();
        options.add(option);
        return new JSONObject(true).fluentPut("inBuyTicket", user.balance("inBuyTicket"))
                .fluentPut("consumerTicket", user.balance("consumerTicket")).fluentPut("configList", options);
    }

    /** Posts a want-to-buy order of nums ECCE, paid now: payType 0 in electronic coupons, 1 in red packets. */
    private static Object wantToBuy(Request r) {
        State.User user = r.user();
        long nums = r.needLong("nums");
        if (r.needLong("type") != TYPE) {
            throw new ApiError("暂无该类求购");
        }
        if (nums < MIN_NUMS || nums > MAX_NUMS || nums % TIMES != 0) {
            throw new ApiError("求购数量为" + MIN_NUMS + "-" + MAX_NUMS + "之间" + TIMES + "的整数倍");
        }
        int payType = (int) r.needLong("payType");
        if (payType != 0 && payType != 1) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        int moneyType = payType == 0 ? COUPONS : RED;
        BigDecimal cost = (payType == 0 ? PRICE : RED_PRICE).multiply(BigDecimal.valueOf(nums));
        FinancePaths.enough(user, FinancePaths.kind(moneyType), cost);
        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        order.put("orderId", r.state.tradeOrders.size() + 1L);
        order.put("orderNo", "QG" + now + r.state.tradeOrders.size());
        order.put("userId", user.userId);
        order.put("orderType", TYPE);
        order.put("orderName", NAME);
        order.put("orderStatus", 0);
        order.put("price", PRICE);
        order.put("nums", nums);
        order.put("totalWantToBuyMoney", PRICE.multiply(BigDecimal.valueOf(nums)));
        order.put("payMoneyType", moneyType);
        order.put("paid", cost);
        order.put("createTime", time(now));
        FinancePaths.move(r, user, moneyType, cost.negate(), TRADE, order.getString("orderNo"), "求购" + NAME, null);
        r.state.tradeOrders.add(order);
        return "求购成功";
    }

    /** Page startPage (from 1) of the open orders of other users, newest first, model/finance/SaleListItemModel.java. */
    private static Object openOrders(Request r) {
        State.User user = r.user();
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject order : r.state.tradeOrders) {
            if (order.getIntValue("orderStatus") == 0 && order.getLongValue("userId") != user.userId) {
                open.add(0, view(order));
            }
        }
        return r.page(open, r.number("startPage", 1), r.number("pageNum", 10));
    }

    /** One order as model/finance/SaleDetailModel.java reads it, with what the seller would get and has. */
    private static Object details(Request r) {
        State.User user = r.user();
        return view(order(r)).fluentPut("ecce", user.balance("ecce"));
    }

    /** Sells ECCE into an open order: the seller's ECCE goes to the buyer, the total less the fee to the seller's wallet. */
    private static Object sell(Request r) {
        State.User seller = r.user();
        JSONObject order = order(r);
        if (order.getIntValue("orderStatus") != 0) {
            throw new ApiError("该求购已结束");
        }
        if (order.getLongValue("userId") == seller.userId) {
            throw new ApiError("不能出售给自己");
        }
        FinancePaths.checkPayPwd(seller, r.field("payPwd"));
        BigDecimal total = order.getBigDecimal("totalWantToBuyMoney");
        FinancePaths.enough(seller, "ecce", total);
        State.User buyer = r.state.users.get(order.getLongValue("userId"));
        String no = order.getString("orderNo");
        FinancePaths.move(r, seller, ECCE, total.negate(), TRADE, no, "出售" + NAME + "给" + buyer.phone, null);
        FinancePaths.move(r, buyer, ECCE, total, TRADE, no, "求购" + NAME + "成交", null);
        FinancePaths.move(r, seller, WALLET, settle(order), TRADE, no, "出售" + NAME + "所得", null);
        order.put("orderStatus", 1);
        order.put("sellerId", seller.userId);
        order.put("sellTime", time(System.currentTimeMillis()));
        return "出售成功";
    }

    /** Withdraws the user's own open order and gives back what was paid for it. */
    private static Object cancel(Request r) {
        State.User user = r.user();
        JSONObject order = order(r);
        if (order.getLongValue("userId") != user.userId) {
            throw new ApiError("只能撤销自己的求购");
        }
        if (order.getIntValue("orderStatus") != 0) {
            throw new ApiError("该求购已结束，不能撤销");
        }
        FinancePaths.move(r, user, order.getIntValue("payMoneyType"), order.getBigDecimal("paid"), TRADE,
                order.getString("orderNo"), "撤销求购退款", null);
        order.put("orderStatus", -2);
        order.put("sellTime", time(System.currentTimeMillis()));
        return "撤销成功";
    }

    /** Page startPage (from 1), newest first: type 1 the user's want-to-buy orders, 2 the orders the user sold into. */
    private static Object history(Request r) {
        State.User user = r.user();
        long type = r.needLong("type");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.tradeOrders) {
            if (order.getLongValue(type == 1 ? "userId" : "sellerId") == user.userId) {
                found.add(0, view(order).fluentPut("sellTime", order.getString("sellTime")));
            }
        }
        return r.page(found, r.number("startPage", 1), r.number("pageNum", 10));
    }

    /** model/finance/ReleaseAndCfModel.java: the ECCE the user got and gave, from the bills. */
    private static Object releaseSums(Request r) {
        State.User user = r.user();
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JSONObject bill : ecceBills(r, user)) {
            BigDecimal money = bill.getBigDecimal("money");
            in = money.signum() > 0 ? in.add(money) : in;
            out = money.signum() < 0 ? out.subtract(money) : out;
        }
        return new JSONObject(true).fluentPut("totalReleaseNums", in).fluentPut("totalSplitNums", out);
    }

    /** Page startPage (from 1) of the ECCE the user got, newest first, model/finance/MyReleaseModel.java. */
    private static Object releaseRecord(Request r) {
        State.User user = r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : ecceBills(r, user)) {
            if (bill.getBigDecimal("money").signum() > 0) {
                found.add(new JSONObject(true).fluentPut("title", bill.getString("source"))
                        .fluentPut("orderNo", bill.getString("orderNumber")).fluentPut("nums", bill.getBigDecimal("money"))
                        .fluentPut("createTime", time(bill.getLongValue("createTime"))));
            }
        }
        Collections.reverse(found);
        return r.page(found, r.number("startPage", 1), r.number("pageNum", 10));
    }

    /** model/PriceLimit.java: the price range of a share put up for sale. */
    private static Object priceLimit(Request r) {
        return new JSONObject(true).fluentPut("chainSingleLower", SHARE_LOWER.toPlainString())
                .fluentPut("chainSingleUpper", SHARE_UPPER.toPlainString());
    }

    /** model/MineHangSellPage.java: the user's dividend shares (what can be put up) and the fee. */
    private static Object sellPage(Request r) {
        State.User user = r.user();
        String shares = user.balance("holdChainNum").stripTrailingZeros().toPlainString();
        return new JSONObject(true).fluentPut("holdChainNum", shares).fluentPut("balance", shares)
                .fluentPut("sellComsumerChainFeeProportion", SHARE_FEE_PERCENT.toPlainString());
    }

    /** Puts sellerNumer of the user's dividend shares up for sale at singlePrice each; the shares are held meanwhile. */
    private static Object putUpShares(Request r) {
        State.User user = r.user();
        BigDecimal price = FinancePaths.amount(r, "singlePrice");
        if (price.compareTo(SHARE_LOWER) < 0 || price.compareTo(SHARE_UPPER) > 0) {
            throw new ApiError("挂售单价应在" + SHARE_LOWER + "~" + SHARE_UPPER + "区间内");
        }
        long num = r.needLong("sellerNumer");
        if (num < SHARE_LEAST) {
            throw new ApiError("挂售数量不得小于" + SHARE_LEAST);
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, "holdChainNum", BigDecimal.valueOf(num));
        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        order.put("consumerChainOrderId", r.state.chainSellOrders.size() + 1L);
        order.put("consumerChainOrderNumber", now * 10 + r.state.chainSellOrders.size() % 10);
        order.put("sellerId", user.userId);
        order.put("singlePrice", price);
        order.put("sellerNumer", num);
        order.put("sellTotalFigure", price.multiply(BigDecimal.valueOf(num)));
        order.put("orderState", ON_SALE);
        order.put("createTime", now);
        FinancePaths.move(r, user, SHARES, BigDecimal.valueOf(-num), TRADE, order.getString("consumerChainOrderNumber"), "挂卖分红股", null);
        r.state.chainSellOrders.add(order);
        return null;
    }

    /** Page pageNumber (from 1), newest first: selectCase 1 the shares other users have on sale, else the user's own orders. */
    private static Object shareOrders(Request r) {
        State.User user = r.user();
        boolean market = r.number("selectCase", 0) == 1;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.chainSellOrders) {
            boolean own = order.getLongValue("sellerId") == user.userId;
            if (market ? !own && order.getIntValue("orderState") == ON_SALE : own) {
                found.add(0, order);
            }
        }
        return r.page(found, r.number("pageNumber", 1), r.number("pageSize", 10));
    }

    /** Takes the user's own order off sale and gives the shares back. */
    private static Object takeDownShares(Request r) {
        State.User user = r.user();
        JSONObject order = shareOrder(r);
        if (order.getLongValue("sellerId") != user.userId) {
            throw new ApiError("只能撤销自己的挂单");
        }
        if (order.getIntValue("orderState") != ON_SALE) {
            throw new ApiError("该挂单已结束，不能撤销");
        }
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.move(r, user, SHARES, order.getBigDecimal("sellerNumer"), TRADE, order.getString("consumerChainOrderNumber"),
                "撤销挂卖分红股", null);
        order.put("orderState", TAKEN_DOWN);
        return "撤销成功";
    }

    /** Buys an order on sale with red packets: the buyer gets the shares, the seller the price less the fee in the wallet. */
    private static Object buyShares(Request r) {
        State.User buyer = r.user();
        JSONObject order = shareOrder(r);
        if (order.getIntValue("orderState") != ON_SALE) {
            throw new ApiError("该挂单已结束");
        }
        if (order.getLongValue("sellerId") == buyer.userId) {
            throw new ApiError("不能购买自己的挂单");
        }
        FinancePaths.checkPayPwd(buyer, r.field("payPwd"));
        BigDecimal total = order.getBigDecimal("sellTotalFigure");
        FinancePaths.enough(buyer, "consumerTicket", total);
        State.User seller = r.state.users.get(order.getLongValue("sellerId"));
        BigDecimal fee = total.multiply(SHARE_FEE_PERCENT).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        String no = order.getString("consumerChainOrderNumber");
        FinancePaths.move(r, buyer, RED, total.negate(), TRADE, no, "购买分红股", null);
        FinancePaths.move(r, buyer, SHARES, order.getBigDecimal("sellerNumer"), TRADE, no, "购买分红股", null);
        FinancePaths.move(r, seller, WALLET, total.subtract(fee), TRADE, no, "出售分红股，手续费" + fee, null);
        long now = System.currentTimeMillis();
        order.put("orderState", SOLD);
        order.put("buyerId", buyer.userId);
        JSONObject paid = (JSONObject) order.clone();
        paid.put("sellerGetMoney", total.subtract(fee));
        paid.put("payMethod", 1);
        paid.put("peyTime", now);
        paid.put("cutOff", 1);
        return paid;
    }

    private static JSONObject shareOrder(Request r) {
        long id = r.needLong("consumerChainOrderId");
        for (JSONObject order : r.state.chainSellOrders) {
            if (order.getLongValue("consumerChainOrderId") == id) {
                return order;
            }
        }
        throw new ApiError("挂单不存在");
    }

    private static List<JSONObject> ecceBills(Request r, State.User user) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : r.state.bills) {
            if (bill.getLongValue("userId") == user.userId && bill.getIntValue("moneyType") == ECCE) {
                found.add(bill);
            }
        }
        return found;
    }

    private static JSONObject order(Request r) {
        String id = r.need("orderId");
        for (JSONObject order : r.state.tradeOrders) {
            if (order.getString("orderId").equals(id)) {
                return order;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The order's fields the screens read (the buyer's payment and ids stay on the server). */
    private static JSONObject view(JSONObject order) {
        JSONObject view = new JSONObject(true);
        for (String key : new String[]{"orderId", "orderNo", "orderType", "orderName", "orderStatus", "price", "nums",
                "totalWantToBuyMoney", "createTime"}) {
            view.put(key, order.get(key));
        }
        view.put("totalSettleMoney", settle(order).toPlainString());
        return view;
    }

    private static BigDecimal settle(JSONObject order) {
        BigDecimal total = order.getBigDecimal("totalWantToBuyMoney");
        return total.subtract(total.multiply(SELL_FEE)).setScale(2, RoundingMode.HALF_UP);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
