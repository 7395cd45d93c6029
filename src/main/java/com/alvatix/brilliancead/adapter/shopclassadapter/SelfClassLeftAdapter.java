/*
 * Binds each ClassLeftModel into the supplier_item_left_text_name view. The adapter holds no
 * selection of its own, so a caller moving the highlight must change the models' flags and then
 * refresh the list.
 */
package com.alvatix.brilliancead.adapter.shopclassadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.classmodel.ClassLeftModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Left-hand shop kinds of the classification screen. Each row shows its name and a highlight that
 * follows isSelect().
 */
public class SelfClassLeftAdapter extends BaseQuickAdapter<ClassLeftModel, BaseViewHolder> {

    public SelfClassLeftAdapter(@LayoutRes int layoutResId, @Nullable List<ClassLeftModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLeftModel item) {
        helper.setText(R.id.supplier_item_left_text_name, item.getName());
        // Set on every bind, true or false, so a recycled row never keeps the previous item's
        // highlight.
        helper.getView(R.id.supplier_item_left_text_name).setSelected(item.isSelect());
    }
}
