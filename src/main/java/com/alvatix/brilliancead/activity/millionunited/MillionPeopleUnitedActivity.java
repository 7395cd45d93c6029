/*
 * Puts two lists in one RecyclerView. A header view holds a nested RecyclerView of open draws,
 * loaded by getActive through WzyxActiveService.active. The main list below it holds past draws,
 * loaded by getPast from toPhaseOut in pages of ten. getActive runs in onResume and on
 * pull-to-refresh. getPast(true) runs in initData and on refresh, and getPast(false) runs on
 * load-more. Both answers stop the shared SwipeRefreshLayout spinner, and both the "我的参与" action
 * and the numTag extra open MillionUnitMyJoinActivity.
 */
package com.alvatix.brilliancead.activity.millionunited;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.MillionPeopleUnitedAdapter;
import com.alvatix.brilliancead.adapter.wzyx.MillionPeopleUnitedMultipleAdapter;
import com.alvatix.brilliancead.adapter.wzyx.MillionRevealedPastAdapter;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.model.wzyx.MillionPeopleUnitedBean;
import com.alvatix.brilliancead.model.wzyx.PhaseOutBean;
import com.alvatix.brilliancead.view.dialog.PartakeDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 万众一星: the open draws (allweek/activity) to join, above the past revealed draws
 * (allweek/tophaseout, paged by offset). Extra "numTag" 1 (from the prize dialog) goes on to the
 * drawn tab of 我的参与, where prizes are received.
 */
public class MillionPeopleUnitedActivity extends BaseAct {

    /**
     * Sent unchanged as the identity type of every active request.
     */
    private static final int IDENTITY_TYPE = 4;
    /**
     * Number of past draws per request, and also the size below which load-more ends.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mSl;
    private RecyclerView mRvPhase;
    private View viewNoPhase;
    private View viewNoPast;
    private MillionRevealedPastAdapter mPastAdapter;
    /**
     * The backing list handed to the past adapter. getPast uses the adapter's data size as the
     * next offset.
     */
    private List<PhaseOutBean> mPastList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_people_united;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "万众一星");
        ActionBar.setRightText(this, "我的参与", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from Utils.isFastClick drops the tap.
                if (!Utils.isFastClick()) return;
                startActivity(new Intent(MillionPeopleUnitedActivity.this, MillionUnitMyJoinActivity.class));
            }
        });

        mSl = (SwipeRefreshLayout) findViewById(R.id.million_people_united_refresh);
        RecyclerView rvPast = (RecyclerView) findViewById(R.id.million_people_united_past_rv);
        rvPast.setLayoutManager(new LinearLayoutManager(this));
        mPastAdapter = new MillionRevealedPastAdapter(R.layout.item_million_revealed_past, mPastList);
        // Inflated against rvPast without being attached, so its layout params suit the list. It
        // holds the open-draws list and both empty views.
        View header = getLayoutInflater().inflate(R.layout.layout_million_people_united_head, rvPast, false);
        mRvPhase = (RecyclerView) header.findViewById(R.id.million_people_united_phase_rv);
        viewNoPhase = header.findViewById(R.id.million_people_united_phase_no_data);
        viewNoPast = header.findViewById(R.id.million_people_united_past_no_data);
        mPastAdapter.addHeaderView(header);
        rvPast.setAdapter(mPastAdapter);
        mPastAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPast(false);
            }
        }, rvPast);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both parts, and whichever answer arrives first stops the
                // spinner.
                getActive();
                getPast(true);
            }
        });
        // Only the past list loads here; the open draws load in onResume.
        getPast(true);

        // With numTag 1, the drawn tab (position 2) of 我的参与 opens on top of this screen at once.
        if (getIntent().getIntExtra("numTag", 0) == 1) {
            Intent intent = new Intent(this, MillionUnitMyJoinActivity.class);
            intent.putExtra("position", 2);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts and limits change after joining, so the open draws are reloaded on every return.
        getActive();
    }

    private void getActive() {
        new WzyxActiveService().active(UserManager.getUserId(), IDENTITY_TYPE, new RxSubscriber<MillionPeopleUnitedBean>(this) {
            @Override
            public void getNext(MillionPeopleUnitedBean data) {
                if (isFinishing()) return;
                mSl.setRefreshing(false);
                // A null body or null phases become an empty list, so showPhases always receives a
                // list.
                List<MillionPeopleUnitedBean.PhaseBean> phases = data == null ? null : data.getPhases();
                if (phases == null) phases = new ArrayList<>();
                showPhases(phases);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                mSl.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(MillionPeopleUnitedActivity.this, message);
            }
        });
    }

    /**
     * One or two draws show side by side as cards; more show as a list. The join button opens the
     * join dialog for that draw.
     */
    private void showPhases(final List<MillionPeopleUnitedBean.PhaseBean> phases) {
        viewNoPhase.setVisibility(phases.isEmpty() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter<MillionPeopleUnitedBean.PhaseBean, ?> adapter;
        // A new adapter and layout manager are set on every call. For example, two draws give a
        // horizontal row of cards, while three give a vertical list with the other adapter.
        if (phases.size() <= 2) {
            // The user's balances come with each draw; the cards compare the prices with them.
            MillionPeopleUnitedBean.PhaseBean first = phases.isEmpty() ? new MillionPeopleUnitedBean.PhaseBean() : phases.get(0);
            mRvPhase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new MillionPeopleUnitedAdapter(R.layout.item_million_people_united, phases, this,
                    first.getConsume(), first.getExchange(), first.getDiscount());
        } else {
            mRvPhase.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MillionPeopleUnitedMultipleAdapter(R.layout.item_million_people_united_multiple, phases);
        }
        // position indexes phases, the list the adapter was given. No header is added to this
        // adapter, so the indexes match.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) return;
                if (view.getId() == R.id.btn_confirm) {
                    // Opens the join dialog with "main" and the tapped draw.
                    PartakeDialogFragment.newInstance("main", phases.get(position))
                            .show(getSupportFragmentManager(), "PartakeDialogFragment");
                }
            }
        });
        mRvPhase.setAdapter(adapter);
    }

    private void getPast(final boolean refresh) {
        // Pages by offset: a refresh starts at 0, and a load-more starts at the count already
        // shown. For example, 20 loaded items give start "20".
        String start = refresh ? "0" : String.valueOf(mPastAdapter.getData().size());
        new WzyxActiveService().toPhaseOut(UserManager.getUserId(), start, String.valueOf(PAGE_SIZE), new RxSubscriber<List<PhaseOutBean>>(this) {
            @Override
            public void getNext(List<PhaseOutBean> data) {
                if (isFinishing()) return;
                mSl.setRefreshing(false);
                int size = data == null ? 0 : data.size();
                if (refresh) {
                    // A refresh replaces the list, using an empty one when null. A load-more
                    // appends only non-empty pages.
                    mPastAdapter.setNewData(data == null ? new ArrayList<PhaseOutBean>() : data);
                } else if (size > 0) {
                    mPastAdapter.addData(data);
                }
                viewNoPast.setVisibility(mPastAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // A short page, e.g. 7 of 10, means there is no more data. loadMoreEnd receives
                // the gone flag on a refresh, so a first page that is already short shows no end
                // footer.
                if (size < PAGE_SIZE) {
                    mPastAdapter.loadMoreEnd(refresh);
                } else {
                    mPastAdapter.loadMoreComplete();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                mSl.setRefreshing(false);
                // A failed first page shows the error message, while a failed load-more only marks
                // the load-more as failed.
                if (refresh) {
                    UserLoginManager.getInstance().errorMessageHandle(MillionPeopleUnitedActivity.this, message);
                } else {
                    mPastAdapter.loadMoreFail();
                }
            }
        });
    }
}
