/*
 * Two-tab screen for buying one of two account levels. initData starts fetches for the first
 * level's price and for invitation rewards, and sets the open button's text from the stored user
 * level. Tapping the second tab fetches that level's price as a string. The open button reads the
 * selected tab and the user level to choose between the payment sheet, a toast, or nothing. The
 * activity registers on the default EventBus in onCreate, and an OpenWayResult event triggers a
 * pay-state query whose outcome appears in a status dialog.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.ReferActiveBean;
import com.alvatix.brilliancead.model.UpgradeInfoBean;
import com.alvatix.brilliancead.model.msg.OpenWayResult;
import com.alvatix.brilliancead.model.user.PayResultModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
import com.alvatix.brilliancead.view.dialog.ptdialogs.UpgradeWayPayStateDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeNewActivity extends BaseAct {

    /**
     * Changed only by the two tab clicks; the open button reads it to choose which order to build.
     */
    private int type=1;//消费商1，渠道商2
   /**
    * Second-level price as text from upgradeInfo. It stays null until tab 2 has been opened and
    * that request has succeeded.
    */
   private String wayMoney;
    /**
     * First-level price from upgradeUserInfo; it is 0.0 until that reply arrives.
     */
    private double userUpgradeMoney;
    /**
     * Copied from UserManager in initData. The branches below treat a value below 1, exactly 1,
     * and above 1 as three distinct states.
     */
    private Integer userLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_level_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets result receive OpenWayResult events on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Acts only on events where both the order number and the type are non-empty. The local String
     * named type here hides the int field of the same name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void result(OpenWayResult result) {
        if (result != null) {
            String orderNo = result.getOrderNo();
            String type = result.getType();
            if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(type)) {
                payState(orderNo,type);
            }
        }
    }

    /**
     * Any successful reply, whatever the list holds, opens the status dialog with flag 1; an error
     * opens it with flag 0. Both cases pass the event's type string.
     */
    private void payState(String orderNo, String type) {
        new MyInfoService().payState(orderNo, new RxSubscriber<List<PayResultModel>>(this) {
            @Override
            public void getNext(List<PayResultModel> o) {
                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }
                if(!TextUtils.isEmpty(type)){
                    UpgradeWayPayStateDialog dialog =new UpgradeWayPayStateDialog(UpgradeNewActivity.this,type,1);
                    dialog.show();
                }
            }

            @Override
            public void getError(String message) {
                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }
                if(!TextUtils.isEmpty(type)){
                    UpgradeWayPayStateDialog dialog =new UpgradeWayPayStateDialog(UpgradeNewActivity.this,type,0);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        upgradeUserInfo();
        getReferActiveMsg();
       userLevel = UserManager.getUserLevel();
        // The open-button text has three states keyed on userLevel: below 1, exactly 1, or above
        // 1.
        if (userLevel < 1) {
            tvOpenLevel.setText("¥"+userUpgradeMoney+"/终身 · 立即开通");
        } else if (userLevel == 1) {
            tvOpenLevel.setText("已开通消费商 · 可升级渠道商");
        } else {
            tvOpenLevel.setText("已开通渠道商");
        }
        tvPrice.setText(MathUtils.formatDoubleToInt(userUpgradeMoney));
    }


    /**
     * A single handler serves four views, told apart by id. Only the open button runs the
     * fast-click and login checks; tab and back clicks skip them.
     */
    @OnClick({R.id.backIv, R.id.tv_open_level, R.id.view_v1, R.id.view_v2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.tv_open_level:
                if (!com.my.base.commonui.utils.Utils.isFastClick()) {
                    return;
                }

                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                OrderCommitBean orderCommitBean = new OrderCommitBean();
                // On tab 1, only users below level 1 get an order, priced at userUpgradeMoney with
                // type "cost". On tab 2, level-1 users get an order with type "way" whose amount
                // is wayMoney parsed as a double; for example, "299" gives 299.0. Other levels on
                // either tab get a toast.
                if (type == 1) {
                    if (userLevel < 1) {
                        orderCommitBean.setOrderRealPayMoney(userUpgradeMoney);
                        orderCommitBean.setUpgradeType("cost");
                        showBottomDialog(orderCommitBean);
                    } else if (userLevel >= 1) {
                        ToastUtils.showToast("您已是消费商");
                    }
                } else {
                    if (userLevel < 1) {
                        ToastUtils.showToast("开通微商后才可升级渠道商");
                    } else if(userLevel == 1){
                        // If the second price has not been loaded yet, the tap does nothing.
                        if(!TextUtils.isEmpty(wayMoney)){
                            double amount = Double.parseDouble(wayMoney);
                            orderCommitBean.setOrderRealPayMoney(amount);
                            orderCommitBean.setUpgradeType("way");
                            showBottomDialog(orderCommitBean);
                        }
                    }else {
                        ToastUtils.showToast("您已是渠道商");
                    }
                }
                break;
            case R.id.view_v1:
                // Switching back to tab 1 restores its layout: the highlight moves to viewV1, the
                // third benefit row is hidden, and the price returns to userUpgradeMoney. The open
                // text is left as it was when userLevel is above 1.
                type = 1;
                viewV1.setBackgroundResource(R.drawable.corner_no_bottom_right);
                viewV2.setBackground(null);
                tvLevelName.setText("升级消费商");
                tvFlCount.setText("消费商尊享2项专属权益");
                viewThirdFl.setVisibility(View.GONE);
                tvPrice.setText(MathUtils.formatDoubleToInt(userUpgradeMoney));
                if (userLevel < 1) {
                    tvOpenLevel.setText("¥"+userUpgradeMoney+"/终身 · 立即开通");
                } else if (userLevel == 1) {
                    tvOpenLevel.setText("已开通消费商");
                }
                break;
            case R.id.view_v2:
                // The second price is fetched again on every tab-2 click. The tab visuals change
                // at once, while the price and open text change only when the reply arrives.
                upgradeInfo();
                type = 2;
                viewV2.setBackgroundResource(R.drawable.corner_top_left_dp20);
                viewV1.setBackground(null);
                tvLevelName.setText("升级渠道商");
                tvFlCount.setText("渠道商尊享3项专属权益");
                viewThirdFl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the same payment sheet with the same label and tag as UpgradeActivity.
     */
    private void showBottomDialog(OrderCommitBean bean) {

        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        SelectPayDialogFragment dialogFragment = SelectPayDialogFragment.newInstance(bean, "UpgradeActivity");
        dialogFragment.show(fm, "fragment_bottom_dialog");
    }

    /**
     * The reply string is shown as-is, without formatDoubleToInt, and is stored in wayMoney for
     * the open button.
     */
    private void upgradeInfo() {
        new MyInfoService().upgradeInfo(new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }
                wayMoney = result;
                tvPrice.setText(result);
                if (userLevel < 1) {
                    tvOpenLevel.setText("开通微商后才可升级渠道商");
                } else if (userLevel == 1) {
                    tvOpenLevel.setText("¥"+result+"/终身 · 立即开通");
                //其他级别已开通渠道商
                } else {
                    tvOpenLevel.setText("已开通渠道商");
                }
            }

            @Override
            public void getError(String message) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }

                UserLoginManager.getInstance().errorMessageHandle(UpgradeNewActivity.this, message);
            }
        });
    }

    /**
     * Stores the first price so that tab switches and the open button can reuse it without another
     * request. The reward figure is getUserUpgradeParentConsumerTicket times the price; for
     * example, 0.2 × 50 gives 10.0 before formatting.
     */
    private void upgradeUserInfo() {
        new MyInfoService().upgradeUserInfo(new RxSubscriber<UpgradeInfoBean>(this) {
            @Override
            public void getNext(UpgradeInfoBean result) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }
                userUpgradeMoney = result.getUserUpgradeMoney();
                tvPrice.setText(MathUtils.formatDoubleToInt(userUpgradeMoney));
                tvUpGift.setText("邀请的新人升级微商等级后，可获得每人次" +
                        MathUtils.formatDoubleToInt(result.getUserUpgradeParentConsumerTicket() * userUpgradeMoney)
                        + "红包的升级奖励");
            }

            @Override
            public void getError(String message) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }

                UserLoginManager.getInstance().errorMessageHandle(UpgradeNewActivity.this, message);
            }
        });
    }

    /**
     * Fills the invitation text with the inviter's and the new user's ticket amounts for the
     * register active type from UserManager.
     */
    private void getReferActiveMsg() {
        new MyInfoService().getReferActiveMsg(UserManager.getRegisterActiveType(), new RxSubscriber<ReferActiveBean>(this) {
            @Override
            public void getNext(ReferActiveBean referActiveBean) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }
                tvInviteGift.setText("微商邀请新人可获得每人次" + MathUtils.formatDoubleToInt(referActiveBean.getParentGetDiscountTicket())
                        + "代金券，新人获得" + MathUtils.formatDoubleToInt(referActiveBean.getRegisterGetDiscountTicket()) + "代金券，非微商暂无邀请奖励");

            }

            @Override
            public void getError(String message) {

                if (UpgradeNewActivity.this.isFinishing()) {
                    return;
                }

                UserLoginManager.getInstance().errorMessageHandle(UpgradeNewActivity.this, message);
            }
        });
    }

    /**
     * These fields are assigned by UpgradeNewActivity$$ViewBinder from their layout ids and set
     * back to null by its unbind.
     */
    @Bind(R.id.tv_level_name)
    TextView tvLevelName;
    @Bind(R.id.tv_fl_count)
    TextView tvFlCount;
    @Bind(R.id.view_v1)
    LinearLayout viewV1;
    @Bind(R.id.view_v2)
    LinearLayout viewV2;
    @Bind(R.id.view_third_fl)
    LinearLayout viewThirdFl;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_open_level)
    TextView tvOpenLevel;
    @Bind(R.id.tv_invite_gift)
    TextView tvInviteGift;
    @Bind(R.id.tv_up_gift)
    TextView tvUpGift;
}
