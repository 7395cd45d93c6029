/*
 * Binds each purchased product of an order to a row on the evaluation screen. It loads the
 * thumbnail through Glide, then sets the name, spec, price and count. Each text is set only when
 * its value passes the emptiness check, so a skipped field keeps whatever text the row view
 * already held.
 */
package com.alvatix.brilliancead.adapter.orderadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 评价商品订单适配器
 */

public class EvaluateGoodsAdapter extends BaseQuickAdapter<OrderItemModel.MyConsumerOrderProductVosBean, BaseViewHolder> {

    public EvaluateGoodsAdapter(int layoutResId, @Nullable List<OrderItemModel.MyConsumerOrderProductVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemModel.MyConsumerOrderProductVosBean item) {

        ImageView imageView = (ImageView) helper.getView(R.id.img_goods);
        // The default image shows while loading and again if the load fails.
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);

        if(!TextUtils.isEmpty(item.getCommodityName())){
            helper.setText(R.id.tv_goods_name, item.getCommodityName());
        }
        if(!TextUtils.isEmpty(item.getCommoditySkuName())){
            helper.setText(R.id.tv_goods_specification, item.getCommoditySkuName());
        }
        if(!TextUtils.isEmptys(item.getBuyPrice())){
            // The price is shown as the ￥ sign followed by MathUtils' formatting of the buy price.
            helper.setText(R.id.tv_goods_price, "￥" + MathUtils.formatDoubleToInt(item.getBuyPrice()));
        }
        if(!TextUtils.isEmptys(item.getCommodityCount())){
            // The count gets an x prefix, so a count of 3 shows as x3.
            helper.setText(R.id.tv_goods_count, "x" + item.getCommodityCount());
        }


    }
}
