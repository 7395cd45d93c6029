/*
 * Binds one live-channel card per list entry. It sets the channel name, a circular shop logo and a
 * background image, each image with its own default shown while loading and on failure, and it
 * shows the status view only when the status equals 1.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.LiveChannelBean;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 直播适配器
 */
public class LiveChannelAdapter extends BaseQuickAdapter<LiveChannelBean.ListBean, BaseViewHolder> {

    public LiveChannelAdapter(@LayoutRes int layoutResId, @Nullable List<LiveChannelBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChannelBean.ListBean item) {
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.text_name, name);
        } else {
            // An empty name still calls setText with a single space, so a recycled card never
            // keeps the previous channel's name.
            helper.setText(R.id.text_name, " ");
        }

        ImageView imageHead = helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        // CropCircleTransformation crops the logo to a circle, and the default head image stands
        // in while it loads or if it fails.
        Glide.with(mContext)
                .load(shopLogo)
                .placeholder(R.mipmap.image_default_head)
                .error(R.mipmap.image_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageHead);

        ImageView imageBackground = helper.getView(R.id.image_background);
        String imageUrl = item.getImageUrl();
        Glide.with(mContext)
                .load(imageUrl)
                .placeholder(R.drawable.image_live_default_background)
                .error(R.drawable.image_live_default_background)
                .into(imageBackground);

        int status = item.getStatus();
        View viewStatus = helper.getView(R.id.view_status);
        // Only status 1 shows the status view; every other value hides it with GONE, so it takes
        // no space.
        if (status == 1) {
            viewStatus.setVisibility(View.VISIBLE);
        } else {
            viewStatus.setVisibility(View.GONE);
        }
    }
}
