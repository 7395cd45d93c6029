/*
 * Binds category rows: the name is shown, and the item's select flag both shows the red marker and
 * sets the selected state of the name view.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;

import java.util.List;

public class CatesListAdapter extends BaseQuickAdapter<GoodsCatesModel, BaseViewHolder> {

    public CatesListAdapter(int layoutResId, @Nullable List<GoodsCatesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCatesModel item) {
        // BaseQuickAdapter's setVisible switches between VISIBLE and INVISIBLE, so the marker
        // keeps its space when hidden.
        helper.setVisible(R.id.img_red_mark, item.isSelect());
        helper.setText(R.id.tv_name, item.getCommodityCategoriesName());

        TextView textView = helper.getView(R.id.tv_name);
        // Setting the view's selected state lets state-based drawables or colours in the layout
        // mark the chosen category.
        textView.setSelected(item.isSelect());
    }
}
