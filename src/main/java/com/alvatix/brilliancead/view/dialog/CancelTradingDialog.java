package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;

import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.msg.CxSuccessEvent;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to withdraw a buy or sale order of the trading market; confirming sends the
 * cancellation and, once it succeeds, posts CxSuccessEvent so the history reloads.
 */
public class CancelTradingDialog extends NormalDialog {

    private final Activity activity;
    private final String orderId;

    public CancelTradingDialog(Activity activity, String orderId) {
        super(activity, "取消", "确定撤销", "确定要撤销该订单吗？");
        this.activity = activity;
        this.orderId = orderId;
        setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                cancelOrder();
            }
        });
    }

    private void cancelOrder() {
        new TradingService().cancelOrder(orderId, new RxSubscriber<String>(activity) {
            @Override
            public void getNext(String s) {
                dismiss();
                if (activity.isFinishing()) {
                    return;
                }
                ToastUtils.showToast("撤销成功");
                EventBus.getDefault().post(new CxSuccessEvent());
            }

            @Override
            public void getError(String message) {
                dismiss();
                if (activity.isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(activity, message);
            }
        });
    }
}
