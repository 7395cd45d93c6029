/*
 * Shows the "topEd" text passed in, leaving the layout's own text when that extra is empty. The
 * apply button calls WhiteBarService.creditLines: success replaces this screen with
 * MyWhiteBarActivity, and failure shows the error and stays.
 */
package com.alvatix.brilliancead.activity.mine.whitebar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.WhiteBarService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

/**
 * 易购白条 for a user without a credit line: shows the top line ("topEd") and applies for one
 * (creditLines); once granted it opens MyWhiteBarActivity.
 */
public class WhitePaperActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_paper;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "易购白条");
        String topEd = getIntent().getStringExtra("topEd");
        if (!TextUtils.isEmpty(topEd)) {
            ((TextView) findViewById(R.id.tv_top_ed)).setText(topEd);
        }
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which Utils.isFastClick() is false is dropped, so no second request
                // starts from it.
                if (!Utils.isFastClick()) return;
                apply();
            }
        });
    }

    private void apply() {
        showLoadingDialog();
        new WhiteBarService().creditLines(new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                ToastUtils.showToast("开通成功");
                // finish() after startActivity takes this screen off the back stack, so Back from
                // MyWhiteBarActivity does not return here.
                startActivity(new Intent(WhitePaperActivity.this, MyWhiteBarActivity.class));
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                // The error text goes to UserLoginManager, and the button can be tapped again.
                UserLoginManager.getInstance().errorMessageHandle(WhitePaperActivity.this, message);
            }
        });
    }
}
