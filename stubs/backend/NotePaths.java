package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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

    /** A page (start from 1, length rows) of the user's messages of the noteType, newest first. */
    private static Object noteList(Request r) {
        List<JSONObject> notes = new ArrayList<>();
        for (JSONObject note : of(r)) {
            notes.add(0, note);
        }
        return r.page(notes, r.number("start", 1), r.number("length", 10));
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
        List<JSONObject> notes = new ArrayList<>();
        for (JSONObject note : user.notes) {
            if (type == 0 || note.getLongValue("noteType") == type) {
                notes.add(note);
            }
        }
        return notes;
    }
}
