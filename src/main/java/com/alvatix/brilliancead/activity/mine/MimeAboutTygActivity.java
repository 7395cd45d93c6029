/*
 * Shows an about page with the app's version name and five rows. Each row opens a fixed web
 * address with its own title through ActivityJumpUtils.gotoWebActivity. Click handling is wired up
 * by the generated ViewBinder, which calls the on* methods by name.
 */
package com.alvatix.brilliancead.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.PhoneConfigUtil;

public class MimeAboutTygActivity extends BaseAct {

    @Bind(R.id.tv_version)
    TextView mVersionTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_about_tyg;
    }

    /**
     * The lint warning is suppressed because the label is built by string concatenation rather
     * than from a resource with a placeholder.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "关于天易购");

        mVersionTv.setText("版本号：" + PhoneConfigUtil.getVersionName(this));
    }

    /**
     * The generated binder calls these handlers by name, so any rename must also be made in
     * MimeAboutTygActivity$$ViewBinder. Each title and address is fixed in code.
     */
    @OnClick(R.id.rl_policy)
    public void onPolicy(){
        ActivityJumpUtils.gotoWebActivity(this, "隐私政策","http://mall.example/weixin/yinsizhengce.html");
    }

    @OnClick(R.id.rl_law)
    public void onLaw(){
        ActivityJumpUtils.gotoWebActivity(this, "法律申明","http://mall.example/weixin/falvtiaowen.html");
    }

    @OnClick(R.id.rl_agreement)
    public void onAgreement(){
        ActivityJumpUtils.gotoWebActivity(this, "用户协议","http://mall.example/weixin/xieyi.html");
    }

    @OnClick(R.id.rl_exchange_goods)
    public void onExchange(){
        ActivityJumpUtils.gotoWebActivity(this, "换货政策","http://mall.example/weixin/huanhuozhengce.html");
    }

    @OnClick(R.id.rl_ru_zhu)
    public void onRu(){
        ActivityJumpUtils.gotoWebActivity(this, "入驻规范","http://mall.example/weixin/ruzhuguifan.html");
    }

}
