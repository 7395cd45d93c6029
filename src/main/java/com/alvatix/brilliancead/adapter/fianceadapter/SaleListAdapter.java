/*
 * Binds sale-list orders to rows with a sell-now button. convert fills the order name, registers
 * the button's child click, then stops early when the order type is empty after blanking the value
 * fields. Otherwise it sets status text and button visibility from orderStatus and fills prices,
 * count, order number and time.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.SaleListItemModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class SaleListAdapter extends BaseQuickAdapter<SaleListItemModel, BaseViewHolder> {
    public SaleListAdapter(int layoutResId, @Nullable List<SaleListItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListItemModel item) {
        // The same order name goes into both the title and the type view.
        helper.setText(R.id.tv_text, item.getOrderName());
        helper.setText(R.id.tv_type, item.getOrderName());
        // 点击去处理
        TextView btnSure = helper.getView(R.id.btn_sale_now);
        // Registered before the early return, so the button passes taps to the host even on rows
        // with an empty order type.
        helper.addOnClickListener(R.id.btn_sale_now);
        String orderType = item.getOrderType();
        int orderStatus = item.getOrderStatus();
        // An empty order type stops binding here; state, prices, order number and time are left
        // blank for that row.
        if (TextUtils.isEmpty(orderType)) {
            helper.setText(R.id.tv_state, "");
            helper.setText(R.id.tv_single_price, "");
            helper.setText(R.id.tv_total_num, "");
            helper.setText(R.id.tv_total_price, "");
            helper.setText(R.id.tv_total_price_value, "");
            helper.setText(R.id.tv_order_num, "");
            helper.setText(R.id.tv_create_time, "");
            return;
        }
        TextView tvState = helper.getView(R.id.tv_state);
        // Status 1 hides the sell-now button and 0 shows it; any other status leaves both the
        // label and the button as they were.
        switch (orderStatus) {
            case 1:
                tvState.setText("交易完成");
                btnSure.setVisibility(View.GONE);
                break;
            case 0:
                tvState.setText("求购中");
                btnSure.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // 填充数据
        helper.setText(R.id.tv_single_price, MathUtils.formatDoubleToInt(item.getPrice()));
        helper.setText(R.id.tv_total_num, MathUtils.formatDoubleToInt(item.getNums()));
        helper.setText(R.id.tv_total_price, MathUtils.formatDoubleToInt(item.getTotalWantToBuyMoney()));
        // Both total fields show the formatted want-to-buy total; BuyOrSaleHisAdapter fills the
        // second one from the settle total instead.
        helper.setText(R.id.tv_total_price_value, MathUtils.formatDoubleToInt(item.getTotalWantToBuyMoney()));
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        helper.setText(R.id.tv_create_time, item.getCreateTime());

    }
}
