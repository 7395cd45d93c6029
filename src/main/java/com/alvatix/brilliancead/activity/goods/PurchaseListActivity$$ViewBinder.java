/*
 * Connects PurchaseListActivity's view fields and click handler to its inflated layout. bind looks
 * up each id in source through the Finder, casts the view to the field's type where needed and
 * stores it on the target. Six of the views also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind later clears the fifteen view fields again.
 */
package com.alvatix.brilliancead.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class PurchaseListActivity$$ViewBinder<T extends PurchaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string in its message when the id is absent
    // from source, so every id listed here must exist in the layout; castView checks the view
    // against the field's type in the same way.
    view = finder.findRequiredView(source, R.id.image_select, "field 'imageSelect'");
    target.imageSelect = finder.castView(view, R.id.image_select, "field 'imageSelect'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
    // Plain View fields take the found view directly, so no cast step is needed.
    target.viewDelete = view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    // This single lookup serves both the textConfirm field and the click binding, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // DebouncingOnClickListener runs doClick for a tap and ignores further taps until it
    // re-enables itself on the main thread, so a quick double tap on confirm does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_full_gift, "field 'viewFullGift'");
    target.viewFullGift = view;
    view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFirst = view;
    view = finder.findRequiredView(source, R.id.text_min_money, "field 'textMinMoney'");
    target.textMinMoney = finder.castView(view, R.id.text_min_money, "field 'textMinMoney'");
    view = finder.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.viewSecond = view;
    view = finder.findRequiredView(source, R.id.text_second_tip, "field 'textSecondTip'");
    target.textSecondTip = finder.castView(view, R.id.text_second_tip, "field 'textSecondTip'");
    view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewThree = view;
    view = finder.findRequiredView(source, R.id.text_three_money, "field 'textThreeMoney'");
    target.textThreeMoney = finder.castView(view, R.id.text_three_money, "field 'textThreeMoney'");
    view = finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.viewFour = view;
    view = finder.findRequiredView(source, R.id.text_four_count, "field 'textFourCount'");
    target.textFourCount = finder.castView(view, R.id.text_four_count, "field 'textFourCount'");
    // Views bound only for clicks are not stored on the target, so unbind has nothing to clear for
    // them; all of them share the single onViewClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.view_all_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_purchase, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_look, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field assigned in bind so the target stops referring to the views; the click
    // listeners set in bind stay attached to the views themselves.
    target.imageSelect = null;
    target.textTotal = null;
    target.viewDelete = null;
    target.mRv = null;
    target.viewEmpty = null;
    target.textConfirm = null;
    target.viewFullGift = null;
    target.viewFirst = null;
    target.textMinMoney = null;
    target.viewSecond = null;
    target.textSecondTip = null;
    target.viewThree = null;
    target.textThreeMoney = null;
    target.viewFour = null;
    target.textFourCount = null;
  }
}
