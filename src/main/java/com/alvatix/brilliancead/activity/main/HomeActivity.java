/*
 * Drives the home screen: a paged RecyclerView of nearby shops with four header views stacked
 * above it, for the banner and shortcut grid, flash-sale goods, group-buy goods, and live channels
 * with featured shops. initData builds the list and headers once and then fires the first
 * requests. Each RxSubscriber callback writes into views that those headers created, so the
 * headers must exist before any load returns. Pull-to-refresh and onResume re-run some of these
 * loads, and EventBus messages feed in a picked location and the registration-award state. Tapping
 * a live channel starts a chain of requests that ends in an IM login and AudienceActivity.
 */
package com.alvatix.brilliancead.activity.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.HatchFirmActivity;
import com.alvatix.brilliancead.activity.goods.ThreeAreasActivity;
import com.alvatix.brilliancead.activity.goods.shop.ShopHomepageActivity;
import com.alvatix.brilliancead.activity.home.HospitalRegistrationActivity;
import com.alvatix.brilliancead.activity.home.HotelDetailActivity;
import com.alvatix.brilliancead.activity.home.SearchShopCommodityActivity;
import com.alvatix.brilliancead.activity.home.ShopClassificationActivity;
import com.alvatix.brilliancead.activity.home.ShopDetailActivity;
import com.alvatix.brilliancead.activity.home.ShopPayActivity;
import com.alvatix.brilliancead.activity.home.exchange.ExchangeAreaActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.FightGoodsDetailActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.FightGroupActivity;
import com.alvatix.brilliancead.activity.home.spike.SpikeGoodsDetailActivity;
import com.alvatix.brilliancead.activity.home.spike.SpikeMainActivity;
import com.alvatix.brilliancead.activity.live.AudienceActivity;
import com.alvatix.brilliancead.activity.live.util.AuthPreferences;
import com.alvatix.brilliancead.activity.live.util.CacheUtil;
import com.alvatix.brilliancead.activity.live.util.DialogMaker;
import com.alvatix.brilliancead.activity.live.util.UserPreferences;
import com.alvatix.brilliancead.activity.millionunited.MillionPeopleUnitedActivity;
import com.alvatix.brilliancead.adapter.main.HomeAdapter;
import com.alvatix.brilliancead.adapter.main.HomeHeadLiveShowRvAdapter;
import com.alvatix.brilliancead.adapter.main.HomeQualityShopVpAdapter;
import com.alvatix.brilliancead.adapter.ptadapter.HomeGoodsAdapter;
import com.alvatix.brilliancead.adapter.spikeadapter.MainGoodsAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.api.service.WzyxActiveService;
import com.alvatix.brilliancead.fragment.homequalityshop.HomeQualityShopFragment;
import com.alvatix.brilliancead.model.AllSearchShopParam;
import com.alvatix.brilliancead.model.BannceChannelBean;
import com.alvatix.brilliancead.model.HighShopGoodBean;
import com.alvatix.brilliancead.model.MyInfoModel;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.ReferActiveBean;
import com.alvatix.brilliancead.model.UinfoBean;
import com.alvatix.brilliancead.model.eventbus.MessageMap;
import com.alvatix.brilliancead.model.home.HomeDataModel;
import com.alvatix.brilliancead.model.msg.RegisterAwardMsg;
import com.alvatix.brilliancead.model.msg.ToLiveChannelMsg;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.HomeSpikeGoodsModel;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.model.wzyx.BannceBean;
import com.alvatix.brilliancead.model.wzyx.WinningBean;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.GlideImageLoader;
import com.alvatix.brilliancead.utils.HomeMytRunnable;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RedEnvelopesDialog;
import com.alvatix.brilliancead.view.dialog.LotteryResultDialog;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.view.SnapUpCountDownTimerView;
import com.my.base.commonui.zxing.activity.CaptureActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名： HomeActivity
 * @描述： 首页
 */
public class HomeActivity extends BaseAct implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.rv_base)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.view_search)
    View viewSearch;
    @Bind(R.id.view_register_package)
    View viewRegisterPackage;
    @Bind(R.id.text_register_num)
    TextView textRegisterNum;
    /**
     * Current alpha of the floating search bar, moved in steps of 0.1 by the scroll listener set
     * up in initRv.
     */
    private float mAlpha;
    /**
     * Scroll distance at the last alpha change; the listener compares against it so alpha only
     * steps after more than 10 px of further travel.
     */
    private int mCurrentDistance;
    /**
     * Shop-list query, created lazily by requestHomeData with shopTypes 0; within this class only
     * pageNo is changed afterwards.
     */
    private AllSearchShopParam mAsParam;
    /**
     * Shop-list adapter, created in initRv; a non-null value also tells initData that the views
     * and headers were already built.
     */
    private HomeAdapter homeAdapter;
    /**
     * Container of the featured-shop pager inside the live header; hidden whenever there is
     * nothing to page.
     */
    private View viewQualityShop;
    /**
     * Whether the registration red packet was already claimed; set from the server in
     * appIsGetRedPackage or by a RegisterAwardMsg, and read by getReferActiveMsg to decide on
     * showing the dialog automatically.
     */
    private boolean isGetRedPackage = false;

    /**
     * Lottery widgets from the banner header; getTopHeadView finds them and initWzyx fills them.
     */
    private TextView textLotteryTip, textLotteryNumber, textPeriods, textDiffer;
    private RoundCornerProgressBar progressBar;
    private View viewLotteryNumber;
    //顶部直播相关
    private View viewTopLive;
    private ImageView imageLiveTop;
    /**
     * Pinned live channel, taken from the sequence "0" entry whose status is 1; while null,
     * viewTopLive is hidden and clicks on the top image do nothing.
     */
    private BannceChannelBean mLiveTopData;
    private RecyclerView mLiveRv;
    private HomeHeadLiveShowRvAdapter mLiveAdapter;
    /**
     * Upper bound both on the channels requested and on the entries kept in mLiveList.
     */
    private int mLiveCount = 10;
    private List<BannceChannelBean> mLiveList;
    /**
     * Referral amounts in the live header, filled by getReferActiveMsg.
     */
    private TextView tvMoney, tvGetMoney;

    //秒杀和拼团模块
    private View mSpikeView;
    private LinearLayout spikeViewTop;
    private TextView tvSession, tvState;
    private RecyclerView mSpikeRv;
    private List<PtGoodsModel> hotList;
    private RecyclerView mPtRv;
    private HomeGoodsAdapter homeGoodsAdapter;

    //倒计时组件
    private SnapUpCountDownTimerView mTimeView;

    //精品商家相关
    private ViewPager qsVp;
    /**
     * Line indicator under the featured-shop pager; shown only when there are at least two pages.
     */
    private LinePageIndicator viewIndicator;
    private HomeQualityShopVpAdapter fpAdapter;
    private List<Fragment> mQualityFragments;
    /**
     * Current featured-shop page, kept in step by the pager listener and handed to
     * HomeMytRunnable; reset to 0 when initQuality replaces an existing adapter.
     */
    private int mPageIndex;
    /**
     * Auto-advance task for the featured-shop pager, posted on mHandler; present only while there
     * are two or more pages.
     */
    private HomeMytRunnable mRunnable;

    /**
     * Switches to a title-less fullscreen window and sets BaseAct's isFullScreen flag.
     * requestWindowFeature only takes effect before content is added, so this override relies on
     * being called before the layout is set.
     */
    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * The isRegistered check keeps a second registration from happening; onDestroy undoes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Returns early once homeAdapter exists, so a repeated call never adds a second set of headers
     * or listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (homeAdapter != null)
            return;
        // Categories are needed by the food, hotel and life shortcuts; onResume retries this call
        // if the list is still empty.
        selectShopClassify(Byte.valueOf("0"));
        initView();
    }

    /**
     * Builds the list and its headers, wires refresh and load-more, and fires the first load of
     * every section.
     */
    private void initView() {
        // initRv must run first: it creates homeAdapter, and every header inflates against
        // mRecyclerView's parent.
        initRv();
        // Headers appear in the order they are added: banner and shortcuts, flash sale, group buy,
        // then live channels with featured shops. Each getter also stores the widgets its
        // section's loader later writes into.
        homeAdapter.addHeaderView(initTopHeadView());
        homeAdapter.addHeaderView(getSpikeView());
        homeAdapter.addHeaderView(initPt());
        homeAdapter.addHeaderView(initLiveQualityView());


        // A refresh reloads the shop list, flash-sale goods and featured shops, plus region data
        // for a logged-in user. Live channels and group-buy goods are not reloaded here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoadingDialog();
                // With the page back at 1, requestHomeData's success replaces the list, and its
                // error stops the spinner instead of reporting a failed load-more.
                mNextRequestPage = 1;
                // Load-more is switched off so it cannot start while page 1 is being reloaded.
                homeAdapter.setEnableLoadMore(false);
                requestHomeData();

                loadGoods();

                selectAllHighShopGood();

                // Region data is only checked for a logged-in user with a positive id.
                if (UserManager.isLogin() && UserManager.getUserId() > 0) {
                    checkRegion();
                }
            }
        });

        // Load-more asks for mNextRequestPage, which the previous successful page advanced through
        // setListData.
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestHomeData();
            }
        }, mRecyclerView);

        homeAdapter.setOnItemChildClickListener(this);
        homeAdapter.setOnItemClickListener(this);
        // This is the only place where live channels and group-buy goods are loaded.
        requestHomeData();

        loadGoods();
        loadPtGoods();

        channelList();

        selectAllHighShopGood();
    }

    /**
     * On every resume, rechecks the red packet for an eligible user, retries categories if none
     * arrived, and refreshes flash-sale goods and the lottery banner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A register active type of -1 skips the red-packet check, as does being logged out or
        // having a non-positive user id.
        if (AppLoginManager.isLogin() && UserManager.getUserId() > 0 && UserManager.getRegisterActiveType() != -1) {
            appIsGetRedPackage();
        }

        // Covers the case where the selectShopClassify call from initData failed or has not
        // produced a list yet.
        if (categoriesAndLabelVosBeanList.size() == 0) {
            selectShopClassify(Byte.valueOf("0"));
        }

        loadGoods();

        bannce();
    }

    /**
     * Fetches the lottery banner data; a finishing activity or a null body leaves the views
     * untouched, and errors are ignored.
     */
    private void bannce() {
        new WzyxActiveService().bannce(new RxSubscriber<BannceBean>(this) {
            @Override
            public void getNext(BannceBean bean) {
                if (isFinishing()) return;
                if (bean == null) return;
                initWzyx(bean);
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * Fills the banner-header lottery card and, for a logged-in user, may go on to the prize
     * check.
     */
    private void initWzyx(BannceBean bean) {
        int winNum = bean.getWinNum();
        // The winning number is shown only when the draw is today and winNum is not -1; otherwise
        // the tip text is shown instead.
        if (bean.winIsToday() && winNum != -1) {
            textLotteryTip.setVisibility(View.GONE);
            viewLotteryNumber.setVisibility(View.VISIBLE);
            textLotteryNumber.setText(bean.getWinNumStr());
        } else {
            textLotteryTip.setVisibility(View.VISIBLE);
            viewLotteryNumber.setVisibility(View.GONE);
        }
        textPeriods.setText(bean.getPhase());
        // The displayed count prefers falseNum and falls back to trueNum only when falseNum is 0.
        // For example, needNum 100, falseNum 0 and trueNum 40 give person 40 and num 60; if person
        // exceeds needNum, num is clamped to 0.
        int person = bean.getFalseNum();
        if (person == 0) person = bean.getTrueNum();
        int num = bean.getNeedNum() - person;
        if (num <= 0) num = 0;
        textDiffer.setText(getString(R.string.long_way_from_winning) + num + getString(R.string.person_time));

        // The progress bar uses the same person value as the text, out of needNum.
        progressBar.setMax(bean.getNeedNum());
        progressBar.setProgress(person);

        // winning sets MyApp.isRequestPrize only after it sees a new lottery number, so until then
        // every banner load repeats the prize check.
        if (AppLoginManager.isLogin() && !MyApp.isRequestPrize) {
            winning();
        }
    }

    /**
     * Handles two results: code 2 comes from the scan screen, code 2730 from the city picker
     * opened by the location shortcut.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // The shop id is whatever follows the last "=" in the scanned text. For example,
                // "x=y=123" gives 123; text with no "=" is parsed whole, and "=" alone splits into
                // an empty array and is caught by the index exception.
                String str_data = data.getStringExtra("result");
                LogUtils.d("GJJ", "获取的回调" + str_data);
                String[] strings = str_data.split("=");
                long shopId;
                try {
                    shopId = Long.parseLong(strings[strings.length - 1].toString());
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("shopId", shopId);
                startActivity(ShopPayActivity.class, bundle);
            }
        } else if (requestCode == 2730 && resultCode == RESULT_OK) {
            // The picked city arrives as a CityInfoBean parcelable under "cityinfo"; a missing
            // bundle or bean ends the handling.
            Bundle cityBundle = data.getExtras();
            if (cityBundle == null) {
                return;
            }
            CityInfoBean cityInfoBean = cityBundle.getParcelable("cityinfo");
            if (cityInfoBean != null) {
                String cityName = cityInfoBean.getName();
                if (!TextUtils.isEmpty(cityName)) {
                    // A single trailing 市 character is dropped before the name is shown and
                    // stored.
                    if (cityName.endsWith("市")) {
                        cityName = cityName.substring(0, cityName.length() - 1);
                    }
                    tv_address.setText(cityName);
                    UserManager.setCity(cityName);
                    // The shop list is reloaded from page 1 after the city changes.
                    mNextRequestPage = 1;
                    requestHomeData();
                }
            }

        }
    }

    /**
     * Receives a picked location: shows the address, stores the coordinates in UserManager as
     * strings, and reloads the shop list with mNextRequestPage as it currently stands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageMap messageMap) {
        tv_address.setText(messageMap.getStr_adress());
        UserManager.setGaoDeLat(messageMap.getLatitude() + "");
        UserManager.setGaoDeLon(messageMap.getLongitude() + "");
        LogUtils.d("GJJ", "接收地图数据");
        requestHomeData();
    }

    /**
     * Keeps the local flag in step when a RegisterAwardMsg arrives, so a later getReferActiveMsg
     * does not pop the red-packet dialog again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RegisterAwardMsg msg) {
        //已领取注册红包
        isGetRedPackage = true;
    }

    /**
     * Shop categories from selectShopClassify; starts empty and is replaced rather than merged.
     * The shortcut handler reads entries 0, 1 and 2 from it.
     */
    private List<HomeDataModel> categoriesAndLabelVosBeanList = new ArrayList<>();

    //获取分类
    private void selectShopClassify(byte shopTypes) {
        // Fetches shop categories of the given type and stores them for the shortcut handler.
        new HomeService()
                .selectShopClassify(shopTypes, new RxSubscriber<List<HomeDataModel>>(this) {
                    @Override
                    public void getNext(List<HomeDataModel> homeDataModels) {
                        if (isFinishing())
                            return;
                        // The response must hold at least three categories, each with at least one
                        // label; the first label of each is deselected before storing.
                        homeDataModels.get(0).getLabels().get(0).setSelect(false);
                        homeDataModels.get(1).getLabels().get(0).setSelect(false);
                        homeDataModels.get(2).getLabels().get(0).setSelect(false);

                        categoriesAndLabelVosBeanList = homeDataModels;

                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing())
                            return;
                        UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
                    }
                });
    }

    /**
     * Page to request next; 1 means the next response replaces the list rather than appending to
     * it.
     */
    private int mNextRequestPage = 1;

    /**
     * Loads one page of shops with the current query and hands the result to BaseAct's setListData
     * together with the adapter and the refresh layout.
     */
    private void requestHomeData() {
        if (mAsParam == null) {
            mAsParam = new AllSearchShopParam();
            mAsParam.shopTypes = 0;
        }

        // Only the page number is refreshed on each call; the other query fields keep their
        // values.
        mAsParam.pageNo = mNextRequestPage;

        new HomeService()
                .doHomeInit(mAsParam.longitude, mAsParam.latitude, mAsParam.pageSize, mAsParam.pageNo,
                        mAsParam.rankType, mAsParam.shopTypes, mAsParam.commodityCategoriesId,
                        mAsParam.physicalLabelId, mAsParam.shopName, mAsParam.shopNo, mAsParam.beSearch,
                        new RxSubscriber<PhysicalMsgVosModelNew>(this) {
                            @Override
                            public void getNext(PhysicalMsgVosModelNew physicalMsgVosModels) {
                                if (isFinishing())
                                    return;
                                dismissLoadingDialog();
                                // setListData returns the page to ask for next, and that value
                                // becomes mNextRequestPage for the following load-more.
                                mNextRequestPage =
                                        setListData(physicalMsgVosModels.getPhysicalMsgVos(), homeAdapter,
                                                mNextRequestPage, mSwipeRefreshLayout);
                            }

                            @Override
                            public void getError(String message) {
                                if (isFinishing())
                                    return;
                                dismissLoadingDialog();
                                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
                                // A failure on page 1 came from a refresh or initial load, so the
                                // spinner is stopped; on a later page the adapter's load-more
                                // footer is set to its failed state.
                                if (mNextRequestPage == 1) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } else {
                                    homeAdapter.loadMoreFail();
                                }
                            }
                        });
    }

    //精品商家
    private void selectAllHighShopGood() {
        // Fetches featured shops and passes them to initQuality in groups of three.
        new HomeService().selectAllHighShopGood(new RxSubscriber<List<HighShopGoodBean>>(this) {
            @Override
            public void getNext(List<HighShopGoodBean> result) {
                if (isFinishing()) return;
                initQuality(pzDataFormat(result));
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }

    /**
     * Splits the list into pages of at most three. For example, 7 items give groups of 3, 3 and 1,
     * and 3 items give one group. A null or empty list returns null, which initQuality treats as
     * nothing to show.
     */
    private List<List<HighShopGoodBean>> pzDataFormat(List<HighShopGoodBean> data) {
        if (data == null || data.size() <= 0) return null;
        List<List<HighShopGoodBean>> result = new ArrayList<>();
        List<HighShopGoodBean> datas = null;
        for (int i = 0; i < data.size(); i++) {
            // A new group starts after each full group of three.
            if (datas == null || datas.size() == 3) {
                datas = new ArrayList<>();
            }
            datas.add(data.get(i));
            // A group is added when it reaches three or when the last item is reached, so the
            // final partial group is kept.
            if (datas.size() == 3 || i == data.size() - 1) {
                result.add(datas);
            }
        }
        return result;
    }

    /**
     * Rebuilds the featured-shop pager with one HomeQualityShopFragment per group, then sets up
     * auto-advance when there are two or more pages.
     */
    private void initQuality(List<List<HighShopGoodBean>> datas) {
        if (datas == null || datas.size() <= 0) {
            viewQualityShop.setVisibility(View.GONE);
            return;
        }
        viewQualityShop.setVisibility(View.VISIBLE);
        // The fragment list is reused and cleared so the new adapter only sees this load's pages.
        if (mQualityFragments == null) {
            mQualityFragments = new ArrayList<>();
        } else {
            mQualityFragments.clear();
        }
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            mQualityFragments.add(HomeQualityShopFragment.getInstance(datas.get(i)));
            count++;
        }
        // Replacing an existing adapter starts again from the first page.
        if (fpAdapter != null) {
            fpAdapter = null;
            mPageIndex = 0;
        }
        // Any running auto-advance is cancelled before the pager changes; after this mRunnable is
        // always null.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        fpAdapter = new HomeQualityShopVpAdapter(getSupportFragmentManager(), mQualityFragments);
        qsVp.setAdapter(fpAdapter);
        // Keeping every page alive means all fragments stay in memory while paging.
        qsVp.setOffscreenPageLimit(mQualityFragments.size());
        qsVp.setCurrentItem(mPageIndex);
        // Keeps mPageIndex and the auto-advance task pointing at the page the user or the task
        // last selected.
        qsVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPageIndex = position;
                if (mRunnable != null)
                    mRunnable.setIndex(mPageIndex);
            }
        });
        // With a single page, the indicator is hidden and no auto-advance is scheduled.
        if (count <= 1) {
            viewIndicator.setVisibility(View.GONE);
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
        } else {
            viewIndicator.setVisibility(View.VISIBLE);
            viewIndicator.setViewPager(qsVp);
            // mRunnable is always null at this point, so a fresh task is built from the current
            // index and page count.
            if (mRunnable == null) {
                mRunnable = new HomeMytRunnable(mHandler, qsVp, mPageIndex, mQualityFragments.size());
            }
            // The first advance is scheduled 4000 ms after the pager is set up.
            mHandler.postDelayed(mRunnable, 4000);
        }
    }

    /**
     * Unregisters from EventBus and cancels the featured-shop auto-advance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // mHandler is nulled only when an auto-advance task existed; mCountDownRunnable returns
        // early once mHandler is null.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
            mHandler = null;
        }
    }

    /**
     * Handles the views that ButterKnife binds: the scan icon, the search text and the
     * register-package view.
     */
    @OnClick({R.id.text_search, R.id.view_register_package, R.id.image_sao})
    public void onViewClicked(View view) {
        // Utils.isFastClick returns false for a click that follows another too closely, and that
        // click is ignored.
        if (!Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.image_sao:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 2 routes the scan result to the shop-pay branch of
                // onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.text_search:
                Intent searchIntent = new Intent(this, SearchShopCommodityActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.view_register_package:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // The amount is 0 until getReferActiveMsg has loaded it.
                RedEnvelopesDialog redEnvelopesFragment = new RedEnvelopesDialog(this, mRegisterGetDiscountTicket);
                redEnvelopesFragment.show();
                break;
        }
    }

    /**
     * Asks whether the registration award was claimed, then always loads the referral amounts,
     * which may pop the dialog. Errors end the chain silently.
     */
    private void appIsGetRedPackage() {
        new MyInfoService().isGetRegisterAward(new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) return;
                // Only the exact string "0" counts as not yet claimed; empty, null or any other
                // value is treated as claimed.
                if (!TextUtils.isEmpty(result) && result.equals("0")) {
                    isGetRedPackage = false;
                } else {
                    isGetRedPackage = true;
                }
                getReferActiveMsg();
            }

            @Override
            public void getError(String string) {

            }
        });
    }

    /**
     * New-user red-packet amount from getReferActiveMsg; 0 until that request succeeds.
     */
    private double mRegisterGetDiscountTicket;

    /**
     * Loads the referral amounts for the user's register active type and shows them on the
     * floating register view and in the live header.
     */
    private void getReferActiveMsg() {
        new MyInfoService().getReferActiveMsg(UserManager.getRegisterActiveType(), new RxSubscriber<ReferActiveBean>(this) {
            @Override
            public void getNext(ReferActiveBean referActiveBean) {
                if (isFinishing()) return;
                mRegisterGetDiscountTicket = referActiveBean.getRegisterGetDiscountTicket();
                textRegisterNum.setText(MathUtils.formatDoubleToInt(mRegisterGetDiscountTicket));
                tvMoney.setText(MathUtils.formatDoubleToInt(mRegisterGetDiscountTicket));
                // Builds the combined text from both amounts, each formatted by
                // MathUtils.formatDoubleToInt.
                tvGetMoney.setText("新人得" + MathUtils.formatDoubleToInt(mRegisterGetDiscountTicket) +
                        " 邀请人得" + MathUtils.formatDoubleToInt(referActiveBean.getParentGetDiscountTicket()));

                // The dialog opens automatically only when appIsGetRedPackage found the award
                // unclaimed.
                if (!isGetRedPackage) {
                    RedEnvelopesDialog redEnvelopesFragment = new RedEnvelopesDialog(HomeActivity.this, mRegisterGetDiscountTicket);
                    redEnvelopesFragment.show();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }

    /**
     * Creates the shop-list adapter and fades the floating search bar in and out as the list
     * scrolls.
     */
    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // homeAdapter is assigned here, and initData later uses it as its already-built marker.
        mRecyclerView.setAdapter(homeAdapter = new HomeAdapter());
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The distance is estimated by getScollYDistance from the first visible item.
                int distance = getScollYDistance();
                // Above 165 px the bar is visible. Above 265 px it is fully opaque and the status
                // bar switches to the dark theme on builds where Utils.isBuild60 holds. Between
                // 165 and 265 px, each further downward move of more than 10 px adds 0.1 alpha.
                if (distance > 165) {
                    viewSearch.setVisibility(View.VISIBLE);
                    if (distance > 265) {
                        mCurrentDistance = distance;
                        mAlpha = 1f;
                        viewSearch.setAlpha(mAlpha);
                        if (Utils.isBuild60())
                            StatusBarUtil.setStatusBarDarkTheme(HomeActivity.this, true);
                    } else if (distance - mCurrentDistance > 10) {
                        // For example, from distance 180 with alpha 0.3, reaching 191 sets alpha
                        // 0.4 and records 191 as the new reference.
                        mCurrentDistance = distance;
                        if (mAlpha < 1f) {
                            mAlpha += 0.1f;
                            viewSearch.setAlpha(mAlpha);
                        }
                    }
                } else if (distance <= 65) {
                    // At 65 px or less the bar is hidden, alpha resets to 0 and the status-bar
                    // theme reverts.
                    viewSearch.setVisibility(View.GONE);
                    mCurrentDistance = distance;
                    mAlpha = 0f;
                    viewSearch.setAlpha(mAlpha);
                    if (Utils.isBuild60())
                        StatusBarUtil.setStatusBarDarkTheme(HomeActivity.this, false);
                } else if (mCurrentDistance - distance > 10) {
                    // Between 65 and 165 px, each upward move of more than 10 px since the last
                    // change takes 0.1 off alpha, down to 0.
                    mCurrentDistance = distance;
                    if (mAlpha > 0f) {
                        mAlpha -= 0.1f;
                        viewSearch.setAlpha(mAlpha);
                    }
                }
            }
        });
    }

    /**
     * Estimates vertical scroll as position times the first visible item's height, minus that
     * item's top. For example, position 0 with top -120 gives 120, and position 2 with height 300
     * and top -50 gives 650. Every earlier item is assumed to have the same height as the first
     * visible one.
     */
    private int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Address text in the banner header, updated by the city picker and by location events.
     */
    TextView tv_address;
    private Banner banners;

    /**
     * Builds the banner header with one shared click listener for every shortcut in it.
     */
    private View initTopHeadView() {
        return getTopHeadView(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // The food, hotel and life shortcuts open the classification screen, which gets
                // the first three categories' label lists and ids.
                if (v.getId() == R.id.view_food || v.getId() == R.id.view_hotel || v.getId() == R.id.view_life) {
                    // Nothing happens until selectShopClassify has filled the list.
                    if (categoriesAndLabelVosBeanList.size() == 0) {
                        return;
                    }
                    List<HomeDataModel.LabelsBean> datas = categoriesAndLabelVosBeanList.get(0).getLabels();
                    List<HomeDataModel.LabelsBean> datas1 = categoriesAndLabelVosBeanList.get(1).getLabels();
                    List<HomeDataModel.LabelsBean> datas2 = categoriesAndLabelVosBeanList.get(2).getLabels();

                    long commodityCategoriesId = categoriesAndLabelVosBeanList.get(0).getCommodityCategoriesId();
                    long commodityCategoriesId1 = categoriesAndLabelVosBeanList.get(1).getCommodityCategoriesId();
                    long commodityCategoriesId2 = categoriesAndLabelVosBeanList.get(2).getCommodityCategoriesId();


                    Intent intent = new Intent(HomeActivity.this, ShopClassificationActivity.class);

                    intent.putExtra("class", (Serializable) datas);
                    intent.putExtra("class1", (Serializable) datas1);
                    intent.putExtra("class2", (Serializable) datas2);
                    intent.putExtra("commodityCategoriesId", commodityCategoriesId);
                    intent.putExtra("commodityCategoriesId1", commodityCategoriesId1);
                    intent.putExtra("commodityCategoriesId2", commodityCategoriesId2);
                    // Food sends type 0 and life sends type 2; hotel sends no type, only the title
                    // extra.
                    if (v.getId() == R.id.view_food) {
                        intent.putExtra("type", 0);
                    } else if (v.getId() == R.id.view_hotel) {
                        intent.putExtra("title", "酒店");
                    } else {
                        intent.putExtra("type", 2);
                    }
                    startActivity(intent);
                } else {
                    switch (v.getId()) {
                        case R.id.view_wzyx:
                            // Login is required for this shortcut and for the scan and exchange
                            // shortcuts; the registration shortcut checks UserManager.isLogin
                            // instead of AppLoginManager.
                            if (!AppLoginManager.isLogin()) {
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                                return;
                            }
                            startActivity(new Intent(HomeActivity.this, MillionPeopleUnitedActivity.class));
                            break;
                        case R.id.view_fuhua:
                            Intent intent2 = new Intent(HomeActivity.this, HatchFirmActivity.class);
                            intent2.putExtra("tag", 1);
                            startActivity(intent2);
                            break;

                        case R.id.view_registration:
                            if (UserManager.isLogin()) {
                                startActivity(new Intent(HomeActivity.this, HospitalRegistrationActivity.class));
                            } else {
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                            }
                            break;

                        // Request code 2730 routes the picked city to onActivityResult.
                        case R.id.ll_location:
                            Intent mapIntent = new Intent(HomeActivity.this, CityListSelectActivity.class);
                            startActivityForResult(mapIntent, 2730);
                            break;

                        // Same flow as the image_sao button in onViewClicked, including request
                        // code 2.
                        case R.id.iv_qr_scan:
                            if (!AppLoginManager.isLogin()) {
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                                return;
                            }
                            Intent intent1 = new Intent(HomeActivity.this, CaptureActivity.class);
                            startActivityForResult(intent1, 2);
                            break;

                        case R.id.ll_search:
                            Intent searchIntent = new Intent(HomeActivity.this, SearchShopCommodityActivity.class);
                            startActivity(searchIntent);
                            break;

                        case R.id.view_invite:
                            if (!AppLoginManager.isLogin()) {
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                                return;
                            }
                            Intent intent0 = new Intent(HomeActivity.this, ExchangeAreaActivity.class);
                            startActivity(intent0);
                            break;
                        // Both open the search screen, told apart by SHOP_TYPE 0 or 1.
                        case R.id.view_ygd:
                            Intent ygdIntent = new Intent(HomeActivity.this, SearchShopCommodityActivity.class);
                            ygdIntent.putExtra("SHOP_TYPE", 0);
                            startActivity(ygdIntent);
                            break;
                        case R.id.view_bld:
                            Intent bldIntent = new Intent(HomeActivity.this, SearchShopCommodityActivity.class);
                            bldIntent.putExtra("SHOP_TYPE", 1);
                            startActivity(bldIntent);
                            break;
                        // The share and view_ls shortcuts open the same screen with the same tag
                        // 2.
                        case R.id.view_share:
                            Intent intent3 = new Intent(HomeActivity.this, ThreeAreasActivity.class);
                            intent3.putExtra("tag", 2);
                            startActivity(intent3);
                            break;
                        case R.id.view_ls:
                            Intent intent6 = new Intent(HomeActivity.this, ThreeAreasActivity.class);
                            intent6.putExtra("tag", 2);
                            startActivity(intent6);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Inflates the banner header and stores its lottery, banner and address widgets in fields for
     * later loaders; the listener is attached to every clickable shortcut.
     */
    private View getTopHeadView(final View.OnClickListener listener) {
        View view = getLayoutInflater()
                .inflate(R.layout.head_home_banner, (ViewGroup) mRecyclerView.getParent(), false);
        textPeriods = view.findViewById(R.id.text_periods);
        textDiffer = view.findViewById(R.id.text_differ);
        progressBar = view.findViewById(R.id.progress_bar);
        viewLotteryNumber = view.findViewById(R.id.view_lottery_number);
        textLotteryNumber = view.findViewById(R.id.text_lottery_number);
        textLotteryTip = view.findViewById(R.id.text_lottery_tip);
        view.findViewById(R.id.view_wzyx).setOnClickListener(listener);
        banners = ((Banner) view.findViewById(R.id.banners));
        tv_address = ((TextView) view.findViewById(R.id.tv_address));
        // The address starts as the city stored in UserManager.
        tv_address.setText(UserManager.getCity());
        view.findViewById(R.id.ll_location).setOnClickListener(listener);
        view.findViewById(R.id.iv_qr_scan).setOnClickListener(listener);
        view.findViewById(R.id.ll_search).setOnClickListener(listener);
        view.findViewById(R.id.view_food).setOnClickListener(listener);
        view.findViewById(R.id.view_hotel).setOnClickListener(listener);
        view.findViewById(R.id.view_life).setOnClickListener(listener);
        view.findViewById(R.id.view_bld).setOnClickListener(listener);
        view.findViewById(R.id.view_invite).setOnClickListener(listener);
        view.findViewById(R.id.view_registration).setOnClickListener(listener);
        view.findViewById(R.id.view_ygd).setOnClickListener(listener);
        view.findViewById(R.id.view_fuhua).setOnClickListener(listener);
        view.findViewById(R.id.view_share).setOnClickListener(listener);
        view.findViewById(R.id.view_ls).setOnClickListener(listener);
        // The banner images come from a fixed list of four addresses.
        List<String> networkImages = new ArrayList<>();
        networkImages.add("http://banner.example/upload/images/sybanner4.png");
        networkImages.add("http://banner.example/upload/images/sybanner5.png");
        networkImages.add("http://banner.example/upload/images/sybanner6.png");
        networkImages.add("http://banner.example/upload/images/sybanner7.png");
        addLMBanners(networkImages);
        return view;
    }

    //初始化banner
    private void addLMBanners(List<String> networkImages) {
        // Starts a banner that auto-plays every 3000 ms with the depth-page transition, loading
        // images through GlideImageLoader.
        banners.setBannerStyle(1);
        banners.setImageLoader(new GlideImageLoader());
        banners.setImages(networkImages);
        banners.setBannerAnimation(Transformer.DepthPage);
        banners.isAutoPlay(true);
        banners.setDelayTime(3000);
        banners.setIndicatorGravity(6);
        banners.start();
    }

    //秒杀
    private View getSpikeView() {
        // Inflates the flash-sale header and stores its session label, state label, goods list and
        // countdown widget for loadGoods.
        mSpikeView = getLayoutInflater()
                .inflate(R.layout.layout_spike, (ViewGroup) mRecyclerView.getParent(), false);
        spikeViewTop = (LinearLayout) mSpikeView.findViewById(R.id.view_top);
        tvSession = (TextView) mSpikeView.findViewById(R.id.tv_session);
        tvState = (TextView) mSpikeView.findViewById(R.id.tv_state);
        mSpikeRv = (RecyclerView) mSpikeView.findViewById(R.id.rv);
        mTimeView = (SnapUpCountDownTimerView) mSpikeView.findViewById(R.id.timer);
        // A tap anywhere on the card outside the goods list opens the flash-sale screen.
        mSpikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SpikeMainActivity.class));
            }
        });
        return mSpikeView;
    }

    //pt拼团
    private View initPt() {
        // Only the more link has a handler; it opens the group-buy list.
        return getPtView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_more) {
                    startActivity(new Intent(HomeActivity.this, FightGroupActivity.class));
                }
            }
        });
    }

    /**
     * Inflates the group-buy header and stores its goods list for loadPtGoods.
     */
    private View getPtView(final View.OnClickListener listener) {
        View view = getLayoutInflater()
                .inflate(R.layout.layout_pt, (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.tv_more).setOnClickListener(listener);
        mPtRv = (RecyclerView) view.findViewById(R.id.rv);
        // Goods are laid out three per row.
        mPtRv.setLayoutManager(new GridLayoutManager(this, 3));
        return view;
    }

    /**
     * Fills the group-buy grid; an empty or null list leaves the grid as it was.
     */
    private void loadPtGoods() {
        new PtService().selectActivityProduct(new RxSubscriber<List<PtGoodsModel>>(this) {
            @Override
            public void getNext(List<PtGoodsModel> list) {
                if(isFinishing()) return;
                if(list == null || list.size() <=0) return;
                homeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_pt_home_goods, list);
                mPtRv.setAdapter(homeGoodsAdapter);
                mPtRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Items in columns 0 and 1 get 10 dp on the right and column 2 gets none,
                        // so the only gaps are between columns. For example, position 4 is column
                        // 1 and gets the gap, while position 5 does not.
                        switch (parent.getChildLayoutPosition(view) % 3) {
                            case 0:
                                outRect.right = convertDpToPixel(10);
                                break;
                            case 1:
                                outRect.right = convertDpToPixel(10);
                                break;
                        }
                    }
                });
                homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(HomeActivity.this, FightGoodsDetailActivity.class);
                        if (homeGoodsAdapter != null) {
                            // The product id is read from the adapter's data at the clicked
                            // position.
                            long productId = homeGoodsAdapter.getData().get(position).getProductId();
                            intent.putExtra("productId", productId);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void getError(String message) {
                if(isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }

    /**
     * Converts dp to pixels by the display density and truncates. For example, density 2.75 turns
     * 10 dp into 27 px.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    //秒杀
    private void loadGoods() {
        // The time is taken before the request, so the session state below is judged against the
        // moment of the call, not of the response.
        final long currentTime = System.currentTimeMillis();
        // A new horizontal layout manager is set on each call, including every onResume.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSpikeRv.setLayoutManager(layoutManager);
        new HomeService().selectBannerList(new RxSubscriber<HomeSpikeGoodsModel>(this) {
            @Override
            public void getNext(HomeSpikeGoodsModel result) {
                if (isFinishing()) return;
                // A null response hides the whole flash-sale card.
                if (result == null) {
                    mSpikeView.setVisibility(View.GONE);
                    return;
                }
                long sessionStartTime = result.getMinStartTime();
                long sessionEndTime = result.getMinEndTime();
                // The card is shown only when the session has at least one commodity.
                if (result.getSecCommodityVos() != null && result.getSecCommodityVos().size() > 0) {
                    mSpikeView.setVisibility(View.VISIBLE);
                } else {
                    mSpikeView.setVisibility(View.GONE);
                }
                // The session label takes the hour and minute from the formatted start time,
                // assuming a space before the time part and ":" between its fields.
                String[] split = DateUtils.formatDateTime(sessionStartTime)
                        .split(" ");
                String[] split1 = split[1].split(":");
                tvSession.setText(split1[0] + ":" + split1[1] + "场");

                // Before the session starts, the countdown runs to the start time.
                if (currentTime < sessionStartTime) {
                    tvState.setText("即将开抢");
                    remainTime = sessionStartTime - currentTime;
                    cutDownTime(remainTime);
                } else if (currentTime >= sessionStartTime && currentTime <= sessionEndTime) {
                    // During the session, bounds included, the countdown runs to the end time.
                    tvState.setText("正在抢购");
                    remainTime = sessionEndTime - currentTime;
                    cutDownTime(remainTime);
                } else {
                    // After the session ends, the timer is stopped and no countdown is set.
                    mTimeView.stop();
                    tvState.setText("抢购结束");
                }


                final List<HomeSpikeGoodsModel.SecCommodityVosBean> secCommodityVos = result.getSecCommodityVos();
                MainGoodsAdapter mainGoodsAdapter = new MainGoodsAdapter(R.layout.item_spike_goods, secCommodityVos);
                mSpikeRv.setAdapter(mainGoodsAdapter);
                // The detail screen gets the commodity id plus a SessionListModel carrying that
                // item's session id and start and end times.
                mainGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        int secCommodityId = secCommodityVos.get(position)
                                .getSecCommodityId();
                        SessionListModel sessionListModel = new SessionListModel();
                        sessionListModel.setSessionStartTime(secCommodityVos.get(position)
                                .getSessionStartTime());
                        sessionListModel.setSecSessionId(secCommodityVos.get(position)
                                .getSecSessionId());
                        sessionListModel.setSessionEndTime(secCommodityVos.get(position)
                                .getSessionEndTime());
                        Intent intent = new Intent(HomeActivity.this, SpikeGoodsDetailActivity.class);
                        intent.putExtra("data", sessionListModel);
                        intent.putExtra("secCommodityId", secCommodityId);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                mSpikeView.setVisibility(View.GONE);
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }

    /**
     * Milliseconds left in the current countdown, set by loadGoods; mCountDownRunnable also
     * decrements it.
     */
    private long remainTime;

    /**
     * Sets and starts the countdown widget from a remaining time in milliseconds; the parameter
     * shadows the field of the same name.
     */
    private void cutDownTime(long remainTime) {
        int hour = 0, minutes;
        // Nothing is started unless more than one second remains, and the shown time is one second
        // less than the time remaining.
        if (remainTime - 1000 > 0) {
            String[] times = DateUtils.formatLongToMMss(remainTime - 1000);
            // The first element is read as minutes. Over 60 it is split into hours and minutes: 62
            // gives 1 and 2. Exactly 60 stays as 60 minutes and hour 0, since the test is strictly
            // greater.
            if (Integer.parseInt(times[0]) > 60) {
                hour = Integer.parseInt(times[0]) / 60;
                minutes = Integer.parseInt(times[0]) % 60;
            } else {
                //剩余多少分钟
                minutes = Integer.parseInt(times[0]);
            }
            mTimeView.setTime(hour, minutes, Integer.parseInt(times[1]));
            mTimeView.start();
        }
    }

    /**
     * Main-thread handler shared by the featured-shop auto-advance and mCountDownRunnable;
     * onDestroy may null it.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run subtracts one second from remainTime and reposts itself a second later while time
     * remains. It stops when time runs out or formatLongToMMss gives no parts, and does nothing
     * once mHandler is null.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler == null) return;
            remainTime = remainTime - 1000;
            if (remainTime > 0) {
                String[] times = DateUtils.formatLongToMMss(remainTime);
                if (times == null || times.length <= 0) {
                    mHandler.removeCallbacks(this);
                    return;
                }
                //继续倒计时
                mHandler.postDelayed(this, 1000);
            } else {
                //倒计时结束
                mHandler.removeCallbacks(this);
            }
        }
    };


    //初始化直播模块
    private View initLiveQualityView() {
        // Builds the live and featured-shop header with one shared listener for its clickable
        // parts.
        return getLiveQualityView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.head_live_more:
                        // Posts a ToLiveChannelMsg on EventBus rather than opening a screen
                        // directly.
                        EventBus.getDefault().post(new ToLiveChannelMsg());
                        break;
                    // The top banner image and its row both enter the pinned channel, if there is
                    // one.
                    case R.id.live_ll:
                    case R.id.live_back_image:
                        if (!Utils.isFastClick()) {
                            return;
                        }
                        if (mLiveTopData != null) {

                            if (!AppLoginManager.isLogin()) {//未登录直接跳转登录
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                                return;
                            }

                            if (mLiveTopData.getStatus() == 0) {
                                ToastUtils.showToast("暂未开播");
                                return;
                            }
                            // The profile is fetched without waiting for it; createIMID later
                            // reads MyApp.infoModel only if it has arrived.
                            if (MyApp.infoModel == null)
                                getInfo();
                            // cid is kept in a field until login succeeds, where it goes to
                            // AudienceActivity together with roomId.
                            cid = mLiveTopData.getCid();
                            queryUserRoomIds(mLiveTopData.getUid());
                        }
                        break;
                    case R.id.tv_go_invite:
                        if (!AppLoginManager.isLogin()) {
                            ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                            return;
                        }

                        // The invite page address is HttpConfig.INVITE_PEOPLE with the user id
                        // appended.
                        ActivityJumpUtils.gotoWebActivity(HomeActivity.this, "邀请有礼",
                                HttpConfig.INVITE_PEOPLE + UserManager.getUserId());
                        break;
                    case R.id.tv_go_download:
                        // When a specific app-store package is installed, it is launched first.
                        // After 1200 ms its link activity is opened for this app's market details
                        // page. Failures while starting either activity are caught and only
                        // printed.
                        if (isMobile_spExist()) {
                            try {
                                Intent i = getPackageManager()
                                        .getLaunchIntentForPackage("com.tencent.android.qqdownloader");
                                startActivity(i);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri content_url = Uri.parse("market://details?id=com.example.shopapp");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                                        startActivity(intent);
                                    }
                                }, 1200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast("请安装应用宝");
                        }
                        break;
                }
            }
        });
    }

    //判断是否安装应用宝
    public boolean isMobile_spExist() {
        // Walks every installed package and compares names without regard to case.
        PackageManager manager = this.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.tencent.android.qqdownloader"))
                return true;
        }
        return false;
    }

    /**
     * Inflates the live header, which also holds the referral widgets and the featured-shop pager,
     * so channelList, getReferActiveMsg and initQuality all write into this view.
     */
    private View getLiveQualityView(final View.OnClickListener listener) {
        View mLiveRootView = getLayoutInflater()
                .inflate(R.layout.head_main_live_show, (ViewGroup) mRecyclerView.getParent(), false);
        mLiveRootView.findViewById(R.id.head_live_more).setOnClickListener(listener);

        viewTopLive = mLiveRootView.findViewById(R.id.view_top_live);
        imageLiveTop = (ImageView) mLiveRootView.findViewById(R.id.live_back_image);
        imageLiveTop.setOnClickListener(listener);
        mLiveRootView.findViewById(R.id.live_ll).setOnClickListener(listener);
        mLiveRv = (RecyclerView) mLiveRootView.findViewById(R.id.head_live_rv);
        mLiveRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        tvMoney = (TextView) mLiveRootView.findViewById(R.id.tv_money);
        tvGetMoney = (TextView) mLiveRootView.findViewById(R.id.tv_get_money);
        mLiveRootView.findViewById(R.id.tv_go_invite).setOnClickListener(listener);
        mLiveRootView.findViewById(R.id.tv_go_download).setOnClickListener(listener);

        viewQualityShop = mLiveRootView.findViewById(R.id.view_shop);
        qsVp = (ViewPager) mLiveRootView.findViewById(R.id.head_quality_vp);
        viewIndicator = (LinePageIndicator) mLiveRootView.findViewById(R.id.head_quality_vp_indicator);
        return mLiveRootView;
    }

    //加载直播
    private void channelList() {
        // Requests the first page of up to mLiveCount channels, then splits off the pinned one.
        new HomeService().bannceChannelList(1, mLiveCount, new RxSubscriber<List<BannceChannelBean>>(this) {
            @Override
            public void getNext(List<BannceChannelBean> result) {
                if (isFinishing()) {
                    return;
                }

                // The list is reused so the existing adapter keeps the same backing list.
                if (mLiveList == null) {
                    mLiveList = new ArrayList<>();
                } else {
                    mLiveList.clear();
                }

                for (int i = 0; i < result.size(); i++) {
                    // Only an entry with sequence "0" can become the pinned channel, and only
                    // while its status is 1; a later sequence "0" entry overrides an earlier one.
                    // With no such entry, mLiveTopData keeps its previous value.
                    if (!TextUtils.isEmpty(result.get(i).getSequence()) && result.get(i).getSequence().equals("0")) {
                        if (result.get(i).getStatus() == 1) {
                            mLiveTopData = result.get(i);
                        } else {
                            mLiveTopData = null;
                        }
                    } else {
                        // The break ends the whole loop, so a sequence "0" entry after the list is
                        // full is never examined.
                        if (mLiveList.size() >= mLiveCount) {
                            break;
                        }
                        mLiveList.add(result.get(i));
                    }
                }
                // The top banner is hidden without a live pinned channel; otherwise its image
                // loads with a default background as placeholder and on error.
                if (mLiveTopData == null) {
                    viewTopLive.setVisibility(View.GONE);
                } else {
                    viewTopLive.setVisibility(View.VISIBLE);
                    Glide.with(HomeActivity.this).load(mLiveTopData.getImageUrl())
                            .placeholder(R.drawable.image_live_default_background)
                            .error(R.drawable.image_live_default_background)
                            .into(imageLiveTop);
                }

                // The adapter and its click handler are created on the first load only; later
                // loads pass the refilled list to setNewData.
                if (mLiveAdapter == null) {
                    mLiveAdapter = new HomeHeadLiveShowRvAdapter(R.layout.head_live_rv_item, mLiveList);
                    mLiveRv.setAdapter(mLiveAdapter);
                    mLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!Utils.isFastClick()) {
                                return;
                            }

                            if (!AppLoginManager.isLogin()) {//未登录直接跳转登录
                                ActivityJumpUtils.gotoLoginActivity(HomeActivity.this);
                                return;
                            }


                            // A channel with status 0 only shows a toast; otherwise the same login
                            // chain as the pinned channel starts, with this item's cid and uid.
                            if (mLiveAdapter.getData().get(position).getStatus() == 0) {
                                ToastUtils.showToast("暂未开播");
                                return;
                            }
                            if (MyApp.infoModel == null)
                                getInfo();
                            cid = mLiveAdapter.getData().get(position).getCid();
                            queryUserRoomIds(mLiveAdapter.getData().get(position).getUid());
                        }
                    });
                } else {
                    mLiveAdapter.setNewData(mLiveList);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);

            }
        });
    }

    /**
     * Routes a child-view tap on a shop row by category id; any id other than 172, 173 or 174 does
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!Utils.isFastClick())
            return;
        // The category id is cast to int so it can be switched on.
        int shopCategoriesId = (int) homeAdapter.getItem(position)
                .getShopCategoriesId();
        switch (shopCategoriesId) {
            case 172:
                Bundle bundle172 = new Bundle();
                bundle172.putLong("shopId", homeAdapter.getItem(position)
                        .getShopId());
                startActivity(ShopDetailActivity.class, bundle172);
                break;
            case 173://酒店
                Bundle bundle173 = new Bundle();
                bundle173.putLong("shopId", homeAdapter.getItem(position)
                        .getShopId());
                bundle173.putInt("costCount", homeAdapter.getItem(position)
                        .getConsumCount());
                startActivity(HotelDetailActivity.class, bundle173);
                break;
            case 174:
                Bundle bundle174 = new Bundle();
                bundle174.putLong("shopId", homeAdapter.getItem(position)
                        .getShopId());
                startActivity(HotelDetailActivity.class, bundle174);
                break;
        }
    }

    /**
     * Channel id of the live room being entered, set before the login chain starts.
     */
    private String cid;

    //获取个人信息接口
    private void getInfo() {
        // Fetches the user's profile into MyApp.infoModel, then checks region for a logged-in
        // user.
        new MyInfoService().dogetUserInfo(UserManager.getUserId(), new RxSubscriber<MyInfoModel>(this) {
            @Override
            @SuppressLint("NewApi")
            public void getNext(MyInfoModel myInfoModel) {
                if (isFinishing())
                    return;
                MyApp.infoModel = myInfoModel;
                if (UserManager.isLogin() && UserManager.getUserId() > 0) {
                    checkRegion();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }

    /**
     * Looks up the broadcaster's rooms and joins the first; an empty result or an error only stops
     * the chain, with the error logged.
     */
    private void queryUserRoomIds(String accid) {
        new HomeService()
                .queryUserRoomIds(accid, new RxSubscriber<List<String>>(this) {
                    @Override
                    public void getNext(List<String> result) {
                        if (isFinishing())
                            return;
                        if (result != null && result.size() > 0) {
                            // roomId is kept in a field because login reads it after the
                            // asynchronous steps in between.
                            roomId = result.get(0);
                            joinRoom(roomId);
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing())
                            return;
                        LogUtils.e("XXX", "create room onException, throwable:" + message);
                    }
                });
    }

    /**
     * Room chosen by queryUserRoomIds, passed to AudienceActivity after login.
     */
    private String roomId;

    /**
     * An empty room id ends the chain with a toast; otherwise the IM account is fetched and logged
     * in.
     */
    private void joinRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(HomeActivity.this, "房间号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        getUserInfo();
    }

    //获取云信账号并登录
    private void getUserInfo() {
        // Looks up the IM account for the current user id and logs in with it.
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(UserManager.getUserId()));
        new HomeService()
                .getUinfos(list, new RxSubscriber<List<UinfoBean>>(this) {
                    @Override
                    public void getNext(List<UinfoBean> result) {
                        if (isFinishing()) {
                            return;
                        }
                        // The password is the MD5 of the user id string from StrUtil.MD5Encode,
                        // and the account comes from the first result.
                        login(result.get(0)
                                        .getAccid(),
                                StrUtil.MD5Encode(String.valueOf(UserManager.getUserId()), "utf-8"));
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // When UserManager's code equals "414", an IM account is created and
                        // logged in instead; other errors end the chain.
                        if (UserManager.getCode()
                                .equals("414")) {
                            createIMID();
                        }
                    }
                });
    }

    /**
     * Creates an IM account from the cached profile and logs in with the token it returns; errors
     * are ignored.
     */
    private void createIMID() {
        String name = "";
        String icon = "";
        // If the profile has not arrived yet, an empty name and icon are sent.
        if (MyApp.infoModel != null) {
            name = MyApp.infoModel.getNickName();
            icon = MyApp.infoModel.getLogo();
        }
        new HomeService()
                .createIMID(UserManager.getUserId(), name, icon, new RxSubscriber<UinfoBean>(this) {
                    @Override
                    public void getNext(UinfoBean result) {
                        if (isFinishing())
                            return;
                        login(result.getAccid(), result.getToken());
                    }

                    @Override
                    public void getError(String string) {

                    }
                });
    }


    /**
     * Logs in to NIM behind a progress dialog and opens AudienceActivity for roomId and cid on
     * success.
     */
    private void login(final String account, final String token) {
        // Cancelling the dialog aborts a pending login; touching outside it does not cancel.
        DialogMaker.showProgressDialog(this, null, "正在进入直播间...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // 使用同步到云信服务器的帐号和token登录
        LoginInfo info = new LoginInfo(account, token);
        // loginRequest is kept so the cancel listener can abort it.
        loginRequest = NIMClient.getService(AuthService.class)
                .login(info);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();

                // On success the account and token are cached and saved, and notification settings
                // come from UserPreferences before the room opens.
                CacheUtil.setAccount(account);
                AuthPreferences.saveUserAccount(account);
                AuthPreferences.saveUserToken(token);
                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());

                AudienceActivity.start(HomeActivity.this, roomId, cid);
            }

            @Override
            public void onFailed(int code) {
                if (isFinishing())
                    return;
                onLoginDone();
                ToastUtils.showToast("进入直播间失败");
            }

            @Override
            public void onException(Throwable exception) {
                if (isFinishing())
                    return;
                onLoginDone();
            }
        });
    }

    /**
     * Clears the pending request so a later cancel finds nothing to abort, and closes the progress
     * dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Pending NIM login, or null when none is in flight.
     */
    private AbortableFuture<LoginInfo> loginRequest;


    /**
     * Routes a tap on a shop row: shopTypes 1 opens the shop homepage; otherwise the row is routed
     * by category id as in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!Utils.isFastClick())
            return;
        if (homeAdapter.getData()
                .get(position).getShopTypes() == 1) {
            long shopId = homeAdapter.getData().get(position).getShopId();
            Intent intent = new Intent(HomeActivity.this, ShopHomepageActivity.class);
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        } else {
            int shopCategoriesId = (int) homeAdapter.getItem(position)
                    .getShopCategoriesId();
            switch (shopCategoriesId) {
                case 172:
                    Bundle bundle172 = new Bundle();
                    bundle172.putLong("shopId", homeAdapter.getItem(position)
                            .getShopId());
                    startActivity(ShopDetailActivity.class, bundle172);
                    break;
                case 173://酒店
                    Bundle bundle173 = new Bundle();
                    bundle173.putLong("shopId", homeAdapter.getItem(position)
                            .getShopId());
                    bundle173.putInt("costCount", homeAdapter.getItem(position)
                            .getConsumCount());
                    startActivity(HotelDetailActivity.class, bundle173);
                    break;
                case 174:
                    Bundle bundle174 = new Bundle();
                    bundle174.putLong("shopId", homeAdapter.getItem(position)
                            .getShopId());
                    startActivity(HotelDetailActivity.class, bundle174);
                    break;
            }
        }
    }

    /**
     * Fetches the lottery results and shows a prize or no-prize dialog once for each new highest
     * lottery number.
     */
    private void winning() {
        new WzyxActiveService().winning(new RxSubscriber<List<WinningBean>>(this) {
            @Override
            public void getNext(List<WinningBean> beans) {
                if (isFinishing())
                    return;
                if (beans == null || beans.size() <= 0)
                    return;
                // temp ends up as the largest lottery number in the list.
                long temp = 0;
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getLotteryNum() > temp)
                        temp = beans.get(i).getLotteryNum();
                }
                // If the stored number already covers temp, the results were seen before and the
                // method returns without setting isRequestPrize.
                long lottery = UserManager.getLottery();
                if (lottery >= temp)
                    return;
                UserManager.setLottery(temp);

                boolean isPrize = false;
                // A win state of 0 or 1 counts as a prize. The first entry with state 1 gets the
                // WinningPrize dialog at its index and ends the loop.
                for (int i = 0; i < beans.size(); i++) {
                    if (!isPrize && (beans.get(i).getWinState() == 0 || beans.get(i).getWinState() == 1)) {
                        isPrize = true;
                    }
                    if (beans.get(i).getWinState() == 1) {
                        String tag = "WinningPrize";
                        LotteryResultDialog resultDialog = new LotteryResultDialog(HomeActivity.this, tag, beans, i);
                        resultDialog.show();
                        break;
                    }
                }
                // With no entry in state 0 or 1, the NoPrize dialog opens for the whole list from
                // index 0.
                if (!isPrize) {
                    String tag = "NoPrize";
                    LotteryResultDialog resultDialog = new LotteryResultDialog(HomeActivity.this, tag, beans, 0);
                    resultDialog.show();
                }

                // Set only on this path, which makes initWzyx stop calling winning.
                MyApp.isRequestPrize = true;
            }

            @Override
            public void getError(String string) {

            }
        });
    }

    /**
     * Fetches the user's region and copies its id and joined name into the cached profile.
     */
    private void checkRegion() {
        new MyInfoService().checkRegion(new RxSubscriber<CheckRegionModel>(this) {
            @Override
            public void getNext(CheckRegionModel checkRegionModel) {
                if (isFinishing()) return;
                if (checkRegionModel == null) return;

                String cityName = checkRegionModel.getCityName();
                String provinceName = checkRegionModel.getProvinceName();
                String regionName = checkRegionModel.getRegionName();
                int bdRegionId = checkRegionModel.getBdRegionId();
                checkRegionModel.getUserPartnerId();

                // Joins city, province and region names in that order with no separator, skipping
                // empty ones; for example "A", "B" and an empty region give "AB".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(cityName)) {
                    stringBuilder.append(cityName);
                }
                if (!TextUtils.isEmpty(provinceName)) {
                    stringBuilder.append(provinceName);
                }
                if (!TextUtils.isEmpty(regionName)) {
                    stringBuilder.append(regionName);
                }
                // The profile changes only with a positive region id, a non-empty name and a
                // profile already cached.
                if (bdRegionId > 0 && !TextUtils.isEmpty(stringBuilder.toString()) && MyApp.infoModel != null) {
                    MyApp.infoModel.setRegionId(bdRegionId);
                    MyApp.infoModel.setBelongArea(stringBuilder.toString());
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(HomeActivity.this, message);
            }
        });
    }
}
