package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Backend stand-in: the messages other paths left to the user (State.note), by noteType. */
final class NotePaths {

    private NotePaths() {
    }

    static void register(BackendServer server) {
        server.route("note/noteList", NotePaths::noteList);
        server.route("note/unreadMessagesNum", NotePaths::unread);
        server.route("note/readTag", NotePaths::readTag);
    }

    /** A page (start from 0, length rows) of the user's messages of the noteType, newest first, pictures as addresses on this server. */
    private static Object noteList(Request r) {
        List<JSONObject> notes = new ArrayList<>();
        for (JSONObject note : of(r)) {
            JSONObject value = JSON.parseObject(note.getString("noteValue"));
            if (value.containsKey("imgUrl")) {
                note = (JSONObject) note.clone();
                note.put("noteValue", value.fluentPut("imgUrl", r.url(value.getString("imgUrl"))).toJSONString());
            }
            notes.add(0, note);
        }
        return r.page(notes, r.number("start", 0) + 1, r.number("length", 10));
    }

    /** The count of unread messages of the noteType (all types when none is sent). */
    private static Object unread(Request r) {
        int count = 0;
        for (JSONObject note : of(r)) {
            count += note.getIntValue("noteState") == 0 ? 1 : 0;
        }
        return String.valueOf(count);
    }

    private static Object readTag(Request r) {
        long id = r.needLong("noteId");
        for (JSONObject note : r.user().notes) {
            if (note.getLongValue("noteId") == id) {
                note.put("noteState", 1);
                return "操作成功";
            }
        }
        throw new ApiError("消息不存在");
    }

    private static List<JSONObject> of(Request r) {
        State.User user = r.user();
        long type = r.number("noteType", 0);
        weeklyReport(r.state, user);
        List<JSONObject> notes = new ArrayList<>();
        for (JSONObject note : user.notes) {
            if (type == 0 || note.getLongValue("noteType") == type) {
                notes.add(note);
            }
        }
        return notes;
    }

    /**
     * The money message of this week's report (valueType 3, as news/FinanceReportActivity reads it),
     * left once a week to a user whose balances moved since Monday: what came in ("i") and went out
     * ("e") of red packets "2", wallet "4", TDXP "8" and vouchers "22" (bill money types 4, 3, 6, 5).
     */
    private static void weeklyReport(State state, State.User user) {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        long start = monday.getTimeInMillis();
        for (JSONObject note : user.notes) {
            if (note.getIntValue("valueType") == 3 && note.getLongValue("createTime") >= start) {
                return;
            }
        }
        String[] types = {"2", "4", "8", "22"};
        int[] moneyTypes = {4, 3, 6, 5};
        JSONArray moneyInType = new JSONArray();
        boolean moved = false;
        for (int i = 0; i < types.length; i++) {
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (JSONObject bill : state.bills) {
                if (bill.getLongValue("userId") == user.userId && bill.getIntValue("moneyType") == moneyTypes[i]
                        && bill.getLongValue("createTime") >= start) {
                    BigDecimal money = bill.getBigDecimal("money");
                    in = money.signum() > 0 ? in.add(money) : in;
                    out = money.signum() < 0 ? out.add(money) : out;
                    moved = true;
                }
            }
            moneyInType.add(new JSONObject(true).fluentPut("type", types[i])
                    .fluentPut("i", in.setScale(2, RoundingMode.HALF_UP)).fluentPut("e", out.setScale(2, RoundingMode.HALF_UP)));
        }
        if (!moved) {
            return;
        }
        JSONObject value = new JSONObject(true);
        value.put("theme", monday.get(Calendar.YEAR) + "." + (monday.get(Calendar.MONTH) + 1) + "月.第"
                + monday.get(Calendar.WEEK_OF_MONTH));
        value.put("startTime", start);
        value.put("endTime", System.currentTimeMillis());
        value.put("moneyInType", moneyInType);
        state.note(user, 1, 3, "财务周报", value.toJSONString());
    }
}
