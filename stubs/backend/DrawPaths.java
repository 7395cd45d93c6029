/*
 * Rounds live in state.drawRounds and joins in state.drawJoins, and openRound creates the round of
 * state.lotteryPhase on first use. participate checks the phase, the count limits and the pay
 * password, debits through FinancePaths, and records a join whose seats continue from trueNum. The
 * sale that fills the round sets lotteryNum, moves lotteryPhase on and schedules draw on a daemon
 * Timer that takes the State lock as requests do. roundState reads the stage from the keys
 * present, lotteryNum after sell-out and winnerId after the draw; since every seat below needNum
 * is sold by then, draw always finds a winner. award pays once by turning awardState from 0 to 1,
 * and the list paths return newest-first rows through page, which also sets the total.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Backend stand-in: the million united draw (allweek/*). One round is open at a time (State.lotteryPhase);
 * each join buys seats numbered from 0 in the order sold; a sold-out round is drawn after the delay of
 * the setting backend.drawDelay (ms, default 3 minutes): a random seat wins the round's bonus, which
 * its holder then receives less the fee. Round states as the lists ask: 2 open, 0 sold out, 1 drawn.
 */
final class DrawPaths {
    private static final int OPEN = 2, SOLD_OUT = 0, DRAWN = 1;
    /** Pay ways of a join: 1 消费券 (consumerTicket), 2 兑换券 (exchangeLimit); bonus types 1 红包, 2 TDXP. */
    private static final int PAY_COUPONS = 1, PAY_EXCHANGE = 2;
    private static final Timer DRAWS = new Timer("draws", true);
    private static final Random RANDOM = new Random();

    private DrawPaths() {
    }

    static void register(BackendServer server) {
        server.route("allweek/activity", DrawPaths::activity);
        server.route("allweek/participate", DrawPaths::participate);
        server.route("allweek/participateResult", DrawPaths::participateResult);
        server.route("allweek/participatestate", DrawPaths::participateState);
        server.route("allweek/tophaseout", DrawPaths::pastRounds);
        server.route("allweek/award", DrawPaths::award);
    }

    private static JSONObject config(State state) {
        return state.catalogue().getJSONObject("lottery");
    }

    /** The open round, made when the first request after the last sell-out asks for it. */
    private static JSONObject openRound(State state) {
        JSONObject round = round(state, state.lotteryPhase);
        if (round == null) {
            round = new JSONObject(true);
            round.put("phaseId", state.lotteryPhase);
            round.put("needNum", config(state).getIntValue("needNum"));
            round.put("trueNum", 0);
            round.put("createTime", System.currentTimeMillis());
            round.put("winNum", -1);
            state.drawRounds.add(round);
        }
        return round;
    }

    private static JSONObject round(State state, long phaseId) {
        for (JSONObject round : state.drawRounds) {
            if (round.getLongValue("phaseId") == phaseId) {
                return round;
            }
        }
        return null;
    }

    private static int roundState(JSONObject round) {
        return round.containsKey("winnerId") ? DRAWN : round.containsKey("lotteryNum") ? SOLD_OUT : OPEN;
    }

    /** The seat numbers the user bought in the round, in the order sold. */
    private static List<Integer> nums(State state, long userId, long phaseId) {
        List<Integer> nums = new ArrayList<>();
        for (JSONObject join : state.drawJoins) {
            if (join.getLongValue("userId") == userId && join.getLongValue("phaseId") == phaseId) {
                nums.addAll(join.getJSONArray("nums").toJavaList(Integer.class));
            }
        }
        return nums;
    }

    private static String phaseStr(long phaseId) {
        return String.format("%05d", phaseId);
    }

    /** Leading zeros of a seat number, as model/wzyx/MillionMyJoinBean.java counts them from needNum. */
    private static int zeroCount(int needNum) {
        int len = String.valueOf(needNum).length();
        return len >= 3 && len <= 5 ? len - 2 : 0;
    }

    /** The open round as model/wzyx/MillionPeopleUnitedBean.java reads it, with the user's balances. */
    private static Object activity(Request r) {
        State.User user = r.user();
        JSONObject round = openRound(r.state);
        JSONObject cfg = config(r.state);
        int left = round.getIntValue("needNum") - round.getIntValue("trueNum");
        int mine = nums(r.state, user.userId, round.getLongValue("phaseId")).size();
        JSONObject phase = new JSONObject(true);
        phase.put("phaseId", round.getString("phaseId"));
        phase.put("packageId", "1");
        phase.put("truePhase", round.getString("phaseId"));
        phase.put("falsePhase", "0");
        phase.put("phase", phaseStr(round.getLongValue("phaseId")));
        phase.put("type", 0);
        phase.put("needNum", round.getIntValue("needNum"));
        phase.put("trueNum", round.getIntValue("trueNum"));
        phase.put("lastCount", Math.min(left, cfg.getIntValue("maxCount") - mine));
        phase.put("macCount", cfg.getIntValue("maxCount"));
        phase.put("consume", user.balance("consumerTicket"));
        phase.put("exchange", user.balance("exchangeLimit"));
        phase.put("discount", user.balance("discountTicket"));
        phase.put("price", cfg.getString("consumerTicketPrice"));
        phase.put("priceStr", cfg.getString("consumerTicketPrice") + "消费券或" + cfg.getString("exchangeLimitPrice") + "兑换券");
        phase.put("consumerTicketPrice", cfg.getString("consumerTicketPrice"));
        phase.put("exchangeLimitPrice", cfg.getString("exchangeLimitPrice"));
        phase.put("discountTicketPrice", "0");
        phase.put("bonusType", cfg.getIntValue("bonusType"));
        phase.put("bonus", cfg.getString("bonus"));
        phase.put("buyStop", false);
        phase.put("btnStr", "我要参与");
        phase.put("miniBuyNum", cfg.getIntValue("miniBuyNum"));
        phase.put("payTypes", new JSONArray().fluentAdd(PAY_COUPONS).fluentAdd(PAY_EXCHANGE));
        List<JSONObject> phases = new ArrayList<>();
        phases.add(phase);
        return new JSONObject(true).fluentPut("phases", phases);
    }

    /** Buys num seats of the open round with the pay way; answers the join's order number. */
    private static Object participate(Request r) {
        State.User user = r.user();
        State state = r.state;
        JSONObject round = openRound(state);
        JSONObject cfg = config(state);
        long phaseId = round.getLongValue("phaseId");
        if (r.needLong("phaseId") != phaseId) {
            throw new ApiError("本期已结束，请参与最新一期");
        }
        int num = (int) r.needLong("num");
        if (num < Math.max(1, cfg.getIntValue("miniBuyNum"))) {
            throw new ApiError("参与人次不能少于" + Math.max(1, cfg.getIntValue("miniBuyNum")));
        }
        if (nums(state, user.userId, phaseId).size() + num > cfg.getIntValue("maxCount")) {
            throw new ApiError("已达本期参与上限");
        }
        int sold = round.getIntValue("trueNum");
        if (sold + num > round.getIntValue("needNum")) {
            throw new ApiError("本期剩余人次不足");
        }
        int payType = (int) r.needLong("payType");
        if (payType != PAY_COUPONS && payType != PAY_EXCHANGE) {
            throw new ApiError("暂不支持该支付方式");
        }
        FinancePaths.checkPayPwd(user, r.field("pwd"));
        String kind = payType == PAY_COUPONS ? "consumerTicket" : "exchangeLimit";
        BigDecimal cost = cfg.getBigDecimal(payType == PAY_COUPONS ? "consumerTicketPrice" : "exchangeLimitPrice")
                .multiply(BigDecimal.valueOf(num));
        FinancePaths.enough(user, kind, cost);
        String orderNum = "WZ" + System.currentTimeMillis() + state.drawJoins.size();
        // Money type codes of FinancePaths: 4 consumerTicket, 5 exchangeLimit; bill kind 4 (兑换).
        FinancePaths.move(r, user, payType == PAY_COUPONS ? 4 : 5, cost.negate(), 4, orderNum,
                "万众一星第" + phaseStr(phaseId) + "期", null);
        JSONArray nums = new JSONArray();
        for (int i = 0; i < num; i++) {
            nums.add(sold + i);
        }
        JSONObject join = new JSONObject(true);
        join.put("orderNum", orderNum);
        join.put("userId", user.userId);
        join.put("phaseId", phaseId);
        join.put("nums", nums);
        join.put("createTime", System.currentTimeMillis());
        state.drawJoins.add(join);
        round.put("trueNum", sold + num);
        state.lotterySeats = sold + num;
        if (sold + num == round.getIntValue("needNum")) {
            long delay = Long.getLong("backend.drawDelay", 180_000L);
            round.put("lotteryNum", System.currentTimeMillis() + delay);
            state.lotteryPhase++;
            state.lotterySeats = 0;
            DRAWS.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (state) {
                        draw(state, round);
                    }
                }
            }, delay);
        }
        return orderNum;
    }

    /** Draws a sold-out round: a random seat wins; every joined user gets its result (model/wzyx/WinningBean.java). */
    private static void draw(State state, JSONObject round) {
        long phaseId = round.getLongValue("phaseId");
        int winNum = RANDOM.nextInt(round.getIntValue("needNum"));
        Set<Long> joined = new LinkedHashSet<>();
        for (JSONObject join : state.drawJoins) {
            if (join.getLongValue("phaseId") == phaseId) {
                joined.add(join.getLong("userId"));
                if (join.getJSONArray("nums").contains(winNum)) {
                    round.put("winnerId", join.getLong("userId"));
                    round.put("orderNum", join.getString("orderNum"));
                }
            }
        }
        long now = System.currentTimeMillis();
        round.put("winNum", winNum);
        round.put("lotteryNum", now);
        round.put("awardState", 0);
        state.lotteryWinNum = winNum;
        state.lotteryWinTime = now;
        JSONObject cfg = config(state);
        for (Long userId : joined) {
            JSONObject result = new JSONObject(true);
            result.put("winState", userId.equals(round.getLong("winnerId")) ? 1 : 2);
            result.put("winNum", String.format("%0" + (zeroCount(round.getIntValue("needNum")) + 1) + "d", winNum));
            result.put("money", cfg.getBigDecimal("bonus"));
            result.put("moneyType", cfg.getIntValue("bonusType"));
            result.put("lotteryNum", now);
            state.users.get(userId).lotteryResults.add(result);
        }
    }

    /** The seats of one join of the user (model/wzyx/ParticipateResultBean.java). */
    private static Object participateResult(Request r) {
        State.User user = r.user();
        String orderNum = r.need("participateOrderNum");
        for (JSONObject join : r.state.drawJoins) {
            if (join.getLongValue("userId") == user.userId && orderNum.equals(join.getString("orderNum"))) {
                int zeroCount = zeroCount(round(r.state, join.getLongValue("phaseId")).getIntValue("needNum"));
                JSONArray nums = new JSONArray();
                for (Object num : join.getJSONArray("nums")) {
                    nums.add(new JSONObject(true).fluentPut("num", num).fluentPut("zeroCount", zeroCount));
                }
                return new JSONObject(true).fluentPut("phaseStr", phaseStr(join.getLongValue("phaseId")))
                        .fluentPut("nums", nums);
            }
        }
        throw new ApiError("参与记录不存在");
    }

    /** The round as model/wzyx/MillionMyJoinBean.java reads it, for the user (0 when none). */
    private static JSONObject roundModel(State state, JSONObject round, State.User user) {
        JSONObject cfg = config(state);
        long phaseId = round.getLongValue("phaseId");
        JSONObject o = new JSONObject(true);
        o.put("recordId", phaseId);
        o.put("phaseId", phaseId);
        o.put("truePhase", phaseId);
        o.put("packageId", 1);
        o.put("needNum", round.getIntValue("needNum"));
        o.put("trueNum", round.getIntValue("trueNum"));
        o.put("money", cfg.getBigDecimal("bonus"));
        o.put("moneyType", cfg.getIntValue("bonusType"));
        o.put("poundage", cfg.getBigDecimal("poundage"));
        o.put("createTime", round.getLongValue("createTime"));
        int state1 = roundState(round);
        o.put("winState", state1 == DRAWN ? 1 : 0);
        if (state1 == SOLD_OUT) {
            long left = Math.max(0, round.getLongValue("lotteryNum") - System.currentTimeMillis()) / 1000;
            o.put("nextLotteryNum", round.getLongValue("lotteryNum"));
            o.put("formatTime", String.format("%02d,%02d,%02d,%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
        }
        if (state1 == DRAWN) {
            State.User winner = state.users.get(round.getLong("winnerId"));
            String phone = String.valueOf(winner.phone);
            o.put("winNum", round.getIntValue("winNum"));
            o.put("lotteryNum", round.getLongValue("lotteryNum"));
            o.put("phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            o.put("headUrl", winner.logo);
            o.put("winerNumNum", nums(state, winner.userId, phaseId).size());
            o.put("numNums", nums(state, winner.userId, phaseId).size());
        }
        if (user != null) {
            List<Integer> nums = nums(state, user.userId, phaseId);
            o.put("numNums", nums.size());
            o.put("numList", nums);
            o.put("maxCount", cfg.getIntValue("maxCount"));
            o.put("miniBuyNum", cfg.getIntValue("miniBuyNum"));
            o.put("consumerTicketPrice", cfg.getBigDecimal("consumerTicketPrice"));
            o.put("exchangeLimitPrice", cfg.getBigDecimal("exchangeLimitPrice"));
            o.put("consumerTicket", user.balance("consumerTicket"));
            o.put("exchangeLimit", user.balance("exchangeLimit"));
            o.put("discountTicket", user.balance("discountTicket"));
            o.put("payTypes", new JSONArray().fluentAdd(PAY_COUPONS).fluentAdd(PAY_EXCHANGE));
            if (state1 == DRAWN) {
                boolean won = user.userId == round.getLongValue("winnerId");
                o.put("winState", won ? 1 : 2);
                o.put("awardState", won ? round.getIntValue("awardState") : 0);
                o.put("orderNum", won ? round.getString("orderNum") : null);
            }
        }
        return o;
    }

    /** The user's rounds in one state (2 open, 0 sold out, 1 drawn), newest first, start rows skipped. */
    private static Object participateState(Request r) {
        State.User user = r.user();
        int state = (int) r.needLong("state");
        List<JSONObject> mine = new ArrayList<>();
        for (int i = r.state.drawRounds.size() - 1; i >= 0; i--) {
            JSONObject round = r.state.drawRounds.get(i);
            if (roundState(round) == state && !nums(r.state, user.userId, round.getLongValue("phaseId")).isEmpty()) {
                mine.add(roundModel(r.state, round, user));
            }
        }
        return page(r, mine);
    }

    /** Sold-out and drawn rounds, newest first (model/wzyx/PhaseOutBean.java). */
    private static Object pastRounds(Request r) {
        r.user();
        List<JSONObject> past = new ArrayList<>();
        for (int i = r.state.drawRounds.size() - 1; i >= 0; i--) {
            if (roundState(r.state.drawRounds.get(i)) != OPEN) {
                past.add(roundModel(r.state, r.state.drawRounds.get(i), null));
            }
        }
        return page(r, past);
    }

    /** Rows from "start" (rows skipped), "length" of them. */
    private static List<JSONObject> page(Request r, List<JSONObject> all) {
        long start = r.number("start", 0);
        long length = r.number("length", 10);
        r.setTotal(all.size());
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) start, (int) Math.min(all.size(), start + length)));
    }

    /** The winner receives the round's bonus less the fee, once. */
    private static Object award(Request r) {
        State.User user = r.user();
        JSONObject round = round(r.state, r.needLong("recordId"));
        if (round == null || roundState(round) != DRAWN || user.userId != round.getLongValue("winnerId")) {
            throw new ApiError("没有可领取的奖金");
        }
        if (round.getIntValue("awardState") != 0) {
            throw new ApiError("奖金已领取");
        }
        JSONObject cfg = config(r.state);
        BigDecimal bonus = cfg.getBigDecimal("bonus");
        BigDecimal net = bonus.subtract(bonus.multiply(cfg.getBigDecimal("poundage")));
        // Money type codes of FinancePaths: 4 consumerTicket (红包), 6 exchangeTicket (TDXP); bill kind 3.
        FinancePaths.move(r, user, cfg.getIntValue("bonusType") == 1 ? 4 : 6, net, 3, round.getString("orderNum"),
                "万众一星第" + phaseStr(round.getLongValue("phaseId")) + "期奖金", null);
        round.put("awardState", 1);
        return "领取成功";
    }
}
