/*
 * Shows a paged, pull-to-refresh list of goods for one category, which is passed in through
 * getInstance's arguments. initView sets up the RecyclerView with a GoodsListAdapter. It routes
 * swipe-to-refresh and taps on the empty-state view to refreshData, and the adapter's load-more
 * callback to loadMore. Both requests ask HomeService for PAGE_SIZE items of the category at page
 * mNextPage and hand the result to setValue, which replaces or extends the list and decides
 * whether more pages may be requested. mNextPage is the shared state: refreshData resets it to 1
 * and setValue advances it after each full page.
 */
package com.alvatix.brilliancead.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.GoodsListAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BFragment {
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.no_data)
    LinearLayout noData;
    private static final int PAGE_SIZE = 10;
    private int mNextPage;

    /**
     * Backing list handed to the adapter at construction; refreshData later reassigns this field
     * to the response list.
     */
    private List<GoodsItemModel.TygSingleSaleProductExtsBean> data = new ArrayList<>();

    /**
     * likeValue, source and sortType go unchanged into every request, and this class never assigns
     * them, so likeValue is always sent as null.
     */
    private String likeValue;
    private int source = 0;
    private int sortType = 1;

    private GoodsCatesModel model;
    private GoodsCatesModel getModel;
    private GoodsListAdapter goodsListAdapter;

    /**
     * The model travels as a Serializable argument under "model", which initView reads back, so it
     * survives the system recreating the fragment.
     */
    public static GoodsFragment getInstance(GoodsCatesModel model) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            model = (GoodsCatesModel) bundle.getSerializable("model");
        }
        // Once the adapter exists, later calls only re-read the model from the arguments and do
        // not attach a second adapter or set of listeners.
        if (goodsListAdapter != null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        goodsListAdapter = new GoodsListAdapter(R.layout.layout_item_goods, data);
        rv.setAdapter(goodsListAdapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv);
    }

    private void refreshData() {
        // Resetting to page 1 makes a refresh always reload from the first page; when model is
        // null no request is sent.
        mNextPage = 1;
        showLoadingDialog();
        if (model != null) {
            new HomeService().selectAccordingCategories(model.getCommodityCategoriesId(), source, likeValue, PAGE_SIZE, mNextPage, sortType, "", new RxSubscriber<GoodsItemModel>(getActivity()) {
                @Override
                public void getNext(GoodsItemModel list) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    // A non-empty first page hides the empty view and replaces the adapter's list
                    // through setValue(true). An empty page shows the empty view, which can be
                    // tapped to retry. The refresh spinner is stopped either way.
                    if (list != null &&
                            list.getTygSingleSaleProductExts().size() > 0) {
                        noData.setVisibility(View.GONE);
                        data = list.getTygSingleSaleProductExts();
                        setValue(true, list.getTygSingleSaleProductExts());
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                    refresh.setRefreshing(false);
                }

                @Override
                public void getError(String message) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    refresh.setRefreshing(false);
                    // Re-enabling load-more lets paging resume after a failed refresh.
                    goodsListAdapter.setEnableLoadMore(true);
                    UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                }
            });
        }
    }

    private void loadMore() {
        if (model != null) {
            new HomeService().selectAccordingCategories(model.getCommodityCategoriesId(), source, likeValue, PAGE_SIZE, mNextPage, sortType, "", new RxSubscriber<GoodsItemModel>(getActivity()) {
                @Override
                public void getNext(GoodsItemModel data) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    setValue(false, data.getTygSingleSaleProductExts());
                }

                @Override
                public void getError(String message) {
                    if (!isActivityAvailable()) {
                        return;
                    }
                    dismissLoadingDialog();
                    // mNextPage is left unchanged here, so the next load-more asks for the same
                    // page again.
                    goodsListAdapter.loadMoreFail();
                    UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                }
            });
        }
    }

    /**
     * A null or empty page ends load-more; otherwise the page replaces the list or extends it.
     * With PAGE_SIZE 10, a page of 10 items calls loadMoreComplete and moves mNextPage from 1 to
     * 2. A page of 7 calls loadMoreEnd and leaves mNextPage unchanged, because a short page is
     * treated as the last one.
     */
    private void setValue(boolean isRefresh, List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        final int size = data == null ? 0 : data.size();
        if (size <= 0) {
            goodsListAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            goodsListAdapter.setNewData(data);
        } else {
            goodsListAdapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            goodsListAdapter.loadMoreEnd();
        } else {
            // 满一页时还有后续数据，继续允许加载下一页
            goodsListAdapter.loadMoreComplete();
            mNextPage++;
        }

    }

}
