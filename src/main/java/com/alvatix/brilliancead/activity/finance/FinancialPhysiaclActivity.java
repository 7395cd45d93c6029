/*
 * Builds the invoice record screen: three tabs over a ViewPager, each page a PyhsicalFragment
 * created from its tab position. A title-bar action opens the invoice application and closes this
 * screen.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.fiancefragment.PyhsicalFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 开票记录: the user's invoices in three tabs (invoiceStatus 0 under review, 1 issued, 2 rejected),
 * each a PyhsicalFragment; 新增发票 opens the invoice application.
 */
public class FinancialPhysiaclActivity extends BaseAct {
    /**
     * Order matters here: a title's index is the position handed to PyhsicalFragment.newInstance,
     * so reordering the titles changes which record list each tab shows.
     */
    private static final String[] TITLES = {"开票审核", "开票成功", "审核不通过"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_physiacl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "开票记录");
        ActionBar.showBack(this);
        ActionBar.setRightText(this, "新增发票", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application's result dialogs open a fresh record screen, so this one closes.
                startActivity(new Intent(FinancialPhysiaclActivity.this, PyhsicalNewActivity.class));
                finish();
            }
        });
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        ViewPager vp = (ViewPager) findViewById(R.id.vp_invoice);
        // A limit equal to the page count means all three fragments are created at once and kept,
        // so switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(TITLES.length);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PyhsicalFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Tab labels come from getPageTitle, and tapping a tab switches the page.
        tab.setupWithViewPager(vp);
    }
}
