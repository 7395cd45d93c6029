/*
 * Binds product categories to RecyclerView rows, each showing the category picture cropped to a
 * circle and its name, with a coloured circle background on the icon when the bean is marked
 * selected. setList swaps the whole backing list and redraws all rows, so a selection change made
 * on the beans shows once setList or a notify call runs.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.SelectCategoriesBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RvCatesAdapter extends BaseQuickAdapter<SelectCategoriesBean, BaseViewHolder> {
    private int width;

    public RvCatesAdapter(int layoutResId, @Nullable List<SelectCategoriesBean> data, Activity activity) {
        super(layoutResId, data);
    }

    // 刷新数据
    public void setList(List<SelectCategoriesBean> list) {
        // Replaces the base adapter's list reference outright; notifyDataSetChanged carries no
        // position data, so every visible row is rebound.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCategoriesBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        helper.getView(R.id.view_root).setLayoutParams(layoutParams);
        /* 设置套图 */
        ImageView imgCities = (ImageView) helper.getView(R.id.cate_icon);
        // CropCircleTransformation crops the loaded bitmap to a circle; td_icon stands in while
        // loading and on failure.
        Glide.with(mContext).load(item.getCategoriesPictureAdress())
                .placeholder(R.drawable.td_icon).error(R.drawable.td_icon).
                bitmapTransform(new CropCircleTransformation(mContext)).into(imgCities);
        helper.setText(R.id.cate_name, item.getCommodityCategoriesName());
        // This is the same view as imgCities, so the selection colour is set as the background of
        // the icon that holds the picture.
        ImageView rlBg = (ImageView) helper.getView(R.id.cate_icon);
        if (item.isSelect()) {
            rlBg.setBackgroundResource(R.drawable.circle_f31343);
        } else {
            rlBg.setBackgroundResource(R.drawable.circle_translate);
        }
    }
}
