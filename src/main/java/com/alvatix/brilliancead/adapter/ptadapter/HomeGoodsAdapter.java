/*
 * Binds one PtGoodsModel to a product card in a BaseQuickAdapter list. It loads the product
 * picture through Glide, sets the name, and shows a joined count whose wording depends on the
 * activity type. It then shows the group price and single price, each prefixed with the rmb string
 * resource. The base adapter calls convert for each row it binds, so every value comes from the
 * item passed in and nothing is kept between rows.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 首页商品适配器
 */
public class HomeGoodsAdapter extends BaseQuickAdapter<PtGoodsModel, BaseViewHolder> {
    public HomeGoodsAdapter(int layoutResId, @Nullable List<PtGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtGoodsModel item) {
        String productPicture = item.getProductPicture();
        ImageView imgView = helper.getView(R.id.goods_image);
        // An empty or null picture URL skips the Glide call, so no request, placeholder or error
        // image is set for that row.
        if (!TextUtils.isEmpty(productPicture)) {
            Glide.with(mContext).load(productPicture)
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imgView);
        }

        String productName = item.getProductName();
        if (!TextUtils.isEmpty(productName)) {
            helper.setText(R.id.tv_goods_name, productName);
        }

        int joinCount = item.getJoinCount();
        int activityType = item.getActivityType();
        // Activity type 0 labels the count with 人 (people) and type 1 with 单 (orders); any other
        // value leaves tv_pt_num unchanged. For joinCount 12 and type 0 the text is "12人已拼".
        if (activityType == 0) {
            helper.setText(R.id.tv_pt_num, joinCount + "人已拼");
        } else if (activityType == 1) {
            helper.setText(R.id.tv_pt_num, joinCount + "单已拼");
        }

        double showGroupPrice = item.getShowGroupPrice();
        // Both prices are run through MathUtils.formatDoubleToInt before the rmb prefix is joined
        // on.
        helper.setText(R.id.tv_current_price, mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(showGroupPrice));

        double singlePrice = item.getSinglePrice();
        helper.setText(R.id.tv_old_price, mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(singlePrice));
    }
}
