/*
 * Binds bill rows: description, formatted time, a signed amount colored by its sign, a display
 * name for the money type, the order number, a remark, and a detail panel shown or hidden by the
 * item's opened flag. The expand area is registered as a child click, so the adapter's listener
 * receives taps on it by view id.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.BillModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillModel, BaseViewHolder> {

    private int openedPos = -1;
    private boolean isOpen = false;

    public BillAdapter(@LayoutRes int layoutResId, @Nullable List<BillModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillModel item) {
        helper.setText(R.id.text_title, item.getBillDecipher());
        helper.setText(R.id.text_time, TextUtils.getStandardTime(item.getCreateTime()));
        double money = item.getMoney();
        // Zero and negative amounts are black; positive ones are red. For example -5 and 0 show
        // black, and 12.5 shows red.
        if (money <= 0) {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.black));
        } else {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.redFB4A4A));
        }
        helper.setText(R.id.text_money, MathUtils.formatDoubleToInt(money));
        // Two type names are swapped for display names. Any other name is shown unchanged.
        // moneyType must not be null, because equals is called on it.
        String moneyType=item.getMoneyTypeName();
        if (moneyType.equals("兑换券")){
            moneyType="礼品券";
        }else if (moneyType.equals("抵用券")){
            moneyType="红包";
        }
        helper.setText(R.id.text_type, moneyType);





        LinearLayout imgLl = (LinearLayout) helper.getView(R.id.expend_ll);
        ImageView imgArrow = (ImageView) helper.getView(R.id.img_arrow);
        helper.addOnClickListener(R.id.expend_ll);

        // String.valueOf turns the order number into text, so a number never gets passed to
        // setText as a resource id.
        helper.setText(R.id.text_num,String.valueOf(item.getOrderNumber()));
        // 订单备注
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_order_mark, item.getRemark());
        } else {
            // Setting an empty string clears a remark left on a recycled row.
            helper.setText(R.id.tv_order_mark, "");
        }

        // The open state lives on the item, not on the holder, so it stays correct when rows are
        // recycled. Both branches set the arrow and the panel so neither keeps the other state.
        if (item.isOpened()){
            imgArrow.setBackgroundResource(R.drawable.cc_up);
            imgLl.setVisibility(View.VISIBLE);
        }else {
            imgArrow.setBackgroundResource(R.drawable.cc_down);
            imgLl.setVisibility(View.GONE);
        }

    }
}
