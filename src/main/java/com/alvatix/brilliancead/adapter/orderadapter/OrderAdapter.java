/*
 * Binds each product order to a card showing the shop avatar and name, the paid total, the ordered
 * products, and action areas chosen by the order state. A single product is shown in full in one
 * block. Two or more products collapse into a count and an image grid that has its own adapter. A
 * switch on the order state sets the status text and decides which of the pay, refund, logistics
 * and evaluate areas show. The last block registers every action button as a child click for the
 * hosting screen to handle.
 */
package com.alvatix.brilliancead.adapter.orderadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.CommoditySpecPicAdapter;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderItemModel, BaseViewHolder> {

    public OrderAdapter(int layoutResId, @Nullable List<OrderItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemModel item) {
        //商家头像
        ImageView imgHead = (ImageView) helper.getView(R.id.img_head);
        String shopLogo = item.getShopLogo();
        // The shop logo loads with the default head image as placeholder and on failure.
        Glide.with(mContext).load(shopLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .into(imgHead);

        //商家姓名
        helper.setText(R.id.text_name, item.getShopName());
        //总金额
        helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getRealPayMoney()));
        //只有一件商品
        View oneCommodityView = helper.getView(R.id.view_one);
        //多件商品
        View moreCommodityView = helper.getView(R.id.view_more_commodity);

        // The product list must be non-null. Its size picks the layout: any size other than
        // exactly one, including zero, takes the multi-product branch.
        List<OrderItemModel.MyConsumerOrderProductVosBean> carListForms = item.getMyConsumerOrderProductVos();
        //商品信息
        if (carListForms.size() == 1) {
            // Both blocks are set on every bind because a recycled row may still carry the other
            // layout's visibility.
            oneCommodityView.setVisibility(View.VISIBLE);
            moreCommodityView.setVisibility(View.GONE);
            OrderItemModel.MyConsumerOrderProductVosBean carListFormsBean = carListForms.get(0);

            //商品图片
            ImageView imagePic = (ImageView) helper.getView(R.id.image_commodity_pic);
            String commodityPic = carListFormsBean.getCommodityPictureAdress();
            Glide.with(mContext).load(commodityPic)
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(imagePic);

            //商品名字
            String commodityName = carListFormsBean.getCommodityName();
            helper.setText(R.id.text_commodity_name, commodityName);

            //商品规格
            String specName = carListFormsBean.getCommoditySkuName();
            helper.setText(R.id.text_commodity_spec, specName);

            //商品数量
            int count = carListFormsBean.getCommodityCount();
            helper.setText(R.id.text_commodity_count, "x" + count);

        } else {
            oneCommodityView.setVisibility(View.GONE);
            moreCommodityView.setVisibility(View.VISIBLE);

            int count = carListForms.size();
            // Three products read as 共3件 followed by the arrow.
            helper.setText(R.id.text_count, "共" + count + "件" + "  >");


            // One URL per product, in list order, feeds a new CommoditySpecPicAdapter on each
            // bind.
            List<String> urls = new ArrayList<>();
            //把所有的商品图片装入集合
            for (int i = 0; i < count; i++) {
                urls.add(carListForms.get(i).getCommodityPictureAdress());
            }
            GridView gridImage = (GridView) helper.getView(R.id.grid_image);
            gridImage.setAdapter(new CommoditySpecPicAdapter(mContext, urls));
        }

        // The action views are looked up once per bind so the state switch below can toggle them.
        View view_cancel_order = helper.getView(R.id.btn_cancel_order);
        View view_pay = helper.getView(R.id.view_pay);
        View view_refund = helper.getView(R.id.view_refund);
        Button btn_refund = (Button) helper.getView(R.id.btn_refund);
        Button btn_code = (Button) helper.getView(R.id.btn_code);
        View view_logistics = helper.getView(R.id.view_logistics);
        Button btn_logistics = (Button) helper.getView(R.id.btn_logistics);
        View view_evaluate = helper.getView(R.id.view_evaluate);
        TextView text_status = (TextView) helper.getView(R.id.text_status);

        //订单状态
        int orderState = item.getOrderState();
        // Each listed state sets its own visibility: 1 is awaiting payment, 2, 3 and 5 are closed,
        // and 4, 7, 10 and 14 are paid with refund actions. State 8 is evaluate, 11 and 13 are
        // shipped, and 12 is done. Any other value changes none of these views.
        switch (orderState) {
            //待付款
            case 1:
                view_pay.setVisibility(View.VISIBLE);

                view_refund.setVisibility(View.GONE);
                view_logistics.setVisibility(View.GONE);
                view_evaluate.setVisibility(View.GONE);
                // Only this state makes the cancel-order button visible.
                view_cancel_order.setVisibility(View.VISIBLE);

                text_status.setText("等待买家付款");
                break;
            case 2:
            case 3:
            case 5:
                view_pay.setVisibility(View.GONE);
                view_refund.setVisibility(View.GONE);
                view_logistics.setVisibility(View.GONE);
                view_evaluate.setVisibility(View.GONE);

                text_status.setText("订单已关闭");
                break;
            // The refund button label and the status text depend on the exact state. State 4 shows
            // refund in progress and refund requested, and 7 shows refund failed. States 10 and 14
            // offer applying for a refund, and 7, 10 and 14 all read buyer has paid.
            case 4:
            case 7:
                //付款成功 进行退款
            case 10:
            case 14:
                view_pay.setVisibility(View.GONE);

                view_refund.setVisibility(View.VISIBLE);

                if (orderState == 4) {
                    btn_refund.setText("退款中");
                    text_status.setText("已申请退款");
                } else if (orderState == 7) {
                    btn_refund.setText("退款失败");
                    text_status.setText("买家已付款");
                } else {
                    btn_refund.setText("申请退款");
                    text_status.setText("买家已付款");
                }

                // A get-commodity method of 0 hides the code button, and any other method shows
                // it.
                if (item.getGetCommodityMethod() == 0) {
                    btn_code.setVisibility(View.GONE);
                } else {
                    btn_code.setVisibility(View.VISIBLE);
                }

                view_logistics.setVisibility(View.GONE);
                view_evaluate.setVisibility(View.GONE);
                break;
            //订单评价
            case 8:
                view_pay.setVisibility(View.GONE);
                view_refund.setVisibility(View.GONE);
                view_logistics.setVisibility(View.GONE);
                view_evaluate.setVisibility(View.VISIBLE);

                text_status.setText("交易成功");
                break;
            //查看物流
            case 11:
            case 13:
                view_pay.setVisibility(View.GONE);
                view_refund.setVisibility(View.GONE);
                view_logistics.setVisibility(View.VISIBLE);

                // Here the rule is reversed: method 0 shows the logistics button and any other
                // method hides it.
                if (item.getGetCommodityMethod() == 0) {
                    btn_logistics.setVisibility(View.VISIBLE);
                } else {
                    btn_logistics.setVisibility(View.GONE);
                }

                view_evaluate.setVisibility(View.GONE);

                text_status.setText("商家已发货");
                break;
            //订单已完成
            case 12:
                view_pay.setVisibility(View.GONE);
                view_refund.setVisibility(View.GONE);
                view_logistics.setVisibility(View.GONE);
                view_evaluate.setVisibility(View.GONE);

                text_status.setText("订单已完成");
                break;
        }

        // 设置点击事件
        helper.addOnClickListener(R.id.btn_pay); // 付款
        // Child clicks are registered for every action button on every bind, whatever the state.
        // Only each button's visibility decides whether it can be tapped, and the hosting screen
        // tells the buttons apart by view id.
        helper.addOnClickListener(R.id.btn_refund); // 退款
        helper.addOnClickListener(R.id.btn_code);
        helper.addOnClickListener(R.id.btn_logistics); // 物流
        helper.addOnClickListener(R.id.btn_confirm); // 确认收货
        helper.addOnClickListener(R.id.btn_evaluate); // 评价
        helper.addOnClickListener(R.id.btn_cancel_order); // 取消订单
    }
}
