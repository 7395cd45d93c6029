/*
 * Shows a three-tab screen under a black action bar with a back button and title, where tapping a
 * tab row turns that tab's label white and reveals its underline. onClick first puts all three
 * tabs back to gray with hidden underlines through initColor, then marks only the tapped one.
 * After any handled click exactly one tab looks selected. requestData is empty, so nothing in this
 * class fills the RecyclerView or the tips layout.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

public class MimeRedBagActivity extends BaseAct{

    @Bind(R.id.tv_system_notice)
    TextView tv_system_notice;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_yes_used)
    TextView tv_yes_used;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_expired)
    TextView tv_expired;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.rv_rad_bag)
    RecyclerView rv_rad_bag;
    @Bind(R.id.ll_tips)
    LinearLayout ll_tips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_red_bag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitleBgColor(MimeRedBagActivity.this, (int) getResources().getColor(R.color.black));
        ActionBar.showBack(MimeRedBagActivity.this);
        ActionBar.setTitle(MimeRedBagActivity.this, "我的红包");
    }

    @Override
    public void requestData() {

    }


    @OnClick({R.id.rl_no_used, R.id.rl_yes_used, R.id.rl_expired})
    public void onClick(View view) {
        // The reset must come first so the previously selected tab loses its highlight; for
        // example, tapping rl_expired after rl_no_used turns tv_system_notice gray and hides line1
        // before tv_expired turns white and line3 appears.
        initColor();
        // A view id outside the three cases leaves every tab in the reset gray state with no
        // underline.
        switch (view.getId()) {
            case R.id.rl_no_used:
                tv_system_notice.setTextColor(getResources().getColor(R.color.white));
                line1.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_yes_used:
                tv_yes_used.setTextColor(getResources().getColor(R.color.white));
                line2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_expired:
                tv_expired.setTextColor(getResources().getColor(R.color.white));
                line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts all three tabs into the unselected look: gray999999 text and underlines set to GONE,
     * which removes them from layout rather than only hiding them.
     */
    private void initColor() {
        tv_system_notice.setTextColor(getResources().getColor(R.color.gray999999));
        tv_yes_used.setTextColor(getResources().getColor(R.color.gray999999));
        tv_expired.setTextColor(getResources().getColor(R.color.gray999999));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }
}
