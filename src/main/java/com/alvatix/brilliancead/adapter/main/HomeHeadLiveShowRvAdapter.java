/*
 * Shows each live channel as a card with its name and cover image. A "living" badge appears only
 * for channels whose status is 1. Glide loads the image into the card, using a default live
 * background both while loading and when the load fails.
 */
package com.alvatix.brilliancead.adapter.main;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.BannceChannelBean;

import java.util.List;

/**
 * 直播列表adapter
 */

public class HomeHeadLiveShowRvAdapter extends BaseQuickAdapter<BannceChannelBean, BaseViewHolder> {

    public HomeHeadLiveShowRvAdapter(int layoutResId, @Nullable List<BannceChannelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannceChannelBean item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        ImageView img = helper.getView(R.id.goods_image);
        // Using the same drawable for placeholder and error means a missing or broken image URL
        // still leaves a filled card.
        Glide.with(mContext)
                .load(item.getImageUrl())
                .placeholder(R.drawable.image_live_default_background)
                .error(R.drawable.image_live_default_background)
                .into(img);
        // The badge is shown only for status 1. Any other status hides it, which also clears a
        // badge left on a reused row.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.img_living, true);
        } else {
            helper.setVisible(R.id.img_living, false);
        }
    }
}
