/*
 * Lists TradeCarSKUVosBean entries in item_good_spec cells, with each SKU's name as the text and
 * its select flag as the view's selected state. setList swaps in a new list and redraws. A change
 * of selection therefore has to be made on the beans and then pushed through setList or a refresh.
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
 * The SKUs of goods without spec groups, one cell per SKU name; the picked SKU shows selected.
 */
public class GoodSpecificationAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no cells.
     */
    private List<SingleSellBoxBean.TradeCarSKUVosBean> list;
    private LayoutInflater layoutInflater;

    public GoodSpecificationAdapter(Context context, List<SingleSellBoxBean.TradeCarSKUVosBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<SingleSellBoxBean.TradeCarSKUVosBean> list) {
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
        SingleSellBoxBean.TradeCarSKUVosBean sku = list.get(position);
        textView.setText(sku.getShopCommoditySKUName());
        // Set on every bind so a recycled cell drops the selection of its previous SKU. The
        // enabled state is never touched here and stays as the layout inflated it.
        textView.setSelected(sku.isSelect());
        return convertView;
    }
}
