/*
 * Serves goods, cart and order routes from the shared catalogue and State. Carts are per-user
 * lists of {shopCommoditySkuId, count} in State.carts, spec scans every goods' specs for a sku,
 * and find throws ApiError when an id is absent. Settling only adds up the sent lines. Commit
 * builds one order per shop form and checks the deduction against the summed discount tickets and
 * the user's balance before stock or cart are touched, then puts the deduction on the first order.
 * Pay and payState first defer to ExchangePaths, whose non-null answer wins; paying with balance
 * or red packets sets every order to state 10, while Alipay and WeChat only answer a request.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: goods detail and spec box, the user's cart, settling, placing and paying orders, invoices,
 * rankings and pick-up shops (api/ShoppingAPI.java, the car/ and orderPay/ paths of api/OrderApi.java).
 */
final class ShoppingPaths {

    private ShoppingPaths() {
    }

    static void register(BackendServer server) {
        server.route("singleSaleProduct/selectSingleSaleProductDeatil", ShoppingPaths::goodsDetail);
        server.route("Jshop/selectSimpleShopMsg", ShoppingPaths::simpleShop);
        server.route("car/initSingleSellBox", ShoppingPaths::sellBox);
        server.route("car/addRetailCar", ShoppingPaths::addToCart);
        server.route("car/countGoodInCar", r -> String.valueOf(cart(r).size()));
        server.route("car/listRetailCar", ShoppingPaths::listCart);
        server.route("car/editRetailItem", ShoppingPaths::editCart);
        server.route("car/batchRemoveRetailItem", ShoppingPaths::removeFromCart);
        server.route("singleSaleOrder/singleSaleSettle", ShoppingPaths::settle);
        server.route("singleSaleOrder/singleSaleCommitOrder", ShoppingPaths::commit);
        server.route("orderPay/toPay", ShoppingPaths::pay);
        server.route("shopInvoice/batchCommitPersonalInvoice", ShoppingPaths::commitInvoices);
        server.route("orderPay/payState", ShoppingPaths::payState);
        server.route("singleSaleProduct/selectProductListForList", ShoppingPaths::rankList);
        server.route("singleSaleOrder/selectDistributeShop", ShoppingPaths::pickUpShops);
    }

    /** The goods with its pictures, model/home/GoodsItemModel.java. */
    private static Object goodsDetail(Request r) {
        JSONObject good = goods(r, r.needLong("shopCommodityBasicInformationId"));
        JSONObject ext = HomePaths.goodsModel(r, good);
        JSONArray pictures = new JSONArray();
        pictures.add(new JSONObject(true).fluentPut("commodityPictureId", 1)
                .fluentPut("commodityPictureAdress", r.url(good.getString("picture"))));
        ext.put("productShowPictures", pictures);
        ext.put("productDetailPictures", pictures);
        ext.put("mailType", good.getDoubleValue("postage") > 0 ? 1 : 0);
        ext.put("mailTypeStr", good.getDoubleValue("postage") > 0 ? "运费" + good.get("postage") + "元" : "包邮");
        ext.put("shareTitle", good.get("commodityName"));
        JSONArray exts = new JSONArray();
        exts.add(ext);
        return new JSONObject(true).fluentPut("tygSingleSaleProductExts", exts);
    }

    /** A shop's name, logo, phone, number, its goods' sales and pay flags, model/shophomemodel/ShopHomeInfoModel.java. */
    private static Object simpleShop(Request r) {
        JSONObject shop = find(r, "shops", "shopId", r.needLong("curShopId"));
        JSONObject model = new JSONObject(true);
        for (String key : new String[]{"shopId", "shopName", "shopPhone", "shopTypes", "shopNo", "shopActive", "beSearch"}) {
            model.put(key, shop.get(key));
        }
        model.put("newShopNo", shop.getString("shopNo"));
        long sales = 0;
        for (JSONObject good : HomePaths.list(r, "goods")) {
            sales += good.getLongValue("shopId") == shop.getLongValue("shopId") ? good.getLongValue("commonditySaleCount") : 0;
        }
        model.put("saleCountSum", sales);
        model.put("shopLogo", r.url(shop.getString("shopLogo")));
        return model;
    }

    /** The goods' specs for the spec dialog, model/SingleSellBoxBean.java. */
    private static Object sellBox(Request r) {
        JSONObject good = goods(r, r.needLong("shopCommodityBasicInformationId"));
        JSONObject model = new JSONObject(true);
        model.put("shopCommodityBasicInformationId", good.get("goodsId"));
        model.put("commodityName", good.get("commodityName"));
        model.put("commonditySaleCount", good.get("commonditySaleCount"));
        model.put("goodsType", good.get("goodsType"));
        model.put("retailMinVount", 1);
        model.put("retailUnit", 1);
        model.put("retailRate", 1);
        model.put("isFullGive", 0);
        model.put("commodityAttrName", "规格");
        JSONArray skus = new JSONArray();
        for (JSONObject spec : good.getJSONArray("specs").toJavaList(JSONObject.class)) {
            skus.add(skuModel(r, good, spec));
        }
        model.put("tradeCarSKUVos", skus);
        return model;
    }

    /** Adds count of the sku to the user's cart (to its count when already there). */
    private static Object addToCart(Request r) {
        State.User user = r.user();
        long skuId = r.needLong("shopCommoditySkuId");
        long count = r.needLong("count");
        JSONObject spec = spec(r, skuId)[1];
        if (count <= 0) {
            throw new ApiError("请选择购买数量");
        }
        JSONObject item = cartItem(r, skuId);
        long total = count + (item == null ? 0 : item.getLongValue("count"));
        if (total > spec.getLongValue("skuStockCount")) {
            throw new ApiError("该规格商品库存不足");
        }
        if (item == null) {
            item = new JSONObject(true).fluentPut("shopCommoditySkuId", skuId);
            cart(r).add(item);
        }
        item.put("count", total);
        return "添加成功";
    }

    /** The user's cart by shop, model/ListSupplyCarBean.java. */
    private static Object listCart(Request r) {
        Map<Long, JSONObject> shops = new LinkedHashMap<>();
        for (JSONObject item : cart(r)) {
            JSONObject[] found = spec(r, item.getLongValue("shopCommoditySkuId"));
            JSONObject good = found[0];
            long shopId = good.getLongValue("shopId");
            JSONObject group = shops.get(shopId);
            if (group == null) {
                JSONObject shop = find(r, "shops", "shopId", shopId);
                group = new JSONObject(true);
                group.put("shopId", shopId);
                group.put("shopName", shop.get("shopName"));
                group.put("shopLogo", r.url(shop.getString("shopLogo")));
                group.put("mailFee", 0);
                group.put("carListForms", new JSONArray());
                shops.put(shopId, group);
            }
            JSONObject sku = skuModel(r, good, found[1]);
            JSONObject form = new JSONObject(true);
            form.put("shopId", shopId);
            form.put("shopCommodityBasicInformationId", good.get("goodsId"));
            form.put("commodityName", good.get("commodityName"));
            form.put("shopCommoditySkuId", sku.get("shopCommoditySKUId"));
            form.put("commoditySkuName", sku.get("shopCommoditySKUName"));
            for (String key : new String[]{"specificationPictureAdress", "singleCommodityPrice", "singleExperiencePrice",
                    "wholesalePrice", "stockCount", "isOnShelf", "discountTicket"}) {
                form.put(key, sku.get(key));
            }
            form.put("retailMinVount", 1);
            form.put("retailRate", 1);
            form.put("retailUnit", 1);
            form.put("count", item.get("count"));
            form.put("isRetailOrWholeSale", good.get("goodsType"));
            form.put("isFullGive", 0);
            group.put("mailFee", Math.max(group.getDoubleValue("mailFee"), good.getDoubleValue("postage")));
            group.getJSONArray("carListForms").add(form);
        }
        return new ArrayList<>(shops.values());
    }

    /** Sets the count of a sku in the user's cart. */
    private static Object editCart(Request r) {
        long skuId = r.needLong("shopCommoditySkuId");
        long count = r.needLong("count");
        JSONObject item = cartItem(r, skuId);
        if (item == null) {
            throw new ApiError("购物车中没有该商品");
        }
        if (count <= 0) {
            throw new ApiError("请选择购买数量");
        }
        if (count > spec(r, skuId)[1].getLongValue("skuStockCount")) {
            throw new ApiError("该规格商品库存不足");
        }
        item.put("count", count);
        return "修改成功";
    }

    /** Removes the sent skus ([{"shopCommoditySkuId", "shopId"}]) from the user's cart. */
    private static Object removeFromCart(Request r) {
        JSONArray sent = JSON.parseArray(r.need("shopCommoditySkuIds"));
        List<JSONObject> cart = cart(r);
        for (JSONObject each : sent.toJavaList(JSONObject.class)) {
            cart.remove(cartItem(r, each.getLongValue("shopCommoditySkuId")));
        }
        return "删除成功";
    }

    /**
     * The amounts of an order before it is placed, model/OrderConfirmBean.java: goods amount, each
     * shop's highest postage, the goods' discount tickets and the user's partner tickets
     * (balance "discountTicket").
     */
    private static Object settle(Request r) {
        State.User user = r.user();
        JSONObject body = JSON.parseObject(r.body());
        JSONArray shops = body.getJSONArray("singleSaleShopOrderForms");
        if (shops == null || shops.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        double goodsAmount = 0;
        double mailFee = 0;
        double discount = 0;
        double rewards = 0;
        for (JSONObject shop : shops.toJavaList(JSONObject.class)) {
            shop.put("orderType", 1);
            double shopMail = 0;
            for (JSONObject line : shop.getJSONArray("distributeShopCartProducts").toJavaList(JSONObject.class)) {
                JSONObject[] found = spec(r, line.getLongValue("shopCommoditySKUId"));
                int count = line.getIntValue("buyCommodityCount");
                if (count <= 0 || count > found[1].getIntValue("skuStockCount")) {
                    throw new ApiError(found[0].getString("commodityName") + "库存不足");
                }
                goodsAmount += found[1].getDoubleValue("specPrice") * count;
                discount += found[0].getDoubleValue("discountTicket") * count;
                rewards += found[0].getDoubleValue("cashPayRewards") * count;
                shopMail = Math.max(shopMail, found[0].getDoubleValue("postage"));
            }
            mailFee += shopMail;
        }
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("goodsAmount", goodsAmount);
        model.put("mailFeeTotalFigure", mailFee);
        model.put("discountAmount", discount);
        model.put("userDiscountTicket", user.balance("discountTicket"));
        model.put("totalCashPayRewards", rewards);
        model.put("offsetMode", 3);
        model.put("singleSaleShopOrderForms", shops);
        return model;
    }

    /**
     * Places one unpaid order (state 1) a shop in State.orders, keyed as model/ordermodel/OrderItemModel.java,
     * to the user's address (or its pick-up shop takeShopId) with a pick-up code, taking the goods from stock
     * and the cart; the deduction offsetFigure (at most
     * the goods' discount tickets and the user's, balance "discountTicket") goes on the first order.
     * Answers model/OrderCommitBean.java.
     */
    private static Object commit(Request r) {
        State.User user = r.user();
        JSONObject body = JSON.parseObject(r.body());
        JSONObject address = null;
        for (JSONObject each : user.addresses) {
            address = each.getIntValue("addressId") == body.getIntValue("addressId") ? each : address;
        }
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        JSONArray shops = body.getJSONArray("singleSaleShopOrderForms");
        if (shops == null || shops.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        List<JSONObject> orders = new ArrayList<>();
        double goodsAmount = 0;
        double mailFee = 0;
        double discount = 0;
        long now = System.currentTimeMillis();
        for (JSONObject form : shops.toJavaList(JSONObject.class)) {
            JSONObject shop = find(r, "shops", "shopId", form.getLongValue("shopId"));
            JSONObject order = new JSONObject(true);
            order.put("orderId", r.state.nextOrderId());
            order.put("userId", user.userId);
            order.put("shopId", shop.get("shopId"));
            order.put("orderOwnerName", address.get("name"));
            order.put("orderOwnerPhone", address.get("phone"));
            order.put("selectedAdress", address.getString("addressDetail1") + address.getString("addressDetail2"));
            order.put("shopName", shop.get("shopName"));
            order.put("shopLogo", shop.get("shopLogo"));
            order.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
            JSONArray products = new JSONArray();
            double amount = 0;
            double mail = 0;
            double rewards = 0;
            for (JSONObject line : form.getJSONArray("distributeShopCartProducts").toJavaList(JSONObject.class)) {
                JSONObject[] found = spec(r, line.getLongValue("shopCommoditySKUId"));
                int count = line.getIntValue("buyCommodityCount");
                if (count <= 0 || count > found[1].getIntValue("skuStockCount")) {
                    throw new ApiError(found[0].getString("commodityName") + "库存不足");
                }
                JSONObject product = new JSONObject(true);
                product.put("shopCommodityBasicInformationId", found[0].get("goodsId"));
                product.put("commodityName", found[0].get("commodityName"));
                product.put("shopCommoditySkuId", found[1].get("shopCommoditySKUId"));
                product.put("commoditySkuName", found[1].get("commoditySkuName"));
                product.put("buyPrice", found[1].get("specPrice"));
                product.put("commodityCount", count);
                product.put("commodityPictureAdress", found[0].get("picture"));
                products.add(product);
                amount += found[1].getDoubleValue("specPrice") * count;
                discount += found[0].getDoubleValue("discountTicket") * count;
                rewards += found[0].getDoubleValue("cashPayRewards") * count;
                mail = Math.max(mail, found[0].getDoubleValue("postage"));
            }
            order.put("commodityTotalFigure", amount);
            order.put("mailFee", mail);
            order.put("realPayMoney", amount + mail);
            order.put("orderType", 1);
            order.put("orderNumber", now * 100 + orders.size());
            order.put("createTime", now);
            order.put("payTime", 0);
            order.put("getCommodityMethod", form.getIntValue("deliveryMode"));
            order.put("takeShopId", form.get("takeShopId"));
            order.put("confirmCode", 100000 + (int) (Math.random() * 900000));
            order.put("orderState", 1);
            order.put("discountAmount", 0);
            order.put("offsetMode", body.getIntValue("offsetMode"));
            order.put("rewards", new JSONObject(true).fluentPut("discountTicket", rewards));
            order.put("myConsumerOrderProductVos", products);
            orders.add(order);
            goodsAmount += amount;
            mailFee += mail;
        }
        double offset = body.getDoubleValue("offsetFigure");
        if (offset < 0 || offset > discount || user.balance("discountTicket").doubleValue() < offset) {
            throw new ApiError("抵扣金额有误");
        }
        JSONObject first = orders.get(0);
        first.put("discountAmount", offset);
        first.put("realPayMoney", first.getDoubleValue("realPayMoney") - offset);
        JSONArray ids = new JSONArray();
        JSONArray numbers = new JSONArray();
        for (JSONObject order : orders) {
            for (Object product : order.getJSONArray("myConsumerOrderProductVos")) {
                long skuId = ((JSONObject) product).getLongValue("shopCommoditySkuId");
                JSONObject spec = spec(r, skuId)[1];
                spec.put("skuStockCount", spec.getIntValue("skuStockCount") - ((JSONObject) product).getIntValue("commodityCount"));
                cart(r).remove(cartItem(r, skuId));
            }
            r.state.orders.add(order);
            ids.add(order.getString("orderId"));
            numbers.add(order.getString("orderNumber"));
        }
        JSONObject model = new JSONObject(true);
        model.put("userId", user.userId);
        model.put("productTotalFigure", goodsAmount);
        model.put("mailFeeTotalFigure", mailFee);
        model.put("orderRealPayMoney", goodsAmount + mailFee - offset);
        model.put("orderCommitTime", now);
        model.put("discountAmount", offset);
        model.put("offsetMode", body.getIntValue("offsetMode"));
        model.put("shopOrderIds", ids);
        model.put("shopOrderNumbers", numbers);
        return model;
    }

    /**
     * Pays the user's unpaid orders orderIds ("id:id"): payType 3 from the wallet (balance "balance") and
     * 5 from red packets ("consumerTicket") with the pay password, each also taking the orders' deduction
     * from "discountTicket" and giving their rewards; 2 (Alipay) answers the order string the Alipay
     * stand-in takes, 1 (WeChat) the request model/WxPayModel.java reads. Both leave the orders unpaid.
     * The answer's code is the payment's order number.
     */
    private static Object pay(Request r) {
        Object exchange = ExchangePaths.pay(r);
        if (exchange != null) {
            return exchange;
        }
        State.User user = r.user();
        List<JSONObject> orders = unpaid(r, user);
        double money = 0;
        double offset = 0;
        double rewards = 0;
        for (JSONObject order : orders) {
            money += order.getDoubleValue("realPayMoney");
            offset += order.getDoubleValue("discountAmount");
            rewards += order.getJSONObject("rewards").getDoubleValue("discountTicket");
        }
        String orderNo = "P" + orders.get(0).getString("orderNumber");
        r.setCode(orderNo);
        int payType = (int) r.needLong("payType");
        if (payType == 2) {
            // A real Alipay app-pay order string is signed and carries app_id, method and
            // biz_content; this one has only out_trade_no and the summed realPayMoney.
            return "out_trade_no=" + orderNo + "&total_amount=" + money;
        }
        if (payType == 1) {
            // A real WeChat app payment request also needs appid, partnerid, noncestr and sign,
            // and its prepayid comes from WeChat's unified order. Here those fields are absent and
            // prepayid is only "wx" plus the order number.
            JSONObject wx = new JSONObject(true);
            wx.put("orderNo", orderNo);
            wx.put("prepayid", "wx" + orderNo);
            wx.put("package", "Sign=WXPay");
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return wx;
        }
        if (payType != 3 && payType != 5) {
            throw new ApiError("暂不支持该支付方式");
        }
        String kind = payType == 3 ? "balance" : "consumerTicket";
        FinancePaths.checkPayPwd(user, r.field("payPwd"));
        FinancePaths.enough(user, kind, BigDecimal.valueOf(money));
        if (user.balance("discountTicket").doubleValue() < offset) {
            throw new ApiError("代金券不足");
        }
        user.balances.put(kind, user.balance(kind).subtract(BigDecimal.valueOf(money)));
        user.balances.put("discountTicket", user.balance("discountTicket")
                .subtract(BigDecimal.valueOf(offset)).add(BigDecimal.valueOf(rewards)));
        long now = System.currentTimeMillis();
        for (JSONObject order : orders) {
            order.put("orderState", 10);
            order.put("payTime", now);
            order.put("payType", payType);
            r.state.orderNote(order, "订单已付款", "待发货");
        }
        return orderNo;
    }

    /** Whether the orders orderIds are paid, with what they cost and gave, model/PayStateBean.java. */
    private static Object payState(Request r) {
        Object exchange = ExchangePaths.payState(r);
        if (exchange != null) {
            return exchange;
        }
        State.User user = r.user();
        JSONObject state = new JSONObject(true);
        double money = 0;
        double rewards = 0;
        long payTime = 0;
        for (JSONObject order : orders(r, user)) {
            money += order.getDoubleValue("realPayMoney");
            rewards += order.getJSONObject("rewards").getDoubleValue("discountTicket");
            payTime = order.getLongValue("payTime");
        }
        state.put("payState", payTime > 0 ? 1 : 0);
        state.put("payTime", payTime);
        state.put("payMoney", money);
        state.put("discountTicket", payTime > 0 ? rewards : 0);
        return state;
    }

    /**
     * Asks for the invoices of the user's orders (list: [{"orderId", "drawerShopId", "amount", "fpType",
     * "buyerName", "buyerTaxno", "phone", "email"}]): each waits for review (invoiceStatus 0) in
     * State.invoices (model/finance/InvoiceModel.java; no tax to pay) and on its order (model/InvoiceOrderBean.java),
     * and is issued after a delay (HoldPaths.issueLater).
     */
    private static Object commitInvoices(Request r) {
        State.User user = r.user();
        for (JSONObject each : JSON.parseArray(r.need("list")).toJavaList(JSONObject.class)) {
            JSONObject order = null;
            for (JSONObject o : r.state.orders) {
                order = o.getString("orderId").equals(each.getString("orderId")) && o.getLongValue("userId") == user.userId ? o : order;
            }
            if (order == null) {
                throw new ApiError("订单不存在");
            }
            JSONObject invoice = new JSONObject(true);
            for (String key : new String[]{"fpType", "buyerName", "buyerTaxno", "phone", "email", "amount"}) {
                invoice.put(key, each.get(key));
            }
            invoice.put("jzType", "电子发票");
            invoice.put("invoiceStatus", 0);
            order.put("invoice", invoice.clone());
            invoice.put("invoiceRecordId", r.state.invoices.size() + 1);
            invoice.put("userId", user.userId);
            invoice.put("shopId", each.get("drawerShopId"));
            invoice.put("commitTime", System.currentTimeMillis());
            invoice.put("isPay", 1);
            r.state.invoices.add(invoice);
            HoldPaths.issueLater(r, invoice, order);
        }
        return "提交成功";
    }

    /** The user's orders named by orderIds ("id:id"). */
    private static List<JSONObject> orders(Request r, State.User user) {
        List<JSONObject> found = new ArrayList<>();
        for (String id : r.need("orderIds").split(":")) {
            for (JSONObject order : r.state.orders) {
                if (order.getString("orderId").equals(id) && order.getLongValue("userId") == user.userId) {
                    found.add(order);
                }
            }
        }
        if (found.isEmpty()) {
            throw new ApiError("订单不存在");
        }
        return found;
    }

    private static List<JSONObject> unpaid(Request r, State.User user) {
        List<JSONObject> found = orders(r, user);
        for (JSONObject order : found) {
            if (order.getIntValue("orderState") != 1) {
                throw new ApiError("订单状态已变更，请刷新");
            }
        }
        return found;
    }

    /**
     * A page of the goods of a class (0: all) from the areas isRetailOrWholeSale ("1,2,4": goods sources)
     * whose name holds likeValue, ranked by sortType (1: share red packet, 2: discount ticket, 3: given
     * voucher, else sales), model/home/GoodsItemModel.java's TygSingleSaleProductExtsBean.
     */
    private static Object rankList(Request r) {
        long categoryId = r.number("commodityCategoriesId", 0);
        String sources = "," + (r.field("isRetailOrWholeSale") == null ? "" : r.field("isRetailOrWholeSale")) + ",";
        String like = r.field("likeValue");
        String key;
        switch ((int) r.number("sortType", 4)) {
            case 1:
                key = "rewards0";
                break;
            case 2:
                key = "discountTicket";
                break;
            case 3:
                key = "cashPayRewards";
                break;
            default:
                key = "commonditySaleCount";
                break;
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object each : r.state.catalogue().getJSONArray("goods")) {
            JSONObject good = (JSONObject) each;
            if ((categoryId == 0 || good.getLongValue("commodityCategoriesId") == categoryId)
                    && (sources.equals(",,") || sources.contains("," + good.getString("source") + ","))
                    && (like == null || good.getString("commodityName").contains(like.trim()))) {
                found.add(HomePaths.goodsModel(r, good));
            }
        }
        found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue(key)));
        return r.page(found, r.number("papageNumber", 1), r.number("papageSize", 10));
    }

    /**
     * A page of the shops of shopTypes where the sent skus ([{"skuId", "buyNum"}]) can be picked up,
     * nearest first when a location is sent, model/LiftingShopBean.java; refused when one is short.
     */
    private static Object pickUpShops(Request r) {
        JSONObject body = JSON.parseObject(r.body());
        for (JSONObject sku : body.getJSONArray("skus").toJavaList(JSONObject.class)) {
            JSONObject[] found = spec(r, sku.getLongValue("skuId"));
            if (sku.getIntValue("buyNum") > found[1].getIntValue("skuStockCount")) {
                throw new ApiError(found[0].getString("commodityName") + "库存不足");
            }
        }
        Double lat = body.getDouble("latitude");
        Double lon = body.getDouble("longitude");
        List<JSONObject> found = new ArrayList<>();
        for (Object each : r.state.catalogue().getJSONArray("shops")) {
            JSONObject shop = (JSONObject) each;
            if (shop.getIntValue("shopTypes") != body.getIntValue("shopTypes")) {
                continue;
            }
            JSONObject model = new JSONObject(true);
            for (String key : new String[]{"shopId", "shopName", "addressDetail1", "addressDetail2", "consumCount",
                    "shopTypes", "shopNo"}) {
                model.put(key, shop.get(key));
            }
            model.put("grade", shop.getIntValue("grade"));
            model.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
            if (lat != null && lon != null) {
                double dLat = shop.getDoubleValue("latitude") - lat;
                double dLon = (shop.getDoubleValue("longitude") - lon) * Math.cos(Math.toRadians(lat));
                model.put("distance", (int) Math.round(Math.sqrt(dLat * dLat + dLon * dLon) * 111_195));
            }
            found.add(model);
        }
        found.sort(Comparator.comparing((JSONObject shop) -> shop.getIntValue("distance")));
        return r.page(found, body.getIntValue("pageNo"), body.getIntValue("pageSize"));
    }

    /** A spec as model/SingleSellBoxBean.java's TradeCarSKUVosBean reads it. */
    private static JSONObject skuModel(Request r, JSONObject good, JSONObject spec) {
        JSONObject sku = new JSONObject(true);
        sku.put("shopCommoditySKUId", spec.get("shopCommoditySKUId"));
        sku.put("shopCommoditySKUName", spec.get("commoditySkuName"));
        sku.put("specificationPictureAdress", r.url(good.getString("picture")));
        sku.put("singleCommodityPrice", good.get("singleCommodityPrice"));
        sku.put("singleExperiencePrice", spec.get("specPrice"));
        sku.put("wholesalePrice", good.get("wholesalePrice"));
        sku.put("stockCount", spec.get("skuStockCount"));
        sku.put("isOnShelf", 1);
        sku.put("discountTicket", good.get("discountTicket"));
        sku.put("cashPayDiscountTicket", good.get("cashPayRewards"));
        return sku;
    }

    /** The logged-in user's cart. */
    static List<JSONObject> cart(Request r) {
        return r.state.carts.computeIfAbsent(r.user().userId, id -> new ArrayList<>());
    }

    private static JSONObject cartItem(Request r, long skuId) {
        for (JSONObject item : cart(r)) {
            if (item.getLongValue("shopCommoditySkuId") == skuId) {
                return item;
            }
        }
        return null;
    }

    /** {goods, spec} of a sku id. */
    static JSONObject[] spec(Request r, long skuId) {
        for (Object each : r.state.catalogue().getJSONArray("goods")) {
            JSONObject good = (JSONObject) each;
            for (Object spec : good.getJSONArray("specs")) {
                if (((JSONObject) spec).getLongValue("shopCommoditySKUId") == skuId) {
                    return new JSONObject[]{good, (JSONObject) spec};
                }
            }
        }
        throw new ApiError("商品规格不存在");
    }

    static JSONObject goods(Request r, long goodsId) {
        return find(r, "goods", "goodsId", goodsId);
    }

    static JSONObject find(Request r, String key, String idKey, long id) {
        for (Object item : r.state.catalogue().getJSONArray(key)) {
            if (((JSONObject) item).getLongValue(idKey) == id) {
                return (JSONObject) item;
            }
        }
        throw new ApiError("数据不存在：" + id);
    }
}
