/*
 * Renders each attribute group of a specification picker as a name plus a grid of its values, and
 * keeps at most one value selected per group. Selection state lives on the value beans themselves,
 * so the caller's data reflects a click at once. After each change the optional SelectCallBack is
 * told, and then the grid is redrawn from the same list.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.view.FixedHeightGridView;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<SingleSellBoxBean.NameVosBean, BaseViewHolder> {
    /**
     * Optional; when null, clicks only update the selection flags.
     */
    private SelectCallBack mCallBack;

    public SpecificationAdapter(int layoutResId, @Nullable List<SingleSellBoxBean.NameVosBean> data, SelectCallBack
            selectCallBack) {
        super(layoutResId, data);
        mCallBack = selectCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleSellBoxBean.NameVosBean item) {
        helper.setText(R.id.text_name,item.getOrdinaryAttributeName());

        FixedHeightGridView gridView = helper.getView(R.id.grid_view);
        // A fresh grid adapter is built on every bind, and the click listener below captures both
        // it and this item.
        GoodColorSizeAdapter mAdapter = new GoodColorSizeAdapter(mContext,item.getValueVoList());
        gridView.setAdapter(mAdapter);
        gridView.setSelector(R.color.transparent);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Disabled values ignore clicks entirely, with no callback. Clicking a selected
                // value clears it; clicking another selects it and clears the rest. For example,
                // with A selected, clicking C leaves only C selected, and clicking C again leaves
                // none.
                if (item.getValueVoList().get(position).isEnable()) {
                    if(item.getValueVoList().get(position).isSelect()) {
                        item.getValueVoList().get(position).setSelect(false);
                    } else {
                        for (int i=0; i<item.getValueVoList().size();i++) {
                            if(i==position) {
                                item.getValueVoList().get(i).setSelect(true);
                            } else {
                                item.getValueVoList().get(i).setSelect(false);
                            }
                        }
                    }
                    if(mCallBack!=null) {
                        mCallBack.onSelect();
                    }

                    // Runs after the callback, so the callback sees the new flags before the grid
                    // is redrawn.
                    mAdapter.setList(item.getValueVoList());
                }
            }
        });
    }

    public interface SelectCallBack{
        void onSelect();
    }
}
