/*
 * Renders each FullGiftGridBean as one text tag in an item_full_gift_grid cell, choosing the
 * wording by getViewType. The cell's TextView is kept as the view tag. The context is used only to
 * get the inflater and is not stored.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.FullGiftGridBean;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

/**
 * A shop's offer tags: type 1 is a spend-and-get coupon tag ("满100赠10"), type 2 the discount tag ("9折").
 */
public class FullGiftGridAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no tags.
     */
    private List<FullGiftGridBean> list;
    private LayoutInflater layoutInflater;

    public FullGiftGridAdapter(Context context, List<FullGiftGridBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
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
            convertView = layoutInflater.inflate(R.layout.item_full_gift_grid, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text_full_gift);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        FullGiftGridBean bean = list.get(position);
        // Only view type 1 builds the spend-and-get wording; any other value, not just 2, is shown
        // as a discount.
        if (bean.getViewType() == 1) {
            textView.setText("满" + MathUtils.formatDoubleToInt(bean.getFullMoney())
                    + "赠" + MathUtils.formatDoubleToInt(bean.getGiveTicketCount()));
        } else {
            // A null discount value gives the bare "折" rather than "null折"; a value of 8.5 gives
            // "8.5折".
            textView.setText((bean.getDiscountValue() == null ? "" : bean.getDiscountValue()) + "折");
        }
        return convertView;
    }
}
