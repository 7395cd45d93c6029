/*
 * Runs the screen for topping up the coupon balance, either through Alipay or by offline transfer
 * to a company or legal-person account. initData fetches the recharge ratio and the tier rules,
 * and from then on the amount field drives everything: each edit recomputes gift coupons,
 * cumulative total and tier, and decides whether submit is enabled. Submitting with Alipay asks
 * the server for an order string, pays on a worker thread and reports back through mHandler.
 * Submitting an offline transfer opens a password dialog whose EventBus reply triggers
 * addRecharge. payType, flag, needMoney and realMoneyStr are shared between these paths and must
 * agree before submit.
 */
package com.alvatix.brilliancead.activity.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.alipay.PayResult;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.finance.DzqModel;
import com.alvatix.brilliancead.model.finance.RechargeRulesModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ITextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.RechargeSuccessDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 兑换券充值
 */
public class ElectronicCouponsActivity extends BaseAct {

    /**
     * The value mHandler matches to recognise a payment result posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.tv_last_money)
    TextView tvLastMoney;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.tv_zfb)
    TextView tvZfb;
    @Bind(R.id.img_zfb)
    ImageView imgZfb;
    @Bind(R.id.tv_to_company)
    TextView tvToCompany;
    @Bind(R.id.img_to_company)
    ImageView imgToCompany;
    @Bind(R.id.tv_to_people)
    TextView tvToPeople;
    @Bind(R.id.img_to_people)
    ImageView imgToPeople;
    @Bind(R.id.view_three_way)
    LinearLayout threeWay;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.view_gift_content)
    CardView viewGiftContent;
    @Bind(R.id.tv_recharge_money)
    TextView tvMoney;
    @Bind(R.id.tv_gift_ticket)
    TextView tvGiftTicket;
    @Bind(R.id.tv_add_money)
    TextView tvAddMoney;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_gift_what)
    TextView tvGiftWhat;
    /**
     * true means the list of pay options (threeWay) is shown; the first changeState from initData
     * flips it to false, so the screen opens with the list collapsed.
     */
    private boolean isUp = true; //展开、收起方式的默认状态
    /**
     * 9 selects the Alipay path and 10 the offline-transfer path in conformData; the default is
     * overwritten with 9 by changeState("zfb") during initData.
     */
    private int payType = 10;  //支付方式
    /**
     * Sent unchanged as the balance type in both doaddRecharge calls.
     */
    private int moneyType = 6; //充值余额类型
    private double coupons; //兑换券余额
    private String rate; //充值比例
    /**
     * Set by editInput only for positive whole amounts and cleared to null when the field is
     * emptied; the Alipay path charges this value.
     */
    private String needMoney; //兑换券充值金额
    /**
     * "company" or "people" once a transfer option has been chosen, null before that.
     */
    private String flag;   //汇款标识
    private double proportion;//充值比例
    /**
     * Multiplied by the entered amount in editInput to give the gift coupons shown; stays 0 until
     * the response to cluFinalMoney arrives.
     */
    private double giveDisconutTicketProportion;//按一定比例送礼品券
    /**
     * The whole amount with two random decimal digits appended, for offline transfers only;
     * addRecharge sends it and both success dialogs show it.
     */
    private String realMoneyStr; //加随机数的金额
    /**
     * Tier rules plus the user's accumulated recharge; while null, calLevelAndTotal returns
     * without touching the tier labels.
     */
    private RechargeRulesModel giftLevel;
    private RechargeSuccessDialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_coupons;
    }

    /**
     * The Handler is created on the thread that constructs the activity, so results posted from
     * the Alipay worker thread are handled on the UI thread, where dialogs and toasts may be
     * shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String out_trade_no = "";
                    if (!TextUtils.isEmpty(resultInfo)) {
                        JSONObject jsonObject1 = JSON.parseObject(resultInfo);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("alipay_trade_app_pay_response");
                        out_trade_no = jsonObject2.getString("out_trade_no");
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // The dialog's button closes it and finishes the activity, so a completed
                        // Alipay payment always leaves this screen; the field is assigned before
                        // show, so the listener finds it.
                        dialog = new RechargeSuccessDialog(ElectronicCouponsActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                finish();
                            }
                        }, realMoneyStr, rate);
                        dialog.show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Registers with EventBus before anything can open the PayDialog, then selects Alipay, shows
     * the coupon balance and starts the two requests. Their results arrive later, so amounts typed
     * before then are computed with a zero ratio and no tiers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "兑换券充值");
        ActionBar.showBack((BaseAct) this);
        EventBus.getDefault().register(this);
        changeState("zfb");
        getRedMoney();
        cluFinalMoney();
        initEdit();
        rechargeGiftTDXP();
    }

    /**
     * 获取充值比例和赠送礼品券的比例
     */
    private void cluFinalMoney() {
        // Both callbacks return early once the activity is finishing, so late responses don't
        // touch the views of a closing screen.
        new MyInfoService().rechargeInBuyTicket(new RxSubscriber<DzqModel>(this) {


            @Override
            public void getNext(DzqModel dzqModel) {

                if (isFinishing()) {
                    return;
                }
                if (dzqModel == null) {
                    return;
                }
                proportion = dzqModel.getProportion();
                giveDisconutTicketProportion = dzqModel.getGiveDisconutTicketProportion();
                tvRate.setText("充值比例1:" + MathUtils.formatDoubleToInt(proportion));
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ElectronicCouponsActivity.this, message);
            }

        });
    }

    /**
     * 初始化编辑框
     */
    private void initEdit() {

        // afterTextChanged fires after every edit, including setText calls made by editInput
        // itself, so a rejected input such as "05" that is replaced by "0" passes through here a
        // second time.
        editMoney.addTextChangedListener(new ITextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    editInput(s.toString(), editMoney);
                    viewGiftContent.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the field resets every derived value and label, so a later submit
                    // can't reuse an old amount.
                    needMoney = null;
                    realMoneyStr = null;
                    tvSubmit.setEnabled(false);
                    viewGiftContent.setVisibility(View.GONE);
                    tvMoney.setText("+0");
                    tvAddMoney.setText("累计充值+0");
                    tvLevel.setText("");
                    tvGiftWhat.setText("");
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * One handler serves all six clickable views; the binder attaches it and it dispatches on the
     * view id.
     */
    @OnClick({R.id.view_pay_way, R.id.view_zfb, R.id.view_to_company, R.id.view_to_people, R.id.tv_recharge_rules, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_rules:
                Intent intent = new Intent(this, RechargeRulesActivity.class);
                intent.putExtra("rechargeRulesModel", giftLevel);
                startActivity(intent);
                break;
            case R.id.view_pay_way:
                // Toggles the options list along with its arrow; changeState performs the same
                // toggle, so choosing an option also collapses or reopens the list.
                if (isUp) {
                    isUp = false;
                    imgArrow.setBackgroundResource(R.drawable.cc_down);
                    threeWay.setVisibility(View.GONE);
                } else {
                    isUp = true;
                    imgArrow.setBackgroundResource(R.drawable.cc_up);
                    threeWay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_zfb:
                changeState("zfb");
                break;
            case R.id.view_to_company:
                // flag is set before changeState, so the addRandomValue call inside changeState
                // already sees a transfer flag.
                flag = "company";
                changeState("company");
                break;
            case R.id.view_to_people:
                flag = "people";
                changeState("people");
                break;
            case R.id.tv_submit:
                // Submit proceeds only when Utils.isFastClick() returns true; this check comes on
                // top of the debouncing in the binder.
                if (!Utils.isFastClick()) {
                    return;
                }
                conformData();
                break;
        }
    }

    private void editInput(String str, EditText editText) {
        // Rejects multi-digit values with a leading zero. "05" is cut back to "0" with the cursor
        // after it, while "0.5" keeps its text because the second character is a dot; either way
        // submit is disabled.
        if (str.startsWith("0") && str.trim().length() > 1) {
            //未输入小数点，出现以0开头的多位整数
            if (!str.substring(1, 2).equals(".")) {
                editText.setText(str.substring(0, 1));
                editText.setSelection(1);
            }
            tvSubmit.setEnabled(false);
        } else {
            // Any other non-empty text is parsed as a double, and the labels are refreshed for
            // every value, even ones that can't be submitted.
            double v = Double.parseDouble(str);
            double gift = giveDisconutTicketProportion * v;
            tvGift.setText("充值获得礼品券:" + MathUtils.formatDoubleToInt(gift));
            tvMoney.setText("+" + MathUtils.formatDoubleToInt(v));
            tvAddMoney.setText("累计充值+" + MathUtils.formatDoubleToInt(v));
            calLevelAndTotal(v);
            // Only positive whole numbers can be submitted: "100" enables the button and becomes
            // needMoney, "12.5" leaves 0.5 from v % 1 and disables it, and "0" fails v > 0.
            if (v > 0 && (v % 1) == 0) {
                needMoney = str;
                tvSubmit.setEnabled(true);
                //如果是线下转账，需要加随机数
                if (!TextUtils.isEmpty(flag)) {
                    addRandomValue(str);
                }
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    }

    /**
     * 计算用户充值后的累计充值的和还需要输入的金额
     */
    private void calLevelAndTotal(double money) {
        if (giftLevel == null) {
            return;
        }
        double currentRechargeMoney = giftLevel.getMoney();
        // The rules hold a JSON array of single-entry objects; each key is a cumulative threshold
        // as text and each value is the TDXP for that tier, read in array order.
        List<Map> jsonArray = JSONArray.parseArray(giftLevel.getRechargeGiftTDXP(), Map.class);
        double totalMoney = money + currentRechargeMoney;
        //距离，下一个梯度还需要输入的金额
        double levelMoney = 0.0;
        //代表当前梯度
        int level = 0;
        //代表赠送TDXP
        int giftTdxp = 0;

        // Trace with tiers 1000→10 and 5000→60, 800 already recharged and 300 entered: the total
        // of 1100 passes 1000, so the look-ahead sets levelMoney 3900, TDXP 60 and level 2. At
        // 5000 the total is below, levelMoney stays 3900, the loop stops, and the label shows 3900
        // still needed.
        for (int i = 0; i <= jsonArray.size() - 1; i++) {
            Map map = jsonArray.get(i);
            String key = (String) map.keySet().iterator().next();
            giftTdxp = (int) map.get(key);
            // Below this threshold, the gap is reported with this tier's TDXP; when this is the
            // first tier, level stays 0.
            if (totalMoney < Double.valueOf(key)) {
                levelMoney = Double.valueOf(key) - totalMoney;
                break;
            }
            if (totalMoney == Double.valueOf(key)) {
                level = i + 1;
                break;
            }
            // Past the last threshold there is no look-ahead, so the values from the previous step
            // remain: a total of 6000 ends with levelMoney -1000 and level 2, reported as reaching
            // tier 2.
            if (totalMoney > Double.valueOf(key)) {
                if (i < jsonArray.size() - 1) {
                    String nextLevelKey = (String) jsonArray.get(i + 1).keySet().iterator().next();
                    levelMoney = Double.valueOf(nextLevelKey) - totalMoney;
                    //获取下一个梯度对应的赠送TDXP
                    giftTdxp = (int) jsonArray.get(i + 1).get(jsonArray.get(i + 1).keySet().iterator().next());
                    level = i + 2;
                    continue;
                }
            }

        }

        // levelMoney is 0 or less only after an exact match, after passing the last threshold, or
        // with an empty rule list, which gives level 0.
        if (levelMoney <= 0) {
            tvLevel.setText("获得第" + level + "梯度的奖励");
        } else {
            tvLevel.setText("距下一梯度需" + MathUtils.formatDoubleToInt(levelMoney));
        }
        tvGiftWhat.setText("（送" + MathUtils.formatDoubleToInt(giftTdxp) + "TDXP）");


    }

    private void rechargeGiftTDXP() {
        new MyInfoService().rechargeGiftTDXP(new RxSubscriber<RechargeRulesModel>(this) {
            @Override
            public void getNext(RechargeRulesModel rechargeRulesModels) {
                if (isFinishing()) {
                    return;
                }
                if (rechargeRulesModels == null) {
                    return;
                }
                // Stored only; the tier labels refresh on the next edit of the amount, not when
                // this response arrives.
                giftLevel = rechargeRulesModels;

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ElectronicCouponsActivity.this, message);
            }
        });
    }


    /**
     * 充值数据验证
     */
    private void conformData() {
        // For Alipay, needMoney is sent with an empty password. For a transfer, nothing happens
        // until both realMoneyStr and flag are set; then the PayDialog collects the password and
        // the flow continues in Event.
        switch (payType) {
            case 9:
                getAliPay(needMoney, "");
                break;
            case 10: //线下充值
                if (!TextUtils.isEmpty(realMoneyStr) && !TextUtils.isEmpty(flag)) {
                    //充值金额和汇款标识不为空  才能继续走下一步
                    PayDialog payDialog = new PayDialog(ElectronicCouponsActivity.this, "remittance");
                    payDialog.show();
                }
                break;
        }
    }


    /**
     * 调用支付宝充值接口
     *
     * @param amount 充值金额
     * @param pwd    支付密码
     */
    private void getAliPay(String amount, String pwd) {
        new MyInfoService().doaddRecharge(UserManager.getUserId(), amount, moneyType, payType, "", pwd, new RxSubscriber<String>(ElectronicCouponsActivity.this) {

            @Override
            public void getNext(final String readRecords) {
                if (isFinishing()) {
                    return;
                }
                // PayTask.pay blocks until Alipay finishes, so it runs on a new thread, and its
                // result string, the server's order string having been passed in, comes back
                // through mHandler tagged SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ElectronicCouponsActivity.this);
                        String result = alipay.pay(readRecords, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ElectronicCouponsActivity.this, message);
            }
        });


    }

    /**
     * Only messages tagged "remittance", the tag given to the PayDialog in conformData, start a
     * transfer. The flag chooses the remark, and the password is MD5-hashed as UTF-8 before it is
     * sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("remittance")) {
            String remark;
            if (flag.equals("company")) {
                remark = "公司账户";
            } else {
                remark = "法人账户";
            }

            addRecharge(realMoneyStr, remark, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /**
     * 线下汇款充值接口
     *
     * @param remark  备注
     * @param payPwd  支付密码
     * @param money   充值数量
     */
    private void addRecharge(String money, String remark, String payPwd) {
        // The loading dialog is dismissed on both outcomes, except when the activity is already
        // finishing, because both callbacks return first.
        showLoadingDialog();
        new MyInfoService().doaddRecharge(UserManager.getUserId(), money, moneyType, payType, remark, payPwd, new RxSubscriber<String>(ElectronicCouponsActivity.this) {

            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();
                // Closing this dialog opens RechargeSuccessActivity with the suffixed amount and
                // the flag, then finishes this screen.
                dialog = new RechargeSuccessDialog(ElectronicCouponsActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(ElectronicCouponsActivity.this, RechargeSuccessActivity.class);
                        intent.putExtra("money", realMoneyStr);
                        intent.putExtra("tag", flag);
                        startActivity(intent);
                        finish();
                    }
                }, realMoneyStr, rate);
                dialog.show();

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(ElectronicCouponsActivity.this, message);
            }

        });
    }


    /**
     * 切换支付标签时操作
     *
     * @param selectWay 选择的支付方式
     */
    private void changeState(String selectWay) {
//       切换支付方式之后  输入框的内容仍要保留
        if (!TextUtils.isEmpty(needMoney)) {
            // Re-enables submit when a valid whole amount is already entered, so switching the
            // payment method keeps the typed amount usable.
            double v = Double.parseDouble(needMoney);
            if (v > 0 && (v % 1) == 0) {
                tvSubmit.setEnabled(true);
            }
        }
        // The same collapse/expand toggle as the pay-way row; the first call from initData
        // collapses the list.
        if (isUp) {
            isUp = false;
            imgArrow.setBackgroundResource(R.drawable.cc_down);
            threeWay.setVisibility(View.GONE);
        } else {
            isUp = true;
            imgArrow.setBackgroundResource(R.drawable.cc_up);
            threeWay.setVisibility(View.VISIBLE);
        }
// 切换支付标签之后充值金额不为空 要重新设置汇款的金额
        if (!TextUtils.isEmpty(needMoney) && !TextUtils.isEmpty(flag) && (flag.equals("company") || flag.equals("people"))) {
            // Redraws the random suffix for the kept amount; this runs before the switch below, so
            // it sees flag as onViewClicked left it.
            addRandomValue(needMoney);

        }

        // Each option sets payType, marks its own label and check image and hides the other two;
        // only the transfer options write flag.
        switch (selectWay) {
            case "zfb": //支付宝
                payType = 9;
                tvZfb.setSelected(true);
                tvToCompany.setSelected(false);
                tvToPeople.setSelected(false);

                imgZfb.setVisibility(View.VISIBLE);
                imgToCompany.setVisibility(View.GONE);
                imgToPeople.setVisibility(View.GONE);
                tvPayWay.setText("支付宝");
                break;
            case "company": //汇款至公司账户
                payType = 10;
                flag = "company";
                tvZfb.setSelected(false);
                tvToCompany.setSelected(true);
                tvToPeople.setSelected(false);

                imgZfb.setVisibility(View.GONE);
                imgToCompany.setVisibility(View.VISIBLE);
                imgToPeople.setVisibility(View.GONE);
                tvPayWay.setText("汇款至公司账户");
                break;
            case "people": //汇款至法人账户
                payType = 10;
                flag = "people";
                tvZfb.setSelected(false);
                tvToCompany.setSelected(false);
                tvToPeople.setSelected(true);

                imgZfb.setVisibility(View.GONE);
                imgToCompany.setVisibility(View.GONE);
                imgToPeople.setVisibility(View.VISIBLE);
                tvPayWay.setText("汇款至法人账户");
                break;
        }
    }


    /**
     * 如果使用线下转账的方式，输入的金额加随机数
     *
     * @param money 输入的金额
     */
    private void addRandomValue(String money) {
        // Appends a cent suffix from 0 to 99, padded to two digits: 100 with 7 gives "100.07", and
        // with 42 gives "100.42". An empty amount or one starting with "0" leaves realMoneyStr
        // unchanged.
        if (flag.equals("company") || flag.equals("people")) {
            Random random = new Random();
            int randNum = random.nextInt(100); // 得到(0~99)的随机数
            if (!TextUtils.isEmpty(money) && !money.startsWith("0")) {
                if (randNum < 10) {
                    realMoneyStr = money + ".0" + randNum;
                } else {
                    realMoneyStr = money + "." + randNum;

                }
            }
        }


    }

    /**
     * 获取用户兑换券剩余数量
     */
    private void getRedMoney() {

        // The balance comes from FinanceManager.getMoneyNumByType with type 107 and is shown once
        // here; nothing in this screen refreshes it after a recharge.
        coupons = FinanceManager.getMoneyNumByType(107);
        tvLastMoney.setText(MathUtils.formatDoubleToInt(coupons));
    }
}
