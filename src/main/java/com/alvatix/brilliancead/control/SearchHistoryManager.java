/*
 * Stores up to ten search strings as one JSON array under "search_history" in the private "prefs"
 * preferences; add rewrites the whole array and keeps the newest entry last.
 */
package com.alvatix.brilliancead.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SearchHistoryManager(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns null, not an empty list, when nothing is stored or after clear.
     */
    public List<String> getAll() {
        String record = preferences.getString("search_history", "");
        if (TextUtils.isEmpty(record)) {
            return null;
        }

        return JSON.parseArray(record, String.class);
    }

    public void add(String history) {
        String recordString = preferences.getString("search_history", "");
        ArrayList<String> list;
        if (TextUtils.isEmpty(recordString)) {
            list = new ArrayList<>();
        } else {
            list = (ArrayList<String>) JSON.parseArray(recordString, String.class);
        }
        // A repeated term moves to the end instead of being stored twice.
        if (list.contains(history)) {
            list.remove(history);
        }
        list.add(history);

        // At most eleven items exist here; dropping index 0 removes the oldest, so ten stored plus
        // a new one leaves the newest ten.
        if (list.size() > 10) {
            list = new ArrayList<>(list.subList(1, 11));
        }

        editor.putString("search_history", JSON.toJSONString(list));
        editor.commit();
    }

    public void clear() {
        editor.remove("search_history");
        editor.commit();
    }
}
