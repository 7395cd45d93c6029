/*
 * Shows the wallet screen: a RecyclerView of eight wallet entries, each WalletBean built from a
 * fixed numeric code in a fixed order, under a header row whose "进入" text opens
 * TradingMainActivity. The list is built on the first onResume and handed its own data through
 * update on later ones. Every onResume also calls FinanceModel.getUserMoney, and its success
 * callback repeats the same build-or-update step. The action bar's right text opens
 * FinancialDetailsActivity while the bill row opens FinancialPhysiaclActivity. Each pause posts a
 * MoreOpeMsg on the default EventBus.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.FinancialPhysiaclActivity;
import com.alvatix.brilliancead.activity.finance.trading.TradingMainActivity;
import com.alvatix.brilliancead.adapter.WalletInfoAdapter;
import com.alvatix.brilliancead.model.MoreOpeMsg;
import com.alvatix.brilliancead.model.finance.WalletBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包
 */
public class MimeWalletActivity extends BaseAct{
    @Bind(R.id.recycler_view)
    RecyclerView mRv;

    @Bind(R.id.rl_mime_bank_card)
    LinearLayout bankCard;//我的银行卡
    @Bind(R.id.rl_mime_bill)
    LinearLayout rlBill;//账单


    /**
     * Null until the first onResume; onResume and the money callback both use this null check to
     * choose between building the list and updating it.
     */
    private WalletInfoAdapter mWalletAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"我的钱包");
        ActionBar.setRightText(this,"账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MimeWalletActivity.this, FinancialDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume: build the entries in this display order (101, 103, 104, 107, 108, 102,
        // 105, 106), set a vertical linear layout, attach the adapter and add the header. Later
        // resumes keep the same adapter and pass its current data back to update instead of
        // rebuilding.
        if (mWalletAdapter == null) {
            List<WalletBean> list = new ArrayList<>();
            list.add(new WalletBean(101));
            list.add(new WalletBean(103));
            list.add(new WalletBean(104));
            list.add(new WalletBean(107));


            list.add(new WalletBean(108));
            list.add(new WalletBean(102));
            list.add(new WalletBean(105));
            list.add(new WalletBean(106));

            mRv.setLayoutManager(new LinearLayoutManager(this));
            // The assignment inside setAdapter stores the adapter in the field at the same moment,
            // so addHeaderView below acts on the attached instance.
            mRv.setAdapter(mWalletAdapter = new WalletInfoAdapter(list));
            mWalletAdapter.addHeaderView(getTopView());
        } else {
            mWalletAdapter.update(mWalletAdapter.getData());
        }
        // Runs on every resume, not just the first, so the money request is sent again each time
        // the screen comes back to the foreground.
        initWallet();
    }

    private void initWallet() {
        // success takes no arguments; all it does is build or update the adapter, so the callback
        // passes no figures to the rows itself.
        FinanceModel.getUserMoney(this, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                // The request can finish after the user has left, and returning when isFinishing
                // keeps it from touching the views of a closing activity.
                if (isFinishing())return;

                if(mWalletAdapter == null){
                    List<WalletBean> list = new ArrayList<>();
                    list.add(new WalletBean(101));
                    list.add(new WalletBean(103));
                    list.add(new WalletBean(104));
                    list.add(new WalletBean(107));

                    list.add(new WalletBean(108));
                    list.add(new WalletBean(102));
                    list.add(new WalletBean(105));
                    list.add(new WalletBean(106));

                    mRv.setLayoutManager(new LinearLayoutManager(MimeWalletActivity.this));
                    mRv.setAdapter(mWalletAdapter = new WalletInfoAdapter(list));
                    mWalletAdapter.addHeaderView(getTopView());
                }else{
                    mWalletAdapter.update(mWalletAdapter.getData());
                }
            }

            @Override
            public void fail(String res) {
                if (isFinishing())return;

                // The failure text goes to the shared login-manager error handler rather than
                // being shown here.
                UserLoginManager.getInstance().errorMessageHandle(MimeWalletActivity.this, res);
            }
        });
    }

    @OnClick({R.id.rl_mime_bank_card,R.id.rl_mime_bill})
    public void OnNextClick(View view){
        // A tap for which Utils.isFastClick() returns false is dropped before any intent is built,
        // on top of the binder's own debounce.
        if(!Utils.isFastClick())return;//避免重复点击

        Intent intent =null;
        switch (view.getId()){
            case R.id.rl_mime_bank_card://银行卡
                intent = new Intent(MimeWalletActivity.this,MimeBankCardActivity.class);
                // The bank card screen receives the current authentication value under the key
                // "Authentication".
                intent.putExtra("Authentication", UserManager.getAuthentication());
                startActivity(intent);
                break;
            case R.id.rl_mime_bill://账单
                intent = new Intent(this,FinancialPhysiaclActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Inflates the header with mRv's parent as layout parent and attachToRoot false, so layout
     * params come from that parent while the view itself joins the list only through
     * addHeaderView.
     */
    private View getTopView(){
        View view = getLayoutInflater().inflate(R.layout.layout_ecce_trading, (ViewGroup) mRv.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.text_name);
        textView.setText("进入");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MimeWalletActivity.this, TradingMainActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including when a child screen opens over this one, not only when
        // the wallet closes.
        EventBus.getDefault().post(new MoreOpeMsg());
    }

}
