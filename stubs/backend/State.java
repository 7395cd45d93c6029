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
    private JSONObject catalogue;

    /** Orders as model/ordermodel/OrderItemModel.java reads them, each with its buyer's "userId". */
    public final List<JSONObject> orders = new ArrayList<>();
    /** The lottery (allweek): the round now open and the seats taken in it, the last draw's time and number. */
    public int lotteryPhase = 1;
    public int lotterySeats;
    public long lotteryWinTime;
    public int lotteryWinNum = -1;
    private List<JSONObject> notices;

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
        return user;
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
