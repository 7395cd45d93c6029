/*
 * Shows a paged list of the user's past buy or sale orders. The "tag" extra read in initData picks
 * which kind, and the matching type is sent to TradingService.history. loadData is the single
 * fetch path, and several things call it: pull-to-refresh, onResume, the empty-view click, the
 * adapter's load-more callback and a CxSuccessEvent from the EventBus. Only refresh, resume and
 * the event reset startPage to 1 first. Tapping a row's child view opens a CancelTradingDialog for
 * that row's order.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.BuyOrSaleHisAdapter;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.finance.BuyOrSaleHisModel;
import com.alvatix.brilliancead.model.msg.CxSuccessEvent;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.view.dialog.CancelTradingDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求购或者出售的历史记录
 */
public class SaleOrBuyHostoryActivity extends BaseAct{

    @Bind(R.id.view_no_data)
    LinearLayout viewNoData;
    @Bind(R.id.tv_no_data_type)
    TextView tvNoDataType;      //空视图的描述文字
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    private String tag;
    private BuyOrSaleHisAdapter mAdapter;
    /**
     * This page size is sent with every history request.
     */
    private static final int PAGENUM = 10;        //每页的请求个数
    /**
     * Reset to 1 on pull-to-refresh, on a CxSuccessEvent and on every resume. Otherwise it is
     * replaced by whatever setListData returns, and that value is the page the next loadData call
     * requests.
     */
    private int startPage = 1;                    //请求的起始页码
    /**
     * Stays 0 if the tag matches neither known value, and 0 is then sent and stamped onto the rows
     * as it is.
     */
    private int type;                             //1代表求购，2代表出售

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets success below receive CxSuccessEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because loadData ends in adapter and view updates. It reloads
     * from page 1, so the withdrawn order shows its new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(CxSuccessEvent cxSuccessEvent){
        startPage = 1;
        loadData();
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_sale_or_buy_hostory;
    }

    @Override
    public void initData(Bundle savedInstanceState){
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        tag = intent.getStringExtra("tag");
        // The two checks compare against different strings, so at most one of them sets the title,
        // the empty text and type.
        if(!TextUtils.isEmpty(tag) && (tag.equals("buyHis"))){
            ActionBar.setTitle(this,"历史求购");
            tvNoDataType.setText("暂无求购记录");
           type = 1;
        }
        if(!TextUtils.isEmpty(tag) && (tag.equals("saleHis"))){
            ActionBar.setTitle(this,"历史出售");
            tvNoDataType.setText("暂无出售记录");
           type = 2;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and rows arrive only through setListData in
        // loadData.
        mAdapter = new BuyOrSaleHisAdapter(R.layout.layout_sale_or_buy_history_item,new ArrayList<BuyOrSaleHisModel>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(mAdapter == null){
                    return;
                }
                // The position indexes the adapter's data, so it reads the order id of the row
                // whose child was tapped. The id is passed to the dialog as a string.
                long orderId = mAdapter.getData().get(position).getOrderId();
                CancelTradingDialog mDialog = new CancelTradingDialog(SaleOrBuyHostoryActivity.this,orderId+"");
                mDialog.show();
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(){
                startPage = 1;
                loadData();
            }
        });
        // Load-more keeps startPage, so it requests the page number that the last setListData call
        // returned. Passing rv ties the listener to this list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested(){
                loadData();
            }
        },rv);
    }

    @OnClick(R.id.view_no_data)
    public void onViewClicked(){
        // Retries from the current startPage without resetting it.
        loadData();
    }

    private void loadData(){
        // The subscriber is built with this activity, and both callbacks check isFinishing before
        // touching any views.
        new TradingService().history(startPage, PAGENUM, type, new RxSubscriber<List<BuyOrSaleHisModel>>(this) {
            @Override
            public void getNext(List<BuyOrSaleHisModel> list){
                if(isFinishing()){
                    return;
                }
                // Every row gets this screen's type before the rows reach the adapter.
                for (int i = 0; i < list.size(); i++) {
                    //1求购，2出售
                    list.get(i).setType(type);
                }
                startPage = setListData(list, mAdapter, startPage, refresh, viewNoData);
            }

            @Override
            public void getError(String message){
                if(isFinishing()){
                    return;
                }
                // An error while the refresh spinner shows only stops the spinner. Any other
                // failure, including one from resume, the event or the empty view, is reported to
                // the adapter as a failed load-more.
                if(refresh.isRefreshing()){
                    refresh.setRefreshing(false);
                }else{
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(SaleOrBuyHostoryActivity.this, message);
            }
        });

    }

    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs on first start, so each visit to the screen, including the first,
        // loads from page 1.
        startPage = 1;
        loadData();
    }
}
