/*
 * Binds FinancialDetailsActivity's bill RecyclerView and its empty-data LinearLayout by id. Both
 * lookups are required and cast to the field types. unbind nulls both fields.
 */
package com.alvatix.brilliancead.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class FinancialDetailsActivity$$ViewBinder<T extends FinancialDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_financial_details_list, "field 'rv_financial_details_list'");
    target.rv_financial_details_list = finder.castView(view, R.id.rv_financial_details_list, "field 'rv_financial_details_list'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    target.rv_financial_details_list = null;
    target.llNoData = null;
  }
}
