/*
 * Connects RechargeRulesActivity's ten view fields to the views of its inflated layout, and
 * detaches them again later. bind looks up each view by resource id in source through the finder,
 * then casts it to the field's declared type. unbind sets the same ten fields back to null, so the
 * activity must not touch them after unbinding.
 */
package com.alvatix.brilliancead.activity.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;

public class RechargeRulesActivity$$ViewBinder<T extends RechargeRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and it uses the
    // quoted description in its message. The single view variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_next_level, "field 'tvNextLevel'");
    target.tvNextLevel = finder.castView(view, R.id.tv_next_level, "field 'tvNextLevel'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    // The cast target is the field's own type, so the view with id pb must be a
    // RoundCornerProgressBar in the layout.
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_pg_right, "field 'tvPbRight'");
    target.tvPbRight = finder.castView(view, R.id.tv_pg_right, "field 'tvPbRight'");
    view = finder.findRequiredView(source, R.id.ll_rules, "field 'llRules'");
    target.llRules = finder.castView(view, R.id.ll_rules, "field 'llRules'");
    view = finder.findRequiredView(source, R.id.rv_key, "field 'rvKey'");
    target.rvKey = finder.castView(view, R.id.rv_key, "field 'rvKey'");
    view = finder.findRequiredView(source, R.id.rv_value, "field 'rvValue'");
    target.rvValue = finder.castView(view, R.id.rv_value, "field 'rvValue'");
    view = finder.findRequiredView(source, R.id.rv_pb_text, "field 'rvPbText'");
    target.rvPbText = finder.castView(view, R.id.rv_pb_text, "field 'rvPbText'");
    view = finder.findRequiredView(source, R.id.rv_pb_circle, "field 'rvPbCircle'");
    target.rvPbCircle = finder.castView(view, R.id.rv_pb_circle, "field 'rvPbCircle'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the activity keeps no references to the views.
    target.tvMoney = null;
    target.tvNextLevel = null;
    target.tvGift = null;
    target.pb = null;
    target.tvPbRight = null;
    target.llRules = null;
    target.rvKey = null;
    target.rvValue = null;
    target.rvPbText = null;
    target.rvPbCircle = null;
  }
}
