/*
 * Turns a list of picture addresses into item_evaluation_picture cells, each loaded with Glide
 * into the cell's ImageView. That ImageView is kept as the view's tag, so recycled cells skip the
 * lookup. The class is not final, and EvaluationPicturesAdapter2 reuses it unchanged.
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
 * The pictures of one comment, one cell per picture address; the caller opens the preview on a tap.
 */
public class EvaluationPicturesAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero cells.
     */
    private List<String> pictures;
    private Context context;
    private LayoutInflater layoutInflater;

    public EvaluationPicturesAdapter(List<String> pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_evaluation_picture, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.img_picture);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // Each bind starts a new load, which replaces any request still pending on a recycled
        // cell, so an earlier picture does not land in it. The default image shows while loading
        // and after a failure.
        Glide.with(context)
                .load(pictures.get(position))
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);
        return convertView;
    }
}
