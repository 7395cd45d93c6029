/*
 * Lays out reward tiles across the screen width. Each tile's width is set, its type label and
 * money are bound, and text_look taps are sent to the child-click listener.
 */
package com.alvatix.brilliancead.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.RewardBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    private int width;    //Item宽度
    /**
     * The item count is captured once at construction, so later data changes do not recompute the
     * width.
     */
    private int mCount = 0; //数量

    public RewardAdapter(int layoutId, @Nullable List<RewardBean> data, Activity activity) {
        super(layoutId, data);
        if (data != null) {
            mCount = data.size();
        }
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width is the screen width minus 60dp, split over the items when there are 1 to 3 and
        // over 3 otherwise. If that leaves 900px, 2 items get 450 each and 5 items get 300; an
        // empty list also divides by 3 rather than by zero.
        if (mCount > 0 && mCount <= 3) {
            width = (metric.widthPixels - Utils.dip2px(activity, 60)) / mCount;
        } else {
            width = (metric.widthPixels - Utils.dip2px(activity, 60)) / 3;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        layoutParams.width = width;
        helper.getView(R.id.view_root).setLayoutParams(layoutParams);
        helper.setText(R.id.text_type, item.getTypeStr());
        helper.setText(R.id.text_money, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.addOnClickListener(R.id.text_look);
    }
}
