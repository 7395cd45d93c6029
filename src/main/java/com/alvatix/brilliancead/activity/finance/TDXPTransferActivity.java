/*
 * Screen for transferring a whole number of TDXP units, up to the current balance. initData reads
 * the balance and watches the amount field; editInput parses each edit, keeps it between 1 and the
 * balance and stores it in num. Submit opens a PayDialog tagged "TDXPTransfer". The
 * MessagePassword event that comes back is hashed, and submit sends num with that hash.
 */
package com.alvatix.brilliancead.activity.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TDXPTransferActivity extends BaseAct {

    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    /**
     * Balance read once in getMoney and used as the upper limit for num.
     */
    private double moneyNumByType;
    private String describes = "";
    /**
     * Last valid count, written only by editInput. An invalid edit disables submit but leaves the
     * previous value here.
     */
    private int num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tdxptransfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "TDXP转账");
        ActionBar.showBack(this);
        EventBus.getDefault().register(this);
        getMoney();
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        tvFee.setText("1TDXP=1分红股");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("TDXPTransfer")) {
            if (!TextUtils.isEmpty(messagePassword.getPassword())) {
                String pwd = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
                submit(pwd);
            }
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_all_trans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Proceeds only when Utils.isFastClick returns true. The dialog tag must match the
                // one getPwd checks.
                if (!Utils.isFastClick()) {
                    return;
                }
                PayDialog payDialog = new PayDialog(this, "TDXPTransfer");
                payDialog.show();
                break;
            case R.id.tv_all_trans:
                // The setText goes through the watcher and editInput like typed text.
                editMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
                break;
        }
    }


    /**
     * A leading zero before another digit is cut to "0", which the watcher then parses as 0,
     * disabling submit. Decimals and other non-integers fail parseInt and also disable submit. A
     * count above the balance is replaced with the balance text, which fires the watcher again.
     * For example, with a balance of 80, typing 120 first sets num to 120, then the rewritten text
     * passes through here and, if it parses, sets num to 80.
     */
    private void editInput(String newString, EditText editText) {
        if (newString.startsWith("0") && newString.trim().length() > 1) {
            if (!newString.substring(1, 2).equals(".")) {
                editText.setText(newString.substring(0, 1));
                editText.setSelection(1);
                return;
            }
        } else {
            try {
                if (Integer.parseInt(newString) <= 0) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                    num = Integer.parseInt(newString);
                    if (Integer.parseInt(newString) > moneyNumByType) {
                        editText.setText(MathUtils.formatDoubleToInt(moneyNumByType));
                    }
                }
            } catch (NumberFormatException e) {
                tvSubmit.setEnabled(false);
            }
        }
    }

    private void setEditTextHintSize(EditText edit, String string, int textSize) {
        SpannableString ss = new SpannableString(string);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.setHint(new SpannedString(ss));
    }

    private void getMoney() {
        // Read once from FinanceManager for type 106; it is not refreshed while the screen is
        // open.
        moneyNumByType = FinanceManager.getMoneyNumByType(106);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(moneyNumByType));
    }

    private void submit(String pwd) {
        // On success the screen shows a toast and closes. Errors go to UserLoginManager. Both
        // callbacks do nothing once the activity is finishing.
        new FinanceService().doTDXPTransferToChain(num, pwd, describes, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (!isFinishing()) {
                    ToastUtils.showToast("转账成功");
                    finish();
                }
            }

            @Override
            public void getError(String message) {
                if (!isFinishing()) {
                    UserLoginManager.getInstance().errorMessageHandle(TDXPTransferActivity.this, message);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens only in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
