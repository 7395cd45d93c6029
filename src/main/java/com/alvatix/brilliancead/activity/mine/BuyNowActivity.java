/*
 * Shows the details of a chain buy order passed in intent extras and runs the purchase after the
 * user confirms and enters a password. A click opens a confirm dialog, and its positive button
 * opens a PayDialog tagged buyNow. The entered password comes back as a MessagePassword event on
 * the main thread. The handler accepts only that tag with a non-empty password, MD5-encodes it and
 * sends it with the user id and order id to dobuyChain. On success the result goes to
 * DividendPaySuccessActivity and this screen closes; EventBus registration runs from initData to
 * onDestroy.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.DicidendPaySuccessModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.MyAlertDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 立即购买
 */
public class BuyNowActivity extends BaseAct {
    @Bind(R.id.tv_hanging_sales_number)
    TextView tv_hanging_sales_number;
    @Bind(R.id.tv_sales_number)
    TextView tv_sales_number;
    @Bind(R.id.tv_sales_price)
    TextView tv_sales_price;
    @Bind(R.id.tv_sales_total_price)
    TextView tv_sales_total_price;
    /**
     * Order id read from the extras in initData and sent with the purchase; it stays null if that
     * check does not pass.
     */
    private Long consumerChainOrderId;

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buynow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "立即交易");
        // Registration has to happen before any PayDialog is shown, or the password event would
        // not reach Event.
        EventBus.getDefault().register(this);
        // Bundle's getLong, getInt and getDouble return 0 for absent keys, so isEmptys always
        // receives a boxed number, never null.
        if (!TextUtils.isEmptys(getIntent().getExtras().getLong("consumerChainOrderId"))){
                    consumerChainOrderId=getIntent().getExtras().getLong("consumerChainOrderId");
        }

        if (!TextUtils.isEmptys(getIntent().getExtras().getLong("consumerChainOrderNumber"))){
            // Each field shows a fixed Chinese label followed by the raw number; doubles print in
            // Java's default form, such as 12.5.
            tv_hanging_sales_number.setText("求购单号："+getIntent().getExtras().getLong("consumerChainOrderNumber"));
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getInt("sellerNumer"))){
            tv_sales_number.setText("求购数量："+getIntent().getExtras().getInt("sellerNumer"));
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getDouble("singlePrice"))){
            tv_sales_price.setText("求购单价："+getIntent().getExtras().getDouble("singlePrice"));
        }
        if (!TextUtils.isEmptys(getIntent().getExtras().getDouble("sellTotalFigure"))){
            tv_sales_total_price.setText("求购总价："+getIntent().getExtras().getDouble("sellTotalFigure"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        LogUtils.d("GJJ","立即购买回掉"+messagePassword.getString());
        // The tag check ignores events posted for other PayDialog uses, and the password reaches
        // the server only after MD5Encode with utf-8.
        if (messagePassword.getString().equals("buyNow")&&!TextUtils.isEmptys(messagePassword.getPassword())){
            recommit(StrUtil.MD5Encode(messagePassword.getPassword(),"utf-8"));
        }
    }


    /**
     * Built on the first click and reused, so later clicks show the same dialog without rebuilding
     * it.
     */
    private MyAlertDialog mRemindDialog;

    @OnClick({R.id.btn_buy_now})
    void onClicks(View view) {
        if (mRemindDialog == null) {
            mRemindDialog = new MyAlertDialog(BuyNowActivity.this);
            mRemindDialog
                    .builder()
                    .setTitle("温馨提示")
                    .setMsg("是否交易卖出分红链？")
                    .setCancelable(false)
                    .setPositiveButton("确定", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The buyNow tag here must match the string checked in Event.
                            PayDialog payDialog = new PayDialog(BuyNowActivity.this, "buyNow");
                            payDialog.show();

                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        mRemindDialog.show();


    }
    private void recommit(String msg) {
        // Both callbacks dismiss this dialog unless the activity is already finishing.
        showLoadingDialog();
        new MyInfoService().dobuyChain(UserManager.getUserId(), consumerChainOrderId,msg, new RxSubscriber<DicidendPaySuccessModel>(BuyNowActivity.this) {
            @Override
            public void getNext(DicidendPaySuccessModel bean) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("交易成功");
                Bundle bundle=new Bundle();
                // These keys are what the success screen receives; payMethod carries the order
                // state and payTime comes from getPeyTime.
                bundle.putDouble("sellerGetMoney",bean.getSellerGetMoney());
                bundle.putLong("payTime",bean.getPeyTime());
                bundle.putInt("payMethod",bean.getOrderState());
                bundle.putDouble("sellTotalFigure",bean.getSellTotalFigure());
                bundle.putLong("consumerChainOrderNumber",bean.getConsumerChainOrderNumber());
                startActivity(DividendPaySuccessActivity.class, bundle);
                // Finishing removes this screen, so pressing back from the success screen does not
                // return to the completed order.
                finish();

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(BuyNowActivity.this, message);
            }
        });

    }

}
