package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the hatch centre's firms (the shops selling hatched goods, catalogue source 1), their
 * goods and their introduction pictures.
 */
final class FirmPaths {
    private static final int HATCHED = 1;

    private FirmPaths() {
    }

    static void register(BackendServer server) {
        server.route("Jshop/selectHatchList", FirmPaths::firms);
        server.route("singleSaleProduct/findShopGoods", FirmPaths::firmGoods);
        server.route("Jshop/getShopAndProjectIntro", FirmPaths::intro);
    }

    /** A page of the firms with up to three of their hatched goods, model/HatchBean.java. */
    private static Object firms(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : HomePaths.list(r, "shops")) {
            List<JSONObject> goods = hatched(r, shop.getLongValue("shopId"));
            if (goods.isEmpty()) {
                continue;
            }
            long sold = 0;
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject good : goods) {
                sold += good.getLongValue("commonditySaleCount");
                if (shown.size() < 3) {
                    shown.add(HomePaths.goodsModel(r, good));
                }
            }
            JSONObject model = new JSONObject(true);
            model.put("shopId", shop.getString("shopId"));
            model.put("shopLogo", r.url(shop.getString("shopLogo")));
            model.put("shopName", shop.get("shopName"));
            model.put("shopStart", Math.round(shop.getDoubleValue("grade")));
            model.put("shopSellerTotal", String.valueOf(sold));
            model.put("hatchGoods", shown);
            found.add(model);
        }
        return r.page(found, r.number("pageNo", 1), r.number("pageSize", 10));
    }

    /**
     * A page (pageNum) of one firm's hatched goods from the JSON body, whose name holds likeValue, of the
     * class categoryId (0: all); sortType 2/3: price up/down, 4: most sold first, model/FirmGoodsBean.java.
     */
    private static Object firmGoods(Request r) {
        JSONObject query = JSON.parseObject(r.body());
        String like = query.getString("likeValue");
        long categoryId = query.getLongValue("categoryId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject good : hatched(r, query.getLongValue("shopId"))) {
            if ((like == null || good.getString("commodityName").contains(like))
                    && (categoryId == 0 || good.getLongValue("commodityCategoriesId") == categoryId)) {
                found.add(HomePaths.goodsModel(r, good));
            }
        }
        int sort = query.getIntValue("sortType");
        if (sort == 2 || sort == 3) {
            found.sort(Comparator.comparing((JSONObject good) -> (sort == 2 ? 1 : -1) * good.getDoubleValue("singleExperiencePrice")));
        } else if (sort == 4) {
            found.sort(Comparator.comparing((JSONObject good) -> -good.getLongValue("commonditySaleCount")));
        }
        return r.page(found, query.getLongValue("pageNum"), query.getLongValue("pageSize"));
    }

    /** A firm's introduction pictures: shopIntro1.. its logo, projectIntro1.. its hatched goods' pictures. */
    private static Object intro(Request r) {
        JSONObject shop = HomePaths.shop(r, r.needLong("shopId"));
        JSONObject shopIntro = new JSONObject(true).fluentPut("shopIntro1", r.url(shop.getString("shopLogo")));
        JSONObject projectIntro = new JSONObject(true);
        for (JSONObject good : hatched(r, shop.getLongValue("shopId"))) {
            projectIntro.put("projectIntro" + (projectIntro.size() + 1), r.url(good.getString("picture")));
        }
        return new JSONObject(true).fluentPut("shopIntroMap", shopIntro).fluentPut("projectIntroMap", projectIntro);
    }

    private static List<JSONObject> hatched(Request r, long shopId) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : HomePaths.list(r, "goods")) {
            if (good.getLongValue("shopId") == shopId && good.getIntValue("source") == HATCHED) {
                goods.add(good);
            }
        }
        return goods;
    }
}
