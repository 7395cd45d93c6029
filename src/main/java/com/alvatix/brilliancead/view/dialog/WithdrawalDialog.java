/*
 * Shows a confirmation dialog after a withdrawal or transfer request and picks its two messages
 * from the type passed in. onCreateView inflates the layout and binds the fields, then sets the
 * text. setUiBeforShow wires the confirm button, which posts a WithdrawalMsg on the default
 * EventBus and then dismisses the dialog. Outside touches, cancel and back presses are all
 * blocked.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.WithdrawalMsg;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalDialog extends BaseDialog<WithdrawalDialog> {
    @Bind(R.id.text_result)
    TextView textResult;

    /**
     * A value of 1 picks the withdrawal texts and 2 picks the transfer texts. Any other value
     * leaves the layout's own text unchanged.
     */
    private int mType;

    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;


    public WithdrawalDialog(Context context, int type) {
        super(context);
        mType = type;
    }
    @Override
    public View onCreateView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_withdrawal, null);
        // This must run before the setText calls below, because textResult and textTip stay null
        // until they are bound.
        ButterKnife.bind(this, inflate);
        // The background is white with rounded corners of 5 dp converted to pixels.
        inflate.setBackgroundDrawable(CornerUtils
                .cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        if (mType == 1) {
            textResult.setText("提现申请提交成功");
            textTip.setText("我们将在一个工作日内处理您的提现申请");
        } else if (mType == 2) {
            textResult.setText("转账申请提交成功");
            textTip.setText("金额将实时划入转账账户");
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new WithdrawalMsg());
                dismiss();
            }
        });
    }

    //不能返回
    @Override
    public void onBackPressed() {

    }
}
