/*
 * Shows the outcome of joining a phase: on success, a grid of the numbers received, on failure, a
 * title and message. initData reads the outcome type, zero count, message, optional payload and
 * TDXP reward from the launching intent, then shows either the success scroll view or the failure
 * layout. Success numbers are padded to whole rows of five and turned into
 * MillionWinningNumberBean items for JoinResultAdapter. onViewClicked opens the phase list or the
 * user's entries, or just closes.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.JoinResultAdapter;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;
import com.alvatix.brilliancead.model.wzyx.ParticipateResultBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JoinResultActivity extends BaseAct {

    @Bind(R.id.join_result_success_join_count)
    TextView joinResultSuccessJoinCount;
    @Bind(R.id.join_result_success_winning_number_count)
    TextView joinResultSuccessWinningNumberCount;
    @Bind(R.id.join_result_success_winning_number_grid)
    GridView joinResultSuccessWinningNumberGrid;
    @Bind(R.id.join_result_success_sv)
    ScrollView joinResultSuccessSv;
    @Bind(R.id.join_result_fail_title)
    TextView joinResultFailTitle;
    @Bind(R.id.join_result_fail_content)
    TextView joinResultFailContent;
    @Bind(R.id.join_result_fail_ll)
    LinearLayout joinResultFailLl;
    @Bind(R.id.view_tdxp)
    View viewTdxp;
    @Bind(R.id.text_tdxp)
    TextView textTdxp;
    /**
     * Read only when the outcome type is 0; stays null otherwise.
     */
    private ParticipateResultBean data;

    private List<MillionWinningNumberBean> dataList = new ArrayList<>();
    /**
     * From the intent's zero extra (default 0) and copied onto every grid item, padding included.
     */
    private int mZeroCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "参与结果");
        // Starting at 0 sends a missing intent into the success branch with no data and no grid;
        // an intent without a type extra yields -1, the unknown-error branch.
        int type = 0;
        String msg = null;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            mZeroCount = intent.getIntExtra("zero", 0);
            msg = intent.getStringExtra("msg");
            if (type == 0) {
                data = (ParticipateResultBean) intent.getSerializableExtra("data");
            }
            //TDXP
            double tdxp = intent.getDoubleExtra("tdxp", 0);
            // Only a positive reward shows the TDXP banner; zero, negative or a missing extra
            // hides it.
            if (tdxp > 0) {
                viewTdxp.setVisibility(View.VISIBLE);
                textTdxp.setText("恭喜您获得TDXP " + MathUtils.formatDoubleToInt(tdxp));
            } else {
                viewTdxp.setVisibility(View.GONE);
            }

        }

        if (type == 0) {
            joinResultSuccessSv.setVisibility(View.VISIBLE);
            joinResultFailLl.setVisibility(View.GONE);

            if (data != null) {
                if (data.getNums() != null) {
                    // Both messages read getNums().size() before the padding below, so they count
                    // only real numbers.
                    String phase = data.getPhaseStr();
                    if (phase != null && !TextUtils.isEmpty(phase)) {
                        phase = "您成功参与了第" + phase + "期万众一星参与" + data.getNums().size() + "人次";
                        joinResultSuccessJoinCount.setText(phase);
                    }

                    joinResultSuccessWinningNumberCount.setText("您获得了" + data.getNums().size() + "个兑奖号，祝您成为万众一星！");
                    dataList.clear();
                    List<ParticipateResultBean.NumsBean> nums = data.getNums();
                    // Appends placeholders with num -1 to the list returned by getNums() until its
                    // size is a multiple of five, filling the last grid row; for example 7 numbers
                    // get 3 placeholders, making 10.
                    if (nums.size() % 5 != 0) {
                        do {
                            ParticipateResultBean.NumsBean bean = new ParticipateResultBean.NumsBean();
                            bean.setZeroCount(mZeroCount);
                            bean.setNum(-1);
                            nums.add(bean);
                        } while (nums.size() % 5 != 0);
                    }
                    for (int i = 0; i < nums.size(); i++) {
                        MillionWinningNumberBean bean = new MillionWinningNumberBean();
                        bean.setZeroCount(mZeroCount);
                        // Placeholders carry the string -1 instead of a formatted number.
                        if (nums.get(i).getNum() == -1) {
                            bean.setWinningNumber("-1");
                        } else {
                            bean.setWinningNumber(nums.get(i).getNumStr());
                        }

                        // i / 5 is the row index, so rows alternate: indices 0 to 4 get single
                        // true, 5 to 9 false, 10 to 14 true again.
                        if (i / 5 % 2 == 0) {
                            bean.setSingle(true);
                        } else {
                            bean.setSingle(false);
                        }

                        dataList.add(bean);
                    }

                    JoinResultAdapter adapter = new JoinResultAdapter(this, 0, dataList);
                    joinResultSuccessWinningNumberGrid.setAdapter(adapter);


                }
            }
        } else {
            joinResultSuccessSv.setVisibility(View.GONE);
            joinResultFailLl.setVisibility(View.VISIBLE);

            // Types 1 and 2 show the intent's message when present, else a default retry hint; any
            // other non-zero type gets an unknown-error title.
            if (type == 1 || type == 2) {
                joinResultFailTitle.setText("参与失败");
                if (msg != null && !TextUtils.isEmpty(msg)) {
                    joinResultFailContent.setText(msg);
                } else {
                    joinResultFailContent.setText("去活动区重新参与吧！");
                }
            } else {
                joinResultFailTitle.setText("参与失败，未知错误");
                joinResultFailContent.setText("去活动区重新参与吧！");
            }
        }

    }

    @OnClick({R.id.join_result_success_go_back_btn, R.id.join_result_success_to_my_join, R.id.text_look})
    public void onViewClicked(View view) {
        // The click is handled only when Utils.isFastClick() returns true; otherwise it is
        // ignored.
        if (!Utils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // Both navigation buttons finish this activity after starting the next one, so back
            // does not return to this result.
            case R.id.join_result_success_go_back_btn:
                startActivity(new Intent(this, MillionPeopleUnitedActivity.class));
                finish();
                break;
            case R.id.join_result_success_to_my_join:
                startActivity(new Intent(this, MillionUnitMyJoinActivity.class));
                finish();
                break;
            case R.id.text_look:
                finish();
                break;
        }
    }
}
