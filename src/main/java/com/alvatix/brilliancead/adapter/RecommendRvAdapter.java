/*
 * Fills each row's goods_img with Glide. The row's model is not consulted, so every row gets the
 * same request.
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

public class RecommendRvAdapter extends BaseQuickAdapter<RecommedtemModel,BaseViewHolder> {
    public RecommendRvAdapter(int layoutId, @Nullable List<RecommedtemModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommedtemModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.goods_img);
        // icon_default is set as both placeholder and error image, so rows look alike whatever the
        // request yields.
        Glide.with(mContext).load("").placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imageView);
    }
}
