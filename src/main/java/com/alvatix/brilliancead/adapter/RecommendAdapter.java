/*
 * Binds recommended shops: star grade, feature type, name, address and a square logo. Each
 * optional field is written only when TextUtils.isEmptys reports it non-empty, and the logo goes
 * through ImageLoader at 200 by 200.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.user.RecommendBean;
import com.my.base.commonui.utils.ImageLoader;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        ImageView iv_push_shop_logo = (ImageView) helper.getView(R.id.iv_push_shop_logo);
        RatingBar ra_bar = (RatingBar) helper.getView(R.id.ra_bar);
        //设置分数
        if (!TextUtils.isEmptys(item.getGrade())) {
            // The grade is turned into text and parsed as a float for the rating bar, so a
            // non-numeric grade throws NumberFormatException.
            ra_bar.setStar(Float.parseFloat(""+item.getGrade()));
        }

        //商铺的类型
        if (!TextUtils.isEmptys(item.getShopFeature()))
            helper.setText(R.id.tv_push_shop_type,item.getShopFeature());

        //商铺的名称
        helper.setText(R.id.tv_push_shop_name,item.getShopName());

        //商铺位置
        if (!TextUtils.isEmptys(item.getAddressDetail1())) {
            // The address line is the prefix plus both detail parts, joined without a separator,
            // and it is gated only on the first part.
            helper.setText(R.id.tv_push_shop_address, "地址：" + item.getAddressDetail1() + item.getAddressDetail2());
        }

        //商铺logo
        if (!TextUtils.isEmptys(item.getShopLogo()))
            ImageLoader.getInstance().loadImageSquare(item.getShopLogo(),iv_push_shop_logo,200,200);



    }
}
