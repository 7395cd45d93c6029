/*
 * Registers handlers on a BackendServer that answer the home and shopping requests from the
 * catalogue JSON kept in the request's State, and build each answer as an ordered JSONObject
 * filled field by field. Shop and goods lists are filtered by whichever fields were sent, where a
 * negative or zero default means any value. They are then sorted by the sent rank or sort code and
 * paged through Request.page. Shops are limited to the city nearest the sent latitude and
 * longitude, using a great-circle distance in km. Lookups by id throw ApiError when nothing
 * matches. Image requests get a generated 96-pixel one-colour PNG whose hue comes from the name's
 * hash.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Backend stand-in: the paths the home and shopping tabs call (shop classes, shops of the user's city,
 * goods lists and classes, hot goods, the spike session, live channels, the lottery banner) and the
 * catalogue's pictures.
 */
final class HomePaths {
    private static final String IMG_DIR = "stub/img/";

    private HomePaths() {
    }

    static void register(BackendServer server) {
        server.route("Juser/selectShopClassify", HomePaths::selectShopClassify);
        server.route("Jshop/allSearchShop", HomePaths::allSearchShop);
        server.route("Juser/allRoundSearchShop", HomePaths::allRoundSearchShop);
        server.route("secCommodity/selectBannerList", HomePaths::spikeSession);
        server.route("goodsActivity/selectActivityGoods", HomePaths::activityGoods);
        server.route("singleSaleProduct/selectAccordingCategories", HomePaths::goodsList);
        server.route("singleSaleProduct/selectCategories", HomePaths::goodsCategories);
        server.route("live/app/bannceChannelList", HomePaths::bannerChannels);
        server.route("live/app/channellist", HomePaths::channelList);
        server.route("allweek/bannce", HomePaths::lotteryBanner);
        server.route("allweek/winning", HomePaths::lotteryResults);
        server.route(IMG_DIR, HomePaths::image);
    }

    /** The shop classes of one shop type with their labels, model/home/HomeDataModel.java. */
    private static Object selectShopClassify(Request r) {
        long shopTypes = r.number("shopTypes", 0);
        JSONArray answer = new JSONArray();
        for (JSONObject category : list(r, "shopCategories")) {
            if (category.getLongValue("shopTypes") != shopTypes) {
                continue;
            }
            JSONArray labels = new JSONArray();
            for (JSONObject label : category.getJSONArray("labels").toJavaList(JSONObject.class)) {
                JSONObject model = new JSONObject(true);
                model.put("physicalLabelId", label.get("physicalLabelId"));
                model.put("labelName", label.get("labelName"));
                model.put("select", false);
                labels.add(model);
            }
            JSONObject model = new JSONObject(true);
            model.put("commodityCategoriesId", category.get("commodityCategoriesId"));
            model.put("labels", labels);
            answer.add(model);
        }
        return answer;
    }

    /**
     * A page of the shops of the city nearest the sent location (all cities when none is sent), filtered
     * by the sent fields (class and label 0: any; beSearch tells 微店 0 from 连锁 1 among shopTypes 1), nearest
     * first (rankType 4: most sold first, 6: best rated first), model/PhysicalMsgVosModelNew.java.
     */
    private static Object allSearchShop(Request r) {
        List<JSONObject> found = shops(r);
        JSONObject answer = new JSONObject(true);
        answer.put("physicalMsgVos", r.page(found, r.number("pageNo", 1), r.number("pageSize", 10)));
        answer.put("total", found.size());
        return answer;
    }

    /** As allSearchShop, the page of shops alone (the shop classes screen's list). */
    private static Object allRoundSearchShop(Request r) {
        return r.page(shops(r), r.number("pageNo", 1), r.number("pageSize", 10));
    }

    static List<JSONObject> shops(Request r) {
        double[] at = location(r);
        String city = at == null ? null : nearestCity(r, at);
        long shopTypes = r.number("shopTypes", -1);
        long categoryId = r.number("commodityCategoriesId", -1);
        long labelId = r.number("physicalLabelId", -1);
        long shopNo = r.number("shopNo", -1);
        long physicalType = r.number("physicalType", -1);
        String name = r.field("shopName");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : list(r, "shops")) {
            if ((city == null || city.equals(shop.getString("city")))
                    && (shopTypes < 0 || shop.getLongValue("shopTypes") == shopTypes)
                    && (categoryId <= 0 || shop.getLongValue("shopCategoriesId") == categoryId)
                    && (labelId <= 0 || shop.getLongValue("physicalLabelId") == labelId)
                    && (shopNo < 0 || shop.getLongValue("shopNo") == shopNo)
                    && (physicalType < 0 || shop.getLongValue("physicalType") == physicalType)
                    && (shopTypes != 1 || shop.getLongValue("beSearch") == r.number("beSearch", 0))
                    && (name == null || shop.getString("shopName").contains(name.trim()))) {
                found.add(shopModel(r, shop, at));
            }
        }
        if (r.number("rankType", 0) == 4) {
            found.sort(Comparator.comparing((JSONObject shop) -> -shop.getLongValue("consumCount")));
        } else if (r.number("rankType", 0) == 6) {
            found.sort(Comparator.comparing((JSONObject shop) -> -shop.getDoubleValue("grade")));
        } else if (at != null) {
            found.sort(Comparator.comparing((JSONObject shop) -> shop.getDoubleValue("distance")));
        }
        return found;
    }

    /**
     * The spike session running now, else the next to start, with its goods,
     * model/spikemodel/HomeSpikeGoodsModel.java; null when there are no sessions.
     */
    private static Object spikeSession(Request r) {
        long now = System.currentTimeMillis();
        JSONObject session = null;
        long start = 0;
        long end = 0;
        for (JSONObject each : r.state.spikeSessions()) {
            long from = each.getLongValue("sessionStartTime");
            long to = each.getLongValue("sessionEndTime");
            if (to > now && (session == null || from < start)) {
                session = each;
                start = from;
                end = to;
            }
        }
        if (session == null) {
            return null;
        }
        JSONArray goods = new JSONArray();
        for (JSONObject spike : list(r, "spikeGoods")) {
            if (spike.getIntValue("secSessionId") != session.getIntValue("secSessionId")) {
                continue;
            }
            JSONObject good = goods(r, spike.getLongValue("goodsId"));
            JSONObject model = new JSONObject(true);
            model.put("secId", spike.get("secCommodityId"));
            model.put("secCommodityId", spike.get("secCommodityId"));
            model.put("secCommodityName", good.get("commodityName"));
            model.put("secSessionId", spike.get("secSessionId"));
            model.put("secStockCount", spike.get("secStockCount"));
            model.put("pictureAddr", r.url(good.getString("picture")));
            model.put("minSecPrice", spike.getIntValue("secPrice"));
            model.put("minSingleExperiencePrice", good.getIntValue("singleExperiencePrice"));
            model.put("sessionStartTime", start);
            model.put("sessionEndTime", end);
            goods.add(model);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("minStartTime", start);
        answer.put("minEndTime", end);
        answer.put("secCommodityVos", goods);
        return answer;
    }

    /** The goods in an activity, most sold first, model/HighShopGoodBean.java. */
    private static Object activityGoods(Request r) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : list(r, "goods")) {
            if (good.getIntValue("activityType") > 0) {
                goods.add(good);
            }
        }
        goods.sort(Comparator.comparing((JSONObject good) -> -good.getLongValue("commonditySaleCount")));
        JSONArray answer = new JSONArray();
        for (JSONObject good : goods) {
            JSONObject model = new JSONObject(true);
            model.put("commodityId", good.get("goodsId"));
            model.put("commodityName", good.get("commodityName"));
            model.put("commodityPictureAdress", r.url(good.getString("picture")));
            model.put("activityType", good.get("activityType"));
            model.put("activityValue", good.get("activityValue"));
            model.put("singleSupplyPrice", good.get("singleSupplyPrice"));
            model.put("singleExperiencePrice", good.get("singleExperiencePrice"));
            model.put("singleCommodityPrice", good.get("singleCommodityPrice"));
            answer.add(model);
        }
        return answer;
    }

    /**
     * A page of the goods of a class (0: all) and an area (source 0: all), whose name holds likeValue and
     * whose price lies in betweenPrice ("low-high", either may be empty or "null"), sorted by sortType (2/3: price
     * up/down, 4/5: sales down/up; the areas' entries, most first: 9/15 voucher deduction, 13 vouchers given,
     * 17 exchange vouchers given, 8/10/14/18 promotion red packet), model/home/GoodsItemModel.java.
     */
    private static Object goodsList(Request r) {
        long categoryId = r.number("commodityCategoriesId", 0);
        long source = r.number("source", 0);
        String like = r.field("likeValue");
        String[] between = (r.field("betweenPrice") == null ? "" : r.field("betweenPrice")).split("-", -1);
        double low = price(between[0], 0);
        double high = price(between.length > 1 ? between[1] : "", Double.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject good : list(r, "goods")) {
            double price = good.getDoubleValue("singleExperiencePrice");
            if ((categoryId == 0 || good.getLongValue("commodityCategoriesId") == categoryId)
                    && (source == 0 || good.getLongValue("source") == source)
                    && (like == null || good.getString("commodityName").contains(like.trim()))
                    && price >= low && price <= high) {
                found.add(goodsModel(r, good));
            }
        }
        switch ((int) r.number("sortType", 1)) {
            case 2:
                found.sort(Comparator.comparing((JSONObject good) -> good.getDoubleValue("singleExperiencePrice")));
                break;
            case 3:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue("singleExperiencePrice")));
                break;
            case 4:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getLongValue("commonditySaleCount")));
                break;
            case 5:
                found.sort(Comparator.comparing((JSONObject good) -> good.getLongValue("commonditySaleCount")));
                break;
            case 9:
            case 15:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue("discountTicket")));
                break;
            case 13:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue("cashPayRewards")));
                break;
            case 17:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue("electronicRewards")));
                break;
            case 8:
            case 10:
            case 14:
            case 18:
                found.sort(Comparator.comparing((JSONObject good) -> -good.getDoubleValue("rewards0")));
                break;
            default:
                break;
        }
        JSONObject answer = new JSONObject(true);
        answer.put("tygSingleSaleProductExts", r.page(found, r.number("papageNumber", 1), r.number("papageSize", 10)));
        return answer;
    }

    /** The goods classes holding goods of the area goodsType (0: all), model/home/GoodsCatesModel.java. */
    private static Object goodsCategories(Request r) {
        long source = r.number("goodsType", 0);
        JSONArray answer = new JSONArray();
        for (JSONObject category : list(r, "categories")) {
            boolean held = false;
            for (JSONObject good : list(r, "goods")) {
                held |= good.getLongValue("commodityCategoriesId") == category.getLongValue("commodityCategoriesId")
                        && (source == 0 || good.getLongValue("source") == source);
            }
            if (held) {
                JSONObject model = new JSONObject(true);
                model.put("commodityCategoriesId", category.get("commodityCategoriesId"));
                model.put("commodityCategoriesName", category.get("commodityCategoriesName"));
                model.put("categoriesPictureAdress", r.url(category.getString("categoriesPictureAdress")));
                model.put("tag", category.get("tag"));
                answer.add(model);
            }
        }
        return answer;
    }

    /** A page of the home carousel's live channels in their order, model/BannceChannelBean.java. */
    private static Object bannerChannels(Request r) {
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject banner : list(r, "banners")) {
            JSONObject channel = channel(r, banner.getString("cid"));
            JSONObject model = new JSONObject(true);
            model.put("cid", channel.get("cid"));
            model.put("uid", channel.get("uid"));
            model.put("name", channel.get("name"));
            model.put("imageUrl", r.url(banner.getString("imageUrl")));
            model.put("status", channel.get("status"));
            model.put("sequence", banner.get("sequence"));
            banners.add(model);
        }
        banners.sort(Comparator.comparing((JSONObject banner) -> Integer.parseInt(banner.getString("sequence"))));
        return r.page(banners, r.number("pageNum", 1), r.number("pageSize", 10));
    }

    /** A page (pnum, records a page) of the live channels in the sent status (1: live, 0: not), model/LiveChannelBean.java. */
    private static Object channelList(Request r) {
        long status = r.number("status", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject channel : list(r, "liveChannels")) {
            if (status < 0 || channel.getLongValue("status") == status) {
                JSONObject model = new JSONObject(true);
                model.put("cid", channel.get("cid"));
                model.put("uid", channel.get("uid"));
                model.put("name", channel.get("name"));
                model.put("shopLogo", r.url(shop(r, channel.getLongValue("shopId")).getString("shopLogo")));
                model.put("imageUrl", r.url(channel.getString("imageUrl")));
                model.put("status", channel.get("status"));
                found.add(model);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("list", r.page(found, r.number("pnum", 1), r.number("records", 10)));
        return answer;
    }

    /** The lottery round now open and the last draw, model/wzyx/BannceBean.java. */
    private static Object lotteryBanner(Request r) {
        State st = r.state;
        JSONObject answer = new JSONObject(true);
        answer.put("truePhase", st.lotteryPhase);
        answer.put("allPhase", st.lotteryPhase);
        answer.put("trueNum", st.lotterySeats);
        answer.put("needNum", r.state.catalogue().getJSONObject("lottery").getIntValue("needNum"));
        answer.put("winTime", st.lotteryWinTime);
        answer.put("winNum", st.lotteryWinNum);
        return answer;
    }

    /** The logged-in user's lottery results, model/wzyx/WinningBean.java. */
    private static Object lotteryResults(Request r) {
        return new ArrayList<>(r.user().lotteryResults);
    }

    /** A small one-colour PNG for each picture name, its colour taken from the name. */
    private static Object image(Request r) throws IOException {
        String name = r.path().substring(IMG_DIR.length());
        if (!name.matches("[a-z0-9_]+\\.png")) {
            return new BackendServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        int size = 96;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.45f, 0.85f));
        BufferedImage picture = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return new BackendServer.Raw(200, "image/png", png.toByteArray());
    }

    /** A shop as model/PhysicalMsgVosModelNew.java's PhysicalMsgVosBean reads it, with its distance (km) from at. */
    static JSONObject shopModel(Request r, JSONObject shop, double[] at) {
        JSONObject model = new JSONObject(true);
        for (String key : new String[]{"shopId", "shopCategoriesId", "shopName", "grade", "addressDetail1",
                "addressDetail2", "shopFeature", "shopNo", "discount", "consumCount", "openingWeek", "openingHour",
                "commentCount", "shopPhone", "shopTypes", "physicalType"}) {
            model.put(key, shop.get(key));
        }
        model.put("shopLogo", r.url(shop.getString("shopLogo")));
        if (at != null) {
            model.put("distance", distance(at, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude")));
        }
        int onSale = 0;
        for (JSONObject good : list(r, "goods")) {
            onSale += good.getLongValue("shopId") == shop.getLongValue("shopId") ? 1 : 0;
        }
        model.put("onSaleGoodSum", onSale);
        JSONArray cards = new JSONArray();
        JSONArray names = shop.getJSONArray("fansCards");
        for (Object card : names == null ? new JSONArray() : names) {
            cards.add(new JSONObject(true).fluentPut("fansCardName", card));
        }
        model.put("tygFansCards", cards);
        return model;
    }

    /** A goods item as model/home/GoodsItemModel.java's TygSingleSaleProductExtsBean reads it. */
    static JSONObject goodsModel(Request r, JSONObject good) {
        JSONObject shop = shop(r, good.getLongValue("shopId"));
        List<JSONObject> specs = good.getJSONArray("specs").toJavaList(JSONObject.class);
        int stock = 0;
        for (JSONObject spec : specs) {
            stock += spec.getIntValue("skuStockCount");
        }
        int shopGoods = 0;
        for (JSONObject each : list(r, "goods")) {
            shopGoods += each.getLongValue("shopId") == shop.getLongValue("shopId") ? 1 : 0;
        }
        JSONObject model = new JSONObject(true);
        model.put("shopCommodityBasicInformationId", good.get("goodsId"));
        model.put("goodsId", good.get("goodsId"));
        model.put("shopCommoditySKUId", specs.get(0).get("shopCommoditySKUId"));
        model.put("specPrice", specs.get(0).get("specPrice"));
        model.put("commodityName", good.get("commodityName"));
        model.put("goodsName", good.get("commodityName"));
        model.put("commodityPictureAdress", r.url(good.getString("picture")));
        for (String key : new String[]{"singleSupplyPrice", "singleCommodityPrice", "singleExperiencePrice",
                "wholesalePrice", "commonditySaleCount", "postage", "goodsType", "discountTicket", "cashPayRewards",
                "electronicRewards", "rewards0", "source", "activityType"}) {
            model.put(key, good.get(key));
        }
        model.put("stockCount", stock);
        model.put("shopId", shop.get("shopId"));
        model.put("shopName", shop.get("shopName"));
        model.put("shopPhone", shop.get("shopPhone"));
        model.put("shopLogo", r.url(shop.getString("shopLogo")));
        model.put("shopGoodsNum", shopGoods);
        return model;
    }

    static List<JSONObject> list(Request r, String key) {
        return r.state.catalogue().getJSONArray(key).toJavaList(JSONObject.class);
    }

    static JSONObject shop(Request r, long shopId) {
        return find(r, "shops", "shopId", shopId);
    }

    private static JSONObject goods(Request r, long goodsId) {
        return find(r, "goods", "goodsId", goodsId);
    }

    private static JSONObject channel(Request r, String cid) {
        for (JSONObject channel : list(r, "liveChannels")) {
            if (channel.getString("cid").equals(cid)) {
                return channel;
            }
        }
        throw new ApiError("直播间不存在");
    }

    private static JSONObject find(Request r, String key, String idKey, long id) {
        for (JSONObject item : list(r, key)) {
            if (item.getLongValue(idKey) == id) {
                return item;
            }
        }
        throw new ApiError("数据不存在：" + id);
    }

    /** The sent {latitude, longitude}, or null when either is missing. */
    static double[] location(Request r) {
        try {
            String lat = r.field("latitude");
            String lon = r.field("longitude");
            return lat == null || lon == null || lat.isEmpty() || lon.isEmpty() ? null
                    : new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException e) {
            throw new ApiError("定位信息格式错误");
        }
    }

    private static String nearestCity(Request r, double[] at) {
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (JSONObject city : list(r, "cities")) {
            double km = distance(at, city.getDoubleValue("latitude"), city.getDoubleValue("longitude"));
            if (km < best) {
                best = km;
                nearest = city.getString("name");
            }
        }
        return nearest;
    }

    /** Great-circle distance in km, to two decimals. */
    private static double distance(double[] at, double lat, double lon) {
        double dLat = Math.toRadians(lat - at[0]);
        double dLon = Math.toRadians(lon - at[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }

    private static double price(String text, double empty) {
        try {
            // a price field the user never typed in is sent as "null"
            return text.trim().isEmpty() || text.trim().equals("null") ? empty : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数betweenPrice格式错误");
        }
    }
}
