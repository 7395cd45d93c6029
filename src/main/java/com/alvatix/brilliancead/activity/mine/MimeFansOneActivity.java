/*
 * Shows the fans of the user id from UserManager in a pull-to-refresh list that loads one page at
 * a time. A second list searches those fans by phone or nickname and takes the first list's place
 * while it is shown. Each list pages in blocks of PAGE_SIZE and keeps its own next-page counter:
 * refresh and loadMore feed setData for the main list, and doSearch and loadMoreResult feed
 * setResultData for the search list. Typing stores the key in phone or nickName and schedules
 * delayRun after a 1000 ms pause, while Enter searches at once. Tapping the search box enters
 * search mode, and the cancel text leaves it.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.FansStatisticalActivity;
import com.alvatix.brilliancead.adapter.FansAdapter;
import com.alvatix.brilliancead.adapter.FansSearchAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.FansModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.alvatix.brilliancead.view.DrawableClickEditText;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝List
 */
public class MimeFansOneActivity extends BaseAct {

    /**
     * Rows asked for per page; in both lists a reply with fewer rows than this marks the last
     * page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page the next main-list request asks for; refresh resets it to 1 and setData advances it
     * after each reply.
     */
    private int mNextRequestPage = 1;
    @Bind(R.id.rv_list_fans)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private FansAdapter fansAdapter;

    @Bind(R.id.edit_search)
    DrawableClickEditText editSearch;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.search_result_rv)
    RecyclerView searchResultRv;
    private FansSearchAdapter resultAdapter;
    /**
     * Next page for the search list, separate from mNextRequestPage; doSearch resets it to 1 and
     * setResultData advances it.
     */
    private int mNextPage = 1;

    @Bind(R.id.tv_nothing_tip)
    TextView nothingTip;

    @Bind(R.id.iv_clear_key)
    ImageView imgClearKey;

    //字段filed
    private String nickName;
    /**
     * Search filter sent to selectAllFansByUserId together with nickName; the text watcher fills
     * one of the two and blanks the other, and the clear icon and cancel blank both.
     */
    private String phone;
    /**
     * Rows of the last non-empty search reply; the search adapter is built on this list in
     * initEdit, and doSearch later points the field at each new reply.
     */
    private List<FansModel> modelArrayList = new ArrayList<>();
    /**
     * Posts delayRun on the main thread to debounce typing.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        // The title adds the "fansCount" extra: 25 gives the my_fans text followed by （25）, while
        // zero, a negative count or a missing extra gives the plain title.
        Intent intent = getIntent();
        int fansCount = 0;
        if(intent!=null){
         fansCount= intent.getIntExtra("fansCount", 0);
        }
        if(fansCount>0){
            ActionBar.setTitle(this, getString(R.string.my_fans)+"（"+fansCount+"）");
        }else{
            ActionBar.setTitle(this, getString(R.string.my_fans));
        }

        ActionBar.setRightText(this, "粉丝统计", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MimeFansOneActivity.this, FansStatisticalActivity.class));
            }
        });

        // Sets up the search box, the search list and their listeners before the main list is
        // built.
        initEdit();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(fansAdapter = new FansAdapter(R.layout.item_mime_fans, new ArrayList<FansModel>()));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped row's name to the clipboard and confirms with a toast; empty
                // names are skipped.
                if (view.getId() == R.id.text_copy) {
                    String nick=fansAdapter.getData().get(position).getName();
                    if(!TextUtils.isEmptys(nick)){
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setText(nick);
                            ToastUtils.showToast("复制成功");
                        }

                    }
                }
            }
        });

        // Must run after fansAdapter is assigned above, because refresh turns its load-more off
        // and back on.
        refresh();
    }

    private void initEdit() {
        // Clears the key and both filters; the text change also reaches the watcher's empty
        // branch, which removes any pending delayed search.
        imgClearKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
                phone = "";
                nickName = "";
            }
        });
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on key down searches at once with the filters the watcher already stored;
                // returning false lets the edit text handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                        nothingTip.setVisibility(View.GONE);
                        doSearch();
                    }
                }
                return false;
            }
        });

        resultAdapter = new FansSearchAdapter(R.layout.item_mime_fans, modelArrayList);

        searchResultRv.setAdapter(resultAdapter);
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.text_copy) {
                    String nick=((FansModel) resultAdapter.getData().get(position)).getName();
                    if(!TextUtils.isEmptys(nick)){
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setText(nick);
                            ToastUtils.showToast("复制成功");
                        }

                    }
                }
            }
        });



        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages the search list only while a key is present, so an empty box never asks
                // for more rows.
                if (!TextUtils.isEmpty(editSearch.getText().toString()))
                    loadMoreResult();
            }
        }, searchResultRv);
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box switches to search mode: the main list is hidden, the result
                // list, cancel text and clear icon appear, and the keyboard opens.
                editSearch.setCursorVisible(true);
                tvSearchCancel.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                searchResultRv.setVisibility(View.VISIBLE);
                imgClearKey.setVisibility(View.VISIBLE);

                KeyBoardUtils.openKeybord(editSearch, MimeFansOneActivity.this);
            }
        });
        // The cursor stays hidden until the box is tapped; onViewClicked hides it again.
        editSearch.setCursorVisible(false);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key=editSearch.getText().toString();
                //每次editText有变化的时候，则移除上次发出的延迟线程
                if(!key.equals("")){
                    // Keys made only of digits count as a phone number and anything else as a
                    // nickname: "1380" sets phone and blanks nickName, and "ann1" does the
                    // reverse.
                    if(isNumeric(key)){
                        phone=key;
                        nickName="";
                    }else{
                        nickName=key;
                        phone="";
                    }
                    // The timer restarts on every change, so typing "abc" quickly runs one search
                    // for "abc" rather than three.
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 1000);
                }else {
                    nothingTip.setVisibility(View.GONE);
                    handler.removeCallbacks(delayRun);

                    phone="";
                    nickName="";
                    // The watcher is detached around setText so the write does not call
                    // afterTextChanged again from inside itself.
                    editSearch.removeTextChangedListener(this);
                    editSearch.setText("");
                    editSearch.addTextChangedListener(this);
                }
            }
        });
    }

    /**
     * Walks from the last character back and returns false at the first non-digit.
     * Character.isDigit also accepts non-ASCII digits, and an empty string returns true, though
     * afterTextChanged only passes non-empty keys.
     */
    private boolean isNumeric(String str){
        int i=str.length();
        while(--i>=0){
            if(!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }
    /**
     * 输入停止后延迟执行的搜索
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            //从网络请求数据
            doSearch();
        }
    };


    private void doSearch() {
        // Starts each search at page 1 with the current filters.
        mNextPage = 1;
        new MyInfoService().selectAllFansByUserId(UserManager.getUserId(), mNextPage, PAGE_SIZE, nickName, phone, new RxSubscriber<List<FansModel>>(this) {

            @Override
            public void getNext(List<FansModel> fansModels) {
                // Replies that arrive while the activity is finishing are dropped, so no view is
                // touched after it goes away.
                if (isFinishing()) {
                    return;
                }
                // A non-empty reply replaces the result rows; an empty or null one hides the list
                // and shows the nothing tip, leaving mNextPage at 1.
                if (fansModels != null && fansModels.size() > 0) {
                    modelArrayList = fansModels;
                    nothingTip.setVisibility(View.GONE);
                    searchResultRv.setVisibility(View.VISIBLE);
                    setResultData(true, fansModels);
                } else {
                    searchResultRv.setVisibility(View.GONE);
                    nothingTip.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // The error goes to UserLoginManager's shared handler, and the result list stays
                // as it was.
                UserLoginManager.getInstance().errorMessageHandle(MimeFansOneActivity.this, message);
            }
        });
    }

    /**
     * Uses the same paging rule as setData for the search list: a new search replaces the rows, a
     * load-more reply is appended, and a reply shorter than PAGE_SIZE ends paging.
     */
    private void setResultData(boolean isRefreshOrLoadMore, List<FansModel> fansModels) {
        mNextPage++;
        int size = fansModels == null ? 0 : fansModels.size();
        if (isRefreshOrLoadMore) {
            resultAdapter.setNewData(fansModels);
        } else {
            if (size > 0) {
                resultAdapter.addData(fansModels);
            }
        }
        if (size < PAGE_SIZE) {
            resultAdapter.loadMoreEnd(isRefreshOrLoadMore);
        } else {
            resultAdapter.loadMoreComplete();
        }
    }

    private void loadMoreResult() {
        // Asks for page mNextPage with the same filters; a failure leaves the counter as it is, so
        // a retry asks for the same page.
        new MyInfoService().selectAllFansByUserId(UserManager.getUserId(), mNextPage, PAGE_SIZE, nickName, phone, new RxSubscriber<List<FansModel>>(this) {

            @Override
            public void getNext(List<FansModel> fansModels) {
                if (isFinishing()) {
                    return;
                }
                setResultData(false, fansModels);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                resultAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(MimeFansOneActivity.this, message);
            }
        });
    }

    /**
     * Reloads the main list from page 1 behind a loading dialog; both the reply and the error path
     * stop the pull-to-refresh spinner and turn load-more back on.
     */
    private void refresh() {
        showLoadingDialog();
        mNextRequestPage = 1;
        fansAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        new MyInfoService().dogetUserFans(UserManager.getUserId(),PAGE_SIZE,mNextRequestPage, new RxSubscriber<List<FansModel>>(MimeFansOneActivity.this) {
            @Override
            public void getNext(List<FansModel> FansModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                setData(true, FansModel);
                fansAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(MimeFansOneActivity.this, message);
                fansAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches page mNextRequestPage and appends it; on error loadMoreFail is called and the
     * counter stays the same, so the next attempt asks for the same page.
     */
    private void loadMore() {
        showLoadingDialog();
        new MyInfoService().dogetUserFans(UserManager.getUserId(),PAGE_SIZE,mNextRequestPage, new RxSubscriber<List<FansModel>>(MimeFansOneActivity.this) {
            @Override
            public void getNext(List<FansModel> FansModel) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                setData(false, FansModel);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                fansAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(MimeFansOneActivity.this, message);
            }
        });
    }


    private void setData(boolean isRefreshOrLoadMore, List<FansModel> data) {
        // The page counter moves on every reply, even an empty one. For example, a refresh with 10
        // rows sets it to 2 and keeps paging open; a load more with 4 rows sets it to 3, appends
        // them and calls loadMoreEnd(false).
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefreshOrLoadMore) {
            fansAdapter.setNewData(data);
        } else {
            if (size > 0) {
                fansAdapter.addData(data);
            }
        }
        // Fewer than PAGE_SIZE rows means there is no further page, and the flag passed to
        // loadMoreEnd is true only for a refresh.
        if (size < PAGE_SIZE) {
            fansAdapter.loadMoreEnd(isRefreshOrLoadMore);
        } else {
            fansAdapter.loadMoreComplete();
        }
    }
    /**
     * Leaves search mode: clearing the text removes any pending delayed search through the
     * watcher, both filters are blanked, the main list returns, the search views hide and the
     * keyboard closes.
     */
    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        editSearch.setText("");
        phone = "";
        nickName = "";
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvSearchCancel.setVisibility(View.GONE);
        searchResultRv.setVisibility(View.GONE);
        imgClearKey.setVisibility(View.GONE);
        nothingTip.setVisibility(View.GONE);
        editSearch.setCursorVisible(false);
        KeyBoardUtils.closeKeybord(editSearch, this);
    }
}
