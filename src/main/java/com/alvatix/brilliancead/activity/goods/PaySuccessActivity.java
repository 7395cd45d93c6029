/*
 * Shows the result of a payment. After a one-second delay it asks the server for the pay state,
 * then fills in the paid amount, up to two confirmation codes and any reward tickets, and offers
 * buttons to view orders or go back. The intent extra "tag" selects one of three flows:
 * "exchange", "pt", and everything else. Each later step branches on that tag: which service is
 * queried, how the amount is written, which views appear, and where the buttons lead. initData
 * must run first because it stores the extras that payState, initView and onClick read, and
 * initView runs only from a successful service callback.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.SearchShopCommodityActivity;
import com.alvatix.brilliancead.activity.home.exchange.ExchangeAreaActivity;
import com.alvatix.brilliancead.activity.home.exchange.ExchangeOrderActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.FightGroupActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.PtOrderActivity;
import com.alvatix.brilliancead.adapter.ConfirmCodeAdapter;
import com.alvatix.brilliancead.adapter.RewardAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.PayStateBean;
import com.alvatix.brilliancead.model.RewardBean;
import com.alvatix.brilliancead.model.msg.ToOrderListMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseAct {

    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.recycler_code)
    RecyclerView recyclerCode;
    @Bind(R.id.view_confirm_code)
    CardView viewConfirmCode;
    @Bind(R.id.recycler_reward)
    RecyclerView recyclerReward;
    @Bind(R.id.view_reward)
    CardView viewReward;
    @Bind(R.id.view_btn)
    View viewBtn;
    /**
     * These are intent extras kept for the pay-state query and the tag-based branches. money and
     * zfb are read only when tag is "exchange"; otherwise they stay null and 0.
     */
    private String orderIds;
    private String orderNo;
    private int payType;
    private String tag;
    private String money;
    private double zfb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.pay_success));

        orderIds = getIntent().getStringExtra("orderIds");
        orderNo = getIntent().getStringExtra("orderNo");
        // payType falls back to 0 when the extra is absent, and it is sent to the order service as
        // a string.
        payType = getIntent().getIntExtra("payType", 0);
        tag = getIntent().getStringExtra("tag");

        if (!TextUtils.isEmpty(tag) && tag.equals("exchange")) {
            money = getIntent().getStringExtra("money");
            // A zfb of 0, which is also the default when the extra is missing, later selects the
            // amount text that shows money alone.
            zfb = getIntent().getDoubleExtra("zfb",0);
        }
        // The loading dialog stays up through the one-second wait and the request, and each
        // callback dismisses it.
        showLoadingDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payState();
            }
        }, 1000);
    }


    private void payState() {
        // For "pt", the order is queried by orderNo alone through PtService. Every other tag,
        // including "exchange" and no tag, goes through OrderService with orderIds, orderNo and
        // payType.
        if (!TextUtils.isEmpty(tag) && tag.equals("pt")) {
            new PtService().payStatus(orderNo, new RxSubscriber<PayStateBean>(this) {
                @Override
                public void getNext(PayStateBean result) {
                    // The reply can arrive after the screen has started finishing, and in that
                    // case this check skips the dialog and view updates.
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                        initView(result);
                    }
                }

                @Override
                public void getError(String message) {
                    // On failure the message is passed to UserLoginManager's error handler, and
                    // the result views keep their layout state.
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(PaySuccessActivity.this, message);
                    }
                }
            });
        } else {
            new OrderService().payState(orderIds, orderNo, payType + "", new RxSubscriber<PayStateBean>(this) {
                @Override
                public void getNext(PayStateBean result) {
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                        initView(result);
                    }
                }

                @Override
                public void getError(String message) {
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(PaySuccessActivity.this, message);
                    }
                }
            });
        }
    }

    private void initView(PayStateBean data) {
        // A null result leaves the screen as the layout defines it.
        if (data == null)
            return;

        if (!TextUtils.isEmpty(tag) && tag.equals("exchange")) {
            // Exchange amounts come from the intent, not from data. With zfb 0 only the money
            // string is shown. Otherwise the text joins the formatted zfb, a plus sign, money and
            // a voucher suffix, so zfb 12 with money "30" gives the rmb sign, the formatted 12,
            // "+30" and the suffix.
            if (zfb == 0) {
                textMoney.setText("实付" + getString(R.string.rmb) + money);
            } else {
                textMoney.setText("实付" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(zfb) + "+" + money + "代金券");
            }
        } else {
            // All other flows take the amount from the server's payMoney.
            textMoney.setText("实付" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getPayMoney()));
        }

        if (!TextUtils.isEmpty(tag) && tag.equals("exchange")) {
            // For exchange and pt, only viewBtn is set to visible. The confirm-code and reward
            // cards are not touched, so they keep whatever visibility the layout gives them.
            viewBtn.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(tag) && tag.equals("pt")) {
            viewBtn.setVisibility(View.VISIBLE);
        } else {
            List<PayStateBean.ConfirmCodeListBean> codeList = data.getConfirmCodeList();
            // The code card and viewBtn never show together. A non-empty list shows the codes and
            // hides the buttons; a null or empty list does the opposite.
            if (codeList != null && codeList.size() > 0) {
                viewConfirmCode.setVisibility(View.VISIBLE);
                viewBtn.setVisibility(View.GONE);
                List<PayStateBean.ConfirmCodeListBean> codeData = new ArrayList<>();
                // At most two codes are listed: five codes show the first two, two codes show
                // both, and one code shows just that one.
                if (codeList.size() > 2) {

                    codeData.add(codeList.get(0));
                    codeData.add(codeList.get(1));

                } else
                    codeData.addAll(codeList);
                recyclerCode.setLayoutManager(new LinearLayoutManager(this));
                ConfirmCodeAdapter codeAdapter = new ConfirmCodeAdapter(R.layout.item_onfirm_code, codeData);
                recyclerCode.setAdapter(codeAdapter);
            } else {
                viewConfirmCode.setVisibility(View.GONE);
                viewBtn.setVisibility(View.VISIBLE);
            }

            double consumerTicket = data.getConsumerTicket();//消费券
            double discountTicket = data.getDiscountTicket();//优惠券
            double exchangeLimit = data.getExchangeLimit();//兑换额度
            double inBuyTicket = data.getInBuyTicket();//复购券

            // Each positive ticket amount adds one RewardBean, in a fixed order: type 2
            // (consumer), 1 (discount), 3 (exchange limit), 4 (rebuy). The list is created only
            // when a positive amount appears, so it stays null if all four are zero or below. For
            // example, consumer 0, discount 5, limit 0 and rebuy 3 give [type 1 with 5, type 4
            // with 3].
            List<RewardBean> rewardList = null;

            if (consumerTicket > 0) {
                rewardList = new ArrayList<>();
                RewardBean bean = new RewardBean();
                bean.setType(2);
                bean.setMoney(consumerTicket);
                rewardList.add(bean);
            }
            if (discountTicket > 0) {
                if (rewardList == null)
                    rewardList = new ArrayList<>();
                RewardBean bean = new RewardBean();
                bean.setType(1);
                bean.setMoney(discountTicket);
                rewardList.add(bean);
            }
            if (exchangeLimit > 0) {
                if (rewardList == null)
                    rewardList = new ArrayList<>();
                RewardBean bean = new RewardBean();
                bean.setType(3);
                bean.setMoney(exchangeLimit);
                rewardList.add(bean);
            }
            if (inBuyTicket > 0) {
                if (rewardList == null)
                    rewardList = new ArrayList<>();
                RewardBean bean = new RewardBean();
                bean.setType(4);
                bean.setMoney(inBuyTicket);
                rewardList.add(bean);
            }
            if (rewardList != null && rewardList.size() > 0) {
                viewReward.setVisibility(View.VISIBLE);
                // Reward items scroll horizontally, with one item per ticket kind.
                recyclerReward.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RewardAdapter rewardAdapter = new RewardAdapter(R.layout.item_reward, rewardList, this);
                recyclerReward.setAdapter(rewardAdapter);
            } else {
                viewReward.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.btn_look_order, R.id.text_to_order,R.id.btn_back_home})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both order links share the same handling.
            case R.id.text_to_order:
            case R.id.btn_look_order:
                // Exchange and pt orders each open their own order list with state "noSend", then
                // close this screen.
                if (!TextUtils.isEmpty(tag) && tag.equals("exchange")) {
                    Intent intent = new Intent(this, ExchangeOrderActivity.class);
                    intent.putExtra("state", "noSend");
                    startActivity(intent);
                    finish();
                } else if (!TextUtils.isEmpty(tag) && tag.equals("pt")) {
                    Intent intent = new Intent(this, PtOrderActivity.class);
                    intent.putExtra("state", "noSend");
                    startActivity(intent);
                    finish();
                } else {
                    // In the default flow, SearchShopCommodityActivity is closed through
                    // ActivityManager and a ToOrderListMsg is posted on the default EventBus. Then
                    // RESULT_OK is returned and this screen closes.
                    ActivityManager.getInstance().finishActivity(SearchShopCommodityActivity.class);
                    EventBus.getDefault().post(new ToOrderListMsg());
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.btn_back_home:
                // Going home opens ExchangeAreaActivity or FightGroupActivity for those tags. The
                // default flow only returns RESULT_OK, the same result code as the order links but
                // without the event or closing SearchShopCommodityActivity.
                if (!TextUtils.isEmpty(tag) && tag.equals("exchange")) {
                    startActivity(new Intent(this, ExchangeAreaActivity.class));
                    finish();
                } else if (!TextUtils.isEmpty(tag) && tag.equals("pt")) {
                    startActivity(new Intent(this, FightGroupActivity.class));
                    finish();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
