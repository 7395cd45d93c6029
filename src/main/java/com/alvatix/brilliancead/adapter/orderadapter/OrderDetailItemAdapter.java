/*
 * Binds each product line on an order-detail screen to a row: picture, name, spec, unit price and
 * count. Name, spec and count are set only when they pass the emptiness checks, while the price is
 * always written.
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

public class OrderDetailItemAdapter extends BaseQuickAdapter<OrderItemModel.MyConsumerOrderProductVosBean, BaseViewHolder> {

    public OrderDetailItemAdapter(int layoutResId, @Nullable List<OrderItemModel.MyConsumerOrderProductVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemModel.MyConsumerOrderProductVosBean item) {

        ImageView imageView = (ImageView) helper.getView(R.id.img_picture);
        // The default icon shows while loading, and a separate unloaded icon shows if the load
        // fails.
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default_unloded)
                .into(imageView);
        String commodityName = item.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.tv_goods_name, commodityName);
        }

        String commoditySkuName = item.getCommoditySkuName();
        if (!TextUtils.isEmpty(commoditySkuName)) {
            helper.setText(R.id.tv_goods_standard, commoditySkuName);
        }

        // The price text is the currency string resource followed by MathUtils' formatting of the
        // buy price.
        helper.setText(R.id.tv_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getBuyPrice()));

        int commodityCount = item.getCommodityCount();
        // The count is read as an int but still goes through isEmptys before it is shown with an x
        // prefix, for example x4.
        if (!TextUtils.isEmptys(commodityCount)) {
            helper.setText(R.id.tv_count, "x" + commodityCount);
        }
    }
}
