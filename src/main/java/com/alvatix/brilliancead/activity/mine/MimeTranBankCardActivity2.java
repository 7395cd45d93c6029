/*
 * Picks a card and submits a refund of the amount passed in. The choice lives in each bean's
 * select flag: a row tap sets it and getSelected reads it. The commit button checks for an amount
 * and a chosen card before opening PayDialog tagged "exitBank". The password comes back later as a
 * MessagePassword event on the main thread, and getPwd looks up the chosen card again at that
 * moment. It then calls doexitinsert with the MD5 of the password.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.BankCardAdapter2;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款到银行卡: the amount chosen on MimeExitBankActivity ("balance") goes to the card picked here,
 * after the pay password (exit/insert).
 */
public class MimeTranBankCardActivity2 extends BaseAct {

    private View viewNoData;
    private BankCardAdapter2 mAdapter;
    private List<BankCardManageBean> mList = new ArrayList<>();
    /**
     * Stays empty unless the "balance" extra is non-empty, and an empty value blocks the commit
     * button.
     */
    private String balance = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_tran_bank_card2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "选择银行卡");
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, so that is checked first.
        if (extras != null && !TextUtils.isEmpty(extras.getString("balance"))) {
            balance = extras.getString("balance");
        }
        ((TextView) findViewById(R.id.tv_exit_money)).setText("退款金额：" + balance);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_bank_card);
        viewNoData = findViewById(R.id.view_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankCardAdapter2(R.layout.item_bank_card2, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardManageBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Single choice: tapping position 2 of 4, for example, leaves only the third
                    // card selected and clears the other three.
                    data.get(i).setSelect(i == position);
                }
                // The whole list is redrawn because up to two rows changed.
                mAdapter.notifyDataSetChanged();
            }
        });
        // The empty view leads to adding a card, and onResume reloads the list on return.
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) return;
                startActivity(new Intent(MimeTranBankCardActivity2.this, MimeAddBankCardActivity.class));
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) return;
                if (TextUtils.isEmpty(balance)) {
                    ToastUtils.showToast("请输入退款金额");
                    return;
                }
                if (getSelected() == null) {
                    ToastUtils.showToast("请选择银行卡");
                    return;
                }
                // PayDialog collects the password, and it comes back through getPwd, not here.
                new PayDialog(MimeTranBankCardActivity2.this, "exitBank").show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return from the add screen too.
        getBankList();
    }

    /**
     * Returns the first bean whose isSelect() is true, or null when none is chosen or the list is
     * empty.
     */
    private BankCardManageBean getSelected() {
        for (BankCardManageBean bean : mAdapter.getData()) {
            if (bean.isSelect()) return bean;
        }
        return null;
    }

    private void getBankList() {
        new MyInfoService().doGetBankList(UserManager.getUserId(), new RxSubscriber<List<BankCardManageBean>>(this) {
            @Override
            public void getNext(List<BankCardManageBean> data) {
                if (isFinishing()) return;
                // Each load replaces the old beans, so after a reload the select flags are
                // whatever the new beans hold.
                mList = data == null ? new ArrayList<BankCardManageBean>() : data;
                mAdapter.setNewData(mList);
                viewNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(MimeTranBankCardActivity2.this, message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword message) {
        BankCardManageBean bean = getSelected();
        // The chosen card is read when the password arrives, not when the dialog opened. With no
        // chosen card, no request is sent.
        if ("exitBank".equals(message.getString()) && !TextUtils.isEmpty(message.getPassword()) && bean != null) {
            exitInsert(bean.getUserBankId(), StrUtil.MD5Encode(message.getPassword(), "utf-8"));
        }
    }

    private void exitInsert(long userBankId, String pwd) {
        showLoadingDialog();
        // The amount stays text until here, where Double.valueOf turns it into the number that is
        // sent.
        new MyInfoService().doexitinsert(userBankId, Double.valueOf(balance), pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                ToastUtils.showToast("退款申请已提交");
                // The screen closes on success; on error it stays open for another try.
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimeTranBankCardActivity2.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister runs only while this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
