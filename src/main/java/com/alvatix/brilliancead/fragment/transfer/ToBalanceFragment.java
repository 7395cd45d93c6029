/*
 * Moves commission (score) into the wallet balance. initView reads the available amount from the
 * host activity's intent extras, shows it, and registers with EventBus. A TextWatcher keeps the
 * typed amount to two decimals and under that limit, and mirrors it into tv_balance2. Tapping
 * tv_sure opens a PayDialog tagged "tobalance". When a MessagePassword with that tag arrives,
 * trans sends the MD5-hashed password and the amount, and finishes the activity on success.
 */
package com.alvatix.brilliancead.fragment.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToBalanceFragment extends BFragment {

    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;//当前可用值
    @Bind(R.id.et_to_phone)
    EditText et_to_phone;//转账值
    @Bind(R.id.tv_balance2)
    TextView tv_balance2;
    private double money;
    private String balance = "";
    private String score = "";
    private String ticket = "";
    private String lianbao = "";
    private String ticket_lian = "";
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_balance;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // initView expects the host intent to carry the position, balance, score and ticket
        // extras.
        position = getActivity().getIntent().getExtras().getInt("position");
        balance = getActivity().getIntent().getExtras().getString("balance");
        score = getActivity().getIntent().getExtras().getString("score");
        ticket = getActivity().getIntent().getExtras().getString("ticket");
        LogUtils.d("GJJ", "第二个  转账"+position);
        iv1.setBackground(getResources().getDrawable(R.mipmap.mime_wallet_balance));
        tv_biaoqian.setText("佣金");
        tv_integral_money.setText(""+score);
        // score must parse as a number. The value becomes money, the upper limit checked in
        // afterTextChanged.
        money = Double.valueOf(score);
        EventBus.getDefault().register(this);
        et_to_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText in this method runs the watcher again with the new text. At most
                // two digits may follow the dot: for "12.345" the dot is at index 2, and 6 - 1 - 2
                // = 3 > 2, so the text is cut to indexOf + 3 = 5 characters, giving "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        et_to_phone.setText(s);
                        et_to_phone.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_to_phone.setText(s);
                    et_to_phone.setSelection(2);
                }

                // Stops leading zeros. "05" starts with 0 and its second character is not a dot,
                // so the field is reset to "0", while "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_to_phone.setText(s.subSequence(0, 1));
                        et_to_phone.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With money at 100, typing 120 shows a toast and clears the field. Clearing runs
                // this method again with empty text, which sets tv_balance2 to 0. Any amount
                // within the limit is copied into tv_balance2.
                if(!TextUtils.isEmptys(s.toString())){
                    if((!et_to_phone.equals("请在此输入兑换数额"))){
                        if(Double.valueOf(et_to_phone.getText().toString())>money){
                            ToastUtils.showToast("佣金不足");
                            et_to_phone.setText("");
                        }else{
                            tv_balance2.setText(s.toString());
                        }
                    }
                }else{
                    tv_balance2.setText("0");
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that never reached
        // register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread so that trans can show dialogs and touch views. Only events tagged
     * "tobalance", the tag onClicks passes to its PayDialog, start a transfer, and the password is
     * sent only as its MD5 hash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword event) {
        if (event.getString().equals("tobalance")) {
            trans(StrUtil.MD5Encode(event.getPassword(), "utf-8"));
        }
    }
    @OnClick(R.id.tv_sure)
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if(TextUtils.isEmptys(et_to_phone.getText().toString())){
                    ToastUtils.showToast("请输入数额");
                    return;
                }
                // Text equal to the field's prompt string is rejected the same way as empty input.
                if(et_to_phone.getText().toString().equals("请在此输入兑换数额")){
                    ToastUtils.showToast("请输入数额");
                    return;
                }
                //拿密码
                PayDialog payDialog = new PayDialog(getActivity(), "tobalance");
                payDialog.show();
                break;
            default:
                break;
        }
    }
    /**
     * 佣金转账到钱包
     */
    private void trans(String pwd) {
        showLoadingDialog();
        MyInfoService myInfoService = new MyInfoService();
        // The amount is parsed again from the field when the request is sent and is passed twice
        // as a double. The loading dialog shown above stays up until a callback dismisses it.
        myInfoService.doTranBalance("0", Double.valueOf(et_to_phone.getText().toString()), Double.valueOf(et_to_phone.getText().toString()), pwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String cardId) {
                // Skips all UI work if the activity is gone when the response arrives, because the
                // dialog, the toast and finish need it.
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast("佣金转至钱包成功");
                getActivity().finish();
                LogUtils.d("GJJ", "佣金转至钱包成功" );
            }

            @Override
            public void getError(String err) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                // The error text goes to errorMessageHandle, and unlike on success the activity
                // stays open so the amount can be retried.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), err);
                LogUtils.d("GJJ", "佣金转至钱包失败"+err );
            }
        });
    }

}
