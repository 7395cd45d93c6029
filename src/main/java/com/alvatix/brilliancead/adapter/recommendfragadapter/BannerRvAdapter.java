/*
 * Binds a product card with one voucher label, whose content depends on the tag passed in and on
 * the goods type, plus a promotion red-packet label and a sold count. The tag picks the voucher
 * rule first. A goods type of 1 then overrides that choice, so the order of the two blocks decides
 * what the label finally shows. Each label is set visible or gone on every bind, so recycled cards
 * carry nothing over.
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
 * BannerRvAdapter
 * 类描述： 首页 适配器
 */

public class BannerRvAdapter extends BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, BaseViewHolder> {
    private boolean mIsVisible = false;
    /**
     * Chooses the voucher rule in convert. The two-argument constructor leaves it at 0, which
     * takes the cash-reward and discount-ticket path.
     */
    private int tag;

    public BannerRvAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        super(layoutResId, data);
    }

    public BannerRvAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data, boolean isVisible, int tag) {
        super(layoutResId, data);
        mIsVisible = isVisible;
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel.TygSingleSaleProductExtsBean item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);
        helper.setText(R.id.goods_name, item.getCommodityName());

        //代金券抵
        double discountTicket = item.getDiscountTicket();
        //赠代金券
        double cashPayRewards = item.getCashPayRewards();
        //赠兑换券
        double giftRed = item.getElectronicRewards();
        TextView tvReachVoucher = helper.getView(R.id.tv_reach_voucher);
        // Tags 10 and 1 show only the exchange-coupon amount. All other tags prefer the
        // cash-payment reward and fall back to the discount ticket when it is zero or below.
        if (tag == 10 || tag == 1) {
            if (giftRed > 0) {
                tvReachVoucher.setVisibility(View.VISIBLE);
                tvReachVoucher.setText("赠兑换券" + MathUtils.formatDoubleToInt(giftRed));
            } else {
                tvReachVoucher.setVisibility(View.GONE);
            }
        } else {
            if (cashPayRewards > 0) {
                tvReachVoucher.setVisibility(View.VISIBLE);
                tvReachVoucher.setText("赠代金券" + MathUtils.formatDoubleToInt(cashPayRewards));
            } else {
                // Example: with tag 0, cashPayRewards 0 and discountTicket 5, the label reads
                // "代金券抵" followed by the formatted 5.
                if (discountTicket > 0) {
                    tvReachVoucher.setVisibility(View.VISIBLE);
                    tvReachVoucher.setText("代金券抵" + MathUtils.formatDoubleToInt(discountTicket));
                } else {
                    tvReachVoucher.setVisibility(View.GONE);
                }
            }
        }

        //福花商品（类型1）只显示赠兑换券
        int goodsType = item.getGoodsType();
        // Runs after the tag rule and replaces its result for type 1. In the example above, a
        // type-1 item with electronicRewards 0 ends with the label hidden. Other types keep the
        // result of the tag rule.
        switch (goodsType) {
            case 1:
                //福花
                if (giftRed > 0) {
                    tvReachVoucher.setVisibility(View.VISIBLE);
                    tvReachVoucher.setText("赠兑换券" + MathUtils.formatDoubleToInt(giftRed));
                } else {
                    tvReachVoucher.setVisibility(View.GONE);
                }
                break;
        }


        //推广红包
        TextView tvHongbao = helper.getView(R.id.tv_gift);
        double tgHongBao = item.getRewards0();
        // Shown only for a positive amount, independent of the tag and the goods type.
        if (tgHongBao > 0) {
            tvHongbao.setVisibility(View.VISIBLE);
            tvHongbao.setText("推广红包" + MathUtils.formatDoubleToInt(tgHongBao));
        } else {
            tvHongbao.setVisibility(View.GONE);
        }

        // The current price carries the currency prefix; the original price on the next line does
        // not.
        helper.setText(R.id.goods_price, mContext.getString(R.string.rmb) +
                MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));
        helper.setText(R.id.goods_old_price, MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        // The sale count is inserted as-is between "已售" and "件".
        helper.setText(R.id.goods_sale_count, "已售" + item.getCommonditySaleCount() + "件");
        // Taps on the card root reach the host through the item-child click listener.
        helper.addOnClickListener(R.id.view_root);
    }

}
