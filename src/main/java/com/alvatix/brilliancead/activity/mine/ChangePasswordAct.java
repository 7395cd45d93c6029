/*
 * Lets the user change either the login password or the payment password, with a two-tab strip
 * switching between two fragments that share one container. initData builds the tabs, then adds or
 * reuses both fragments with the login one visible. It switches to the payment tab when the
 * Intent's "tag" extra is "pay". Tab selection and that extra both end in changeFragment, which
 * shows one fragment and hides the other.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.fragment.changepassword.ResetLoginPwdFragment;
import com.alvatix.brilliancead.fragment.changepassword.ResetPayPwdFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

public class ChangePasswordAct extends BaseAct{

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * tag pay 支付密码 login 登录密码
     */
    private String tag;

    private ResetLoginPwdFragment loginFragment;
    private ResetPayPwdFragment payFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,getString(R.string.change_password));

        // initTab and initFl must run before the Intent is read, because selecting tab 1 needs
        // both tabs to exist and changeFragment needs both fragment fields set.
        initTab();
        initFl();

        Intent intent =getIntent();
        if (intent!=null&&intent.getStringExtra("tag")!=null){
            tag = intent.getStringExtra("tag");
            // Any other tag value keeps the login tab and the login fragment that initFl made
            // visible.
            if (!TextUtils.isEmpty(tag)&&tag.equals("pay")){
                mTab.getTabAt(1).select();
                changeFragment(tag);
            }
        }
    }

    private void initTab() {
        TabLayout.Tab tab = mTab.newTab();
        tab.setText("修改登陆密码");
        mTab.addTab(tab);
        tab = mTab.newTab();
        tab.setText("修改支付密码");
        mTab.addTab(tab);
        // Position 0 is the login tab and any other position is the payment tab, matching the
        // order in which the tabs were added above.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    tag="login";
                }else {
                    tag="pay";
                }
                changeFragment(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFl() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments restored by the FragmentManager under the "login" and "pay" tags are reused
        // rather than added again. This way a recreated activity does not stack duplicates in
        // frame_layout.
        loginFragment = (ResetLoginPwdFragment) fm.findFragmentByTag("login");
        payFragment = (ResetPayPwdFragment) fm.findFragmentByTag("pay");
        if (loginFragment == null) {
            ft.add(R.id.frame_layout,loginFragment=ResetLoginPwdFragment.newInstance(),"login");
        }
        if (payFragment == null) {
            ft.add(R.id.frame_layout,payFragment=ResetPayPwdFragment.newInstance(),"pay");
        }

        ft.show(loginFragment).hide(payFragment);
        ft.commit();
    }
    /**
     * 切换fragment
     */
    public void changeFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any tag other than "login", including null-free unexpected values, shows the payment
        // fragment.
        if (tag.equals("login")) {
            ft.show(loginFragment);
            ft.hide(payFragment);
        } else {
            ft.show(payFragment);
            ft.hide(loginFragment);
        }
        ft.commit();
    }

}
