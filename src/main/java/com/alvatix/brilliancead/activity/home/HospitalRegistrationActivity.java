/*
 * Hosts HospitalOrderFragment in fl_container under a titled action bar with a back button. The
 * fragment does all the listing.
 */
package com.alvatix.brilliancead.activity.home;

import android.os.Bundle;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.orderfragments.HospitalOrderFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * Hospital registration from the home screen: the user's registration orders (hospital/selectOrder),
 * shown by HospitalOrderFragment, with their details and cancelling.
 */
public class HospitalRegistrationActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_registration;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "我的挂号");
        ActionBar.showBack(this);
        // After recreation the fragment manager restores the fragment itself. Adding it only on a
        // fresh start keeps a single copy instead of stacking a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, HospitalOrderFragment.newInstance())
                    .commit();
        }
    }
}
