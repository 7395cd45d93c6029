/*
 * Binds ExchangeOrderClassificationFragment's five view fields to their layout views through
 * ButterKnife's Finder. Each id is looked up with findRequiredView, and castView is applied where
 * the field is narrower than View. The quoted field names only appear in the Finder's messages
 * when a view is absent or of the wrong type.
 */
package com.alvatix.brilliancead.fragment.exchange;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alvatix.brilliancead.R;

public class ExchangeOrderClassificationFragment$$ViewBinder<T extends ExchangeOrderClassificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
        target.mSl = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'mSl'");
        view = (View) finder.findRequiredView(source, R.id.rv_list_order, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv_list_order, "field 'mRv'");
        view = (View) finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = view;
        view = (View) finder.findRequiredView(source, R.id.view_shop_extension, "field 'viewShopExtension'");
        target.viewShopExtension = view;
        view = (View) finder.findRequiredView(source, R.id.btn_shop_extension, "field 'btnShopExtension'");
        target.btnShopExtension = (Button) finder.castView(view, R.id.btn_shop_extension, "field 'btnShopExtension'");
    }

    @Override
    public void unbind(T target) {
        target.mSl = null;
        target.mRv = null;
        target.viewEmpty = null;
        target.viewShopExtension = null;
        target.btnShopExtension = null;
    }
}
