package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in: group buying (api/PtApi.java). Each group goods of the catalogue has one running group at a
 * time; a paid order joins its buyer to it, and when its members reach fullCount (people, or pieces for
 * activityType 1) the group succeeds, its paid orders wait for shipping and the next group opens. A group whose
 * time ran out fails and its paid orders are refunded.
 */
public final class GroupPaths {
    /** Group order states as the order screens read them. */
    private static final int UNPAID = 1, CLOSED = 2, REFUNDED = 5, TO_SEND = 10, PAID_IN_GROUP = 14;
    /** Group states: running, succeeded, failed. */
    private static final int RUNNING = 1, SUCCEEDED = 3, FAILED = 4;
    private static final long HOUR = 3600_000L;

    private GroupPaths() {
    }

    static void register(BackendServer server) {
        server.route("group/product/selectActivityProduct/", GroupPaths::hotGoods);
        server.route("group/category/selectByType/", GroupPaths::categories);
        server.route("group/product/searchProduct", GroupPaths::search);
        server.route("group/product/getDetail/", r -> detail(r, goods(r, lastLong(r))));
        server.route("group/product/getAttributeList/", GroupPaths::skus);
        server.route("group/order/selectJoinUser", GroupPaths::members);
        server.route("group/order/selectConfirmOrderMsg", GroupPaths::confirmMsg);
        server.route("group//order/commitOrder", GroupPaths::commit);
        server.route("group/order/commitOrder", GroupPaths::commit);
        server.route("group/groupOrderPay/doPay", GroupPaths::pay);
        server.route("group/groupOrderPay/payStatus", GroupPaths::payStatus);
        server.route("group/order/searchBuyerOrderList", GroupPaths::orders);
        server.route("group/order/orderCancel/", GroupPaths::cancel);
        server.route("group/order/selectAddressByOrder/", r -> order(r, lastLong(r)).get("address"));
    }

    /** The running group of the group goods (opening one when there is none), after ending the groups out of time. */
    public static JSONObject group(State state, long productId) {
        long now = System.currentTimeMillis();
        JSONObject goods = null;
        for (Object o : state.catalogue().getJSONArray("groupGoods")) {
            goods = ((JSONObject) o).getLongValue("productId") == productId ? (JSONObject) o : goods;
        }
        if (goods == null) {
            throw new ApiError("拼团商品不存在");
        }
        JSONObject running = null;
        for (JSONObject group : state.groups) {
            if (group.getLongValue("productId") != productId || group.getIntValue("activityStatus") != RUNNING) {
                continue;
            }
            if (group.getLongValue("endTime") > now) {
                running = group;
                continue;
            }
            group.put("activityStatus", FAILED);
            for (JSONObject order : state.groupOrders) {
                if (order.getLongValue("groupActivityId") == group.getLongValue("groupActivityId")) {
                    order.put("activityStatus", FAILED);
                    if (order.getIntValue("orderStatus") == PAID_IN_GROUP) {
                        State.User buyer = state.users.get(order.getLongValue("userId"));
                        buyer.balances.put("balance", buyer.balance("balance").add(order.getBigDecimal("realPayMoney")));
                        order.put("orderStatus", REFUNDED);
                        order.put("refundTime", now);
                    } else if (order.getIntValue("orderStatus") == UNPAID) {
                        order.put("orderStatus", CLOSED);
                    }
                }
            }
        }
        if (running == null) {
            running = new JSONObject(true);
            running.put("groupActivityId", state.groups.size() + 1);
            running.put("productId", productId);
            running.put("activityType", goods.getIntValue("activityType"));
            running.put("fullCount", goods.getIntValue("fullCount"));
            running.put("activityStatus", RUNNING);
            running.put("startTime", now);
            running.put("endTime", now + goods.getLongValue("hours") * HOUR);
            running.put("members", new JSONArray());
            state.groups.add(running);
        }
        return running;
    }

    /** How far the group is: its people, or for activityType 1 the pieces its members bought. */
    private static int currentCount(JSONObject group) {
        int count = 0;
        for (Object member : group.getJSONArray("members")) {
            count += group.getIntValue("activityType") == 1 ? ((JSONObject) member).getIntValue("productCount") : 1;
        }
        return count;
    }

    /** Everyone who joined a group of the goods. */
    private static int joinCount(State state, long productId) {
        int count = 0;
        for (JSONObject group : state.groups) {
            count += group.getLongValue("productId") == productId ? group.getJSONArray("members").size() : 0;
        }
        return count;
    }

    /** The goods with its running group as model/ptmodel/PtGoodsModel.java reads it. */
    private static JSONObject goodsModel(Request r, JSONObject goods) {
        JSONObject group = group(r.state, goods.getLongValue("productId"));
        JSONObject sku = goods.getJSONArray("skus").getJSONObject(0);
        JSONObject model = new JSONObject(true);
        model.put("productId", goods.get("productId"));
        model.put("productPicture", r.url(goods.getString("picture")));
        model.put("productName", goods.get("productName"));
        int stock = 0;
        for (Object each : goods.getJSONArray("skus")) {
            stock += ((JSONObject) each).getIntValue("stockCount");
        }
        model.put("stockCount", stock);
        model.put("singlePrice", sku.get("singlePrice"));
        model.put("experiencePrice", sku.get("experiencePrice"));
        model.put("showGroupPrice", sku.get("groupPrice"));
        model.put("startCount", sku.get("startCount"));
        model.put("groupActivityId", group.get("groupActivityId"));
        model.put("activityType", group.get("activityType"));
        model.put("fullCount", group.get("fullCount"));
        model.put("currentCount", currentCount(group));
        model.put("startTime", group.get("startTime"));
        model.put("endTime", group.get("endTime"));
        model.put("activityStatus", group.get("activityStatus"));
        model.put("categoryId", goods.get("categoryId"));
        model.put("joinCount", joinCount(r.state, goods.getLongValue("productId")));
        model.put("shopId", goods.get("shopId"));
        return model;
    }

    /** The group goods most joined, at most three (the home and group screens' top row). */
    private static Object hotGoods(Request r) {
        List<JSONObject> all = new ArrayList<>();
        for (Object goods : r.state.catalogue().getJSONArray("groupGoods")) {
            all.add(goodsModel(r, (JSONObject) goods));
        }
        all.sort((a, b) -> b.getIntValue("joinCount") - a.getIntValue("joinCount"));
        return all.subList(0, Math.min(3, all.size()));
    }

    /** The group goods' categories, model/ptmodel/PtCateModel.java (categoryPicture: selected and not). */
    private static Object categories(Request r) {
        List<JSONObject> answer = new ArrayList<>();
        for (Object each : r.state.catalogue().getJSONArray("groupCategories")) {
            JSONObject category = (JSONObject) each;
            JSONArray pictures = new JSONArray();
            for (Object picture : category.getJSONArray("pictures")) {
                pictures.add(r.url((String) picture));
            }
            answer.add(new JSONObject(true).fluentPut("categoryId", category.get("categoryId"))
                    .fluentPut("categoryName", category.get("categoryName"))
                    .fluentPut("categoryPicture", pictures.toJSONString())
                    .fluentPut("sortNo", category.get("sortNo")));
        }
        return answer;
    }

    /** One page of the group goods, of categoryId when sent (JSON body {pageNum, pageSize, sortType, categoryId}). */
    private static Object search(Request r) {
        JSONObject body = JSON.parseObject(r.body());
        Long categoryId = body.getLong("categoryId");
        List<JSONObject> found = new ArrayList<>();
        for (Object each : r.state.catalogue().getJSONArray("groupGoods")) {
            JSONObject goods = (JSONObject) each;
            if (categoryId == null || goods.getLongValue("categoryId") == categoryId) {
                found.add(goodsModel(r, goods));
            }
        }
        return r.page(found, body.getIntValue("pageNum"), body.getIntValue("pageSize"));
    }

    /** model/ptmodel/PtGoodsDetailModel.java: the goods, its running group and its shop. */
    private static Object detail(Request r, JSONObject goods) {
        JSONObject model = goodsModel(r, goods);
        model.put("groupPrice", model.remove("showGroupPrice"));
        JSONObject shop = ShoppingPaths.find(r, "shops", "shopId", goods.getLongValue("shopId"));
        model.put("shopName", shop.get("shopName"));
        model.put("shopLogo", r.url(shop.getString("shopLogo")));
        JSONArray pictures = new JSONArray();
        pictures.add(model.getString("productPicture"));
        model.put("carouselPictures", pictures.toJSONString());
        model.put("detailPictures", pictures.toJSONString());
        model.put("mailType", goods.get("mailType"));
        model.put("mailFee", fee(goods));
        return model;
    }

    /** The postage of an order of the goods: none when mailType is 1 (free). */
    private static BigDecimal fee(JSONObject goods) {
        return goods.getIntValue("mailType") == 1 ? BigDecimal.ZERO : goods.getBigDecimal("mailFee");
    }

    /** The goods' SKUs, model/ptmodel/PtSkuModel.java (skuAttributeValue: a JSON object of attribute to value). */
    private static Object skus(Request r) {
        JSONObject goods = goods(r, lastLong(r));
        JSONObject model = new JSONObject(true);
        model.put("productId", goods.get("productId"));
        model.put("productName", goods.get("productName"));
        model.put("productPicture", r.url(goods.getString("picture")));
        JSONArray skus = new JSONArray();
        for (Object each : goods.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) each;
            JSONObject vo = new JSONObject(true);
            for (String key : new String[]{"groupSkuId", "singlePrice", "experiencePrice", "groupPrice", "stockCount", "startCount"}) {
                vo.put(key, sku.get(key));
            }
            vo.put("productId", goods.get("productId"));
            vo.put("productUnit", 1);
            vo.put("rate", 1);
            vo.put("skuAttributeValue", sku.getJSONObject("attribute").toJSONString());
            vo.put("skuPicture", r.url(goods.getString("picture")));
            skus.add(vo);
        }
        model.put("skuMsgVos", skus);
        return model;
    }

    /** One page of the group's members, newest first, model/ptmodel/MarqueeContentModel.java. */
    private static Object members(Request r) {
        long id = r.needLong("groupActivityId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject group : r.state.groups) {
            if (group.getLongValue("groupActivityId") == id) {
                for (Object member : group.getJSONArray("members")) {
                    JSONObject m = (JSONObject) member;
                    found.add(new JSONObject(true).fluentPut("logo", r.url(m.getString("logo")))
                            .fluentPut("nickName", m.get("nickName")).fluentPut("joinTime", m.get("joinTime"))
                            .fluentPut("productCount", m.get("productCount")));
                }
            }
        }
        Collections.reverse(found);
        return r.page(found, r.number("pageNum", 1), r.number("pageSize", 10));
    }

    /** The postage of the order and the user's default address, model/ptmodel/PtConfirmOrderMsg.java. */
    private static Object confirmMsg(Request r) {
        State.User user = r.user();
        JSONObject goods = goods(r, JSON.parseObject(r.body()).getLongValue("productId"));
        JSONObject address = new JSONObject(true);
        for (JSONObject each : user.addresses) {
            if (each.getIntValue("defaults") == 1) {
                address.put("addressId", each.get("addressId"));
                address.put("regionId", each.get("regionId"));
            }
        }
        return new JSONObject(true).fluentPut("mailFeeTotalFigure", fee(goods)).fluentPut("tygUserAddress", address);
    }

    /**
     * Places the user's unpaid group order (model/ptmodel/PtOrderCommitBody.java) for the SKU in the goods' running
     * group, priced by the stand-in, to the user's address; answers the order ids.
     */
    private static Object commit(Request r) {
        State.User user = r.user();
        JSONObject body = JSON.parseObject(r.body());
        JSONObject address = null;
        for (JSONObject each : user.addresses) {
            address = each.getLongValue("addressId") == body.getLongValue("addressId") ? each : address;
        }
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        JSONObject form = body.getJSONArray("shopOrderFormList").getJSONObject(0);
        JSONObject line = form.getJSONArray("orderProductFormList").getJSONObject(0);
        JSONObject goods = goods(r, line.getLongValue("productId"));
        JSONObject group = group(r.state, goods.getLongValue("productId"));
        if (group.getLongValue("groupActivityId") != line.getLongValue("groupActivityId")) {
            throw new ApiError("该拼团已结束，请重新参团");
        }
        JSONObject sku = null;
        for (Object each : goods.getJSONArray("skus")) {
            sku = ((JSONObject) each).getLongValue("groupSkuId") == line.getLongValue("groupSkuId") ? (JSONObject) each : sku;
        }
        if (sku == null) {
            throw new ApiError("商品规格不存在");
        }
        int count = line.getIntValue("count");
        if (count < Math.max(1, sku.getIntValue("startCount"))) {
            throw new ApiError(Math.max(1, sku.getIntValue("startCount")) + "件起购");
        }
        if (count > sku.getIntValue("stockCount")) {
            throw new ApiError("库存不足");
        }
        sku.put("stockCount", sku.getIntValue("stockCount") - count);
        JSONObject shop = ShoppingPaths.find(r, "shops", "shopId", goods.getLongValue("shopId"));
        BigDecimal total = sku.getBigDecimal("groupPrice").multiply(BigDecimal.valueOf(count));
        long now = System.currentTimeMillis();
        long orderId = 700000 + r.state.groupOrders.size() + 1;
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("userId", user.userId);
        order.put("orderNumber", "PT" + now + orderId % 1000);
        order.put("orderStatus", UNPAID);
        order.put("shopId", shop.get("shopId"));
        order.put("shopName", shop.get("shopName"));
        order.put("shopLogo", r.url(shop.getString("shopLogo")));
        order.put("productId", goods.get("productId"));
        order.put("productName", goods.get("productName"));
        order.put("productPicture", r.url(goods.getString("picture")));
        order.put("groupSkuId", sku.get("groupSkuId"));
        order.put("skuAttributeValue", sku.getJSONObject("attribute").toJSONString());
        order.put("productCount", count);
        order.put("singlePrice", sku.get("singlePrice"));
        order.put("groupPrice", sku.get("groupPrice"));
        order.put("totalMoney", total);
        order.put("mailFee", fee(goods));
        order.put("realPayMoney", total.add(fee(goods)));
        order.put("groupActivityId", group.get("groupActivityId"));
        order.put("activityType", group.get("activityType"));
        order.put("fullCount", group.get("fullCount"));
        order.put("endTime", group.get("endTime"));
        order.put("createTime", now);
        order.put("address", new JSONObject(true).fluentPut("name", address.get("name")).fluentPut("phone", address.get("phone"))
                .fluentPut("addressDetail1", address.get("addressDetail1")).fluentPut("addressDetail2", address.get("addressDetail2")));
        r.state.groupOrders.add(order);
        return Collections.singletonList(String.valueOf(orderId));
    }

    /**
     * Pays the user's unpaid group orders orderId ("id:id"): payType 3 from the wallet (balance "balance"), joining
     * the buyer to each order's group; 2 (Alipay) answers the order string the Alipay stand-in takes and leaves them
     * unpaid. Answers the pay number.
     */
    private static Object pay(Request r) {
        State.User user = r.user();
        List<JSONObject> orders = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (String id : r.need("orderId").split(":")) {
            JSONObject order = order(r, Long.parseLong(id.trim()));
            if (order.getIntValue("orderStatus") != UNPAID) {
                throw new ApiError("订单状态已改变，请刷新");
            }
            JSONObject group = group(r.state, order.getLongValue("productId"));
            if (group.getLongValue("groupActivityId") != order.getLongValue("groupActivityId")) {
                throw new ApiError("该拼团已结束，请重新参团");
            }
            orders.add(order);
            money = money.add(order.getBigDecimal("realPayMoney"));
        }
        String payNo = "GP" + orders.get(0).getString("orderNumber");
        r.setCode(payNo);
        int payType = (int) r.needLong("payType");
        if (payType == 2) {
            // Only out_trade_no and total_amount are sent, unsigned, whereas an Alipay app payment
            // string also needs app_id, method and the other common parameters plus a sign.
            return "out_trade_no=" + payNo + "&total_amount=" + money;
        }
        if (payType != 3) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.enough(user, "balance", money);
        user.balances.put("balance", user.balance("balance").subtract(money));
        long now = System.currentTimeMillis();
        for (JSONObject order : orders) {
            order.put("orderStatus", PAID_IN_GROUP);
            order.put("payTime", now);
            order.put("payNo", payNo);
            JSONObject group = group(r.state, order.getLongValue("productId"));
            group.getJSONArray("members").add(new JSONObject(true).fluentPut("userId", user.userId)
                    .fluentPut("nickName", user.nickName).fluentPut("logo", user.logo)
                    .fluentPut("joinTime", now).fluentPut("productCount", order.get("productCount")));
            if (currentCount(group) >= group.getIntValue("fullCount")) {
                group.put("activityStatus", SUCCEEDED);
                group.put("completeTime", now);
                for (JSONObject each : r.state.groupOrders) {
                    if (each.getLongValue("groupActivityId") == group.getLongValue("groupActivityId")
                            && each.getIntValue("orderStatus") == PAID_IN_GROUP) {
                        each.put("orderStatus", TO_SEND);
                        each.put("completeActivityTime", now);
                    }
                }
            }
        }
        return payNo;
    }

    /** model/PayStateBean.java for the user's pay orderNo (the answer's code of doPay). */
    private static Object payStatus(Request r) {
        State.User user = r.user();
        String payNo = r.field("orderNo");
        BigDecimal money = BigDecimal.ZERO;
        long payTime = 0;
        for (JSONObject order : r.state.groupOrders) {
            if (order.getLongValue("userId") == user.userId && payNo != null && payNo.equals(order.getString("payNo"))) {
                money = money.add(order.getBigDecimal("realPayMoney"));
                payTime = order.getLongValue("payTime");
            }
        }
        return new JSONObject(true).fluentPut("payState", payTime > 0 ? 1 : 0).fluentPut("payTime", payTime)
                .fluentPut("payMoney", money);
    }

    /** One page of the user's group orders, newest first, of orderStatus unless 0, each with its group's state. */
    private static Object orders(Request r) {
        State.User user = r.user();
        JSONObject body = JSON.parseObject(r.body());
        int status = body.getIntValue("orderStatus");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.groupOrders) {
            if (order.getLongValue("userId") == user.userId && (status == 0 || order.getIntValue("orderStatus") == status)) {
                group(r.state, order.getLongValue("productId"));
                JSONObject model = (JSONObject) order.clone();
                model.remove("address");
                for (JSONObject group : r.state.groups) {
                    if (group.getLongValue("groupActivityId") == order.getLongValue("groupActivityId")) {
                        model.put("activityStatus", group.get("activityStatus"));
                        model.put("currentCount", currentCount(group));
                    }
                }
                found.add(0, model);
            }
        }
        return r.page(found, body.getIntValue("pageNum"), body.getIntValue("pageSize"));
    }

    /** Closes the user's unpaid group order and puts its pieces back in stock. */
    private static Object cancel(Request r) {
        JSONObject order = order(r, lastLong(r));
        if (order.getIntValue("orderStatus") != UNPAID) {
            throw new ApiError("该订单不能取消");
        }
        order.put("orderStatus", CLOSED);
        for (Object each : goods(r, order.getLongValue("productId")).getJSONArray("skus")) {
            JSONObject sku = (JSONObject) each;
            if (sku.getLongValue("groupSkuId") == order.getLongValue("groupSkuId")) {
                sku.put("stockCount", sku.getIntValue("stockCount") + order.getIntValue("productCount"));
            }
        }
        return "取消成功";
    }

    /** The user's group order of the id. */
    private static JSONObject order(Request r, long orderId) {
        return OrderPaths.own(r, r.state.groupOrders, orderId);
    }

    private static JSONObject goods(Request r, long productId) {
        return ShoppingPaths.find(r, "groupGoods", "productId", productId);
    }

    /** The number in the path's last part (e.g. group/product/getDetail/7001). */
    private static long lastLong(Request r) {
        try {
            return Long.parseLong(r.path().substring(r.path().lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误");
        }
    }
}
