/*
 * Shows a paged, filterable list of exchangeable goods with the user's balance, and opens a detail
 * screen for a chosen item. initData wires the views, loads categories, builds the price filter
 * and requests page one. Pull-to-refresh and every filter change go through refresh, which
 * restarts at page 1, while reaching the list end calls loadMore; both hand results to setData.
 * The filter fields minPrice, maxPrice, sales and classifyId are read when each request is sent,
 * so a filter must be set before refresh runs. A price overlay and a right-side category drawer
 * are the two filter panels.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.exchange.ExchangeAreaAdapter;
import com.alvatix.brilliancead.adapter.exchange.RvCatesAdapter;
import com.alvatix.brilliancead.adapter.exchange.SelectCategoriesAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.home.exchange.SelectCategoriesBean;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.utils.finace.FinanceModel;
import com.alvatix.brilliancead.utils.finace.IObtainFinanceCallBack;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品商城界面
 */
public class ExchangeAreaActivity extends BaseAct implements View.OnClickListener {

    /**
     * These header views are looked up with findViewById in initHeadView rather than bound, so
     * they stay null until initData has called initHeadView.
     */
    private TextView textExchange, textPriceInterval, textSelling, textClassify;
    private ImageView imagePriceInterval, imageClassify;
    private RecyclerView rv;
    private RvCatesAdapter rvCatesAdapter;
    private List<SelectCategoriesBean> rvList;
    /**
     * Bound fields are package-visible because the view binder assigns them directly; they are set
     * before initData touches them.
     */
    @Bind(R.id.view_categories)
    View viewCategories;
    @Bind(R.id.grid_price)
    GridView gridPrice;
    @Bind(R.id.grid_classify)
    GridView gridClassify;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.draw_RecyclerView)
    RecyclerView drawRecyclerView;
    @Bind(R.id.draw_ResetBtn)
    Button drawResetBtn;
    @Bind(R.id.draw_SetBtn)
    Button drawSetBtn;
    @Bind(R.id.right_rl)
    RelativeLayout rightRl;

    private ExchangeAreaAdapter mAdapter;
    private SelectCategoriesAdapter adapter;
    /**
     * A classifyId of -1 means all categories; it matches the id given to the synthetic first
     * entry that getClassify inserts.
     */
    private int classifyIndex, classifyId = -1;
    /**
     * mPage is the next page to request: refresh resets it to 1 and setData advances it only after
     * a full page arrives.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private double integeral;
    /**
     * isSell, sales and the sales label color are always changed together; isShowPrice picks the
     * price header color once the overlay closes.
     */
    private boolean isShowPrice = true, isShowClassify, isSell;
    /**
     * minPrice and maxPrice use -1 for no bound, and sales is -1 unless sales sorting is on, when
     * it is 0. priceIndex starts at 0, the same as the preselected first price entry.
     */
    private int minPrice, maxPrice, sales = -1, priceIndex;
    private List<SelectCategoriesBean> priceList;
    private SelectCategoriesAdapter priceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "礼品商城");

        // Must run before getClassify and refresh, because their callbacks and the click handlers
        // write to the header views it looks up.
        initHeadView();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter starts empty; the refresh call below fills it when the first page
        // returns.
        mRv.setAdapter(mAdapter = new ExchangeAreaAdapter(R.layout.item_exchange_commodity, new ArrayList<>()));

        //头部选择条类目
        getClassify();

        //价格区间
        initType();

        //第一次加载调用
        refresh();

        // Pulling down reloads from page 1 with the current filters.
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Fires loadMore when mRv reaches the end of the loaded rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//列表内部的监听 兑换
                // The exchange button passes only commodityId to the detail screen, whereas a row
                // tap below also passes salesVolume.
                if (view.getId() == R.id.btn_exchange) {
                    int commodityId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                    Intent intent = new Intent(ExchangeAreaActivity.this, ExchangeDetailsActivity.class);
                    intent.putExtra("commodityId", commodityId);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//列表条的监听
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int commodityId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                int salesVolume = mAdapter.getData().get(position).getCommonditySaleCount();

                Intent intent = new Intent(ExchangeAreaActivity.this, ExchangeDetailsActivity.class);
                intent.putExtra("commodityId", commodityId);
                intent.putExtra("salesVolume", salesVolume);
                startActivity(intent);
            }
        });

        drawSetBtn.setOnClickListener(this);
        drawResetBtn.setOnClickListener(this);
    }

    /**
     * Inflates the category header against mRv's parent without attaching it, so the view comes
     * back detached; it keeps the header's list in rv and re-requests the categories.
     */
    private View addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_layout, (ViewGroup)
                mRv.getParent(), false);
        rv = (RecyclerView) view.findViewById(R.id.rv_cates);

        getClassify();
        return view;
    }

    /**
     * Only the page counter is reset up front; the rows on screen stay until the response arrives
     * and setData replaces them.
     */
    private void refresh() {
        mPage = 1;

        //条件筛选
        new OrderService().selectExchangeGoods(UserManager.getUserId(), minPrice, maxPrice, sales, classifyId,
                mPage, mPageSize, new RxSubscriber<List<SelectExchangeGoodsBean>>(this) {
                    @Override
                    public void getNext(List<SelectExchangeGoodsBean> result) {
                        // Each callback checks isFinishing before touching views, since the
                        // response can arrive after the screen is closing.
                        if (isFinishing()) {
                            return;
                        }

                        setData(true, result);
                    }

                    @Override
                    public void getError(String message) {
                        // The spinner is stopped before the finishing check, so a failed refresh
                        // never leaves it running on a live screen.
                        mSl.setRefreshing(false);
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this,
                                message);
                    }
                });
    }

    private void loadMore() {
        // Sends the same filters with the current mPage, which setData has already advanced past
        // the last full page.
        new OrderService().selectExchangeGoods(UserManager.getUserId(), minPrice, maxPrice, sales, classifyId,
                mPage, mPageSize, new RxSubscriber<List<SelectExchangeGoodsBean>>(this) {
                    @Override
                    public void getNext(List<SelectExchangeGoodsBean> result) {
                        if (isFinishing()) {
                            return;
                        }

                        setData(false, result);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this,
                                message);
                    }
                });
    }

    /**
     * Replaces the rows on refresh and appends them on load-more, then uses the page size to
     * decide whether paging is over. Example with mPageSize 10: a refresh returning 10 items sets
     * them, completes loading and moves mPage from 1 to 2; a later load returning 4 items appends
     * them and ends paging with mPage still 2.
     */
    private void setData(boolean isRefresh, List<SelectExchangeGoodsBean> data) {
        if (isRefresh) {
            // Load-more is turned back on for every refresh, since an earlier short page may have
            // ended it.
            mAdapter.setEnableLoadMore(true);
            mSl.setRefreshing(false);

            // An empty or null first page clears the list rather than leaving rows from the
            // previous filter.
            if (data == null || data.size() <= 0) {
                mAdapter.setNewData(new ArrayList<>());
                return;
            }
        } else {
            if (data == null || data.size() <= 0) {
                // An empty load-more page ends paging without changing mPage or the rows already
                // shown.
                mAdapter.loadMoreEnd(false);
                return;
            }
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        int size = data.size();
        if (size < mPageSize) {
            // A short page means there is nothing further, so paging ends; isRefresh is passed
            // through so a short first page ends differently from a short later page.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            mPage++;
        }
    }

    /**
     * These header views belong to the activity layout itself; every click on them is routed to
     * onClick.
     */
    private void initHeadView() {
        textExchange = (TextView) findViewById(R.id.text_exchange);
        textPriceInterval = (TextView) findViewById(R.id.text_price_interval);
        imagePriceInterval = (ImageView) findViewById(R.id.image_price_interval);
        textSelling = (TextView) findViewById(R.id.text_selling);
        textClassify = (TextView) findViewById(R.id.text_classify);
        imageClassify = (ImageView) findViewById(R.id.image_classify);
        findViewById(R.id.view_price_interval).setOnClickListener(this);
        textSelling.setOnClickListener(this);
        findViewById(R.id.view_classify).setOnClickListener(this);
        findViewById(R.id.view_exchange_order).setOnClickListener(this);
        findViewById(R.id.view_null).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The balance is re-read each time the screen returns to the foreground, not only on first
        // creation.
        getMoney();
    }

    private void getMoney() {
        // The balance is read from FinanceManager only inside success, after getUserMoney has
        // finished, and is shown formatted as a whole number.
        FinanceModel.getUserMoney(this, 4, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (isFinishing()) {
                    return;
                }

                integeral = FinanceManager.getMoneyNumByType(104);
                textExchange.setText(MathUtils.formatDoubleToInt(integeral));
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_price_interval://价格区间
                showCategories("price");
                break;
            case R.id.text_selling://销量排序
                // While the price overlay is open, a tap on the sales label only closes it and
                // does not change the sort.
                if (isShowCategories()) {
                    return;
                }
                // Each tap flips sales sorting and reloads from page 1, so two taps return to the
                // unsorted list.
                if (!isSell) {
                    isSell = true;
                    sales = 0;

                    textSelling.setTextColor(getResources().getColor(R.color.textview_FD8932));
                    //查询数据库
                    refresh();
                } else {
                    isSell = false;
                    sales = -1;

                    //默认
                    textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
                    //查询数据库
                    refresh();
                }
                break;
            case R.id.view_classify://类目
                // The category drawer slides in from the end edge; picks made there apply only
                // when the confirm button is pressed.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.view_exchange_order://兑换记录
                startActivity(new Intent(this, ExchangeOrderActivity.class));
                break;
            case R.id.view_null:
                // Tapping the dimmed area outside the price grid just closes the overlay.
                isShowCategories();
                break;
            case R.id.draw_ResetBtn:
                // Re-fetches categories, which rebuilds the drawer grid with the first entry
                // selected and classifyId back to -1; the goods list is not reloaded until the
                // confirm button.
                getClassify();
                break;
            case R.id.draw_SetBtn:
                // Closes the drawer and reloads from page 1 using whatever classifyId was last
                // picked in the grid.
                drawerLayout.closeDrawers();
                //查询数据库
                refresh();
                break;
        }
    }

    //价格
    private void initType() {
        // Both bounds start at -1, matching the first entry, which is preselected below; each
        // other entry's label is parsed into bounds when it is picked.
        minPrice = -1;
        maxPrice = -1;
        priceList = new ArrayList<>();
        SelectCategoriesBean bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("全部价格");
        bean.setSelect(true);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("0-999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("1000-4999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("5000-9999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("10000-14999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("15000以上");
        bean.setSelect(false);
        priceList.add(bean);

        priceAdapter = new SelectCategoriesAdapter(this, priceList);
        gridPrice.setAdapter(priceAdapter);
        gridPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The overlay is closed on every pick, including a repeat of the current choice.
                isShowPrice = true;
                isShowCategories();
                if (priceIndex != -1) {
                    // Picking the entry that is already selected returns before anything is
                    // reloaded.
                    if (priceIndex == position) {
                        return;
                    }
                }

                priceIndex = position;
                for (int i = 0; i < priceList.size(); i++) {
                    if (position == i) {
                        priceList.get(i).setSelect(true);

                        if (position == 0) {//选全部价格时，查全部
                            minPrice = -1;
                            maxPrice = -1;
                        } else {
                            try {
                                // A label such as 0-999 splits on the dash into minPrice 0 and
                                // maxPrice 999.
                                String price = priceList.get(i).getCommodityCategoriesName();
                                if (price.contains("-")) {
                                    String[] prices = price.split("-");
                                    minPrice = Integer.valueOf(prices[0]);
                                    maxPrice = Integer.valueOf(prices[1]);
                                } else {
                                    // The last label has no dash, so it gets a lower bound of
                                    // 15000 and no upper bound.
                                    minPrice = 15000;
                                    maxPrice = -1;
                                }
                            } catch (Exception e) {
                                // If a label cannot be parsed, the filter falls back to no price
                                // bounds rather than keeping the previous range.
                                e.printStackTrace();
                                minPrice = -1;
                                maxPrice = -1;
                            }
                        }

                    } else {
                        priceList.get(i).setSelect(false);
                    }
                }
                // Pushes the updated selection flags to the grid so only the picked entry shows as
                // selected.
                priceAdapter.setList(priceList);
                // A new price range also turns sales sorting off, so the reload below runs with
                // sales back at -1.
                if (isSell) {
                    isSell = false;
                    sales = -1;

                    //默认
                    textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
                }

                refresh();
            }
        });
    }

    /**
     * Loads categories for the drawer; on success it prepends an all entry, resets classifyId to
     * -1 and rebuilds the grid.
     */
    private void getClassify() {
        new OrderService().selectExchangeClassify(UserManager.getUserId(), new
                RxSubscriber<List<SelectCategoriesBean>>(this) {
                    @Override
                    public void getNext(List<SelectCategoriesBean> beanList) {
                        if (isFinishing()) {
                            return;
                        }
                        // A null or empty result leaves the current drawer grid and classifyId as
                        // they were.
                        if (beanList != null && beanList.size() > 0) {
                            SelectCategoriesBean bean = new SelectCategoriesBean();
                            bean.setCommodityCategoriesId(-1);
                            bean.setCommodityCategoriesName("全部");
                            bean.setSelect(true);
                            classifyIndex = 0;
                            classifyId = -1;
                            // Inserting at index 0 shifts every server category down by one, so
                            // grid positions match list indexes with the all entry first.
                            beanList.add(0, bean);
                            initRvCates(beanList);
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this,
                                message);
                    }
                });
    }

    private void initRvCates(final List<SelectCategoriesBean> bean) {
        // The drawer shows categories four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvCatesAdapter = new RvCatesAdapter(R.layout.item_three_areas_head, bean,
                this);
        drawRecyclerView.setLayoutManager(gridLayoutManager);
        drawRecyclerView.setAdapter(rvCatesAdapter);
        rvCatesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) {
                    return;
                }

                if (bean.size() > 0) {
                    // The pick is stored right away but the goods list is not reloaded here; the
                    // drawer's confirm button does that.
                    classifyId = bean.get(position).getCommodityCategoriesId();

                    for (int i = 0; i < bean.size(); i++) {
                        if (position == i) {
                            bean.get(i).setSelect(true);

                            if (i == 0) {
                                // The first entry restores the generic header label instead of
                                // showing its own name.
                                textClassify.setText("分类");
                            } else {
                                textClassify.setText(bean.get(i).getCommodityCategoriesName());
                            }

                        } else {
                            bean.get(i).setSelect(false);
                        }
                    }

                    if (ExchangeAreaActivity.this.adapter != null) {
                        ExchangeAreaActivity.this.adapter.notifyDataSetChanged();
                    }

                    // Re-sets the list so the grid redraws the new selection flags.
                    rvCatesAdapter.setList(bean);
                }
            }
        });
    }

    /**
     * Opens the filter overlay for the given tag, or just closes it if it is already open, so a
     * second tap on the price header toggles it shut. A null or empty tag is ignored.
     */
    private void showCategories(String tag) {
        if (isShowCategories() || TextUtils.isEmpty(tag)) {
            return;
        }

        viewCategories.setVisibility(View.VISIBLE);
        // Only the tag price shows the price grid; any other tag shows the classify grid and sets
        // isShowClassify so isShowCategories knows to hide it.
        if (tag.equals("price")) {
            gridPrice.setVisibility(View.VISIBLE);
            textPriceInterval.setTextColor(getResources().getColor(R.color.textview_FD8932));
            imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable
                    .icon_orange_arrow_up));
        } else {
            isShowClassify = true;
            gridClassify.setVisibility(View.VISIBLE);
            textClassify.setTextColor(getResources().getColor(R.color.textview_FD8932));
            imageClassify.setImageDrawable(getResources().getDrawable(R.drawable
                    .icon_orange_arrow_up));
        }
    }

    /**
     * Hides the overlay and whichever grid it holds, and returns true only when the overlay was
     * visible; callers use that result to let a tap or Back press do nothing more than close it.
     */
    private boolean isShowCategories() {
        boolean isShow = false;
        if (viewCategories.getVisibility() == View.VISIBLE) {
            isShow = true;
            viewCategories.setVisibility(View.GONE);

            if (gridPrice.getVisibility() == View.VISIBLE) {
                gridPrice.setVisibility(View.GONE);
                // After closing, the price header stays highlighted while isShowPrice is true and
                // goes grey otherwise.
                if (isShowPrice) {
                    textPriceInterval.setTextColor(getResources().getColor(R.color.textview_FD8932));
                    imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable
                            .icon_orange_arrow_down));
                } else {
                    textPriceInterval.setTextColor(getResources().getColor(R.color.textview_333333));
                    imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable
                            .icon_gray_arrow_down));
                }
            }

            // The classify grid is tracked by the isShowClassify flag rather than by its
            // visibility, and its header always goes back to grey.
            if (isShowClassify) {
                gridClassify.setVisibility(View.GONE);
                isShowClassify = false;
                textClassify.setTextColor(getResources().getColor(R.color.textview_333333));
                imageClassify.setImageDrawable(getResources().getDrawable(R.drawable
                        .icon_gray_arrow_down));
            }
        }
        return isShow;
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter overlay, and leaves the screen only when nothing was
        // open.
        if (isShowCategories()) {
            return;
        }
        super.onBackPressed();
    }
}
