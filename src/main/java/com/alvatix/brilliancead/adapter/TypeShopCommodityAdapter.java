/*
 * Shows each TypeShopCommodityBean as an item_type_shop_commodity cell, with the type name as the
 * text and the select flag as the selected state. The cell's TextView is kept as the view tag.
 * setList swaps the list and redraws, so moving the selection means updating the beans' flags and
 * then refreshing.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.TypeShopCommodityBean;

import java.util.List;

/**
 * The kind filter of the goods/shop search ("全部", "孵化"...); the picked kind shows selected.
 */
public class TypeShopCommodityAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no cells.
     */
    private List<TypeShopCommodityBean> list;
    private LayoutInflater layoutInflater;

    public TypeShopCommodityAdapter(Context context, List<TypeShopCommodityBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<TypeShopCommodityBean> list) {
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
            convertView = layoutInflater.inflate(R.layout.item_type_shop_commodity, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text_type);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        TypeShopCommodityBean bean = list.get(position);
        textView.setText(bean.getTypeName());
        // Set on every bind, true or false, so a recycled cell never keeps the highlight of the
        // kind it showed before.
        textView.setSelected(bean.isSelect());
        return convertView;
    }
}
