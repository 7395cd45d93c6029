/*
 * Hosts two fragments in one container, R.id.fragment, and switches between them with hide and
 * show rather than replace, so each keeps its view once created. initData reads the ticket and
 * balance doubles from the starting intent into public static fields, where other classes can read
 * them without a reference to this activity. It then opens position 1, the exchange fragment. When
 * the activity is recreated, the fragment manager still holds fragments tagged "discount" and
 * "exchange", and initData reattaches them to the fields before showing one.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.redemption.LimitDiscountFragment;
import com.alvatix.brilliancead.fragment.redemption.LimitExchangeFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 兑换至TDXP
 */
public class MimeRedemptionActivity extends BaseAct{

    private LimitDiscountFragment discountFragment;   //限购折扣
    private LimitExchangeFragment exchangeFragment;   //兑换至tdxp

    /**
     * Static, so these values outlive any one instance and are overwritten each time an instance
     * runs initData.
     */
    public static Double balance = 0.0;
    public static Double ticket = 0.0;
    public static Double lianbao = 0.0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_apply_redemption;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(MimeRedemptionActivity.this,(int) getResources().getColor(R.color.black));
        ActionBar.showBack(MimeRedemptionActivity.this);
        ActionBar.setTitle(MimeRedemptionActivity.this,"兑换至TDXP");
        // Bundle.getDouble returns 0.0 when the key is absent from the extras.
        ticket = getIntent().getExtras().getDouble("ticket");
        balance = getIntent().getExtras().getDouble("balance");
        // Restored fragments survive inside the FragmentManager while the fields start null, and
        // without this lookup showSelectFragment would add a second copy on top of the restored
        // one.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            discountFragment = (LimitDiscountFragment) fm.findFragmentByTag("discount");
            exchangeFragment = (LimitExchangeFragment) fm.findFragmentByTag("exchange");
        }
        // Position 1 is shown first, so the discount fragment is created only when something calls
        // showSelectFragment(0).
        showSelectFragment(1);
    }

    @Override
    public void requestData() {

    }

    /**
     * Builds one transaction: hide every existing fragment, then add the requested one with its
     * tag the first time or show it afterwards, and commit. For example, showSelectFragment(0)
     * after the initial call hides the exchange fragment and adds a new discount fragment under
     * "discount". Positions other than 0 and 1 only hide.
     */
    public void showSelectFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragment(transaction);

        switch (position) {
            case 0: //限购折扣
                if (discountFragment == null) {
                    discountFragment = new LimitDiscountFragment();
                    transaction.add(R.id.fragment, discountFragment, "discount");
                } else {
                    transaction.show(discountFragment);
                }
                break;
            case 1: //兑换至TDXP
                if (exchangeFragment == null) {
                    exchangeFragment = new LimitExchangeFragment();
                    transaction.add(R.id.fragment, exchangeFragment, "exchange");
                } else {
                    transaction.show(exchangeFragment);
                }
                break;
        }
        // commit schedules the transaction instead of running it at once, but the fields are
        // already assigned, so a second call sees them non-null and shows instead of adding.
        transaction.commit();
    }

    /**
     * Skips null fields, so it can run before either fragment exists.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (discountFragment != null) {
            transaction.hide(discountFragment);
        }
        if (exchangeFragment != null) {
            transaction.hide(exchangeFragment);
        }
    }
}
