/*
 * Shows one logo image per RecommedtemModel row, loaded by Glide with separate placeholder and
 * error drawables. No text is bound; only the img_shop_goods view is set.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.RecommedtemModel;

import java.util.List;

public class RecommendHeadAdapter extends BaseQuickAdapter<RecommedtemModel, BaseViewHolder> {
    private int flag;


    public RecommendHeadAdapter(int layoutResourceId, @Nullable List<RecommedtemModel> data, int flag) {
        super(layoutResourceId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommedtemModel item) {
        ImageView goods_img = (ImageView) helper.getView(R.id.img_shop_goods);
        // The placeholder is ic_gf_default_photo, while a failed load falls back to icon_default,
        // so the two states look different.
        Glide.with(mContext).load(item.getShopLogo()).placeholder(R.drawable.ic_gf_default_photo).error(R.mipmap.icon_default).into(goods_img);
    }
}
