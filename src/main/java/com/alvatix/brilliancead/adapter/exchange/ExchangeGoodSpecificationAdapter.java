/*
 * Lists SelectCommodityBean.TradeCarSKUVosBean entries in the same item_good_spec cell as the
 * other spec grids, with the SKU name as the text. setList swaps the list and redraws. The
 * selected look of each cell follows the bean's enabled flag.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectCommodityBean;

import java.util.List;

/**
 * The SKUs of an exchange goods item, one cell per SKU name; the SKU flagged enabled is the picked
 * one and shows selected.
 */
public class ExchangeGoodSpecificationAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no cells.
     */
    private List<SelectCommodityBean.TradeCarSKUVosBean> list;
    private LayoutInflater layoutInflater;

    public ExchangeGoodSpecificationAdapter(Context context, List<SelectCommodityBean.TradeCarSKUVosBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<SelectCommodityBean.TradeCarSKUVosBean> list) {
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
        SelectCommodityBean.TradeCarSKUVosBean sku = list.get(position);
        textView.setText(sku.getShopCommoditySKUName());
        // The bean's isEnabled sets the view's selected state, not its enabled state; the view's
        // own enabled state is never set here. Setting it on every bind stops a recycled cell from
        // showing the previous SKU as picked.
        textView.setSelected(sku.isEnabled());
        return convertView;
    }
}
