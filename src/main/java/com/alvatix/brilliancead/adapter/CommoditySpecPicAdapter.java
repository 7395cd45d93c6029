/*
 * Shows one picture per address in urls, each loaded with Glide into an item_commodity_spec_pic
 * cell. The cell's ImageView is stored directly as the view tag, so a recycled cell skips the
 * lookup without a separate holder class.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvatix.brilliancead.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The picture row of an order with several goods: one picture per goods, in the order given.
 */
public class CommoditySpecPicAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports no cells.
     */
    private List<String> urls;
    private LayoutInflater layoutInflater;

    public CommoditySpecPicAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_commodity_spec_pic, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.image_commodity_pic);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // Loading into a recycled ImageView replaces any request still running for the picture it
        // showed before. The same default image covers both the wait and a failed load.
        Glide.with(context)
                .load(urls.get(position))
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);
        return convertView;
    }
}
