/*
 * Shows one order's details. initData reads the order id, shop id and shop logo from the launching
 * intent, registers with EventBus and requests the order through ferData. ferData's success
 * callback fills the bound text views and stores the order number, shop name and order state.
 * onRate uses that stored state to send an unpaid order to ShopPayActivity or an unrated one to
 * OrderEvaluationActivity, or it copies the stored order number. An EvaluateSuccessEvent makes
 * ferData reload the same order, and onDestroy removes the EventBus registration.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.ShopPayActivity;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.OrderDetailModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 订单详情页
 */
public class OrderDetailActivity extends BaseAct {
    @Bind(R.id.tv_price)
    TextView tv_price;//订单金额
    @Bind(R.id.tv_gift_type)
    TextView tv_gift_type;//赠送的方式
    @Bind(R.id.tv_give_money)
    TextView tv_give_money;//赠送的金额
    @Bind(R.id.tv_pay_type_money)
    TextView textPayTypeMoney;//支付方式的钱
    @Bind(R.id.tv_time)
    TextView tv_time;//购买时间
    @Bind(R.id.tv_pay_time)
    TextView textPayTime;//支付时间
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;//支付方式
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;//订单编号
    @Bind(R.id.tv_pay_xiaofq)
    TextView tv_pay_xiaofq;//支付抵用
    @Bind(R.id.text_real_pay)
    TextView textRealPay;//实际付款
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;//订单状态
    @Bind(R.id.view_operate)
    View viewOperate;//操作按钮的父布局
    @Bind(R.id.tv_hb_reach)
    TextView tvReachType;//抵用方式
    @Bind(R.id.ll_pay_way)
    LinearLayout llPayWay;


    /**
     * Set by ferData's success callback and read by the copy action; it stays unset until the
     * first successful load.
     */
    private String orderNumber;
    /**
     * Holds the state from the last loaded detail and stays 0 until then. 0 matches no branch in
     * onRate, so a button tap before loading does nothing.
     */
    private int mOrderState;
    /**
     * Kept so the evaluation screen and the reload after an EvaluateSuccessEvent can reuse it.
     */
    private String orderId;
    /**
     * Stays 0 when the intent carries no shopId extra, and 0 is then what ShopPayActivity or
     * OrderEvaluationActivity receive.
     */
    private long shopId;
    private String shopLogo;
    /**
     * Comes from the loaded order rather than from the intent, and is only passed on to the
     * evaluation screen.
     */
    private String shopName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "订单详情");
        // Registered before the request so an EvaluateSuccessEvent can trigger a reload; onDestroy
        // removes the registration.
        EventBus.getDefault().register(this);

        // The detail request is only sent when the intent carries a non-empty orderId. Without
        // one, the views keep the layout's initial content and mOrderState stays 0.
        if(!TextUtils.isEmptys(getIntent().getExtras().getString("orderId"))){
            orderId=getIntent().getExtras().getString("orderId");
            ferData(orderId);
        }
        if (getIntent().hasExtra("shopId")) {
            shopId = getIntent().getExtras().getLong("shopId");
        }
        // shopLogo is only forwarded to the evaluation screen, and it is kept only when non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("shopLogo"))) {
            shopLogo = getIntent().getStringExtra("shopLogo");
        }
    }

    @OnClick({R.id.btn_operate_order, R.id.text_copy})
    public void onRate(View view) {
        switch (view.getId()) {
            case R.id.btn_operate_order: {
                // Any state other than 1 or 8 does nothing, for example 0 before the detail has
                // loaded. For such states ferData has hidden the operate area or never shown it.
                if (mOrderState == 1) {//订单待付款
                    Bundle bundle=new Bundle();
                    bundle.putLong("shopId",shopId);
                    startActivity(ShopPayActivity.class,bundle);
                } else if (mOrderState ==8) {//订单待评价
                    Intent intent = new Intent(this, OrderEvaluationActivity.class);
                    intent.putExtra("shopId",shopId);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("shopLogo",shopLogo);
                    intent.putExtra("shopname", shopName);
                    startActivity(intent);
                    // The detail screen closes after handing over to the evaluation screen.
                    finish();
                }
            }

            break;
            case R.id.text_copy: {//复制订单号
                // Copies only after a load has set orderNumber. The success toast appears only
                // when the clipboard service was obtained.
                if (!TextUtils.isEmptys(orderNumber)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setText(String.valueOf(orderNumber));
                        ToastUtils.showToast(getString(R.string.copy_success));
                    }
                }
            }
            break;
        }
    }


    private void ferData(String orderId) {
        // Requests the detail for the current user and the given order. RxSubscriber is built with
        // this activity and delivers the result to getNext or getError.
        new OrderService().doOrderzuijinDetail(UserManager.getUserId(), orderId, new RxSubscriber<OrderDetailModel>(OrderDetailActivity.this) {
            @Override
            public void getNext(OrderDetailModel orderDetailModel) {
                // The response can arrive after the activity started finishing, so the views are
                // left alone then. A null model is also ignored and leaves earlier values shown.
                if (isFinishing()) {
                    return;
                }
                if (orderDetailModel == null) {
                    return;
                }
                shopName=orderDetailModel.getShopName();
                //订单金额
                tv_price.setText("￥"+ MathUtils.formatDoubleToInt(orderDetailModel.getAmount()));//设置订单金额
                textRealPay.setText("￥"+MathUtils.formatDoubleToInt(orderDetailModel.getRealPayMoney()));//设置实际付款
                tv_pay_xiaofq.setText("￥" + MathUtils.formatDoubleToInt(orderDetailModel.getOffsetFigure()));//设置消费抵用金额
                //兑换券支付赠礼品券，其他按赠送类型显示
                if(orderDetailModel.getPayMethod() == 9 || orderDetailModel.getPayMethod() == 20) {
                    tv_gift_type.setText("赠礼品券");
                }else {
                    switch (orderDetailModel.getSponsorGetWelfare()) {
                        case 4:
                            tv_gift_type.setText("赠代金券");//设置平台赠送代金券
                            break;
                        case 1:
                            tv_gift_type.setText("赠红包");//设置平台赠送的红包
                            break;


                    }
                }
                // The gift amount is written whichever gift-label branch ran.
                tv_give_money.setText( MathUtils.formatDoubleToInt(orderDetailModel.getSponsorGetWelfareFigure()));
                /** 抵用方式*/
                if (!TextUtils.isEmptys(orderDetailModel.getOffsetMode())) {
                    // Offset mode 3 gives the voucher offset text and every other non-empty mode
                    // the red-packet text; an empty mode leaves the label untouched.
                    if (orderDetailModel.getOffsetMode() == 3) {
                        tvReachType.setText("代金券抵用");
                    } else {
                        tvReachType.setText("红包抵用");
                    }
                }
                tv_time.setText(TextUtils.getStandardTime(orderDetailModel.getBuyOrderTime()));//设置购买时间
                textPayTime.setText(TextUtils.getStandardTime(orderDetailModel.getBuyOrderTime()));//支付时间
                // Kept as a string for the copy action in onRate.
                orderNumber = String.valueOf(orderDetailModel.getOrderNumber());
                tv_order_num.setText(orderNumber);//设置订单编号
                //订单状态  1.未付款  8.未评价
                mOrderState = orderDetailModel.getOrderState();
                if (mOrderState == 8) {//未评价
                    viewOperate.setVisibility(View.VISIBLE);//显示去评价按钮
                    ((TextView) findViewById(R.id.btn_operate_order)).setText(R.string.go_evaluate);
                    textOrderStatus.setText("订单未评价");//订单状态设为待评价

                } else if (mOrderState == 1) {//未付款
                    viewOperate.setVisibility(View.VISIBLE);//显示操作按钮
                    ((TextView) findViewById(R.id.btn_operate_order)).setText(R.string.pay);
                    textOrderStatus.setText("订单未付款");//订单状态设为待付款
                } else {
                    viewOperate.setVisibility(View.GONE);//隐藏去评价按钮
                    textOrderStatus.setText("订单已评价");//订单状态设为已评价
                }
                // Method 0 only sets the not-paid label and leaves llPayWay's visibility
                // unchanged. Any other method hides the payment row when the real pay amount
                // equals 0. Otherwise it shows the row with that amount and a label for methods 1
                // to 7, 9 and 20; other codes leave the label unchanged.
                switch (orderDetailModel.getPayMethod()) {//判断支付方式
                    //支付方式  1.支付宝 2.微信 3.银行卡 4.钱包 5.货款支付 6.佣金支付 7. 白条支付 9.20.兑换券
                    case 0:
                        tv_pay_type.setText("未支付");//支付方式

                        break;
                    default:
                     if (orderDetailModel.getRealPayMoney()==0){//实付款为0的时候 隐藏支付的布局
                         llPayWay.setVisibility(View.GONE);//隐藏支付的布局

                     }else {
                         llPayWay.setVisibility(View.VISIBLE);//显示支付的布局
                            textPayTypeMoney.setText("￥"+ MathUtils.formatDoubleToInt(orderDetailModel.getRealPayMoney()));//设置支付的方式的钱
                            if (orderDetailModel.getPayMethod() == 1) {//支付宝
                                tv_pay_type.setText("支付宝支付");//支付方式
                            } else if (orderDetailModel.getPayMethod() == 2) {//微信支付
                                tv_pay_type.setText("微信支付");//支付方式
                            } else if (orderDetailModel.getPayMethod() == 3) {//银行卡
                                tv_pay_type.setText("银行卡支付");//支付方式
                            } else if (orderDetailModel.getPayMethod() == 4) {//钱包
                                tv_pay_type.setText("钱包支付");//支付方式
                            } else if (orderDetailModel.getPayMethod() == 5) {//货款
                                tv_pay_type.setText("货款支付");//支付方式
                            } else if (orderDetailModel.getPayMethod() == 6) {//佣金
                                tv_pay_type.setText("佣金支付");//支付方式
                            }else if (orderDetailModel.getPayMethod() == 7) {//白条
                                tv_pay_type.setText("白条支付");//支付方式
                            }else if (orderDetailModel.getPayMethod() == 9) {//兑换券
                                tv_pay_type.setText("兑换券支付");//支付方式
                            }else if (orderDetailModel.getPayMethod() == 20 ) {
                                tv_pay_type.setText("兑换券支付");//支付方式

                            }

                        }

                        break;
                }

            }

            @Override
            public void getError(String message) {
                // As in getNext, nothing is shown once the activity is finishing. Otherwise the
                // message goes to UserLoginManager's shared error handler.
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderDetailActivity.this, message);//接口错误信息
            }
        });
    }

    /**
     * Reloads the same order so the status text, labels and operate button reflect the new state
     * after an evaluation.
     */
    @Subscribe
    public void onEvaluateSuccesEvent(EvaluateSuccessEvent event) {
        if (event != null) {
            ferData(orderId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity. The check skips the
        // call when no registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
