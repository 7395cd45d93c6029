/*
 * Renders trade history rows for both buy requests and sales with one shared layout. convert
 * chooses labels, status text and which extras appear from the row's type and orderStatus, then
 * fills the value fields the same way for both branches. Price, count and want-to-buy total go
 * through MathUtils.formatDoubleToInt, while the settle total is shown as the model returns it. A
 * cancel button is offered only on open buy requests, and its taps reach the host through the
 * adapter's child-click listener.
 */
package com.alvatix.brilliancead.adapter.fianceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.finance.BuyOrSaleHisModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

public class BuyOrSaleHisAdapter extends BaseQuickAdapter<BuyOrSaleHisModel, BaseViewHolder> {
    public BuyOrSaleHisAdapter(int layoutResId, @Nullable List<BuyOrSaleHisModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrSaleHisModel item) {
        item.getOrderType();
        int orderStatus = item.getOrderStatus();
        int type = item.getType();
        TextView tvTxtSinglePrice = helper.getView(R.id.tv_txt_single_price);
        TextView tvTxtTotalNum = helper.getView(R.id.tv_txt_total_num);
        TextView tvTxtTotalPrice = helper.getView(R.id.tv_txt_total_price);
        TextView tvTxtTotalPriceType = helper.getView(R.id.tv_txt_total_price_type);
        TextView tvTxtCreateTime = helper.getView(R.id.tv_txt_create_time);

        View viewTime = helper.getView(R.id.view_time);
        TextView btnCx = helper.getView(R.id.btn_cx);
        TextView tvState = helper.getView(R.id.tv_state);

        // Only type 1 takes the buy branch; any other value, 0 included, is treated as a sale.
        if (type == 1) {
            // 我要买
            tvTxtSinglePrice.setText("求购单价");
            tvTxtTotalNum.setText("求购数量");
            tvTxtTotalPrice.setText("求购总价");
            tvTxtCreateTime.setText("求购时间：");
            tvTxtTotalPriceType.setText("结算总价：");

            helper.setText(R.id.tv_text, item.getOrderName() + "买入");
            // The sell-time row shows for status -2 and 1 only; for 0 and -1 it is removed from
            // the layout.
            if (orderStatus == -2 || orderStatus == 1) {
                viewTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, item.getSellTime());
            } else {
                viewTime.setVisibility(View.GONE);
            }

            // Only an open request, status 0, gets the cancel button; addOnClickListener registers
            // the child id so the host's item-child click listener receives the tap with this
            // row's position.
            if (orderStatus == 0) {
                btnCx.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.btn_cx);
            } else {
                btnCx.setVisibility(View.GONE);
            }

            // Statuses -2 to 1 each map to a label; any other value hits default and leaves
            // tvState's text as it was.
            switch (orderStatus) {
                case -2:
                    tvState.setText("退款成功");
                    break;
                case -1:
                    tvState.setText("取消待退款");
                    break;
                case 0:
                    tvState.setText("求购中");
                    break;
                case 1:
                    tvState.setText("求购成功");
                    break;
                default:
                    break;
            }
        } else {
            // 我要卖
            tvTxtTotalPrice.setText("求购总价");
            tvTxtSinglePrice.setText("求购单价");
            tvTxtTotalNum.setText("求购数量");
            tvTxtCreateTime.setText("求购时间：");
            tvTxtTotalPriceType.setText("出售总价：");

            helper.setText(R.id.tv_text, item.getOrderName() + "出售");
            viewTime.setVisibility(View.GONE);
            btnCx.setVisibility(View.GONE);

            switch (orderStatus) {
                case -2:
                    tvState.setText("退款成功");
                    break;
                case -1:
                    tvState.setText("取消待退款");
                    break;
                case 0:
                    tvState.setText("求购中");
                    break;
                // Status 1 reads differently here than in the buy branch, while -2, -1 and 0 share
                // the same labels.
                case 1:
                    tvState.setText("交易成功");
                    break;
                default:
                    break;
            }
        }
        // 填充数据
        helper.setText(R.id.tv_single_price, MathUtils.formatDoubleToInt(item.getPrice()));
        helper.setText(R.id.tv_total_num, MathUtils.formatDoubleToInt(item.getNums()));
        helper.setText(R.id.tv_total_price, MathUtils.formatDoubleToInt(item.getTotalWantToBuyMoney()));
        helper.setText(R.id.tv_total_price_value, item.getTotalSettleMoney());
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        helper.setText(R.id.tv_create_time, item.getCreateTime());

    }
}
