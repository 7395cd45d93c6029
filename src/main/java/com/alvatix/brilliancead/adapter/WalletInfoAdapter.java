/*
 * Shows one wallet card per WalletBean, each with a background, type name, whole-number balance
 * and an optional horizontal row of operation buttons drawn by WalletOperationAdapter. update
 * recomputes the balances on the given beans and then redraws every card.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.WalletBean;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

/**
 * @Description: 我的钱包适配器
 */
public class WalletInfoAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {

    public WalletInfoAdapter(@Nullable List<WalletBean> data) {
        super(R.layout.adapter_wallet_info, data);
    }

    /**
     * Does not replace the adapter's list: it calls updateMoneyNum on each passed bean and redraws
     * all rows, so new amounts show only when these beans are the ones the adapter holds. Null or
     * empty input just redraws.
     */
    public void update(List<WalletBean> data) {
        if (data != null && data.size() > 0) {
            for (int i=0; i<data.size(); i++) {
                data.get(i).updateMoneyNum();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {
        View viewRoot = helper.getView(R.id.view_root);
        viewRoot.setBackgroundResource(item.getDrawableId());
        TextView textMoneyName = helper.getView(R.id.text_money_name);
        textMoneyName.setText(item.getTypeName());

        // The balance text comes from MathUtils.formatDoubleToInt.
        helper.setText(R.id.text_money_num, MathUtils.formatDoubleToInt
                (item.getMoneyNum()));

        List<WalletBean.OperationBean> operationList = item.getOperationList();
        RecyclerView mRvOperation = helper.getView(R.id.recycler_view);
        // A null or empty operation list hides the row; otherwise a new horizontal layout manager
        // and a new adapter are set on every bind.
        if (operationList!=null && operationList.size()>0) {
            mRvOperation.setVisibility(View.VISIBLE);
            mRvOperation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                    .HORIZONTAL, false));
            WalletOperationAdapter woAdapter = new WalletOperationAdapter(operationList);
            mRvOperation.setAdapter(woAdapter);
        } else {
            mRvOperation.setVisibility(View.GONE);
        }
    }
}
