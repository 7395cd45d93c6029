package com.alvatix.brilliancead.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.msg.RegisterAwardMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The new user's red envelope: shows the voucher amount of the register award; "立即领取" asks
 * the server for the award, and the close mark just closes.
 */
public class RedEnvelopesDialog extends BaseDialog<RedEnvelopesDialog> implements View.OnClickListener {

    private double money;

    public RedEnvelopesDialog(Context context, double money) {
        super(context);
        this.money = money;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View view = View.inflate(mContext, R.layout.dialog_red_envelopes, null);
        ((TextView) view.findViewById(R.id.tv_money)).setText(MathUtils.formatDoubleToInt(money));
        view.findViewById(R.id.tv_receive).setOnClickListener(this);
        view.findViewById(R.id.image_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_receive:
                receive();
                break;
        }
    }

    private void receive() {
        new MyInfoService().getRegisterAward(new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String s) {
                if (!isShowing()) {
                    return;
                }
                ToastUtils.showToast("领取成功");
                EventBus.getDefault().post(new RegisterAwardMsg());
                dismiss();
            }

            @Override
            public void getError(String message) {
                if (!isShowing()) {
                    return;
                }
                if (mContext instanceof Activity) {
                    UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
                } else {
                    ToastUtils.showToast(message);
                }
            }
        });
    }
}
