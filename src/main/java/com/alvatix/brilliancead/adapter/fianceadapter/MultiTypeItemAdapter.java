/*
 * Shows each want-to-buy configuration option as a row whose name text and check image both follow
 * the item's isChoice flag.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.WantBuyConfigModel;

import java.util.List;

public class MultiTypeItemAdapter extends BaseQuickAdapter<WantBuyConfigModel.ConfigListBean, BaseViewHolder> {

    public MultiTypeItemAdapter(int layoutResId, @Nullable List<WantBuyConfigModel.ConfigListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WantBuyConfigModel.ConfigListBean item) {
        TextView textView = helper.getView(R.id.tv_ecce);
        textView.setText(item.getName());
        // The text view's enabled state carries the choice flag, true for a chosen item and false
        // otherwise.
        textView.setEnabled(item.isChoice());
        ImageView imgView = helper.getView(R.id.img_ecce);
        // The check image is GONE rather than hidden for unchosen items, so it takes no space in
        // the row.
        if (item.isChoice()) {
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
        }

    }
}
