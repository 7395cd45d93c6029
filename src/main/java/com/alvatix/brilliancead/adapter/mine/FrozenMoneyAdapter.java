/*
 * Lists frozen-money entries, each with a round avatar, a name, an amount and a creation time. The
 * avatar is loaded by Glide with a circular crop and falls back to a default head image while
 * loading or on failure. The money value is written to the row as given, and the time is formatted
 * only when present.
 */
package com.alvatix.brilliancead.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.user.MyFrozenModel;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FrozenMoneyAdapter extends BaseQuickAdapter<MyFrozenModel, BaseViewHolder> {


    public FrozenMoneyAdapter(int layoutResId, @Nullable List<MyFrozenModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFrozenModel item) {
        ImageView imageView = helper.getView(R.id.img_icon);
        // CropCircleTransformation crops the loaded bitmap to a circle. The default head image is
        // used both as the placeholder and on error.
        Glide.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, item.getMoney());
        // A positive createTime is formatted through DateUtils.formatDateTime. A zero or negative
        // value writes nothing to tv_time.
        if (item.getCreateTime() > 0){
            helper.setText(R.id.tv_time, DateUtils.formatDateTime(item.getCreateTime()));
        }
    }
}
