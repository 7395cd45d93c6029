/*
 * Wires the registration order detail screen's views into the activity's fields and routes two
 * clicks to its handler. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. It then attaches debounced click listeners to the copy
 * text and the operate button, and both call onViewClicked. unbind clears the same twelve view
 * fields afterwards, while the two click-only views have no field and are left alone.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class RegistrationOrderDetailActivity$$ViewBinder<T extends RegistrationOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout. castView does the same when the view has the wrong type, so a layout change surfaces
    // at bind time rather than as a later null field.
    view = (View) finder.findRequiredView(source, R.id.tv_registration_state, "field 'tvRegistrationState'");
    target.tvRegistrationState = (TextView) finder.castView(view, R.id.tv_registration_state, "field 'tvRegistrationState'");
    view = (View) finder.findRequiredView(source, R.id.view_order_status, "field 'viewOrderStatus'");
    target.viewOrderStatus = (LinearLayout) finder.castView(view, R.id.view_order_status, "field 'viewOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = (TextView) finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = (View) finder.findRequiredView(source, R.id.text_room_type, "field 'textRoomType'");
    target.textRoomType = (TextView) finder.castView(view, R.id.text_room_type, "field 'textRoomType'");
    view = (View) finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = (TextView) finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view = (View) finder.findRequiredView(source, R.id.tv_regist_time, "field 'tvRegistTime'");
    target.tvRegistTime = (TextView) finder.castView(view, R.id.tv_regist_time, "field 'tvRegistTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor'");
    target.tvVisitor = (TextView) finder.castView(view, R.id.tv_visitor, "field 'tvVisitor'");
    view = (View) finder.findRequiredView(source, R.id.tv_visitor_phone, "field 'tvVisitorPhone'");
    target.tvVisitorPhone = (TextView) finder.castView(view, R.id.tv_visitor_phone, "field 'tvVisitorPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.view_operate, "field 'viewOperate'");
    target.viewOperate = (LinearLayout) finder.castView(view, R.id.view_operate, "field 'viewOperate'");
    // The field name differs from the id here (stateBg vs order_state_bg), and the description
    // string carries the field name so binding errors point at the Java member.
    view = (View) finder.findRequiredView(source, R.id.order_state_bg, "field 'stateBg'");
    target.stateBg = (ImageView) finder.castView(view, R.id.order_state_bg, "field 'stateBg'");
    // Views used only for clicks are looked up but never stored, and their description names the
    // method instead of a field.
    view = (View) finder.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks repeated before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the copy view; onViewClicked tells the two apart by the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.btn_operate_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's references to its views; the click listeners set
    // in bind stay attached to the views.
    target.tvRegistrationState = null;
    target.viewOrderStatus = null;
    target.tvHospital = null;
    target.textRoomType = null;
    target.tvDoctor = null;
    target.tvRegistTime = null;
    target.tvVisitor = null;
    target.tvVisitorPhone = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.viewOperate = null;
    target.stateBg = null;
  }
}
