/*
 * Shows the group-buying hall: a three-column grid of hot products, a horizontal row of category
 * chips and a paged, pull-to-refresh product list. Each section is filled by its own PtService
 * request, whose callback builds or updates the adapter on that list. refreshData, loadMore and
 * setData share the chosen category and sort (categoryId, sortType) and the page counter
 * mNextPage. A chip click stores new filter values and refreshes, a refresh resets paging to page
 * 1, and each non-empty page advances the counter. A product click in either list opens the detail
 * screen with that item's productId.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ptadapter.PtCatesAdapter;
import com.alvatix.brilliancead.adapter.ptadapter.PtMainGoodsAdapter;
import com.alvatix.brilliancead.adapter.ptadapter.PtMainHotGoodsAdapter;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.ptmodel.PtCateModel;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 拼团会场
 */
public class FightGroupActivity extends BaseAct {

    /**
     * Page number that the next searchProduct request asks for. refreshData resets it to 1 and
     * setData adds one after each non-empty page, so after a full first page a load-more asks for
     * page 2.
     */
    private int mNextPage = 1;
    /**
     * Requested page size; a page shorter than this is taken as the last one.
     */
    private final int PAGE_SIZE = 10;

    @Bind(R.id.rv_hot_goods)
    RecyclerView rvHotGoods;
    @Bind(R.id.rv_cates)
    RecyclerView rvCates;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_pt_market)
    LinearLayout llPtMarket;
    @Bind(R.id.ll_my_pt_order)
    LinearLayout llMyPtOrder;
    @Bind(R.id.img_pt_market)
    ImageView imgPtMarket;
    @Bind(R.id.img_pt_order)
    ImageView imgPtOrder;
    @Bind(R.id.tv_pt_market)
    TextView tvPtMarket;
    @Bind(R.id.tv_pt_order)
    TextView tvPtOrder;
    /**
     * Created only when the hot goods request returns a non-empty list, so it stays null before
     * that and when there are none.
     */
    private PtMainHotGoodsAdapter homeGoodsAdapter;
    private PtMainGoodsAdapter mainGoodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_group;
    }

    /**
     * Filters for searchProduct. -1 and 0 match the 推荐 chip that initCates prepends, so the first
     * request, made before any chip click, asks for the same listing that chip stands for.
     */
    private long categoryId = -1;
    private int sortType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "拼团会场");
        ActionBar.showBack(this);
        imgPtMarket.setSelected(true);
        imgPtOrder.setSelected(false);
        tvPtMarket.setEnabled(true);
        tvPtOrder.setEnabled(false);
        initHotGoods();
        initCates();
        refreshData();
        // initGoods creates mainGoodsAdapter, and the load-more and item click listeners below are
        // set on it directly, so this call has to come before them.
        initGoods();
        // A pull restarts the list at page 1 with the current category and sort.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //加载更多
        mainGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page in mNextPage with the current filters.
                loadMore();
            }
        }, rvGoods);
        // Registered on the same adapter after initGoods has already set one; unlike that
        // listener, this one also ignores clicks while the adapter holds no data.
        mainGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FightGroupActivity.this, FightGoodsDetailActivity.class);
                if (mainGoodsAdapter == null || mainGoodsAdapter.getData().size() <= 0) {
                    return;
                }
                intent.putExtra("productId", mainGoodsAdapter.getData().get(position).getProductId());
                startActivity(intent);
            }
        });

    }

    //向右边传递根据dp转换像素的值
    private int convertDpToPixel(int dp) {
        // Multiplies by the screen density and truncates: 10 dp at density 2.75 gives 27.5, stored
        // as 27 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics(); //得到手机的像素比
        return (int) (dp * displayMetrics.density);
    }

    //初始化热卖商品
    private void initHotGoods() {
        new PtService().selectActivityProduct(new RxSubscriber<List<PtGoodsModel>>(this) {
            @Override
            public void getNext(List<PtGoodsModel> list) {
                // Callbacks can arrive while the screen is closing; returning early keeps them
                // from touching views or starting screens at that point.
                if (isFinishing()) return;
                // Layout, adapter, spacing and click handling are set up only for a non-empty
                // response, so an empty list leaves this grid with no adapter.
                if (list != null && list.size() > 0) {
                    rvHotGoods.setLayoutManager(new GridLayoutManager(FightGroupActivity.this, 3));
                    homeGoodsAdapter = new PtMainHotGoodsAdapter(R.layout.item_pt_main_hot_goods, list);
                    rvHotGoods.setAdapter(homeGoodsAdapter);
                    rvHotGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Column is position modulo 3. Items 0, 1, 3, 4 and so on get a 10 dp
                            // right gap, and items 2, 5 and so on get none, so gaps fall only
                            // between columns; for position 4, 4 % 3 = 1 gives the gap.
                            switch (parent.getChildLayoutPosition(view) % 3) {
                                case 0:
                                    outRect.right = convertDpToPixel(10);
                                    break;
                                case 1:
                                    outRect.right = convertDpToPixel(10);
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    });
                    homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(FightGroupActivity.this, FightGoodsDetailActivity.class);
                            if (homeGoodsAdapter == null) {
                                return;
                            }
                            long productId = homeGoodsAdapter.getData().get(position).getProductId();
                            intent.putExtra("productId", productId);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(FightGroupActivity.this, message);
            }
        });
    }

    //初始化类目
    private void initCates() {
        // The layout manager is set right away, while the adapter waits for the response.
        rvCates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PtService().selectByType(new RxSubscriber<List<PtCateModel>>(this) {
            @Override
            public void getError(String message) {
            }

            @Override
            public void getNext(List<PtCateModel> ptCateModels) {
                if (isFinishing()) return;
                // Server categories all start unselected, so only the entry prepended below is
                // highlighted.
                for (int i = 0; i < ptCateModels.size(); i++) {
                    ptCateModels.get(i).setSelected(false);
                }
                // Prepends a local entry with categoryId -1 and sortNo 0, the same values the
                // filter fields start with, so picking it brings back the listing from the first
                // request.
                PtCateModel ptCateModel = new PtCateModel();
                ptCateModel.setSelected(true);
                ptCateModel.setCategoryId(-1);
                ptCateModel.setCategoryName("推荐");
                ptCateModel.setSortNo(0);
                ptCateModels.add(0, ptCateModel);
                if (ptCateModels.size() > 0) {
                    PtCatesAdapter catesAdapter = new PtCatesAdapter(R.layout.item_pt_cates, ptCateModels);
                    rvCates.setAdapter(catesAdapter);
                    catesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Stores the clicked entry's id and sortNo in the shared filter fields
                            // that refreshData reads, then marks only that entry selected and
                            // redraws the row.
                            categoryId = catesAdapter.getData().get(position).getCategoryId();
                            sortType = catesAdapter.getData().get(position).getSortNo();
                            for (int i = 0; i < catesAdapter.getData().size(); i++) {
                                if (i == position) {
                                    catesAdapter.getData().get(i).setSelected(true);
                                } else {
                                    catesAdapter.getData().get(i).setSelected(false);
                                }
                            }
                            catesAdapter.notifyDataSetChanged();
                            // Reloads from page 1 with the new filters, replacing the current
                            // list.
                            refreshData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Backing list for the product adapter. refreshData swaps this reference for the latest first
     * page or for a fresh empty list.
     */
    private List<PtGoodsModel> catesList = new ArrayList<>();

    private void initGoods() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty catesList; later pages reach it through setNewData and
        // addData in setData.
        mainGoodsAdapter = new PtMainGoodsAdapter(R.layout.item_pt_main_goods, catesList);
        rvGoods.setAdapter(mainGoodsAdapter);
        mainGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FightGroupActivity.this, FightGoodsDetailActivity.class);
                if (mainGoodsAdapter == null) {
                    return;
                }
                long productId = mainGoodsAdapter.getData().get(position).getProductId();
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
        // A click on a child view inside a row opens the same detail screen as a click on the row
        // itself.
        mainGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FightGroupActivity.this, FightGoodsDetailActivity.class);
                if (mainGoodsAdapter == null) {
                    return;
                }
                long productId = mainGoodsAdapter.getData().get(position).getProductId();
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
    }


    //刷新商品数据
    private void refreshData() {
        // Resetting before the request makes this fetch page 1; setData then moves the counter to
        // 2 on success.
        mNextPage = 1;
        //获取商品数据
        new PtService().searchProduct(mNextPage, PAGE_SIZE, categoryId, sortType, new RxSubscriber<List<PtGoodsModel>>(this) {
            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                if (mainGoodsAdapter != null) {
                    // A failed refresh turns load-more back on for the adapter.
                    mainGoodsAdapter.setEnableLoadMore(true);
                }
                UserLoginManager.getInstance().errorMessageHandle(FightGroupActivity.this, message);
            }

            @Override
            public void getNext(List<PtGoodsModel> list) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                // A null or empty first page clears the shown list and ends load-more.
                if (list != null && list.size() > 0) {
                    catesList = list;
                    setData(list, true);
                } else {
                    catesList = new ArrayList<>();
                    // The adapter gets the same new empty list, and loadMoreEnd(true) ends paging
                    // for this filter.
                    mainGoodsAdapter.setNewData(catesList);
                    mainGoodsAdapter.loadMoreEnd(true);
                }
            }
        });
    }

    //请求数据
    private void loadMore() {
        // Uses the counter as it stands. It only advances in setData, so a failed or empty page
        // leaves it unchanged and a retry asks for the same page.
        new PtService().searchProduct(mNextPage, PAGE_SIZE, categoryId, sortType, new RxSubscriber<List<PtGoodsModel>>(this) {
            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // Marks this load as failed in the adapter; mNextPage is not advanced.
                mainGoodsAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(FightGroupActivity.this, message);
            }

            @Override
            public void getNext(List<PtGoodsModel> list) {
                if (isFinishing()) return;
                setData(list, false);
            }
        });
    }


    /**
     * Shared by refresh and load-more. isRefresh picks between replacing and appending and is
     * passed on to loadMoreEnd. With PAGE_SIZE 10, a page of 7 items is shown and ends paging,
     * while a page of 10 completes the load so more can be asked for; either way mNextPage goes up
     * by one. An empty or null page only ends paging.
     */
    private void setData(List<PtGoodsModel> data, boolean isRefresh) {
        final int size = data == null ? 0 : data.size();
        if (size <= 0) {
            mainGoodsAdapter.loadMoreEnd(isRefresh);
            return;
        }
        if (isRefresh) {
            mainGoodsAdapter.setNewData(data);
        } else {
            mainGoodsAdapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mainGoodsAdapter.loadMoreEnd(isRefresh);
        } else {
            mainGoodsAdapter.loadMoreComplete();
        }
        mNextPage++;
    }

    @OnClick({R.id.ll_my_pt_order, R.id.ll_pt_market})
    public void onViewClicked(View view) {
        // Only the order entry starts a screen; a click on ll_pt_market matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_my_pt_order:
                startActivity(new Intent(this, PtOrderActivity.class));
                break;
        }
    }
}
