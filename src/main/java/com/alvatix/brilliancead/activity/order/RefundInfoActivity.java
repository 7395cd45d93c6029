/*
 * Collects a refund reason and an optional message, confirms with a payment password, and submits
 * the refund for one order. initData reads the amount string, mail fee and order id passed by
 * RefundDetailsActivity and shows a fixed list of four reasons. Confirm opens a PayDialog tagged
 * refundReason, and the password comes back as a MessagePassword EventBus event. That is why the
 * activity registers in onCreate and unregisters in onDestroy. On success it returns RESULT_OK,
 * signals an order refresh and finishes.
 */
package com.alvatix.brilliancead.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.RefundReasonAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.RefundReason;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.FixedListView;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请退款
 */
public class RefundInfoActivity extends BaseAct {

    @Bind(R.id.text_total_money)
    TextView textTotalMoney;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.list_reason)
    FixedListView listReason;
    @Bind(R.id.edit_message)
    EditText editMessage;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private String totalMoney;
    private String orderId;
    private double mailFee;
    private List<RefundReason> mList;
    /**
     * Set only by tapping a list row; while it is null, confirm does nothing.
     */
    private String refundReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "申请退款");
        Intent intent = getIntent();
        if (intent != null) {
            totalMoney = intent.getStringExtra("totalMoney");
            mailFee = intent.getDoubleExtra("mailFee", 0);
            orderId = intent.getStringExtra("orderId");
        }
        initView();
    }

    private void initView() {
        textTotalMoney.setText(totalMoney);
        // totalMoney is shown exactly as received, so an empty string from a non-positive total
        // leaves the text ending in 最多退 with no amount.
        String money = "含运费" + this.getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee) + "，最多退" + totalMoney;
        textMoney.setText(money);
        mList = getRefundReason();
        if (mList != null && mList.size() > 0) {
            final RefundReasonAdapter refundAdapter = new RefundReasonAdapter(this, mList);
            listReason.setAdapter(refundAdapter);
            listReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection is single-choice: every row is rewritten so that only the tapped
                    // one is checked, and refundReason follows it.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).setCheck(true);
                            refundReason = mList.get(i).getReason();
                        } else {
                            mList.get(i).setCheck(false);
                        }
                    }
                    refundAdapter.setList(mList);
                    // Once a reason is chosen the button stays enabled; nothing disables it again.
                    if (!btnConfirm.isEnabled()) {
                        btnConfirm.setEnabled(true);
                    }
                }
            });
        }
        editMessage.addTextChangedListener(new DecimalInputTextWatcher(editMessage, 100));
    }

    /**
     * 申请退款
     * @param refundReason 退款原因
     * @param refundMessage 退款留言
     * @param payPwd 支付密码
     */
    private void refund(String refundReason, String refundMessage, String payPwd) {
        new OrderService().refund(orderId, refundReason, refundMessage, payPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                // A reply that arrives after the activity started finishing is dropped, so it does
                // not touch a closing screen.
                if (isFinishing()) {
                    return;
                }
                // RESULT_OK makes RefundDetailsActivity finish as well, which takes the user back
                // past both screens.
                RefundInfoActivity.this.setResult(RESULT_OK);
                ToastUtils.showToast("提交成功");
                RefreshOrderMsg.refreshOrder("02");
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RefundInfoActivity.this, message);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {

        // Without a selected reason the tap is silently ignored.
        if (!TextUtils.isEmpty(refundReason)) {
            // Event compares against the tag refundReason, so only password events from this
            // dialog trigger a submission.
            PayDialog payDialog = new PayDialog(this, "refundReason");
            payDialog.show();
        }
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        if (messagePassword == null) {
            return;
        }
        // Events carrying other tags are ignored.
        if (messagePassword.getString().equals("refundReason")) {
            String refundMessage = editMessage.getText().toString();
            if (TextUtils.isEmpty(refundMessage)) {
                refundMessage = "";
            }
            // The password is sent only as the MD5 digest of its UTF-8 bytes.
            String payPwd = StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8");
            refund(refundReason, refundMessage, payPwd);
        }
    }

    /**
     * Each call builds fresh, unchecked objects, so the list starts with no selection.
     */
    private List<RefundReason> getRefundReason() {
        List<RefundReason> list = new ArrayList<RefundReason>();
        RefundReason reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("信息填写错误");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("不想要了");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("发货太慢");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("其他原因");
        list.add(reason);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
