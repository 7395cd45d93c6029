/*
 * Shows a user-guide menu with a back button and title. Each of four tappable rows opens a web
 * page through ActivityJumpUtils.gotoWebActivity, passing a page title and a fixed guide address.
 * The binder calls these handlers by name, so renaming a method or changing an OnClick id means
 * keeping the binder's matching pair in step. requestData loads nothing.
 */
package com.alvatix.brilliancead.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 *
 * 用户指南
 */
public class MimeUserGuideActivity extends BaseAct{

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_user_guide;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"用户指南");

    }

    @Override
    public void requestData() {

    }

    /**
     * The four handlers differ only in the title and address they pass; adding a guide needs a new
     * id in the layout, a new method here and a matching entry in the binder.
     */
    @OnClick(R.id.view_user_share)
    public void viewUserShare(){
        ActivityJumpUtils.gotoWebActivity(this,"APP共享店主用户指南","http://guide.example/cultivate/usermanual/html/app_gxdz/index.html");
    }

    @OnClick(R.id.view_user_entity)
    public void viewUserEntity(){
        ActivityJumpUtils.gotoWebActivity(this,"APP实体店主用户指南","http://guide.example/cultivate/usermanual/html/app_stdz/index.html");
    }

    @OnClick(R.id.view_user_supplier)
    public void viewUserSupplier(){
        ActivityJumpUtils.gotoWebActivity(this,"APP供应商用户指南","http://guide.example/cultivate/usermanual/html/app_gys/index.html");
    }

    @OnClick(R.id.view_micro_mall)
    public void viewMicroMall(){
        ActivityJumpUtils.gotoWebActivity(this,"微商城用户指南","http://guide.example/cultivate/usermanual/html/weixin/index.html");
    }
}
