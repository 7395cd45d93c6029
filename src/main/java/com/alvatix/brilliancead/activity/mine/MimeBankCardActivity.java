/*
 * Keeps the card list in step with MyInfoService by loading on every onResume and again after each
 * unbind. Unbinding is a two-step flow across EventBus. A row tap stores the card id in mUnbindId
 * and opens PayDialog tagged "unbindBank"; getPwd later receives the MessagePassword, hashes the
 * password with MD5 and calls deleteBank. The activity registers on the bus in initData and
 * unregisters in onDestroy, so password events reach it only in between. Each successful unbind
 * adds to a comma-separated id string, which is set again as the result every time.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.BankCardAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.BankCardManageBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.RegisterRealNameDialog;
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
 * 我的银行卡: lists the user's cards, adds one (real-name checked users only) and unbinds one
 * after the pay password. With tag "withdrawal" a tapped card goes back as "data" (RESULT_OK);
 * unbound card ids go back as "bankIdList" with result code 3003.
 */
public class MimeBankCardActivity extends BaseAct {

    private static final int RESULT_UNBIND = 3003;

    private View viewNoData;
    private BankCardAdapter mAdapter;
    private List<BankCardManageBean> mList = new ArrayList<>();
    /**
     * Real-name state, taken from the "Authentication" extra if present and otherwise from
     * UserManager, with null read as 0. Only 1 lets the user add a card.
     */
    private int mAuthentication;
    /**
     * True only when the "tag" extra equals "withdrawal"; otherwise a row tap does nothing.
     */
    private boolean isSelect;
    /**
     * The card chosen for unbinding, held between the row tap and the password event. A second
     * unbind tap before the password arrives overwrites it.
     */
    private int mUnbindId;
    /**
     * Ids unbound so far on this screen, separated by commas; empty until the first success.
     */
    private String mUnbindIds = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "我的银行卡");
        // Registered before any PayDialog can open, so getPwd can receive its password.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        Integer authentication = UserManager.getAuthentication();
        mAuthentication = intent.getIntExtra("Authentication", authentication == null ? 0 : authentication);
        isSelect = "withdrawal".equals(intent.getStringExtra("tag"));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_bank_card);
        viewNoData = findViewById(R.id.view_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankCardAdapter(R.layout.item_bank_card, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isSelect) return;
                Intent data = new Intent();
                data.putExtra("data", mAdapter.getData().get(position));
                // This replaces any RESULT_UNBIND result set by an earlier unbind.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) return;
                if (view.getId() == R.id.tv_bank_card_unbind) {
                    mUnbindId = mAdapter.getData().get(position).getUserBankId();
                    // getPwd matches the "unbindBank" tag to tell this dialog's password from
                    // other MessagePassword events.
                    new PayDialog(MimeBankCardActivity.this, "unbindBank").show();
                }
            }
        });
        findViewById(R.id.view_add_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) return;
                // Cards are bound to the real name, so only a checked user (state 1) may add one.
                if (mAuthentication == 1) {
                    startActivity(new Intent(MimeBankCardActivity.this, MimeAddBankCardActivity.class));
                } else {
                    new RegisterRealNameDialog(MimeBankCardActivity.this).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return from the add screen too.
        getBankList();
    }

    private void getBankList() {
        // Unlike deleteBank there is no loading dialog here; the list simply updates when the
        // response arrives, and a null list counts as empty.
        new MyInfoService().doGetBankList(UserManager.getUserId(), new RxSubscriber<List<BankCardManageBean>>(this) {
            @Override
            public void getNext(List<BankCardManageBean> data) {
                if (isFinishing()) return;
                mList = data == null ? new ArrayList<BankCardManageBean>() : data;
                mAdapter.setNewData(mList);
                viewNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(MimeBankCardActivity.this, message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPwd(MessagePassword message) {
        // Events with another tag, or an empty password, are ignored. Only the MD5 hash of the
        // password, encoded as UTF-8, is sent.
        if ("unbindBank".equals(message.getString()) && !TextUtils.isEmpty(message.getPassword())) {
            deleteBank(mUnbindId, StrUtil.MD5Encode(message.getPassword(), "utf-8"));
        }
    }

    private void deleteBank(final int userBankId, String pwd) {
        showLoadingDialog();
        new MyInfoService().doDeleteBank(userBankId, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                ToastUtils.showToast("解绑成功");
                // For example, unbinding id 12 and then 40 gives "12" and then "12,40". The first
                // id has no leading comma because the string starts empty.
                mUnbindIds = TextUtils.isEmpty(mUnbindIds) ? String.valueOf(userBankId) : mUnbindIds + "," + userBankId;
                Intent data = new Intent();
                data.putExtra("bankIdList", mUnbindIds);
                // Set again after each unbind so the caller gets every id. The activity stays open
                // and reloads the list.
                setResult(RESULT_UNBIND, data);
                getBankList();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimeBankCardActivity.this, message);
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
