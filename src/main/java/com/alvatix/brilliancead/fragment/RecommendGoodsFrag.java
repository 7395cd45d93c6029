/*
 * Shows a recommended-goods screen: a two-column product grid whose header holds a banner gallery,
 * a horizontal category strip and shortcut entries that open other screens. initView builds the
 * grid and inflates the header through getHeadView, which starts the banner and category requests;
 * it then asks for the first product page. loadRecommendationList passes each page to setData,
 * which drives the adapter's load-more state and the page counter. Pull-to-refresh repeats all
 * three requests, and a scroll listener fades a white top bar and cart button in and out.
 * onDestroyView releases the banner gallery.
 */
package com.alvatix.brilliancead.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.HatchFirmActivity;
import com.alvatix.brilliancead.activity.goods.GoodsDetailProjectActivity;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.activity.goods.PurchaseListActivity;
import com.alvatix.brilliancead.activity.goods.RankActivity;
import com.alvatix.brilliancead.activity.goods.ThreeAreasActivity;
import com.alvatix.brilliancead.activity.home.SearchShopCommodityActivity;
import com.alvatix.brilliancead.activity.home.exchange.ExchangeAreaActivity;
import com.alvatix.brilliancead.adapter.recommendfragadapter.BannerAdapter;
import com.alvatix.brilliancead.adapter.recommendfragadapter.BannerRvAdapter;
import com.alvatix.brilliancead.adapter.recommendfragadapter.CatesAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.view.selfview.GalleryRecyclerView;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsFrag extends BFragment {


    /**
     * The generated RecommendGoodsFrag$$ViewBinder fills these six fields from the same ids, and
     * its unbind nulls them again.
     */
    @Bind(R.id.frag_recommend_rv)
    RecyclerView fragRecommendRv;
    @Bind(R.id.frag_recommend_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.ll_white_head)
    LinearLayout whiteHead;
    @Bind(R.id.reco_frag_search)
    LinearLayout whiteSearch;
    @Bind(R.id.rl_shopping_car)
    RelativeLayout shopCar;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * mPage is the next page to request. It resets to 1 on refresh and setData advances it only
     * after a full page of mPageSize items, so a short page ends loading without moving it.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private BannerRvAdapter mAdapter;
    /**
     * Passed to the adapter at construction; setData later points this field at each newly loaded
     * non-empty page.
     */
    private List<GoodsItemModel.TygSingleSaleProductExtsBean> list = new ArrayList<>();

    /**
     * Stores cateId in the arguments under "cateId", and initView reads it back from there; a
     * fragment created without arguments keeps cateId at 0.
     */
    public static RecommendGoodsFrag getInstance(long cateId) {
        RecommendGoodsFrag frag = new RecommendGoodsFrag();
        Bundle bundle = new Bundle();
        bundle.putLong("cateId", cateId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests page mPage with mPageSize items and restarts at page 1 when isRefresh is true; the
     * other arguments are fixed. On success the product list goes to setData with the same
     * isRefresh flag. On failure the message is reported, the spinner stops and load-more is
     * marked failed so the footer can retry.
     */
    private void loadRecommendationList(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        new HomeService().selectAccordingCategories(0, 0, "", mPageSize, mPage, 4, "", new RxSubscriber<GoodsItemModel>(getActivity()) {
            @Override
            public void getNext(GoodsItemModel result) {
                // Both callbacks return early when isActivityAvailable() is false, so a late
                // response touches no view or adapter.
                if (!isActivityAvailable()) {
                    return;
                }
                setData(isRefresh,result.getTygSingleSaleProductExts());
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                refreshLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
            }
        });
    }

    private long cateId;
    private GalleryRecyclerView galleryRv;
    private RecyclerView brandRv;
    private ViewHolder holder;

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            cateId = arguments.getLong("cateId");
        }

        // Two columns, so products fill the grid in pairs.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        fragRecommendRv.setLayoutManager(manager);

        fragRecommendRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Parity of the layout position decides the gap: odd positions get a 10 dp left
                // offset and even ones get none. The adapter's header occupies position 0, so the
                // first product (position 1) is offset and the second (position 2) is not.
                int i = parent.getChildLayoutPosition(view) % 2;
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        outRect.left = convertDpToPixel(10);
                        break;
                }
            }
        });
        // Created before addHeaderView, setOnLoadMoreListener and setOnItemClickListener, because
        // each of them attaches to it. getHeadView also assigns galleryRv and brandRv, which the
        // refresh listener later uses.
        mAdapter = new BannerRvAdapter(R.layout.item_online_goods, list, true, 100);
        mAdapter.addHeaderView(getHeadView());
        fragRecommendRv.setAdapter(mAdapter);
        fragRecommendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adapter reports the total scroll offset, so the bands below react to
                // position rather than to this event's dy. Above 165 the white bar and cart show,
                // and above 265 they are fully opaque. At 65 or less they hide with alpha 0, and
                // between those bands the alpha moves in steps of 0.1.
                int distance = recyclerView.computeVerticalScrollOffset();
                if (distance > 165) {
                    whiteHead.setVisibility(View.VISIBLE);
                    shopCar.setVisibility(View.VISIBLE);
                    if (distance > 265) {
                        mCurrentDistance = distance;
                        mAlpha = 1;
                        whiteHead.setAlpha(mAlpha);
                        shopCar.setAlpha(mAlpha);
                        if (Utils.isBuild60()) {
                            StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
                        }
                    } else {
                        // From 166 to 265 the alpha rises only when the offset has grown by more
                        // than 10 since mCurrentDistance. For example, mCurrentDistance 200 with
                        // offset 215 adds 0.1 and records 215, while offset 205 changes nothing.
                        // The mAlpha < 1 check stops the increase once the bar is opaque.
                        if (distance - mCurrentDistance > 10) {
                            mCurrentDistance = distance;
                            if (mAlpha < 1) {
                                mAlpha += 0.1F;
                                whiteHead.setAlpha(mAlpha);
                                shopCar.setAlpha(mAlpha);
                            }
                        }
                    }
                } else if (distance <= 65) {
                    whiteHead.setVisibility(View.GONE);
                    shopCar.setVisibility(View.GONE);
                    mCurrentDistance = distance;
                    mAlpha = 0;
                    whiteHead.setAlpha(mAlpha);

                    shopCar.setAlpha(mAlpha);
                    if (Utils.isBuild60()) {
                        StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
                    }
                } else {
                    // From 66 to 165 the alpha can only fall: it drops by 0.1 each time the offset
                    // shrinks by more than 10 below mCurrentDistance. Scrolling down through this
                    // band therefore leaves visibility and alpha as they were.
                    if (mCurrentDistance - distance > 10) {
                        mCurrentDistance = distance;
                        if (mAlpha > 0) {
                            mAlpha -= 0.1F;
                            whiteHead.setAlpha(mAlpha);
                            shopCar.setAlpha(mAlpha);
                        }
                    }
                }

            }
        });
        // Refresh reloads page 1 and rebuilds the banner and category adapters; galleryRv and
        // brandRv were assigned by getHeadView earlier in initView.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecommendationList(true);
                initTopCommodity(galleryRv);
                initCategories(brandRv);
            }
        });
        // Load-more asks for the current mPage without resetting it, and setData decides whether
        // another page follows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecommendationList(false);
            }
        }, fragRecommendRv);
        loadRecommendationList(true);
        // goodsType 1 opens GoodsDetailProjectActivity and any other value opens
        // GoogsDetailNewActivity; both get the product id as "commodityId". position indexes
        // mAdapter.getData(), which holds products only, not the header.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long commodityId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                Intent intent;
                if (mAdapter.getData().get(position).getGoodsType() == 1) {
                    intent = new Intent(getActivity(), GoodsDetailProjectActivity.class);
                } else {
                    intent = new Intent(getActivity(), GoogsDetailNewActivity.class);
                }
                intent.putExtra("commodityId", commodityId);
                startActivity(intent);
            }
        });
    }

    /**
     * Fade state shared across scroll callbacks: mCurrentDistance is the offset at the last alpha
     * change or reset, and mAlpha is the bar's current alpha, from 0 to 1.
     */
    private int mCurrentDistance;
    private float mAlpha;

    /**
     * Multiplies by the display density and truncates; for example, 10 dp at density 2.75 gives 27
     * px.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Looks up the text_view child of the given tab view once, in the constructor.
     */
    class ViewHolder {
        TextView textView;

        ViewHolder(View tabView) {
            textView = (TextView) tabView.findViewById(R.id.text_view);
        }
    }

    /**
     * Inflates the header against the grid's parent without attaching it, so the adapter can add
     * it as a header. It also assigns galleryRv and brandRv and starts their first requests, which
     * the refresh listener relies on.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.frag_recommend_rv_head, (ViewGroup) fragRecommendRv.getParent(), false);
        view.findViewById(R.id.rl_recommend);
        TextView tvIncubaion = (TextView) view.findViewById(R.id.tv_incubation);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        TextView tvRetail = (TextView) view.findViewById(R.id.tv_retail);
        TextView tvGift = (TextView) view.findViewById(R.id.tv_gift);
        // Incubation, share and retail proceed only when Utils.isFastClick() returns true.
        // Incubation opens HatchFirmActivity with tag 1, while share and retail open
        // ThreeAreasActivity with tags 10 and 2.
        tvIncubaion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HatchFirmActivity.class);
                intent.putExtra("tag",1);
                startActivity(intent);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ThreeAreasActivity.class);
                intent.putExtra("tag", 10);
                startActivity(intent);
            }
        });
        tvRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ThreeAreasActivity.class);
                intent.putExtra("tag", 2);
                startActivity(intent);
            }
        });
        tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the gift entry sends the user to the login screen instead of the
                // exchange area.
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                Intent giftIntent = new Intent(getActivity(), ExchangeAreaActivity.class);
                startActivity(giftIntent);
            }
        });

        LinearLayout llSearch = (LinearLayout) view.findViewById(R.id.reco_frag_search);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getActivity(), SearchShopCommodityActivity.class);
                startActivity(searchIntent);
            }
        });

        galleryRv = (GalleryRecyclerView) view.findViewById(R.id.head_rv);
        LinearLayoutManager manger = new LinearLayoutManager(getActivity());
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryRv.setLayoutManager(manger);
        initTopCommodity(galleryRv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        brandRv = (RecyclerView) view.findViewById(R.id.cates_rv);
        brandRv.setLayoutManager(layoutManager);
        initCategories(brandRv);

        // One intent is shared by the three ranking entries. Each click overwrites the "where"
        // extra with 1, 2 or 3 just before starting RankActivity, so the value sent always matches
        // the entry tapped.
        Intent intent = new Intent(getActivity(), RankActivity.class);
        View viewVoucher = view.findViewById(R.id.view_voucher);
        View viewGifTicket = view.findViewById(R.id.view_gif_ticket);
        View viewCommission = view.findViewById(R.id.view_commission);
        viewVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("where", 1);
                startActivity(intent);
            }
        });
        viewGifTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { 
                intent.putExtra("where", 2);
                startActivity(intent);
            }
        });
        viewCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("where", 3);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Handles the clicks wired by the binder, with Utils.isFastClick() checked on top of its
     * debouncing. Search opens the search screen. Cart and retail need a login and otherwise
     * redirect to the login screen. Incubation and share open ThreeAreasActivity with tags 1 and
     * 4.
     */
    @OnClick({R.id.reco_frag_search, R.id.rl_shopping_car, R.id.tv_incubation, R.id.tv_retail, R.id.tv_share})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.reco_frag_search:
                Intent searchIntent = new Intent(getActivity(), SearchShopCommodityActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.rl_shopping_car:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), PurchaseListActivity.class));
                break;
            case R.id.tv_incubation:
                Intent intent = new Intent(getActivity(), ThreeAreasActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case R.id.tv_retail:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                Intent intent2 = new Intent(getActivity(), ExchangeAreaActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_share:
                Intent intent1 = new Intent(getActivity(), ThreeAreasActivity.class);
                intent1.putExtra("tag", 4);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Loads the category strip with argument 1 and installs a fresh CatesAdapter on a non-empty
     * result; a null or empty result leaves the current adapter in place. A category tap opens
     * ThreeAreasActivity with tag 1 and that category's commodityCategoriesId.
     */
    private void initCategories(final RecyclerView recyclerView) {
        new OrderService().selectCategories(1, new RxSubscriber<List<GoodsCatesModel>>(getActivity()) {
            @Override
            public void getNext(List<GoodsCatesModel> result) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (result != null && result.size() > 0) {
                    CatesAdapter catesAdapter = new CatesAdapter(R.layout.item_recommend_band_cates, result, getActivity());
                    recyclerView.setAdapter(catesAdapter);
                    catesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapter != null) {
                                Intent intent = new Intent(getActivity(), ThreeAreasActivity.class);
                                intent.putExtra("tag", 1);
                                intent.putExtra("commodityCategoriesId", catesAdapter.getData().get(position).getCommodityCategoriesId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Requests page 1 with 3 products for the banner. A non-empty result installs a new
     * BannerAdapter, and the chained calls set fling speed, autoplay, page parameters, animation,
     * a 4000 interval and start position 0. setUp is called last, after every parameter is set. An
     * empty result leaves the gallery as it was.
     */
    private void initTopCommodity(final GalleryRecyclerView recyclerView) {
        new HomeService().selectAccordingCategories(0, 1, "", 3, 1, 4, "", new RxSubscriber<GoodsItemModel>(getActivity()) {
            @Override
            public void getNext(GoodsItemModel result) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (result != null && result.getTygSingleSaleProductExts() != null && result.getTygSingleSaleProductExts().size() > 0) {
                    final BannerAdapter bannerAdapter = new BannerAdapter(R.layout.item_gallery_rv, result.getTygSingleSaleProductExts(), true);
                    recyclerView.setAdapter(bannerAdapter);
                    GalleryRecyclerView build = recyclerView.initFlingSpeed(3000)
                            .autoPlay(true)
                            .initPageParams(0, 10)
                            .setAnimFactor(0.1f)
                            .setAnimType(0)
                            .intervalTime(4000)
                            .initPosition(0);
                    build.setUp();
                    // Banner taps arrive as item child clicks and open the same detail screens as
                    // the grid, chosen by goodsType in the same way.
                    bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            long commodityId = bannerAdapter.getData().get(position).getShopCommodityBasicInformationId();
                            Intent intent;
                            if (bannerAdapter.getData().get(position).getGoodsType() == 1) {
                                intent = new Intent(getActivity(), GoodsDetailProjectActivity.class);
                            } else {
                                intent = new Intent(getActivity(), GoogsDetailNewActivity.class);
                            }
                            intent.putExtra("commodityId", commodityId);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Turns one page of products into adapter and paging state. A non-empty refresh page replaces
     * the shown data and a load-more page is appended to it. A page shorter than mPageSize ends
     * paging, and a full page completes this load and advances mPage. For example, with mPageSize
     * 10, a refresh of 10 items sets mPage to 2, and a following page of 4 ends loading with mPage
     * still 2.
     */
    private void setData(boolean isRefresh, List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        final int size = data == null ? 0 : data.size();
        // This path leaves the shown data untouched, even on a refresh.
        if (size <= 0) {
            // nothing more to load: stop the refresh spinner and the load-more footer
            refreshLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
            return;
        }
        list = data;
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (size < mPageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mPage++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != galleryRv) {
            galleryRv.release();
        }
    }
}
