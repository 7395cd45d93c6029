/*
 * Serves the gift-goods routes from the catalogue's exchangeGoods, shops and categories arrays,
 * and edits those JSON objects in place, so stock and sale counts change for every later request.
 * An order goes from state 1 (unpaid) to 2 (cancelled) or 10 (paid), then 11 (shipped) and 12
 * (received). commit runs shopOrder on every form without placing anything, then again to place
 * each one, so a bad form fails before any stock is taken. pay, payState and cancel return null
 * when no exchange order matches, which leaves the request to their caller.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the exchange area (gift goods of the catalogue's "exchangeGoods", priced in 礼品券):
 * its classes, goods, SKU box, confirming, placing and paying orders, and the buyer's exchange orders
 * (the goodsSearch/, Jcar/initSupplyBox, exchangeOrder/ and buyerOrder/ paths of api/OrderApi.java).
 */
public final class ExchangePaths {
    /** Money types (FinancePaths.KINDS) and the bills' billType1 of an exchange. */
    private static final int WALLET = 3, GIFT_TICKET = 5, IN_BUY_TICKET = 9, EXCHANGE = 4;

    private ExchangePaths() {
    }

    static void register(BackendServer server) {
        server.route("goodsSearch/selectExchangeClassify", ExchangePaths::classes);
        server.route("goodsSearch/selectExchangeGoods", ExchangePaths::goodsList);
        server.route("goodsSearch/selectExchangeGoodsDetail", r -> model(r, good(r, r.needLong("goodsId")), true));
        server.route("Jcar/initSupplyBox", ExchangePaths::skuBox);
        server.route("exchangeOrder/orderConfirm", ExchangePaths::confirm);
        server.route("exchangeOrder/orderCommit", ExchangePaths::commit);
        server.route("buyerOrder/buyerOrderList", ExchangePaths::orderList);
        server.route("buyerOrder/buyerOrderDetail", r -> order(r, r.needLong("orderId")));
        server.route("exchangeOrder/confirmReceipt", ExchangePaths::confirmReceipt);
    }

    /** The shop sends the paid order (state 10 to 11) with a waybill and its first tracking step. */
    public static void ship(State state, JSONObject order) {
        String waybill = "SF" + order.getString("orderNumber");
        order.put("orderState", 11);
        order.put("logisticsCompany", "SF");
        order.put("waybillNumber", waybill);
        order.put("logistics", new JSONObject(true).fluentPut("ShipperCode", "SF").fluentPut("LogisticCode", waybill)
                .fluentPut("Success", true).fluentPut("State", "2").fluentPut("Traces", new JSONArray()));
        state.addTrace(order, "【" + order.getString("shopName") + "】已发货");
        state.orderNote(order, "订单已发货", "待收货");
    }

    /** The classes that hold gift goods, model/home/exchange/SelectCategoriesBean.java. */
    private static Object classes(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.state.catalogue().getJSONArray("categories")) {
            JSONObject cate = (JSONObject) o;
            for (JSONObject good : goods(r)) {
                if (good.getLongValue("commodityCategoriesId") == cate.getLongValue("commodityCategoriesId") && !found.contains(cate)) {
                    found.add(new JSONObject(true).fluentPut("commodityCategoriesId", cate.get("commodityCategoriesId"))
                            .fluentPut("commodityCategoriesName", cate.get("commodityCategoriesName"))
                            .fluentPut("categoriesPictureAdress", r.url(cate.getString("categoriesPictureAdress"))));
                    break;
                }
            }
        }
        return found;
    }

    /**
     * A page (pageNo from 1) of the gift goods of a class (-1: all) whose lowest price lies in minPrice..maxPrice
     * (-1: no bound), most exchanged first when sales is 0, model/home/exchange/SelectExchangeGoodsBean.java.
     */
    private static Object goodsList(Request r) {
        long min = r.number("minPrice", -1), max = r.number("maxPrice", -1), cate = r.number("commodityCategoriesId", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject good : goods(r)) {
            double price = price(good, true);
            if ((cate == -1 || good.getLongValue("commodityCategoriesId") == cate)
                    && (min == -1 || price >= min) && (max == -1 || price <= max)) {
                found.add(good);
            }
        }
        if (r.number("sales", -1) == 0) {
            found.sort(Comparator.comparing((JSONObject good) -> -good.getLongValue("commonditySaleCount")));
        }
        List<Object> page = new ArrayList<>();
        for (JSONObject good : r.page(found, r.number("pageNo", 1), r.number("pageSize", 10))) {
            page.add(model(r, good, false));
        }
        return page;
    }

    private static JSONObject model(Request r, JSONObject good, boolean detail) {
        JSONObject shop = shop(r, good.getLongValue("shopId"));
        JSONObject o = new JSONObject(true);
        o.put("shopCommodityBasicInformationId", good.get("goodsId"));
        o.put("shopId", good.get("shopId"));
        o.put("commodityName", good.get("commodityName"));
        o.put("commodityPictureAdress", r.url(good.getString("picture")));
        o.put("singleExperiencePrice", price(good, true));
        o.put("minExperiencePrice", price(good, true));
        o.put("maxExperiencePrice", price(good, false));
        o.put("commoditySaleCount", good.get("commonditySaleCount"));
        int stock = 0;
        for (JSONObject sku : skus(good)) {
            stock += sku.getIntValue("skuStockCount");
        }
        o.put("stockCount", stock);
        o.put("retailUnit", good.get("retailUnit"));
        for (String rate : new String[]{"useMoneyPoint", "useDiscountTicketPoint", "useInBuyTicketPoint"}) {
            o.put(rate, good.get(rate));
        }
        if (detail) {
            o.put("shopName", shop.get("shopName"));
            o.put("shopLogo", r.url(shop.getString("shopLogo")));
            o.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
            o.put("shopAddress", shop.getString("addressDetail1") + shop.getString("addressDetail2"));
            JSONArray pictures = new JSONArray();
            pictures.add(new JSONObject().fluentPut("commodityPictureAdress", r.url(good.getString("picture"))));
            o.put("productShowPictures", pictures);
            o.put("productDetailPictures", pictures);
        }
        return o;
    }

    /** The SKUs of a gift goods and its least count and step, model/home/exchange/SelectCommodityBean.java. */
    private static Object skuBox(Request r) {
        r.user();
        JSONObject good = good(r, r.needLong("shopCommodityBasicInformationId"));
        JSONArray skus = new JSONArray();
        for (JSONObject sku : skus(good)) {
            skus.add(new JSONObject(true).fluentPut("shopCommoditySKUId", sku.get("shopCommoditySKUId"))
                    .fluentPut("shopCommoditySKUName", sku.get("commoditySkuName"))
                    .fluentPut("singleExperiencePrice", sku.get("specPrice"))
                    .fluentPut("stockCount", sku.get("skuStockCount")));
        }
        return new JSONObject(true).fluentPut("retailMinVount", 1).fluentPut("retailRate", 1).fluentPut("tradeCarSKUVos", skus);
    }

    /** The postage of the order form (model/home/exchange/exchangeorderbean/ExchangeOrderConfirmBean.java). */
    private static Object confirm(Request r) {
        r.user();
        double mail = 0;
        for (Object form : forms(r)) {
            mail += shopOrder(r, (JSONObject) form, false).getDoubleValue("mailFee");
        }
        return new JSONObject().fluentPut("totalMailFee", mail);
    }

    /** Places an unpaid order for each shop of the form, to the user's address; the SKUs' stock is taken. */
    private static Object commit(Request r) {
        State.User user = r.user();
        long addressId = JSON.parseObject(r.body()).getLongValue("addressId");
        JSONObject address = null;
        for (JSONObject each : user.addresses) {
            address = each.getLongValue("addressId") == addressId ? each : address;
        }
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        JSONArray forms = forms(r);
        for (Object form : forms) {
            shopOrder(r, (JSONObject) form, false);
        }
        List<String> ids = new ArrayList<>();
        double goods = 0, mail = 0;
        for (Object form : forms) {
            JSONObject order = shopOrder(r, (JSONObject) form, true);
            order.put("userId", user.userId);
            order.put("address", address.clone());
            r.state.exchangeOrders.add(order);
            ids.add(order.getString("orderId"));
            goods += order.getDoubleValue("commodityTotalFigure");
            mail += order.getDoubleValue("mailFee");
        }
        return new JSONObject(true).fluentPut("shopOrderIds", ids).fluentPut("totalGoodsAmount", goods)
                .fluentPut("totalMailFee", mail).fluentPut("realPayMoney", mail);
    }

    /** One shop's order of the form's SKUs (stock checked; taken and numbered when place is true). */
    private static JSONObject shopOrder(Request r, JSONObject form, boolean place) {
        JSONArray items = form.getJSONArray("supplyCarGoodsForms");
        if (items == null || items.isEmpty()) {
            throw new ApiError("请选择商品规格");
        }
        JSONObject order = new JSONObject(true);
        List<JSONObject> vos = new ArrayList<>();
        double total = 0, mail = 0;
        JSONObject shop = null;
        for (Object each : items) {
            JSONObject item = (JSONObject) each;
            int count = item.getIntValue("count");
            JSONObject good = null, sku = null;
            for (JSONObject g : goods(r)) {
                for (JSONObject s : skus(g)) {
                    if (s.getLongValue("shopCommoditySKUId") == item.getLongValue("goodsSkuId")) {
                        good = g;
                        sku = s;
                    }
                }
            }
            if (sku == null || good.getLongValue("shopId") != form.getLongValue("shopId")) {
                throw new ApiError("商品规格不存在");
            }
            if (count <= 0) {
                throw new ApiError("请选择兑换数量");
            }
            if (sku.getIntValue("skuStockCount") < count) {
                throw new ApiError("库存不足");
            }
            shop = shop(r, good.getLongValue("shopId"));
            total += sku.getDoubleValue("specPrice") * count;
            mail = Math.max(mail, good.getDoubleValue("postage"));
            vos.add(new JSONObject(true).fluentPut("commodityName", good.get("commodityName"))
                    .fluentPut("commodityPictureAddress", r.url(good.getString("picture")))
                    .fluentPut("commoditySkuName", sku.get("commoditySkuName")).fluentPut("commodityCount", count)
                    .fluentPut("buyPrice", sku.get("specPrice"))
                    .fluentPut("shopCommoditySKUId", sku.get("shopCommoditySKUId"))
                    .fluentPut("useInBuyTicketPoint", good.get("useInBuyTicketPoint"))
                    .fluentPut("useDiscountTicketPoint", good.get("useDiscountTicketPoint"))
                    .fluentPut("useMoneyPoint", good.get("useMoneyPoint")));
            if (place) {
                sku.put("skuStockCount", sku.getIntValue("skuStockCount") - count);
                good.put("commonditySaleCount", good.getIntValue("commonditySaleCount") + count);
            }
        }
        if (place) {
            long now = System.currentTimeMillis();
            order.put("orderId", ++r.state.lastExchangeOrderId);
            order.put("orderNumber", now * 10 + r.state.lastExchangeOrderId % 10);
            order.put("createTime", now);
        }
        order.put("orderState", 1);
        order.put("shopId", shop.get("shopId"));
        order.put("shopName", shop.get("shopName"));
        order.put("shopLogo", r.url(shop.getString("shopLogo")));
        order.put("shopPhone", shop.get("shopPhone"));
        order.put("commodityTotalFigure", total);
        order.put("mailFee", mail);
        order.put("realPayMoney", mail);
        order.put("supplyOrderGoodsVos", vos);
        return order;
    }

    /**
     * Pays the user's unpaid exchange orders orderIds ("id:id") with payType 88 (礼品券), 20 (兑换券 at the goods'
     * rate) or 21 (代金券 and Alipay, answered with the Alipay order string); the postage comes from the wallet.
     * Returns null when orderIds names no exchange order (orderPay/toPay then pays shop orders).
     */
    static Object pay(Request r) {
        List<JSONObject> orders = named(r);
        if (orders.isEmpty()) {
            return null;
        }
        State.User user = r.user();
        BigDecimal tickets = BigDecimal.ZERO, mail = BigDecimal.ZERO;
        int payType = (int) r.needLong("payType");
        for (JSONObject order : orders) {
            if (order.getLongValue("userId") != user.userId) {
                throw new ApiError("订单不存在");
            }
            if (order.getIntValue("orderState") != 1) {
                throw new ApiError("订单状态已变更，请刷新");
            }
            mail = mail.add(order.getBigDecimal("mailFee"));
            for (Object vo : order.getJSONArray("supplyOrderGoodsVos")) {
                JSONObject item = (JSONObject) vo;
                BigDecimal rate = payType == 20 ? item.getBigDecimal("useInBuyTicketPoint") : BigDecimal.ONE;
                tickets = tickets.add(item.getBigDecimal("buyPrice").multiply(item.getBigDecimal("commodityCount")).multiply(rate));
            }
        }
        String orderNo = "E" + orders.get(0).getString("orderNumber");
        r.setCode(orderNo);
        if (payType == 21) {
            return "out_trade_no=" + orderNo + "&total_amount=" + r.need("money");
        }
        if (payType != 88 && payType != 20) {
            throw new ApiError("暂不支持该支付方式");
        }
        int kind = payType == 88 ? GIFT_TICKET : IN_BUY_TICKET;
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        if (user.balance(FinancePaths.kind(kind)).compareTo(tickets) < 0) {
            throw new ApiError(payType == 88 ? "礼品券不足" : "兑换券不足");
        }
        FinancePaths.enough(user, FinancePaths.kind(WALLET), mail);
        FinancePaths.move(r, user, kind, tickets.negate(), EXCHANGE, orderNo, "兑换商品", null);
        if (mail.signum() > 0) {
            FinancePaths.move(r, user, WALLET, mail.negate(), EXCHANGE, orderNo, "兑换商品运费", null);
        }
        for (JSONObject order : orders) {
            order.put("orderState", 10);
            order.put("payTime", System.currentTimeMillis());
            order.put("payType", payType);
        }
        return orderNo;
    }

    /** Whether the exchange orders orderIds are paid, model/PayStateBean.java; null when it names none. */
    static Object payState(Request r) {
        List<JSONObject> orders = named(r);
        if (orders.isEmpty()) {
            return null;
        }
        State.User user = r.user();
        double mail = 0;
        long payTime = 0;
        for (JSONObject order : orders) {
            if (order.getLongValue("userId") != user.userId) {
                throw new ApiError("订单不存在");
            }
            mail += order.getDoubleValue("mailFee");
            payTime = order.getLongValue("payTime");
        }
        return new JSONObject(true).fluentPut("payState", payTime > 0 ? 1 : 0).fluentPut("payTime", payTime)
                .fluentPut("payMoney", mail);
    }

    /** The exchange orders named by orderIds ("id:id"). */
    private static List<JSONObject> named(Request r) {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : r.need("orderIds").split(":")) {
            for (JSONObject order : r.state.exchangeOrders) {
                if (order.getString("orderId").equals(id)) {
                    orders.add(order);
                }
            }
        }
        return orders;
    }

    /** A page (pageNum from 1) of the user's exchange orders (orderType 7) in orderState, newest first. */
    private static Object orderList(Request r) {
        State.User user = r.user();
        long state = r.needLong("orderState");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.exchangeOrders) {
            if (r.number("orderType", 7) == 7 && order.getLongValue("userId") == user.userId
                    && order.getLongValue("orderState") == state) {
                found.add(0, order);
            }
        }
        return r.page(found, r.number("pageNum", 1), r.number("pageSize", 10));
    }

    /** Cancels the user's unpaid exchange order orderId (state 1 to 2), its stock back; null when it is no exchange order. */
    static Object cancel(Request r) {
        long orderId = r.needLong("orderId");
        boolean exchange = false;
        for (JSONObject each : r.state.exchangeOrders) {
            exchange |= each.getLongValue("orderId") == orderId;
        }
        if (!exchange) {
            return null;
        }
        JSONObject order = order(r, orderId);
        if (order.getIntValue("orderState") != 1) {
            throw new ApiError("该订单不能取消");
        }
        for (Object vo : order.getJSONArray("supplyOrderGoodsVos")) {
            JSONObject item = (JSONObject) vo;
            for (JSONObject good : goods(r)) {
                for (JSONObject sku : skus(good)) {
                    if (sku.getLongValue("shopCommoditySKUId") == item.getLongValue("shopCommoditySKUId")) {
                        sku.put("skuStockCount", sku.getIntValue("skuStockCount") + item.getIntValue("commodityCount"));
                        good.put("commonditySaleCount", good.getIntValue("commonditySaleCount") - item.getIntValue("commodityCount"));
                    }
                }
            }
        }
        order.put("orderState", 2);
        return "取消成功";
    }

    /** The buyer confirms receipt of a shipped exchange order (state 11 to 12, done). */
    private static Object confirmReceipt(Request r) {
        JSONObject order = order(r, r.needLong("orderId"));
        if (order.getIntValue("orderState") != 11) {
            throw new ApiError("该订单不能确认收货");
        }
        order.put("orderState", 12);
        return "确认收货成功";
    }

    private static JSONObject order(Request r, long orderId) {
        return OrderPaths.own(r, r.state.exchangeOrders, orderId);
    }

    private static JSONArray forms(Request r) {
        JSONArray forms = JSON.parseObject(r.body()).getJSONArray("supplyShopOrderForms");
        if (forms == null || forms.isEmpty()) {
            throw new ApiError("订单错误，请重试");
        }
        return forms;
    }

    /** The lowest (or highest) SKU price of a gift goods. */
    private static double price(JSONObject good, boolean lowest) {
        double price = lowest ? Double.MAX_VALUE : 0;
        for (JSONObject sku : skus(good)) {
            price = lowest ? Math.min(price, sku.getDoubleValue("specPrice")) : Math.max(price, sku.getDoubleValue("specPrice"));
        }
        return price;
    }

    private static List<JSONObject> skus(JSONObject good) {
        return list(good.getJSONArray("specs"));
    }

    private static List<JSONObject> goods(Request r) {
        return list(r.state.catalogue().getJSONArray("exchangeGoods"));
    }

    /** The objects of the array themselves (stock changes stay in the catalogue). */
    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static JSONObject good(Request r, long goodsId) {
        for (JSONObject good : goods(r)) {
            if (good.getLongValue("goodsId") == goodsId) {
                return good;
            }
        }
        throw new ApiError("商品不存在");
    }

    private static JSONObject shop(Request r, long shopId) {
        for (Object o : r.state.catalogue().getJSONArray("shops")) {
            if (((JSONObject) o).getLongValue("shopId") == shopId) {
                return (JSONObject) o;
            }
        }
        throw new ApiError("店铺不存在");
    }
}
