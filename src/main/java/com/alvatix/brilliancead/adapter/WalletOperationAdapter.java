/*
 * Draws one tappable label per wallet operation and passes the click to the operation bean itself,
 * together with the adapter's context.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.WalletBean;

import java.util.List;

public class WalletOperationAdapter extends BaseQuickAdapter<WalletBean.OperationBean, BaseViewHolder> {

    public WalletOperationAdapter(@Nullable List<WalletBean.OperationBean> data) {
        super(R.layout.adapter_wallet_operation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.OperationBean item) {
        helper.setText(R.id.text_name, item.operationName);
        // The listener is set on every bind, so a reused view always acts on its current item.
        helper.setOnClickListener(R.id.text_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 999 表示“更多”操作
                if (item.operationId == 999) {
                    // Only this branch also receives the clicked view, passed along with the
                    // context.
                    item.moreOperation(mContext, v);
                } else {
                    item.operation(mContext);
                }
            }
        });
    }
}
