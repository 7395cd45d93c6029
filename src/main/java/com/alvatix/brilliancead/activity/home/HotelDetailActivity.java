/*
 * Shows a shop's detail page: logo, name, address, rating, opening days and hours, promotion
 * labels and up to two recent reviews. initData reads the shop id from the launching intent and
 * starts two HomeService requests. One result fills the shop fields and caches the phone, address
 * and coordinates in fields; the other fills the review block. Later clicks read those cached
 * fields to dial, open an external map app, list all reviews or go to payment. Dialing happens
 * only after a CallPhoneMsg arrives on the EventBus and the CALL_PHONE permission is granted.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.alvatix.brilliancead.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.PreviewActivity;
import com.alvatix.brilliancead.adapter.EvaluationPicturesAdapter;
import com.alvatix.brilliancead.adapter.EvaluationPicturesAdapter2;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.PhysicalMsgVo;
import com.alvatix.brilliancead.model.eventbus.CallPhoneMsg;
import com.alvatix.brilliancead.model.home.ShopCommentModel;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.CallPhoneDialog;
import com.my.base.commonui.actionbar.ActionBar;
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
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseAct supplies the lifecycle hooks used here: getLayoutId, initData, requestData, the loading
 * dialog and startActivity with a bundle.
 */
public class HotelDetailActivity extends BaseAct {
    @Bind(R.id.head_hotel_first_icon)
    ImageView headHotelFirstIcon;
    @Bind(R.id.head_hotel_first_name)
    TextView headHotelFirstName;
    @Bind(R.id.head_hotel_first_time)
    TextView headHotelFirstTime;
    /**
     * Set through setStar from a review's starLevel, and only when TextUtils.isEmptys does not
     * report that level as empty.
     */
    @Bind(R.id.head_hotel_first_star)
    RatingBar headHotelFirstStar;
    @Bind(R.id.head_hotel_first_message)
    TextView headHotelFirstMessage;
    @Bind(R.id.head_hotel_first_imgs_grid)
    GridView headHotelFirstImgsGrid;
    @Bind(R.id.head_hotel_first_ll)
    LinearLayout headHotelFirstLl;
    @Bind(R.id.head_hotel_second_icon)
    ImageView headHotelSecondIcon;
    @Bind(R.id.head_hotel_second_name)
    TextView headHotelSecondName;
    @Bind(R.id.head_hotel_second_time)
    TextView headHotelSecondTime;
    @Bind(R.id.head_hotel_second_stars)
    RatingBar headHotelSecondStars;
    @Bind(R.id.head_hotel_second_message)
    TextView headHotelSecondMessage;
    @Bind(R.id.head_hotel_second_imgs_grid)
    GridView headHotelSecondImgsGrid;
    @Bind(R.id.head_hotel_second_ll)
    LinearLayout headHotelSecondLl;
    /**
     * Receives the shop logo when the shop response carries a non-empty logo; otherwise the
     * layout's own content stays.
     */
    @Bind(R.id.iv_food_detail_logo)
    ImageView iv_food_detail_logo;
    @Bind(R.id.tv_hotel_name)
    TextView tv_hotel_name;
    /**
     * Shows the full address and is also the tap target that opens the map with the cached
     * coordinates.
     */
    @Bind(R.id.tv_hotel_address)
    TextView tv_hotel_address;
    @Bind(R.id.tv_hotel_type)
    TextView tv_hotel_type;
    @Bind(R.id.tv_hotel_evaluate)
    TextView tv_hotel_evaluate;
    /**
     * Both bars are driven from the same shop grade, parsed as a float.
     */
    @Bind(R.id.ra_bar1)
    RatingBar ra_bar1;
    @Bind(R.id.ra_bar2)
    RatingBar ra_bar2;
    /**
     * Stays as the layout defines it unless the review response reports a positive count of good
     * reviews.
     */
    @Bind(R.id.good_evaluation_count)
    TextView goodEvaluationCount;
    @Bind(R.id.have_img_count)
    TextView haveImgCoun;
    @Bind(R.id.all_evaluation_count)
    TextView allEvaluationCount;
    @Bind(R.id.tv_shop_anno)
    TextView tvShopAnno;//店铺公告
    @Bind(R.id.tv_cost_people_count)
    TextView tvCostPeopleCount;
    @Bind(R.id.tv_open)
    TextView tvOpen;//营业时间
    @Bind(R.id.tv_food_weeks)
    TextView tvWeeks;//周二，周三
    @Bind(R.id.tv_open_time)
    TextView tvOpenTime;//11：11-22：22
    @Bind(R.id.tv_full_gift)
    TextView tvFullGift;//满减
    @Bind(R.id.tv_gift)
    TextView tvGift;//折扣
    /**
     * Row that is hidden when the shop description is missing or is the literal text "null".
     */
    @Bind(R.id.ll_anno)
    LinearLayout llAnno;
    /**
     * Full-gift promotion row. Its visibility is decided in the shop callback after the coupon
     * list is read.
     */
    @Bind(R.id.ll_full_gift)
    LinearLayout llFullGift;
    /**
     * Discount row. Its visibility is decided in the shop callback after the discount is read.
     */
    @Bind(R.id.ll_gift)
    LinearLayout llGift;
    @Bind(R.id.text_full_type)
    TextView textFullType;
    /**
     * Shop-kind label, set from physicalType.
     */
    @Bind(R.id.tv_shop_tag)
    TextView tvShopTag;

    /**
     * Null until the shop response arrives with a non-empty phone. The phone click checks it
     * before building the dialog, and applyPermission passes it on to dial.
     */
    private String phone;
    /**
     * Copied from the "shopId" intent extra in initData and used for the shop request and the pay
     * screen.
     */
    private long shopId;
    /**
     * Comes from the "costCount" extra and is used only as the fallback consumer count.
     */
    private int costCount;
    //记录地址
    private String adress = "";
    /**
     * Longitude and latitude stay null until the shop response supplies them. Tapping the address
     * before then passes the string "null" as both coordinates.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first, so registration happens after the activity's own setup.
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any CallPhoneMsg posted while this activity is registered. The
     * message content is ignored, and the number dialed is always the cached phone field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPhone(CallPhoneMsg msg) {
        applyPermission();
    }

    /**
     * Left empty; both network requests are started from initData instead.
     */
    @Override
    public void requestData() {

    }

    /**
     * Layout that must contain every id the binder looks up, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.head_hotel_detail;
    }

    /**
     * Reads the launch parameters and starts both requests in turn. Each request shows the loading
     * dialog and dismisses it in its own callback.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        // getExtras() returns null when the intent carries no extras, so the launching code must
        // always put "costCount" and "shopId". A missing int or long key reads as 0.
        costCount = getIntent().getExtras().getInt("costCount");
        shopId = getIntent().getExtras().getLong("shopId");
        LogUtils.d("GJJ", UserManager.getUserId() + "---" + UserManager.getMac());
        initUpdateShopPage(shopId);
        refreshEvaluationData();
    }

    /**
     * Single handler for all five click targets wired by the binder, dispatched on view id. Ids
     * not listed in the switch do nothing.
     */
    @OnClick({R.id.iv_hotel_phone, R.id.look_more_evaluation, R.id.tv_hotel_address, R.id.tv_hotel_pay, R.id.ll_evaluate})
    void onClicks(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_hotel_phone:
                //打电话
                if (!TextUtils.isEmptys(phone)) {
                    // Only offers the call dialog when a phone is known. The actual dial is
                    // triggered later through the EventBus message and applyPermission.
                    CallPhoneDialog callPhoneDialog = CallPhoneDialog.newInstance(phone);
                    callPhoneDialog.show(getFragmentManager(), "phone");
                }
                break;
            case R.id.tv_hotel_address:
                //要跳转到地图
                LogUtils.d("GJJ", adress + "---" + longitude + "=====" + latitude);
                // Hands the app's package name, the street part of the address and the cached
                // coordinates as strings to checkApkExist. The boolean it returns is not used.
                checkApkExist(HotelDetailActivity.this, "com.autonavi.minimap", adress, longitude + "", latitude + "");
                break;
            case R.id.look_more_evaluation:
                //查看全部评论
                bundle = new Bundle();
                // Reads the id again from the intent rather than the field. The value is the same,
                // since initData copied it from there.
                bundle.putLong("shopId", getIntent().getExtras().getLong("shopId"));
                startActivity(EvaluateDetailActivity.class, bundle);
                break;
            case R.id.tv_hotel_pay:
                // Payment needs a logged-in user; otherwise the login screen opens and nothing
                // else happens.
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                bundle = new Bundle();
                bundle.putLong("shopId", shopId);
                startActivity(ShopPayActivity.class, bundle);
                LogUtils.d("XXX", "shopId == " + shopId);
                break;
        }
    }

    /**
     * Fetches the shop record and fills the header fields. Every field is guarded, so a missing
     * value leaves the layout's default in place instead of overwriting it.
     */
    private void initUpdateShopPage(long shopId) {
        showLoadingDialog();
        new HomeService().doinitUpdateShopPage(shopId, new RxSubscriber<PhysicalMsgVo>(HotelDetailActivity.this) {
            @Override
            public void getNext(final PhysicalMsgVo physicalMsg) {
                // Once the activity is finishing, the callback returns without touching views or
                // the dialog.
                if (HotelDetailActivity.this.isFinishing()) {
                    return;
                }
                HotelDetailActivity.this.dismissLoadingDialog();
                if (!TextUtils.isEmptys(physicalMsg.getShopLogo())) {
                    // The two numbers are passed to ImageLoader unchanged.
                    ImageLoader.getInstance().loadImageSquare(physicalMsg.getShopLogo(), iv_food_detail_logo, 1200, 900);
                }
                if (!TextUtils.isEmptys(physicalMsg.getShopPhone())) {
                    // Prefixing "" turns whatever getShopPhone returns into a String for the
                    // cached field.
                    phone = "" + physicalMsg.getShopPhone();
                }
                if (!TextUtils.isEmptys(physicalMsg.getShopName())) {
                    tv_hotel_name.setText(physicalMsg.getShopName());
                    // The shop name also becomes the action bar title.
                    ActionBar.setTitle(HotelDetailActivity.this, physicalMsg.getShopName());
                }
                if (!TextUtils.isEmptys(physicalMsg.getAddressDetail2()) && !TextUtils.isEmptys(physicalMsg.getAddressDetail1())) {
                    // The displayed address joins addressDetail1 and addressDetail2 with no
                    // separator, and only when both are non-empty.
                    tv_hotel_address.setText(physicalMsg.getAddressDetail1() + physicalMsg.getAddressDetail2());
                }
                //店铺公告
                if (!android.text.TextUtils.isEmpty(physicalMsg.getShopDescription()) && !android.text.TextUtils.equals(physicalMsg.getShopDescription(), "null")) {
                    // The literal text "null" counts as absent, just like an empty description.
                    tvShopAnno.setText(physicalMsg.getShopDescription());
                } else {
                    llAnno.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmptys(physicalMsg.getAddressDetail2())) {
                    // Only addressDetail2 is kept for the map link. It becomes both the source and
                    // the place name in the map URI.
                    adress = physicalMsg.getAddressDetail2();
                }
                if (!TextUtils.isEmptys(physicalMsg.getShopFeature())) {
                    tv_hotel_type.setText(physicalMsg.getShopFeature());
                }
                LogUtils.d("GJJ", "用户的等级   ==--" + physicalMsg.getGrade());
                if (!TextUtils.isEmptys(physicalMsg.getGrade())) {
                    // The grade is turned into text and parsed with Float.parseFloat, so it must
                    // look like a number or this throws inside the callback.
                    ra_bar1.setStar(Float.parseFloat(physicalMsg.getGrade() + ""));
                }
                if (!TextUtils.isEmptys(physicalMsg.getGrade())) {
                    tv_hotel_evaluate.setText(physicalMsg.getGrade() + "");
                    ra_bar1.setStar(Float.parseFloat(physicalMsg.getGrade() + ""));
                    ra_bar2.setStar(Float.parseFloat(physicalMsg.getGrade() + ""));
                }
                if (!TextUtils.isEmptys(physicalMsg.getLatitude())) {
                    // Kept as a BigDecimal and only converted to a string when the map is opened.
                    latitude = physicalMsg.getLatitude();
                }
                if (!TextUtils.isEmptys(physicalMsg.getLongitude())) {
                    longitude = physicalMsg.getLongitude();
                }
                //消费人数
                if (physicalMsg.getConsumCount() != null) {
                    // With a server count the label reads that count followed by the consumer
                    // suffix. Without one, it falls back to costCount and hides the label.
                    tvCostPeopleCount.setText(physicalMsg.getConsumCount() + "人消费");
                } else {
                    tvCostPeopleCount.setText(costCount + "人消费");
                    tvCostPeopleCount.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmptys(physicalMsg.getOpeningWeek())) {
                    //todo 待确认
                    String shopweek = physicalMsg.getOpeningWeek();
                    // Built by appending one weekday label per comma-separated code: "0" is Monday
                    // through "6" Sunday. For example, "0,2,6" gives the labels for Monday,
                    // Wednesday and Sunday run together. Codes outside 0-6, or with spaces around
                    // them, add nothing.
                    String str_weeksss = "";
                    if (!TextUtils.isEmpty(shopweek)) {
                        String[] strs = shopweek.split(",");
                        for (int i = 0, len = strs.length; i < len; i++) {
                            String string = strs[i];
                            if (string.equals("0")) {
                                str_weeksss += "周一";
                            } else if (string.equals("1")) {
                                str_weeksss += "周二";
                            } else if (string.equals("2")) {
                                str_weeksss += "周三";
                            } else if (string.equals("3")) {
                                str_weeksss += "周四";
                            } else if (string.equals("4")) {
                                str_weeksss += "周五";
                            } else if (string.equals("5")) {
                                str_weeksss += "周六";
                            } else if (string.equals("6")) {
                                str_weeksss += "周日";
                            }
                        }
                    }
                    // Only the exact in-order sequence of all seven labels is collapsed into the
                    // Monday-to-Sunday range label. A different order such as "6,0,1,..." is shown
                    // as is.
                    if (str_weeksss.equals("周一周二周三周四周五周六周日")) {
                        str_weeksss = "周一至周日";
                    }
                    tvWeeks.setText(str_weeksss);
                }
                // A null or empty opening hour hides the time label.
                String openingHour = physicalMsg.getOpeningHour();
                if (!TextUtils.isEmpty(openingHour)) {
                    // Both spellings of a 0:00-to-0:00 range are shown as the 24-hour label. Any
                    // other text is displayed unchanged.
                    if (openingHour.equals("0:00开始0:00结束") || openingHour.equals("0:00-0:00")) {
                        tvOpenTime.setText("24小时");
                    } else {
                        tvOpenTime.setText(openingHour);
                    }
                } else {
                    tvOpenTime.setVisibility(View.GONE);
                }
                // A value of 2 selects the gift-voucher label; any other value selects the
                // red-packet label.
                if (physicalMsg.getOpenFullGive() == 2) {
                    textFullType.setText("满送礼品券");
                } else {
                    textFullType.setText("满送红包");
                }
                // Builds one text entry per coupon from its spend threshold and its reward count,
                // each formatted by MathUtils.formatDoubleToInt.
                List<PhysicalMsgVo.TygDiscountCouponsBean> tygDiscountCoupons = physicalMsg.getTygDiscountCoupons();
                if (tygDiscountCoupons != null && tygDiscountCoupons.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0, len = tygDiscountCoupons.size(); i < len; i++) {
                        double fullMoney = tygDiscountCoupons.get(i).getFullMoney();
                        double giveTicketCount = tygDiscountCoupons.get(i).getGiveTicketCount();
                        // The last coupon gets no trailing separator, so two coupons produce pair
                        // one, "， ", then pair two.
                        if (i == tygDiscountCoupons.size() - 1) {
                            stringBuilder.append(MathUtils.formatDoubleToInt(fullMoney) + "赠" + MathUtils.formatDoubleToInt(giveTicketCount));
                        } else {
                            stringBuilder.append(MathUtils.formatDoubleToInt(fullMoney) + "赠" + MathUtils.formatDoubleToInt(giveTicketCount) + "， ");
                        }
                    }
                    llFullGift.setVisibility(View.VISIBLE);
                    tvFullGift.setText(stringBuilder.toString());
                } else {
                    llFullGift.setVisibility(View.GONE);
                }
                //todo 根据接口返回来判断是否有满减
                llFullGift.setVisibility(View.GONE);
                // A null discount shows "0%" and hides the discount row.
                BigDecimal discount = physicalMsg.getDiscount();
                if (discount != null) {
                    // The shown percentage is half of (100 − discount). For example, a discount of
                    // 80 gives (20 / 100) × 0.5 × 100 = 10.0, which is then formatted and given a
                    // "%" suffix.
                    double resDiscount = (100 - discount.doubleValue()) / 100 * 0.5 * 100;
                    tvGift.setText(MathUtils.formatDoubleToInt(resDiscount) + "%");
                } else {
                    tvGift.setText("0%");
                    llGift.setVisibility(View.GONE);
                }
                //todo 根据接口返回来判断是否有折扣
                llGift.setVisibility(View.GONE);
                //设置评论个数
                if (physicalMsg.getCommentCount() != null) {
                    // A null comment count is shown as "0".
                    allEvaluationCount.setText(physicalMsg.getCommentCount() + "");
                } else {
                    allEvaluationCount.setText("0");
                }
                //获取商铺类型，1.共享店铺，0.加盟店铺
                int physicalType = physicalMsg.getPhysicalType();
                // Per the existing comment, 1 means shared and 0 means franchise. Here 0 gets the
                // franchise label and every other value the shared label.
                if (TextUtils.isEmptys(physicalType)) {
                    tvShopTag.setVisibility(View.GONE);
                } else if (physicalType == 0) {
                    tvShopTag.setText("加盟店");
                } else {
                    tvShopTag.setText("共享店");
                }
            }
            @Override
            public void getError(String message) {
                if (HotelDetailActivity.this.isFinishing()) {
                    return;
                }
                HotelDetailActivity.this.dismissLoadingDialog();
            }
        });
    }


    //刷新评论数据
    private void refreshEvaluationData() {
        // Loads reviews for the shop id from the intent and hands them to setEvaluationData.
        showLoadingDialog();
        // The numeric arguments are passed to getShopComment as given. Only the first two entries
        // of the returned list are ever shown.
        new HomeService().getShopComment(getIntent().getExtras().getLong("shopId"), 0, 10, 1, new RxSubscriber<ShopCommentModel>(HotelDetailActivity.this) {
            @Override
            public void getNext(ShopCommentModel shopCommentModel) {
                if (HotelDetailActivity.this.isFinishing()) {
                    return;
                }
                HotelDetailActivity.this.dismissLoadingDialog();
                // Runs only when the activity is not finishing, so setEvaluationData can assume
                // its views are still usable.
                setEvaluationData(shopCommentModel);

            }

            @Override
            public void getError(String message) {
                if (HotelDetailActivity.this.isFinishing()) {
                    return;
                }
                HotelDetailActivity.this.dismissLoadingDialog();

            }
        });
    }

    //评论相关
    private void setEvaluationData(ShopCommentModel shopCommentModel) {
        // Fills the good-review count and up to two review cards from the response. A null or
        // empty list hides both cards, one entry shows only the first card, and any further
        // entries are ignored.
        int haoCount = shopCommentModel.getHaoCount();//好评个数
        if (haoCount > 0) {
            goodEvaluationCount.setText("好评（" + haoCount + "）");
            goodEvaluationCount.setVisibility(View.VISIBLE);
        }
        //评论
        List<ShopCommentModel.ListBean> list = shopCommentModel.getList();
        // A null list and an empty list both end up hiding the two cards.
        if (list != null) {
            int size = list.size();
            // With exactly one review, only the first card is made visible. The second card keeps
            // whatever visibility the layout gives it.
            if (size == 1) {
                headHotelFirstLl.setVisibility(View.VISIBLE);
                ShopCommentModel.ListBean bean = list.get(0);
                int anonymity = bean.getAnonymity();
                // An anonymity value of 1 replaces the nickname with the anonymous label and the
                // avatar with the default head image. Any other value loads the reviewer's logo
                // and falls back to the default image on error.
                if (anonymity == 1) {
                    //匿名
                    headHotelFirstName.setText("匿名用户");
                    Glide.with(this)
                            .load(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(this))
                            .into(headHotelFirstIcon);
                } else {
                    headHotelFirstName.setText(bean.getNickName());
                    Glide.with(this)
                            .load(bean.getLogo())
                            .placeholder(R.mipmap.image_default_head)
                            .error(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(this))
                            .into(headHotelFirstIcon);

                }
                // The creation time is shown as year-month-day only.
                headHotelFirstTime.setText(DateUtils.formatDateTime(bean.getCreateTime(), "yyyy-MM-dd"));
                headHotelFirstMessage.setText(bean.getContent());
                // The star level is applied only when TextUtils.isEmptys does not report it as
                // empty; otherwise the bar keeps its previous value.
                if (!TextUtils.isEmptys(bean.getStarLevel())) {
                    headHotelFirstStar.setStar(bean.getStarLevel());
                }
                List<String> strings = new ArrayList<>();
                final String picture = bean.getConmentPicture();
                if (!TextUtils.isEmptys(picture)) {
                    // Pictures arrive as one "#"-separated string. For example, "a.jpg#b.jpg"
                    // becomes two grid items, and a string without "#" becomes one.
                    if (picture.contains("#")) {
                        String[] str = picture.split("#");
                        for (String s : str) {
                            strings.add(s);
                        }
                    } else {
                        strings.add(picture);
                    }
                    EvaluationPicturesAdapter adapter = new EvaluationPicturesAdapter(strings, this);
                    headHotelFirstImgsGrid.setAdapter(adapter);
                    // The tapped position and the undivided "#"-joined string are sent to
                    // PreviewActivity, so the preview has to split the string the same way for the
                    // position to match.
                    headHotelFirstImgsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(HotelDetailActivity.this, PreviewActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("data", picture);
                            startActivity(intent);
                        }
                    });
                } else {
                    headHotelFirstImgsGrid.setVisibility(View.GONE);
                }
            } else if (size >= 2) {
                // With two or more reviews, the first two fill the two cards in list order.
                headHotelFirstLl.setVisibility(View.VISIBLE);
                ShopCommentModel.ListBean bean1 = list.get(0);
                int anonymity = bean1.getAnonymity();
                if (anonymity == 1) {
                    //匿名
                    headHotelFirstName.setText("匿名用户");
                    Glide.with(this)
                            .load(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(HotelDetailActivity.this))
                            .into(headHotelFirstIcon);
                } else {
                    headHotelFirstName.setText(bean1.getNickName());
                    Glide.with(this)
                            .load(bean1.getLogo())
                            .placeholder(R.mipmap.image_default_head)
                            .error(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(HotelDetailActivity.this))
                            .into(headHotelFirstIcon);

                }
                headHotelFirstTime.setText(DateUtils.formatDateTime(bean1.getCreateTime(), "yyyy-MM-dd"));
                headHotelFirstMessage.setText(bean1.getContent());
                if (!TextUtils.isEmptys(bean1.getStarLevel())) {
                    headHotelFirstStar.setStar(bean1.getStarLevel());
                }
                List<String> strings1 = new ArrayList<>();
                final String picture = bean1.getConmentPicture();
                if (!TextUtils.isEmptys(picture)) {
                    // Splitting a string that contains no "#" yields a one-element array, so this
                    // covers the single-picture case as well.
                    String[] strings = picture.split("#");
                    strings1.addAll(Arrays.asList(strings));
                    EvaluationPicturesAdapter adapter = new EvaluationPicturesAdapter(strings1, this);
                    headHotelFirstImgsGrid.setAdapter(adapter);
                    headHotelFirstImgsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(HotelDetailActivity.this, PreviewActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("data", picture);
                            startActivity(intent);
                        }
                    });
                } else {
                    headHotelFirstImgsGrid.setVisibility(View.GONE);
                }

                // The second card repeats the first card's steps for list entry 1, but uses the
                // second grid and EvaluationPicturesAdapter2.
                headHotelSecondLl.setVisibility(View.VISIBLE);
                ShopCommentModel.ListBean bean2 = list.get(1);
                int anonymity2 = bean2.getAnonymity();
                if (anonymity2 == 1) {
                    //匿名
                    headHotelSecondName.setText("匿名用户");
                    Glide.with(this)
                            .load(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(HotelDetailActivity.this))
                            .into(headHotelSecondIcon);
                } else {
                    headHotelSecondName.setText(bean2.getNickName());
                    Glide.with(this)
                            .load(bean2.getLogo())
                            .placeholder(R.mipmap.image_default_head)
                            .error(R.mipmap.image_default_head)
                            .bitmapTransform(new CropCircleTransformation(HotelDetailActivity.this))
                            .into(headHotelSecondIcon);

                }
                headHotelSecondTime.setText(DateUtils.formatDateTime(bean2.getCreateTime(), "yyyy-MM-dd"));
                headHotelSecondMessage.setText(bean2.getContent());
                if (!TextUtils.isEmptys(bean2.getStarLevel())) {
                    headHotelSecondStars.setStar(bean2.getStarLevel());
                }
                List<String> strings2 = new ArrayList<>();
                final String picture2 = bean2.getConmentPicture();
                if (!TextUtils.isEmptys(picture2)) {
                    if (picture2.contains("#")) {
                        String[] str = picture2.split("#");
                        for (String s : str) {
                            strings2.add(s);
                        }
                    } else {
                        strings2.add(picture2);
                    }
                    EvaluationPicturesAdapter2 adapter2 = new EvaluationPicturesAdapter2(strings2, this);
                    headHotelSecondImgsGrid.setAdapter(adapter2);
                    headHotelSecondImgsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(HotelDetailActivity.this, PreviewActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("data", picture2);
                            startActivity(intent);
                        }
                    });
                } else {
                    headHotelSecondImgsGrid.setVisibility(View.GONE);

                }

            } else {
                // Reached when the list is empty.
                headHotelFirstLl.setVisibility(View.GONE);
                headHotelSecondLl.setVisibility(View.GONE);
            }
        } else {
            // Reached when the response has no list at all.
            headHotelFirstLl.setVisibility(View.GONE);
            headHotelSecondLl.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for CALL_PHONE through the base class. On grant it dials the cached phone; on refusal
     * it shows a dialog that either opens the system settings or closes this screen.
     */
    private void applyPermission() {
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                // Uses the phone field as it is when permission is granted. It is filled only by
                // the shop response.
                ActivityUtils.callPhone(HotelDetailActivity.this, phone);
            }

            @Override
            public void fail() {
                PermissionDialog dialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                dialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system application settings list, not this app's own settings
                        // page.
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(localIntent);
                    }

                    @Override
                    public void cancel() {
                        // Declining in the dialog finishes the activity, not just the dialog.
                        finish();
                    }
                });
                dialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }


    /**
     * Opens the given map app package at a coordinate using its viewMap URI. Any failure while
     * building or starting the intent is caught and reported with a toast.
     */
    public static void startNative_Gaode(Context context, String ENDName, String getLng, String getLat) {

        try {
            // ENDName is used as both the source application and the place name, and the latitude
            // and longitude strings go in unescaped. Null coordinates arrive here as "null".
            Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=" + ENDName + "&poiname=" + ENDName + "&lat=" + getLat + "&lon=" + getLng + "&dev=0");
            // Restricting the intent to the package makes only that app handle the URI. If it
            // cannot, the catch below shows the toast.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent); // 启动调用
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing handler, shows the address-error toast instead of
            // crashing.
            ToastUtils.showToast("地址解析错误");
        }
    }

    /**
     * 判断第三方地图是否安装在手机上，已安装则打开地图
     *
     * @param context
     * @param packagename 地图应用包名，如高德地图：com.autonavi.minimap
     * @return true:已经安装
     */
    private boolean checkApkExist(Activity context, String packagename, String ENDName, String getLng, String getLat) {
        // A null or empty package name gets the same install-prompt toast as a missing app and
        // returns false.
        if (packagename == null || "".equals(packagename)) {
            LogUtils.d("GJJ", "高德判断为空");
            ToastUtils.showToast("请安装高德地图");
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed.
            // That is the only check made before launching.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            LogUtils.d("GJJ", "高德判断为成功");
            // Returns true only after the launch has been attempted. startNative_Gaode handles its
            // own failures, so true does not mean the map opened.
            startNative_Gaode(context, ENDName, getLng, getLat);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the package is absent. The user gets the install prompt and false is
            // returned.
            LogUtils.d("GJJ", "高德判断为异常");

            ToastUtils.showToast("请安装高德地图");
            return false;
        }
    }

    /**
     * The isRegistered check lets this run safely even if registration in onCreate never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
