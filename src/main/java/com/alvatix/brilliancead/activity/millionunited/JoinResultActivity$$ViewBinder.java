/*
 * Connects JoinResultActivity's success and failure views to their fields by resource id and
 * routes three buttons to its onViewClicked handler. bind runs against the inflated layout, and
 * each lookup goes through findRequiredView, so a missing id stops binding with the quoted field
 * or method name in the error. unbind nulls the view fields so the activity stops holding them,
 * while the click listeners stay set on the views.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class JoinResultActivity$$ViewBinder<T extends JoinResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_result_success_join_count, "field 'joinResultSuccessJoinCount'");
    target.joinResultSuccessJoinCount = finder.castView(view, R.id.join_result_success_join_count, "field 'joinResultSuccessJoinCount'");
    view = finder.findRequiredView(source, R.id.join_result_success_winning_number_count, "field 'joinResultSuccessWinningNumberCount'");
    target.joinResultSuccessWinningNumberCount = finder.castView(view, R.id.join_result_success_winning_number_count, "field 'joinResultSuccessWinningNumberCount'");
    view = finder.findRequiredView(source, R.id.join_result_success_winning_number_grid, "field 'joinResultSuccessWinningNumberGrid'");
    target.joinResultSuccessWinningNumberGrid = finder.castView(view, R.id.join_result_success_winning_number_grid, "field 'joinResultSuccessWinningNumberGrid'");
    view = finder.findRequiredView(source, R.id.join_result_success_sv, "field 'joinResultSuccessSv'");
    target.joinResultSuccessSv = finder.castView(view, R.id.join_result_success_sv, "field 'joinResultSuccessSv'");
    view = finder.findRequiredView(source, R.id.join_result_fail_title, "field 'joinResultFailTitle'");
    target.joinResultFailTitle = finder.castView(view, R.id.join_result_fail_title, "field 'joinResultFailTitle'");
    view = finder.findRequiredView(source, R.id.join_result_fail_content, "field 'joinResultFailContent'");
    target.joinResultFailContent = finder.castView(view, R.id.join_result_fail_content, "field 'joinResultFailContent'");
    view = finder.findRequiredView(source, R.id.join_result_fail_ll, "field 'joinResultFailLl'");
    target.joinResultFailLl = finder.castView(view, R.id.join_result_fail_ll, "field 'joinResultFailLl'");
    // viewTdxp is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_tdxp, "field 'viewTdxp'");
    target.viewTdxp = view;
    view = finder.findRequiredView(source, R.id.text_tdxp, "field 'textTdxp'");
    target.textTdxp = finder.castView(view, R.id.text_tdxp, "field 'textTdxp'");
    // The three buttons are looked up only to attach listeners; no field keeps them, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.join_result_success_go_back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a repeat click that comes before it re-enables itself, then
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join_result_success_to_my_join, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // text_look shares the same handler; onViewClicked tells the three buttons apart by view id.
    view = finder.findRequiredView(source, R.id.text_look, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine view fields are reset; listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.joinResultSuccessJoinCount = null;
    target.joinResultSuccessWinningNumberCount = null;
    target.joinResultSuccessWinningNumberGrid = null;
    target.joinResultSuccessSv = null;
    target.joinResultFailTitle = null;
    target.joinResultFailContent = null;
    target.joinResultFailLl = null;
    target.viewTdxp = null;
    target.textTdxp = null;
  }
}
