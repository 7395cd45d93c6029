package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: the logged-in user's orders (goods and paid at shops), pick-up codes, logistics, refunds and comments (api/OrderApi.java). */
final class OrderPaths {

    private OrderPaths() {
    }

    static void register(BackendServer server) {
        server.route("myConsumeOrder/allStateOrder", OrderPaths::allStateOrder);
        server.route("myConsumeOrder/selectOrderDetail", r -> model(r, order(r)));
        server.route("myConsumeOrder/cancelOrder", OrderPaths::cancelOrder);
        server.route("orderGoods/confirmGoods", OrderPaths::confirmGoods);
        server.route("myConsumeOrder/getOrderTakeInfo", OrderPaths::orderTakeInfo);
        server.route("logistics/orderInvoice", OrderPaths::invoice);
        server.route("Jshop/myShopOrder/selectLogisticsTrack", OrderPaths::logisticsTrack);
        server.route("myConsumeOrder/refund", OrderPaths::refund);
        server.route("myConsumeOrder/getRefundDetail", OrderPaths::refundDetail);
        server.route("comment/addComment", OrderPaths::addComment);
        server.route("Juser/myConsumeEntityOrder/allStateOrder", OrderPaths::shopPayOrders);
        server.route("Juser/myConsumeEntityOrder/selectOrderDetail", r -> shopPayModel(r, shopPayOrder(r)));
        server.route("hospital/selectOrder", OrderPaths::hospitalOrders);
        server.route("hospital/cancelOrder", OrderPaths::cancelHospitalOrder);
    }

    /** A page of the user's orders in orderState (0: all), newest first, model/ordermodel/OrderItemModel.java. */
    private static Object allStateOrder(Request r) {
        State.User user = r.user();
        long orderState = r.number("orderState", 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.orders) {
            if (order.getLongValue("userId") == user.userId
                    && (orderState == 0 || order.getLongValue("orderState") == orderState)) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JSONObject order) -> -order.getLongValue("createTime"))
                .thenComparing(order -> -order.getLongValue("orderId")));
        List<JSONObject> page = r.page(found, r.number("pageNum", 1), r.number("pageSize", 10));
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject order : page) {
            models.add(model(r, order));
        }
        return models;
    }

    /** A page of the user's orders paid at shops, in orderState when sent, newest first, model/OrderModel.java. */
    private static Object shopPayOrders(Request r) {
        State.User user = r.user();
        long orderState = r.number("orderState", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.shopPayOrders) {
            if (order.getLongValue("userId") == user.userId
                    && (orderState == -1 || order.getLongValue("orderState") == orderState)) {
                found.add(0, order);
            }
        }
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject order : r.page(found, r.number("pageNumber", 1), r.number("pageSize", 10))) {
            models.add(shopPayModel(r, order));
        }
        return models;
    }

    private static JSONObject shopPayOrder(Request r) {
        State.User user = r.user();
        String orderId = r.need("orderId");
        for (JSONObject order : r.state.shopPayOrders) {
            if (order.getString("orderId").equals(orderId) && order.getLongValue("userId") == user.userId) {
                return order;
            }
        }
        throw new ApiError("订单不存在");
    }

    private static JSONObject shopPayModel(Request r, JSONObject order) {
        JSONObject model = (JSONObject) order.clone();
        model.put("shopLogo", r.url(order.getString("shopLogo")));
        return model;
    }

    /** A page of the user's hospital registrations, newest first, model/ordermodel/HospitalOrderModel.java. */
    private static Object hospitalOrders(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : r.state.hospitalOrders) {
            if (order.getLongValue("userId") == r.user().userId) {
                found.add(0, order);
            }
        }
        return r.page(found, r.number("pageNumber", 1), r.number("pageSize", 10));
    }

    /** Cancels the user's registration orderId while it is pending (0) or booked (1): orderStatus 2. */
    private static Object cancelHospitalOrder(Request r) {
        JSONObject order = own(r, r.state.hospitalOrders, r.needLong("orderId"));
        if (order.getIntValue("orderStatus") != 0 && order.getIntValue("orderStatus") != 1) {
            throw new ApiError("该挂号不能取消");
        }
        order.put("orderStatus", 2);
        return "";
    }

    /** The logged-in user's order named by the field orderId. */
    private static JSONObject order(Request r) {
        return own(r, r.state.orders, r.needLong("orderId"));
    }

    /** The logged-in user's order of the id in orders. */
    static JSONObject own(Request r, List<JSONObject> orders, long orderId) {
        State.User user = r.user();
        for (JSONObject order : orders) {
            if (order.getLongValue("orderId") == orderId && order.getLongValue("userId") == user.userId) {
                return order;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The order as the client reads it: pictures as addresses on this server. */
    private static JSONObject model(Request r, JSONObject order) {
        JSONObject model = (JSONObject) JSON.parse(order.toJSONString());
        model.put("shopLogo", r.url(order.getString("shopLogo")));
        for (Object item : model.getJSONArray("myConsumerOrderProductVos")) {
            JSONObject product = (JSONObject) item;
            product.put("commodityPictureAdress", r.url(product.getString("commodityPictureAdress")));
        }
        return model;
    }

    private static void checkPayPwd(State.User user, String payPwd) {
        if (user.payPwd == null) {
            throw new ApiError("尚未设置支付密码");
        }
        if (!user.payPwd.equals(payPwd)) {
            throw new ApiError("支付密码错误");
        }
    }

    /** The buyer closes an unpaid order (state 1 to 2). */
    private static Object cancelOrder(Request r) {
        Object exchange = ExchangePaths.cancel(r);
        if (exchange != null) {
            return exchange;
        }
        JSONObject order = order(r);
        if (order.getIntValue("orderState") != 1) {
            throw new ApiError("该订单不能取消");
        }
        order.put("orderState", 2);
        return "取消成功";
    }

    /** The buyer confirms receipt of a shipped order with the pay password (state 11/13 to 8, to evaluate). */
    private static Object confirmGoods(Request r) {
        JSONObject order = order(r);
        checkPayPwd(r.user(), r.field("pwd"));
        int state = order.getIntValue("orderState");
        if (state != 11 && state != 13) {
            throw new ApiError("该订单不能确认收货");
        }
        order.put("orderState", 8);
        order.put("strikeBargainTime", System.currentTimeMillis());
        r.state.orderNote(order, "订单已签收", "待评价");
        return "确认收货成功";
    }

    /**
     * The pick-up code of a paid order and the shop it is picked up at (the takeShopId chosen, else its own),
     * model/OrderTakeBean.java.
     */
    private static Object orderTakeInfo(Request r) {
        JSONObject order = order(r);
        long takeShopId = order.getLongValue("takeShopId");
        JSONObject shop = HomePaths.shop(r, takeShopId > 0 ? takeShopId : order.getLongValue("shopId"));
        JSONObject take = new JSONObject(true);
        take.put("shopName", shop.getString("shopName"));
        take.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
        take.put("confirmCode", order.getLongValue("confirmCode"));
        return take;
    }

    /** The invoice asked for the user's goods or group order (null: none), model/InvoiceOrderBean.java. */
    private static Object invoice(Request r) {
        List<JSONObject> orders = new ArrayList<>(r.state.orders);
        orders.addAll(r.state.groupOrders);
        return own(r, orders, r.needLong("orderId")).get("invoice");
    }

    /** The tracking steps of the user's order shipped with that company and waybill, newest first, model/SelectLogisticsTrackBean.java. */
    private static Object logisticsTrack(Request r) {
        State.User user = r.user();
        String company = r.need("logisticsCompany");
        String waybill = r.need("waybillNumber");
        JSONObject track = new JSONObject(true);
        List<JSONObject> shipped = new ArrayList<>(r.state.orders);
        shipped.addAll(r.state.exchangeOrders);
        for (JSONObject order : shipped) {
            JSONObject logistics = order.getJSONObject("logistics");
            if (order.getLongValue("userId") == user.userId && logistics != null
                    && company.equals(logistics.getString("ShipperCode")) && waybill.equals(logistics.getString("LogisticCode"))) {
                List<Object> traces = new ArrayList<>(logistics.getJSONArray("Traces"));
                Collections.reverse(traces);
                track.put("success", true);
                track.put("state", logistics.getIntValue("State"));
                track.put("traces", traces);
                return track;
            }
        }
        track.put("success", false);
        track.put("reason", "未查询到该运单的物流轨迹");
        return track;
    }

    /** A refund request of a paid order (JSON body, model/RefundBody.java): the order goes to state 4 with a new step. */
    private static Object refund(Request r) {
        JSONObject body = JSON.parseObject(r.body());
        State.User user = r.user();
        checkPayPwd(user, body.getString("payPwd"));
        JSONObject order = null;
        for (JSONObject o : r.state.orders) {
            if (o.getString("orderId").equals(body.getString("orderId")) && o.getLongValue("userId") == user.userId) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        int state = order.getIntValue("orderState");
        if (state != 7 && state != 10 && state != 14) {
            throw new ApiError("该订单不能申请退款");
        }
        String reason = body.getString("refundReason");
        if (reason == null || reason.isEmpty()) {
            throw new ApiError("请选择退款原因");
        }
        JSONArray steps = order.getJSONArray("refundSteps");
        if (steps == null) {
            steps = new JSONArray();
            order.put("refundSteps", steps);
        }
        JSONObject step = new JSONObject(true);
        step.put("time", System.currentTimeMillis());
        step.put("status", state == 7 ? 4 : 1);
        steps.add(step);
        order.put("refundReason", reason);
        order.put("refundMessage", body.getString("refundMessage"));
        order.put("refundMoney", order.getBigDecimal("realPayMoney"));
        order.put("orderState", 4);
        r.state.orderNote(order, "退款申请已提交", "退款中");
        return "提交成功";
    }

    /** The refund of an order and its steps, model/RefundDetailBean.java. */
    private static Object refundDetail(Request r) {
        JSONObject order = order(r);
        JSONObject detail = new JSONObject(true);
        detail.put("orderId", order.getIntValue("orderId"));
        detail.put("orderNumber", order.getString("orderNumber"));
        detail.put("realPayMoney", order.getBigDecimal("refundMoney"));
        detail.put("payMethod", order.getIntValue("payType") == 5 ? 8 : 4); // paid from red packets, else the wallet
        detail.put("offsetMode", order.getIntValue("offsetMode"));
        detail.put("commodityTotalFigure", order.getBigDecimal("commodityTotalFigure"));
        detail.put("refundReason", order.getString("refundReason"));
        detail.put("refundMessage", order.getString("refundMessage"));
        detail.put("detailVoList", order.getJSONArray("refundSteps"));
        return detail;
    }

    /** The buyer's comment on a received order (state 8 to 12), kept as the shop's comment. */
    private static Object addComment(Request r) {
        State.User user = r.user();
        JSONObject order = null;
        for (JSONObject o : r.state.shopPayOrders) {
            if (o.getString("orderId").equals(r.need("orderId")) && o.getLongValue("userId") == user.userId) {
                order = o;
            }
        }
        if (order == null) {
            order = order(r);
        }
        if (order.getIntValue("orderState") != 8) {
            throw new ApiError("该订单不能评价");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("shopId", r.needLong("shopId"));
        comment.put("orderId", order.getLongValue("orderId"));
        comment.put("userId", user.userId);
        comment.put("nickName", user.nickName);
        comment.put("logo", user.logo);
        comment.put("starLevel", r.needLong("starLevel"));
        comment.put("commentTypes", r.number("commentTypes", 0));
        comment.put("conmentPicture", r.field("conmentPicture"));
        comment.put("content", r.need("content"));
        comment.put("anonymity", r.number("anonymity", 0));
        comment.put("createTime", System.currentTimeMillis());
        r.state.shopComments.add(comment);
        order.put("orderState", 12);
        return "评价成功";
    }
}
