/*
 * List adapter over plain strings for an order list, built on BaseCommonAdapter with
 * item_order_list as the row layout.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.adapter.BaseCommonAdapter;
import com.my.base.commonui.utils.ViewHolderUtil;

import java.util.List;

public class OrderListAdapter extends BaseCommonAdapter<String> {

    public OrderListAdapter(Context context, List<String> mList) {
        super(context, mList);
    }

    /**
     * Passes straight to the base implementation with no added behaviour.
     */
    @Override
    public void replaceAll(List<String> elem) {
        super.replaceAll(elem);
    }

    @Override
    public int getContentView() {
        return R.layout.item_order_list;
    }

    /**
     * Fetches the row's logo, name, price, gift and operation views through ViewHolderUtil.
     */
    @Override
    public void setFillDataView(ViewHolderUtil viewHolder, String data, int position) {
        //商户logo图标
        viewHolder.getView(R.id.iv_logo);
        //所属商户
        viewHolder.getView(R.id.tv_name);
        //实付，抵扣，消费，
        viewHolder.getView(R.id.tv_price);
        //获赠
        viewHolder.getView(R.id.tv_give_money);
        //评价
        viewHolder.getView(R.id.tv_operation);
    }

}
