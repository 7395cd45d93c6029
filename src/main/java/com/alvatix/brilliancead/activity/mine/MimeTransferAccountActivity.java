/*
 * Loads the balances once with doGetMoney and writes them as extras into this activity's own
 * intent. Only then is the pager attached, so every fragment TransferPagerAdapter creates can read
 * the balances from getIntent(). Until the call succeeds, the pager has no adapter and no tabs
 * show; after an error they stay empty.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.fragment.transfer.ToBalanceFragment;
import com.alvatix.brilliancead.fragment.transfer.ToTdxpFragment;
import com.alvatix.brilliancead.fragment.transfer.ToWalletFragment;
import com.alvatix.brilliancead.model.MoneyModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 转账: a tab per transfer fragment (to another user, commission to wallet, dividend chain to TDXP).
 * The fragments read the balances from this screen's intent, so they are added once the balances
 * are loaded and put there.
 */
public class MimeTransferAccountActivity extends BaseAct {

    private static final String[] TITLES = {"转账", "佣金转钱包", "分红链转TDXP"};

    private TabLayout mTab;
    private ViewPager mVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_transfer_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "转账");
        mTab = (TabLayout) findViewById(R.id.tab);
        mVp = (ViewPager) findViewById(R.id.vp);
        getMoney();
    }

    private void getMoney() {
        showLoadingDialog();
        new MyInfoService().doGetMoney(UserManager.getUserId(), 4, new RxSubscriber<MoneyModel>(this) {
            @Override
            public void getNext(MoneyModel model) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                // A null model becomes an empty MoneyModel, so the getters below never run on
                // null.
                if (model == null) model = new MoneyModel();
                // Each amount is formatted with MathUtils.formatDoubleToInt, while getChainNum's
                // value goes in through String.valueOf instead.
                getIntent().putExtra("balance", MathUtils.formatDoubleToInt(model.getBalance()));
                getIntent().putExtra("score", MathUtils.formatDoubleToInt(model.getScore()));
                getIntent().putExtra("ticket", MathUtils.formatDoubleToInt(model.getConsumerTicket()));
                getIntent().putExtra("lianbao", MathUtils.formatDoubleToInt(model.getChainPackage()));
                getIntent().putExtra("ticket_lian", String.valueOf(model.getChainNum()));
                // Attached after the extras are written, so no fragment sees an intent without
                // them.
                mVp.setAdapter(new TransferPagerAdapter(getSupportFragmentManager()));
                mVp.setOffscreenPageLimit(TITLES.length);
                // setupWithViewPager takes the tab labels from getPageTitle.
                mTab.setupWithViewPager(mVp);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimeTransferAccountActivity.this, message);
            }
        });
    }

    private static class TransferPagerAdapter extends FragmentPagerAdapter {

        TransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 1 and 2 give ToBalanceFragment and ToTdxpFragment; position 0, or any
            // other, gives ToWalletFragment.
            if (position == 1) return new ToBalanceFragment();
            if (position == 2) return new ToTdxpFragment();
            return new ToWalletFragment();
        }

        @Override
        public int getCount() {
            // Tied to TITLES, so the tabs and pages always have the same count.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
