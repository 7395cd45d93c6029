/*
 * Screen for exchanging against a balance at a rate fetched from the server, for one of two unit
 * types: the entered count times the selected rate is the amount deducted. initData reads the
 * balance, selects type 1, requests both rates and then watches the amount field. Each edit passes
 * through editInput and checkNum, which set the submit button's state and rewrite the formula
 * line. Submit saves the count and opens a PayDialog tagged "redeem". The password comes back as a
 * MessagePassword event, is hashed, and submitData sends it with the saved count and the selected
 * type.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedeemActivity extends BaseAct {

    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_type1)
    TextView tvType1;
    @Bind(R.id.img_type1)
    ImageView imgType1;
    @Bind(R.id.rl_type1)
    RelativeLayout rlType1;
    @Bind(R.id.tv_type2)
    TextView tvType2;
    @Bind(R.id.img_type2)
    ImageView imgType2;
    @Bind(R.id.rl_type2)
    RelativeLayout rlType2;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_all_exchange)
    TextView tvAllExchange;
    @Bind(R.id.tv_formula)
    TextView tvFormula;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_exchange_text)
    TextView tvExchangeText;
    /**
     * Balance read once in getMoney; checkNum and the all-exchange amount are measured against it.
     */
    private double moneyNumByType;
    /**
     * Also sent to doExchange. Every ternary and else branch treats any value other than 1 as type
     * 2.
     */
    private int typeStr = 1;  //兑换的类型 1、分红股 2、TDXP
    /**
     * Both rates stay 0 until readPrice responds. With a zero rate the all-exchange division
     * yields Infinity, or NaN when the balance is also 0.
     */
    private double fee;  //分红股兑换礼品券的比例
    private double tdxpFee; //TDXP兑换礼品券的比例
    private String remark;
    /**
     * Count captured when submit is tapped; submitData sends this rather than the field's live
     * text.
     */
    private String numer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redeem;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "礼品券兑换");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);
        getMoney();
        editMoney.setCursorVisible(false);
        selectType(1);
        readPrice(2);
        readPrice(1);
        // Empty text disables submit and restores the plain formula for the current type; any
        // other text goes through editInput.
        editMoney.addTextChangedListener(new DecimalInputTextWatcher(editMoney, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String money) {
                if (!TextUtils.isEmpty(money)) {
                    editInput(money, editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                    if (typeStr == 1) {
                        tvFormula.setText("兑换公式：1分红股=" + MathUtils.formatDoubleToInt(fee) + "礼品券");
                    } else if (typeStr == 2) {
                        tvFormula.setText("兑换公式：1TDXP=" + MathUtils.formatDoubleToInt(tdxpFee) + "礼品券");
                    }
                }

            }
        }, 10));
    }

    /**
     * A leading zero followed by a digit is cut back: "05" becomes "0" with the cursor after it.
     * That setText fires the watcher again with "0", which reaches checkNum and disables submit
     * because it is below 100. "0.5" matches neither branch, so it is not rechecked. Any other
     * text moves the cursor to the end and is validated.
     */
    private void editInput(String newString, EditText editText) {
        if (newString.startsWith("0") && newString.trim().length() > 1) {
            if (!newString.substring(1, 2).equals(".")) {
                editText.setText(newString.substring(0, 1));
                editText.setSelection(1);
            }
        } else {
            editText.setSelection(newString.length());
            checkNum(newString);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword messagePassword) {
        if (!TextUtils.isEmpty(messagePassword.getString()) && messagePassword.getString().equals("redeem")) {
            if (!TextUtils.isEmpty(messagePassword.getPassword())) {
                String pwd = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
                submitData(pwd);
            }
        }
    }

    private void getMoney() {
        moneyNumByType = FinanceManager.getMoneyNumByType(104);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    @OnClick({R.id.rl_type1, R.id.rl_type2, R.id.edit_money, R.id.tv_all_exchange, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type1:
                selectType(1);
                break;
            case R.id.rl_type2:
                selectType(2);
                break;
            case R.id.edit_money:
                //设置光标可见
                editMoney.setCursorVisible(true);
                break;
            case R.id.tv_all_exchange:
                if (typeStr == 1) {
                    // Fills in the largest count the balance covers: a balance of 1000 at rate 5
                    // gives 200. The setText fires the watcher, which validates the value.
                    editMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType / fee));
                } else {
                    editMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType / tdxpFee));
                }
                break;
            case R.id.tv_submit:
                // Continues only when Utils.isFastClick returns true. An empty field shows a toast
                // instead of opening the dialog.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(editMoney.getText().toString())) {
                    ToastUtils.showToast("请输入兑换数量");
                    return;
                }
                numer = editMoney.getText().toString();
                PayDialog payDialog = new PayDialog(this, "redeem");
                payDialog.show();
                break;
        }
    }

    private void submitData(String pwd) {
        // On success the cached finances are refreshed through FinanceManager.updateFinance before
        // the screen closes. Errors go to UserLoginManager. Both callbacks do nothing once the
        // activity is finishing.
        new FinanceService().doExchange(numer, typeStr, remark, pwd, new RxSubscriber<String>(RedeemActivity.this) {
            @Override
            public void getNext(String doExchange) {
                if (!isFinishing()) {
                    ToastUtils.showToast("兑换成功！");
                    FinanceManager.updateFinance(RedeemActivity.this);
                    finish();
                }
            }

            @Override
            public void getError(String message) {
                if (!isFinishing()) {
                    UserLoginManager.getInstance().errorMessageHandle(RedeemActivity.this, message);
                }
            }
        });
    }

    /**
     * Switches the checked row, its mark and the enabled state of both labels, then sets the
     * type's hint, captions and formula. A count already typed is checked again because the limit
     * depends on the selected rate.
     */
    private void selectType(int type) {
        String hint = "";
        switch (type) {
            case 1:
                typeStr = 1;
                imgType1.setVisibility(View.VISIBLE);
                imgType2.setVisibility(View.GONE);
                rlType1.setSelected(true);
                rlType2.setSelected(false);
                tvType1.setEnabled(true);
                tvType2.setEnabled(false);
                hint = "100分红股起兑";
                tvExchangeText.setText("兑换分红股数额");
                tvAllExchange.setText("全部兑换");
                tvFormula.setText("兑换公式：1分红股=" + MathUtils.formatDoubleToInt(fee) + "礼品券");
                break;
            case 2:
                typeStr = 2;
                imgType1.setVisibility(View.GONE);
                imgType2.setVisibility(View.VISIBLE);
                rlType1.setSelected(false);
                rlType2.setSelected(true);
                tvType1.setEnabled(false);
                tvType2.setEnabled(true);
                hint = "100TDXP起兑";
                tvExchangeText.setText("兑换TDXP数额");
                tvAllExchange.setText("最大兑换");
                tvFormula.setText("兑换公式：1TDXP=" + MathUtils.formatDoubleToInt(tdxpFee) + "礼品券");
                break;
        }
        setEditTextHintSize(editMoney, hint, 16);
        if (!TextUtils.isEmpty(editMoney.getText().toString())) {
            checkNum(editMoney.getText().toString());
        }
    }

    /**
     * A lone "." is rejected before parsing. The first test compares both the count times the
     * selected rate and the count itself with the balance, and shows the shortfall message in red.
     * Otherwise a count of 100 or more goes to showLast, and smaller counts show the minimum
     * message. Example: balance 1000, rate 5 and count 150 give 750, which is within the balance
     * and at least 100, so the deduction line is shown.
     */
    private void checkNum(String nums) {
        if (".".equals(nums)) {
            tvSubmit.setEnabled(false);
            return;
        }
        if (Double.parseDouble(nums) * (typeStr == 1 ? fee : tdxpFee) > moneyNumByType || Double.parseDouble(nums) > moneyNumByType) {
            tvSubmit.setEnabled(true);
            tvFormula.setText("礼品券不足");
            tvFormula.setTextColor(getResources().getColor(R.color.color_F31343));
        } else if (Double.parseDouble(nums) >= 100) {
            tvSubmit.setEnabled(true);
            showLast(nums);
        } else {
            tvSubmit.setEnabled(false);
            tvFormula.setTextColor(getResources().getColor(R.color.color_F31343));
            if (typeStr == 1) {
                tvFormula.setText("100分红股起兑");
            } else {
                tvFormula.setText("100TDXP起兑");
            }
        }
    }

    private void readPrice(int type) {
        // The type 1 response stores fee and rewrites the formula line. The type 2 response only
        // stores tdxpFee, which shows once type 2 is selected or the field is cleared. An empty
        // response leaves the rate unchanged.
        new FinanceService().readPrice(type, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (!isFinishing()) {
                    if (!com.my.base.commonui.utils.TextUtils.isEmpty(s)) {
                        if (type == 1) {
                            fee = Double.parseDouble(s);
                            tvFormula.setText("兑换公式：1分红股=" + (MathUtils.formatDoubleToInt(Double.parseDouble(s))) + "礼品券");
                        } else if (type == 2) {
                            tdxpFee = Double.parseDouble(s);
                        }
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (!isFinishing()) {
                    UserLoginManager.getInstance().errorMessageHandle(RedeemActivity.this, message);
                }

            }
        });
    }

    /**
     * Resets the red colour that checkNum may have set. A count of 150 at rate 5 shows a deduction
     * of 750.
     */
    private void showLast(String nums) {
        tvFormula.setTextColor(getResources().getColor(R.color.black333333));
        if (typeStr == 1) {
            double v = Double.parseDouble(nums);
            double feeNum = fee * v;
            tvFormula.setText("兑换分红股：" + MathUtils.formatDoubleToInt(Double.parseDouble(nums))
                    + " 扣除礼品券：" + MathUtils.formatDoubleToInt(feeNum));
        } else {
            double feeNum = Double.parseDouble(nums) * tdxpFee;
            tvFormula.setText("兑换TDXP：" + MathUtils.formatDoubleToInt(Double.parseDouble(nums))
                    + " 扣去礼品券：" + MathUtils.formatDoubleToInt(feeNum));
        }
    }

    /**
     * The hint gets its own AbsoluteSizeSpan in dip, covering the whole hint, so its size is set
     * apart from the typed text.
     */
    private void setEditTextHintSize(EditText edit, String string, int textSize) {
        SpannableString ss = new SpannableString(string);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.setHint(new SpannedString(ss));
    }

    @Override
    protected void onDestroy() {
        // Guarded because registration happens only in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
