/*
 * Connects the views of the shop classification screen to the activity's fields and routes their
 * clicks to its single onViewClicked handler. bind runs once per inflated layout: for each id it
 * looks the view up through the ButterKnife Finder, casts it to the field's type and stores it on
 * the target. For the clickable ids it then attaches a listener that forwards the clicked view.
 * unbind later drops the stored view references so the activity no longer holds them, and every
 * bound field stays null until bind has assigned it.
 */
package com.alvatix.brilliancead.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

/**
 * Generic over the activity type so one binder serves that activity or a subclass; it keeps no
 * state of its own, and all results are written into the target passed to each call.
 */
public class ShopClassificationActivity$$ViewBinder<T extends com.alvatix.brilliancead.activity.home.ShopClassificationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds every field in the order the activity declares them. Any id absent from source makes
     * findRequiredView throw, and the quoted description names the field or method that needed it,
     * so the bind stops at the first missing view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused scratch reference: each lookup overwrites it, so a listener must be attached
        // before the next findRequiredView call replaces it.
        View view;
        // castView checks the found view against the field type, so a layout that puts a different
        // widget under this id fails here with the description in the message, not with a
        // ClassCastException later.
        view = (View) finder.findRequiredView(source, R.id.mViewPager1, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.mViewPager1, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.all_shop_ll, "field 'allShopLl'");
        target.allShopLl = (LinearLayout) finder.castView(view, R.id.all_shop_ll, "field 'allShopLl'");
        // The search box is both a field and a click target, so the description mentions both;
        // tapping it reaches the activity's case that makes the field focusable and opens the
        // keyboard.
        view = (View) finder.findRequiredView(source, R.id.activity_classification_et, "field 'searchContent' and method 'onViewClicked'");
        target.searchContent = (EditText) finder.castView(view, R.id.activity_classification_et, "field 'searchContent'");
        // DebouncingOnClickListener lets one click through and ignores further clicks posted
        // before it is released, so a fast double tap calls onViewClicked once; all clickable ids
        // here share that guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The forwarded view is the clicked one, so the activity tells targets apart by
                // view.getId(); adding a click id here needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_classification_all_sort_tv, "field 'activityClassificationAllSortTv'");
        target.activityClassificationAllSortTv = (TextView) finder.castView(view, R.id.activity_classification_all_sort_tv, "field 'activityClassificationAllSortTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_classification_all_sort_img, "field 'activityClassificationAllSortImg'");
        target.activityClassificationAllSortImg = (ImageView) finder.castView(view, R.id.activity_classification_all_sort_img, "field 'activityClassificationAllSortImg'");
        view = (View) finder.findRequiredView(source, R.id.activity_classification_all_sort, "field 'activityClassificationAllSort' and method 'onViewClicked'");
        target.activityClassificationAllSort = (LinearLayout) finder.castView(view, R.id.activity_classification_all_sort, "field 'activityClassificationAllSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_classification_ai_sort_tv, "field 'activityClassificationAiSortTv'");
        target.activityClassificationAiSortTv = (TextView) finder.castView(view, R.id.activity_classification_ai_sort_tv, "field 'activityClassificationAiSortTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_classification_ai_sort_img, "field 'activityClassificationAiSortImg'");
        target.activityClassificationAiSortImg = (ImageView) finder.castView(view, R.id.activity_classification_ai_sort_img, "field 'activityClassificationAiSortImg'");
        view = (View) finder.findRequiredView(source, R.id.activity_classification_ai_sort, "field 'activityClassificationAiSort' and method 'onViewClicked'");
        target.activityClassificationAiSort = (LinearLayout) finder.castView(view, R.id.activity_classification_ai_sort, "field 'activityClassificationAiSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three sort option labels and their check marks are bound separately; the activity
        // recolours the labels and shows one check image by index.
        view = (View) finder.findRequiredView(source, R.id.tv_item_1, "field 'tvItem1'");
        target.tvItem1 = (TextView) finder.castView(view, R.id.tv_item_1, "field 'tvItem1'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_2, "field 'tvItem2'");
        target.tvItem2 = (TextView) finder.castView(view, R.id.tv_item_2, "field 'tvItem2'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_3, "field 'tvItem3'");
        target.tvItem3 = (TextView) finder.castView(view, R.id.tv_item_3, "field 'tvItem3'");
        view = (View) finder.findRequiredView(source, R.id.img_item1, "field 'imgItem1'");
        target.imgItem1 = (ImageView) finder.castView(view, R.id.img_item1, "field 'imgItem1'");
        view = (View) finder.findRequiredView(source, R.id.img_item2, "field 'imgItem2'");
        target.imgItem2 = (ImageView) finder.castView(view, R.id.img_item2, "field 'imgItem2'");
        view = (View) finder.findRequiredView(source, R.id.img_item3, "field 'imgItem3'");
        target.imgItem3 = (ImageView) finder.castView(view, R.id.img_item3, "field 'imgItem3'");
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        // Left store list and expandable label list; the activity attaches their adapters after
        // bind has assigned them.
        view = (View) finder.findRequiredView(source, R.id.activity_classification_rv_left, "field 'activityClassificationRvLeft'");
        target.activityClassificationRvLeft = (RecyclerView) finder.castView(view, R.id.activity_classification_rv_left, "field 'activityClassificationRvLeft'");
        view = (View) finder.findRequiredView(source, R.id.activity_class_exList, "field 'activityClassExlist'");
        target.activityClassExlist = (ExpandableListView) finder.castView(view, R.id.activity_class_exList, "field 'activityClassExlist'");
        view = (View) finder.findRequiredView(source, R.id.all_cate_ll, "field 'allCateLl'");
        target.allCateLl = (LinearLayout) finder.castView(view, R.id.all_cate_ll, "field 'allCateLl'");
        view = (View) finder.findRequiredView(source, R.id.search_key, "field 'tvSearchKey'");
        target.tvSearchKey = (TextView) finder.castView(view, R.id.search_key, "field 'tvSearchKey'");
        view = (View) finder.findRequiredView(source, R.id.blurry_rv_list, "field 'blurryRvList'");
        target.blurryRvList = (RecyclerView) finder.castView(view, R.id.blurry_rv_list, "field 'blurryRvList'");
        view = (View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
        target.searchLl = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'searchLl'");
        // Cancel is both a field, shown while text is typed, and a click target that clears the
        // search.
        view = (View) finder.findRequiredView(source, R.id.activity_classification_tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = (TextView) finder.castView(view, R.id.activity_classification_tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the ids only need clicks, so no field is assigned and unbind has nothing to
        // clear for them, yet each view is still required to exist.
        view = (View) finder.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_item_1_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_item_2_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_item_3_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two empty areas share one handler case in the activity, which closes whichever
        // drop-down panel is open.
        view = (View) finder.findRequiredView(source, R.id.view_empty1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_empty2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_search_key, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fields bind assigned, in the same order; listeners attached in bind are not
     * removed here, only the field references are dropped.
     */
    @java.lang.Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.allShopLl = null;
        target.searchContent = null;
        target.activityClassificationAllSortTv = null;
        target.activityClassificationAllSortImg = null;
        target.activityClassificationAllSort = null;
        target.activityClassificationAiSortTv = null;
        target.activityClassificationAiSortImg = null;
        target.activityClassificationAiSort = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.tvItem3 = null;
        target.imgItem1 = null;
        target.imgItem2 = null;
        target.imgItem3 = null;
        target.llContent = null;
        target.activityClassificationRvLeft = null;
        target.activityClassExlist = null;
        target.allCateLl = null;
        target.tvSearchKey = null;
        target.blurryRvList = null;
        target.searchLl = null;
        target.tvCancel = null;
    }
}
