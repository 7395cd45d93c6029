/*
 * Holds one picked value by its text rather than by position, so any cell whose text equals that
 * value shows selected. setSelectedValue stores the value and redraws every cell.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.alvatix.brilliancead.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The option names of one group-buy SKU attribute; the picked option shows selected.
 */
public class PtSkuSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until a pick is made; while it is null no cell matches, because equals(null) is false.
     */
    private String mSelectedValue;

    public PtSkuSelectAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /** Marks the option with this name as picked; null clears the pick. */
    public void setSelectedValue(String value) {
        mSelectedValue = value;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_spec, item);
        // Duplicate option names all show selected, because matching is by text; a null item is
        // never selected.
        helper.getView(R.id.text_spec).setSelected(item != null && item.equals(mSelectedValue));
    }
}
