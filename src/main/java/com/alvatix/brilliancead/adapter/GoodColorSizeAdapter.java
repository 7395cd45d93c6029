/*
 * Shows the values of one spec attribute in item_good_spec cells, reading the text and the enabled
 * and selected flags from each ValueVoListBean. The adapter keeps no selection state of its own:
 * the flags come only from the beans. setList swaps the list reference and redraws every cell.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.SingleSellBoxBean;

import java.util.List;

/**
 * The values of one spec attribute (a colour, a size...): the picked value shows selected and a
 * value that can't be combined with the other picks shows disabled.
 */
public class GoodColorSizeAdapter extends BaseAdapter {

    private List<SingleSellBoxBean.NameVosBean.ValueVoListBean> list;
    private LayoutInflater layoutInflater;

    public GoodColorSizeAdapter(Context context, List<SingleSellBoxBean.NameVosBean.ValueVoListBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the passed list itself, not a copy made here, so later changes to that list show after
     * the next notifyDataSetChanged.
     */
    public void setList(List<SingleSellBoxBean.NameVosBean.ValueVoListBean> list) {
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
            convertView = layoutInflater.inflate(R.layout.item_good_spec, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text_spec);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        SingleSellBoxBean.NameVosBean.ValueVoListBean value = list.get(position);
        textView.setText(value.getOrdinaryAttributeValue());
        // Both flags are set on every bind, so a recycled cell never carries the state of the
        // value it showed before.
        textView.setEnabled(value.isEnable());
        textView.setSelected(value.isSelect());
        return convertView;
    }
}
