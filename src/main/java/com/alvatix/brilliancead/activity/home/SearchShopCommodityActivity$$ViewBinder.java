/*
 * Binds the search activity's layout views into its fields and sends clicks on five of them to its
 * onViewClicked method. bind uses the Finder to look up each id in source and casts the view to
 * the field's type. For each clickable id it attaches a debouncing listener that passes the
 * clicked view on, so onViewClicked tells the buttons apart by id. The single local view variable
 * is reused for every lookup, so each listener goes on the view found just before it. unbind
 * clears the same sixteen fields that bind set.
 */
package com.alvatix.brilliancead.activity.home;

import android.support.design.widget.TabLayout;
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
import com.alvatix.brilliancead.view.NonSlidingViewPager;

/**
 * The type bound on T lets bind assign the activity's package-private view fields directly, with
 * no reflection.
 */
public class SearchShopCommodityActivity$$ViewBinder<T extends SearchShopCommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so a renamed or removed id surfaces as an error at bind time rather than as a null
        // field later.
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        // Every clickable view gets its own debouncing listener that forwards to one shared
        // handler, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.edit_input, "field 'editInput'");
        target.editInput = finder.castView(view, R.id.edit_input, "field 'editInput'");
        view = finder.findRequiredView(source, R.id.view_input_mask, "field 'viewInputMask' and method 'onViewClicked'");
        // No castView here because the target field is declared as a plain View, so the found view
        // is assigned as is.
        target.viewInputMask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
        target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
        target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.image_delete_record, "field 'imageDeleteRecord' and method 'onViewClicked'");
        target.imageDeleteRecord = finder.castView(view, R.id.image_delete_record, "field 'imageDeleteRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // The remaining views are bound as fields only; none of them gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_no_record, "field 'tvNoRecord'");
        target.tvNoRecord = finder.castView(view, R.id.tv_no_record, "field 'tvNoRecord'");
        view = finder.findRequiredView(source, R.id.flexbox_layout, "field 'flexboxLayout'");
        target.flexboxLayout = finder.castView(view, R.id.flexbox_layout, "field 'flexboxLayout'");
        view = finder.findRequiredView(source, R.id.view_record, "field 'viewRecord'");
        target.viewRecord = finder.castView(view, R.id.view_record, "field 'viewRecord'");
        view = finder.findRequiredView(source, R.id.text_input_content, "field 'textInputContent'");
        target.textInputContent = finder.castView(view, R.id.text_input_content, "field 'textInputContent'");
        view = finder.findRequiredView(source, R.id.view_search_no_content, "field 'viewSearchNoContent'");
        target.viewSearchNoContent = finder.castView(view, R.id.view_search_no_content, "field 'viewSearchNoContent'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.view_shop_commodity, "field 'viewShopCommodity'");
        target.viewShopCommodity = finder.castView(view, R.id.view_shop_commodity, "field 'viewShopCommodity'");
    }

    /**
     * Sets each bound field back to null so the activity no longer holds its views after
     * unbinding; click listeners set in bind are not removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.imageBack = null;
        target.editInput = null;
        target.viewInputMask = null;
        target.imageDelete = null;
        target.textCancel = null;
        target.imageDeleteRecord = null;
        target.tvNoRecord = null;
        target.flexboxLayout = null;
        target.viewRecord = null;
        target.textInputContent = null;
        target.viewSearchNoContent = null;
        target.recyclerView = null;
        target.viewSearch = null;
        target.tab = null;
        target.viewPager = null;
        target.viewShopCommodity = null;
    }
}
