/*
 * Shows up to five participant avatars for a group order, each rounded with GlideRoundTransform.
 * When there are more than five participants, the fifth cell shows an overlay and a "+N" count of
 * the rest. getItemCount caps the rows at five while mData keeps the full list, so convert reads
 * mData.size() to work out how many are hidden.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.utils.GlideRoundTransform;

import java.util.List;

/**
 * 拼团人数适配器
 */

public class OrderPtPersonAdapter extends BaseQuickAdapter<MarqueeContentModel, BaseViewHolder> {

    public OrderPtPersonAdapter(int layoutResId, @Nullable List<MarqueeContentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarqueeContentModel item) {
        ImageView imageView = helper.getView(R.id.img_logo);
        String logo = item.getLogo();
        Glide.with(mContext).load(logo).placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
        TextView textView = helper.getView(R.id.view_num);
        ImageView viewBg = helper.getView(R.id.view_bg);
        // With 8 participants, cells 0 to 3 hide the overlay and cell 4 shows "+3" (8 minus 5).
        // With five or fewer participants, this block does not touch the overlay views.
        if (mData.size() > 5) {
            if (helper.getAdapterPosition() == 4) {
                textView.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
                textView.setText("+" + (mData.size() - 5));
            } else {
                textView.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For 3 items this returns 3; for 9 items it returns 5.
        return mData.size() < 5 ? mData.size() : 5; //数据少于五条时候返回数据本身的长度，否则返回固定长度5
    }
}
