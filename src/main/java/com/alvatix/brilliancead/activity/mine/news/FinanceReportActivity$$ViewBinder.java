/*
 * Binds the report activity's view fields to views found in a layout source, wires two click
 * targets, and clears those fields again on unbind. bind looks up each id with findRequiredView,
 * casts the view to the field's declared type with castView, and assigns it to the target. The
 * quoted text passed with each lookup names the field or method, for the error raised when that id
 * is absent. The back image and the in/out row both send clicks through a debouncing listener to
 * the activity's single onViewClicked handler, which tells them apart by view id. unbind nulls the
 * same fields, so the activity stops referencing its views.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.alvatix.brilliancead.R;

/**
 * T is bounded by the activity type, so the same binder also serves its subclasses; the fields it
 * writes must stay non-private, because this class reaches them directly from the same package.
 */
public class FinanceReportActivity$$ViewBinder<T extends FinanceReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept, in the matching target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_time_period, "field 'tvTimePeriod'");
    target.tvTimePeriod = finder.castView(view, R.id.tv_time_period, "field 'tvTimePeriod'");
    view = finder.findRequiredView(source, R.id.tv_red_out, "field 'tvRedOut'");
    target.tvRedOut = finder.castView(view, R.id.tv_red_out, "field 'tvRedOut'");
    view = finder.findRequiredView(source, R.id.tv_red_in, "field 'tvRedIn'");
    target.tvRedIn = finder.castView(view, R.id.tv_red_in, "field 'tvRedIn'");
    view = finder.findRequiredView(source, R.id.tv_ticket_out, "field 'tvTicketOut'");
    target.tvTicketOut = finder.castView(view, R.id.tv_ticket_out, "field 'tvTicketOut'");
    view = finder.findRequiredView(source, R.id.tv_ticket_in, "field 'tvTicketIn'");
    target.tvTicketIn = finder.castView(view, R.id.tv_ticket_in, "field 'tvTicketIn'");
    view = finder.findRequiredView(source, R.id.tv_red_percent, "field 'tvRedPercent'");
    target.tvRedPercent = finder.castView(view, R.id.tv_red_percent, "field 'tvRedPercent'");
    view = finder.findRequiredView(source, R.id.tv_red_money, "field 'tvRedMoney'");
    target.tvRedMoney = finder.castView(view, R.id.tv_red_money, "field 'tvRedMoney'");
    view = finder.findRequiredView(source, R.id.tv_ticket_percent, "field 'tvTicketPercent'");
    target.tvTicketPercent = finder.castView(view, R.id.tv_ticket_percent, "field 'tvTicketPercent'");
    view = finder.findRequiredView(source, R.id.tv_ticket_money, "field 'tvTicketMoney'");
    target.tvTicketMoney = finder.castView(view, R.id.tv_ticket_money, "field 'tvTicketMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    // The same lookup-and-cast pattern yields the chart widget, so the pie_chart id must belong to
    // a PieChart view or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.rl_red, "field 'rlRed'");
    target.rlRed = finder.castView(view, R.id.rl_red, "field 'rlRed'");
    view = finder.findRequiredView(source, R.id.rl_voucher, "field 'rlVoucher'");
    target.rlVoucher = finder.castView(view, R.id.rl_voucher, "field 'rlVoucher'");
    view = finder.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet'");
    target.rlWallet = finder.castView(view, R.id.rl_wallet, "field 'rlWallet'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral'");
    target.rlIntegral = finder.castView(view, R.id.rl_integral, "field 'rlIntegral'");
    view = finder.findRequiredView(source, R.id.tv_wallet_out, "field 'tvWalletOut'");
    target.tvWalletOut = finder.castView(view, R.id.tv_wallet_out, "field 'tvWalletOut'");
    view = finder.findRequiredView(source, R.id.tv_wallet_in, "field 'tvWalletIn'");
    target.tvWalletIn = finder.castView(view, R.id.tv_wallet_in, "field 'tvWalletIn'");
    view = finder.findRequiredView(source, R.id.tv_integral_out, "field 'tvIntegralOut'");
    target.tvIntegralOut = finder.castView(view, R.id.tv_integral_out, "field 'tvIntegralOut'");
    view = finder.findRequiredView(source, R.id.tv_integral_in, "field 'tvIntegralIn'");
    target.tvIntegralIn = finder.castView(view, R.id.tv_integral_in, "field 'tvIntegralIn'");
    view = finder.findRequiredView(source, R.id.tv_wallet_percent, "field 'tvWalletPercent'");
    target.tvWalletPercent = finder.castView(view, R.id.tv_wallet_percent, "field 'tvWalletPercent'");
    view = finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney'");
    target.tvWalletMoney = finder.castView(view, R.id.tv_wallet_money, "field 'tvWalletMoney'");
    view = finder.findRequiredView(source, R.id.tv_integral_percent, "field 'tvIntegralPercent'");
    target.tvIntegralPercent = finder.castView(view, R.id.tv_integral_percent, "field 'tvIntegralPercent'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    target.tvIntegralMoney = finder.castView(view, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    view = finder.findRequiredView(source, R.id.ll_red_data, "field 'llRedData'");
    target.llRedData = finder.castView(view, R.id.ll_red_data, "field 'llRedData'");
    view = finder.findRequiredView(source, R.id.ll_wallet_data, "field 'llWalletData'");
    target.llWalletData = finder.castView(view, R.id.ll_wallet_data, "field 'llWalletData'");
    view = finder.findRequiredView(source, R.id.ll_integral_data, "field 'llIntegralData'");
    target.llIntegralData = finder.castView(view, R.id.ll_integral_data, "field 'llIntegralData'");
    view = finder.findRequiredView(source, R.id.ll_ticket_data, "field 'llTicketData'");
    target.llTicketData = finder.castView(view, R.id.ll_ticket_data, "field 'llTicketData'");
    // The description names the handler method rather than a field, because this view is used only
    // to attach a click listener and is not stored.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before it has re-enabled itself,
    // so a fast double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The in/out row shares the same handler; onViewClicked decides between back and toggle by the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_in_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind resets exactly the fields that bind assigned. It leaves the click listeners on the
   * views, which still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvTimePeriod = null;
    target.tvRedOut = null;
    target.tvRedIn = null;
    target.tvTicketOut = null;
    target.tvTicketIn = null;
    target.tvRedPercent = null;
    target.tvRedMoney = null;
    target.tvTicketPercent = null;
    target.tvTicketMoney = null;
    target.tvTotalMoney = null;
    target.tvIn = null;
    target.tvOut = null;
    target.pieChart = null;
    target.rlRed = null;
    target.rlVoucher = null;
    target.rlWallet = null;
    target.rlIntegral = null;
    target.tvWalletOut = null;
    target.tvWalletIn = null;
    target.tvIntegralOut = null;
    target.tvIntegralIn = null;
    target.tvWalletPercent = null;
    target.tvWalletMoney = null;
    target.tvIntegralPercent = null;
    target.tvIntegralMoney = null;
    target.llRedData = null;
    target.llWalletData = null;
    target.llIntegralData = null;
    target.llTicketData = null;
  }
}
