/*
 * Confirms that a review was submitted. When it starts, it sets the title and back arrow and posts
 * an EvaluateSuccessEvent on the default EventBus for any subscribers. Tapping the back text just
 * finishes the screen.
 */
package com.alvatix.brilliancead.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 评价结果
 */
public class EvaluationResultActivity extends BaseAct {
    @Bind(R.id.evaluation_result_context)
    TextView evaluationResultContext;
    @Bind(R.id.evaluation_result_back)
    TextView evaluationResultBack;


    private String result;

    /**
     * Empty, so this screen loads nothing from the network.
     */
    @Override
    public void requestData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "评价结果");
        // Posted each time initData runs, so a screen that is created again posts the event again.
        EventBus.getDefault().post(new EvaluateSuccessEvent());
    }

    @OnClick(R.id.evaluation_result_back)
    public void onViewClicked() {
        finish();
    }
}
