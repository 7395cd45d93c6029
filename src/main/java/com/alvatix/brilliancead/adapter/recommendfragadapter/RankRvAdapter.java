/*
 * Binds one row of a ranked product list. The where value given at construction fixes which reward
 * label and cart icon every row uses. The row's adapter position sets the rank badge and its
 * number, and the goods type picks an image tag, a text tag or neither. Both type tags are set
 * shown or hidden on each bind, so recycled rows do not keep another product's tag. Taps on the
 * cart view are reported as child clicks.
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
 * RankRvAdapter
 * 排行
 */

public class RankRvAdapter extends BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, BaseViewHolder> {
    /**
     * Selects the reward rule for every row. Values other than 1, 2 and 3 leave the cart icon and
     * reward label as the layout or a recycled row left them.
     */
    private int where;

    public RankRvAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data, int where) {
        super(layoutResId, data);
        this.where = where;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel.TygSingleSaleProductExtsBean item) {
        TextView tvGiftRed = helper.getView(R.id.tv_gift_red);
        //代金券抵
        double discountTicket = item.getDiscountTicket();
        //赠代金券
        double cashPayRewards = item.getCashPayRewards();
        //推广红包
        double rewards0 = item.getRewards0();

        // Each case sets the cart background and one reward label. The label is gone when its
        // amount is zero or below.
        switch (where) {
            case 1:
                //代金券
                helper.setBackgroundRes(R.id.img_shop_car, R.drawable.rank_shop_car);
                if (discountTicket > 0) {
                    tvGiftRed.setVisibility(View.VISIBLE);
                    tvGiftRed.setText("代金券抵" + MathUtils.formatDoubleToInt(discountTicket));
                } else {
                    tvGiftRed.setVisibility(View.GONE);
                }
                break;
            case 2:
                //赠代金券
                helper.setBackgroundRes(R.id.img_shop_car, R.drawable.rank_shop_car);
                if (cashPayRewards > 0) {
                    tvGiftRed.setVisibility(View.VISIBLE);
                    tvGiftRed.setText("赠代金券" + MathUtils.formatDoubleToInt(cashPayRewards));
                } else {
                    tvGiftRed.setVisibility(View.GONE);
                }
                break;
            case 3:
                //分享红包
                helper.setBackgroundRes(R.id.img_shop_car, R.drawable.icon_rank_share);
                if (rewards0 > 0) {
                    tvGiftRed.setVisibility(View.VISIBLE);
                    tvGiftRed.setText("推广红包" + MathUtils.formatDoubleToInt(rewards0));
                } else {
                    tvGiftRed.setVisibility(View.GONE);
                }

                break;
        }
        // The first three positions get their own badge drawables; position 3 and beyond share
        // icon_rank4.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.img_rank, R.drawable.icon_rank1);
                break;
            case 1:
                helper.setBackgroundRes(R.id.img_rank, R.drawable.icon_rank2);
                break;
            case 2:
                helper.setBackgroundRes(R.id.img_rank, R.drawable.icon_rank3);
                break;
            default:
                helper.setBackgroundRes(R.id.img_rank, R.drawable.icon_rank4);
                break;
        }
        // The badge text is one-based: position 0 shows "1", and position 4 shows "5" on the
        // icon_rank4 badge.
        String str = String.valueOf(helper.getAdapterPosition() + 1);

        helper.setText(R.id.img_rank, str);

        ImageView imageTag = helper.getView(R.id.goods_tag_img);
        TextView textTagWs = helper.getView(R.id.text_tag_ws);
        int goodsType = item.getGoodsType();

        //福花商品
        int resId = 0;
        // Types 1 and 2 set an image resource and show the image tag, type 4 shows only the text
        // tag, and any other type hides both.
        if (goodsType == 1) {
            resId = R.drawable.image_commodity_type_fuhua;
            imageTag.setVisibility(View.VISIBLE);
            textTagWs.setVisibility(View.GONE);
        } else if (goodsType == 4) {
            //万商商品
            imageTag.setVisibility(View.GONE);
            textTagWs.setVisibility(View.VISIBLE);
        } else if (goodsType == 2) {
            //旅奢商品
            resId = R.drawable.image_commodity_type_ls;
            imageTag.setVisibility(View.VISIBLE);
            textTagWs.setVisibility(View.GONE);
        } else {
            imageTag.setVisibility(View.GONE);
            textTagWs.setVisibility(View.GONE);
        }

        // Only types 1 and 2 leave resId non-zero, so only they load an image. For other types the
        // image view is hidden and keeps whatever it last showed.
        if (resId != 0) {
            Glide.with(mContext)
                    .load(resId)
                    .into(imageTag);
        }

        ImageView imageView = helper.getView(R.id.goods_img);
        // The default image shows while the picture loads and when loading fails.
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);
        helper.setText(R.id.goods_name, item.getCommodityName());

        helper.setText(R.id.goods_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));
        // goods_sale_count is filled from the formatted singleCommodityPrice, without the currency
        // sign.
        helper.setText(R.id.goods_sale_count, MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));

        // Only the cart view is registered, so BaseQuickAdapter routes its taps to the item-child
        // click listener.
        helper.addOnClickListener(R.id.shop_car);
    }
}
