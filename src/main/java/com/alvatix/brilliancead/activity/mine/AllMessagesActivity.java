/*
 * Shows a list of messages whose kind comes from the "flag" extra: "order" and "finance" each get
 * their own title, and any other value falls through to the system-message title and a separate
 * row layout. The list holds ten generated entries, each the kind's name followed by an index,
 * passed to AllMsgRvAdapter together with the flag.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.AllMsgRvAdapter;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class AllMessagesActivity extends BaseAct {

    @Bind(R.id.titleRl)
    RelativeLayout titleRl;
    @Bind(R.id.all_messages_rv)
    RecyclerView allMessagesRv;
    @Bind(R.id.all_messages_srl)
    SwipeRefreshLayout allMessagesSrl;
    @Bind(R.id.all_msg_no_more)
    TextView allMsgNoMore;

    private Intent intent;
    private String msgName;
    private AllMsgRvAdapter allMsgRvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_messages;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        List<String> getMessNames = new ArrayList<>();

        ActionBar.showBack(this);

        intent = getIntent();
        // The "flag" extra must be present, since equals is called on it directly.
        msgName = intent.getStringExtra("flag");
        allMessagesRv.setLayoutManager(new LinearLayoutManager(this));
        if (msgName.equals("order")) {
            ActionBar.setTitle(this, "订单消息");
            // Produces entries such as 订单消息0 through 订单消息9.
            for (int i = 0; i < 10; i++) {
                getMessNames.add("订单消息" + i);
            }
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_rv, getMessNames, msgName);
        } else if (msgName.equals("finance")) {
            ActionBar.setTitle(this, "财务消息");
            for (int i = 0; i < 10; i++) {
                getMessNames.add("财务消息" + i);
            }
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_rv, getMessNames, msgName);
        } else {
            ActionBar.setTitle(this, "系统消息");
            for (int i = 0; i < 10; i++) {
                getMessNames.add("系统消息" + i);
            }
            allMsgRvAdapter = new AllMsgRvAdapter(R.layout.item_all_msg_rv_sys, getMessNames, msgName);
        }
        allMsgRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        allMessagesRv.setAdapter(allMsgRvAdapter);
    }

    @Override
    public void requestData() {

    }
}
