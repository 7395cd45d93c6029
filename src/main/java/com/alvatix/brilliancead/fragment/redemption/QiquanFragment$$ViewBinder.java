/*
 * Binds QiquanFragment's four text views by resource id, casting each to TextView and storing it
 * on the fragment; unbind sets the same four fields back to null. No click handlers are wired.
 */
package com.alvatix.brilliancead.fragment.redemption;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class QiquanFragment$$ViewBinder<T extends com.alvatix.brilliancead.fragment.redemption.QiquanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup throw with the given description, so getUserShare's callback
    // can write to all four fields once binding completes.
    view = finder.findRequiredView(source, R.id.lzy_dai_datatime, "field 'lzy_dai_datatime'");
    target.lzy_dai_datatime = finder.castView(view, R.id.lzy_dai_datatime, "field 'lzy_dai_datatime'");
    view = finder.findRequiredView(source, R.id.lzy_dai_code, "field 'lzy_dai_code'");
    target.lzy_dai_code = finder.castView(view, R.id.lzy_dai_code, "field 'lzy_dai_code'");
    view = finder.findRequiredView(source, R.id.lzy_dai_year, "field 'lzy_dai_year'");
    target.lzy_dai_year = finder.castView(view, R.id.lzy_dai_year, "field 'lzy_dai_year'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
  }

  @Override
  public void unbind(T target) {
    target.lzy_dai_datatime = null;
    target.lzy_dai_code = null;
    target.lzy_dai_year = null;
    target.tv_detail = null;
  }
}
