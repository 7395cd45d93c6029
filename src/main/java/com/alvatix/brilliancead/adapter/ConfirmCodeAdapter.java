/*
 * Binds each pickup-point confirmation code entry to a row, showing the shop name and its
 * confirmation code, with no click handling or state of its own.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.PayStateBean;

import java.util.List;

/**
 * 提货点核销码
 */

public class ConfirmCodeAdapter extends BaseQuickAdapter<PayStateBean.ConfirmCodeListBean, BaseViewHolder> {
    public ConfirmCodeAdapter(int layoutResId, @Nullable List<PayStateBean.ConfirmCodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayStateBean.ConfirmCodeListBean item) {
        helper.setText(R.id.text_name, item.getShopName());
        helper.setText(R.id.text_code, item.getConfirmCode());
    }
}
