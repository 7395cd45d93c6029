/*
 * Binds each OrderModel to an order row with a square shop logo, the shop name, the formatted
 * trade time and the amount total. It also has a buy-again button whose taps go to the adapter's
 * child-click listener.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.OrderModel;
import com.my.base.commonui.utils.ImageLoader;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // The logo is loaded through ImageLoader at 200 by 200, and the labels get fixed prefixes.
        // btn_come_again is registered so the hosting screen receives its taps together with the
        // row position.
        ImageView img_shop_logo = (ImageView) helper.getView(R.id.img_shop_logo);
        //商铺logo
        ImageLoader.getInstance().loadImageSquare(item.getShopLogo(), img_shop_logo, 200,200);
        //商铺名称
        helper.setText(R.id.tv_shop_name,item.getShopName());
        //交易时间
        helper.setText(R.id.tv_shop_time,"交易时间："+ TextUtils.getStandardTime(item.getBuyOrderTime()));
        //合计
        helper.setText(R.id.tv_shop_money,"合计："+item.getAmount());
        //再次购买
        helper.addOnClickListener(R.id.btn_come_again);
    }
}
