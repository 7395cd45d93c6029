/*
 * Binds a home-page product card: picture, name, optional promotion red-packet and exchange-coupon
 * labels, the current price with the currency sign, and the original price. Each label shows only
 * when its amount is above zero and is hidden otherwise, so a recycled card never keeps a label
 * from an earlier item. Taps on the card root are registered as child clicks for the host to
 * handle.
 */
package com.alvatix.brilliancead.adapter.recommendfragadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

/**
 * BannerAdapter
 * 类描述： 首页 适配器
 */

public class BannerAdapter extends BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, BaseViewHolder> {
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    private boolean mIsVisible = false;

    public BannerAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        super(layoutResId, data);
    }

    public BannerAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data, boolean isVisible) {
        super(layoutResId, data);
        mIsVisible = isVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel.TygSingleSaleProductExtsBean item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        // The default icon shows while the picture loads and when loading fails.
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
        helper.setText(R.id.goods_name, item.getCommodityName());

        //推广红包
        TextView tvTgRed = helper.getView(R.id.tv_tg_red);
        double rewards0 = item.getRewards0();
        // A zero or negative reward hides the label. Any positive amount is shown after "推广红包",
        // formatted by MathUtils.formatDoubleToInt.
        if (rewards0 > 0) {
            tvTgRed.setVisibility(View.VISIBLE);
            tvTgRed.setText("推广红包" + MathUtils.formatDoubleToInt(rewards0));
        } else {
            tvTgRed.setVisibility(View.GONE);
        }

        //代金券抵
        double discountTicket = item.getDiscountTicket();
        //赠代金券
        double cashPayRewards = item.getCashPayRewards();
        //赠兑换券
        double giftRed = item.getElectronicRewards();
        TextView tvGiftRed = helper.getView(R.id.tv_gift_red);
        // Same rule as the red packet: a zero or negative amount hides the label.
        if (giftRed > 0) {
            tvGiftRed.setVisibility(View.VISIBLE);
            tvGiftRed.setText("赠兑换券" + MathUtils.formatDoubleToInt(giftRed));
        } else {
            tvGiftRed.setVisibility(View.GONE);
        }

        helper.setText(R.id.goods_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));
        // The original price is written without the currency prefix that the current price gets.
        helper.setText(R.id.goods_old_price, MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        // BaseQuickAdapter passes taps on view_root to its item-child click listener, not to the
        // item click listener.
        helper.addOnClickListener(R.id.view_root);
    }

}
