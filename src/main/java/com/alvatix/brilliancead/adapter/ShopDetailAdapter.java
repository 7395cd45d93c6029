/*
 * Binds one nearby-shop row per RecommendModel into item_commodity: logo, name, star rating,
 * feature, address, consumer count and distance. Each optional field is written only when
 * TextUtils.isEmptys reports it non-empty, so an empty value leaves whatever the reused row view
 * already shows.
 */
package com.alvatix.brilliancead.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.RecommendModel;
import com.my.base.commonui.utils.ImageLoader;
import com.my.base.commonui.utils.TextUtils;

/**
 * 附近店铺适配器
 * @ClassName: ShopDetailAdapter
 */

public class ShopDetailAdapter extends BaseQuickAdapter<RecommendModel, BaseViewHolder> {
    /**
     * Created with a null list, so no rows appear until data is given to the adapter.
     */
    public ShopDetailAdapter() {
        super(R.layout.item_commodity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel item) {
        ImageView imageView = helper.getView(R.id.iv_shop_logo);
        RatingBar ar_bar = helper.getView(R.id.ar_bar);

        if (!TextUtils.isEmptys(item.getShopLogo()))
            ImageLoader.getInstance().loadImageSquare(item.getShopLogo(), imageView, 200, 200);

        helper.setText(R.id.tv_shop_name, item.getShopName());

        // The grade is turned into text and parsed as a float for the star bar; text that is not a
        // number makes parseFloat throw.
        if (!TextUtils.isEmptys(item.getGrade()))
            ar_bar.setStar(Float.parseFloat(item.getGrade() + ""));

        if (!TextUtils.isEmptys(item.getShopFeature()))
            helper.setText(R.id.tv_shop_type, item.getShopFeature());

        if (!TextUtils.isEmptys(item.getAddressDetail2()))
            helper.setText(R.id.tv_shop_address, item.getAddressDetail2());

        if (!TextUtils.isEmptys(item.getConsumCount()))
            helper.setText(R.id.tv_shop_consumption_num, item.getConsumCount() + "人消费");

        // The distance is shown with two decimals, e.g. 1.2345 becomes 1.23km.
        if (!TextUtils.isEmptys(item.getDistance()))
            helper.setText(R.id.tv_shop_distance, String.format("%.2f", Double.valueOf(item.getDistance())) + "km");
    }
}
