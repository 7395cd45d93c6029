/*
 * Refund/withdrawal screen: shows the wallet balance passed in the "balance" extra and lets the
 * user type or fill in an amount. A text watcher keeps the input to at most two decimals with no
 * leading zeros, and shows a received amount of 93% of it. onClicks checks the amount against a
 * minimum of 100 and against the balance. It then forwards the entered amount to
 * MimeTranBankCardActivity2 and closes this screen.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.TypeCastUtil;

public class MimeExitBankActivity extends BaseAct {
    @Bind(R.id.et_exit_money)
    EditText et_exit_money;
    @Bind(R.id.tv_reality_money)
    TextView tv_reality_money;
    @Bind(R.id.tv_exit_money)
    TextView tv_exit_money;
    @Bind(R.id.tv_all_exit)
    TextView tv_all_exit;
    /**
     * Holds the raw balance string from the intent, or stays empty when none was given; onClicks
     * compares amounts against it.
     */
    private String balance = "";

    @Override
    public void requestData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_wallet_exit_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "退款");
        // The balance is copied and shown only when the extra is non-empty; otherwise the
        // withdraw-all button reports an empty amount.
        if (!com.my.base.commonui.utils.TextUtils.isEmptys(getIntent().getExtras().getString("balance"))) {
            balance = getIntent().getExtras().getString("balance");
            tv_exit_money.setText(balance + "");
        }

        et_exit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals by measuring digits after the point: "12.345" has the
                // point at index 2 and 6-1-2=3 digits after it, so it becomes subSequence(0,5) =
                // "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        // setText here fires this watcher again with the trimmed text, and the
                        // cursor is moved to the end.
                        et_exit_money.setText(s);
                        et_exit_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_exit_money.setText(s);
                    et_exit_money.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_exit_money.setText(s.subSequence(0, 1));
                        et_exit_money.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows a received amount of 0.
                if (com.my.base.commonui.utils.TextUtils.isEmptys(s.toString()) && !et_exit_money.getText().toString().equals("请输入退款金额")) {
                    tv_reality_money.setText("实际到帐金额：0");
                } else {
                    // Shows 93% of the entered amount to two decimals, e.g. 200 gives 186.00.
                    tv_reality_money.setText("实际到帐金额：" + String.format("%.2f", (Double.valueOf(et_exit_money.getText().toString()) * 0.93)));
                }

            }
        });


    }

    /**
     * Bound to both buttons through the view binder; the view id picks the branch.
     */
    @OnClick({R.id.tv_all_exit, R.id.tv_commit})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_all_exit:
                if (com.my.base.commonui.utils.TextUtils.isEmptys(balance)) {
                    ToastUtils.showToast("退款金额不能为0");
                    return;
                }
                // The balance must be non-zero and at least 100 before it can be used as the
                // amount.
                if (com.my.base.commonui.utils.TypeCastUtil.toDouble(balance) == 0) {
                    ToastUtils.showToast("当前佣金为0");
                    return;
                }
                if (com.my.base.commonui.utils.TypeCastUtil.toDouble(balance) < 100) {
                    ToastUtils.showToast("退款金额不能少于100");
                    return;
                }
                // Writing the balance into the field runs the text watcher; Double.valueOf turns
                // "150" into "150.0".
                et_exit_money.setText(Double.valueOf(balance) + "");
                // Sets the label directly as well, using the same 93% rule.
                tv_reality_money.setText("实际到帐金额：" + String.format("%.2f", (Double.valueOf(balance) * 0.93)));
                break;
            case R.id.tv_commit:
                if (com.my.base.commonui.utils.TextUtils.isEmptys(et_exit_money.getText().toString())) {
                    ToastUtils.showToast("请输入退款金额");
                    return;
                }
                // The typed amount must be at least 100 and no more than the balance.
                if (Double.valueOf(et_exit_money.getText().toString()) < 100) {
                    ToastUtils.showToast("退款金额不能少于100");
                    return;
                }

                if (com.my.base.commonui.utils.TypeCastUtil.toDouble(et_exit_money.getText().toString().trim()) > com.my.base.commonui.utils.TypeCastUtil.toDouble(balance)) {
                    ToastUtils.showToast("退款金额不能大于当前钱包剩余值");
                    return;
                }
                Bundle pullBundle = new Bundle();
                // The entered amount goes on under the same "balance" key that this screen reads
                // on entry.
                pullBundle.putString("balance", et_exit_money.getText().toString());
                startActivity(MimeTranBankCardActivity2.class, pullBundle);
                finish();
                break;
        }
    }
}
