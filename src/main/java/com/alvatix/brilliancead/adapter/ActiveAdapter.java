/*
 * Fills a list with promotion rows from a list of ActiveModel. getView inflates item_active once
 * per recycled row and keeps its two TextViews in a ViewHolder tag. Each bind then sets the type
 * label's text, text colour and background from getType, and sets the content text from getActive.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ActiveModel;

import java.util.List;

/**
 * The shop's promotion list on the food screen: a type label (满赠 for type 1, 馈赠 otherwise) and
 * the promotion text, styled like the single row above it.
 */
public class ActiveAdapter extends BaseAdapter {

    /**
     * Kept so colour resources can be looked up on every bind.
     */
    private Context context;
    /**
     * May be null; getCount then reports no rows, so the list asks for no positions.
     */
    private List<ActiveModel> list;
    private LayoutInflater layoutInflater;

    public ActiveAdapter(Context context, List<ActiveModel> list) {
        this.context = context;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_active, parent, false);
            holder = new ViewHolder();
            holder.textType = (TextView) convertView.findViewById(R.id.text_active_type);
            holder.textContent = (TextView) convertView.findViewById(R.id.text_active_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the text, text colour and background, so a recycled row never keeps
        // the label style of the row it showed before.
        ActiveModel active = list.get(position);
        // Only type 1 takes the first label; every other value, including 0 or an unknown type,
        // falls to the second.
        if (active.getType() == 1) {
            holder.textType.setText("满赠");
            holder.textType.setTextColor(context.getResources().getColor(R.color.color_F86464));
            holder.textType.setBackgroundColor(context.getResources().getColor(R.color.color_FFE0E0));
        } else {
            holder.textType.setText("馈赠");
            holder.textType.setTextColor(context.getResources().getColor(R.color.color_D562F2));
            holder.textType.setBackgroundColor(context.getResources().getColor(R.color.color_FAE4FF));
        }
        holder.textContent.setText(active.getActive());
        return convertView;
    }

    class ViewHolder {
        TextView textType;
        TextView textContent;
    }
}
