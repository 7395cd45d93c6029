/*
 * Shows the result of an order payment. initData reads order, shop and amount details from the
 * launching Intent, fills the summary text views and picks which discount rows are visible from
 * payType. When an order number is passed, it also asks OrderService for the payment state and
 * replaces orderId with the id in the reply. The details and evaluation buttons later pass that
 * orderId on. The ButterKnife binder sets the view fields before initData uses them.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.OrderDetailModel;
import com.alvatix.brilliancead.model.paymodel.PayResultModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.tencent.mm.opensdk.utils.Log;

public class OrderPaySuccessActivity extends BaseAct {

    @Bind(R.id.pay_success_ll)
    ScrollView paySuccessLl;
    @Bind(R.id.pay_fail_ll)
    LinearLayout payFailLl;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Read from extras as a long, so it is 0 when the key is absent.
     */
    private long shopId;
    private String orderNo;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_Coupons)
    TextView tv_Coupons;
    @Bind(R.id.tv_transactionhour)
    TextView tv_transactionhour;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_voucher)
    TextView tv_voucher;
    @Bind(R.id.dk_type)
    TextView dkType;
    /**
     * Set first from extras and then, if checkState gets a reply, overwritten with the server's
     * id, so its value depends on whether that reply arrived before a button is pressed.
     */
    private String orderId;
    private String amount;//支付总金额
    private String totalMoney;//购物总金额
    private String coupons;//优惠券
    private String ticket;
    private String voucher;
    private String shopLogo;
    private String shopname;
    /**
     * Read with a default of -1; the value 20 selects the single discount row layout in initData.
     */
    private int payType;//支付类型
    private int reachType;
    @Bind(R.id.ll_voucher)
    LinearLayout llVoycher;//抵用券
    @Bind(R.id.ll_red)
    LinearLayout llRed;//红包
    @Bind(R.id.ll_dzq)
    LinearLayout llDqz;//抵用券
    @Bind(R.id.tv_dzq)
    TextView tvDzq;//抵用券数量

    @Bind(R.id.get_ticket_ll)
    LinearLayout getTicketLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderpaysuccess;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.pay_order_result));
        // Every key after this one is read through getExtras(), so the screen expects to be
        // started with a Bundle of extras.
        orderNo = getIntent().getStringExtra("orderNo");
        shopId = getIntent().getExtras().getLong("shopId");
        orderId = getIntent().getExtras().getString("orderId");
        shopLogo = getIntent().getExtras().getString("shopLogo");
        shopname = getIntent().getExtras().getString("shopName");
        amount = getIntent().getExtras().getString("amount");//支付总金额
        payType = getIntent().getIntExtra("payType", -1);//支付类型
        totalMoney = getIntent().getExtras().getString("totalMoney");//购物总金额
        // This key is capitalised as "Coupons", unlike the others, so callers must use that exact
        // spelling.
        coupons = getIntent().getExtras().getString("Coupons");
        ticket = getIntent().getExtras().getString("ticket");
        voucher = getIntent().getExtras().getString("voucher");
        LogUtils.d("GJJ", "订单支付成功" + shopId + "-----" + orderId);
        LogUtils.d("XXX", "shopId == " + shopId);
        // The status check runs only when there is an order number; without it, orderId stays as
        // passed in.
        if (!TextUtils.isEmpty(orderNo))
            checkState(orderNo);
        // Each text view is filled only when its extra is non-empty, and otherwise keeps the
        // layout's own text; for example, amount "12.50" shows as ￥12.50.
        if (!TextUtils.isEmpty(amount))
            tv_money.setText("￥" + amount);
        if (!TextUtils.isEmpty(totalMoney))
            tv_transactionhour.setText(totalMoney);
        if (!TextUtils.isEmpty(voucher))
            tv_voucher.setText(voucher);//抵用券
        // payType 20 hides the voucher and red packet rows and shows the single discount row with
        // the paid amount. Any other value, including the -1 default, shows the first two rows and
        // hides it.
        if (payType == 20) {
            llVoycher.setVisibility(View.GONE);
            llRed.setVisibility(View.GONE);
            llDqz.setVisibility(View.VISIBLE);
            tvDzq.setText(amount);
        } else {
            llVoycher.setVisibility(View.VISIBLE);
            llRed.setVisibility(View.VISIBLE);
            llDqz.setVisibility(View.GONE);
        }
        // ticket fills tv_pay_type and coupons fills tv_order_num; each view is chosen by id, not
        // by its field name.
        if (!TextUtils.isEmpty(ticket))
            tv_pay_type.setText(ticket);
        if (!TextUtils.isEmpty(coupons))
            tv_order_num.setText(coupons);
        if (!TextUtils.isEmptys(shopname))
            tv_shop_name.setText(shopname);//商店名称
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("GJJ", "微信支付的回調" + "  測試" + orderId);

    }

    @OnClick({R.id.btn_Evaluation, R.id.btn_back_home, R.id.btn_orders})
    void onClicks(View view) {
        // Tells apart the three buttons the binder routes here by their view id.
        switch (view.getId()) {
            case R.id.btn_back_home:
                finish();
                break;
            // Opens order details with the current orderId and shopId, then closes this screen so
            // that back does not return to the result.
            case R.id.btn_orders:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putLong("shopId", shopId);
                startActivity(OrderDetailActivity.class, bundle);
                finish();
                break;
            // Opens the evaluation screen without finishing, so the user can come back here. The
            // extra key is "shopname" in lower case, unlike the "shopName" key this screen reads.
            case R.id.btn_Evaluation:
                Intent intent = new Intent(this, OrderEvaluationActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("shopLogo", shopLogo);
                intent.putExtra("shopname", shopname);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the payment state of orderNo. RxSubscriber calls getNext or getError,
     * and both return early once the activity is finishing, so no views are touched on a closing
     * screen.
     */
    private void checkState(String orderNo) {
        OrderService orderService = new OrderService();
        orderService.payState(orderNo, new RxSubscriber<PayResultModel>(this) {

            @Override
            public void getNext(PayResultModel payResultModel) {
                if (isFinishing()) {
                    return;
                }
                if (payResultModel != null) {
                    // Only orderId is taken from the reply, converted with String.valueOf; a null
                    // reply leaves the id from the extras in place.
                    orderId = String.valueOf(payResultModel.getOrderId());

                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Errors go to UserLoginManager.errorMessageHandle with this activity as the
                // context.
                UserLoginManager.getInstance().errorMessageHandle(OrderPaySuccessActivity.this, message);
            }
        });
    }

    /**
     * Shows a loading dialog and fetches the order's details for the current user and the given
     * orderId; on success it puts the shop name into tv_shop_name.
     */
    private void ferData(String orderId) {
        showLoadingDialog();
        OrderService orderService = new OrderService();
        orderService.doOrderzuijinDetail(UserManager.getUserId(), orderId, new RxSubscriber<OrderDetailModel>(this) {
            @Override
            public void getNext(OrderDetailModel orderDetailModel) {
                if (isFinishing()) {
                    return;
                }
                // The dialog is dismissed on both the success and error paths once the finishing
                // check passes.
                dismissLoadingDialog();
                if (!TextUtils.isEmptys(orderDetailModel.getShopName()))
                    tv_shop_name.setText(orderDetailModel.getShopName());
                if (!TextUtils.isEmptys(orderDetailModel.getPayMethod()) && !TextUtils.isEmptys(orderDetailModel.getRealPayMoney())) {
                    if (String.valueOf(orderDetailModel.getPayMethod()).equals("ALIPAY")) {
                    } else if (String.valueOf(orderDetailModel.getPayMethod()).equals("WECHAT_APP")) {
                    } else {
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(OrderPaySuccessActivity.this, message);
            }
        });

    }

    @OnClick({R.id.tv_pay_back, R.id.tv_pay_repay})
    public void onViewClicked(View view) {
        // Both ids just close the screen.
        switch (view.getId()) {
            case R.id.tv_pay_back:
                finish();
                break;
            case R.id.tv_pay_repay:
                finish();
                break;
        }
    }
}
