/*
 * Runs the account screen. It shows the profile, member level, balances, monthly spending, frozen
 * money, unread messages and a news marquee, and offers entry points to related pages. initData
 * sets up the debug entry and the marquee and loads the news once. onResume calls initLoginStatus,
 * which either resets the views to logged-out placeholders or starts several independent network
 * requests; each callback fills its own views and returns early when the activity is finishing.
 * getUserInfo chains into getMoney. Most click handlers first pass Utils.isFastClick and a login
 * check, then start another activity. Values cached from responses (fansCount and the two monthly
 * consumption values) travel as intent extras.
 */
package com.alvatix.brilliancead.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.ServiceConnectActivity;
import com.alvatix.brilliancead.activity.finance.RedRechargeActivity;
import com.alvatix.brilliancead.activity.finance.RedTransformActivity;
import com.alvatix.brilliancead.activity.home.ShopPayActivity;
import com.alvatix.brilliancead.activity.millionunited.MillionPeopleUnitedActivity;
import com.alvatix.brilliancead.activity.mine.AddressManageActivity;
import com.alvatix.brilliancead.activity.mine.ContactUsActivity;
import com.alvatix.brilliancead.activity.mine.FinancialDetailsActivity;
import com.alvatix.brilliancead.activity.mine.HelpCenterActivity;
import com.alvatix.brilliancead.activity.mine.MimeFansOneActivity;
import com.alvatix.brilliancead.activity.mine.MyFrozenMoneyActivity;
import com.alvatix.brilliancead.activity.mine.NewsActivity;
import com.alvatix.brilliancead.activity.mine.ShareCodeActivity;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.activity.mine.UpgradeNewActivity;
import com.alvatix.brilliancead.activity.mine.UserCostInfoActivity;
import com.alvatix.brilliancead.activity.mine.whitebar.MyWhiteBarActivity;
import com.alvatix.brilliancead.activity.mine.whitebar.WhitePaperActivity;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.NewsService;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.model.FlashNewModel;
import com.alvatix.brilliancead.model.MyInfoModel;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.UserCostModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.alvatix.brilliancead.view.MarqueeView;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.zxing.activity.CaptureActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的界面
 */

public class MineActivity extends BaseAct {

    @Bind(R.id.view_ip)
    View viewIp;
    @Bind(R.id.text_fans)
    TextView textFans;                             //我的微粉
    @Bind(R.id.iv_mime_logo)
    ImageView iv_mime_logo;                        //个人信息
    @Bind(R.id.iv_mime_nickname)
    TextView iv_mime_nickname;                     //昵称
    @Bind(R.id.iv_code_share)
    ImageView iv_code_share;                       //分享码
    @Bind(R.id.text_voucher)
    TextView textVoucher;                          //优惠券
    @Bind(R.id.text_integral)
    TextView textIntegral;                         //积分
    @Bind(R.id.text_discount)
    TextView textDiscount;                         //折扣钱包
    @Bind(R.id.text_consumer)
    TextView textConsumer;               //普通用户等级
    @Bind(R.id.ll_ws)
    LinearLayout llWs;                     //微商布局显示影藏
    @Bind(R.id.text_level)
    TextView textLevel;               //用户等级
    @Bind(R.id.image_member_level)
    ImageView imageMemberLevel;            //会员等级
    @Bind(R.id.text_parent_level)
    TextView textParentLevel;              //上级会员等级
    @Bind(R.id.view_upgrade)
    View viewUpgrade;                      //升级
    @Bind(R.id.ll_month_cost)
    LinearLayout llMonthCost;
    @Bind(R.id.text_month_cost)
    TextView tvMonthCost;                 //本月消费
    @Bind(R.id.rl_download_app)
    LinearLayout rlDownloadApp;
    @Bind(R.id.view_logout)
    View viewLogout;
    @Bind(R.id.view_user_name)
    View viewUserName;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.view_flash)
    View viewFlash;
    @Bind(R.id.tv_message_count)
    TextView tvMessageCount;
    @Bind(R.id.ll_frozen_money)
    LinearLayout llFrozenMoney;
    @Bind(R.id.text_frozen_money)
    TextView tvFrozenMoney;

    /**
     * Filled by getUserInfo and passed to MimeFansOneActivity; it stays 0 until the first profile
     * response arrives.
     */
    private int fansCount;
    /**
     * Set by curAndLastMoney together with lastMonthConsume; it is passed as the "current" extra
     * to UserCostInfoActivity.
     */
    private double currentMonthConsume;

    @Override
    public int getLayoutId() {
        // The ids the ViewBinder looks up must all exist in this layout, otherwise binding fails.
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The server-switch entry (view_ip, handled by onChangeIp) is visible only when
        // MyApp.isDebug is set.
        if (MyApp.isDebug) {
            viewIp.setVisibility(View.VISIBLE);
        } else {
            viewIp.setVisibility(View.GONE);
        }
        // Marquee clicks require login first; a logged-out user is sent to the login screen and
        // nothing else happens.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(MineActivity.this);
                    return;
                }
                String content = textView.getText().toString();
                // The item's displayed text decides the target, so empty text is ignored.
                if (TextUtils.isEmpty(content)) return;
                // Items containing this literal open MillionPeopleUnitedActivity; items containing
                // the literal below open a web page at HttpConfig.INVITE_PEOPLE with the user id
                // appended; any other text does nothing.
                if (content.contains("万众一星")) {
                    startActivity(new Intent(MineActivity.this, MillionPeopleUnitedActivity.class));
                } else if (content.contains("新人")) {
                    ActivityJumpUtils.gotoWebActivity(MineActivity.this, "邀请有礼", HttpConfig.INVITE_PEOPLE + UserManager.getUserId());
                }
            }
        });
        // The news marquee loads here once per creation rather than in onResume, so it is not
        // refetched each time the screen returns.
        initFlash();
    }

    @Override
    protected void onResume() {
        // Re-evaluates login state on every resume, so a login or logout done on another screen
        // shows up when the user comes back.
        super.onResume();
        initLoginStatus();
    }

    /**
     * Picks one of two states. Logged out means local placeholders and no network calls. Logged in
     * means up to five requests that may finish in any order.
     */
    private void initLoginStatus() {
        if (!AppLoginManager.isLogin()) {
            // Shows the bundled default head, circle-cropped the same way as a downloaded logo in
            // getUserInfo.
            Glide.with(getApplicationContext()).load(R.mipmap.image_default_head)
                    .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                    .into(iv_mime_logo);
            //未登录
            viewLogout.setVisibility(View.VISIBLE);
            viewUserName.setVisibility(View.GONE);
            textVoucher.setText("--");
            viewUpgrade.setVisibility(View.GONE);
            textIntegral.setText("--");
            textDiscount.setText("--");
            // Clears the shared profile model that getUserInfo fills, so it does not keep the
            // previous user's data after logout.
            MyApp.infoModel = null;
            // The unread badge is hidden without asking the server, because getUnReadMsgNum only
            // runs when logged in.
            tvMessageCount.setVisibility(View.GONE);
        } else {
            viewLogout.setVisibility(View.GONE);
            viewUserName.setVisibility(View.VISIBLE);
            // The five calls below are fired independently; none waits for another. getMoney runs
            // later, from inside getUserInfo's success callback.
            getUserInfo();
            curAndLastMoney();
            // The region check runs only for a positive user id; with an id of 0 or less it is
            // skipped.
            if (UserManager.getUserId() > 0) {
                checkRegion();
            }
            loadFrozenMoney();
            getUnReadMsgNum();
        }


    }

    @OnClick(R.id.view_ip)
    public void onChangeIp() {
        // The handler continues only when Utils.isFastClick returns true; otherwise the tap is
        // ignored. This is on top of the binder's own debouncing.
        if (!Utils.isFastClick()) return;
        startActivity(new Intent(this, ServiceConnectActivity.class));
    }

    @OnClick(R.id.view_upgrade)
    public void viewUpgrade() {
        if (!Utils.isFastClick()) return;
        // Opens UpgradeNewActivity; the button is visible only for levels 0 and 1, as decided in
        // getUserInfo.
        startActivity(new Intent(this, UpgradeNewActivity.class));
    }

    //加载冻结金额
    private void loadFrozenMoney() {
        // The frozen amount arrives as a string and is shown as received, without formatting.
        new MyInfoService().freezeMoneyValue(new RxSubscriber<String>(MineActivity.this) {
            @Override
            public void getNext(String money) {
                // Network callbacks can arrive after the user has left; returning when isFinishing
                // avoids updating views of an activity that is closing.
                if (isFinishing())
                    return;
                tvFrozenMoney.setText(money);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                // Failures go to the shared UserLoginManager handler, the same path every request
                // on this screen uses except getEd and initFlash.
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.ll_frozen_money)
    public void frozenMoney() {
        // Opens directly, without the fast-click and login checks most other handlers apply.
        startActivity(new Intent(this, MyFrozenMoneyActivity.class));
    }

    @OnClick(R.id.view_logout)
    public void viewLogout() {
        if (!Utils.isFastClick()) return;
        ActivityJumpUtils.gotoLoginActivity(this);
    }

    @OnClick(R.id.text_transfer)
    public void textTransfer() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, RedTransformActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.text_recharge)
    public void textRecharge() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        // The recharge page opens only after FinanceService answers successfully for this request;
        // on failure the message goes to the error handler and nothing opens.
        new FinanceService().isOpenConsumerTicketRecharge(4, new RxSubscriber<String>(MineActivity.this) {
            @Override
            public void getNext(String data) {
                if (isFinishing())
                    return;
                Intent intent = new Intent(MineActivity.this, RedRechargeActivity.class);
                startActivity(intent);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.view_invitation)
    public void viewInvitation() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }

        // A positive user level opens the share sheet; level 0 or below gets the dialog in the
        // else branch instead.
        if (UserManager.getUserLevel() > 0) {
            if (UserManager.getUserLevel() > 0) {
                ShareBottomDialog dialog = new ShareBottomDialog(this, 1);
                dialog.show();
            } else {
                final NormalDialog shareDialog = new NormalDialog(this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");
                shareDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                shareDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                startActivity(new Intent(MineActivity.this, UpgradeActivity.class));
                                shareDialog.dismiss();
                            }
                        });
                shareDialog.show();
            }
        } else {
            final String left = "暂不开通";
            final String right = "开通微商";
            final String content = "您还不是微商，请先开通微商";
            // Two-button dialog: the left button just closes it, and the right button starts
            // UpgradeActivity and then closes it.
            final NormalDialog shareDialog = new NormalDialog(this, left, right, content);
            shareDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            startActivity(new Intent(MineActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
            shareDialog.show();
        }
    }

    @OnClick(R.id.ll_bill)
    public void intoBill() {
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, FinancialDetailsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_download_app)
    public void downloadApp() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        // Two conditions must hold for the share sheet: a positive level and a positive shop id. A
        // positive level with shop id 0 or less does nothing; a level of 0 or below gets the
        // upgrade dialog.
        if (UserManager.getUserLevel() > 0) {
            if (UserManager.getShopId() > 0) {
                // The shop id is passed to ShareBottomDialog where viewInvitation passes the
                // constant 1.
                ShareBottomDialog dialog = new ShareBottomDialog(this, UserManager.getShopId());
                dialog.show();
            }
        } else {
            final String left = "暂不开通";
            final String right = "开通微商";
            final String content = "您还不是微商，请先开通微商";
            final NormalDialog shareDialog = new NormalDialog(this, left, right, content);
            shareDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            startActivity(new Intent(MineActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
            shareDialog.show();
        }
    }

    @OnClick(R.id.iv_code_share)
    public void shareCode() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        // ShareCodeActivity opens only for a positive level; everyone else gets the same upgrade
        // dialog used by viewInvitation and downloadApp.
        if (UserManager.getUserLevel() > 0) {
            startActivity(new Intent(this, ShareCodeActivity.class));
        } else {
            final String left = "暂不开通";
            final String right = "开通微商";
            final String content = "您还不是微商，请先开通微商";
            final NormalDialog shareDialog = new NormalDialog(this, left, right, content);
            shareDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            startActivity(new Intent(MineActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
            shareDialog.show();
        }
    }

    @OnClick(R.id.ll_fans)
    public void getUserFans() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, MimeFansOneActivity.class);
        // fansCount is whatever the last profile response held, or 0 if it has not arrived yet.
        intent.putExtra("fansCount", fansCount);
        startActivity(intent);
    }

    @OnClick(R.id.ll_month_cost)
    public void checkCost() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, UserCostInfoActivity.class);
        // Both consumption values are doubles from curAndLastMoney and stay 0.0 until that request
        // succeeds.
        intent.putExtra("current", currentMonthConsume);
        intent.putExtra("last", lastMonthConsume);
        startActivity(intent);
    }

    @OnClick(R.id.iv_user_news)
    public void onUserNews() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        startActivity(new Intent(this, NewsActivity.class));
    }

    @OnClick(R.id.ll_mime_scan)
    public void onScan() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 2 is what onActivityResult checks to recognise the scanner's result.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.iv_mime_logo)
    public void onPerson() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        ActivityJumpUtils.gotoMimePersonMessageActivity(this);
    }

    @OnClick(R.id.rl_mime_about_tyg)
    public void onAbout() {
        if (!Utils.isFastClick()) return;
        startActivity(new Intent(this, HelpCenterActivity.class));
    }

    @OnClick(R.id.rl_mime_custom_service)
    public void onCustom() {
        if (!Utils.isFastClick()) return;
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    @OnClick(R.id.rl_mime_real_name_authentication)
    public void onAuthentication() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        ActivityJumpUtils.gotoMimeAuthentication(this, 1);
    }

    /**
     * One handler serves all three wallet entry points, matching the three listeners the binder
     * attaches.
     */
    @OnClick({R.id.text_into_wallet, R.id.ll_to_wallet, R.id.ll_to_wallet1})
    public void intoWallet() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        ActivityJumpUtils.gotoMimeWalletActivity(this);
    }

    @OnClick(R.id.rl_address)
    public void address() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        Intent intent = new Intent(this, AddressManageActivity.class);
        // The "Mine" value tells AddressManageActivity which screen opened it.
        intent.putExtra("gotoType", "Mine");
        startActivity(intent);
    }

    @OnClick(R.id.ll_write)
    public void writePaper() {
        if (!Utils.isFastClick()) return;
        if (!AppLoginManager.isLogin()) {
            ActivityJumpUtils.gotoLoginActivity(this);
            return;
        }
        // Whether the user lands on the credit page or the application page is decided by getEd's
        // server response, not by anything local.
        getEd();
    }

    /**
     * A successful credit-line lookup opens MyWhiteBarActivity. Any error opens WhitePaperActivity
     * with topEd "5000" as a string, and it is not routed to the error handler.
     */
    private void getEd() {
        new WhiteBarService().creditLinesNoParam(new RxSubscriber<String>(MineActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing())
                    return;
                startActivity(new Intent(MineActivity.this, MyWhiteBarActivity.class));
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                Intent intent = new Intent(MineActivity.this, WhitePaperActivity.class);
                intent.putExtra("topEd", "5000");
                startActivity(intent);
            }
        });
    }

    //获取用户信息
    private void getUserInfo() {
        // The profile response updates both this screen and the UserManager and MyApp copies that
        // other screens read.
        new MyInfoService().dogetUserInfo(UserManager.getUserId(), new RxSubscriber<MyInfoModel>(MineActivity.this) {
            @Override
            @SuppressLint("NewApi")
            public void getNext(MyInfoModel model) {
                if (isFinishing())
                    return;
                MyApp.infoModel = model;
                // The level is written back to UserManager only when TextUtils.isEmptys reports it
                // as present.
                if (!TextUtils.isEmptys(model.getUserLevel())) {
                    UserManager.setUserLevel(model.getUserLevel());
                }
                // The upgrade button shows for levels 0 and 1 and hides for 2 and above.
                if (model.getUserLevel() <= 1) {
                    viewUpgrade.setVisibility(View.VISIBLE);
                } else {
                    viewUpgrade.setVisibility(View.GONE);
                }
                fansCount = model.getFansCount();
                textFans.setText("" + fansCount);
                // The logo is stored and loaded only when present; otherwise whatever image is
                // already shown stays. Placeholder and error both fall back to the default head.
                if (!TextUtils.isEmptys(model.getLogo())) {
                    UserManager.setLogo(model.getLogo());
                    Glide.with(getApplicationContext())
                            .load(model.getLogo())
                            .placeholder(R.mipmap.image_default_head)
                            .error(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(iv_mime_logo);
                }
                // Without a nickname, the fallback text is both shown and saved into UserManager.
                if (!TextUtils.isEmptys(model.getNickName())) {
                    iv_mime_nickname.setText(model.getNickName());
                    UserManager.setNickName(model.getNickName());
                } else {
                    iv_mime_nickname.setText("未设置昵称");
                    UserManager.setNickName("未设置昵称");
                }
                int memberLevel = model.getUserLevel();
                // Level 0 shows the consumer label and level 1 shows the merchant layout; levels
                // above 1 are handled by the if below, and negative levels leave visibility
                // unchanged. For example, level 3 hides textConsumer, shows llWs and sets the
                // channel label.
                switch (memberLevel) {
                    case 0:
                        textConsumer.setVisibility(View.VISIBLE);
                        llWs.setVisibility(View.GONE);
                        break;
                    case 1:
                        textConsumer.setVisibility(View.GONE);
                        llWs.setVisibility(View.VISIBLE);
                        textLevel.setText("微商");
                        break;
                }
                if (memberLevel > 1) {
                    textConsumer.setVisibility(View.GONE);
                    llWs.setVisibility(View.VISIBLE);
                    textLevel.setText("渠道商");
                }
                // Both labels are overwritten with getRankTitle here, so the literal texts set
                // above only last until this line; the visibility chosen above is what remains.
                textConsumer.setText(model.getRankTitle());
                textLevel.setText(model.getRankTitle());
                if (!TextUtils.isEmptys(model.getAuthentication())) {
                    // The flag is normalised: 1 stays 1, and any other present value is stored as
                    // 0.
                    if (model.getAuthentication() == 1) {
                        UserManager.setAuthentication(1);
                    } else {
                        UserManager.setAuthentication(0);
                    }
                }
                // Balances are fetched only after a successful profile response, so a failed
                // getUserInfo leaves them as they were.
                getMoney();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    private void getMoney() {
        // FinanceModel fetches the balances, and on success FinanceManager is read by type code;
        // each amount is formatted through MathUtils.formatDoubleToInt before display.
        FinanceModel.getUserMoney(this, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                double mRedEnvelope = FinanceManager.getMoneyNumByType(101);
                textVoucher.setText(MathUtils.formatDoubleToInt(mRedEnvelope));
                double discount = FinanceManager.getMoneyNumByType(103);
                textDiscount.setText(MathUtils.formatDoubleToInt(discount));
                double integral = FinanceManager.getMoneyNumByType(104);
                textIntegral.setText(MathUtils.formatDoubleToInt(integral));
            }

            @Override
            public void fail(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled scan (RESULT_CANCELED, 0) is ignored.
        if (requestCode == 2 && resultCode == -1) {//是否选择，没选择就不会继续
            if (data != null) {
                Bundle bundle = new Bundle();
                //扫码返回的数据
                String str_data = data.getStringExtra("result");
                LogUtils.d("GJJ", "获取的回调" + str_data);
                if (str_data == null)
                    return;

                // The shop id is the text after the last "=". For example, "a=b=123" splits to
                // ["a","b","123"] and gives 123. Text with no "=" is parsed whole. "=" alone
                // splits to an empty array, which raises ArrayIndexOutOfBoundsException; that
                // exception and non-numeric text are both caught, and the scan is dropped.
                String[] strings = str_data.split("=");
                // 最后一个 "=" 之后是店铺 id，不是数字的码直接忽略
                long shopId;
                try {
                    shopId = Long.parseLong(strings[strings.length - 1].toString());
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return;
                }
                bundle.putLong("shopId", shopId);
                // The parsed id is handed to ShopPayActivity as a long under "shopId" through
                // BaseAct's startActivity(Class, Bundle).
                startActivity(ShopPayActivity.class, bundle);
            }
        }
    }

    /**
     * The news strip is shown only for a non-empty list; null or empty data hides it. No failure
     * callback is given here, so an error leaves its visibility unchanged.
     */
    private void initFlash() {
        FlashNewModel.selectAllFlashNew(this, new FlashNewModel.IFlashCallback() {
            @Override
            public void onSuccess(List<CharSequence> data) {
                if (data != null && data.size() > 0) {
                    viewFlash.setVisibility(View.VISIBLE);
                    marqueeView.startWithList(data);
                } else {
                    viewFlash.setVisibility(View.GONE);
                }
            }
        });
    }

    //查看用户所属大区
    private void checkRegion() {
        // Success always hides the parent-level label; the returned CheckRegionModel is not read.
        new MyInfoService().checkRegion(new RxSubscriber<CheckRegionModel>(MineActivity.this) {
            @Override
            public void getNext(CheckRegionModel data) {
                if (isFinishing())
                    return;
                textParentLevel.setVisibility(View.GONE);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    /**
     * Set together with currentMonthConsume and sent as the "last" extra in checkCost.
     */
    private double lastMonthConsume;

    //上个月和这个月消费情况
    private void curAndLastMoney() {
        // Only the current month is displayed here; both values are kept for UserCostInfoActivity.
        new MyInfoService().curAndLastMoney(new RxSubscriber<UserCostModel>(MineActivity.this) {
            @Override
            public void getNext(UserCostModel model) {
                if (isFinishing())
                    return;
                lastMonthConsume = model.getLastMonthConsume();
                currentMonthConsume = model.getCurrentMonthConsume();
                tvMonthCost.setText(MathUtils.formatDoubleToInt(currentMonthConsume));
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }

    private void getUnReadMsgNum() {
        // The count arrives as a string. Empty or ≤ 0 hides the badge, 1 to 99 shows the number as
        // sent, and above 99 shows "99+"; for example "7" shows 7 and "150" shows 99+.
        new NewsService().getUnreadMessagesNum(-1, new RxSubscriber<String>(MineActivity.this) {
            @Override
            public void getNext(String msg) {
                if (isFinishing())
                    return;
                if (TextUtils.isEmpty(msg)) {
                    tvMessageCount.setVisibility(View.GONE);
                } else if (Integer.parseInt(msg) <= 0) {
                    tvMessageCount.setVisibility(View.GONE);
                } else {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(msg) > 99) {
                        tvMessageCount.setText("99+");
                    } else {
                        tvMessageCount.setText(msg);
                    }
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(MineActivity.this, msg);
            }
        });
    }
}
