/*
 * Shows one shop's detail page as a RecyclerView whose header holds the shop's information and its
 * first two reviews, using the shopId taken from the launching intent. initData builds the header
 * first, which also starts the review request, and only then starts the shop-details request. Both
 * callbacks write into views that the header lookup stored in fields, so the header must exist
 * before either response arrives. Header taps go through one shared listener that navigates,
 * checks login, launches a map app or opens a call dialog. A CallPhoneMsg received over EventBus
 * runs the CALL_PHONE permission flow, which dials the stored phone number. refresh, loadMore and
 * setData page a nearby-shop list into the same adapter, and mNextRequestPage tracks the next
 * page.
 */
package com.alvatix.brilliancead.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.PreviewActivity;
import com.alvatix.brilliancead.adapter.EvaluationPicturesAdapter;
import com.alvatix.brilliancead.adapter.EvaluationPicturesAdapter2;
import com.alvatix.brilliancead.adapter.main.HomeAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.PhysicalMsgVosModel;
import com.alvatix.brilliancead.model.eventbus.CallPhoneMsg;
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.CallPhoneDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.ImageLoader;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 商家详情
 */

public class ShopDetailActivity extends BaseAct {

    /**
     * Filled from rv_base by the generated ShopDetailActivity$$ViewBinder; initData and
     * getHeaderView both dereference it, so it must be bound before they run.
     */
    @Bind(R.id.rv_base)
    RecyclerView mRecyclerView;


    /**
     * Next list page to request. refresh resets it to 1, and setData advances it by one after each
     * successful response, so a failed load-more asks for the same page again.
     */
    private int mNextRequestPage = 1;
    /**
     * Page size for both the review request and the nearby-shop list; a list response shorter than
     * this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the header built by getHeaderView; its item rows are set only through setData, from
     * refresh or loadMore.
     */
    HomeAdapter homeAdapter;

    //头部控件
    ImageView iv_food_detail_logo;
    /**
     * Both rating bars show the same grade taken from the details response.
     */
    RatingBar ra_bar1;
    RatingBar ra_bar2;

    TextView tv_shop_description;//介绍
    TextView tv_shop_type;//特色
    TextView tv_food_address;//地址
    TextView tv_food_weeks;//营业星期
    TextView tv_food_time;//营业时间
    TextView tv_food_evaluate;//评分
    TextView tv_food_name;//店铺名字

    /**
     * Root of the inflated header, reassigned each time getHeaderView runs.
     */
    private View view;
    /**
     * Read from the intent extras in initData and sent along when paying; other places read the
     * same extra directly from the intent again.
     */
    private long shopId;

    /**
     * The coordinates and address stay null until the details response arrives, and the address
     * tap does nothing while any of them is missing.
     */
    private BigDecimal longitude;//经度
    private BigDecimal latitude;//纬度
    private String address;
    /**
     * Phone number as text. It is set only when the details response carries a non-empty phone,
     * and the permission-granted path dials it.
     */
    private String phone;
    private TextView title;
    private ImageView shopLogo;
    private TextView textFullType;
    private TextView tvAnno;
    private TextView tvCostCount;
    private TextView tvShopTag;
    private LinearLayout llAnno;
    private LinearLayout llFullGift;
    private TextView tvFullGift;

    /**
     * The gift row and its text start hidden in getHeaderView and are shown only when a discount
     * produces non-empty text.
     */
    private TextView tvGift;
    private LinearLayout llGift;

    //评价控件
    private LinearLayout firstLl;
    private ImageView firstIconImg;
    private TextView firstName;
    private TextView firstTime;
    private RatingBar firstStar;
    private TextView firstContent;
    private GridView firstGrid;
    private LinearLayout secondLl;
    private ImageView secondIconImg;
    private TextView secondName;
    private TextView secondTime;
    private RatingBar secondStar;
    private TextView secondContent;
    private GridView secondGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the conditional unregister in onDestroy. Without it,
        // callPhone would never receive CallPhoneMsg events.
        EventBus.getDefault().register(this);
    }

    // 拨打电话事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPhone(CallPhoneMsg msg) {
        // Runs on the main thread because the permission flow shows dialogs and starts activities.
        // The number dialed is whatever phone holds at that moment, which is still null if the
        // details have not loaded.
        applyPermission();
    }


    /**
     * Left empty; this screen starts its requests from initData.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter = new HomeAdapter();
        mRecyclerView.setAdapter(homeAdapter);


        // Requires extras that carry a shopId entry. Bundle.getLong returns 0 when the key is
        // absent, and this line throws when the intent has no extras at all.
        shopId = getIntent().getExtras().getLong("shopId");


        LogUtils.d("GJJ", "" + UserManager.getUserId() + "---" + UserManager.getMac());

        // Must run before initUpdateShopPage, because it assigns every header field that the
        // details callback writes to, and it also starts the review request.
        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_back:
                        finish();
                        break;
                    case R.id.tv_food_pay://买单
                        // Paying needs a logged-in user; otherwise the login screen opens and
                        // ShopPayActivity is not started.
                        if(!AppLoginManager.isLogin()) {//未登录跳转登录界面
                            ActivityJumpUtils.gotoLoginActivity(ShopDetailActivity.this);
                            return;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("shopId",shopId);
                        startActivity(ShopPayActivity.class, bundle1);

                        break;
                    case R.id.tv_food_address:
                        //跳转
                        if (!TextUtils.isEmpty(address) && latitude != null && longitude != null) {
                            checkApkExist(ShopDetailActivity.this, "com.autonavi.minimap", address, longitude + "", latitude + "");
                        } else {
                            return;
                        }
                        break;
                    case R.id.ll_evaluate:
                        Bundle bundle = new Bundle();
                        // Reads the id from the intent again instead of using the shopId field;
                        // after initData has run, both hold the same value.
                        bundle.putLong("shopId", getIntent().getExtras().getLong("shopId"));
                        startActivity(EvaluateDetailActivity.class, bundle);
                        break;
                    case R.id.rl_food_hot_order:
                        ToastUtils.showToast("暂未开放！");
                        break;
                    case R.id.iv_food_phone:
                        // The call dialog is offered only once a phone number has been loaded.
                        if (!TextUtils.isEmptys(phone)) {
                            CallPhoneDialog dialog = CallPhoneDialog.newInstance(phone);
                            dialog.show(getFragmentManager(), "phone");
                        }
                        break;
                }
            }
        });
        homeAdapter.addHeaderView(headerView);

        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("GJJ", "点击了哈哈哈" + position + "--" + homeAdapter.getItem(position).getShopCategoriesId());
                // Routes by shop category id: 172 reopens this activity for the tapped shop, and
                // 173 or 174 opens HotelDetailActivity with the shop id and its consumer count.
                // Any other id is ignored. The long id is cast to int so it can be used in the
                // switch.
                switch ((int) homeAdapter.getItem(position).getShopCategoriesId()) {//根据类型跳转不同的商家信息
                    case 172://实体商家
                        Bundle bundle = new Bundle();
                        bundle.putLong("shopId",homeAdapter.getItem(position).getShopId());
                        startActivity(ShopDetailActivity.class,bundle);
                        break;
                    case 173:
                    case 174://酒店
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("shopId",homeAdapter.getItem(position).getShopId());
                        bundle2.putLong("costCount",homeAdapter.getItem(position).getConsumCount());
                        startActivity(HotelDetailActivity.class,bundle2);
                        break;
                }
            }
        });


        // Started last so that the header views it fills already exist.
        initUpdateShopPage(shopId);


    }
    /**
     * 跳转高德地图
     */
    private void startNative_Gaode(Context context, String adress, String getLng, String getLat) {
        try {

            // Builds an androidamap viewMap URI that uses the address as both the source
            // application and the place name, and adds lat and lon. setPackage limits the intent
            // to that one app.
            Intent intent33 = Intent.getIntent("androidamap://viewMap?sourceApplication=" + adress + "&poiname=" + adress + "&lat=" + getLat + "&lon=" + getLng + "&dev=0");
            intent33.setPackage("com.autonavi.minimap");
            intent33.addCategory("android.intent.category.DEFAULT");
            // If no installed activity handles the intent, startActivity throws
            // ActivityNotFoundException, and the catch below turns it into a toast.
            context.startActivity(intent33);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("地址解析错误");
        }
    }

    private void initUpdateShopPage(long shopId) {
        // Fetches the shop's details and copies each field into the header. Each field is checked
        // separately, so a missing value leaves that view with its layout default or hides its
        // row.
        showLoadingDialog();
        HomeService homeService = new HomeService();
        homeService.doinitUpdateShopPage(shopId, new RxSubscriber<PhysicalMsgVo>(this) {
            @Override
            public void getNext(PhysicalMsgVo physicalMsg) {
                // Returns early when the activity is finishing so no view is touched while the
                // screen closes; in that case the loading dialog is not dismissed here.
                if (isFinishing()) return;
                dismissLoadingDialog();
                //商家背景图
                if (!TextUtils.isEmpty(physicalMsg.getShopPicture())) {
                    // The background image is loaded at 1200 by 900, and only when a picture path
                    // is present.
                    ImageLoader.getInstance().loadImageSquare(physicalMsg.getShopPicture(),iv_food_detail_logo,1200,900);
                }
                Glide.with(ShopDetailActivity.this)
                        .load(physicalMsg.getShopLogo())
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default).into(shopLogo);

                //电话
                if (!TextUtils.isEmptys(physicalMsg.getShopPhone())) {
                    // Concatenating with an empty string turns the value into text. phone keeps
                    // its previous value when the response has none.
                    phone = physicalMsg.getShopPhone() + "";
                }
                if(!TextUtils.isEmpty(physicalMsg.getShopName())){
                    title.setText(physicalMsg.getShopName());
                    tv_food_name.setText(physicalMsg.getShopName());

                }
                //地址
                    address = physicalMsg.getAddressDetail2();
                    latitude = physicalMsg.getLatitude();
                    longitude = physicalMsg.getLongitude();
                    if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(physicalMsg.getAddressDetail1()))
                    tv_food_address.setText(physicalMsg.getAddressDetail1()+address);

                //介绍
                if (!TextUtils.isEmpty(physicalMsg.getShopDescription()) && !TextUtils.equals(physicalMsg.getShopDescription(),"null")) {
                    tv_shop_description.setText(physicalMsg.getShopDescription());
                }
                //特色
                if (!TextUtils.isEmptys(physicalMsg.getShopFeature())) {
                    tv_shop_type.setText(physicalMsg.getShopFeature());
                }
                //评分
                LogUtils.d("GJJ", "用户的等级   ==--" + physicalMsg.getGrade());
                if (!TextUtils.isEmptys(physicalMsg.getGrade())) {
                    // The grade is turned into text and parsed as a float. For example, 4.5
                    // becomes 4.5f on both bars, and the label shows "4.5".
                    ra_bar1.setStar(Float.parseFloat(physicalMsg.getGrade() + ""));
                    ra_bar2.setStar(Float.parseFloat(physicalMsg.getGrade() + ""));
                    tv_food_evaluate.setText(physicalMsg.getGrade() + "");
                }
                // openFullGive 2 labels the promotion as gift vouchers, and any other value labels
                // it as red packets. The same value filters the coupon list further down.
                if(physicalMsg.getOpenFullGive() == 2){
                    textFullType.setText("满送礼品券");
                }else {
                    textFullType.setText("满送红包");
                }
                //营业时间
                String openingHour = physicalMsg.getOpeningHour();
                // Empty opening hours show a fixed placeholder text instead of the layout's text.
                if (!TextUtils.isEmpty(openingHour)) {
                    tv_food_time.setText(openingHour);
                } else {
                    tv_food_time.setText("商家未设置营业时间");
                }
                //商家标签
                int physicalType = physicalMsg.getPhysicalType();
                // Type 0 and type 1 each pick a tag text; any other value leaves the tag visible
                // with its layout text.
                if (TextUtils.isEmptys(physicalType)) {
                    tvShopTag.setVisibility(View.GONE);
                } else {
                    tvShopTag.setVisibility(View.VISIBLE);
                    switch (physicalType) {
                        case 0:
                            tvShopTag.setText("加盟店");
                            break;
                        case 1:
                            tvShopTag.setText("共享店");
                            break;
                    }
                }
                //营业星期
                if (!TextUtils.isEmpty(physicalMsg.getOpeningWeek())) {
                    String shopweek = physicalMsg.getOpeningWeek();
                    String str_weeksss = "";
                    if (!shopweek.equals("")) {
                        // Day codes 0 to 6 map to Monday through Sunday, and unknown codes are
                        // skipped. The names are joined without separators, so "0,2,4" gives
                        // 周一周三周五.
                        String[] strs = shopweek.split(",");
                        int len = strs.length;
                        for (int i = 0; i < len; i++) {
                            if (strs[i].equals("0")) {
                                str_weeksss = str_weeksss + "周一";
                            } else if (strs[i].equals("1")) {
                                str_weeksss = str_weeksss + "周二";
                            } else if (strs[i].equals("2")) {
                                str_weeksss = str_weeksss + "周三";
                            } else if (strs[i].equals("3")) {
                                str_weeksss = str_weeksss + "周四";
                            } else if (strs[i].equals("4")) {
                                str_weeksss = str_weeksss + "周五";
                            } else if (strs[i].equals("5")) {
                                str_weeksss = str_weeksss + "周六";
                            } else if (strs[i].equals("6")) {
                                str_weeksss = str_weeksss + "周日";
                            }
                        }
                    }

                    // Only all seven codes in ascending order collapse to the range text;
                    // "6,0,1,2,3,4,5" stays as seven separate names.
                    if (str_weeksss.equals("周一周二周三周四周五周六周日")) {
                        str_weeksss = "周一至周日";
                    }
                    tv_food_weeks.setText(str_weeksss);
                }
                //赠送优惠
                BigDecimal discount = physicalMsg.getDiscount();
                if (discount != null) {
                    // This works out to (100 - discount) × 0.5. For a discount of 80 that is 20 /
                    // 100 × 0.5 × 100 = 10, which is shown as "10%" once formatted.
                    double resDiscount = (100 - discount.doubleValue()) / 100.0f * 0.50 * 100;
                    String s1 = MathUtils.formatDoubleToInt(resDiscount);
                    // If formatting gives empty text, the whole gift row stays hidden.
                    if (!TextUtils.isEmpty(s1)) {
                        tvGift.setText(s1+"%");
                        llGift.setVisibility(View.VISIBLE);
                        tvGift.setVisibility(View.VISIBLE);
                    }else {
                        llGift.setVisibility(View.GONE);
                    }
                }else {
                    llGift.setVisibility(View.GONE);
                    tvGift.setText("0%");
                }

                //消费人数
                if (physicalMsg.getConsumCount() != null) {
                    tvCostCount.setText(physicalMsg.getConsumCount() + "人消费");
                } else {
                    tvCostCount.setText("0人消费");
                    tvCostCount.setVisibility(View.GONE);
                }
                //商家公告
                if (!TextUtils.isEmpty(physicalMsg.getShopDescription())) {
                    tvAnno.setText(physicalMsg.getShopDescription());
                }else {
                    llAnno.setVisibility(View.GONE);
                }
                // 赠送券是否开启
                List<PhysicalMsgVo.TygDiscountCouponsBean> tygDiscountCoupons = physicalMsg.getTygDiscountCoupons();
                // Coupons are listed only when their fullGiveType equals openFullGive, each one as
                // 满X赠Y; for example, full 100 with count 10 gives 满100赠10.
                if (tygDiscountCoupons != null && tygDiscountCoupons.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < tygDiscountCoupons.size(); i++) {
                        if(physicalMsg.getOpenFullGive() != tygDiscountCoupons.get(i).getFullGiveType()){
                            continue;
                        }
                        double fullMoney = tygDiscountCoupons.get(i).getFullMoney();
                        double giveTicketCount = tygDiscountCoupons.get(i).getGiveTicketCount();
                        // The separator is left off only for the entry at the last index of the
                        // whole list, whether or not that entry passed the filter.
                        if(i == tygDiscountCoupons.size() - 1){
                            builder.append("满");
                            builder.append(MathUtils.formatDoubleToInt(fullMoney));
                            builder.append("赠");
                            builder.append(MathUtils.formatDoubleToInt(giveTicketCount));
                        }else {
                            builder.append("满");
                            builder.append(MathUtils.formatDoubleToInt(fullMoney));
                            builder.append("赠");
                            builder.append(MathUtils.formatDoubleToInt(giveTicketCount));
                            builder.append("，");
                            builder.append(" ");
                        }
                    }
                    llFullGift.setVisibility(View.VISIBLE);
                    tvFullGift.setText(builder.toString());
                    tvFullGift.setVisibility(View.VISIBLE);
                }else{
                    llFullGift.setVisibility(View.GONE);
                }

            }

            @Override
            public void getError(String message) {
                // On failure only the loading dialog is closed, and the header keeps its layout
                // defaults.
                if (isFinishing()) return;
                dismissLoadingDialog();
            }
        });
    }

    //获取头部
    private View getHeaderView(int type, View.OnClickListener listener) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there; initData adds it to the adapter.
        view = getLayoutInflater().inflate(R.layout.head_shop_detail, (ViewGroup) mRecyclerView.getParent(), false);
        iv_food_detail_logo = view.findViewById(R.id.iv_food_detail_logo);

        shopLogo = view.findViewById(R.id.img_shop_logo);
        textFullType = view.findViewById(R.id.text_full_type);
        tvAnno = view.findViewById(R.id.tv_shop_anno);
        tvCostCount = view.findViewById(R.id.tv_cost_people_count);
        tv_food_name = view.findViewById(R.id.tv_food_name);
        ra_bar1 = view.findViewById(R.id.ra_bar1);
        ra_bar2 = view.findViewById(R.id.ra_bar2);
        tv_shop_type = view.findViewById(R.id.tv_shop_type);
        tv_food_address = view.findViewById(R.id.tv_food_address);
        tv_food_weeks = view.findViewById(R.id.tv_food_weeks);
        tv_food_time = view.findViewById(R.id.tv_food_time);
        tv_food_evaluate = view.findViewById(R.id.tv_food_evaluate);
        tvShopTag = view.findViewById(R.id.ar_tag);
        llAnno = view.findViewById(R.id.ll_anno);
        llFullGift = view.findViewById(R.id.ll_full_gift);
        // The gift views start hidden and are revealed only by the details response.
        llFullGift.setVisibility(View.GONE);
        llGift = view.findViewById(R.id.ll_gift);
        llGift.setVisibility(View.GONE);
        tvFullGift = view.findViewById(R.id.tv_food_full_gift);
        tvFullGift.setVisibility(View.GONE);
        tvGift = view.findViewById(R.id.tv_food_give);
        tvGift.setVisibility(View.GONE);
        // The review count labels get their text in refreshEvaluation.
        allEvaluation = view.findViewById(R.id.ll_evaluate_tv);
        goodEvaluation = view.findViewById(R.id.good_evaluation_count);
        haveImgCount = view.findViewById(R.id.have_img_count);
        tv_shop_description = view.findViewById(R.id.tv_shop_brief_introduction);
        //热门
        view.findViewById(R.id.ll_food_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("暂未开放");
            }
        });
        //评价
        view.findViewById(R.id.ll_evaluate).setOnClickListener(listener);
        //点击返回
        view.findViewById(R.id.rl_back).setOnClickListener(listener);
        view.findViewById(R.id.ll_back).setOnClickListener(listener);
        //支付
        view.findViewById(R.id.tv_food_pay).setOnClickListener(listener);
        view.findViewById(R.id.iv_food_phone).setOnClickListener(listener);
        // The address text is clickable and starts navigation through the shared listener.
        tv_food_address.setOnClickListener(listener);

        view.findViewById(R.id.ll_back).setOnClickListener(listener);
        title = view.findViewById(R.id.tv_title);
        //评价
        firstLl = view.findViewById(R.id.head_hotel_first_ll);
        firstIconImg = view.findViewById(R.id.head_hotel_first_icon);
        firstName = view.findViewById(R.id.head_hotel_first_name);
        firstTime = view.findViewById(R.id.head_hotel_first_time);
        firstStar = view.findViewById(R.id.head_hotel_first_star);
        firstContent = view.findViewById(R.id.head_hotel_first_message);
        firstGrid = view.findViewById(R.id.head_hotel_first_imgs_grid);
        secondLl = view.findViewById(R.id.head_hotel_second_ll);
        secondIconImg = view.findViewById(R.id.head_hotel_second_icon);
        secondName = view.findViewById(R.id.head_hotel_second_name);
        secondTime = view.findViewById(R.id.head_hotel_second_time);
        secondStar = view.findViewById(R.id.head_hotel_second_stars);
        secondContent = view.findViewById(R.id.head_hotel_second_message);
        secondGrid = view.findViewById(R.id.head_hotel_second_imgs_grid);

        // Must stay after the review views are looked up, because its callback writes into them.
        refreshEvaluation();

        return view;
    }

    /**
     * 刷新评价
     */
    private void refreshEvaluation() {
        // Requests the shop's comments with PAGE_SIZE and fills the counts and the two review
        // slots. A count with an empty value keeps the layout text.
        showLoadingDialog();
        HomeService service = new HomeService();
        service.getShopComment(getIntent().getExtras().getLong("shopId"), 0, PAGE_SIZE, 1,
                new RxSubscriber<ShopCommentModel>(this) {
                    @Override
                    public void getNext(ShopCommentModel shopCommentModel) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                        if (!TextUtils.isEmptys(shopCommentModel.getAllCount())) {
                            allEvaluation.setText("评价（" + shopCommentModel.getAllCount() + "）");
                        }
                        if (!TextUtils.isEmptys(shopCommentModel.getHaoCount())) {
                            goodEvaluation.setText("好评（" + shopCommentModel.getHaoCount() + "）");
                        }
                        setEvaluationData(shopCommentModel);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Assigned in getHeaderView; allEvaluation and goodEvaluation get their counts in
     * refreshEvaluation.
     */
    private TextView allEvaluation;
    private TextView goodEvaluation;
    private TextView haveImgCount;

    private void setEvaluationData(ShopCommentModel shopCommentModel) {
        List<ShopCommentModel.ListBean> list = shopCommentModel.getList();
        // One review fills only the first slot and leaves the second as laid out. Two or more fill
        // both slots from the first two entries and ignore the rest. A null or empty list hides
        // both slots.
        if (list != null && list.size() == 1) {
            firstLl.setVisibility(View.VISIBLE);
            ShopCommentModel.ListBean listBean = list.get(0);
            firstName.setText(listBean.getNickName());
            firstTime.setText(DateUtils.formatDateTime(listBean.getCreateTime(), "yyyy-MM-dd"));
            firstContent.setText(listBean.getContent());
            Glide.with(this)
                    .load(listBean.getLogo())
                    .placeholder(R.mipmap.img_realname_no)
                    .error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(firstIconImg);
            if (!TextUtils.isEmptys(listBean.getStarLevel())) {
                firstStar.setStar(listBean.getStarLevel());
            }
            List<String> imgStrs = new ArrayList<>();
            final String str = listBean.getConmentPicture();
            if (!TextUtils.isEmptys(listBean.getConmentPicture())) {
                // 多张图片以 # 分隔
                if (str.contains("#")) {
                    // Several pictures are joined with #, so "a.jpg#b.jpg" becomes two grid items;
                    // String.split drops trailing empty pieces.
                    String[] imgs = str.split("#");
                    for (String img : imgs) {
                        imgStrs.add(img);
                    }
                } else {
                    imgStrs.add(str);
                }
                final EvaluationPicturesAdapter evaluationPicturesAdapter = new EvaluationPicturesAdapter(imgStrs, this);
                firstGrid.setAdapter(evaluationPicturesAdapter);
                firstGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final Intent intent = new Intent(ShopDetailActivity.this, PreviewActivity.class);
                        intent.putExtra("position", position);
                        // The preview receives the raw picture string and the tapped index, not
                        // the split list.
                        intent.putExtra("data", str);
                        startActivity(intent);
                    }
                });
            } else {
                // With no pictures the grid is hidden.
                firstGrid.setVisibility(View.GONE);
            }

        } else if (list != null && list.size() >= 2) {
            firstLl.setVisibility(View.VISIBLE);
            ShopCommentModel.ListBean listBean = list.get(0);
            firstName.setText(listBean.getNickName());
            firstTime.setText(DateUtils.formatDateTime(listBean.getCreateTime(), "yyyy-MM-dd"));
            firstContent.setText(listBean.getContent());
            Glide.with(this)
                    .load(listBean.getLogo())
                    .placeholder(R.mipmap.img_realname_no)
                    .error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(firstIconImg);
            if (!TextUtils.isEmptys(listBean.getStarLevel())) {
                firstStar.setStar(listBean.getStarLevel());
            }
            List<String> imgStrs = new ArrayList<>();
            final String str = listBean.getConmentPicture();
            if (!TextUtils.isEmptys(str)) {
                if (str.contains("#")) {
                    String[] imgs = str.split("#");
                    for (String img : imgs) {
                        imgStrs.add(img);
                    }
                } else {
                    imgStrs.add(str);
                }
                final EvaluationPicturesAdapter evaluationPicturesAdapter = new EvaluationPicturesAdapter(imgStrs, this);
                firstGrid.setAdapter(evaluationPicturesAdapter);
                firstGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final Intent intent = new Intent(ShopDetailActivity.this, PreviewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("data", str);
                        startActivity(intent);
                    }
                });
            } else {
                firstGrid.setVisibility(View.GONE);
            }

            // The second slot repeats the same steps using list.get(1), with its own adapter class
            // and grid.
            secondLl.setVisibility(View.VISIBLE);
            ShopCommentModel.ListBean listBean2 = list.get(1);
            secondName.setText(listBean2.getNickName());
            secondTime.setText(DateUtils.formatDateTime(listBean2.getCreateTime(), "yyyy-MM-dd"));
            secondContent.setText(listBean2.getContent());
            Glide.with(this)
                    .load(listBean2.getLogo())
                    .placeholder(R.mipmap.img_realname_no)
                    .error(R.mipmap.img_realname_no)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(secondIconImg);
            if (!TextUtils.isEmptys(listBean2.getStarLevel())) {
                secondStar.setStar(listBean2.getStarLevel());
            }
            List<String> imgStrs2 = new ArrayList<>();
            final String str2 = listBean2.getConmentPicture();
            if (!TextUtils.isEmptys(str2)) {
                if (str2.contains("#")) {
                    String[] imgs = str2.split("#");
                    for (String img : imgs) {
                        imgStrs2.add(img);
                    }
                } else {
                    imgStrs2.add(str2);
                }
                final EvaluationPicturesAdapter2 evaluationPicturesAdapter2 = new EvaluationPicturesAdapter2(imgStrs2, this);
                secondGrid.setAdapter(evaluationPicturesAdapter2);
                secondGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final Intent intent = new Intent(ShopDetailActivity.this, PreviewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("data", str2);
                        startActivity(intent);
                    }
                });
            } else {
                secondGrid.setVisibility(View.GONE);
            }
        } else {
            firstLl.setVisibility(View.GONE);
            secondLl.setVisibility(View.GONE);
        }
    }

    private void applyPermission() {
        // Asks for CALL_PHONE through the base class. When the permission is granted, the stored
        // phone is dialed; otherwise a dialog explains why the permission is needed.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ShopDetailActivity.this, phone);
            }

            @Override
            public void fail() {
                final PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system application settings screen so the user can grant the
                        // permission there.
                        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling finishes this detail activity.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Reloads the first page of nearby shops using the user's stored coordinates. Load-more is
        // switched off until the response arrives, so a later-page request cannot overlap, and it
        // is switched back on after both success and failure.
        showLoadingDialog();
        mNextRequestPage = 1;
        homeAdapter.setEnableLoadMore(false);
        HomeService service = new HomeService();
        service.dofindAllPhsicalList(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE, mNextRequestPage,
                new RxSubscriber<List<PhysicalMsgVosModel>>(this) {
                    @Override
                    public void getNext(List<PhysicalMsgVosModel> recommendModels) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                        LogUtils.d("GJJ", "刷新成功");
                        setData(true, recommendModels);
                        homeAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(ShopDetailActivity.this, message);
                        homeAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * 查询列表
     */
    private void loadMore() {
        showLoadingDialog();
        HomeService service = new HomeService();
        // Requests mNextRequestPage without changing it. setData advances it only on success, so
        // after a failure the same page is asked for again.
        service.dofindAllPhsicalList(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE, mNextRequestPage,
                new RxSubscriber<List<PhysicalMsgVosModel>>(this) {
                    @Override
                    public void getNext(List<PhysicalMsgVosModel> recommendModels) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                        setData(false, recommendModels);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        dismissLoadingDialog();
                        // Marks the adapter's load-more footer as failed before the error is
                        // handled.
                        homeAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(ShopDetailActivity.this, message);
                    }
                });
    }

    /**
     * 设置数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List data) {
        // Advanced on every successful response, including a refresh, which resets it to 1 so that
        // it becomes 2 here.
        mNextRequestPage++;
        // A null list counts as zero items, so it is treated as the last page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            homeAdapter.setNewData(data);
        } else {
            if (size > 0) {
                homeAdapter.addData(data);
            }
        }
        // A short page ends paging. A refresh returning 7 items calls loadMoreEnd(true), which,
        // per the note, hides the no-more-data view on the first page. A later full page of 10
        // calls loadMoreComplete, so another load can follow.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeAdapter.loadMoreEnd(isRefresh);
        } else {
            homeAdapter.loadMoreComplete();
        }
    }

    //检查高德地图
    private boolean checkApkExist(Activity ctx, String packageName, String address, String mClongitude, String mNlatitude) {
        // Only a null or empty package name is rejected here; launching, and the toast when it
        // fails, happen in startNative_Gaode.
        if (packageName == null || "".equals(packageName)) {
            ToastUtils.showToast("请安装高德地图");
            return false;
        }
        try {
            LogUtils.d("GJJ", "高德判断为成功");
            startNative_Gaode(ctx, address, mClongitude, mNlatitude);
            return true;
        } catch (Exception e) {
            ToastUtils.showToast("请安装高德地图");
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, so this call never unregisters an object that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
