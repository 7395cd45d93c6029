/*
 * Binds PersonHangModel rows of a buy-request listing: creation time, order number, unit price,
 * quantity and total as prefixed labels. A state badge takes its text and background from the
 * order state. Only state 1 makes the buy-now button visible.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.PersonHangModel;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class PersonHangAdapter extends BaseQuickAdapter<PersonHangModel, BaseViewHolder> {

    public PersonHangAdapter(@LayoutRes int layoutResId, @Nullable List<PersonHangModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonHangModel item) {
        TextView tv_orderState = (TextView) helper.getView(R.id.tv_orderState);
        //时间
        helper.setText(R.id.tv_times,"时间: "+TextUtils.getStandardTime(item.getCreateTime()));
        //单号
        helper.setText(R.id.tv_consumerChainOrderNumber, "单号: "+item.getConsumerChainOrderNumber());
        //单价
        helper.setText(R.id.tv_singlePrice,"单价："+item.getSinglePrice());
        //数量
        helper.setText(R.id.tv_sellerNumer,"数量："+item.getSellerNumer());
        //总价
        helper.setText(R.id.tv_sellTotalFigure,"总价："+item.getSellTotalFigure());
        //立即购买
        if (item.getOrderState()==1){
            // State 1 shows the seeking label on the "now" background and reveals tv_now_buy;
            // states 2 and 3 hide it behind their own label and background.
            tv_orderState.setText("求购中");
            tv_orderState.setBackgroundResource(R.drawable.shape_bg_person_hang_now);
            helper.setVisible(R.id.tv_now_buy,true);
        }else if (item.getOrderState()==2){
            tv_orderState.setText("已下架");
            tv_orderState.setBackgroundResource(R.drawable.shape_bg_person_hang_undo);
            helper.setVisible(R.id.tv_now_buy,false);
        }else if (item.getOrderState()==3){
            tv_orderState.setText("已购");
            tv_orderState.setBackgroundResource(R.drawable.shape_bg_person_hang_yes);
            helper.setVisible(R.id.tv_now_buy,false);
        }
        // The click is registered for every state, but a hidden button receives no taps. Any state
        // outside 1 to 3 leaves the badge and the button as the recycled view had them.
        helper.addOnClickListener(R.id.tv_now_buy);
    }
}
