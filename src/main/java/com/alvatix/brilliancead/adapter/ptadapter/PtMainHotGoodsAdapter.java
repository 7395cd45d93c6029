/*
 * Binds a hot-selling goods card: picture and name when present, a joined count worded by activity
 * type, and the group and single prices. It uses the same view ids as HomeGoodsAdapter. It differs
 * in taking the count from currentCount instead of joinCount and in labelling the single price
 * with 单买价. No click targets are registered here.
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
 * 首页热销商品适配器
 */
public class PtMainHotGoodsAdapter extends BaseQuickAdapter<PtGoodsModel, BaseViewHolder> {
    public PtMainHotGoodsAdapter(int layoutResId, @Nullable List<PtGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtGoodsModel item) {
        String productPicture = item.getProductPicture();
        ImageView imgView = helper.getView(R.id.goods_image);
        // An empty or null URL skips loading for this row.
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

        int currentCount = item.getCurrentCount();
        int activityType = item.getActivityType();
        // currentCount 7 shows "7人已拼" for type 0 and "7单已拼" for type 1; other types leave
        // tv_pt_num unchanged.
        if (activityType == 0) {
            helper.setText(R.id.tv_pt_num, currentCount + "人已拼");
        } else if (activityType == 1) {
            helper.setText(R.id.tv_pt_num, currentCount + "单已拼");
        }

        double showGroupPrice = item.getShowGroupPrice();
        helper.setText(R.id.tv_current_price, mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(showGroupPrice));

        double singlePrice = item.getSinglePrice();
        // Both prices go through MathUtils.formatDoubleToInt with the rmb prefix.
        helper.setText(R.id.tv_old_price, "单买价" + mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(singlePrice));
    }
}
