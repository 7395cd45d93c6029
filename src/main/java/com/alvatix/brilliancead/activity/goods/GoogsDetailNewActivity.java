/*
 * Shows one single-sale product page. It reads the commodity id and an optional source tag from
 * the launching intent, then requests the product detail. The response fills the picture pager,
 * the detail picture column, prices, voucher text, the shop block and the gift list from the first
 * ext entry, then starts a shop lookup that supplies the contact phone. All clicks go through
 * onViewClicked, where the outcome depends on login state, user level and whether mData holds an
 * ext entry. Every network callback returns early once the activity is finishing. A pull-up
 * listener switches the title bar between the product view and the picture-detail view.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.shop.ShopHomepageActivity;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.ImageFragmentAdapter;
import com.alvatix.brilliancead.adapter.spikeadapter.GiftAdapter;
import com.alvatix.brilliancead.api.service.ShopService;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.fragment.ImageFragment;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PullUpToLoadMore;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.alvatix.brilliancead.view.dialog.SelectSpecDialog;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.BaseApplication;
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

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoogsDetailNewActivity extends BaseAct {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_join_order)
    TextView textJoinOrder;
    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.view_video_image)
    View viewVideoImage;
    @Bind(R.id.view_self_mention)
    View viewSelfMention;
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.vp_image)
    ViewPager vpImage;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_picture)
    TextView tvPicture;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.text_before_price)
    TextView textBeforePrice;
    @Bind(R.id.tv_voucher_reach)
    TextView tvVoucherReach;
    @Bind(R.id.tv_get_red)
    TextView tvGetRed;
    @Bind(R.id.tv_full)
    TextView textFull;
    @Bind(R.id.tv_get_voucher)
    TextView tvGetVoucher;
    @Bind(R.id.t_mail_type)
    TextView textMailType;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.view_mail)
    LinearLayout viewMail;
    @Bind(R.id.image_shop)
    ImageView imageShop;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_count)
    TextView tvShopCount;
    @Bind(R.id.tv_go_into_shop)
    TextView tvGoIntoShop;
    @Bind(R.id.image_tip_icon)
    ImageView imageTipIcon;
    @Bind(R.id.text_boom_tip)
    TextView textBoomTip;
    @Bind(R.id.text_null)
    TextView textNull;
    @Bind(R.id.view_present)
    LinearLayout viewPresent;
    @Bind(R.id.pull_more)
    PullUpToLoadMore pullMore;
    @Bind(R.id.img_live_on)
    ImageView imgLiveOn;
    @Bind(R.id.view_shop_info)
    View viewShopInfo;
    @Bind(R.id.view_copy)
    View viewCopy;
    @Bind(R.id.rv_get_gift)
    RecyclerView rvGetGift;
    private Intent intent;

    private NormalDialog shareDialog;
    /**
     * Only the value "rank" has an effect: it makes initData read where from the intent.
     */
    private String tag;
    /**
     * Stays at the field default 0 unless tag is "rank"; then it takes the intent extra, or -1 if
     * that extra is absent. initView switches on it to pick the voucher line.
     */
    private int where;
    /**
     * 0 when the launching intent has no extra. It keys both the detail request and the spec-box
     * request.
     */
    private long commodityId;
    /**
     * Starts empty, so the contact button shows a toast until selectSimpleShopMsg stores a shop
     * phone.
     */
    private String businessPhone = "";
    /**
     * Copied from the first ext entry in initView and passed to ShareBottomDialog. It stays 0
     * until a detail response arrives.
     */
    private double rewards0;
    /**
     * Set only by the detail response. The share, copy and shop-entry handlers read its first ext
     * entry, so they do nothing until a response with at least one entry has loaded.
     */
    private GoodsItemModel mData;

    /**
     * initImage appends one fragment per show picture and nothing clears the list, so each call
     * adds to what is already there.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the first ext entry's show pictures, which may be null; initImage checks for
     * that.
     */
    private List<GoodsItemModel.ProductShowPicturesBean> urls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_googs_detail_new;
    }

    /**
     * With no intent, neither the detail request nor the pull listener is set up, but the share
     * prompt is still created below.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        if (intent != null) {
            commodityId = intent.getLongExtra("commodityId", 0);
            tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals("rank")) {
                    where = intent.getIntExtra("where", -1);
                }
            }
            // The request is asynchronous, so the pull listener below is registered before any
            // detail data exists.
            requestCommodityDetails();
            pullMore.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
                @Override
                public void onChange(boolean isToUp) {
                    // isToUp true means the user has pulled into the picture-detail area. The tip
                    // icon and text flip, a title appears and the bar turns white. Pulling back
                    // clears the title and makes the bar transparent again.
                    if (isToUp) {
                        imageTipIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_down));
                        textBoomTip.setText("下拉返回商品详情");
                        textTitle.setText("图文详情");
                        viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        imageTipIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_up));
                        textBoomTip.setText("上拉显示图文详情");
                        textTitle.setText("");
                        viewTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            });
        }

        // Built once, with its button listeners assigned on each share tap that needs it.
        shareDialog = new NormalDialog(this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");
    }

    private void requestCommodityDetails() {
        // The subscriber takes this activity as its context. Both callbacks check isFinishing so a
        // late response never touches views of a closing page.
        new ShoppingService().selectSingleSaleProductDeatil(commodityId, new RxSubscriber<GoodsItemModel>(this) {
            @Override
            public void getNext(GoodsItemModel result) {
                if (isFinishing()){
                    return;
                }
                // mData is stored even when null or without entries, so hasExts decides later
                // whether the click handlers may read get(0).
                mData = result;
                initCommodityInfo(result);
                // The shop lookup needs the first entry's shop id, so it runs only when at least
                // one ext entry exists.
                if (result != null && result.getTygSingleSaleProductExts() != null && result.getTygSingleSaleProductExts().size() > 0) {
                    selectSimpleShopMsg(result.getTygSingleSaleProductExts().get(0).getShopId());
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(GoogsDetailNewActivity.this, message);
            }
        });
    }

    /**
     * Only the first ext entry is rendered. With no entry, the page keeps its layout defaults.
     */
    private void initCommodityInfo(GoodsItemModel data) {
        if (data == null || data.getTygSingleSaleProductExts() == null || data.getTygSingleSaleProductExts().size() <= 0) {
            return;
        }
        GoodsItemModel.TygSingleSaleProductExtsBean bean = data.getTygSingleSaleProductExts().get(0);
        urls = bean.getProductShowPictures();
        initImage(urls);
        initRv(bean.getProductDetailPictures());
        initView(bean);
    }

    private boolean hasExts() {
        return mData != null && mData.getTygSingleSaleProductExts() != null && !mData.getTygSingleSaleProductExts().isEmpty();
    }

    /**
     * Builds one ImageFragment per picture address and shows a "current/total" counter. For
     * example, with 4 pictures the counter starts at "1/4", and selecting index 2 shows "3/4".
     */
    private void initImage(final List<GoodsItemModel.ProductShowPicturesBean> urls) {
        if (urls == null || urls.size() <= 0) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
        }
        ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(0);
        textCurrent.setText("1/" + urls.size());
        // The listener captures the urls parameter, which is the same list just stored in the
        // field by initCommodityInfo.
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                textCurrent.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null or empty list only reveals the textNull placeholder. Otherwise the placeholder hides,
     * a 110-pixel spacer is added, and then one full-width image per detail picture is added in
     * list order.
     */
    private void initRv(List<GoodsItemModel.ProductDetailPicturesBean> picturesList) {
        if (picturesList == null || picturesList.size() <= 0) {
            textNull.setVisibility(View.VISIBLE);
            return;
        }
        textNull.setVisibility(View.GONE);
        View viewEmpty = new View(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 110);
        viewEmpty.setLayoutParams(param);
        viewPresent.addView(viewEmpty);
        for (int i = 0; i < picturesList.size(); i++) {
            ResizableImageView image = new ResizableImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(params);
            // FIT_XY together with WRAP_CONTENT height lets ResizableImageView decide the height,
            // while the bitmap fills the bounds.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loading through the application context ties these Glide requests to the application
            // lifecycle rather than this activity's. The same default image serves as both
            // placeholder and error image.
            Glide.with(BaseApplication.mContext).load(picturesList.get(i).getCommodityPictureAdress()).
                    placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
            viewPresent.addView(image);
        }
    }

    /**
     * mailType 0 hides the mail row; any other value shows it, and sets its text only when the
     * mail type string is non-empty.
     */
    private void initView(GoodsItemModel.TygSingleSaleProductExtsBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getMailType() == 0) {
            viewMail.setVisibility(View.GONE);
        } else {
            viewMail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmptys(bean.getMailTypeStr()))
                textMailType.setText(bean.getMailTypeStr());
        }

        // goodsType 1 shows the self-mention row and hides the shop block; every other value does
        // the opposite.
        if (bean.getGoodsType() == 1) {
            viewSelfMention.setVisibility(View.VISIBLE);
            viewShopInfo.setVisibility(View.GONE);
        } else {
            viewSelfMention.setVisibility(View.GONE);
            viewShopInfo.setVisibility(View.VISIBLE);
        }
        rewards0 = bean.getRewards0();
        // For zero or negative rewards, tvGetRed keeps whatever text the layout gave it.
        if (rewards0 > 0) {
            tvGetRed.setText("分享好友购买可得" + MathUtils.formatDoubleToInt(rewards0) + "红包");
        }

        String name = bean.getCommodityName();
        if (!TextUtils.isEmpty(name)) {
            textShopName.setText(name);
        }
        String tbName = bean.getGoodsName();
        // The copy row is shown only when there is a goods name, the same field the text_copy
        // click copies.
        if (TextUtils.isEmpty(tbName)) {
            viewCopy.setVisibility(View.GONE);
        } else {
            viewCopy.setVisibility(View.VISIBLE);
        }
        double singleCommodityPrice = bean.getSingleCommodityPrice();
        // Both prices are prefixed with the rmb string and formatted by
        // MathUtils.formatDoubleToInt: the struck-through slot shows the single commodity price
        // and the main slot shows the experience price.
        textBeforePrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(singleCommodityPrice));
        double singleExperiencePrice = bean.getSingleExperiencePrice();
        tvCurrentPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(singleExperiencePrice));

        // Case 1 shows the discount ticket, case 2 the cash-pay reward, and case 3 hides the line.
        // Values outside 1 to 3, including the default 0, match no case and leave tvVoucherReach
        // as it was. The else branch runs only for a rank launch without a where extra.
        if (where != -1) {
            switch (where) {
                case 1:
                    double discountTicket = bean.getDiscountTicket();
                    if (discountTicket > 0) {
                        tvVoucherReach.setVisibility(View.VISIBLE);
                        tvVoucherReach.setText("代金券抵" + MathUtils.formatDoubleToInt(discountTicket));
                    } else {
                        tvVoucherReach.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    double cashPayRewards = bean.getCashPayRewards();
                    if (cashPayRewards > 0) {
                        tvVoucherReach.setVisibility(View.VISIBLE);
                        tvVoucherReach.setText("赠代金券" + MathUtils.formatDoubleToInt(cashPayRewards));
                    } else {
                        tvVoucherReach.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvVoucherReach.setVisibility(View.GONE);
                    break;
            }
        } else {
            double discountTicket = bean.getDiscountTicket();
            if (discountTicket > 0) {
                tvVoucherReach.setVisibility(View.VISIBLE);
                tvVoucherReach.setText("代金券抵" + MathUtils.formatDoubleToInt(discountTicket));
            } else {
                tvVoucherReach.setVisibility(View.GONE);
            }
        }
        int commoditySaleCount = bean.getCommonditySaleCount();
        tvVolume.setText("成交" + MathUtils.formatVolume(commoditySaleCount) + "笔");
        String shopLogo = bean.getShopLogo();
        // The shop logo is cropped to a circle, with the default head image shown while loading
        // and on failure.
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head).
                bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imageShop);
        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        }
        int shopGoodsNum = bean.getShopGoodsNum();
        tvShopCount.setText("全部商品 " + shopGoodsNum);
        int stockCount = bean.getStockCount();

        // A stock count of 0 or below disables add-to-order. Buy-now is not tied to stock here.
        textJoinOrder.setEnabled(stockCount > 0);

        double cashPayRewards = bean.getCashPayRewards();
        double consumeTicket = bean.getConsumeTicket();
        double electronicRewards = bean.getElectronicRewards();
        double tdxpRewards = bean.getTdxpRewards();
        // Each positive reward adds one label, always in the order cash, consume, electronic,
        // TDXP. For example, cash 10 and TDXP 5 with the others 0 give two labels. With none
        // positive the adapter gets an empty list.
        List<String> list = new ArrayList<>();

        if (cashPayRewards > 0) {
            list.add("赠代金券" + MathUtils.formatDoubleToInt(cashPayRewards));
        }
        if (consumeTicket > 0) {
            list.add("赠礼品券" + MathUtils.formatDoubleToInt(consumeTicket));
        }
        if (electronicRewards > 0) {
            list.add("赠兑换券" + MathUtils.formatDoubleToInt(electronicRewards));
        }
        if (tdxpRewards > 0) {
            list.add("送TDXP" + MathUtils.formatDoubleToInt(tdxpRewards));
        }
        rvGetGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        GiftAdapter giftAdapter = new GiftAdapter(R.layout.item_spike_gift, list);
        rvGetGift.setAdapter(giftAdapter);
    }

    @OnClick({R.id.image_back, R.id.rl_share, R.id.shop_car, R.id.text_buy, R.id.text_join_order, R.id.tv_go_share,
            R.id.view_contact, R.id.tv_go_into_shop, R.id.img_live_on, R.id.text_copy, R.id.tv_video, R.id.tv_picture})
    public void onViewClicked(View view) {
        // One handler serves every bound click id. Share, cart and the two order buttons send a
        // logged-out user to login first.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_share:
            case R.id.tv_go_share:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // Users above level 0 get the share sheet built from the first ext entry. Others
                // get the prompt whose second button opens UpgradeActivity.
                if (UserManager.getUserLevel() > 0) {
                    if (!hasExts()) {
                        return;
                    }
                    String title = mData.getTygSingleSaleProductExts().get(0).getShareTitle();
                    // The experience price is appended as a raw double rather than through
                    // formatDoubleToInt, so 99.0 appears as "99.0".
                    String content = mData.getTygSingleSaleProductExts().get(0).getCommodityName() + "\n体验价" + getString(R.string.rmb) + mData.getTygSingleSaleProductExts().get(0).getSingleExperiencePrice();
                    String imgUrl = mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress();
                    // This local shadows the intent's commodityId field and takes the
                    // basic-information id from the ext entry instead.
                    long commodityId = mData.getTygSingleSaleProductExts().get(0).getShopCommodityBasicInformationId();
                    long skuId = mData.getTygSingleSaleProductExts().get(0).getShopCommoditySKUId();
                    long shopId = mData.getTygSingleSaleProductExts().get(0).getShopId();
                    int commodityType = mData.getTygSingleSaleProductExts().get(0).getGoodsType();
                    new ShareBottomDialog(this, title, content, imgUrl, commodityId, skuId, shopId, commodityType, true, rewards0).show();
                } else {
                    // Listeners are reassigned on every tap. The first button only dismisses,
                    // while the second opens the upgrade page and then dismisses.
                    shareDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            startActivity(new Intent(GoogsDetailNewActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }
                break;
            case R.id.shop_car:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // onActivityResult matches this request code and closes the detail page when the
                // list returns RESULT_OK.
                startActivityForResult(new Intent(this, PurchaseListActivity.class), 3549);
                break;
            case R.id.text_buy:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // text_buy passes 2 and text_join_order passes 1, the two type codes
                // initSingleSellBox hands to SelectSpecDialog.
                initSingleSellBox(2);
                break;
            case R.id.text_join_order:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                initSingleSellBox(1);
                break;
            case R.id.view_contact:
                // businessPhone is filled only by a successful shop lookup, so before that or
                // after a failed lookup the toast is shown.
                if (!TextUtils.isEmpty(businessPhone)) {
                    contactCustomerBusiness();
                } else {
                    ToastUtils.showToast("暂无商家号码");
                }
                break;
            case R.id.text_copy:
                if (!hasExts()) {
                    return;
                }
                String name = mData.getTygSingleSaleProductExts().get(0).getGoodsName();
                com.my.base.commonui.utils.TextUtils.textCopy(this, name);
                break;
            case R.id.tv_go_into_shop:
                if (!hasExts()) {
                    return;
                }
                Intent shopHomeIntent = new Intent(this, ShopHomepageActivity.class);
                shopHomeIntent.putExtra("shopId", mData.getTygSingleSaleProductExts().get(0).getShopId());
                startActivity(shopHomeIntent);
                break;
        }
    }

    /**
     * Fetches the spec data and fills it with picture, shop and name fields from the first ext
     * entry before showing the dialog. Nothing is shown if mData has no ext entry or the result is
     * null.
     */
    private void initSingleSellBox(final int type) {//1 加入订单 2 立即购买
        // The spec request uses the intent's commodityId. The extra fields are copied from mData
        // only when the response arrives, so an empty mData at that moment means no dialog
        // appears.
        new ShoppingService().initSingleSellBox(commodityId, new RxSubscriber<SingleSellBoxBean>(this) {
            @Override
            public void getNext(SingleSellBoxBean result) {
                if (isFinishing()){
                    return;
                }
                if (hasExts() && result != null) {
                    result.setPictureAdress(mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress());
                    result.setShopId(mData.getTygSingleSaleProductExts().get(0).getShopId());
                    result.setShopLogo(mData.getTygSingleSaleProductExts().get(0).getShopLogo());
                    result.setShopName(mData.getTygSingleSaleProductExts().get(0).getShopName());
                    result.setGoodsType(mData.getTygSingleSaleProductExts().get(0).getGoodsType());
                    result.setCommodityName(mData.getTygSingleSaleProductExts().get(0).getCommodityName());
                    SelectSpecDialog dialog = new SelectSpecDialog(GoogsDetailNewActivity.this, type, result);
                    dialog.show();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(GoogsDetailNewActivity.this, message);
            }
        });
    }

    /**
     * Shows the phone number as the dialog content. The first button just dismisses, and the
     * second dismisses and then asks for the call permission.
     */
    private void contactCustomerBusiness() {
        NormalDialog dialog = new NormalDialog(GoogsDetailNewActivity.this, null, null, businessPhone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission();
            }
        });
    }

    private void applyPermission() {
        // onPermissions calls success once the CALL_PHONE permission is available and fail
        // otherwise, so dialing happens only on the success path.
        onPermissions(new BaseActivity.GrantedInterface() {

            @Override
            public void success() {
                ActivityUtils.callPhone(GoogsDetailNewActivity.this, businessPhone);
            }

            @Override
            public void fail() {
                //提示前往设置开启权限
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system applications settings screen so the user can grant the
                        // permission by hand. This page stays open underneath.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling the permission dialog closes this whole detail page, not only
                        // the dialog.
                        finish();
                    }
                });
                // Uses the framework fragment manager, unlike the support manager that backs the
                // picture pager.
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, "android.permission.CALL_PHONE");
    }

    /**
     * Fills businessPhone for the contact button. The shop phone string is preferred, and a
     * non-zero numeric phone is the fallback. If both are empty or 0, businessPhone stays empty.
     */
    private void selectSimpleShopMsg(long shopId) {
        new ShopService().selectSimpleShopMsg(shopId, new RxSubscriber<ShopHomeInfoModel>(this) {
            @Override
            public void getNext(ShopHomeInfoModel result) {
                if (isFinishing()){
                    return;
                }
                businessPhone = result.getShopPhone();
                if (TextUtils.isEmpty(businessPhone)) {
                    long phone = result.getPhone();
                    if (phone != 0) {
                        businessPhone = String.valueOf(phone);
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(GoogsDetailNewActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3549 is the request code used for the cart launch in onViewClicked.
        if (requestCode == 3549) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // The translucent-status flag is added after the base setup, and only when Utils.isBuild60
        // returns true.
        if (Utils.isBuild60()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
