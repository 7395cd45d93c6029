/*
 * Recharge-confirmation dialog with a tip line, a confirm button wired to the caller's listener,
 * and an optional bonus-voucher line. One constructor supplies the amount and rate used for the
 * voucher. The other supplies only the tip and leaves amount and rate null.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.utils.TextUtils;

public class RechargeSuccessDialog extends BaseDialog<RechargeSuccessDialog> {

    private View.OnClickListener mOnClickListener;

    private String tip;

    private String amount;
    private String rate;
    private TextView tv;
    public RechargeSuccessDialog(Activity context, View.OnClickListener onClickListener,String amount,String rate) {
        super(context);
        this.amount = amount;
        this.rate = rate;
        mContext = context;
        mOnClickListener = onClickListener;
    }


    public RechargeSuccessDialog(Activity context, View.OnClickListener onClickListener, String tip){
        super(context);
        mContext = context;
        this.tip = tip;
        mOnClickListener = onClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = getLayoutInflater().inflate(R.layout.dialog_recharge_success, null);
        TextView textView = view.findViewById(R.id.tv_tip);
        // If the check reports the tip as empty, the layout's default text stays.
        if (!com.my.base.commonui.utils.TextUtils.isEmpty(tip)){
            textView.setText(tip);
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(mOnClickListener);
        tv = view.findViewById(R.id.tv_amount);
        // A rate of 0 hides the line. Otherwise the voucher is amount times rate; for example,
        // amount "50" and rate "2" show "赠送100.0代金券". A non-numeric string makes the parse throw.
        // If the rate is reported empty, visibility stays as set in the layout.
        if (!TextUtils.isEmptys(rate)){
            if ( Double.parseDouble(rate)== 0){
                tv.setVisibility(View.GONE);
            }else{
                if (!TextUtils.isEmptys(amount)) {
                    double finalMoney = Double.valueOf(amount) * Double.valueOf(rate);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("赠送"+finalMoney+"代金券");
                }else {
                    tv.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }
}
