/*
 * Looks up four required views in the source by id, casts each and stores it in the matching
 * TextView field of the target fragment. unbind sets the same four fields back to null so the
 * fragment stops holding the views.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class TdxpFragment$$ViewBinder<T extends TdxpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is what the finder uses to name the field when a
   * required view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lzy_dtxp_datatime, "field 'lzy_dtxp_datatime'");
    target.lzy_dtxp_datatime = finder.castView(view, R.id.lzy_dtxp_datatime, "field 'lzy_dtxp_datatime'");
    view = finder.findRequiredView(source, R.id.lzy_dtxp_code, "field 'lzy_dtxp_code'");
    target.lzy_dtxp_code = finder.castView(view, R.id.lzy_dtxp_code, "field 'lzy_dtxp_code'");
    view = finder.findRequiredView(source, R.id.lzy_dtxp_year, "field 'lzy_dtxp_year'");
    target.lzy_dtxp_year = finder.castView(view, R.id.lzy_dtxp_year, "field 'lzy_dtxp_year'");
    view = finder.findRequiredView(source, R.id.tv_dtxp_detail, "field 'tv_dtxp_detail'");
    target.tv_dtxp_detail = finder.castView(view, R.id.tv_dtxp_detail, "field 'tv_dtxp_detail'");
  }

  @Override public void unbind(T target) {
    target.lzy_dtxp_datatime = null;
    target.lzy_dtxp_code = null;
    target.lzy_dtxp_year = null;
    target.tv_dtxp_detail = null;
  }
}
