/*
 * Binds one goods line in the exchange cart: total quantity, first product picture, name, spec
 * text and price. The quantity is computed from the whole adapter list, not only the bound item.
 * ExchangeOrderConfirmAdapter gives each instance a one-item list, so there the quantity equals
 * that item's own SKU stock count.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class ExchangeCarListFormAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean, BaseViewHolder> {

    public ExchangeCarListFormAdapter(int layoutResId, @Nullable List<SelectExchangeGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        TextView textCount = (TextView) helper.getView(R.id.text_count);
        TextView tvGg = (TextView) helper.getView(R.id.text_spec);


        // Sums getSkuStockCount over every item in the list, e.g. items with 2 and 3 show "x5" on
        // both rows.
        int sum  =0;
        for (int i=0;i<mData.size();i++) {
            sum += mData.get(i).getSkuStockCount();
        }
        textCount.setText("x" + sum);
        textCount.setVisibility(View.VISIBLE);

        ImageView imageShopPic = helper.getView(R.id.image_shop_pic);
        // The picture list must hold at least one entry, or get(0) throws.
        String specificationPictureAdress = item.getProductShowPictures().get(0).getCommodityPictureAdress();
        Glide.with(BaseApplication.mContext)
                .load(specificationPictureAdress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageShopPic);


        String commodityName = item.getCommodityName();// 商品名字
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.text_shop_title, commodityName);
        }


        // The spec view gets the goods name only when the shop name is non-null; otherwise it
        // keeps its previous text.
        if (item.getShopName()!=null) {
            tvGg.setText(item.getGoodsName());
        }

        helper.setText(R.id.text_price, MathUtils.formatDoubleToInt(item
                .getSingleExperiencePrice()));
    }
}
