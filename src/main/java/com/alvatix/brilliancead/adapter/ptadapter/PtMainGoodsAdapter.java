/*
 * Binds a goods card on the group-buy main list. It sets the picture and name when non-empty, plus
 * a target-size label and joined count worded by activity type. It also shows the group price and
 * a labelled single-buy price. The buy button is registered as a child click, so the owning screen
 * handles purchase through the base adapter's callback.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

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
public class PtMainGoodsAdapter extends BaseQuickAdapter<PtGoodsModel, BaseViewHolder> {
    public PtMainGoodsAdapter(int layoutResId, @Nullable List<PtGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtGoodsModel item) {
        String productPicture = item.getProductPicture();
        ImageView imgView = helper.getView(R.id.img_goods);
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

        TextView textView = helper.getView(R.id.tv_max_num);
        int fullCount = item.getFullCount();
        int currentCount = item.getCurrentCount();
        int activityType = item.getActivityType();//活动类型 0:普通拼团 1:凑单拼团
        // Type 0 shows the target as people and the joins as people; type 1 shows the target as a
        // number of items and the joins as orders. Other types leave both views unchanged. For
        // fullCount 5, currentCount 3 and type 0, the card reads "5人成团" and "3人已拼"; type 1 gives
        // "5件" and "3单已拼".
        if (activityType == 0) {
            textView.setText(fullCount + "人成团");
            helper.setText(R.id.tv_success_num, currentCount + "人已拼");
        } else if (activityType == 1) {
            textView.setText(fullCount + "件");
            helper.setText(R.id.tv_success_num, currentCount + "单已拼");
        }

        double showGroupPrice = item.getShowGroupPrice();
        helper.setText(R.id.tv_pt_price, mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(showGroupPrice));

        double singlePrice = item.getSinglePrice();
        // Only the single price carries the 单买价 label, placed before the rmb prefix; the group
        // price above has the prefix alone.
        helper.setText(R.id.tv_single_price, "单买价" + mContext.getResources().getString(R.string.rmb)
                + MathUtils.formatDoubleToInt(singlePrice));
        // Only tv_buy is registered, so a tap elsewhere on the card goes through the base
        // adapter's item click instead.
        helper.addOnClickListener(R.id.tv_buy);

    }
}
