/*
 * Lets the user pay to enable a feature with either the wallet balance or the commission score.
 * initData fetches the required amount together with both funds, shows them and keeps them in
 * money, balance and score. Tapping confirm checks the chosen fund against money and opens a
 * PayDialog tagged "applyOpen". Event receives the matching MessagePassword, hashes the password
 * and calls dousertran, which closes the screen on success. The EventBus registration made in
 * initData is dropped in onDestroy.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.SelectOpenMoneyModel;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeApplyOpenActivity extends BaseAct {

    @Bind(R.id.tv_useroney)
    TextView tv_useroney;
    @Bind(R.id.iv_consumption_select)
    ImageView iv_consumption_select;
    @Bind(R.id.iv_wallet_select)
    ImageView iv_wallet_select;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_score)
    TextView tv_score;

    /**
     * The chosen fund, "balance" or "score", is sent to dousertran; it defaults to balance.
     */
    private String paytype="balance";
    /**
     * These are filled from the open-money response, and until it arrives all three stay 0.
     */
    private double money=0;
    private double balance=0;
    private double score=0;
    /**
     * Sent as dousertran's first argument; this class never assigns it, so it is null here.
     */
    String coment=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_apply_open;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "开通功能");
        douserselectOpenMoney();
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_consumption_select, R.id.iv_wallet_select, R.id.tv_sure})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_consumption_select:
                paytype="balance";
                iv_consumption_select.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                iv_wallet_select.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                break;
            case R.id.iv_wallet_select:
                paytype="score";
                iv_consumption_select.setBackground(getResources().getDrawable(R.mipmap.icon_no_select));
                iv_wallet_select.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                break;
            case R.id.tv_sure:
                // The chosen fund is compared with the required amount before the password dialog
                // opens. Example: with money 100 and balance 80, paytype "balance" shows the
                // wallet shortage toast and returns; with score 120, paytype "score" opens the
                // dialog.
                if(paytype.equals("balance")){
                    if(balance<money){
                        ToastUtils.showToast("钱包不足！");
                        return;
                    }
                    PayDialog payDialog=new PayDialog(this,"applyOpen");
                    payDialog.show();
                }else if(paytype.equals("score")){
                    if(score<money){
                        ToastUtils.showToast("佣金不足！");
                        return;
                    }
                    PayDialog payDialog=new PayDialog(this,"applyOpen");
                    payDialog.show();

                }
                break;
        }
    }
    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // Only events tagged "applyOpen" are handled, so the household screen's "allpyHome"
        // password does not trigger a transfer here.
        if (messagePassword.getString().equals("applyOpen")) {
            dousertran(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

        /*获取开通金额*/
    void douserselectOpenMoney(){
        showLoadingDialog();
        new MyInfoService().douserselectOpenMoney(new RxSubscriber<SelectOpenMoneyModel>(this) {
            @Override
            public void getNext(SelectOpenMoneyModel selectOpenMoneyModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // Each value is applied only when present. money feeds the confirm check, while
                // dousertran later reads the amount back from the text of tv_useroney.
                if(!TextUtils.isEmptys(selectOpenMoneyModel.getUserMoney())){
                    tv_useroney.setText(""+selectOpenMoneyModel.getUserMoney());
                    money=selectOpenMoneyModel.getUserMoney();
                }
                if(!TextUtils.isEmptys(selectOpenMoneyModel.getBalance())){
                    balance=selectOpenMoneyModel.getBalance();
                    tv_balance.setText(""+selectOpenMoneyModel.getBalance());
                }
                if(!TextUtils.isEmptys(selectOpenMoneyModel.getScore())){
                    score=selectOpenMoneyModel.getScore();
                    tv_score.setText(""+selectOpenMoneyModel.getScore());
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
            }
        });
    }

    /*开通*/
    void dousertran(String psw){
        showLoadingDialog();
        new MyInfoService().
                dousertran(coment,Double.parseDouble(tv_useroney.getText().toString()),paytype, psw,new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String str) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        LogUtils.d("GJJ", "开通成功");
                        ToastUtils.showToast("开通成功");
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Failures are passed to UserLoginManager.errorMessageHandle with this
                        // activity as context, and the screen stays open for another try.
                        UserLoginManager.getInstance().errorMessageHandle(MimeApplyOpenActivity.this,message);
                        LogUtils.d("GJJ", "开通失败" );

                    }
                });
    }
}
