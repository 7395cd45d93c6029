/*
 * Lists the people who joined a group-buying activity. initData reads the group size and the
 * activity id from the launching intent. loadData then asks PtService for the joiners and shows
 * them in a vertical list, and a pull on the refresh view repeats the same request.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ptadapter.JoinPersonAdapter;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 参团人员
 */
public class JoinPtPeopleActivity extends BaseAct {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    //几人团
    private int fullCount;
    //拼团活动id
    private long groupActivityId;
    private final int PAGE_SIZE = 10;
    private int mNextPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_join_pt_people;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "参团人员");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0 for both values, which are then sent to the request as
            // they are.
            fullCount = intent.getIntExtra("fullCount", 0);
            groupActivityId = intent.getLongExtra("groupActivityId", 0);
        }
        loadData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        // Each call sends the same arguments (1, fullCount and groupActivityId), so a refresh
        // repeats the first request rather than moving on to another page.
        new PtService().selectJoinUser(1, fullCount, groupActivityId, new RxSubscriber<List<MarqueeContentModel>>(this) {
            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // The refresh spinner is stopped on both failure and success.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(JoinPtPeopleActivity.this, message);
            }

            @Override
            public void getNext(List<MarqueeContentModel> marqueeContentModels) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                // A new layout manager and adapter are built for each non-empty response,
                // replacing the previous list; an empty or null response leaves whatever was shown
                // before.
                if (marqueeContentModels != null && marqueeContentModels.size() > 0) {
                    mRv.setLayoutManager(new LinearLayoutManager(JoinPtPeopleActivity.this));
                    JoinPersonAdapter joinPersonAdapter = new JoinPersonAdapter(R.layout.item_join_people, marqueeContentModels);
                    mRv.setAdapter(joinPersonAdapter);

                }
            }
        });
    }
}
