/*
 * Feeds a grid from a list of SelectCategoriesBean. getView inflates item_select_categories only
 * for a fresh cell and then rebinds the name and selected state on every call. setList swaps the
 * whole list and redraws it. The adapter keeps no selection of its own, so what shows as picked is
 * whatever each bean's isSelect() returns at that moment.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectCategoriesBean;

import java.util.List;

/**
 * A filter grid of the exchange area (the price ranges): one cell per name, the picked one selected.
 */
public class SelectCategoriesAdapter extends BaseAdapter {

    /**
     * May be null; getCount treats null as empty, so the grid draws nothing until setList supplies
     * data.
     */
    private List<SelectCategoriesBean> list;
    private LayoutInflater layoutInflater;

    public SelectCategoriesAdapter(Context context, List<SelectCategoriesBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<SelectCategoriesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_categories, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text_categories_name);
            // The tag caches the TextView so that recycled cells skip findViewById; the else
            // branch relies on every cell having been made here.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        SelectCategoriesBean bean = list.get(position);
        textView.setText(bean.getCommodityCategoriesName());
        // Set on every bind, false as well as true, so a recycled cell never keeps the previous
        // item's selection.
        textView.setSelected(bean.isSelect());
        return convertView;
    }
}
