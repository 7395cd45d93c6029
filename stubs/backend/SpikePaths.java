package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the flash sale (api/SpikeApi.java and the secSession/secCommodity paths of
 * api/HomeApi.java): sessions of State.spikeSessions(), their goods, a goods' detail and specs, settling
 * and placing an order while its session runs. Sales are counted from the orders placed.
 */
final class SpikePaths {

    private SpikePaths() {
    }

    static void register(BackendServer server) {
        server.route("secSession/sessionList", SpikePaths::sessions);
        server.route("secCommodity/selectList", SpikePaths::sessionGoods);
        server.route("secCommodity/selectSecCommodityDetail", SpikePaths::detail);
        server.route("secCommodity/initSecCommodityBox", SpikePaths::box);
        server.route("secOrder/secSaleSettle", r -> order(r, false));
        server.route("secOrder/secCommitOrder", r -> order(r, true));
    }

    /** The sessions not yet ended, the running one first, model/spikemodel/SessionListModel.java. */
    private static Object sessions(Request r) {
        long now = System.currentTimeMillis();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject session : r.state.spikeSessions()) {
            if (session.getLongValue("sessionEndTime") > now) {
                found.add(session);
            }
        }
        found.sort((a, b) -> Long.compare(a.getLongValue("sessionStartTime"), b.getLongValue("sessionStartTime")));
        return found;
    }

    /** A page (start from 0) of a session's goods, model/spikemodel/SessionGoodsModel.java. */
    private static Object sessionGoods(Request r) {
        long sessionId = r.needLong("sessionId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject spike : HomePaths.list(r, "spikeGoods")) {
            if (spike.getLongValue("secSessionId") != sessionId) {
                continue;
            }
            JSONObject good = ShoppingPaths.goods(r, spike.getLongValue("goodsId"));
            JSONObject model = new JSONObject(true);
            model.put("secId", spike.get("secCommodityId"));
            model.put("secCommodityId", spike.get("secCommodityId"));
            model.put("secCommodityName", good.get("commodityName"));
            model.put("secSessionId", sessionId);
            model.put("secStockCount", spike.get("secStockCount"));
            model.put("secSaleCount", sold(r, spike, 0));
            model.put("pictureAddr", r.url(good.getString("picture")));
            model.put("minSecPrice", spike.getIntValue("secPrice"));
            model.put("minSingleExperiencePrice", good.getIntValue("singleExperiencePrice"));
            found.add(model);
        }
        return r.page(found, r.number("start", 0) + 1, r.number("length", 10));
    }

    /**
     * A session's goods, model/spikemodel/SpikeGoodsDetailModel.java; the answer's code carries the
     * limits SpikeGoodsDetailActivity reads: the session's and the goods' limit per user and what the
     * user (userId, may be empty) already bought of each.
     */
    private static Object detail(Request r) {
        JSONObject spike = spike(r, r.needLong("commodityId"), r.needLong("sessionId"));
        JSONObject good = ShoppingPaths.goods(r, spike.getLongValue("goodsId"));
        JSONObject ext = HomePaths.goodsModel(r, good);
        JSONArray pictures = new JSONArray();
        pictures.add(new JSONObject(true).fluentPut("commodityPictureId", 1)
                .fluentPut("commodityPictureAdress", r.url(good.getString("picture"))));
        ext.put("productShowPictures", pictures);
        ext.put("productDetailPictures", pictures);
        ext.put("shopPhone", Long.parseLong(ext.getString("shopPhone").replaceAll("\\D", "")));
        ext.put("mailType", good.getDoubleValue("postage") > 0 ? 1 : 0);
        ext.put("mailTypeStr", good.getDoubleValue("postage") > 0 ? "运费" + good.get("postage") + "元" : "包邮");
        ext.put("minSecPrice", spike.get("secPrice"));
        ext.put("minSingleExperiencePrice", good.get("singleExperiencePrice"));
        ext.put("stockCount", spike.get("secStockCount"));
        ext.put("commoditySaleCount", sold(r, spike, 0));
        String userId = r.field("userId");
        State.User user = userId == null || userId.isEmpty() ? null : r.state.users.get(Long.parseLong(userId));
        JSONObject limits = new JSONObject(true);
        limits.put("sessionCount", session(r, spike.getLongValue("secSessionId")).get("userLimit"));
        limits.put("userSessionCount", user == null ? 0 : sessionBought(r, user.userId, spike.getLongValue("secSessionId")));
        limits.put("sessionCommodityCount", spike.get("userLimit"));
        limits.put("userCommodityCount", user == null ? 0 : sold(r, spike, user.userId));
        r.setCode(limits.toJSONString());
        JSONArray exts = new JSONArray();
        exts.add(ext);
        return new JSONObject(true).fluentPut("userLevel", user == null ? 0 : user.userLevel)
                .fluentPut("tygSingleSaleProductExts", exts);
    }

    /** The specs of a session's goods (commodityId: the goods' id) at the flash price, model/SingleSellBoxBean.java. */
    private static Object box(Request r) {
        long goodsId = r.needLong("commodityId");
        long sessionId = r.needLong("sessionId");
        JSONObject spike = null;
        for (JSONObject each : HomePaths.list(r, "spikeGoods")) {
            spike = each.getLongValue("goodsId") == goodsId && each.getLongValue("secSessionId") == sessionId ? each : spike;
        }
        if (spike == null) {
            throw new ApiError("秒杀商品不存在");
        }
        JSONObject good = ShoppingPaths.goods(r, goodsId);
        int left = spike.getIntValue("secStockCount") - sold(r, spike, 0);
        JSONObject model = new JSONObject(true);
        model.put("shopCommodityBasicInformationId", goodsId);
        model.put("commodityName", good.get("commodityName"));
        model.put("goodsType", good.get("goodsType"));
        model.put("retailMinVount", 1);
        model.put("retailUnit", 1);
        model.put("retailRate", 1);
        JSONArray skus = new JSONArray();
        for (JSONObject spec : good.getJSONArray("specs").toJavaList(JSONObject.class)) {
            JSONObject sku = new JSONObject(true);
            sku.put("sessionId", sessionId);
            sku.put("shopCommoditySKUId", spec.get("shopCommoditySKUId"));
            sku.put("shopCommoditySKUName", spec.get("commoditySkuName"));
            sku.put("specificationPictureAdress", r.url(good.getString("picture")));
            sku.put("singleCommodityPrice", good.get("singleCommodityPrice"));
            sku.put("singleExperiencePrice", spike.get("secPrice"));
            sku.put("stockCount", Math.min(left, spec.getIntValue("skuStockCount")));
            sku.put("isOnShelf", 1);
            skus.add(sku);
        }
        model.put("tradeCarSKUVos", skus);
        return model;
    }

    /**
     * Checks a flash-sale order (body: OrderConfirmBody/OrderCommitBody with secOrderShopForms) against its
     * session's time, stock and the user's limits. Settling answers model/spikemodel/SpikeOrderConfirBeanModel.java;
     * committing places an unpaid order (state 1, as ShoppingPaths pays it) to the user's address and answers
     * model/OrderCommitBean.java.
     */
    private static Object order(Request r, boolean commit) {
        State.User user = r.user();
        JSONObject body = JSON.parseObject(r.body());
        JSONArray forms = body.getJSONArray("secOrderShopForms");
        if (forms == null || forms.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        JSONObject form = forms.getJSONObject(0);
        JSONObject line = form.getJSONArray("distributeShopCartProducts").getJSONObject(0);
        long sessionId = line.getLongValue("sessionId");
        JSONObject session = session(r, sessionId);
        long now = System.currentTimeMillis();
        if (now < session.getLongValue("sessionStartTime")) {
            throw new ApiError("本场秒杀尚未开始");
        }
        if (now >= session.getLongValue("sessionEndTime")) {
            throw new ApiError("本场秒杀已结束");
        }
        JSONObject spike = null;
        for (JSONObject each : HomePaths.list(r, "spikeGoods")) {
            spike = each.getLongValue("secSessionId") == sessionId
                    && each.getLongValue("goodsId") == line.getLongValue("shopCommodityBasicInformationId") ? each : spike;
        }
        if (spike == null) {
            throw new ApiError("秒杀商品不存在");
        }
        JSONObject[] found = ShoppingPaths.spec(r, line.getLongValue("shopCommoditySKUId"));
        int count = line.getIntValue("buyCommodityCount");
        if (count <= 0 || count > spike.getIntValue("secStockCount") - sold(r, spike, 0)
                || count > found[1].getIntValue("skuStockCount")) {
            throw new ApiError(found[0].getString("commodityName") + "库存不足");
        }
        if (count + sessionBought(r, user.userId, sessionId) > session.getIntValue("userLimit")
                || count + sold(r, spike, user.userId) > spike.getIntValue("userLimit")) {
            throw new ApiError("超出限购数量");
        }
        double price = spike.getDoubleValue("secPrice");
        double mail = found[0].getDoubleValue("postage");
        double rewards = found[0].getDoubleValue("cashPayRewards") * count;
        if (!commit) {
            JSONObject model = new JSONObject(true);
            model.put("userId", user.userId);
            model.put("mailFeeTotalFigure", mail);
            model.put("discountAmount", 0);
            model.put("userDiscountTicket", user.balance("discountTicket"));
            model.put("totalCashPayRewards", rewards);
            for (JSONObject address : user.addresses) {
                if (address.getIntValue("defaults") == 1) {
                    model.put("tygUserAddress", address);
                }
            }
            model.put("secOrderForm", forms);
            return model;
        }
        JSONObject address = null;
        for (JSONObject each : user.addresses) {
            address = each.getIntValue("addressId") == body.getIntValue("addressId") ? each : address;
        }
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        JSONObject order = r.state.addOrder(user.userId, found[0].getLongValue("goodsId"), count, 1);
        JSONObject product = order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0);
        product.put("shopCommoditySkuId", found[1].get("shopCommoditySKUId"));
        product.put("commoditySkuName", found[1].get("commoditySkuName"));
        product.put("buyPrice", price);
        order.put("commodityTotalFigure", price * count);
        order.put("mailFee", mail);
        order.put("realPayMoney", price * count + mail);
        order.put("orderOwnerName", address.get("name"));
        order.put("orderOwnerPhone", address.get("phone"));
        order.put("selectedAdress", address.getString("addressDetail1") + address.getString("addressDetail2"));
        order.put("rewards", new JSONObject(true).fluentPut("discountTicket", rewards));
        order.put("secSessionId", sessionId);
        order.put("secCommodityId", spike.get("secCommodityId"));
        found[1].put("skuStockCount", found[1].getIntValue("skuStockCount") - count);
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("productTotalFigure", price * count);
        model.put("mailFeeTotalFigure", mail);
        model.put("orderRealPayMoney", price * count + mail);
        model.put("orderCommitTime", now);
        model.put("discountAmount", 0);
        model.put("offsetMode", body.getIntValue("offsetMode"));
        model.put("shopOrderIds", new JSONArray().fluentAdd(order.getString("orderId")));
        model.put("shopOrderNumbers", new JSONArray().fluentAdd(order.getString("orderNumber")));
        return model;
    }

    private static JSONObject session(Request r, long sessionId) {
        for (JSONObject session : r.state.spikeSessions()) {
            if (session.getLongValue("secSessionId") == sessionId) {
                return session;
            }
        }
        throw new ApiError("秒杀场次不存在");
    }

    private static JSONObject spike(Request r, long secCommodityId, long sessionId) {
        for (JSONObject spike : HomePaths.list(r, "spikeGoods")) {
            if (spike.getLongValue("secCommodityId") == secCommodityId && spike.getLongValue("secSessionId") == sessionId) {
                return spike;
            }
        }
        throw new ApiError("秒杀商品不存在");
    }

    /** Units of the flash-sale goods ordered (by the user userId; 0: by everyone). */
    private static int sold(Request r, JSONObject spike, long userId) {
        int count = 0;
        for (JSONObject order : r.state.orders) {
            if (order.getIntValue("secCommodityId") == spike.getIntValue("secCommodityId")
                    && (userId == 0 || order.getLongValue("userId") == userId)) {
                count += order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0).getIntValue("commodityCount");
            }
        }
        return count;
    }

    /** Units the user ordered in the session. */
    private static int sessionBought(Request r, long userId, long sessionId) {
        int count = 0;
        for (JSONObject order : r.state.orders) {
            if (order.getLongValue("userId") == userId && order.containsKey("secSessionId")
                    && order.getLongValue("secSessionId") == sessionId) {
                count += order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0).getIntValue("commodityCount");
            }
        }
        return count;
    }
}
