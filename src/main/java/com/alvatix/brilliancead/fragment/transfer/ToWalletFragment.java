/*
 * Screen for sending a chosen holding to another user identified by an 11-digit phone number.
 * httpVerify resolves the number into tranId and shows the recipient's avatar and name. The amount
 * field is trimmed to two decimals and compared with the selected holding, whose values arrive as
 * intent extras. The confirm button validates the inputs and opens a PayDialog tagged "toWallet".
 * The entered password returns as a MessagePassword event, and Event picks one of three transfer
 * calls by payType, closing the activity on success.
 */
package com.alvatix.brilliancead.fragment.transfer;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.TranModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转账
 */
public class ToWalletFragment extends BFragment {
    @Bind(R.id.rl_show_user)
    RelativeLayout rl_show_user;
    @Bind(R.id.iv_user_logo)
    ImageView iv_user_logo;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Recipient phone; its watcher clears tranId on every edit and starts a lookup at 11
     * characters.
     */
    @Bind(R.id.et_to_phone)
    EditText et_to_phone;
    /**
     * Amount to send; its watcher keeps it to two decimals and flags an amount above the selected
     * holding.
     */
    @Bind(R.id.et_out_money)
    EditText et_out_money;
    @Bind(R.id.et_out_tips)
    EditText et_out_tips;
    /**
     * Selection icons for the five holding rows, numbered in the same order as the position extra
     * 1 to 5.
     */
    @Bind(R.id.iv_right1)
    ImageView iv_right1;
    @Bind(R.id.iv_right2)
    ImageView iv_right2;
    @Bind(R.id.iv_right3)
    ImageView iv_right3;
    @Bind(R.id.iv_right4)
    ImageView iv_right4;
    @Bind(R.id.iv_right5)
    ImageView iv_right5;
    @Bind(R.id.tv_balance_money)
    TextView tv_balance_money;
    @Bind(R.id.tv_integral_money)
    TextView tv_integral_money;
    @Bind(R.id.tv_balance_coupon)
    TextView tv_balance_coupon;
    @Bind(R.id.tv_lianbao_money)
    TextView tv_lianbao_money;
    @Bind(R.id.tv_xiaofeilian_money)
    TextView tv_xiaofeilian_money;

    /**
     * Warning labels, one per holding. The amount watcher shows at most one of them, the one for
     * the current payType.
     */
    @Bind(R.id.tv_balance_money_zu)
    TextView tv_balance_money_zu;
    @Bind(R.id.tv_integral_money_zu)
    TextView tv_integral_money_zu;
    @Bind(R.id.tv_balance_coupon_zu)
    TextView tv_balance_coupon_zu;
    @Bind(R.id.tv_lianbao_money_zu)
    TextView tv_lianbao_money_zu;
    @Bind(R.id.tv_xiaofeilian_money_zu)
    TextView tv_xiaofeilian_money_zu;


    /**
     * Holding code sent to the server: "Y", "J", "X", "L" or "LL". It is set by the selection rows
     * in OnClicks or preselected in initView. It decides which warning the amount watcher may show
     * and which transfer call Event makes. It stays null until a row is chosen, and the confirm
     * checks reject that case.
     */
    private String payType;
    /**
     * Recipient user id as a string. Only a matching httpVerify answer fills it, and every edit of
     * the phone field clears it, so confirming needs the current number to have been answered.
     */
    private String tranId;
    /**
     * The five holdings are kept as strings from the intent extras. They are shown in the row
     * labels and parsed with Double.valueOf on every amount change.
     */
    private String balance = "";        //余额
    private String score = "";            //积分
    private String ticket = "";
    private String lianbao = "";    //链包
    private String ticket_lian = "";            //小飞链

    /**
     * Launch extra naming the row to preselect, using the numbering of iv_right1 to iv_right5.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_wallet;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {

    }

    @Override
    protected void initView() {
        // Requires the hosting activity's intent to carry extras with "position" and the five
        // holding strings; everything else on this screen reads these fields.
        position = getActivity().getIntent().getExtras().getInt("position");
        balance = getActivity().getIntent().getExtras().getString("balance");
        score = getActivity().getIntent().getExtras().getString("score");
        ticket = getActivity().getIntent().getExtras().getString("ticket");
        lianbao = getActivity().getIntent().getExtras().getString("lianbao");
        ticket_lian = getActivity().getIntent().getExtras().getString("ticket_lian");
        // Registration is paired with the unregister in onDestroy. It lets Event receive the
        // password posted from the PayDialog while this fragment lives.
        EventBus.getDefault().register(this);

        // Marks the preselected row's icon and sets its payType. Any position without a branch
        // body leaves payType null until the user taps a row.
        if (position == 1) {
            iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_select));
            payType = "Y";
        } else if (position == 2) {
            iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_select));
            payType = "J";
        } else if (position == 3) {

        } else if (position == 4) {
            iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_select));
            payType = "L";
        } else if (position == 5) {
            iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_select));
            payType = "LL";
        }

        // Each label wraps the raw extra string, so a balance of "100.00" shows as (当前佣金：100.00)
        // without any reformatting.
        tv_balance_money.setText("(当前佣金：" + balance + ")");
        tv_integral_money.setText("(当前礼品券：" + score + ")");
        tv_balance_coupon.setText("(当前红包：" + ticket + ")");
        tv_lianbao_money.setText("(当前链包：" + lianbao + ")");
        tv_xiaofeilian_money.setText("(当前分红链：" + ticket_lian + ")");


        initEditText();
    }


    /**
     * Installs two watchers. One normalises the typed amount and flags an amount over the selected
     * holding. The other clears the recipient and starts a new lookup whenever the phone number
     * changes.
     */
    private void initEditText() {
        et_out_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //最多两位小数；以"."开头时补0；去掉多余的前导0
                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the point. For "1.234", length 5 minus 1 minus point
                    // index 1 gives 3, which is over 2, so the text is cut to index 1 + 3 = 4,
                    // giving "1.23". setText runs this watcher again on the shorter text, where
                    // the count is 2 and nothing changes, and the cursor is put at the end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 2 + 1);
                        et_out_money.setText(charSequence);
                        et_out_money.setSelection(charSequence.length());
                    }
                }
                // A lone "." is turned into "0." with the cursor placed after the point.
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    et_out_money.setText(charSequence);
                    et_out_money.setSelection(2);
                }
                // With a leading 0 and more than one character, anything other than a point in
                // second place collapses the text to "0". Typing "05" leaves "0", while "0.5" is
                // kept.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et_out_money.setText(charSequence.subSequence(0, 1));
                        et_out_money.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All five warnings are hidden first, so after each edit at most one is visible,
                // and it always matches the current payType.
                tv_balance_money_zu.setVisibility(View.GONE);
                tv_integral_money_zu.setVisibility(View.GONE);
                tv_balance_coupon_zu.setVisibility(View.GONE);
                tv_lianbao_money_zu.setVisibility(View.GONE);
                tv_xiaofeilian_money_zu.setVisibility(View.GONE);
                // Compares the amount with the selected holding. With payType "J", score "50" and
                // amount "60", 60 > 50 shows tv_integral_money_zu. An amount of exactly 50 shows
                // nothing, and empty text leaves every warning hidden.
                if (!TextUtils.isEmptys(s.toString())) {
                    if ("Y".equals(payType) && Double.valueOf(et_out_money.getText().toString()) > Double.valueOf(balance)) {
                        tv_balance_money_zu.setVisibility(View.VISIBLE);
                    } else if ("J".equals(payType) && Double.valueOf(et_out_money.getText().toString()) > Double.valueOf(score)) {
                        tv_integral_money_zu.setVisibility(View.VISIBLE);
                    } else if ("X".equals(payType) && Double.valueOf(et_out_money.getText().toString()) > Double.valueOf(ticket)) {
                        tv_balance_coupon_zu.setVisibility(View.VISIBLE);
                    } else if ("L".equals(payType) && Double.valueOf(et_out_money.getText().toString()) > Double.valueOf(lianbao)) {
                        tv_lianbao_money_zu.setVisibility(View.VISIBLE);
                    } else if ("LL".equals(payType) && Double.valueOf(et_out_money.getText().toString()) > Double.valueOf(ticket_lian)) {
                        tv_xiaofeilian_money_zu.setVisibility(View.VISIBLE);
                    }

                }
            }
        });


        et_to_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the previous recipient first means tranId stays empty until the number
                // now in the field has been answered.
                tranId = null;
                // A lookup starts only at exactly 11 characters, and Long.parseLong needs those
                // characters to be digits. Each time the field reaches 11 characters again, a new
                // request is sent.
                if (s.length() == 11) {
                    httpVerify(Long.parseLong(et_to_phone.getText().toString()));

                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription begun in initView, so a later password event no longer reaches
        // this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //EventBus   接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Acts only on messages tagged "toWallet", the tag this fragment gives its PayDialog.
        // Every path hashes the entered password with MD5 over its UTF-8 bytes before sending.
        // payType and tranId are relied on here, and the confirm checks ensure both before the
        // dialog opens.
        if (messagePassword.getString().equals("toWallet")) {
            if (payType.equals("L")){
                // "L" calls chainPackageTransfer with the sender and recipient ids as longs and
                // the full decimal amount. The tip text is not sent on this path or on the "LL"
                // path.
                chainPackageTransfer(UserManager.getUserId(), Long.parseLong(tranId), Double.valueOf(et_out_money.getText().toString()), StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));

            }else if(payType.equals("LL")){
                LogUtils.d("GJJ", "分红链    接口请求");
                if (et_out_money.getText().toString().contains(".")) {
                    // The "LL" path sends whole units only: the text before the point is parsed,
                    // so "12.75" transfers 12 and "0.5" transfers 0.
                    chainTransfer(UserManager.getUserId(), Long.parseLong(tranId), Integer.parseInt(et_out_money.getText().toString().substring(0,et_out_money.getText().toString().indexOf("."))), StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
                }else{
                    chainTransfer(UserManager.getUserId(), Long.parseLong(tranId), Integer.parseInt(et_out_money.getText().toString()), StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
                }
            }else{
                // The remaining codes "Y", "J" and "X" go to doTran, which also receives the tip
                // text and the payType string itself.
                doTran(Double.valueOf(et_out_money.getText().toString()), et_out_tips.getText().toString(), payType, tranId, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }

        }
    }


    @OnClick({R.id.rl_balance, R.id.rl_integral, R.id.rl_coupon, R.id.rl_lianbao, R.id.rl_xiaofeilian, R.id.tv_sure})
    void OnClicks(View view) {
        // The first five cases form a single-choice selector. Each sets payType and gives only its
        // own icon the selected image, all others the unselected one.
        switch (view.getId()) {
            case R.id.rl_balance:
                payType = "Y";
                iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right3.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.rl_integral:
                payType = "J";
                iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_right3.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.rl_coupon:
                payType = "X";
                iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right3.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.rl_lianbao:
                payType = "L";
                iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right3.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.rl_xiaofeilian:
                payType = "LL";
                iv_right1.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right2.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right3.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right4.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_right5.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                break;
            case R.id.tv_sure:
                // Checks run in this order and stop at the first failure with a toast: phone
                // present, phone 11 characters, amount present, amount not equal to the hint text,
                // a pay type chosen, then a verified recipient.
                if (TextUtils.isEmptys(et_to_phone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (et_to_phone.getText().toString().length() != 11) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }

                if (TextUtils.isEmptys(et_out_money.getText().toString())) {
                    ToastUtils.showToast("转账金额不能为空");
                    return;
                }
                if (et_out_money.getText().toString().equals("请输入转账数额")) {
                    ToastUtils.showToast("转账金额不能为空");
                    return;
                }

                if (TextUtils.isEmptys(payType)) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }

                if (TextUtils.isEmptys(tranId)) {
                    ToastUtils.showToast("支付账户不对");
                    return;
                }

                // No transfer happens here. The dialog collects the password, and the request is
                // made later in Event when the "toWallet" message arrives.
                PayDialog payDialog = new PayDialog(getActivity(), "toWallet");
                payDialog.show();
                break;
        }

    }


    //验证手机号
    private void httpVerify(long phone) {
        MyInfoService service = new MyInfoService();
        // Each call creates its own service and a subscriber built with the activity. Overlapping
        // lookups can both answer, which is why getNext compares the number first.
        service.dogetName(phone, new RxSubscriber<TranModel>(getActivity()) {
            @Override
            public void getNext(TranModel tranModel) {
                // An answer for a number that has since been edited away is dropped.
                if (!isActivityAvailable() || !String.valueOf(phone).equals(et_to_phone.getText().toString())) {
                    return;
                }
                LogUtils.d("GJJ", "验证手机号成功" + tranModel.getUserId());

                // Set only after the check above, so tranId belongs to the number in the field at
                // the moment the answer arrived.
                tranId = tranModel.getUserId() + "";

                // Shows the recipient row. The avatar and name are replaced only when the answer
                // has them; otherwise those views keep what they showed before.
                rl_show_user.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmptys(tranModel.getHeadImg())) {
                    // Loads the avatar through the application context, cropped to a circle, with
                    // the same image used as placeholder while loading and on failure.
                    Glide.with(BaseApplication.mContext).load(tranModel.getHeadImg())
                            .placeholder(R.mipmap.img_realname_no)
                            .error(R.mipmap.img_realname_no)
                            .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                            .into(iv_user_logo);
                }

                if (!TextUtils.isEmptys(tranModel.getName())) {
                    tv_nickname.setText(tranModel.getName());
                }

            }

            @Override
            public void getError(String message) {
                // A failed lookup only logs. tranId stays null, so the confirm checks refuse the
                // transfer.
                if (!isActivityAvailable()) {
                    return;
                }
                LogUtils.d("GJJ", "验证手机号失败");

            }
        });
    }


    //转账操作
    private void doTran(double tranMoney, String desc, String tranType, String tranId, String payPwd) {

        LogUtils.d("GJJ", "转账信息" + tranMoney + "---" + desc + "---" + tranType + "--" + tranId);
        // Shown before the request; each callback dismisses it, unless the activity is gone, in
        // which case the callback returns first.
        showLoadingDialog();

        MyInfoService service = new MyInfoService();
        service.dotran(tranMoney, desc, tranType, tranId, payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();

                // On success the hosting activity is finished, which also closes this fragment.
                ToastUtils.showToast("转账成功");
                getActivity().finish();
                LogUtils.d("GJJ", "转账成功");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "转账失败");
                // The server's message is passed with the activity to
                // UserLoginManager.errorMessageHandle, which decides how it is presented.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

    /**
     * 链包 转账
     */
    private void chainPackageTransfer(long fromUserId, long toUserId, double money, String payPwd) {

        // Same flow as doTran: loading dialog, request, then finish the activity on success or
        // hand the message to errorMessageHandle on error.
        showLoadingDialog();

        MyInfoService service = new MyInfoService();
        service.chainPackageTransfer(fromUserId, toUserId,money,  payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();

                ToastUtils.showToast("转账成功");
                getActivity().finish();
                LogUtils.d("GJJ", "转账成功");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                LogUtils.d("GJJ", "转账失败");
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }


    /**
     * 分红链 转账
     */
    private void chainTransfer(long fromUserId, long toUserId, Integer money, String payPwd) {

        // Same flow again. Here money is the whole number Event cut from the amount text, and
        // success is not logged.
        showLoadingDialog();

        MyInfoService service = new MyInfoService();
        service.chainTransfer(fromUserId, toUserId,money,  payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();

                ToastUtils.showToast("转账成功");
                getActivity().finish();

            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }





}
