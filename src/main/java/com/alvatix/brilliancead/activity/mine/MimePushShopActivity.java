/*
 * Shows a paged list of the current user's recommended shops, fetched from MyInfoService ten at a
 * time. initData builds the adapter over recommendBeanList and calls refresh, which resets paging
 * to page 1. Swipe-to-refresh also calls refresh, while scrolling near the end calls loadmore for
 * the next page. Both requests pass their result to setData, which advances mNextRequestPage and
 * tells the adapter whether more pages may follow. Tapping a row opens ShopDetailActivity with
 * that row's shopId.
 */
package com.alvatix.brilliancead.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.adapter.RecommendAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.model.user.RecommendBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MimePushShopActivity extends BaseAct {

	@Bind(R.id.rv_list)
	RecyclerView rv_list;
	RecommendAdapter recommendAdapter;
	List<RecommendBean> recommendBeanList = new ArrayList<>();
	private SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Page number sent with the next request. It starts at 1 and only setData moves it forward,
	 * after a successful response.
	 */
	private int mNextRequestPage = 1;
	private static final int PAGE_SIZE = 10;

	@Override
	public int getLayoutId() {
		return R.layout.activity_recommend;
	}

	@Override
	public void requestData() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ActionBar.showBack(this);
		ActionBar.setTitle(this, getString(R.string.my_recommend));


		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
		rv_list.setLayoutManager(new LinearLayoutManager(this));
		recommendAdapter = new RecommendAdapter(R.layout.item_mime_push_shop, recommendBeanList);
		rv_list.setAdapter(recommendAdapter);
		// The refresh listener needs mSwipeRefreshLayout, found above, and refresh needs
		// recommendAdapter already created because it disables load-more on it.
		initRefreshLayout();
		refresh();


		recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				MimePushShopActivity.this.loadmore();
			}
		}, rv_list);

		recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putLong("shopId", recommendAdapter.getData().get(position).getShopId());
				startActivity(ShopDetailActivity.class, bundle);

			}
		});

	}

	private void initRefreshLayout() {
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});

	}

	private void refresh() {
		showLoadingDialog();
		mNextRequestPage = 1;
		// Load-more stays off while page 1 loads, so a scroll cannot start loadmore with a stale
		// page number; both callbacks turn it back on.
		recommendAdapter.setEnableLoadMore(false);


		new MyInfoService().dogetReferedShop(UserManager.getUserId(), PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<RecommendBean>>(this) {
			@Override
			public void getNext(List<RecommendBean> recommendBean) {
				// Ignore the response once the activity is finishing, so no dialog, adapter or
				// refresh indicator is touched after it closes.
				if (isFinishing()) return;
				dismissLoadingDialog();
				setData(true, recommendBean);
				recommendAdapter.setEnableLoadMore(true);
				mSwipeRefreshLayout.setRefreshing(false);
			}


			@Override
			public void getError(String message) {
				if (isFinishing()) return;
				dismissLoadingDialog();
				UserLoginManager.getInstance().errorMessageHandle(MimePushShopActivity.this, message);
				recommendAdapter.setEnableLoadMore(true);
				mSwipeRefreshLayout.setRefreshing(false);

			}
		});
	}


	private void loadmore() {
		showLoadingDialog();

		// Uses the page number left by the last successful setData. On failure the number is not
		// advanced, so a retry asks for the same page.
		new MyInfoService().dogetReferedShop(UserManager.getUserId(), PAGE_SIZE, mNextRequestPage, new RxSubscriber<List<RecommendBean>>(this) {
			@Override
			public void getNext(List<RecommendBean> recommendBean) {
				if (isFinishing()) return;
				dismissLoadingDialog();
				setData(false, recommendBean);
			}


			@Override
			public void getError(String message) {
				if (isFinishing()) return;
				dismissLoadingDialog();
				recommendAdapter.loadMoreFail();
				UserLoginManager.getInstance().errorMessageHandle(MimePushShopActivity.this, message);

			}
		});

	}


	private void setData(boolean isRefresh, List data) {
		// Example: refresh returns 10 items, so the page becomes 2 and loadMoreComplete keeps
		// paging on. A later load of 4 items moves the page to 3 and ends paging through
		// loadMoreEnd.
		mNextRequestPage++;
		// A null list counts as zero items, which ends paging below.
		final int size = data == null ? 0 : data.size();
		if (isRefresh) {
			recommendAdapter.setNewData(data);
		} else {
			if (size > 0) {
				recommendAdapter.addData(data);
			}
		}
		if (size < PAGE_SIZE) {
			//第一页如果不够一页就不显示没有更多数据布局
			recommendAdapter.loadMoreEnd(isRefresh);
		} else {
			recommendAdapter.loadMoreComplete();
		}
	}


}
