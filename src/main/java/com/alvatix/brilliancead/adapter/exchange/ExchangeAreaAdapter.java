/*
 * Binds a cell for one exchangeable item: picture, name, exchanged count, price and an exchange
 * button. The button's state follows the stock count. Its clicks are not handled here; they go to
 * the child-click listener set on the adapter.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * @Description:兑换区数据适配
 */
public class ExchangeAreaAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean, BaseViewHolder> {

    public ExchangeAreaAdapter(int layoutResId, @Nullable List<SelectExchangeGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        ImageView imageShop = (ImageView) helper.getView(R.id.image_shop_pic);
        String commodityPictureAdress = item.getCommodityPictureAdress();
        // The default image shows while the picture loads and when the load fails.
        Glide.with(BaseApplication.mContext)
                .load(commodityPictureAdress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageShop);

        String commodityName = item.getCommodityName();// 商品名字
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.text_commodity_name, commodityName);
        } else {
            // A blank space is written instead of skipping the call, so a reused cell does not
            // keep a previous item's name.
            helper.setText(R.id.text_commodity_name, " ");
        }

        String saleCount = "已兑换" + item.getCommonditySaleCount();
        helper.setText(R.id.text_sale_count, saleCount);//销售
        helper.setText(R.id.text_exchange, MathUtils.formatDoubleToInt(item
                .getSingleExperiencePrice()));

        Button btnExchange = helper.getView(R.id.btn_exchange);
        int count = item.getStockCount();
        // Zero or negative stock disables the button. Both branches set the enabled state and the
        // text, so a reused cell is always reset.
        if (count<=0) {
            btnExchange.setEnabled(false);
            btnExchange.setText("兑光了");
        } else {
            btnExchange.setEnabled(true);
            btnExchange.setText("兑换");
        }

        // Registered on every bind; the enabled state set above decides whether taps arrive.
        helper.addOnClickListener(R.id.btn_exchange);
    }
}
