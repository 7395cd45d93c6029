/*
 * Shows one shop's homepage: its header info and a paged, sortable list of its goods, both fetched
 * through ShopService for the shopId carried by the launching Intent. initData calls initView,
 * which builds the adapter and then starts the info request and the first goods page.
 * refreshGoodsData restarts at page 1 and loadMoreGoods continues from mNextPage. Both hand their
 * results to setGoodsData, which moves mNextPage forward only after a full page. The info response
 * fills shopInfo and businessPhone, which later clicks read. The shop picture is downloaded on a
 * worker thread and passed through mHandler to the main thread for blurring.
 */
package com.alvatix.brilliancead.activity.goods.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.GoodsDetailProjectActivity;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.activity.home.ShopPayActivity;
import com.alvatix.brilliancead.activity.live.util.CircleImageView;
import com.alvatix.brilliancead.activity.main.ShoppingActivity;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.shophomeadapter.ShopHomeAdapter;
import com.alvatix.brilliancead.api.service.ShopService;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeGoodsModel;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.BlurBitmapUtil;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 店铺首页
 */
public class ShopHomepageActivity extends BaseAct {

    @Bind(R.id.iv_top_bg)
    ImageView ivTopBg;
    @Bind(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_number)
    TextView tvShopNumber;
    @Bind(R.id.tv_reach)
    TextView tvReach;
    @Bind(R.id.tv_commission)
    TextView tvCommission;
    @Bind(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_sell_well)
    TextView tvSellWell;
    @Bind(R.id.iv_price_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.img_change_layout)
    ImageView imgChange;
    @Bind(R.id.tv_on_live)
    TextView tvOnLive;
    @Bind(R.id.tv_pay)
    TextView toPay;

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Created in initView with the initial list and display type 2, which matches the two-column
     * grid set there.
     */
    private ShopHomeAdapter adapter;
    private List<ShopHomeGoodsModel> list = new ArrayList<>();

    /**
     * Holds true while the single-column linear layout is shown and false while the two-column
     * grid is shown. It starts false to match the grid that initView installs.
     */
    private boolean isGrid = false;
    /*当前页数*/
    private int mNextPage = 1;
    /**
     * Serves both as the page size sent to the server and as the threshold in setGoodsData: a page
     * shorter than this ends paging.
     */
    private int PAGE_SIZE = 10;
    /**
     * Sent with each goods request. Tab clicks set it to 2 or 3 (price), 4 (hot sellers), 8
     * (commission) or 9 (reach), and setSelectTvStyle highlights the tab for the same value.
     */
    private int sortType = 9;// 智能排序   默认触达
    /**
     * Sent with each goods request; no code in this class changes it from -1.
     */
    private int categoryId = -1;// 分类id
    /**
     * Stays 0 when the Intent lacks the "shopId" extra; the info, goods and pay requests all use
     * it.
     */
    private long shopId;// 商家id
    /**
     * Decides which of the two price orders the next price-tab click picks; see the rl_price case.
     */
    private boolean isFirstClick = true;// 第一次点击 价格
    private String likeValue = "";// 模糊查询的值
    private String businessPhone;//商家电话
    private NormalDialog shareDialog;//弹框
    /**
     * Stays null until the shop info arrives. Until then the logo click and the share click for
     * users with a level do nothing.
     */
    private ShopHomeInfoModel shopInfo;//商家信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_homepage;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // The layout is already inflated and bound when this runs, so initView can use the bound
        // views.
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getLongExtra("shopId", 0);
        }

        initView();
    }

    private void initView() {
        shareDialog = new NormalDialog(this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");
        // Two columns match adapter type 2 and isGrid == false; changeRvStyle flips all three
        // together.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        adapter = new ShopHomeAdapter(list, 2);
        rv.setAdapter(adapter);

        // Highlights the reach tab so the tabs match sortType's starting value of 9 before any
        // click.
        setSelectTvStyle(9);
        // The two requests run independently. Each callback touches only its own views, so they
        // may finish in either order.
        loadShopInfo();
        refreshGoodsData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // 防抖动
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent;
                // A goods type of 1 opens GoodsDetailProjectActivity and any other value opens
                // GoogsDetailNewActivity. Both receive the item's basic-information id as
                // "commodityId".
                if (adapter.getData().get(position).getGoodsType() == 1) {
                    intent = new Intent(ShopHomepageActivity.this, GoodsDetailProjectActivity.class);
                } else {
                    intent = new Intent(ShopHomepageActivity.this, GoogsDetailNewActivity.class);
                }
                intent.putExtra("commodityId", adapter.getData().get(position).getShopCommodityBasicInformationId());
                startActivity(intent);
            }
        });

        // The adapter calls this when rv scrolls near the end while load-more is enabled.
        // setGoodsData turns load-more off after a short page, so no request follows the last
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreGoods();
            }
        }, rv);
    }

    /**
     * 获取商家信息
     */
    private void loadShopInfo() {
        // Each callback returns early when the activity is finishing, so a late response does not
        // touch views of a screen that is closing.
        new ShopService().selectSimpleShopMsg(shopId, new RxSubscriber<ShopHomeInfoModel>(this) {
            @Override
            public void getNext(final ShopHomeInfoModel shopHomeInfoModel) {
                if (isFinishing()) {
                    return;
                }

                // Kept for the logo click, which passes it to ShopInfoActivity, and for the share
                // click.
                shopInfo = shopHomeInfoModel;
                // 商家头像
                Glide.with(ShopHomepageActivity.this).load(shopHomeInfoModel.getShopLogo())
                        .placeholder(R.drawable.shop_user_icon_default).error(R.drawable.shop_user_icon_default)//占位图
                        .bitmapTransform(new CropCircleTransformation(ShopHomepageActivity.this)).into(ivShopLogo);

                // 店铺图片
                String shopPicture = shopHomeInfoModel.getShopPicture();
                // A non-empty picture URL is blurred asynchronously into ivTopBg. Without one, the
                // default background drawable is set at once.
                if (!TextUtils.isEmpty(shopPicture)) {
                    blurBitmap(shopPicture);
                } else {
                    // 设置默认图
                    ivTopBg.setBackground(getResources().getDrawable(R.drawable.shop_default_bg));
                }

                // 商家名称
                if (!TextUtils.isEmpty(shopHomeInfoModel.getShopName())) {
                    tvShopName.setText(shopHomeInfoModel.getShopName());
                }

                // 获取支付方式
                int shopTypes = shopHomeInfoModel.getShopTypes();
                int shopActive = shopHomeInfoModel.getShopActive();
                int beSearch = shopHomeInfoModel.getBeSearch();
                // The pay entry shows only when all three flags equal 1. For example, shopActive
                // 1, shopTypes 2 and beSearch 1 hide it.
                if (shopActive == 1 && shopTypes == 1 && beSearch == 1) {
                    // 展示支持支付的标识
                    toPay.setVisibility(View.VISIBLE);
                } else {
                    // 不支持
                    toPay.setVisibility(View.GONE);
                }

                // shopTypes 为 1 时显示 newShopNo，否则显示 shopNo
                if (shopTypes == 1) {
                    String newShopNo = shopHomeInfoModel.getNewShopNo();
                    if (!TextUtils.isEmpty(newShopNo)) {
                        tvShopNumber.setText(newShopNo);
                    }
                } else {
                    if (!TextUtils.isEmptys(shopHomeInfoModel.getShopNo())) {
                        // Concatenating with "" turns the number into the String that setText
                        // needs.
                        tvShopNumber.setText("" + shopHomeInfoModel.getShopNo());
                    }
                }

                // 成交量
                long saleCountSum = shopHomeInfoModel.getSaleCountSum();
                tvSalesVolume.setText(saleCountSum + "");

                // 判断是否直播  0：否  1：是
                int isOnLive = shopHomeInfoModel.getIsOnLive();
                // Only 0 hides the live badge; any other value shows it.
                if (isOnLive == 0) {
                    tvOnLive.setVisibility(View.GONE);
                } else {
                    tvOnLive.setVisibility(View.VISIBLE);
                }
                // 获取商家手机号码
                if (!TextUtils.isEmpty(shopHomeInfoModel.getShopPhone())) {
                    businessPhone = shopHomeInfoModel.getShopPhone();
                } else {
                    if (!TextUtils.isEmptys(shopHomeInfoModel.getPhone()) && shopHomeInfoModel.getPhone() != 0L) {
                        businessPhone = String.valueOf(shopHomeInfoModel.getPhone());
                    } else {
                        businessPhone = "";
                    }
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                // Shows or handles the error message in one place shared with the goods requests.
                UserLoginManager.getInstance().errorMessageHandle(ShopHomepageActivity.this, msg);
            }
        });
    }

    /**
     * 刷新商品数据
     */
    private void refreshGoodsData() {
        // Resetting to 1 makes this request fetch the first page whatever paging had reached.
        // setGoodsData then advances from there.
        mNextPage = 1;
        // The dialog is dismissed in both callbacks, except when the activity is already
        // finishing.
        showLoadingDialog();
        // 获取商品数据
        new ShopService().selectDistributorGoods(PAGE_SIZE, mNextPage, sortType, categoryId, shopId, likeValue,
                new RxSubscriber<List<ShopHomeGoodsModel>>(ShopHomepageActivity.this) {
                    @Override
                    public void getNext(List<ShopHomeGoodsModel> shopHomeGoodsModels) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        list = shopHomeGoodsModels;
                        // A null or empty result shows the no-data view. setGoodsData then returns
                        // without calling setNewData.
                        if (null != shopHomeGoodsModels && shopHomeGoodsModels.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                        }

                        setGoodsData(true, shopHomeGoodsModels);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Turns load-more back on after a failed refresh so that scrolling can
                        // request a page again.
                        adapter.setEnableLoadMore(true);
                        UserLoginManager.getInstance().errorMessageHandle(ShopHomepageActivity.this, msg);
                    }
                });
    }

    /**
     * 商品数据 加载更多
     */
    private void loadMoreGoods() {
        // Requests the page mNextPage points at without changing it. Only a full page in
        // setGoodsData moves it forward, so after a failure the same page is requested again.
        new ShopService().selectDistributorGoods(PAGE_SIZE, mNextPage, sortType, categoryId, shopId, likeValue,
                new RxSubscriber<List<ShopHomeGoodsModel>>(ShopHomepageActivity.this) {
                    @Override
                    public void getNext(List<ShopHomeGoodsModel> shopHomeGoodsModels) {
                        if (isFinishing()) {
                            return;
                        }
                        setGoodsData(false, shopHomeGoodsModels);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // Marks the adapter's load-more state as failed so it can be tried again;
                        // mNextPage is unchanged.
                        adapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(ShopHomepageActivity.this, msg);
                    }
                });
    }

    /**
     * 商品数据
     *
     * @param refresh 是否刷新
     */
    private void setGoodsData(boolean refresh, List<ShopHomeGoodsModel> data) {
        // Example: a refresh returning 10 items calls setNewData, then loadMoreComplete, and
        // mNextPage goes from 1 to 2. A load-more returning 4 items calls addData, disables
        // load-more, and leaves the page at 2. A load-more returning nothing calls loadMoreEnd. A
        // refresh returning nothing leaves the adapter untouched.
        final int size = data == null ? 0 : data.size();
        if (size <= 0) {
            if (!refresh) {
                adapter.loadMoreEnd();
            }
            return;
        }
        if (refresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }

    /**
     * One handler serves every id listed here. Each id is also bound with its own listener, and
     * the switch below tells them apart.
     */
    @OnClick({R.id.go_shopping, R.id.iv_back, R.id.iv_share, R.id.iv_shop_logo, R.id.rl_live_show,
            R.id.rl_sell_well,R.id.rl_price,
            R.id.rl_array_type,R.id.ll_reach,R.id.ll_commission,R.id.tv_connect_shop,R.id.tv_pay})
    public void onViewClicked(View view) {
        // 防抖动
        if (!Utils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.go_shopping:// 去购物
                startActivity(new Intent(this, ShoppingActivity.class));
                break;
            case R.id.iv_share:// 分享
                // 判断是否登录
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }

                // 获取当前用户的等级
                int level = UserManager.getUserLevel();
                // A user level above 0 opens the share dialog with this shop's name and logo, the
                // current user's shop id and the displayed shop's id. Level 0 or below shows the
                // prompt from initView that offers the upgrade screen.
                if (level > 0) {// 已经是微商级别
                    if (shopInfo != null) {// 商家信息不为空
                        String title = shopInfo.getShopName();// 商家名称
                        String imgUrl = shopInfo.getShopLogo();// 商家logo
                        String content = "亲，我在共享商城开店啦，你想消费省钱么？你想分享赚钱么？关注我有红包哦！";// 简介
                        long showShopId = shopInfo.getShopId();// 要展示的商家的id
                        new ShareBottomDialog(ShopHomepageActivity.this, title, content,
                                imgUrl,UserManager.getShopId(), showShopId).show();
                    }
                } else {
                    // 初始化分享弹框(非微商)  开通微商  微商分享
                    shareDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {// 取消
                            shareDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {// 确认
                            startActivity(new Intent(ShopHomepageActivity.this, UpgradeActivity.class));// 跳转到申请微商的界面
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }
                break;
            case R.id.iv_shop_logo:// 商家头像
                // Nothing happens until loadShopInfo has stored shopInfo.
                if (null != shopInfo) {
                    Intent intent = new Intent(this, ShopInfoActivity.class);
                    intent.putExtra("shopInfo", shopInfo);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sell_well:// 热卖
                sortType = 4;
                setSelectTvStyle(sortType);
                refreshGoodsData();
                break;
            case R.id.rl_price:// 价格
                // Alternates between sortType 2 (down arrow) and 3 (up arrow), starting with 2.
                // The flag is not reset by the other tabs. For example, the sequence price, reach,
                // price picks 2 and then 3.
                if (isFirstClick) {
                    isFirstClick = false;
                    sortType = 2;
                } else {
                    isFirstClick = true;
                    sortType = 3;
                }
                setSelectTvStyle(sortType);
                refreshGoodsData();
                break;
            case R.id.rl_array_type:// 列表显示切换
                // Only the layout changes here; no request is made and the loaded items stay.
                changeRvStyle();
                break;
            case R.id.ll_reach:// 触达
                sortType = 9;
                setSelectTvStyle(sortType);
                refreshGoodsData();
                break;
            case R.id.ll_commission:// 佣金
                sortType = 8;
                setSelectTvStyle(sortType);
                refreshGoodsData();
                break;
            case R.id.tv_connect_shop:// 联系商家
                // businessPhone is empty before the info response and when the shop has no usable
                // number; both cases show the toast.
                if (!TextUtils.isEmpty(businessPhone)) {
                    contactCustomerBusiness();
                }else {
                    ToastUtils.showToast("暂无商家号码");
                }
                break;
            case R.id.tv_pay:// 支持在对应的门店消费、支付的标识
                // Without a login the user goes to the login screen. With one, ShopPayActivity
                // receives this shop's id under "shopId".
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                } else {
                    /*跳转到商家支付 界面*/
                    Bundle bundle = new Bundle();
                    bundle.putLong("shopId", shopId);
                    startActivity(ShopPayActivity.class,bundle);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 设置筛选按钮的样式
     */
    private void setSelectTvStyle(int sortType) {
        // The parameter shadows the field of the same name. One tab is colored with color_F31343
        // and the others with black333333, and the arrow points down for 2, up for 3 and uses
        // price_arrow otherwise. A value without a case leaves every style unchanged.
        switch (sortType) {
            case 2:// 价格
                tvReach.setTextColor(getResources().getColor(R.color.black333333));
                tvCommission.setTextColor(getResources().getColor(R.color.black333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_F31343));
                tvSellWell.setTextColor(getResources().getColor(R.color.black333333));
                ivArrow.setBackgroundResource(R.drawable.red_arrow_down);
                break;
            case 3:// 价格
                tvReach.setTextColor(getResources().getColor(R.color.black333333));
                tvCommission.setTextColor(getResources().getColor(R.color.black333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_F31343));
                tvSellWell.setTextColor(getResources().getColor(R.color.black333333));
                ivArrow.setBackgroundResource(R.drawable.red_arrow_up);
                break;
            case 4:// 热卖排行
                tvReach.setTextColor(getResources().getColor(R.color.black333333));
                tvCommission.setTextColor(getResources().getColor(R.color.black333333));
                tvPrice.setTextColor(getResources().getColor(R.color.black333333));
                tvSellWell.setTextColor(getResources().getColor(R.color.color_F31343));
                ivArrow.setBackgroundResource(R.drawable.price_arrow);
                break;
            case 8:// 佣金
                tvReach.setTextColor(getResources().getColor(R.color.black333333));
                tvCommission.setTextColor(getResources().getColor(R.color.color_F31343));
                tvPrice.setTextColor(getResources().getColor(R.color.black333333));
                tvSellWell.setTextColor(getResources().getColor(R.color.black333333));
                ivArrow.setBackgroundResource(R.drawable.price_arrow);
                break;
            case 9:// 触达
                tvReach.setTextColor(getResources().getColor(R.color.color_F31343));
                tvCommission.setTextColor(getResources().getColor(R.color.black333333));
                tvPrice.setTextColor(getResources().getColor(R.color.black333333));
                tvSellWell.setTextColor(getResources().getColor(R.color.black333333));
                ivArrow.setBackgroundResource(R.drawable.price_arrow);
                break;
            default:
                break;
        }
    }

    /**
     * 打电话给商家
     */
    private void contactCustomerBusiness() {
        // The dialog shows the phone number as its content. The first button only closes it, and
        // the second closes it and then asks for the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, businessPhone);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyPermission();
                    }
                });
    }

    /**
     * 申请打电话的权限
     */
    private void applyPermission() {
        // The base class checks CALL_PHONE. success dials businessPhone. fail explains why the
        // permission is needed and offers the system settings or closing this screen.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ShopHomepageActivity.this, businessPhone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {// 去设置
                        // ACTION_APPLICATION_SETTINGS opens the system's application settings,
                        // where the permission can be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling closes the whole shop page, not only the dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, ShopHomepageActivity.this, Manifest.permission.CALL_PHONE);
    }

    /**
     * 切换显示
     */
    private void changeRvStyle() {
        // Each call switches to the other layout, setting the icon, the adapter type and the
        // layout manager together. notifyDataSetChanged makes the existing items bind again with
        // the new type.
        if (isGrid) {
            isGrid = false;
            imgChange.setBackgroundResource(R.drawable.icon_linear);
            adapter.setType(2);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            rv.setLayoutManager(manager);
            adapter.notifyDataSetChanged();
        } else {
            isGrid = true;
            imgChange.setBackgroundResource(R.drawable.icon_grid);
            adapter.setType(1);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv.setLayoutManager(manager);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 将商家背景图模糊处理
     */
    private void blurBitmap(final String picUrl) {
        // The download runs on a new thread because Android does not allow network access on the
        // main thread. The result is posted as message 0 for mHandler to handle on the main
        // thread.
        if (mHandler == null) {
            return;
        }
        // 使用Blur 实现模糊效果
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null when the download or decoding fails; mHandler then ignores the
                // message.
                Bitmap bitmap = getBitMBitmap(picUrl);
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = bitmap;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (msg.obj != null) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // Blurs with a radius of 12. A null result falls back to the default
                        // background drawable.
                        Bitmap blurBitmap = BlurBitmapUtil.blurBitmap(ShopHomepageActivity.this, bitmap, 12f);
                        if (blurBitmap != null) {
                            if (ivTopBg == null) {
                                return;
                            }
                            ivTopBg.setImageBitmap(blurBitmap);
                        } else {
                            ivTopBg.setBackground(getResources().getDrawable(R.drawable.shop_default_bg));
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 访问网络返回bitmap
     *
     * @param urlpath url路径
     * @return Bitmap 网络图片
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
}
