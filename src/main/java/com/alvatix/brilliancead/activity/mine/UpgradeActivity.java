/*
 * Screen for opening the upgraded account level. initData sets the action bar and then starts two
 * independent service requests; their replies fill the price, upgrade-reward and invitation texts.
 * The confirm button passes a fast-click check and a login check, then builds an order and hands
 * it to the payment-selection bottom sheet. Each async callback first checks isFinishing, so a
 * reply that arrives after the activity has closed touches no views.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.ReferActiveBean;
import com.alvatix.brilliancead.model.UpgradeInfoBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

public class UpgradeActivity extends BaseAct {

    /**
     * These four fields are filled by UpgradeActivity$$ViewBinder from their layout ids and set
     * back to null by its unbind.
     */
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_yaoqing)
    TextView textYaoqing;
    @Bind(R.id.text_djq)
    TextView textDjq;
    @Bind(R.id.text_tjhb)
    TextView textTjhb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_level;
    }


    @Override
        public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"开通微商");

        upgradeUserInfo();
        getReferActiveMsg();

    }

    /**
     * On success the price is shown through MathUtils.formatDoubleToInt. The reward figure is the
     * price multiplied by getUserUpgradeParentConsumerTicket, formatted the same way; for example,
     * a price of 100 and a ticket value of 0.1 give 10.0 before formatting.
     */
    private void upgradeUserInfo(){
        new MyInfoService().upgradeUserInfo(new RxSubscriber<UpgradeInfoBean>(this) {
            @Override
            public void getNext(UpgradeInfoBean result) {

                if(UpgradeActivity.this.isFinishing()){
                    return;
                }

                textMoney.setText(MathUtils.formatDoubleToInt(result.getUserUpgradeMoney()));
                textTjhb.setText("邀请的新人升级微商等级后，可获得每人次"+MathUtils.formatDoubleToInt(result.getUserUpgradeMoney()*result.getUserUpgradeParentConsumerTicket())+"红包的升级奖励");
            }

            @Override
            public void getError(String message) {

                if(UpgradeActivity.this.isFinishing()){
                    return;
                }

                // Failures go to the shared UserLoginManager error handler, with this activity as
                // context, instead of being shown here.
                UserLoginManager.getInstance().errorMessageHandle(UpgradeActivity.this,message);
            }
        });
    }

    /**
     * Requests invitation rewards for the register active type held in UserManager. The inviter's
     * and the new user's ticket amounts are each formatted into the one invitation sentence.
     */
    private void getReferActiveMsg(){
        new MyInfoService().getReferActiveMsg(UserManager.getRegisterActiveType(),new RxSubscriber<ReferActiveBean>(this) {
            @Override
            public void getNext(ReferActiveBean referActiveBean) {

                if(UpgradeActivity.this.isFinishing()){
                    return;
                }
                textYaoqing.setText("微商邀请新人可获得每人次"+MathUtils.formatDoubleToInt(referActiveBean.getParentGetDiscountTicket())
                        +"代金券，新人获得"+MathUtils.formatDoubleToInt(referActiveBean.getRegisterGetDiscountTicket())+"代金券，非微商暂无邀请奖励");

            }

            @Override
            public void getError(String message) {

                if(UpgradeActivity.this.isFinishing()){
                    return;
                }

                UserLoginManager.getInstance().errorMessageHandle(UpgradeActivity.this,message);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {

        // Work continues only when Utils.isFastClick returns true; otherwise the tap is dropped
        // here, before the login check.
        if (!Utils.isFastClick()) {
            return;
        }

        // A logged-out user is sent to the login screen and gets no order.
        if(!AppLoginManager.isLogin()){
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }

        // The order is built locally with only its real-pay amount set; no upgrade type is given
        // on this screen.
        OrderCommitBean orderCommitBean = new OrderCommitBean();
        orderCommitBean.setOrderRealPayMoney(100);

        showBottomDialog(orderCommitBean);
    }

    /**
     * The null branch shows a toast pointing the user to unpaid orders; from onViewClicked the
     * bean is never null. The sheet is created with the label "UpgradeActivity" and shown under
     * the fragment tag "fragment_bottom_dialog".
     */
    private void showBottomDialog(OrderCommitBean bean) {

        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        SelectPayDialogFragment dialogFragment = SelectPayDialogFragment.newInstance(bean,"UpgradeActivity");
        dialogFragment.show(fm, "fragment_bottom_dialog");
    }

}
