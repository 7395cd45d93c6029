/*
 * Shows the order-review screen: the activity supplies its layout id, and its view fields are
 * filled by the binder class for this activity. initData sets the title bar and a vertical list
 * layout for each of the three lists, and onViewClicked handles the three bound buttons.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

//查看订单
public class WatchSelectedOrderActivity extends BaseAct {


    @Bind(R.id.activity_watch_order_total_num)
    TextView activityWatchOrderTotalNum;
    @Bind(R.id.activity_watch_order_main_rv)
    MaxHeightRecyclerView activityWatchOrderMainRv;
    @Bind(R.id.activity_watch_order_drink_rv)
    MaxHeightRecyclerView activityWatchOrderDrinkRv;
    @Bind(R.id.activity_watch_order_mast_rv)
    MaxHeightRecyclerView activityWatchOrderMastRv;
    @Bind(R.id.activity_watch_order_gift)
    TextView activityWatchOrderGift;
    @Bind(R.id.activity_watch_order_total_amount)
    TextView activityWatchOrderTotalAmount;
    @Bind(R.id.activity_watch_order_add)
    TextView activityWatchOrderAdd;
    @Bind(R.id.activity_watch_order_next)
    TextView activityWatchOrderNext;



    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_selected_order;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "查看订单");
        ActionBar.showBack(this);


        // Each list gets its own LinearLayoutManager because a RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        activityWatchOrderMainRv.setLayoutManager(layoutManager);
        LinearLayoutManager drinkLayoutManager=new LinearLayoutManager(this);
        activityWatchOrderDrinkRv.setLayoutManager(drinkLayoutManager);
        LinearLayoutManager MustLayoutManager=new LinearLayoutManager(this);
        activityWatchOrderMastRv.setLayoutManager(MustLayoutManager);
    }




    @OnClick({R.id.activity_watch_order_reselect, R.id.activity_watch_order_add, R.id.activity_watch_order_next})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //继续添加
            case R.id.activity_watch_order_add:
                break;
            case R.id.activity_watch_order_next:

                //下一步
                intent=new Intent(WatchSelectedOrderActivity.this, PayForOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
