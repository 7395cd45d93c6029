/*
 * Binds one home-page category cell. Each cell is forced to one fifth of the screen width and
 * shows a circle-cropped icon and the category name. For categories carrying a tag, it also draws
 * a selected or unselected ring behind the icon. The width is measured once in the constructor and
 * reused for every cell.
 */
package com.alvatix.brilliancead.adapter.recommendfragadapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * CatesAdapter
 * 首页分类
 */

public class CatesAdapter extends BaseQuickAdapter<GoodsCatesModel, BaseViewHolder> {
    /**
     * Cell width in pixels: the screen width divided by five with integer division. A 1080-pixel
     * screen gives 216, and a 1082-pixel screen also gives 216.
     */
    private int width;
    public CatesAdapter(int layoutResId, @Nullable List<GoodsCatesModel> data, Activity activity) {
        super(layoutResId, data);
        DisplayMetrics metric = new DisplayMetrics();
        // The activity is read here only for its display metrics and is not kept.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCatesModel item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        // Overriding the layout width on each bind makes five cells span the screen, whatever
        // width the item layout declares.
        layoutParams.width = width;
        helper.getView(R.id.view_root).setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.cate_icon);
        // The default icon shows while loading and on failure, and is cropped to a circle like the
        // real icon.
        Glide.with(mContext).load(item.getCategoriesPictureAdress())
                .placeholder(R.drawable.td_icon)
                .error(R.drawable.td_icon)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);

        helper.setText(R.id.cate_name, item.getCommodityCategoriesName());
        // Untagged categories keep the layout's own background. Only tagged ones switch between
        // the selected and unselected drawable, according to isSelect.
        if (!TextUtils.isEmpty(item.getTag())) {
            LinearLayout relativeLayout = helper.getView(R.id.ll_img_bg);
            if (item.isSelect()) {
                relativeLayout.setBackgroundResource(R.drawable.circle_f31343);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.circle_translate);
            }
        }
    }
}
