package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: the order tab's list of the logged-in user's orders (api/OrderApi.java). */
final class OrderPaths {

    private OrderPaths() {
    }

    static void register(BackendServer server) {
        server.route("myConsumeOrder/allStateOrder", OrderPaths::allStateOrder);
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
        found.sort(Comparator.comparing((JSONObject order) -> -order.getLongValue("createTime")));
        return r.page(found, r.number("pageNum", 1), r.number("pageSize", 10));
    }
}
