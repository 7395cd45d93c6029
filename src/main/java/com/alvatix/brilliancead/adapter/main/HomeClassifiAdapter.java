/*
 * Renders home-page category labels as text chips. The selected chip gets light text on a gradient
 * background; the others get grey text with a grey stroke. Selection is read from each label's
 * isSelect flag, which this adapter never changes. Taps on a chip are forwarded as child clicks on
 * ahc_tv.
 */
package com.alvatix.brilliancead.adapter.main;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.HomeDataModel;

import java.util.List;

/**
 * 主页分类adapter
 */

public class HomeClassifiAdapter extends BaseQuickAdapter<HomeDataModel.LabelsBean, BaseViewHolder> {

    /**
     * This is the context passed to the constructor, used here for colour lookups.
     */
    private Context mContext;


    public HomeClassifiAdapter(@LayoutRes int layoutResId,
                               @Nullable List<HomeDataModel.LabelsBean> data,
                               Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.LabelsBean item) {
        TextView tv = helper.getView(R.id.ahc_tv);
        // Both branches set the colour and the background, so a reused chip cannot keep the
        // styling of its previous label.
        if (item.isSelect()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.orangewhite));
            tv.setBackgroundResource(R.drawable.shape_bg_gradient_fb4c49_fagc2b_cor12);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.orange999999));
            tv.setBackgroundResource(R.drawable.shape_bg_stroke_999_cor12);
        }

        helper.setText(R.id.ahc_tv, item.getLabelName())
                .addOnClickListener(R.id.ahc_tv);
    }
}
