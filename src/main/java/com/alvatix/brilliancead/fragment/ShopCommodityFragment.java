/*
 * Shows a paged, pull-to-refresh list of either commodities (mType 2) or shops (any other mType),
 * filtered by a search key and by a category picked in a grid. newInstance packs the type and shop
 * type into arguments, onCreate reads them back, and initView builds the adapters and listeners.
 * Refresh, load-more, grid choices, taps on the empty view and incoming search messages all go
 * through requestData, which calls requestCommodityData or requestShopData. Both requests share
 * mPageNum, mAdapter and the swipe layout, and store the page number returned by setListData in
 * mPageNum so the next load-more asks for the following page.
 */
package com.alvatix.brilliancead.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.GoodsDetailProjectActivity;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.activity.goods.shop.ShopHomepageActivity;
import com.alvatix.brilliancead.activity.home.HotelDetailActivity;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.adapter.TypeShopCommodityAdapter;
import com.alvatix.brilliancead.adapter.main.HomeAdapter;
import com.alvatix.brilliancead.adapter.recommendfragadapter.BannerAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.AllSearchShopParam;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.TypeShopCommodityBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.msg.ShopCommodityMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopCommodityFragment extends BFragment {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Page size sent with commodity requests; shop requests send the pageSize already held in
     * mAsParam instead.
     */
    private final int mPageSize = 10;
    /**
     * Next page to request, starting at 1. It is reset to 1 before any fresh search or filter
     * change, and replaced by setListData's return value after each successful response.
     */
    private int mPageNum = 1;

    /**
     * Holds a BannerAdapter of commodity items or a HomeAdapter of shops, chosen in initView by
     * mType; it stays null when initView returns early.
     */
    private BaseQuickAdapter mAdapter;

    // 类型
    private int mType;
    // 店铺类型，小于0表示未指定
    private int mShopType;
    /**
     * Commodity source filter passed to selectAccordingCategories. The starting value 0 matches
     * the grid's first entry, and a grid tap replaces it with the typeId of the chosen commodity
     * entry.
     */
    private int mSource = 0;

    // 搜索Key
    private String mSearchKey;
    // 搜索店铺的参数
    private AllSearchShopParam mAsParam;

    @Bind(R.id.grid_type)
    GridView mGridType;
    /**
     * Filter entries shown in mGridType, built by getTypeData. Exactly one entry is marked
     * selected at any time.
     */
    private List<TypeShopCommodityBean> mTscList;
    private TypeShopCommodityAdapter mTscAdapter;

    @Bind(R.id.view_top_type)
    View viewTopType;
    @Bind(R.id.view_no_data)
    LinearLayout viewNoData;
    @Bind(R.id.image_tip)
    ImageView imageTip;
    @Bind(R.id.text_tip)
    TextView textTip;

    /**
     * Toggled by the child-click listener, which also swaps the tapped row's arrow icon and label
     * line limit.
     */
    private boolean isExpand;//是否展开

    public ShopCommodityFragment() {
    }

    /**
     * A shopType below 0 leaves the shop type unspecified. A value of 0 or more fixes it, which
     * hides the filter bar (see isEffective).
     */
    public static ShopCommodityFragment newInstance(int type, int shopType) {
        ShopCommodityFragment fragment = new ShopCommodityFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("shopType", shopType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, mShopType keeps Java's default of 0, which isEffective treats
        // as a fixed shop type. If the arguments lack the key, getInt's -1 default leaves the type
        // unspecified.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mShopType = getArguments().getInt("shopType", -1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_commodity;
    }

    @Override
    protected void initView() {
        // 指定了店铺类型时，不需要显示筛选栏
        if (isEffective()) viewTopType.setVisibility(View.GONE);
        else viewTopType.setVisibility(View.VISIBLE);

        // 商品页面，并且指定了店铺类型时，不初始化列表
        if (isEffective() && mType == 2) return;

        // Everything below runs only when a list will be shown. When a commodity page has a fixed
        // shop type, the method returns above, leaving mAdapter null and attaching no listeners.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mType == 2) {
            imageTip.setImageResource(R.drawable.image_icon_no_commodity);
            textTip.setText("没有找到相关商品");
            mRecyclerView.setAdapter(mAdapter = new BannerAdapter(R.layout.item_recommend_search, new ArrayList(), true));
        } else {
            imageTip.setImageResource(R.drawable.image_icon_no_shop);
            textTip.setText("没有找到相关店铺");
            mRecyclerView.setAdapter(mAdapter = new HomeAdapter());
        }
        mTscList = getTypeData();
        mGridType.setAdapter(mTscAdapter = new TypeShopCommodityAdapter(getActivity(), mTscList));
        mGridType.setSelector(R.color.transparent);
        mGridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the entry that is already selected does nothing, so no duplicate request
                // is sent.
                if (mTscList.get(position).isSelect()) return;

                // Only the tapped entry becomes selected. Its filter is copied into mSource for
                // commodities, or into mAsParam's shopTypes and beSearch for shops, and paging
                // restarts at page 1. For example, tapping the fourth shop entry sends shopTypes 1
                // with beSearch 1, while the third sends shopTypes 1 with beSearch 0.
                for (int i = 0; i < mTscList.size(); i++) {
                    if (i == position) {
                        if (mType == 2) {
                            mSource = mTscList.get(position).getTypeId();
                        } else {
                            if (mAsParam == null) mAsParam = new AllSearchShopParam();
                            // The shop "all" entry has typeId -1, which is still -1 after the byte
                            // cast.
                            mAsParam.shopTypes = (byte) mTscList.get(position).getTypeId();
                            mAsParam.beSearch = (byte) mTscList.get(position).getBeSearch();
                        }
                        mTscList.get(i).setSelect(true);

                        // 重新请求数据
                        mPageNum = 1;
                        requestData();
                    } else {
                        mTscList.get(i).setSelect(false);
                    }
                }
                // Hands the updated selection flags back to the grid adapter so it can redraw.
                mTscAdapter.setList(mTscList);
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and keeps the current filters and search key.
                mPageNum = 1;
                requestData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps mPageNum as the previous response left it, so it fetches the
                // following page.
                requestData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is handled only when Utils.isFastClick returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                //type 2商品，其他为店铺
                if (mType == 2) {
                    //商品
                    List<GoodsItemModel.TygSingleSaleProductExtsBean> data = mAdapter.getData();
                    // The adapter data is read as commodity items. A goodsType of 1 opens
                    // GoodsDetailProjectActivity and any other value opens GoogsDetailNewActivity;
                    // both receive the id under "commodityId".
                    long commodityId = data.get(position).getShopCommodityBasicInformationId();
                    int goodsType = data.get(position).getGoodsType();
                    Intent intent;
                    if (goodsType == 1) {
                        intent = new Intent(getActivity(), GoodsDetailProjectActivity.class);
                    } else {
                        intent = new Intent(getActivity(), GoogsDetailNewActivity.class);
                    }
                    intent.putExtra("commodityId", commodityId);
                    startActivity(intent);
                } else {
                    //店铺
                    List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> data = mAdapter.getData();
                    // shopTypes 1 opens the shop homepage with only the shop id and stops here;
                    // every other shop is routed by its category id below.
                    int shopTypes = data.get(position).getShopTypes();//0 实体,1 微店
                    if (shopTypes == 1) {
                        long shopId = data.get(position).getShopId();
                        Intent intent = new Intent(getActivity(), ShopHomepageActivity.class);
                        intent.putExtra("shopId", shopId);
                        startActivity(intent);
                        return;
                    }
                    long shopCategoriesId = data.get(position).getShopCategoriesId();
                    // Only category ids 173 and 174 (hotel detail) and 172 (shop detail) open a
                    // screen; any other id does nothing. Case 173 also passes the consumption
                    // count as "costCount".
                    switch ((int) shopCategoriesId) {
                        case 173:
                            Bundle bundle = new Bundle();
                            bundle.putLong("shopId", data.get(position).getShopId());
                            bundle.putInt("costCount", data.get(position).getConsumCount());
                            Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;

                        case 174:
                            bundle = new Bundle();
                            bundle.putLong("shopId", data.get(position).getShopId());
                            intent = new Intent(getActivity(), HotelDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;

                        case 172:
                            bundle = new Bundle();
                            bundle.putLong("shopId", data.get(position).getShopId());
                            intent = new Intent(getActivity(), ShopDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter == null) return;
                // Both child views are looked up by position. The expand state changes only for
                // taps on ll_expand or label_view: collapsing sets the label view's max lines to
                // 1, and expanding sets it to 0.
                ImageView imgExpand = (ImageView) adapter.getViewByPosition(position, R.id.img_expand);
                LabelsView labelsView = (LabelsView) adapter.getViewByPosition(position, R.id.label_view);
                if (view.getId() == R.id.ll_expand || view.getId() == R.id.label_view) {
                    if (isExpand) {
                        isExpand = false;
                        imgExpand.setImageResource(R.drawable.icon_expand_down);
                        labelsView.setMaxLines(1);
                    } else {
                        isExpand = true;
                        imgExpand.setImageResource(R.drawable.icon_expand_up);
                        labelsView.setMaxLines(0);
                    }
                }
                // Runs after every child click, whichever view was tapped, so the whole list
                // rebinds.
                mAdapter.notifyDataSetChanged();
            }
        });
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state view retries the request from page 1.
                mPageNum = 1;
                requestData();
            }
        });
    }

    /**
     * Nothing is loaded here. The first request comes from one of the listeners set in initView or
     * from handlerMsgRequest.
     */
    @Override
    protected void initData() {
    }

    // 按类型请求数据
    private void requestData() {
        // Commodity requests are skipped when a shop type is fixed, which matches initView
        // building no commodity list in that case.
        if (mType == 2) {
            if (!isEffective())
                requestCommodityData();
        } else {
            requestShopData();
        }
    }

    // 请求具体的商品
    private void requestCommodityData() {
        HomeService homeService = new HomeService();
        // Only mSource, mSearchKey, mPageSize and mPageNum vary between calls; the other arguments
        // are passed as the fixed values shown.
        homeService.selectAccordingCategories(0, mSource, mSearchKey, mPageSize,
                mPageNum, 4, "", new RxSubscriber<GoodsItemModel>(getActivity()) {
                    @Override
                    public void getNext(GoodsItemModel result) {
                        // Once isActivityAvailable reports false, the response is dropped without
                        // touching any views.
                        if (!isActivityAvailable()) return;

                        // The items, adapter, current page, swipe layout and empty view are handed
                        // to setListData, and its return value becomes the page for the next
                        // request.
                        mPageNum = setListData(result.getTygSingleSaleProductExts(), mAdapter, mPageNum, mSwipeLayout, viewNoData);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;

                        // A failed pull-to-refresh only stops the spinner. Any other failure is
                        // reported to the adapter as a failed load-more. In both cases the message
                        // is then passed to UserLoginManager.
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    // 请求具体的店铺
    private void requestShopData() {
        // mAsParam is created either here or by a grid tap and is then reused, so the chosen shop
        // filter carries over across searches and pages.
        if (mAsParam == null) mAsParam = new AllSearchShopParam();
        mAsParam.shopName = mSearchKey;
        // A fixed shop type overrides any grid choice: shopTypes is forced to 1 and beSearch to
        // mShopType. For example, newInstance(1, 1) searches shops with beSearch 1.
        if (isEffective()) {
            mAsParam.shopTypes = 1;
            mAsParam.beSearch = (byte) mShopType;
        }

        mAsParam.pageNo = mPageNum;

        HomeService homeService = new HomeService();
        // Location, page size, ranking, category, label and shop number are sent from mAsParam
        // unchanged. This class sets only shopName, shopTypes, beSearch and pageNo.
        homeService.doHomeInit(mAsParam.longitude, mAsParam.latitude, mAsParam.pageSize,
                mAsParam.pageNo, mAsParam.rankType, mAsParam.shopTypes, mAsParam.commodityCategoriesId,
                mAsParam.physicalLabelId, mAsParam.shopName, mAsParam.shopNo, mAsParam.beSearch,
                new RxSubscriber<PhysicalMsgVosModelNew>(getActivity()) {
                    @Override
                    public void getNext(PhysicalMsgVosModelNew result) {
                        if (!isActivityAvailable()) return;

                        // Uses the same paging handoff as the commodity response.
                        mPageNum = setListData(result.getPhysicalMsgVos(), mAdapter, mPageNum, mSwipeLayout, viewNoData);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;

                        // Uses the same failure handling as requestCommodityData.
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * Builds the fixed filter entries, with the first one ("all") selected. Commodity entries
     * carry typeIds 0, 1, 2 and 4, which become mSource. Shop entries use typeIds -1, 0, 1 and 1;
     * the last two differ only by beSearch 0 and 1, which is why the grid click copies both
     * fields.
     */
    private List<TypeShopCommodityBean> getTypeData() {
        List<TypeShopCommodityBean> data = new ArrayList<>();
        if (mType == 2) {
            // 商品所需
            TypeShopCommodityBean tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("全部");
            tscBean.setSelect(true);
            tscBean.setTypeId(0);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("孵化");
            tscBean.setSelect(false);
            tscBean.setTypeId(1);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("易淘");
            tscBean.setSelect(false);
            tscBean.setTypeId(2);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("微商");
            tscBean.setSelect(false);
            tscBean.setTypeId(4);
            data.add(tscBean);
        } else {
            // 店铺所需
            TypeShopCommodityBean tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("全部");
            tscBean.setSelect(true);
            tscBean.setTypeId(-1);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("实体");
            tscBean.setSelect(false);
            tscBean.setTypeId(0);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("微店");
            tscBean.setSelect(false);
            tscBean.setTypeId(1);
            tscBean.setBeSearch(0);
            data.add(tscBean);

            tscBean = new TypeShopCommodityBean();
            tscBean.setTypeName("连锁");
            tscBean.setSelect(false);
            tscBean.setTypeId(1);
            tscBean.setBeSearch(1);
            data.add(tscBean);
        }

        return data;
    }

    /**
     * 处理消息
     */
    public void handlerMsgRequest(ShopCommodityMsg msg) {
        // A null message is ignored. Otherwise the new search key replaces the old one and paging
        // restarts at 1.
        if (msg == null) return;

        mSearchKey = msg.getSearchKey();
        mPageNum = 1;

        // The request runs 100 ms later through a Handler bound to the calling thread's Looper, so
        // this method must be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 100);
    }

    /**
     * A shop type of 0 or more counts as fixed; the -1 default from onCreate does not.
     */
    private boolean isEffective() {
        return mShopType >= 0;
    }
}
