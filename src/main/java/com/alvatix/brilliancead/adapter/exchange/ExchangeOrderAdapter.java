/*
 * Binds one exchange order card: circle-cropped shop logo, shop name, a status line, the goods
 * list, the total and a set of action buttons. The integer order state drives both the status text
 * and which action groups are shown. The goods are drawn by PurchaseCommodityAdapter with the
 * full-gift badge turned off. Button clicks are only registered here; the adapter's child-click
 * listener handles them.
 */
package com.alvatix.brilliancead.adapter.exchange;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @Description: 换购订单数据适配
 */
public class ExchangeOrderAdapter extends BaseQuickAdapter<BuyerOrderBean, BaseViewHolder> {

    public ExchangeOrderAdapter(@LayoutRes int layoutResId, @Nullable List<BuyerOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerOrderBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        Glide.with(BaseApplication.mContext)
                .load(item.getShopLogo())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication
                        .mContext))
                .into(imgHead);// 头像

        String name = item.getShopName();
        helper.setText(R.id.text_name, name);// 名字

        TextView textStatus = helper.getView(R.id.text_status);
        // State codes: 1 awaiting payment, 2 and 5 closed, 4 refund requested, 7 and 10 paid, 8
        // and 12 completed, 11 and 13 shipped. Any other code sets no text, so a reused card keeps
        // its previous status.
        int type = item.getOrderState();
        switch (type) {
            case 1:
                textStatus.setText("等待买家付款");
                break;
            case 2:
            case 5:
                textStatus.setText("订单已关闭");
                break;
            case 4:
            case 7:
            case 10:
                // States 4, 7 and 10 share one case; only 4 gets the refund text, while 7 and 10
                // show paid.
                if (type==4) {
                    textStatus.setText("已申请退款");
                } else {
                    textStatus.setText("买家已付款");
                }
                break;
            case 8:
            case 12:
                textStatus.setText("交易成功");
                break;
            case 11:
            case 13:
                textStatus.setText("商家已发货");
                break;
        }

        List<BuyerOrderBean.SupplyOrderGoodsVosBean> shop = item.getSupplyOrderGoodsVos();
        // A null or empty goods list leaves the list view with whatever adapter it already had.
        if (shop != null && shop.size() > 0) {
            ListViewDisableOnTouch listCommodity = (ListViewDisableOnTouch) helper.getView(R.id
                    .list_commodity);
            listCommodity.setAdapter(new PurchaseCommodityAdapter(mContext, shop,false));
        }

        // mailFee holds the real paid amount. Above zero, the text is the rmb string resource, the
        // formatted cash amount, "+", then the formatted goods total and 礼品券. At zero or below,
        // only the goods total and 礼品券 appear.
        double money = item.getCommodityTotalFigure();// 商品价格
        double mailFee = item.getRealPayMoney();//实际付款金额
        if (mailFee>0) {
            helper.setText(R.id.text_total_money, mContext
                    .getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee) + "+" + MathUtils.formatDoubleToInt(money)+"礼品券");
        } else {
            helper.setText(R.id.text_total_money, MathUtils.formatDoubleToInt(money) + "礼品券");
        }

        View viewCancel = helper.getView(R.id.btn_cancel_order);
        View viewPay = helper.getView(R.id.view_pay);
        View viewContact = helper.getView(R.id.view_contact);
        View viewRefundInfo = helper.getView(R.id.view_refund_info);
        View viewLogistics = helper.getView(R.id.view_logistics);

        Button btnConfirm = helper.getView(R.id.btn_confirm);
        Button btnRefundInfo = helper.getView(R.id.btn_refund_info);
        // Action views by state: 1 shows cancel and pay; 10 shows contact; 11 and 13 show
        // logistics and confirm receipt; 8 and 12 show logistics only; 4 and 7 show refund info.
        // Every action view is hidden first, and then the branch for the state shows its own.
        viewCancel.setVisibility(View.GONE);
        viewPay.setVisibility(View.GONE);
        viewContact.setVisibility(View.GONE);
        viewRefundInfo.setVisibility(View.GONE);
        viewLogistics.setVisibility(View.GONE);
        if (type==1) {
            viewCancel.setVisibility(View.VISIBLE);
            viewPay.setVisibility(View.VISIBLE);

        } else if(type==10){ // 等待卖家发货
            viewContact.setVisibility(View.VISIBLE);
        } else if(type==11 || type ==13 || type==8 || type ==12) {
            //11、13 商家已发货(物流 确认收货)
            //8、12 交易成功(物流)
            viewLogistics.setVisibility(View.VISIBLE);
            // btnConfirm's visibility is set only in this branch, so other states leave it as it
            // was last set.
            if(type==11||type==13) {
                btnConfirm.setVisibility(View.VISIBLE);
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
        } else if(type==7 || type ==4) {
            viewRefundInfo.setVisibility(View.VISIBLE);
            viewContact.setVisibility(View.GONE);
            // The refund button text separates state 7, refund failed, from state 4, refund in
            // progress.
            if (type==7) {
                btnRefundInfo.setText("退款失败");
            } else {
                btnRefundInfo.setText("退款中");
            }
        } else {
            // Reached for states 2 and 5 and any unknown code: no action group is shown.
            viewPay.setVisibility(View.GONE);
            viewContact.setVisibility(View.GONE);
            viewRefundInfo.setVisibility(View.GONE);
            viewLogistics.setVisibility(View.GONE);
        }

        // All seven button ids are registered on every bind, visible or not; views that are gone
        // receive no taps.
        helper.addOnClickListener(R.id.btn_cancel_order);
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_contact);
        helper.addOnClickListener(R.id.btn_logistics);
        helper.addOnClickListener(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_refund_info);
        helper.addOnClickListener(R.id.btn_refund);
    }
}
