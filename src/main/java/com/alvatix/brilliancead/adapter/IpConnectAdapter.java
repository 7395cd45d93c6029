/*
 * Shows each IpBean as an item_ip_connect row, holding the address text and a check image in a
 * ViewHolder tag. Which entry is picked lives only in the beans' select flags. setList swaps the
 * list and redraws, so the mark moves only after the flags change and the adapter is refreshed.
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
import com.alvatix.brilliancead.model.IpBean;

import java.util.List;

/**
 * The preset server addresses of the debug server switch; the picked one shows a check mark.
 */
public class IpConnectAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no rows.
     */
    private List<IpBean> list;
    private LayoutInflater layoutInflater;

    public IpConnectAdapter(Context context, List<IpBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<IpBean> list) {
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
            convertView = layoutInflater.inflate(R.layout.item_ip_connect, parent, false);
            holder = new ViewHolder();
            holder.textIp = (TextView) convertView.findViewById(R.id.text_ip);
            holder.imageSelect = (ImageView) convertView.findViewById(R.id.image_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IpBean bean = list.get(position);
        holder.textIp.setText(bean.getIp());
        // INVISIBLE keeps the mark's space on unpicked rows, so every row keeps the same width for
        // the address. Setting the visibility on every bind stops recycled rows from showing a
        // stale mark.
        holder.imageSelect.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView textIp;
        ImageView imageSelect;
    }
}
