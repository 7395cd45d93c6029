/*
 * Shows one order's refund details. It reads the order id, mail fee and tag from the launching
 * intent, fetches the refund record through OrderService, and fills the labels and a node progress
 * timeline. When the timeline has more than two nodes, only the first two are shown (held in
 * tempData) until the user taps view-all, which switches the adapter to the full list. If the
 * first node is a failed review, a button opens RefundInfoActivity to apply again, and a
 * successful result there closes this screen too. A contact entry shows a phone dialog and places
 * the call once the CALL_PHONE permission is granted.
 */
package com.alvatix.brilliancead.activity.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.RefundDetailBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.nodeprogress.LogisticsData;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressAdapter;
import com.alvatix.brilliancead.view.nodeprogress.NodeProgressView;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailsActivity extends BaseAct {

    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_account)
    TextView textAccount;
    @Bind(R.id.text_reason)
    TextView textReason;
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.node_progress_view)
    NodeProgressView nodeProgressView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_all)
    View viewAll;

    private String orderId;
    private double mailFee;
    private String mTag;
    /**
     * Money text shown on screen and later passed to RefundInfoActivity as "totalMoney". It stays
     * empty when the total is not positive and the tag is not "dhq".
     */
    private String realMoneyStr = "";
    /**
     * Collapsed view of the timeline. While non-null, the adapter shows this list instead of
     * logisticsDatas.
     */
    private List<LogisticsData> tempData = null;
    private List<LogisticsData> logisticsDatas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "退款详情");
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // Defaults to 0 when missing, which drops the mail-fee part of the "dhq" money text.
            mailFee = intent.getDoubleExtra("mailFee", 0);
            mTag = intent.getStringExtra("tag");
            // The detail is requested only when an intent is present, so without one the labels
            // keep their layout defaults.
            getRefundDetail();
        }

    }

    /**
     * 获取退款详情
     */
    private void getRefundDetail() {
        new OrderService().getRefundDetail(orderId, new RxSubscriber<RefundDetailBean>(this) {
            @Override
            public void getNext(RefundDetailBean result) {
                // The response can arrive after the screen starts closing, so the views are left
                // alone in that case.
                if (isFinishing()) {
                    return;
                }
                initView(result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RefundDetailsActivity.this, message);
            }
        });
    }

    private void initView(RefundDetailBean bean) {
        // A null result leaves every label as the layout set it.
        if (bean == null) {
            return;
        }
        String number = bean.getOrderNumber();
        if (!TextUtils.isEmpty(number)) {
            textNumber.setText(number);
        }

        double commodityTotalFigure = bean.getCommodityTotalFigure();
        if (commodityTotalFigure > 0) {
            realMoneyStr = this.getString(R.string.rmb) + MathUtils.formatDoubleToInt(commodityTotalFigure);
        }

        if (!TextUtils.isEmpty(mTag)) {
            // The "dhq" tag replaces the plain price built above. With mailFee 10 and total 200,
            // the text is the rmb string with the formatted 10, then " + ", then the formatted 200
            // followed by 礼品券. With mailFee 0, the " + " is skipped and only the coupon part
            // remains.
            if (mTag.equals("dhq")) {
                realMoneyStr = mailFee > 0 ? this.getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee) : "";
                double totalMoney = bean.getCommodityTotalFigure();
                if (totalMoney > 0) {
                    if (!TextUtils.isEmpty(realMoneyStr)) {
                        realMoneyStr += " + ";
                    }
                    realMoneyStr += MathUtils.formatDoubleToInt(totalMoney) + "礼品券";
                }
            }
        }
        // Set even when empty, so no stale amount is left from the layout.
        textMoney.setText(realMoneyStr);

        // The account text also depends on the tag passed in by the caller.
        String account = bean.getMoneyStr(mTag);
        if (!TextUtils.isEmpty(account)) {
            textAccount.setText(account);
        }
        String reason = bean.getRefundReason();
        if (!TextUtils.isEmpty(reason)) {
            textReason.setText(reason);
        }

        String message = bean.getRefundMessage();
        if (TextUtils.isEmpty(message)) {
            // The message label falls back to "无" so it is never blank.
            message = "无";
        }
        textMessage.setText(message);

        List<RefundDetailBean.DetailVoListBean> traces = bean.getDetailVoList();
        // With no traces, logisticsDatas stays null, no adapter is set, and the button and
        // view-all keep their layout visibility.
        if (traces == null || traces.size() <= 0) {
            return;
        }
        logisticsDatas = new ArrayList<>();
        for (int i = 0; i < traces.size(); i++) {
            RefundDetailBean.DetailVoListBean tracesBean = traces.get(i);
            LogisticsData data = new LogisticsData();
            data.setTime(DateUtils.timeStampToDateTime(tracesBean.getTime() / 1000));
            String station;
            // Status 1 means submitted, 2 refunded and 3 failed, and any other value is treated as
            // a repeated submission.
            if (traces.get(i).getStatus() == 2) {
                LogisticsData temp = new LogisticsData();
                temp.setContent("审核已通过\n您的退款申请已审核通过");
                temp.setStatus(traces.get(i).getStatus());
                // Status 2 also inserts an approved node stamped 60 before the success node. It is
                // added first, so after the reversal below it sits just under the success node.
                temp.setTime(DateUtils.timeStampToDateTime(tracesBean.getTime() / 1000 - 60));
                logisticsDatas.add(temp);
                station = "退款成功\n已成功退款至您的账户";
            } else if (traces.get(i).getStatus() == 3) {
                String msg = traces.get(i).getFailureReason();
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的退款申请审核失败，可联系客服处理后重新申请";
                } else {
                    // A server-given reason is wrapped as 原因：…。 and an empty one gets the generic
                    // contact-support text.
                    msg = "原因：" + msg + "。";
                }
                station = "审核失败\n" + msg;

            } else if (traces.get(i).getStatus() == 1) {
                station = "申请已提交，等待审核\n您的退款申请已成功提交，平台审核需要2-3个工作日";
            } else {
                station = "再次退款申请已提交，等待审核\n您的退款申请已成功提交，平台审核需要2-3个工作日";
            }
            data.setContent(station);
            data.setStatus(traces.get(i).getStatus());
            logisticsDatas.add(data);
        }
        // Reversing puts the last-added node at index 0, the top of the timeline.
        Collections.reverse(logisticsDatas);

        // The list holds at least one node here because traces was non-empty. The reapply button
        // shows only when the top node is a failure.
        if (logisticsDatas.get(0).getStatus() == 3) {
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
        }

        // Exactly one or two nodes are shown in full. Three or more collapse to the top two, with
        // view-all to expand.
        if (logisticsDatas.size() > 2) {
            viewAll.setVisibility(View.VISIBLE);
            tempData = new ArrayList<>();
            tempData.add(logisticsDatas.get(0));
            tempData.add(logisticsDatas.get(1));
        } else {
            viewAll.setVisibility(View.GONE);
        }

        nodeProgressView.setVisibility(View.GONE);
        nodeProgressView.setVisibility(View.VISIBLE);
        // The adapter reads the fields at call time, preferring tempData while it exists.
        nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
            @Override
            public int getCount() {
                if (tempData == null) {
                    if (logisticsDatas == null) {
                        return 0;
                    } else {
                        return logisticsDatas.size();
                    }
                } else {
                    return tempData.size();
                }
            }

            @Override
            public List<LogisticsData> getData() {
                if (tempData == null) {
                    return logisticsDatas;
                } else {
                    return tempData;
                }
            }
        });
    }

    /**
     * One handler serves three views, chosen by id.
     */
    @OnClick({R.id.btn_confirm, R.id.view_all, R.id.view_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent rfIntent = new Intent(this, RefundInfoActivity.class);
                // The displayed money text is forwarded as-is, not a number, along with the same
                // mail fee and order id.
                rfIntent.putExtra("totalMoney", realMoneyStr);
                rfIntent.putExtra("mailFee", mailFee);
                rfIntent.putExtra("orderId", orderId);
                // Request code 3549 is matched in onActivityResult.
                startActivityForResult(rfIntent, 3549);
                break;
            case R.id.view_all:
                // Dropping tempData and hiding view-all makes the expansion one-way. The new
                // adapter reads logisticsDatas directly, returning 0 nodes if it was never built.
                if (tempData != null) {
                    tempData.clear();
                    tempData = null;
                }
                viewAll.setVisibility(View.GONE);
                nodeProgressView.setVisibility(View.GONE);
                nodeProgressView.setVisibility(View.VISIBLE);
                nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
                    @Override
                    public int getCount() {
                        if (logisticsDatas == null) {
                            return 0;
                        } else {
                            return logisticsDatas.size();
                        }
                    }

                    @Override
                    public List<LogisticsData> getData() {
                        return logisticsDatas;
                    }
                });
                break;
            case R.id.view_contact:
                // The number is fixed in code and shown as the dialog content before any call is
                // placed.
                String phone = "10000000000";
                contactCustomerService(phone);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or non-OK results are ignored. A successful reapply hands RESULT_OK
        // to this screen's caller and closes it.
        if (requestCode == 3549 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void contactCustomerService(String phone) {
        // The first button listener only dismisses. The second dismisses and then moves on to the
        // permission step.
        NormalDialog dialog = new NormalDialog(this, null, null, phone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission(phone);
            }
        });
    }

    /**
     * The base class's onPermissions runs success once CALL_PHONE is available and fail otherwise.
     */
    private void applyPermission(final String phone) {
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(RefundDetailsActivity.this, phone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system application settings so the user can grant the
                        // permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling closes the whole refund screen, not just the dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }
}
