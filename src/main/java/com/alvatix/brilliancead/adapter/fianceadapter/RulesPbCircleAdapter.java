/*
 * A BaseQuickAdapter whose cell count follows its string list, while each cell keeps its inflated
 * layout exactly as it is.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The dots on the recharge progress bar, one per bar label; the dot layout is the whole cell, so
 * nothing is bound from the label.
 */
public class RulesPbCircleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RulesPbCircleAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty because the label text is never read, so only the number of strings decides how
     * many dots appear.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
