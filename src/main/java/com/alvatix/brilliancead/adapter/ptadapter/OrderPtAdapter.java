/*
 * Binds a group-buy order (PtOrderModel) to an order row. It fills the shop logo and name, the
 * paid total, and the single-product block with picture, name, spec and count. A switch on the
 * order status then picks the status label and which of the pay, refund, logistics and evaluate
 * layouts are visible. Buttons are registered with addOnClickListener so the owning screen handles
 * them through the base adapter's child click callback. The adapter itself only sets text and
 * visibility.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;
import java.util.Map;

/**
 * 拼团订单适配器
 */

public class OrderPtAdapter extends BaseQuickAdapter<PtOrderModel, BaseViewHolder> {
    public OrderPtAdapter(int layoutResId, @Nullable List<PtOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtOrderModel item) {
        ImageView imgHead = helper.getView(R.id.img_head);//图片
        String shopLogo = item.getShopLogo();
        Glide.with(mContext).load(shopLogo).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).into(imgHead);
        helper.setText(R.id.text_name, item.getShopName());//商户名称
        // The total comes from realPayMoney, formatted by MathUtils.formatDoubleToInt and prefixed
        // with the rmb string.
        helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getRealPayMoney()));//支付总金额
        View viewOne = helper.getView(R.id.view_one);//单个商品
        View viewMore = helper.getView(R.id.view_more_commodity);//多个商品
        // The single-product block is always shown and the multi-product block always hidden,
        // because each row describes one product.
        viewOne.setVisibility(View.VISIBLE);
        viewMore.setVisibility(View.GONE);
        ImageView imagePic = helper.getView(R.id.image_commodity_pic);//商品图片
        String commodityPic = item.getProductPicture();
        Glide.with(mContext).load(commodityPic).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imagePic);
        String commodityName = item.getProductName();//商品名
        helper.setText(R.id.text_commodity_name, commodityName);
        String specName = item.getSkuAttributeValue();
        // skuAttributeValue is parsed with fastjson as a JSON object mapping attribute names to
        // values. Each entry overwrites text_commodity_spec, so the text left is the value of the
        // last key iterated; for {"颜色":"红"} the spec shows 红. A null parse result leaves the spec
        // text untouched.
        Map<String, String> map = (Map<String, String>) JSON.parse(specName);
        if (map != null) {
            for (String key : map.keySet()) {
                helper.setText(R.id.text_commodity_spec, map.get(key));
            }
        }
        int count = item.getProductCount();
        helper.setText(R.id.text_commodity_count, "共" + count + "件");//商品数量

        View viewPay = helper.getView(R.id.view_pay);//付款按钮布局
        View viewRefund = helper.getView(R.id.view_refund);//退款按钮布局
        Button btnRefund = helper.getView(R.id.btn_refund);//退款按钮
        helper.getView(R.id.btn_code);//二维码按钮
        helper.getView(R.id.bt_pt_detail);//拼团详情按钮
        helper.getView(R.id.btn_buy_again);//再次购买按钮

        View viewLogistics = helper.getView(R.id.view_logistics);//物流布局
        Button btnLogistics = helper.getView(R.id.btn_logistics);//物流按钮
        helper.getView(R.id.btn_logistics1);//查看物流按钮
        View viewEvaluate = helper.getView(R.id.view_evaluate);//评价布局

        TextView textStatus = helper.getView(R.id.text_status);//订单状态
        // Each case sets all four action layouts itself, because rows are recycled and a layout
        // shown for one order would otherwise stay visible when the view is bound to the next.
        int orderState = item.getOrderStatus();
        switch (orderState) {
            case 1://等待付款
                viewPay.setVisibility(View.VISIBLE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatus.setText("待付款");
                break;
            case 2://关闭
            case 3:
            case 5:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatus.setText("订单已关闭");
                break;
            // Statuses 14, 4 and 7 share the refund layout and differ only in button text and
            // label. Status 4 gives 退款中 with 已申请退款, status 7 gives 退款失败 with 买家已付款, and status 14
            // reaches the else branch with 申请退款.
            case 14:
            case 4://申请退款
            case 7://已付款未退款
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE);
                if (orderState == 4) {
                    btnRefund.setText("退款中");
                    textStatus.setText("已申请退款");
                } else if (orderState == 7) {
                    btnRefund.setText("退款失败");
                    textStatus.setText("买家已付款");
                } else {
                    btnRefund.setText("申请退款");
                    textStatus.setText("买家已付款");
                }
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                break;
            // Status 8 shows only the evaluate layout.
            case 8://拼团成功待评价
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.VISIBLE);
                textStatus.setText("拼团成功，待评价");
                break;
            // Status 10 reuses the refund layout; the second setText replaces the first, so the
            // label shown is 拼团失败，.
            case 10://拼团失败
                viewRefund.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatus.setText("拼团成功，");
                textStatus.setText("拼团失败，");
                break;
            // Statuses 13 and 11 show the logistics layout and also set btn_logistics visible
            // inside it.
            case 13:
            case 11:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                btnLogistics.setVisibility(View.VISIBLE);
                viewEvaluate.setVisibility(View.GONE);
                textStatus.setText("拼团成功，已发货");
                break;
            // Status 12 hides every action layout, as the closed statuses do, but labels the order
            // complete.
            case 12://交易完成
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatus.setText("订单已完成");
                break;
        }
        //点击事件
        helper.addOnClickListener(R.id.btn_pay);//付款
        // Together with btn_pay, every listed button gets a child click listener on each bind,
        // whatever the status. Which buttons the user can reach depends on the layouts made
        // visible above, and the screen tells them apart by view id.
        helper.addOnClickListener(R.id.btn_refund);//退款
        helper.addOnClickListener(R.id.btn_code);//二维码
        helper.addOnClickListener(R.id.bt_pt_detail);//拼团详情
        helper.addOnClickListener(R.id.btn_buy_again);//再次购买
        helper.addOnClickListener(R.id.btn_logistics);//物流
        helper.addOnClickListener(R.id.btn_logistics1);//查看物流
        helper.addOnClickListener(R.id.btn_confirm);//确认收货
        helper.addOnClickListener(R.id.btn_evaluate);//评价
        helper.addOnClickListener(R.id.btn_cancel_order);//取消订单

    }
}
