/*
 * Binds a MarqueeContentModel to a participant row. The row shows a circle-cropped avatar via
 * CropCircleTransformation, the nickname, the join time formatted by DateUtils.formatDateTime and
 * the product count.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 参团人员适配器
 */
public class JoinPersonAdapter extends BaseQuickAdapter<MarqueeContentModel, BaseViewHolder> {

    public JoinPersonAdapter(int layoutResId, @Nullable List<MarqueeContentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarqueeContentModel item) {
        ImageView icon = helper.getView(R.id.img_person_icon);
        // The logo loads with no empty check, and img_default_head serves as both the placeholder
        // and the error image.
        Glide.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(icon);

        helper.setText(R.id.tv_person_name, item.getNickName());

        // joinTime is passed unchanged to DateUtils.formatDateTime and the full formatted text is
        // shown, unlike the marquee adapter, which keeps only part of it.
        long joinTime = item.getJoinTime();
        helper.setText(R.id.tv_join_time, DateUtils.formatDateTime(joinTime));

        int productCount = item.getProductCount();
        // A productCount of 3 shows "3件".
        helper.setText(R.id.tv_buy_count, productCount + "件");

    }
}
