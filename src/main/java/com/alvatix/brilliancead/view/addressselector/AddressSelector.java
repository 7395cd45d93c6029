package com.alvatix.brilliancead.view.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.model.CityBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tabbed region picker (province, city, district...): each tab lists one level. Picking a row
 * names the tab after it and tells OnItemClickListener, whose owner loads the next level and hands
 * it over with refresh(); tapping an earlier tab goes back to change that level.
 */
public class AddressSelector extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#F86464");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final String UNPICKED = "请选择";

    private final LinearLayout tabLayout;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();

    private int tabAmount = 3;
    private final List<Tab> tabs = new ArrayList<>();
    /** Per tab: the regions listed and the row picked there (-1 for none). */
    private List<List<CityBean>> levels = new ArrayList<>();
    private int[] picked = new int[0];
    private int tabIndex = 0;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    /** One level's tab. */
    public static class Tab {
        private final int index;
        private final TextView textView;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }
    }

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        buildTabs();
    }

    /** The top level; any earlier picks are dropped. */
    public void setCities(List<CityBean> cities) {
        for (int i = 0; i < tabAmount; i++) {
            levels.set(i, null);
            picked[i] = -1;
        }
        levels.set(0, cities);
        showTab(0);
    }

    /** The number of levels; the top level already set is kept. */
    public void setTabAmount(int tabAmount) {
        if (tabAmount < 1 || tabAmount == this.tabAmount) {
            return;
        }
        List<CityBean> top = levels.isEmpty() ? null : levels.get(0);
        this.tabAmount = tabAmount;
        buildTabs();
        levels.set(0, top);
        showTab(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /** The tab being shown, which is also the tab of the last pick until refresh() moves on. */
    public int getTabIndex() {
        return tabIndex;
    }

    /** Lists city's child regions on the tab after the one where city was picked, and shows it. */
    public void refresh(CityBean city) {
        int level = tabIndex;
        for (int i = 0; i < tabAmount; i++) {
            if (picked[i] >= 0 && levels.get(i) != null && levels.get(i).get(picked[i]) == city) {
                level = i;
                break;
            }
        }
        int next = level + 1;
        if (city == null || next >= tabAmount) {
            return;
        }
        clearFrom(next);
        levels.set(next, city.getChildList());
        showTab(next);
    }

    /**
     * The pick as {id of the deepest picked region: the picked names joined by spaces}, or an
     * empty map when nothing is picked.
     */
    public Map<Integer, String> confirm() {
        Map<Integer, String> result = new LinkedHashMap<>();
        StringBuilder names = new StringBuilder();
        CityBean last = null;
        for (int i = 0; i < tabAmount; i++) {
            if (picked[i] < 0 || levels.get(i) == null) {
                break;
            }
            last = levels.get(i).get(picked[i]);
            if (names.length() > 0) {
                names.append(' ');
            }
            names.append(last.getRegionName() == null ? "" : last.getRegionName());
        }
        if (last != null) {
            result.put(last.getRegionId(), names.toString());
        }
        return result;
    }

    private void pick(int position) {
        List<CityBean> level = levels.get(tabIndex);
        if (level == null || position < 0 || position >= level.size()) {
            return;
        }
        clearFrom(tabIndex + 1);
        picked[tabIndex] = position;
        showTab(tabIndex);
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, level.get(position), position, tabIndex);
        }
    }

    private void clearFrom(int tab) {
        for (int i = tab; i < tabAmount; i++) {
            levels.set(i, null);
            picked[i] = -1;
        }
    }

    private void buildTabs() {
        tabLayout.removeAllViews();
        tabs.clear();
        levels = new ArrayList<>();
        picked = new int[tabAmount];
        for (int i = 0; i < tabAmount; i++) {
            levels.add(null);
            picked[i] = -1;
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine(true);
            textView.setPadding(dp(12), 0, dp(12), 0);
            final Tab tab = new Tab(i, textView);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean reselected = tab.index == tabIndex;
                    showTab(tab.index);
                    if (onTabSelectedListener != null) {
                        if (reselected) {
                            onTabSelectedListener.onTabReselected(AddressSelector.this, tab);
                        } else {
                            onTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                        }
                    }
                }
            });
            tabs.add(tab);
            tabLayout.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows tab index's list; tabs with a list are visible, named after their pick. */
    private void showTab(int index) {
        tabIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = tabs.get(i).textView;
            List<CityBean> level = levels.get(i);
            textView.setVisibility(level == null ? GONE : VISIBLE);
            textView.setText(picked[i] >= 0 && level != null ? level.get(picked[i]).getRegionName() : UNPICKED);
            textView.setTextColor(i == index ? COLOR_SELECTED : COLOR_TEXT);
        }
        adapter.notifyDataSetChanged();
        if (picked[index] >= 0) {
            listView.setSelection(picked[index]);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class CityAdapter extends BaseAdapter {

        private List<CityBean> current() {
            return tabIndex < levels.size() ? levels.get(tabIndex) : null;
        }

        @Override
        public int getCount() {
            List<CityBean> current = current();
            return current == null ? 0 : current.size();
        }

        @Override
        public CityBean getItem(int position) {
            return current().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(16), 0, dp(16), 0);
                textView.setMinHeight(dp(44));
            }
            textView.setText(getItem(position).getRegionName());
            boolean isPicked = picked[tabIndex] == position;
            textView.setTextColor(isPicked ? COLOR_SELECTED : COLOR_TEXT);
            return textView;
        }
    }
}
