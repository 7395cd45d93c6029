/*
 * Binds home-page seckill goods entries into list rows. BaseQuickAdapter calls convert once for
 * each visible position. It loads the picture with Glide and writes the name and two prices
 * formatted by MathUtils. The items live in the base class's mData list, which both the bound rows
 * and the row count read.
 */
package com.alvatix.brilliancead.adapter.spikeadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.spikemodel.HomeSpikeGoodsModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

public class MainGoodsAdapter extends BaseQuickAdapter<HomeSpikeGoodsModel.SecCommodityVosBean, BaseViewHolder> {
    public MainGoodsAdapter(int layoutResId, @Nullable List<HomeSpikeGoodsModel.SecCommodityVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSpikeGoodsModel.SecCommodityVosBean item) {

        ImageView img = (ImageView) helper.getView(R.id.goods_image);
        // Glide shows image_default while the picture loads and again if the load fails, so the
        // slot is filled even when the picture address is missing or broken.
        Glide.with(mContext).load(item.getPictureAddr()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(img);
        String secCommodityName = item.getSecCommodityName();
        helper.setText(R.id.tv_goods_name, secCommodityName);
        int minSingleExperiencePrice = item.getMinSingleExperiencePrice();
        // The single-experience price goes to the original-price view and the seckill price below
        // goes to the current-price view, each with a yuan sign in front.
        helper.setText(R.id.tv_origin_price, "￥" + MathUtils.formatDoubleToInt(minSingleExperiencePrice));
        int minSecPrice = item.getMinSecPrice();
        helper.setText(R.id.tv_current_price, "￥" + MathUtils.formatDoubleToInt(minSecPrice));

    }

    @Override
    public int getItemCount() {
        // Reports at most three rows, and never more than the data list holds.
        return Math.min(3, mData.size());
    }
}
