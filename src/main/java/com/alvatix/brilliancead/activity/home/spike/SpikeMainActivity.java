/*
 * Shows the flash-sale screen: it fetches the session list, builds one pager page and one tab per
 * session, and labels each tab with its start time and its state. Selecting a tab restyles every
 * tab and refreshes the header with the session name, state and countdown, then posts a TimeOutMsg
 * on the default EventBus. The times list is shared state read by tab position, so the tab order
 * must match the list order. getView may run only after setupWithViewPager has created the tabs.
 */
package com.alvatix.brilliancead.activity.home.spike;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.spikeadapter.VpAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.fragment.spikefrag.SpikeMainFrag;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.eventbus.TimeOutMsg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.view.NoScrollViewPager;
import com.my.base.commonui.view.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpikeMainActivity extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.view_pager)
    NoScrollViewPager mVp;
    @Bind(R.id.tv_session)
    TextView tvSession;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_start_end)
    TextView tvStartEnd;
    @Bind(R.id.time_view)
    SnapUpCountDownTimerView mTimeView;


    /**
     * Session list from the last successful fetch; it is indexed by tab position in getView,
     * setStatus and showCurrentState.
     */
    private List<SessionListModel> times;
    /**
     * 剩余倒计时
     */
    private long remainTime;
    private Handler mHandler;
    private TimeOutMsg timeOutMsg = new TimeOutMsg();


    /**
     * 剩余倒计时
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler == null) {
                return;
            }
            // Each run takes one second off; for example 1500 becomes 500 and keeps counting,
            // while 800 becomes -200 and posts the timeout event.
            remainTime = remainTime - 1 * 1000;
            if (remainTime > 0) {
                String[] times = DateUtils.formatLongToMMss(remainTime);
                if (times != null && times.length > 0) {
                } else {
                    mHandler.removeCallbacks(this);
                }
            } else {
               EventBus.getDefault().post(new TimeOutMsg());
                mHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_spike_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getSessionList();
    }

    /**
     * 获取秒杀场次
     */
    private void getSessionList() {
        new HomeService().getSessionList(new RxSubscriber<List<SessionListModel>>(this) {
            @Override
            public void getNext(List<SessionListModel> sessionListModels) {
                // The response can arrive after the screen has started finishing, so it returns
                // early rather than touch views that are going away.
                if (isFinishing()) return;
                // A null or empty list builds no tabs and leaves times unset.
                if (sessionListModels != null && sessionListModels.size() > 0) {
                    // times must be set before initView, because getView reads it for every tab.
                    times = sessionListModels;
                    initView(sessionListModels);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(SpikeMainActivity.this, message);
            }
        });
    }

    private void initView(List<SessionListModel> sessionListModels) {
        List<Fragment> list = new ArrayList<>();

        for (int i = 0; i < sessionListModels.size(); i++) {
            list.add(SpikeMainFrag.getInstance(sessionListModels.get(i)));
        }
        VpAdapter mAdapter = new VpAdapter(getSupportFragmentManager(), list);
        mVp.setAdapter(mAdapter);
        // Linking the tabs to the pager creates one tab per adapter page, so the tab count equals
        // the list size that getView indexes into.
        mTab.setupWithViewPager(mVp);
        // Setting the offscreen limit to the page count keeps every session fragment alive instead
        // of recreating fragments on swipes.
        mVp.setOffscreenPageLimit(list.size());

        getView();
        // For example, three sessions give fixed, equal-width tabs, while four or more make the
        // strip scrollable.
        if (list.size() >= 4) {
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }

        // The listener is attached after getView, which styles tab 0 itself as the initial
        // selection.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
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
     * 设置场次时间背景文字
     */

    private void getView() {
        // One timestamp is used for all tabs, so every tab label is judged at the same instant.
        long mambiant = System.currentTimeMillis();
        for (int j = 0; j < mTab.getTabCount(); j++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_spike_tab_view, null);
            ((LinearLayout) view.findViewById(R.id.ll_view)).setBackground(null);
            (view.findViewById(R.id.tv_time)).setEnabled(false);
            long startTime = times.get(j).getSessionStartTime();
            long endTime = times.get(j).getSessionEndTime();
            // Takes the part after the first space and keeps its first two colon-separated fields;
            // for example a time part "14:30:00" gives the label "14:30" followed by the session
            // suffix.
            String[] start = DateUtils.formatDateTime(startTime).split(" ");
            String[] time = start[1].split(":");

            ((TextView) view.findViewById(R.id.tv_time)).setText(time[0] + ":" + time[1] + "场");
            // There are three cases: before start, from start (inclusive) to end (exclusive), and
            // otherwise ended.
            if (mambiant < startTime) {
                ((TextView) view.findViewById(R.id.tv_state)).setText("即将开抢");
            } else if (mambiant >= startTime && mambiant < endTime) {
                ((TextView) view.findViewById(R.id.tv_state)).setText("抢购中");
            } else {
                ((TextView) view.findViewById(R.id.tv_state)).setText("抢购结束");
            }

            tvSession.setText("【" + times.get(j).getSessionName() + "】");
            mTab.getTabAt(j).setCustomView(view);

            // Each call rewrites the shared header and restarts the countdown, so only the final
            // call for tab 0 below stays visible.
            showCurrentState(mTab.getTabAt(j));
        }
        ((LinearLayout) mTab.getTabAt(0).getCustomView().findViewById(R.id.ll_view)).setBackground(getResources().getDrawable(R.drawable.corner_dp5_white));
        // Tab 0 gets the white rounded background and enabled texts as the initially selected tab.
        mTab.getTabAt(0).getCustomView().findViewById(R.id.tv_time).setEnabled(true);
        mTab.getTabAt(0).getCustomView().findViewById(R.id.tv_state).setEnabled(true);
        ((TextView) mTab.getTabAt(0).getCustomView().findViewById(R.id.tv_state)).setText(mambiant < times.get(0).getSessionStartTime() ? "即将开抢" : mambiant < times.get(0).getSessionEndTime() ? "抢购中" : "抢购结束");
        showCurrentState(mTab.getTabAt(0));
    }

    /**
     * 设置tab选中状态
     *
     * @param tab
     */
    private void setStatus(TabLayout.Tab tab) {
        // The selected tab gets the white background and enabled texts, every other tab is cleared
        // and disabled, and only the selected tab updates the header.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((LinearLayout) mTab.getTabAt(i).getCustomView().findViewById(R.id.ll_view)).setBackground(getResources().getDrawable(R.drawable.corner_dp5_white));
                mTab.getTabAt(i).getCustomView().findViewById(R.id.tv_time).setEnabled(true);
                mTab.getTabAt(i).getCustomView().findViewById(R.id.tv_state).setEnabled(true);
                showCurrentState(tab);
            } else {
                ((LinearLayout) mTab.getTabAt(i).getCustomView().findViewById(R.id.ll_view)).setBackground(null);
                mTab.getTabAt(i).getCustomView().findViewById(R.id.tv_time).setEnabled(false);
                mTab.getTabAt(i).getCustomView().findViewById(R.id.tv_state).setEnabled(false);
            }
        }
    }

    /**
     * 设置倒计时时长
     *
     * @param tab
     */
    private void showCurrentState(TabLayout.Tab tab) {
        // Picks the phase from the current time and counts down to the next boundary; for example,
        // a start 90 seconds ahead gives remainTime 90000 against the start time.
        long mambiant = System.currentTimeMillis();
        long startTime = times.get(tab.getPosition()).getSessionStartTime();
        long endTime = times.get(tab.getPosition()).getSessionEndTime();

        tvSession.setText("【" + times.get(tab.getPosition()).getSessionName() + "】");

        if (mambiant < startTime) {
            tvState.setText("即将开抢");
            remainTime = startTime - mambiant;
            tvStartEnd.setText("距开始");
            cutDownTime(remainTime);
            TimeOutMsg timeOutMsg = new TimeOutMsg();
            timeOutMsg.setState("即将开抢");
            timeOutMsg.setTimeOut(false);
            // Listeners receive the phase text, with timeOut false because the session has not run
            // out.
            EventBus.getDefault().post(timeOutMsg);
        } else if (mambiant >= startTime && mambiant <= endTime) {
            tvState.setText("抢购中");
            tvStartEnd.setText("距结束");
            remainTime = endTime - mambiant;
            cutDownTime(remainTime);
            TimeOutMsg timeOutMsg = new TimeOutMsg();
            timeOutMsg.setState("抢购中");
            timeOutMsg.setTimeOut(false);
            EventBus.getDefault().post(timeOutMsg);
        } else {
            // In the ended case the timer is stopped and given the ended text, and no event is
            // posted.
            mTimeView.stop();
            tvState.setText("抢购结束");
            tvStartEnd.setText("距结束");
            mTimeView.setState("抢购结束");
        }
    }

    /**
     * 倒计时
     *
     * @param remainTime
     */

    private void cutDownTime(long remainTime) {
        // One second is taken off before formatting; for example 90000 becomes 89000, and a result
        // of zero or less leaves the timer untouched and not started.
        remainTime = remainTime - 1 * 1000;
        if (remainTime > 0) {
            String[] times = DateUtils.formatLongToMMss(remainTime);
            int hour=0;
            int minute;
            // The first element is read as a minute count that may exceed 59; for example 125
            // splits into hour 2 and minute 5.
            if (Integer.parseInt(times[0])>=60){
                hour=Integer.parseInt(times[0])/60;
                minute=Integer.parseInt(times[0])%60;
            }else{
                minute= Integer.parseInt(times[0]);
            }

            // The timer is given hours, minutes and seconds, and it is started again on each call.
            mTimeView.setTime(hour,minute, Integer.parseInt(times[1]));
            mTimeView.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown run and drops the handler, so a run already queued returns
        // through its null check.
        if (mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Called through the debounced back-image listener, it closes the screen.
        finish();
    }
}
