/*
 * Binds ToWalletFragment to its inflated layout. bind looks up each required view by resource id,
 * casts it to the type of the matching target field and assigns it. It then wires five selection
 * rows and the confirm button to the fragment's OnClicks handler. unbind clears the stored view
 * fields again. The target fields have no access modifier, and this class sits in the same
 * package, which is what lets it write them directly.
 */
package com.alvatix.brilliancead.fragment.transfer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over T, so the same binder also accepts subclasses of ToWalletFragment; ButterKnife
 * finds it by the "$$ViewBinder" suffix on the target's class name.
 */
public class ToWalletFragment$$ViewBinder<T extends ToWalletFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what finder searches for views. Every lookup goes through findRequiredView, so a
   * layout missing any of these ids makes binding fail with an error quoting the description
   * string. For example, it quotes "field 'tv_nickname'" instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the field's declared type
    // (RelativeLayout, ImageView, TextView or EditText). A view of the wrong class fails at the
    // cast with the same description.
    view = finder.findRequiredView(source, R.id.rl_show_user, "field 'rl_show_user'");
    target.rl_show_user = finder.castView(view, R.id.rl_show_user, "field 'rl_show_user'");
    view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'iv_user_logo'");
    target.iv_user_logo = finder.castView(view, R.id.iv_user_logo, "field 'iv_user_logo'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.et_to_phone, "field 'et_to_phone'");
    target.et_to_phone = finder.castView(view, R.id.et_to_phone, "field 'et_to_phone'");
    view = finder.findRequiredView(source, R.id.et_out_money, "field 'et_out_money'");
    target.et_out_money = finder.castView(view, R.id.et_out_money, "field 'et_out_money'");
    view = finder.findRequiredView(source, R.id.et_out_tips, "field 'et_out_tips'");
    target.et_out_tips = finder.castView(view, R.id.et_out_tips, "field 'et_out_tips'");
    view = finder.findRequiredView(source, R.id.iv_right1, "field 'iv_right1'");
    target.iv_right1 = finder.castView(view, R.id.iv_right1, "field 'iv_right1'");
    view = finder.findRequiredView(source, R.id.iv_right2, "field 'iv_right2'");
    target.iv_right2 = finder.castView(view, R.id.iv_right2, "field 'iv_right2'");
    view = finder.findRequiredView(source, R.id.iv_right3, "field 'iv_right3'");
    target.iv_right3 = finder.castView(view, R.id.iv_right3, "field 'iv_right3'");
    view = finder.findRequiredView(source, R.id.iv_right4, "field 'iv_right4'");
    target.iv_right4 = finder.castView(view, R.id.iv_right4, "field 'iv_right4'");
    view = finder.findRequiredView(source, R.id.iv_right5, "field 'iv_right5'");
    target.iv_right5 = finder.castView(view, R.id.iv_right5, "field 'iv_right5'");
    // The five current-holding labels come first, then their matching warning labels ending in
    // _zu, which the fragment's amount watcher shows or hides.
    view = finder.findRequiredView(source, R.id.tv_balance_money, "field 'tv_balance_money'");
    target.tv_balance_money = finder.castView(view, R.id.tv_balance_money, "field 'tv_balance_money'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tv_integral_money'");
    target.tv_integral_money = finder.castView(view, R.id.tv_integral_money, "field 'tv_integral_money'");
    view = finder.findRequiredView(source, R.id.tv_balance_coupon, "field 'tv_balance_coupon'");
    target.tv_balance_coupon = finder.castView(view, R.id.tv_balance_coupon, "field 'tv_balance_coupon'");
    view = finder.findRequiredView(source, R.id.tv_lianbao_money, "field 'tv_lianbao_money'");
    target.tv_lianbao_money = finder.castView(view, R.id.tv_lianbao_money, "field 'tv_lianbao_money'");
    view = finder.findRequiredView(source, R.id.tv_xiaofeilian_money, "field 'tv_xiaofeilian_money'");
    target.tv_xiaofeilian_money = finder.castView(view, R.id.tv_xiaofeilian_money, "field 'tv_xiaofeilian_money'");
    view = finder.findRequiredView(source, R.id.tv_balance_money_zu, "field 'tv_balance_money_zu'");
    target.tv_balance_money_zu = finder.castView(view, R.id.tv_balance_money_zu, "field 'tv_balance_money_zu'");
    view = finder.findRequiredView(source, R.id.tv_integral_money_zu, "field 'tv_integral_money_zu'");
    target.tv_integral_money_zu = finder.castView(view, R.id.tv_integral_money_zu, "field 'tv_integral_money_zu'");
    view = finder.findRequiredView(source, R.id.tv_balance_coupon_zu, "field 'tv_balance_coupon_zu'");
    target.tv_balance_coupon_zu = finder.castView(view, R.id.tv_balance_coupon_zu, "field 'tv_balance_coupon_zu'");
    view = finder.findRequiredView(source, R.id.tv_lianbao_money_zu, "field 'tv_lianbao_money_zu'");
    target.tv_lianbao_money_zu = finder.castView(view, R.id.tv_lianbao_money_zu, "field 'tv_lianbao_money_zu'");
    view = finder.findRequiredView(source, R.id.tv_xiaofeilian_money_zu, "field 'tv_xiaofeilian_money_zu'");
    target.tv_xiaofeilian_money_zu = finder.castView(view, R.id.tv_xiaofeilian_money_zu, "field 'tv_xiaofeilian_money_zu'");
    // The click views are looked up but not stored on the target. Only their listeners hold the
    // link to the fragment. OnClicks receives the clicked view and tells the six sources apart by
    // its id.
    view = finder.findRequiredView(source, R.id.rl_balance, "method 'OnClicks'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step. This stops a rapid double tap from calling OnClicks twice, for example opening two
    // PayDialogs from tv_sure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_integral, "method 'OnClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'OnClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lianbao, "method 'OnClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaofeilian, "method 'OnClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // The confirm button goes through the same OnClicks method as the selection rows. The check on
    // its id inside OnClicks is what separates validation from row selection.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'OnClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned. The click listeners set in bind are not removed here,
   * so they remain on their views for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.rl_show_user = null;
    target.iv_user_logo = null;
    target.tv_nickname = null;
    target.et_to_phone = null;
    target.et_out_money = null;
    target.et_out_tips = null;
    target.iv_right1 = null;
    target.iv_right2 = null;
    target.iv_right3 = null;
    target.iv_right4 = null;
    target.iv_right5 = null;
    target.tv_balance_money = null;
    target.tv_integral_money = null;
    target.tv_balance_coupon = null;
    target.tv_lianbao_money = null;
    target.tv_xiaofeilian_money = null;
    target.tv_balance_money_zu = null;
    target.tv_integral_money_zu = null;
    target.tv_balance_coupon_zu = null;
    target.tv_lianbao_money_zu = null;
    target.tv_xiaofeilian_money_zu = null;
  }
}
