/*
 * Binds product cards: image, name, optional voucher and promotion tags, current price with a
 * currency prefix, original price and sold count. The tags appear only when their amounts are
 * above zero, and taps on the card root reach the adapter's child click listener.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.FirmGoodsBean;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

/**
 * desc: 商品列表
 */
public class FirmGoodsAdapter extends BaseQuickAdapter<FirmGoodsBean, BaseViewHolder> {

    public FirmGoodsAdapter(int layoutResId, @Nullable List<FirmGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirmGoodsBean item) {

        ImageView goods_img = helper.getView(R.id.goods_img);//图片

        //Glide显示照片
        Glide.with(mContext) //配置上下文
                .load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into( goods_img);//设置控件

        helper.setText(R.id.goods_name,item.getCommodityName());
        double cashPayRewards = item.getCashPayRewards();
        //优惠券
        item.getDiscountTicket();

        //赠兑换券
        int electronicRewards = item.getElectronicRewards();
        TextView tv_reach_voucher = helper.getView(R.id.tv_reach_voucher);
        // The voucher tag appears only for amounts above zero. Example: 5 shows the tag text
        // followed by the formatted 5, while 0 hides the tag.
        if (electronicRewards>0){
            tv_reach_voucher.setVisibility(View.VISIBLE);
            tv_reach_voucher.setText("赠兑换券"+ MathUtils.formatDoubleToInt(electronicRewards));
        }else {
            tv_reach_voucher.setVisibility(View.GONE);
        }
        //推广红包
        TextView tv_gift = helper.getView(R.id.tv_gift);
        double rewards0 = item.getRewards0();
        // The promotion tag follows the same rule, hidden unless rewards0 is positive.
        if (rewards0>0){
            tv_gift.setVisibility(View.VISIBLE);
            tv_gift.setText("推广红包"+MathUtils.formatDoubleToInt(rewards0));
        }else {
            tv_gift.setVisibility(View.GONE);
        }

        helper.setText(R.id.goods_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));
        // The original price is shown without the currency prefix used for the current price.
        helper.setText(R.id.goods_old_price, MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        helper.setText(R.id.goods_sale_count,"已售"+item.getCommonditySaleCount()+"件");

        helper.addOnClickListener(R.id.view_root);
    }
}
