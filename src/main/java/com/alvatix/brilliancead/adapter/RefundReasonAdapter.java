/*
 * Shows each RefundReason as an item_refund_reason row, holding the reason text and a select image
 * in a ViewHolder tag. The checked reason comes only from each bean's check flag. setList swaps
 * the list and redraws, so changing the checked reason means updating the flags and then
 * refreshing the adapter.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.RefundReason;

import java.util.List;

/**
 * The refund reasons to choose from; the checked reason shows a selected mark.
 */
public class RefundReasonAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no rows.
     */
    private List<RefundReason> list;
    private LayoutInflater layoutInflater;

    public RefundReasonAdapter(Context context, List<RefundReason> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<RefundReason> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_refund_reason, parent, false);
            holder = new ViewHolder();
            holder.textReason = (TextView) convertView.findViewById(R.id.text_reason);
            holder.imageSelect = (ImageView) convertView.findViewById(R.id.image_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RefundReason reason = list.get(position);
        holder.textReason.setText(reason.getReason());
        // One of two images is set on every bind, so a recycled row shows only its own reason's
        // state. If more than one bean is checked, more than one mark shows.
        holder.imageSelect.setImageResource(reason.isCheck() ? R.drawable.icon_select : R.drawable.img_no_select);
        return convertView;
    }

    class ViewHolder {
        TextView textReason;
        ImageView imageSelect;
    }
}
