/*
 * Binds the eight views that LogisticsInfoActivity shows onto its package-visible fields, and
 * clears them again. bind looks up each id in the source through the Finder, casts it to the
 * field's type and assigns it. unbind nulls the same eight fields so the activity stops holding
 * view references. bind has to run before the activity touches any of these fields.
 */
package com.alvatix.brilliancead.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressView;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so ButterKnife fails during binding if an id is absent from the
   * inflated layout; the quoted field name appears in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCommodityLogo is declared as a plain View, so this is the only lookup with no castView
    // step.
    view = (View) finder.findRequiredView(source, R.id.view_commodity_logo, "field 'viewCommodityLogo'");
    target.viewCommodityLogo = view;
    view = (View) finder.findRequiredView(source, R.id.image_goods, "field 'imageGoods'");
    // castView checks that the found view is an ImageView, so a layout that changes the element's
    // type fails here rather than later at use.
    target.imageGoods = (ImageView) finder.castView(view, R.id.image_goods, "field 'imageGoods'");
    view = (View) finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = (TextView) finder.castView(view, R.id.text_count, "field 'textCount'");
    view = (View) finder.findRequiredView(source, R.id.text_logistics_status, "field 'textLogisticsStatus'");
    target.textLogisticsStatus = (TextView) finder.castView(view, R.id.text_logistics_status, "field 'textLogisticsStatus'");
    view = (View) finder.findRequiredView(source, R.id.text_logistics_company, "field 'textLogisticsCompany'");
    target.textLogisticsCompany = (TextView) finder.castView(view, R.id.text_logistics_company, "field 'textLogisticsCompany'");
    view = (View) finder.findRequiredView(source, R.id.text_logistics_number, "field 'textLogisticsNumber'");
    target.textLogisticsNumber = (TextView) finder.castView(view, R.id.text_logistics_number, "field 'textLogisticsNumber'");
    view = (View) finder.findRequiredView(source, R.id.text_provide, "field 'textProvide'");
    target.textProvide = (TextView) finder.castView(view, R.id.text_provide, "field 'textProvide'");
    view = (View) finder.findRequiredView(source, R.id.node_progress_view, "field 'nodeProgressView'");
    target.nodeProgressView = (NodeProgressView) finder.castView(view, R.id.node_progress_view, "field 'nodeProgressView'");
  }

  /**
   * Nulls exactly the fields that bind assigned; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.viewCommodityLogo = null;
    target.imageGoods = null;
    target.textCount = null;
    target.textLogisticsStatus = null;
    target.textLogisticsCompany = null;
    target.textLogisticsNumber = null;
    target.textProvide = null;
    target.nodeProgressView = null;
  }
}
