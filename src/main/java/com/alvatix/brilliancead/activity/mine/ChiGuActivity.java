/*
 * Runs a two-tab screen that swaps between a TdxpFragment and a QiquanFragment inside the
 * R.id.fragment container. initData opens tab 0. Each tab-row click resets both tabs to gray with
 * hidden underlines through initColor, then calls showSelectFragment. showSelectFragment builds
 * one transaction that hides every existing fragment and then shows or adds the chosen one. The
 * matching label turns red and its underline appears. Each fragment is created once and cached in
 * a field; on later switches it is only shown or hidden.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.redemption.QiquanFragment;
import com.alvatix.brilliancead.fragment.redemption.TdxpFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

public class ChiGuActivity extends BaseAct {


    /**
     * Static, so every instance and any other class reads and writes the same value.
     */
    public static Double balance = 0.0;


    @Bind(R.id.tv_redemption_exchange)
    TextView tv_redemption_exchange;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.line2)
    View line2;
    /**
     * Null until the first time tab 0 is selected or a fragment tagged "tdxp" is found in the
     * FragmentManager.
     */
    private TdxpFragment tdxpFragment;

    /**
     * Null until the first time tab 1 is selected or a fragment tagged "qiquan" is found in the
     * FragmentManager.
     */
    private QiquanFragment optionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_chigu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(this, ContextCompat.getColor(this, R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "持股证");
        // Opens the first tab on start. The labels' initial colors come from the layout, because
        // initColor is not called on this path.
        showSelectFragment(0);
    }


    @OnClick({R.id.rl_discount, R.id.rl_redemption_exchange})
    public void onClick(View view) {
        // Resets both tabs to gray with hidden underlines first, so only the tab highlighted below
        // stays red.
        initColor();
        switch (view.getId()) {
            case R.id.rl_redemption_exchange:
                showSelectFragment(0);
                break;

            case R.id.rl_discount:
                showSelectFragment(1);
                break;
        }
    }


    @Override
    public void requestData() {

    }

    private void initColor() {
        tv_redemption_exchange.setTextColor(ContextCompat.getColor(this, R.color.gray999999));
        tv_discount.setTextColor(ContextCompat.getColor(this, R.color.gray999999));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    public void showSelectFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments the FragmentManager already holds under these tags are picked up here. For
        // example, after the activity is re-created, this stops a second copy from being added
        // over them.
        if (tdxpFragment == null) {
            tdxpFragment = (TdxpFragment) fragmentManager.findFragmentByTag("tdxp");
        }
        if (optionFragment == null) {
            optionFragment = (QiquanFragment) fragmentManager.findFragmentByTag("qiquan");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides both fragments before the chosen one is shown, so at most one is visible after the
        // commit.
        hideAllFragment(transaction);
        // Any index other than 0 or 1 commits a transaction that only hides, leaving the container
        // empty.
        switch (index) {
            case 0:
                if (tdxpFragment == null) {
                    tdxpFragment = new TdxpFragment();
                    // The tag must match the one searched for above, or a re-created activity
                    // would add a duplicate fragment.
                    transaction.add(R.id.fragment, tdxpFragment, "tdxp");
                } else {
                    transaction.show(tdxpFragment);
                }
                tv_redemption_exchange.setTextColor(ContextCompat.getColor(this, R.color.redFB4A4A));
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (optionFragment == null) {
                    optionFragment = new QiquanFragment();
                    transaction.add(R.id.fragment, optionFragment, "qiquan");
                } else {
                    transaction.show(optionFragment);
                }
                tv_discount.setTextColor(ContextCompat.getColor(this, R.color.redFB4A4A));
                line2.setVisibility(View.VISIBLE);
                break;
        }
        // The transaction is scheduled rather than run at once, so the fragment change shows up
        // after this method returns.
        transaction.commit();
    }

    /**
     * Skips fragments that are still null, since hide needs an existing fragment.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (tdxpFragment != null) {
            transaction.hide(tdxpFragment);
        }
        if (optionFragment != null) {
            transaction.hide(optionFragment);
        }
    }

}
