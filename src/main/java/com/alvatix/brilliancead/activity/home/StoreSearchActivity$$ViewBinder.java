/*
 * Connects a StoreSearchActivity to its inflated layout and removes those links again. bind looks
 * up each view id through the Finder, casts the view and stores it in the activity's
 * package-visible field. It also attaches click listeners, and every one of them forwards to the
 * activity's single onViewClicked dispatcher. unbind sets the same fields back to null once the
 * views are no longer needed.
 */
package com.alvatix.brilliancead.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.alvatix.brilliancead.R;

/**
 * T is bounded to StoreSearchActivity, so bind and unbind can write its fields directly because
 * they share a package.
 */
public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. findRequiredView fails, using the given
    // description in its message, when the layout lacks the id, so a renamed id breaks binding at
    // startup instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.et_search_store, "field 'mSearchStoreEt'");
    target.mSearchStoreEt = finder.castView(view, R.id.et_search_store, "field 'mSearchStoreEt'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv' and method 'onViewClicked'");
    target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
    // The debouncing listener suppresses rapid repeat taps, so one tap produces one onViewClicked
    // call, which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_record, "field 'mDeleteRecordIv' and method 'onViewClicked'");
    target.mDeleteRecordIv = finder.castView(view, R.id.iv_delete_record, "field 'mDeleteRecordIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_record, "field 'mNoRecordTv'");
    target.mNoRecordTv = finder.castView(view, R.id.tv_no_record, "field 'mNoRecordTv'");
    view = finder.findRequiredView(source, R.id.flexbox_layout, "field 'mFlexboxLayout'");
    target.mFlexboxLayout = finder.castView(view, R.id.flexbox_layout, "field 'mFlexboxLayout'");
    view = finder.findRequiredView(source, R.id.search_key, "field 'tvSearchKey'");
    target.tvSearchKey = finder.castView(view, R.id.search_key, "field 'tvSearchKey'");
    view = finder.findRequiredView(source, R.id.blurry_rv_list, "field 'blurryRvList'");
    target.blurryRvList = finder.castView(view, R.id.blurry_rv_list, "field 'blurryRvList'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.ll_result_fragment, "field 'resultFrag'");
    target.resultFrag = finder.castView(view, R.id.ll_result_fragment, "field 'resultFrag'");
    view = finder.findRequiredView(source, R.id.frame_tab, "field 'frameTab'");
    target.frameTab = finder.castView(view, R.id.frame_tab, "field 'frameTab'");
    view = finder.findRequiredView(source, R.id.frame_vp, "field 'frameVp'");
    target.frameVp = finder.castView(view, R.id.frame_vp, "field 'frameVp'");
    // iv_back and view_search_key only receive listeners and are never stored in a field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the row that shows the current search key goes through the same dispatcher, which
    // submits the typed text to the results screen.
    view = finder.findRequiredView(source, R.id.view_search_key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the eleven fields assigned in bind are cleared here. The click listeners stay
    // attached to the views, and each still holds the target.
    target.mSearchStoreEt = null;
    target.mDeleteIv = null;
    target.mDeleteRecordIv = null;
    target.mNoRecordTv = null;
    target.mFlexboxLayout = null;
    target.tvSearchKey = null;
    target.blurryRvList = null;
    target.searchLl = null;
    target.resultFrag = null;
    target.frameTab = null;
    target.frameVp = null;
  }
}
