/*
 * Binds OrderModel rows for a categorized order list: a circle-cropped shop logo, the shop name,
 * and a money summary built from the order amount and its offset. convert loads the image and the
 * name, then hands off to shoppingOrder for the amounts, the gift figure and the review area.
 */
package com.alvatix.brilliancead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.OrderModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.BaseApplication;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrderClassificationAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderClassificationAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        //商家logo
        ImageView imageView = (ImageView) helper.getView(R.id.iv_shop_img);
        // The same drawable serves as placeholder and as error image, so a missing or failing logo
        // still shows the default picture.
        Glide.with(mContext).load(item.getShopLogo()).placeholder(R.mipmap.img_realname_no)
                .error(R.mipmap.img_realname_no).bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imageView);
        //名称
        helper.setText(R.id.tv_shop_name, item.getShopName());
        shoppingOrder(helper, item);
    }

    //购物订单
    private void shoppingOrder(BaseViewHolder helper, OrderModel item) {
        //实付金额
        TextView textPayAmount = (TextView) helper.getView(R.id.tv_pay_amount);
        // Paid amount is the amount minus the offset, floored at zero: amount 100 with offset 30
        // gives 70, while offset 120 gives 0.
        double payAmount = item.getAmount() - item.getOffsetFigure();
        if (payAmount < 0) {
            payAmount = 0;
        }
        textPayAmount.setText("实付￥" + MathUtils.formatDoubleToInt(payAmount));

        //抵扣
        TextView textDeduction = (TextView) helper.getView(R.id.text_deduction);
        double deductionAmount = item.getOffsetFigure();
        if (deductionAmount <= 0) {
            textDeduction.setVisibility(View.GONE);
        } else {
            textDeduction.setVisibility(View.VISIBLE);
            textDeduction.setText("抵扣" + MathUtils.formatDoubleToInt(deductionAmount));
        }

        //共消费金额
        double totalMoney = payAmount + deductionAmount;
        // The total is rebuilt as paid plus deduction rather than read from the amount, so amount
        // 100 with offset 120 shows 120.
        helper.setText(R.id.text_total, "消费￥" + MathUtils.formatDoubleToInt(totalMoney));

        //赠送
        helper.setText(R.id.tv_Coupons_amount, "获赠" + MathUtils.formatDoubleToInt(item.getSponsorGetWelfareFigure()));


        //是否可以评价
        View viewEvaluate = helper.getView(R.id.view_evaluate);
        // Only state 8 reveals the review area and registers btn_sure, so in other states that
        // button delivers no clicks.
        if (item.getOrderState() == 8) {
            viewEvaluate.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_sure);
        } else {
            viewEvaluate.setVisibility(View.GONE);
        }
    }
}
