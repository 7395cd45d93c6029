/*
 * Shows one purchase order and lets the user sell into it after entering a password. initData
 * reads the order id from the intent and fetches the order, which fills the views, keeps the two
 * totals and enables the confirm button only when the available amount covers the order. The
 * button opens a PayDialog tagged "saleDetail". The password comes back as a MessagePassword event
 * with that tag, is encoded and sent with the order id, and success opens SellSuccessActivity,
 * whose OK result closes this screen. EventBus registration spans onCreate to onDestroy so the
 * event can reach the activity.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.SaleDetailModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleDetailActivity extends BaseAct {

    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_single_price)
    TextView tvSinglePrice;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_total_price_value)
    TextView tvTotalPriceValue;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_get_gift)
    TextView tvGetGift;
    @Bind(R.id.tv_left_ecce)
    TextView tvLeftEcce;
    @Bind(R.id.btn_sure)
    TextView btnSure;

    /**
     * Assigned only in initData and reused by sureSale, so the sale goes to the order that was
     * loaded.
     */
    private String orderId;
    /**
     * Holds the last intent sent to SellSuccessActivity; initData uses a local variable of the
     * same name instead.
     */
    private Intent intent;
    // 出售之后拿到的总金额数
    private String totalSettleMoney;
    // 用户要购买物品所需要的总金额
    private double  totalWantToBuyMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy, which lets Event receive
        // the dialog's password while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "出售确认");
        Intent intent = getIntent();
        // Without an intent no id is read and no request is made, so the views keep their layout
        // defaults.
        if (intent == null) {
            return;
        }
        orderId = intent.getStringExtra("orderId");
        loadData(orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword we) {
        String type = we.getString();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("saleDetail")) {
                String pwd = we.getPassword();
                if (!TextUtils.isEmpty(pwd)) {
                    // The password goes through StrUtil.MD5Encode with UTF-8, and only the encoded
                    // value is passed to toSale.
                    pwd = StrUtil.MD5Encode(pwd, "utf-8");
                    sureSale(pwd);
                }
            }
        }
    }
    private void sureSale(String pwd) {
        TradingService service = new TradingService();
        service.toSale(orderId, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // The amount handed to the success screen is totalSettleMoney as last loaded, not
                // a value from the sale response.
                intent = new Intent(SaleDetailActivity.this, SellSuccessActivity.class);
                intent.putExtra("getMoney", totalSettleMoney);
                // Request code 3003 is checked in onActivityResult, where a RESULT_OK reply closes
                // this screen too.
                startActivityForResult(intent, 3003);
            }

            @Override
            public void getError(String code) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SaleDetailActivity.this, code);
            }
        });
    }


    private void loadData(String orderId) {
        // A null or empty id skips the request entirely.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        TradingService service = new TradingService();
        service.getOrderDetails(orderId, new RxSubscriber<SaleDetailModel>(this) {
            @Override
            public void getNext(SaleDetailModel model) {
                if (isFinishing()) {
                    return;
                }
                if (model == null) {
                    return;
                }

                String createTime = model.getCreateTime();
                tvCreateTime.setText(createTime);

                String orderName = model.getOrderName();
                tvType.setText(orderName);
                tvText.setText(orderName);

                double price = model.getPrice();
                tvSinglePrice.setText(MathUtils.formatDoubleToInt(price));

                totalWantToBuyMoney = model.getTotalWantToBuyMoney();
                tvTotalPrice.setText(MathUtils.formatDoubleToInt(totalWantToBuyMoney));


                // The settle total arrives as a string and is displayed unformatted, unlike the
                // other amounts.
                totalSettleMoney = model.getTotalSettleMoney();
                tvTotalPriceValue.setText(totalSettleMoney);

                double nums = model.getNums();
                tvTotalNum.setText(MathUtils.formatDoubleToInt(nums));

                String orderNo = model.getOrderNo();
                tvOrderNum.setText(orderNo);

                int orderStatus = model.getOrderStatus();
                // Any status outside the four listed keeps the tv_state text the layout started
                // with.
                switch (orderStatus) {
                    //订单状态(0求购中 1交易完成 -1 取消等待退款 -2退款完成)

                    case 0:
                        tvState.setText("求购中");
                        break;
                    case 1:
                        tvState.setText("交易完成");
                        break;
                    case -1:
                        tvState.setText("取消等待退款");
                        break;
                    case -2:
                        tvState.setText("退款完成");
                        break;
                }
                // The same settle amount is shown again, with the currency prefix from
                // R.string.rmb.
                tvGetGift.setText(getResources().getString(R.string.rmb) + totalSettleMoney);

                double ecce = model.getEcce();
                tvLeftEcce.setText(getResources().getString(R.string.rmb) + MathUtils.formatDoubleToInt(ecce));

                // The button is enabled only when the order total does not exceed the available
                // ecce. With a total of 500 and ecce of 300 it is disabled; with both at 300 it is
                // enabled. The button state is set only here, so before the detail loads the
                // button keeps its layout state.
                if (totalWantToBuyMoney > ecce) {
                    // 未达到满足出售条件　购买物品所需总金额大于账户 ecce可用金额  不能出售
                    btnSure.setEnabled(false);
                    btnSure.setText("账户ECCE可用金额不足");
                } else {
                    btnSure.setEnabled(true);
                    btnSure.setText("确认出售");
                }
            }

            @Override
            public void getError(String code) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SaleDetailActivity.this, code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the sale success screen ends this screen; any other result leaves
        // it open.
        if (requestCode == 3003 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // The "saleDetail" tag is what Event matches, which links the dialog's password back to
        // this screen.
        PayDialog payDialog = new PayDialog(this, "saleDetail");
        payDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from being delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
