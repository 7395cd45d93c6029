/*
 * Binds one product cell per HighShopGoodBean, with every cell forced to the same width. The
 * constructor reads the screen width from the activity once and derives a third of the space left
 * after a fixed dp margin. Each bind applies that width to the cell root, loads the picture with
 * Glide and shows the name with two prices, each prefixed with the rmb string.
 */
package com.alvatix.brilliancead.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.HighShopGoodBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

public class HighShopGoodAdapter extends BaseQuickAdapter<HighShopGoodBean, BaseViewHolder> {

    /**
     * Cell width in pixels, computed once in the constructor and reused for every bind.
     */
    private int width;

    public HighShopGoodAdapter(int layoutResId, @Nullable List<HighShopGoodBean> data, Activity activity) {
        super(layoutResId, data);

        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int w = metric.widthPixels;  // 屏幕宽度（像素）
        // Subtracts Utils.dip2px(activity, 34) from the screen width and splits the rest in three
        // with integer division; e.g. if that call returns 102 on a 1080-pixel screen, the width
        // is (1080 - 102) / 3 = 326.
        width = (w - Utils.dip2px(activity, 17 * 2)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HighShopGoodBean item) {
        View viewRoot = helper.getView(R.id.view_root);
        // Writing the stored width into the root's existing layout params on every bind keeps all
        // cells equal, whatever width the layout file declares.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        layoutParams.width = width;
        viewRoot.setLayoutParams(layoutParams);

        ImageView imageMark = helper.getView(R.id.image_mark);
        Glide.with(mContext)
                .load(item.getCommodityPictureAdress())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageMark);

        helper.setText(R.id.text_name, item.getCommodityName());
        // The current price comes from getSingleExperiencePrice and the earlier price from
        // getSingleCommodityPrice, both formatted by MathUtils.formatDoubleToInt.
        helper.setText(R.id.text_current_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));
        helper.setText(R.id.text_pre_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
    }
}
