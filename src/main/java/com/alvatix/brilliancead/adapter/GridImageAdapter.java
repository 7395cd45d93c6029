/*
 * Draws each GridImageModel in an item_grid_image cell holding a picture and a delete mark, kept
 * in a ViewHolder tag. getType picks the branch: 0 shows the add icon with no mark, and anything
 * else loads the model's url with Glide and shows the mark. The delete listener is created on each
 * bind and reports to the OnClickDelete given at construction. The adapter never removes anything
 * itself, so the grid changes only after setList or another refresh.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.GridImageModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photo grid of a review: uploaded photos (type 1) with a delete mark, and the add cell
 * (type 0). A tap on a delete mark goes to OnClickDelete with the cell's position and type.
 */
public class GridImageAdapter extends BaseAdapter {

    private Context context;
    private List<GridImageModel> list;
    /**
     * May be null; taps on a delete mark are then ignored.
     */
    private OnClickDelete onClickDelete;
    private LayoutInflater layoutInflater;

    public GridImageAdapter(Context context, List<GridImageModel> list, OnClickDelete onClickDelete) {
        this.context = context;
        this.list = list;
        this.onClickDelete = onClickDelete;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<GridImageModel> list) {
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

    /**
     * position is final so the delete listener can report it. It is the position at bind time, and
     * it stays correct only while the list is not changed without a redraw.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grid_image, parent, false);
            holder = new ViewHolder();
            holder.imagePicture = (ImageView) convertView.findViewById(R.id.img_picture);
            holder.imageDelete = (ImageView) convertView.findViewById(R.id.image_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GridImageModel model = list.get(position);
        if (model.getType() == 0) {
            // Cancels any photo load still running on a recycled cell, so a late result cannot
            // overwrite the add icon set next.
            Glide.clear(holder.imagePicture);
            holder.imagePicture.setImageResource(R.mipmap.img_addpicture);
            holder.imageDelete.setVisibility(View.GONE);
            // Drops the listener left from the photo this cell showed before, so the hidden mark
            // keeps no stale callback.
            holder.imageDelete.setOnClickListener(null);
        } else {
            Glide.with(context)
                    .load(model.getUrl())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(holder.imagePicture);
            holder.imageDelete.setVisibility(View.VISIBLE);
            holder.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickDelete != null) {
                        // The type is passed as well, although in this branch it is never 0.
                        onClickDelete.delete(position, model.getType());
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imagePicture;
        ImageView imageDelete;
    }

    public interface OnClickDelete {
        void delete(int position, int type);
    }
}
