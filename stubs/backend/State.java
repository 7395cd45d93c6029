package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Backend stand-in: everything the server holds, in memory (each area adds what it keeps). */
public class State {

    /** A registered user. */
    public static class User {
        public long userId;
        public long phone;
        public String userPwd;
        public String payPwd;
        public String nickName;
        public String logo;
        public int gender;
        public Long parentUserId;
        public int userLevel;
        public long shopId;
        public long registerTime;
        public String realName;
        public int authentication;
        /** Token of the user's current session, null when logged out. */
        public String token;
        /** Balance of each kind of account (the money areas name the kinds). */
        public final Map<String, BigDecimal> balances = new HashMap<>();
        /** Types of the red packets the user has taken. */
        public final Set<Integer> redPackages = new HashSet<>();
        /** Whether the user has taken the register award (registerRefer/getRegisterAward). */
        public boolean registerAwardTaken;
        /** The region the user lit, as model/user/CheckRegionModel.java reads it; null when none. */
        public JSONObject region;
        /** Results of the lottery rounds the user took part in, as model/wzyx/WinningBean.java reads them. */
        public final List<JSONObject> lotteryResults = new ArrayList<>();
        /** Delivery addresses (model/AddressBean.java), bank cards (model/BankCardManageBean.java). */
        public final List<JSONObject> addresses = new ArrayList<>();
        public final List<JSONObject> bankCards = new ArrayList<>();
        /** The real-name check's id number and the addresses of the id card's two photos. */
        public String idNo, idZ, idF;
        /** White bar credit (WhiteBarPaths): the line granted (null until opened) and what is owed on it. */
        public BigDecimal whiteCredit;
        public BigDecimal whiteOwed = BigDecimal.ZERO;
        /** The share account (SharePaths): its opening (null until opened), TDXP entered and each entry applied for. */
        public JSONObject shareOpening;
        public int sharesEntered;
        public final List<JSONObject> shareEntries = new ArrayList<>();
        /** Messages to the user, newest last (model/news/FinanceOrderFansModel.java; noteType 1 money, 2 orders, 3 fans). */
        public final List<JSONObject> notes = new ArrayList<>();

        /** The user's balance of one kind of account (0 when it has none). */
        public BigDecimal balance(String kind) {
            BigDecimal value = balances.get(kind);
            return value == null ? BigDecimal.ZERO : value;
        }

        /** The user as model/UserModel.java reads it. */
        public JSONObject toModel() {
            JSONObject o = new JSONObject(true);
            o.put("userId", userId);
            o.put("sbljToken", token);
            o.put("userOrShop", shopId > 0 ? 2 : 1);
            o.put("parentUserId", parentUserId);
            o.put("nickName", nickName);
            o.put("logo", logo);
            o.put("gender", gender);
            o.put("registerTime", registerTime);
            o.put("createTime", registerTime);
            o.put("authentication", authentication);
            o.put("cutOff", 2);
            o.put("userLevel", userLevel);
            o.put("userRoot", 0);
            o.put("checkStatus", 2);
            o.put("phone", phone);
            o.put("referrerIdentity", 0);
            o.put("realName", realName);
            o.put("registerActiveType", 0);
            return o;
        }
    }

    /** Users by userId, in the order they registered. */
    public final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Long, String> phoneCodes = new HashMap<>();
    private final Random random = new Random();
    private long lastUserId = 10000;
    /** Last id given to an address or bank card. */
    public int lastAddressId, lastBankCardId;
    private long lastNoteId;
    /** Files uploaded through the Qiniu form upload, by key. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private JSONObject catalogue;

    /** Each user's cart (by userId): items {"shopCommoditySkuId", "count"} in the order added. */
    public final Map<Long, List<JSONObject>> carts = new HashMap<>();
    /** NetEase IM accounts (nim/user/create): accid to its login token. */
    public final Map<String, String> nimTokens = new HashMap<>();
    /** Orders as model/ordermodel/OrderItemModel.java reads them, each with its buyer's "userId". */
    public final List<JSONObject> orders = new ArrayList<>();
    /** A line for every movement of a balance (model/BillModel.java), oldest first (FinancePaths). */
    public final List<JSONObject> bills = new ArrayList<>();
    /** Recharge orders (recharge/doRecharge) and invoices (model/finance/InvoiceModel.java), each with its "userId". */
    public final List<JSONObject> recharges = new ArrayList<>();
    public final List<JSONObject> invoices = new ArrayList<>();
    /** Holdings entered (HoldPaths): each with its "userId", "kind" (tdxp, ecce), "num", "fee" and "createTime". */
    public final List<JSONObject> holdings = new ArrayList<>();
    /** Want-to-buy orders of the trading market (TradePaths), oldest first, as model/finance/BuyOrSaleHisModel.java reads them. */
    public final List<JSONObject> tradeOrders = new ArrayList<>();
    /** Dividend shares put up for sale (comsumerChainSellOrder/*, TradePaths), oldest first, as model/NowHangModel.java reads them. */
    public final List<JSONObject> chainSellOrders = new ArrayList<>();
    /** Red packets to dividend shares (exchange/*): the id of the round now open and shares sold in it. */
    public long chainPhase = FinancePaths.FIRST_CHAIN_PHASE;
    public int chainSold;
    private int lastOrderId = 100000;
    /** Exchange-area orders (ExchangePaths), as model/home/exchange/exchangeorderbean/BuyerOrderBean.java reads them, each with its "userId". */
    public final List<JSONObject> exchangeOrders = new ArrayList<>();
    public int lastExchangeOrderId = 700000;
    /** Orders paid at a shop in person, as model/OrderDetailModel.java reads them, each with its buyer's "userId". */
    public final List<JSONObject> shopPayOrders = new ArrayList<>();
    /** Hospital registrations, model/ordermodel/HospitalOrderModel.java with the user's userId. */
    public final List<JSONObject> hospitalOrders = new ArrayList<>();
    /** Comments on shops (comment/addComment), newest last, each with its "shopId" and "userId". */
    public final List<JSONObject> shopComments = new ArrayList<>();
    /** Group buying (GroupPaths): every group opened on a group goods, and the group orders (model/ptmodel/PtOrderModel.java). */
    public final List<JSONObject> groups = new ArrayList<>();
    public final List<JSONObject> groupOrders = new ArrayList<>();
    /** The lottery (allweek): the round now open and the seats taken in it, the last draw's time and number. */
    public int lotteryPhase = 1;
    public int lotterySeats;
    public long lotteryWinTime;
    public int lotteryWinNum = -1;
    /** Million united draw (DrawPaths): each round that sold out, and every join (its "orderNum", "userId", "phaseId", "nums"). */
    public final List<JSONObject> drawRounds = new ArrayList<>();
    public final List<JSONObject> drawJoins = new ArrayList<>();
    /** Orders of upgrades to 渠道商 (upgradeDistributors/doPayBuyShopCode): "orderNo", "userId", "state" (1 paid). */
    public final List<JSONObject> upgradeOrders = new ArrayList<>();
    private List<JSONObject> notices;
    private List<JSONObject> spikeSessions;

    /** Newest app version the app-store stand-in reports. */
    public int versionCode = Integer.getInteger("backend.versionCode", 1);
    public String versionName = System.getProperty("backend.versionName", "1.0");
    public String updateLog = "";

    public User userByPhone(long phone) {
        for (User user : users.values()) {
            if (user.phone == phone) {
                return user;
            }
        }
        return null;
    }

    User addUser(long phone, String userPwd, User parent) {
        User user = new User();
        user.userId = ++lastUserId;
        user.phone = phone;
        user.userPwd = userPwd;
        String digits = String.valueOf(phone);
        user.nickName = "用户" + digits.substring(Math.max(0, digits.length() - 4));
        user.parentUserId = parent == null ? null : parent.userId;
        user.registerTime = System.currentTimeMillis();
        users.put(user.userId, user);
        if (parent != null) {
            note(parent, 3, 1, "新粉丝", new JSONObject(true).fluentPut("phone", phone)
                    .fluentPut("nickName", user.nickName).toJSONString());
        }
        return user;
    }

    /** Leaves an unread message to the user; value is the JSON the message screens of its noteType read. */
    public JSONObject note(User user, int noteType, int valueType, String name, String value) {
        JSONObject note = new JSONObject(true);
        note.put("noteId", ++lastNoteId);
        note.put("noteType", noteType);
        note.put("noteName", name);
        note.put("noteValue", value);
        note.put("valueType", valueType);
        note.put("noteState", 0);
        note.put("createTime", System.currentTimeMillis());
        user.notes.add(note);
        return note;
    }

    /**
     * Leaves the buyer an order message (noteType 2, as news/OrderMessagesActivity and OrderMsgAdapter read it)
     * when one of its goods orders in orders changes state; imgUrl holds the first goods' picture path.
     */
    public void orderNote(JSONObject order, String name, String orderState) {
        User user = users.get(order.getLong("userId"));
        if (!orders.contains(order) || user == null) {
            return;
        }
        JSONObject goods = order.getJSONArray("myConsumerOrderProductVos").getJSONObject(0);
        note(user, 2, 1, name, new JSONObject(true).fluentPut("orderId", order.getLongValue("orderId"))
                .fluentPut("orderNumber", order.getLongValue("orderNumber")).fluentPut("orderState", orderState)
                .fluentPut("imgUrl", goods.getString("commodityPictureAdress"))
                .fluentPut("skuName", goods.getString("commoditySkuName")).toJSONString());
    }

    /** Starts a new session for the user, ending the one it had. */
    String login(User user) {
        logout(user);
        user.token = newToken();
        sessions.put(user.token, user);
        return user.token;
    }

    void logout(User user) {
        if (user.token != null) {
            sessions.remove(user.token);
            user.token = null;
        }
    }

    User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Makes a new 6-digit code for the phone, replacing the one sent before. */
    String sendCode(long phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone and not yet used, or null. */
    public String phoneCode(long phone) {
        return phoneCodes.get(phone);
    }

    void useCode(long phone) {
        phoneCodes.remove(phone);
    }

    /**
     * Adds the user's order of count of one catalogue goods in orderState, built as
     * model/ordermodel/OrderItemModel.java reads it (pictures as paths on this server); an order in
     * a shipped state (11, 13) gets a waybill with its first tracking step.
     */
    public JSONObject addOrder(long userId, long goodsId, int count, int orderState) {
        JSONObject good = null;
        for (Object o : catalogue().getJSONArray("goods")) {
            if (((JSONObject) o).getLongValue("goodsId") == goodsId) {
                good = (JSONObject) o;
            }
        }
        JSONObject shop = null;
        for (Object o : catalogue().getJSONArray("shops")) {
            if (good != null && ((JSONObject) o).getLongValue("shopId") == good.getLongValue("shopId")) {
                shop = (JSONObject) o;
            }
        }
        if (shop == null) {
            throw new ApiError("商品不存在");
        }
        User user = users.get(userId);
        BigDecimal total = good.getBigDecimal("singleCommodityPrice").multiply(BigDecimal.valueOf(count));
        BigDecimal mailFee = good.getBigDecimal("postage") == null ? BigDecimal.ZERO : good.getBigDecimal("postage");
        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        order.put("orderId", nextOrderId());
        order.put("userId", userId);
        order.put("shopId", shop.getLongValue("shopId"));
        order.put("shopName", shop.getString("shopName"));
        order.put("shopLogo", shop.getString("shopLogo"));
        order.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
        order.put("orderOwnerName", user == null ? null : user.nickName);
        order.put("orderOwnerPhone", user == null ? 0 : user.phone);
        order.put("commodityTotalFigure", total);
        order.put("mailFee", mailFee);
        order.put("realPayMoney", total.add(mailFee));
        order.put("orderType", 1);
        order.put("orderNumber", now * 10 + lastOrderId % 10);
        order.put("createTime", now);
        order.put("payTime", orderState == 1 ? 0 : now);
        order.put("getCommodityMethod", 0);
        order.put("orderState", orderState);
        order.put("discountAmount", 0);
        order.put("offsetMode", 0);
        order.put("confirmCode", 100000 + random.nextInt(900000));
        JSONObject item = new JSONObject(true);
        item.put("shopCommodityBasicInformationId", goodsId);
        item.put("commodityName", good.getString("commodityName"));
        item.put("shopCommoditySkuId", goodsId);
        item.put("commoditySkuName", good.getString("commodityName"));
        item.put("buyPrice", good.getBigDecimal("singleCommodityPrice"));
        item.put("commodityCount", count);
        item.put("commodityPictureAdress", good.getString("picture"));
        List<JSONObject> items = new ArrayList<>();
        items.add(item);
        order.put("myConsumerOrderProductVos", items);
        if (orderState == 11 || orderState == 13) {
            order.put("deliverTime", now);
            order.put("logisticsCompany", "SF");
            order.put("waybillNumber", "SF" + order.getLongValue("orderNumber"));
            JSONObject logistics = new JSONObject(true);
            logistics.put("ShipperCode", "SF");
            logistics.put("LogisticCode", order.getString("waybillNumber"));
            logistics.put("Success", true);
            logistics.put("State", "2");
            logistics.put("Traces", new com.alibaba.fastjson.JSONArray());
            order.put("logistics", logistics);
            addTrace(order, "【" + shop.getString("city") + "】" + shop.getString("shopName") + " 已发货");
        }
        orders.add(order);
        return order;
    }

    /** A new id for a goods order or a shop-paid order. */
    public synchronized long nextOrderId() {
        return ++lastOrderId;
    }

    /** Adds the user's order of amount paid at a catalogue shop in person, in orderState (8: to evaluate). */
    public JSONObject addShopPayOrder(long userId, long shopId, BigDecimal amount, int orderState) {
        JSONObject shop = null;
        for (Object o : catalogue().getJSONArray("shops")) {
            if (((JSONObject) o).getLongValue("shopId") == shopId) {
                shop = (JSONObject) o;
            }
        }
        if (shop == null) {
            throw new ApiError("店铺不存在");
        }
        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        order.put("orderId", String.valueOf(nextOrderId()));
        order.put("userId", userId);
        order.put("shopId", shopId);
        order.put("shopName", shop.getString("shopName"));
        order.put("shopLogo", shop.getString("shopLogo"));
        order.put("shopPhone", Long.parseLong(shop.getString("shopPhone").replaceAll("\\D", "")));
        order.put("shopAdress", shop.getString("addressDetail1") + shop.getString("addressDetail2"));
        order.put("amount", amount);
        order.put("realPayMoney", amount);
        order.put("offsetFigure", 0);
        order.put("offsetMode", 0);
        order.put("payMethod", 4); // the wallet, as OrderDetailActivity reads it (3 is a bank card)
        order.put("isPay", 1);
        order.put("orderState", orderState);
        order.put("orderNumber", now * 10 + lastOrderId % 10);
        order.put("buyOrderTime", now);
        shopPayOrders.add(order);
        return order;
    }

    /** A new tracking step of the shipped order, at this moment. */
    public void addTrace(JSONObject order, String station) {
        JSONObject trace = new JSONObject(true);
        trace.put("acceptTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        trace.put("acceptStation", station);
        order.getJSONObject("logistics").getJSONArray("Traces").add(trace);
    }

    /** Platform notices (model/AnnoModel.java), first seeded from the catalogue. */
    public synchronized List<JSONObject> notices() {
        if (notices == null) {
            notices = new ArrayList<>();
            for (Object notice : catalogue().getJSONArray("notices")) {
                notices.add((JSONObject) ((JSONObject) notice).clone());
            }
        }
        return notices;
    }

    /**
     * Flash-sale sessions as model/spikemodel/SessionListModel.java reads them (with the catalogue's
     * "userLimit"), seeded from the catalogue around the hour they are asked in, and placed again when the
     * hour turns: each starts fromHour hours after that hour's start and lasts hours.
     */
    public synchronized List<JSONObject> spikeSessions() {
        long hour = System.currentTimeMillis() / 3600_000L * 3600_000L;
        if (spikeSessions == null || spikeSessions.get(0).getLongValue("createTime") != hour) {
            spikeSessions = new ArrayList<>();
            for (Object each : catalogue().getJSONArray("spikeSessions")) {
                JSONObject session = (JSONObject) each;
                long start = hour + session.getLongValue("fromHour") * 3600_000L;
                spikeSessions.add(new JSONObject(true).fluentPut("secSessionId", session.get("secSessionId"))
                        .fluentPut("sessionName", session.get("sessionName")).fluentPut("sessionStartTime", start)
                        .fluentPut("sessionEndTime", start + session.getLongValue("hours") * 3600_000L)
                        .fluentPut("createTime", hour).fluentPut("userLimit", session.get("userLimit")));
            }
        }
        return spikeSessions;
    }

    /** The shops, goods, categories and banners of /backend/catalogue.json. */
    public synchronized JSONObject catalogue() {
        if (catalogue == null) {
            try (InputStream in = State.class.getResourceAsStream("/backend/catalogue.json")) {
                catalogue = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return catalogue;
    }
}
