/*
 * Shows paged shop search results for a keyword passed in the intent. getSearchResult loads page
 * 1, on start and on pull-to-refresh, and loadMore fetches mNextRequestPage when the list reaches
 * its end. Both hand their rows to setData, which advances the page counter and decides whether
 * more pages exist. A successful first-page search also records the keyword in the search history.
 * Tapping a row's child view opens a detail screen chosen by the shop's category, and tapping the
 * search box or back closes the screen with result -1.
 */
package com.alvatix.brilliancead.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.main.HomeAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.control.SearchHistoryManager;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

public class SearchResultActivity extends BaseAct {

    @Bind(R.id.et_search_store)
    EditText mSearchStoreEt;
    @Bind(R.id.rv_search_result)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout_search_result)
    SwipeRefreshLayout mSwipeLayout;

    HomeAdapter mHomeAdapter;

    /**
     * A page with fewer rows than this counts as the last. The requests pass a literal 10 as the
     * page size, so the two values must stay equal for that check to hold.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The page the next load-more request will ask for. getSearchResult resets it to 1, and
     * setData raises it after each successful response, so after a refresh returns page 1 it is 2.
     */
    private int mNextRequestPage = 1;

    /**
     * Created on first use by initShm, once a search has succeeded.
     */
    private SearchHistoryManager mShm;

    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Nothing happens here; loading starts from initData.
     */
    @Override
    public void requestData() {

    }

    private void initShm() {
        if (mShm == null) {
            mShm = new SearchHistoryManager(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");

        mSearchStoreEt.setText(keyword);
        // Input type 0 keeps the keyboard from opening, so a tap on the box goes to onViewClicked,
        // which closes this screen.
        mSearchStoreEt.setInputType(0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHomeAdapter = new HomeAdapter();
        mRecyclerView.setAdapter(mHomeAdapter);
        mSearchStoreEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
            }
        });

        getSearchResult();
        initRefreshLayout();
        initAdapterListener();
    }

    private void initAdapterListener() {
        // The adapter calls loadMore when the RecyclerView is scrolled to the end of the loaded
        // rows.
        mHomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The category id is cast to int. Ids 174 and 173 both open HotelDetailActivity
                // with the shop id and consume count, id 172 opens ShopDetailActivity with the
                // shop id only, and any other id does nothing.
                switch ((int) mHomeAdapter.getItem(position).getShopCategoriesId()) {
                    case 174:
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("shopId", mHomeAdapter.getItem(position).getShopId());
                        bundle1.putInt("costCount", mHomeAdapter.getItem(position).getConsumCount());
                        startActivity(HotelDetailActivity.class, bundle1);
                        break;
                    case 173:
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("shopId", mHomeAdapter.getItem(position).getShopId());
                        bundle2.putInt("costCount", mHomeAdapter.getItem(position).getConsumCount());
                        startActivity(HotelDetailActivity.class, bundle2);
                        break;
                    case 172:
                        Bundle bundle3 = new Bundle();
                        bundle3.putLong("shopId", mHomeAdapter.getItem(position).getShopId());
                        startActivity(ShopDetailActivity.class, bundle3);
                        break;
                }
            }
        });

    }

    private void initRefreshLayout() {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSearchResult();
            }
        });
    }

    private void getSearchResult() {

        showLoadingDialog();
        // Resetting to 1 makes this call fetch the first page and lets setData treat the response
        // as a refresh.
        mNextRequestPage = 1;
        HomeService homeService = new HomeService();
        // Sends the stored map coordinates, a page size of 10 and the current page. The remaining
        // fixed arguments are passed to HomeService as they are.
        homeService.allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), 10, mNextRequestPage, Byte.valueOf("4"), Byte.valueOf("0"),
                null, null, keyword, -1, new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(this) {
            @Override
            public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();

                // If the keyword is already in the list returned by getAll, it is removed from
                // that list, and then it is added to the history again.
                initShm();
                List<String> shm = mShm.getAll();
                if (null != shm && shm.size() > 0 && shm.contains(keyword)) {
                    shm.remove(keyword);
                }
                mShm.add(keyword);

                // mNextRequestPage is still 1 here, so the list is replaced instead of extended.
                setData(mNextRequestPage <= 1, physicalMsgVosModels);
                // Both success and error turn load-more back on and stop the refresh spinner, so a
                // pull-to-refresh never stays spinning.
                mHomeAdapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();

                UserLoginManager.getInstance().errorMessageHandle(SearchResultActivity.this, message);
                mHomeAdapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        HomeService homeService = new HomeService();
        // Asks for whichever page setData last advanced to.
        homeService.allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), 10, mNextRequestPage, Byte.valueOf("4"), Byte.valueOf("0"),
                null, null, keyword, -1, new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(this) {
            @Override
            public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();

                setData(false, physicalMsgVosModels);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }

                dismissLoadingDialog();

                UserLoginManager.getInstance().errorMessageHandle(SearchResultActivity.this, message);

                // The adapter shows its failed state. mNextRequestPage is not raised on failure,
                // so a retry asks for the same page.
                mHomeAdapter.loadMoreFail();
            }
        });
    }

    @OnClick({R.id.et_search_store, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_store:
            case R.id.iv_back:
                // Both views close the screen the same way; -1 is the value of Activity.RESULT_OK.
                setResult(-1);
                finish();
                break;
        }
    }

    /**
     * Raises the page counter first, then counts null data as zero rows. Example: a refresh with 7
     * rows replaces the list, sets the page to 2, and calls loadMoreEnd(true), which hides the end
     * view. A load-more with 10 rows appends them, sets the page to 3, and leaves loading open
     * through loadMoreComplete.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mHomeAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mHomeAdapter.addData(data);
            } else {
                mHomeAdapter.loadMoreEnd();
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mHomeAdapter.loadMoreEnd(isRefresh);
        } else {
            mHomeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the back key, fades out instead of using the default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result is set before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-1);
        }
        return super.onKeyUp(keyCode, event);
    }
}
