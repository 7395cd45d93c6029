/*
 * Confirmation dialog for claiming a bonus. It shows the gross amount, the fee percentage, the fee
 * deducted and the net amount, and on confirm asks WzyxActiveService to pay out. onCreateView
 * computes the net amount into lastAmount, and getMoney's success callback later passes that value
 * to MillionReceiveResultActivity. The request must therefore follow view creation. Replies that
 * arrive after the dialog has closed are dropped.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.millionunited.MillionReceiveResultActivity;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

public class ReceiveBoundsDialog extends BaseDialog<ReceiveBoundsDialog> implements View.OnClickListener {

    /**
     * A value of 1 selects the "红包" unit label; any other value selects "TDXP".
     */
    private int moneyType;

    private String orderNum;
    private String lastAmount;
    private int recordId;
    private int truePhase;

    private double money;
    /**
     * The fee as a whole percentage of money; for example, 5 means 5%.
     */
    private int poundage;
    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    public ReceiveBoundsDialog(Context context, String orderNum, int recordId, int truePhase, int poundage, double money,
                               int moneyType) {
        super(context);
        this.context = (Activity) context;

        this.orderNum = orderNum;
        this.recordId = recordId;
        this.truePhase = truePhase;
        this.poundage = poundage;
        this.money = money;
        this.moneyType = moneyType;
    }

    private Activity context;
    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_receive_bounds, null);

        String moneyTypeStr ;
        if (moneyType == 1){
            moneyTypeStr = "红包";
        }else {
            moneyTypeStr = "TDXP";
        }
        TextView myJoinReceiveBonusMoneyAmount = view.findViewById(R.id.my_join_receive_bonus_money_amount);
        myJoinReceiveBonusMoneyAmount.setText(MathUtils.formatDoubleToInt(money)+moneyTypeStr);

        TextView myJoinReceiveBonusHandlingFee = view.findViewById(R.id.my_join_receive_bonus_handling_fee);
        myJoinReceiveBonusHandlingFee.setText("手续费（"+poundage+"%)");

        // Fee and net amount come from the same formula. With money 200 and poundage 5, the fee is
        // 200*5/100 = 10 and the net is 200 - 10 = 190. Each is formatted by
        // MathUtils.formatDoubleToInt before the unit label is appended.
        String deduction = MathUtils.formatDoubleToInt(money * poundage / 100d);

        TextView myJoinReceiveBonusDeduction = view.findViewById(R.id.my_join_receive_bonus_deduction);
        myJoinReceiveBonusDeduction.setText(deduction+moneyTypeStr);

        // Kept in a field so the success callback forwards the same net value that the dialog
        // displayed.
        lastAmount = MathUtils.formatDoubleToInt( money - money * poundage / 100d);

        TextView myJoinReceiveBonusLast = view.findViewById(R.id.my_join_receive_bonus_last);
        myJoinReceiveBonusLast.setText(lastAmount+ moneyTypeStr);

        view.findViewById(R.id.my_join_receive_bonus_cancel).setOnClickListener(this);
        view.findViewById(R.id.my_join_receive_bonus_confirm).setOnClickListener(this);

        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        // A click goes on only when Utils.isFastClick() returns true; otherwise it is ignored.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.my_join_receive_bonus_cancel:
                dismiss();
                break;
            case R.id.my_join_receive_bonus_confirm:
                getMoney(recordId,truePhase, orderNum);
                break;
        }
    }


    /**
     * 奖金领取 type 1 红包  2 TDXP
     */
    private void getMoney(int recordId, int truePhase, String orderNum) {
        long userId = UserManager.getUserId();
        // The fixed identity type 4 and the current user id from UserManager are sent together
        // with the record id, the phase as a string and the order number.
        int identityType = 4;

        new WzyxActiveService().getMoney(userId,identityType,recordId,String.valueOf(truePhase),orderNum, new RxSubscriber<String>(context) {
            @Override
            public void getNext(String s) {
                // The reply may arrive after the dialog has closed; in that case neither the
                // result screen nor the error handling runs.
                if (!isShowing()) return;
                Intent intent = new Intent(mContext, MillionReceiveResultActivity.class);
                intent.putExtra("money",lastAmount);
                if (moneyType==1){
                    intent.putExtra("moneyType","红包");
                }else{
                    intent.putExtra("moneyType","TDXP");
                }
                mContext.startActivity(intent);
                dismiss();
            }

            @Override
            public void getError(String message) {
                if (!isShowing()) return;
                dismiss();
                UserLoginManager.getInstance().errorMessageHandle(context, message);
            }
        });
    }
}
