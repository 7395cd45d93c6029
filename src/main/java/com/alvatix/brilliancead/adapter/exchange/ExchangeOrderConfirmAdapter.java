/*
 * Binds one shop group on the exchange order confirmation screen: circle-cropped shop logo, shop
 * name, shipping fee, a contact action, and a nested non-touch list that holds this same item,
 * drawn by ExchangeCarListFormAdapter. The contact click is only registered here, so the adapter's
 * child-click listener handles it.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @Description: 换购购物车
 */
public class ExchangeOrderConfirmAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean, BaseViewHolder> {

    public ExchangeOrderConfirmAdapter(int layoutResId, @Nullable List<SelectExchangeGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        ImageView imageShop = (ImageView) helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        Glide.with(BaseApplication.mContext)
                .load(shopLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageShop);

        String shopName = item.getShopName();
        // An empty name is skipped, which leaves the reused view's old text.
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        }

        double mailFee = item.getTotalMail();
        // The fee text is "运费", then the rmb string resource, then getTotalMail formatted by
        // MathUtils.formatDoubleToInt.
        helper.setText(R.id.text_mail_fee, "运费" + mContext
                .getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));

        helper.addOnClickListener(R.id.view_contact);

        // Wrapping the item in a one-element list limits the nested adapter's quantity sum to this
        // item alone.
        List<SelectExchangeGoodsBean>  carListForms = new ArrayList<>();
        carListForms.add(item);

        RecyclerViewDisableOnTouch rView = helper.getView(R.id.recycler_view);
        // A new layout manager and a new nested adapter are created on each bind.
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        ExchangeCarListFormAdapter carAdapter = new ExchangeCarListFormAdapter(R.layout.item_exchange_car_list_form, carListForms);
        rView.setAdapter(carAdapter);
    }
}
