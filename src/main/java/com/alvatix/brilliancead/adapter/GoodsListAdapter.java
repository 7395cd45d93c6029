/*
 * Binds one product row per item in the list. It loads the product picture with Glide, using a
 * default icon both while loading and on failure. It fills the name, voucher gift, promotion red
 * packet and price only when each has a value, and always sets the fixed gift-coupon text and the
 * sale count.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

//商品列表
public class GoodsListAdapter extends BaseQuickAdapter<GoodsItemModel.TygSingleSaleProductExtsBean, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId, @Nullable List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel.TygSingleSaleProductExtsBean item) {
        ImageView imageView = helper.getView(R.id.goods_img);

        Glide.with(mContext)
                .load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .into(imageView);

        //商品名称
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            // When the name is empty, setText is skipped and the view keeps whatever text it
            // already held.
            helper.setText(R.id.goods_name, item.getGoodsName());
        }

        //赠代金券
        if (!TextUtils.isEmptys(item.getDiscountTicket())){
            // The voucher, red-packet and price checks use TextUtils.isEmptys, while the name
            // check uses TextUtils.isEmpty.
            helper.setText(R.id.tv_gift_voucher, "赠代金券" + item.getDiscountTicket());
        }

        //推广赠红包
        if (!TextUtils.isEmptys(item.getRewards0())){
            helper.setText(R.id.tv_gift_red, "推广赠" + item.getRewards0() + "红包");
        }

        //赠礼品券
        helper.setText(R.id.tv_gift_integral, "赠礼品券");

        //商品价格
        if (!TextUtils.isEmptys(item.getSingleCommodityPrice())){
            // Price is prefixed with a full-width yen sign and passed through
            // MathUtils.formatDoubleToInt.
            helper.setText(R.id.goods_price,  "￥"+ MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        }

        //成交笔数
        helper.setText(R.id.goods_sale_count,  "成交" + item.getCommonditySaleCount() + "笔");
    }
}
