/*
 * Serves a shop's own pages from the catalogue, through HomePaths, and from State's shopComments
 * and shopPayOrders. Paying in person splits money into voucher, red packet and the rest, and the
 * rest must not be negative. For payType 4 or 20 each part is checked and debited through
 * FinancePaths before the order is stored with addShopPayOrder, which payState later finds by
 * orderNo and user. Comment lists come out newest first by inserting at the front, and the good
 * count covers all the shop's comments before the type filter.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the paths of a shop's own pages (its profile, its comments, the shops recommended
 * beside it), computed from the catalogue and the comments users left (State.shopComments).
 */
final class ShopPaths {

    /** The bills' billType1 of a payment. */
    private static final int PAY = 6;

    private ShopPaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/initUpdateShopPage", ShopPaths::shopPage);
        server.route("Jshop/initUpdateShopPage", ShopPaths::shopPage);
        server.route("singleSaleProduct/selectDistributorGoods", ShopPaths::shopGoods);
        server.route("comment/getCommentList", ShopPaths::comments);
        server.route("Juser/findAllPhsicalList", ShopPaths::nearbyShops);
        server.route("Juser/initPayPage", ShopPaths::payPage);
        server.route("qrpay/toPay", ShopPaths::payShop);
        server.route("qrpay/payState", ShopPaths::payState);
    }

    /**
     * What paying a shop in person offers, model/OrderPagerInfo.java: its discount in percent, and the
     * formula of the most vouchers (discountTicket) a bill of "money" may use: the part the discount takes off.
     */
    private static Object payPage(Request r) {
        JSONObject shop = HomePaths.shop(r, r.needLong("shopId"));
        JSONObject model = new JSONObject(true);
        model.put("shopName", shop.get("shopName"));
        model.put("shopLogo", r.url(shop.getString("shopLogo")));
        model.put("physicalType", 0);
        model.put("discount", Math.round(shop.getDoubleValue("discount") * 10));
        model.put("tygDiscountCoupons", new ArrayList<>());
        model.put("openRedemptionPay", false);
        model.put("openFullgive", 1);
        model.put("formula", "money*(1-discount)");
        model.put("inBuyTicketDiscount", 0);
        model.put("inBuyTicketGiveDisconutTicketProportion", 0);
        return model;
    }

    /**
     * Pays a shop "money", of which discountTicket and consumerTicket come from those balances: payType 12
     * (Alipay) answers the order string to pay, 4 (balance) and 20 (inBuyTicket) take the rest from that
     * balance after checking the pay password; answers the order number.
     */
    private static Object payShop(Request r) {
        State.User user = r.user();
        JSONObject shop = HomePaths.shop(r, r.needLong("shopId"));
        BigDecimal money = new BigDecimal(r.need("money"));
        BigDecimal voucher = new BigDecimal(r.field("discountTicket") == null ? "0" : r.field("discountTicket"));
        BigDecimal red = new BigDecimal(r.field("consumerTicket") == null ? "0" : r.field("consumerTicket"));
        BigDecimal rest = money.subtract(voucher).subtract(red);
        if (money.signum() <= 0 || rest.signum() < 0) {
            throw new ApiError("支付金额错误");
        }
        String orderNo = "S" + shop.getLongValue("shopId") + System.currentTimeMillis();
        r.setCode(orderNo);
        long payType = r.needLong("payType");
        if (payType == 12) {
            // A real Alipay app-pay order string is signed and carries app_id, method and
            // biz_content; this one holds only out_trade_no and total_amount. No order is stored
            // here, so payState for this orderNo answers 订单未支付.
            return "out_trade_no=" + orderNo + "&total_amount=" + rest;
        }
        if (payType != 4 && payType != 20) {
            throw new ApiError("暂不支持该支付方式");
        }
        int kind = payType == 4 ? 3 : 9;
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, FinancePaths.kind(kind), rest);
        FinancePaths.enough(user, "discountTicket", voucher);
        FinancePaths.enough(user, "consumerTicket", red);
        String remark = "到店支付：" + shop.getString("shopName");
        FinancePaths.move(r, user, kind, rest.negate(), PAY, orderNo, shop.getString("shopName"), remark);
        if (voucher.signum() > 0) {
            FinancePaths.move(r, user, 7, voucher.negate(), PAY, orderNo, shop.getString("shopName"), remark);
        }
        if (red.signum() > 0) {
            FinancePaths.move(r, user, 4, red.negate(), PAY, orderNo, shop.getString("shopName"), remark);
        }
        // The bill is "amount"; what the tickets took off is its offset, the rest what was paid.
        r.state.addShopPayOrder(user.userId, shop.getLongValue("shopId"), money, 8).fluentPut("orderNo", orderNo)
                .fluentPut("realPayMoney", rest).fluentPut("offsetFigure", voucher.add(red)).fluentPut("payMethod", payType);
        return orderNo;
    }

    /** The shop order paid under orderNo, model/paymodel/PayResultModel.java. */
    private static Object payState(Request r) {
        String orderNo = r.need("orderNo");
        for (JSONObject order : r.state.shopPayOrders) {
            if (orderNo.equals(order.getString("orderNo")) && order.getLongValue("userId") == r.user().userId) {
                JSONObject model = new JSONObject(true);
                model.put("orderId", order.getLongValue("orderId"));
                return model;
            }
        }
        throw new ApiError("订单未支付");
    }

    /** One shop's profile, model/PhysicalMsgVo.java (phone numbers as the digits of its telephone, comments as held). */
    private static Object shopPage(Request r) {
        JSONObject shop = HomePaths.shop(r, r.needLong("shopId"));
        JSONObject model = HomePaths.shopModel(r, shop, HomePaths.location(r));
        long phone = Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", ""));
        model.put("shopPhone", phone);
        model.put("phone", phone);
        model.put("latitude", shop.get("latitude"));
        model.put("longitude", shop.get("longitude"));
        model.put("shopPicture", model.get("shopLogo"));
        model.put("shopDescription", shop.get("shopFeature"));
        model.put("openFullGive", 1);
        model.put("tygDiscountCoupons", new ArrayList<>());
        int comments = 0;
        for (JSONObject comment : r.state.shopComments) {
            comments += comment.getLongValue("shopId") == shop.getLongValue("shopId") ? 1 : 0;
        }
        model.put("commentCount", comments);
        return model;
    }

    /**
     * A page of an online shop's goods (the JSON body's shopId, categoryId, likeValue), sortType 4: most sold
     * first, 2: dearest first, 3: cheapest first, else as the catalogue lists them; model/shophomemodel/ShopHomeGoodsModel.java.
     */
    private static Object shopGoods(Request r) {
        JSONObject body = JSON.parseObject(r.body());
        String category = body.getString("categoryId");
        String like = body.getString("likeValue");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject good : r.state.catalogue().getJSONArray("goods").toJavaList(JSONObject.class)) {
            if (good.getLongValue("shopId") == body.getLongValue("shopId")
                    && (category == null || category.isEmpty() || category.equals(good.getString("commodityCategoriesId")))
                    && (like == null || good.getString("commodityName").contains(like))) {
                found.add(HomePaths.goodsModel(r, good));
            }
        }
        int sortType = body.getIntValue("sortType");
        if (sortType == 4) {
            found.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("commonditySaleCount")).reversed());
        } else if (sortType == 2 || sortType == 3) {
            found.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("singleCommodityPrice")));
            if (sortType == 2) {
                Collections.reverse(found);
            }
        }
        return r.page(found, body.getIntValue("pageNum"), body.getIntValue("pageSize"));
    }

    /** A page of a shop's comments, newest first; commentType 1: good ones (4 stars and up), 2: with pictures. */
    private static Object comments(Request r) {
        long shopId = r.needLong("shopId");
        long type = r.number("commentType", 0);
        List<JSONObject> all = new ArrayList<>();
        int good = 0;
        for (JSONObject comment : r.state.shopComments) {
            if (comment.getLongValue("shopId") != shopId) {
                continue;
            }
            boolean isGood = comment.getDoubleValue("starLevel") >= 4;
            good += isGood ? 1 : 0;
            String pictures = comment.getString("conmentPicture");
            if (type == 0 || (type == 1 && isGood) || (type == 2 && pictures != null && !pictures.isEmpty())) {
                all.add(0, comment);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("allCount", all.size());
        answer.put("haoCount", good);
        answer.put("list", r.page(all, r.number("pageNo", 1), r.number("pageSize", 10)));
        return answer;
    }

    /** A page of the shops near the sent location, nearest first, model/PhysicalMsgVosModel.java. */
    private static Object nearbyShops(Request r) {
        return r.page(HomePaths.shops(r), r.number("pageNo", 1), r.number("pageSize", 10));
    }
}
