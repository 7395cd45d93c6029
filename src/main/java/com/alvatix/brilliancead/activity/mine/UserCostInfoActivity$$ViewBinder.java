/*
 * Connects fourteen view fields of the cost screen activity to the views in its layout, and later
 * releases them. ButterKnife calls bind with a finder and a source to fill the fields, and calls
 * unbind to clear them. The activity reads these fields without null checks, so every one of them
 * must be assigned here.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;

public class UserCostInfoActivity$$ViewBinder<T extends UserCostInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched by id with findRequiredView and then cast to the declared field type
     * with castView. The quoted field description appears only in the error raised when an id is
     * missing from the source or the view has another type. So a layout that lacks any of these
     * ids makes binding fail at once rather than leave a field null.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_need_cost, "field 'tvNeedCost'");
        target.tvNeedCost = finder.castView(view, R.id.tv_need_cost, "field 'tvNeedCost'");
        view = finder.findRequiredView(source, R.id.tv_last_cost, "field 'tvLastCost'");
        target.tvLastCost = finder.castView(view, R.id.tv_last_cost, "field 'tvLastCost'");
        view = finder.findRequiredView(source, R.id.rv_left, "field 'rvLeft'");
        target.rvLeft = finder.castView(view, R.id.rv_left, "field 'rvLeft'");
        view = finder.findRequiredView(source, R.id.rv_right, "field 'rvRight'");
        target.rvRight = finder.castView(view, R.id.rv_right, "field 'rvRight'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.img_1000, "field 'img1000'");
        target.img1000 = finder.castView(view, R.id.img_1000, "field 'img1000'");
        view = finder.findRequiredView(source, R.id.img_2000, "field 'img2000'");
        target.img2000 = finder.castView(view, R.id.img_2000, "field 'img2000'");
        view = finder.findRequiredView(source, R.id.rl_first_pb, "field 'rlFirstPb'");
        target.rlFirstPb = finder.castView(view, R.id.rl_first_pb, "field 'rlFirstPb'");
        view = finder.findRequiredView(source, R.id.pb1, "field 'pb1'");
        target.pb1 = finder.castView(view, R.id.pb1, "field 'pb1'");
        view = finder.findRequiredView(source, R.id.img_3000, "field 'img3000'");
        target.img3000 = finder.castView(view, R.id.img_3000, "field 'img3000'");
        view = finder.findRequiredView(source, R.id.img_4000, "field 'img4000'");
        target.img4000 = finder.castView(view, R.id.img_4000, "field 'img4000'");
        view = finder.findRequiredView(source, R.id.img_5000, "field 'img5000'");
        target.img5000 = finder.castView(view, R.id.img_5000, "field 'img5000'");
        view = finder.findRequiredView(source, R.id.rl_second_pb, "field 'rlSecondPb'");
        target.rlSecondPb = finder.castView(view, R.id.rl_second_pb, "field 'rlSecondPb'");
        view = finder.findRequiredView(source, R.id.tv_current_cost, "field 'tvCurrentCost'");
        target.tvCurrentCost = finder.castView(view, R.id.tv_current_cost, "field 'tvCurrentCost'");
    }

    /**
     * Clears exactly the fields that bind assigns, so the activity stops holding its views. A
     * field added to bind must also be nulled here, and the target must not read these fields
     * after this call.
     */
    @Override public void unbind(T target) {
        target.tvNeedCost = null;
        target.tvLastCost = null;
        target.rvLeft = null;
        target.rvRight = null;
        target.pb = null;
        target.img1000 = null;
        target.img2000 = null;
        target.rlFirstPb = null;
        target.pb1 = null;
        target.img3000 = null;
        target.img4000 = null;
        target.img5000 = null;
        target.rlSecondPb = null;
        target.tvCurrentCost = null;
    }
}
