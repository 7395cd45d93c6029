/*
 * Shows one single-sale product and handles the shopping actions on it. getInstance stores a
 * commodity id and a serialized product model in the arguments. initData reads them, fills the
 * image pager, the detail-picture column, prices and gift list from the model's first single-sale
 * entry, and starts an asynchronous shop lookup that fills businessPhone. onViewClicked routes
 * taps to the cart, a spec-selection dialog built from a network result, sharing, copying, the
 * shop page or a phone call. mData, commodityId, businessPhone and rewards0 are shared by these
 * paths, and every read of the first entry is guarded by hasSaleEntry.
 */
package com.alvatix.brilliancead.fragment.goodspro;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PurchaseListActivity;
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
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 说明：商品详情视图
 */
public class GoodsDetailFrag extends BaseFrg {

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
    @Bind(R.id.rl_share)
    ImageView rlShare;
    @Bind(R.id.image_back)
    ImageView back;
    @Bind(R.id.rv_get_gift)
    RecyclerView rvGetGift;
    /**
     * Created only when there are show pictures. Otherwise the pager keeps no adapter.
     */
    private ImageFragmentAdapter adapter;
    /**
     * Rebuilt in initImage with one ImageFragment per show picture, in the same order as urls.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by initCommodityInfo with the entry's own list, which may be null. initImage and
     * the page listener read this field, so it must be set before initImage runs.
     */
    private List<GoodsItemModel.ProductShowPicturesBean> urls = new ArrayList<>();
    /**
     * Null until initData reads the arguments. Click paths that read its first single-sale entry
     * go through hasSaleEntry first.
     */
    private GoodsItemModel mData ;
    /**
     * description：获取单件订货商品数据
     */
    private long commodityId;
    /**
     * description：商家电话
     */
    private String businessPhone = "";
    /**
     * Built once at the end of initData and reused for every share prompt. Its button listeners
     * are reassigned each time the share branch shows it.
     */
    private NormalDialog shareDialog;
    /**
     * Copied from the entry in initView and passed on to the share sheet. It stays 0 when the
     * model has no single-sale entry.
     */
    private double rewards0;

    /**
     * The argument keys "commodityId" and "data" must match those read in initData. The model
     * travels as a Serializable, so initData receives a deserialized copy, not the caller's
     * object.
     */
    public static GoodsDetailFrag getInstance(long commodityId, GoodsItemModel data) {
        GoodsDetailFrag goodsDetailFrag = new GoodsDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putLong("commodityId", commodityId);
        bundle.putSerializable("data", data);
        goodsDetailFrag.setArguments(bundle);
        return goodsDetailFrag;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_googs_detail_new;
    }

    /**
     * Uses the bound view fields, so it must run after the views are bound. The share and back
     * icons are hidden unconditionally.
     */
    @Override
    public void initData() {

        rlShare.setVisibility(View.GONE);
       back.setVisibility(View.GONE);
        Bundle extras = getArguments();
        if (extras != null) {
            mData = (GoodsItemModel) extras.getSerializable("data");
            commodityId =extras.getLong("commodityId");
            // With no model, the pager, detail pictures and prices keep their layout defaults, and
            // no shop lookup runs, so businessPhone stays empty.
            if (mData != null) {
                initCommodityInfo(mData);
                if (mData != null && mData.getTygSingleSaleProductExts() != null && mData.getTygSingleSaleProductExts().size()>0) {
                    // The shop lookup uses the first entry's shopId and completes later. A contact
                    // tap before it returns still sees the empty businessPhone.
                    selectSimpleShopMsg(mData.getTygSingleSaleProductExts().get(0).getShopId());
                }
            }
            // Registered whenever arguments exist, even if the model is null. isToUp true means
            // the detail section is showing, so the tip flips to "pull down to go back" and the
            // title bar turns white with a title. false restores the up arrow, an empty title and
            // a transparent bar.
            pullMore.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
                @Override
                public void onChange(boolean isToUp) {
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
        // Only the share branch uses this prompt, for logged-in users whose level is not above
        // zero. Its second button leads to UpgradeActivity.
        shareDialog = new NormalDialog(getActivity(), "暂不开通", "开通微商", "您还不是微商，请先开通微商");
    }
    /**
     * Only the first single-sale entry drives the screen. An absent or empty list returns before
     * any view is touched.
     */
    private void initCommodityInfo(GoodsItemModel data) {
        if (data == null || data.getTygSingleSaleProductExts() == null || data.getTygSingleSaleProductExts().size() <= 0) {
            return;
        }
        GoodsItemModel.TygSingleSaleProductExtsBean dataBean = data.getTygSingleSaleProductExts().get(0);
        // urls is assigned before initImage because that method reads the field instead of taking
        // a parameter.
        urls = dataBean.getProductShowPictures();
        initImage();
        initRv(dataBean.getProductDetailPictures());
        initView(dataBean);
    }

    /**
     * description：图片轮播
     */
    private void initImage() {
        // With no pictures, the method returns before the counter and pager are set up, so both
        // keep their layout defaults.
        if (urls == null || urls.size() <= 0) {
            return;
        }
        // Cleared before refilling so that a second call does not append duplicate pages to the
        // list the new adapter receives.
        fragments.clear();
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
        }
        adapter = new ImageFragmentAdapter(getChildFragmentManager(), fragments);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(0);
        // The counter is one-based: with 4 pictures it starts at "1/4".
        textCurrent.setText("1/" + urls.size());
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting position 2 of 4 shows "3/4". The total is
                // read from urls each time.
                textCurrent.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * description：图文详情图片
     */
    private void initRv(List<GoodsItemModel.ProductDetailPicturesBean> picturesList) {
        // A null or empty list shows the textNull placeholder instead of pictures.
        if (picturesList == null || picturesList.size() <= 0) {
            textNull.setVisibility(View.VISIBLE);
            return;
        }
        textNull.setVisibility(View.GONE);
        // A blank spacer of fixed pixel height (110) goes first, above the detail images. Each
        // call appends to viewPresent without removing earlier children.
        View viewEmpty = new View(getActivity());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110);
        viewEmpty.setLayoutParams(param);
        viewPresent.addView(viewEmpty);
        for (int i = 0; i < picturesList.size(); i++) {
            // ResizableImageView with match-parent width, wrap-content height and FIT_XY scaling
            // stacks the pictures full-width in list order.
            ResizableImageView image = new ResizableImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads through the application context, so Glide ties these requests to the
            // application's lifecycle, not the fragment's. A failed load shows the same default
            // image as the placeholder.
            Glide.with(BaseApplication.mContext)
                    .load(picturesList.get(i).getCommodityPictureAdress())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(image);
            viewPresent.addView(image);
        }
    }

    private void initView(GoodsItemModel.TygSingleSaleProductExtsBean bean) {
        if (bean == null) {
            return;
        }
        // mailType 0 hides the delivery row. Any other value shows it, and an empty mailTypeStr
        // leaves the layout's text in place.
        if (bean.getMailType() == 0) {
            viewMail.setVisibility(View.GONE);
        } else {
            viewMail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmptys(bean.getMailTypeStr())) {
                textMailType.setText(bean.getMailTypeStr());
            }
        }
        // goodsType 1 shows the self-mention row and hides the shop-info block. Any other value
        // does the reverse.
        if (bean.getGoodsType() == 1) {
            viewSelfMention.setVisibility(View.VISIBLE);
            viewShopInfo.setVisibility(View.GONE);
        } else {
            viewSelfMention.setVisibility(View.GONE);
            viewShopInfo.setVisibility(View.VISIBLE);
        }
        rewards0 = bean.getRewards0();
        // The red-packet text is set only for a positive reward. Otherwise tvGetRed keeps whatever
        // the layout gave it.
        if (rewards0 > 0) {
            tvGetRed.setText("分享好友购买可得" + MathUtils.formatDoubleToInt(rewards0) + "红包");
        }
        String name = bean.getCommodityName();
        if (!TextUtils.isEmpty(name)) {
            textShopName.setText(name);
        }
        String tbName = bean.getGoodsName();
        // The copy row appears only when the goods name is present, which is the text the copy tap
        // later copies.
        if (TextUtils.isEmpty(tbName)) {
            viewCopy.setVisibility(View.GONE);
        } else {
            viewCopy.setVisibility(View.VISIBLE);
        }
        double singleCommodityPrice = bean.getSingleCommodityPrice();
        // singleCommodityPrice fills the "before" price and singleExperiencePrice the current
        // price. Both are prefixed with the currency string resource.
        textBeforePrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(singleCommodityPrice));
        double singleExperiencePrice = bean.getSingleExperiencePrice();
        tvCurrentPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(singleExperiencePrice));
        double discountTicket = bean.getDiscountTicket();
        // For example, discountTicket 10 shows the voucher label with the formatted 10. A value of
        // 0 or less hides the label.
        if (discountTicket > 0) {
            tvVoucherReach.setVisibility(View.VISIBLE);
            tvVoucherReach.setText("代金券抵"+MathUtils.formatDoubleToInt(discountTicket));
        } else {
            tvVoucherReach.setVisibility(View.GONE);
        }
        int commoditySaleCount = bean.getCommonditySaleCount();
        tvVolume.setText("成交"+MathUtils.formatVolume(commoditySaleCount)+"笔");
        String shopLogo = bean.getShopLogo();
        // The shop logo is cropped to a circle. A null or failed URL shows the default head image.
        Glide.with(BaseApplication.mContext).load(shopLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageShop);
        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        }
        int shopGoodsNum = bean.getShopGoodsNum();
        tvShopCount.setText("全部商品 "+shopGoodsNum);
        int stockCount = bean.getStockCount();
        // Only the join-order button depends on stock: a stockCount of 0 disables it, while the
        // buy button stays tappable.
        textJoinOrder.setEnabled(stockCount>0);
        double cashPayRewards = bean.getCashPayRewards();
        double consumeTicket = bean.getConsumeTicket();
        double electronicRewards = bean.getElectronicRewards();
        double tdxpRewards = bean.getTdxpRewards();
        // Gift labels are added in a fixed order: cash-pay voucher, gift ticket, exchange ticket,
        // then TDXP, each only when positive. For example, cashPayRewards 5 and tdxpRewards 2 with
        // the others 0 gives two chips in that order. All zero gives an empty list.
        List<String> list = new ArrayList<>();
        if (cashPayRewards > 0) {
            list.add("赠代金券"+MathUtils.formatDoubleToInt(cashPayRewards));
        }
        if (consumeTicket > 0) {
            list.add("送礼品券"+MathUtils.formatDoubleToInt(consumeTicket));
        }
        if (electronicRewards > 0) {
            list.add("赠兑换券"+MathUtils.formatDoubleToInt(electronicRewards));
        }
        if (tdxpRewards > 0) {
            list.add("送TDXP"+MathUtils.formatDoubleToInt(tdxpRewards));
        }
        // A new horizontal layout manager and adapter are installed on every call, replacing any
        // previous gift list.
        rvGetGift.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        GiftAdapter giftAdapter = new GiftAdapter(R.layout.item_spike_gift, list);
        rvGetGift.setAdapter(giftAdapter);
    }

    /**
     * The annotation's ten ids match those the view binder wires. tv_video, tv_picture and
     * img_live_on have no case below and reach default.
     */
    @OnClick({ R.id.shop_car, R.id.text_join_order, R.id.tv_go_into_shop, R.id.view_contact, R.id.text_buy, R.id.tv_go_share, R.id.text_copy, R.id.tv_video, R.id.tv_picture, R.id.img_live_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_car:
                // 购物车
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }

                // Opened for a result with a fixed request code.
                startActivityForResult(new Intent(getActivity(), PurchaseListActivity.class),3549);
                break;
            case R.id.text_join_order:
                // 加入订货单
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                // The number passed (1 here, 2 for buy) is handed unchanged to SelectSpecDialog as
                // its mode once the spec data arrives.
                initSingleSellBox(1);
                break;
            case R.id.text_buy:
                // 立即购买
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                initSingleSellBox(2);
                break;
            case R.id.tv_go_share:
                // 分享
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getActivity());
                    return;
                }
                // Users with a level above zero share directly. All others see the upgrade prompt
                // in shareDialog.
                if (UserManager.getUserLevel() > 0) {
                    if (!hasSaleEntry()) {
                        return;
                    }
                    //执行分享的动作
                    String title = mData.getTygSingleSaleProductExts().get(0).getShareTitle();
                    // The experience price is concatenated as a raw double, so 20 appears as
                    // "20.0", unlike the formatted prices shown on screen.
                    String content =mData.getTygSingleSaleProductExts().get(0).getCommodityName()+"\n体验价" + getString(R.string.rmb) + mData.getTygSingleSaleProductExts().get(0).getSingleExperiencePrice();
                    String imgUrl = mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress();
                    // This local shadows the field. It holds the entry's basic-information id, not
                    // the argument id used for the spec request.
                    long commodityId = mData.getTygSingleSaleProductExts().get(0).getShopCommodityBasicInformationId();
                    long skuId = mData.getTygSingleSaleProductExts().get(0).getShopCommoditySKUId();
                    long shopId = mData.getTygSingleSaleProductExts().get(0).getShopId();
                    int commodityType = mData.getTygSingleSaleProductExts().get(0).getGoodsType();
                    new ShareBottomDialog(getActivity(), title, content, imgUrl, commodityId, skuId, shopId, commodityType, true, rewards0).show();
                    return;
                }
                // Both listeners are set again on each share tap. The first only dismisses. The
                // second opens UpgradeActivity and then dismisses.
                shareDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        shareDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        startActivity(new Intent(getActivity(), UpgradeActivity.class));
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
                break;
            case R.id.text_copy:
                // The copy and shop branches break instead of returning. With no entry they simply
                // do nothing.
                if (!hasSaleEntry()) {
                    break;
                }
                String name = mData.getTygSingleSaleProductExts().get(0).getGoodsName();
                TextUtils.textCopy(getActivity(), name);
                break;
            case R.id.tv_go_into_shop:
                // 进入店铺
                if (!hasSaleEntry()) {
                    break;
                }
                Intent shopHomeIntent = new Intent(getActivity(), ShopHomepageActivity.class);
                // The shop page receives the first entry's shopId as a long extra under "shopId".
                shopHomeIntent.putExtra("shopId", mData.getTygSingleSaleProductExts().get(0).getShopId());
                startActivity(shopHomeIntent);
                break;
            case R.id.view_contact:
                // 联系商家
                if (TextUtils.isEmpty(businessPhone)) {
                    ToastUtils.showToast("暂无商家号码");
                } else {
                    contactCustomerBusiness();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Guards every get(0) on the single-sale list. It is false when the model is null, the list is
     * null or the list is empty.
     */
    private boolean hasSaleEntry() {
        return mData != null && mData.getTygSingleSaleProductExts() != null
                && mData.getTygSingleSaleProductExts().size() > 0;
    }

    /**
     * description：获取单件订货商品数据
     */
    private void initSingleSellBox(final int type) {
        // Requests spec data by the argument commodityId. Both callbacks first check that the host
        // is still available, so late responses are dropped after it is gone.
        new ShoppingService().initSingleSellBox(commodityId, new RxSubscriber<SingleSellBoxBean>(getActivity()) {
            @Override
            public void getNext(SingleSellBoxBean result) {
                if (!isActivityAvailable()) {
                    return;
                }
                // The result is enriched with the first entry's picture, shop, type and name
                // before the dialog is built. With no entry or a null result, nothing is shown.
                if (!hasSaleEntry() || result == null) {
                    return;
                }
                result.setPictureAdress(mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress());
                result.setShopId(mData.getTygSingleSaleProductExts().get(0).getShopId());
                result.setShopLogo(mData.getTygSingleSaleProductExts().get(0).getShopLogo());
                result.setShopName(mData.getTygSingleSaleProductExts().get(0).getShopName());
                result.setGoodsType(mData.getTygSingleSaleProductExts().get(0).getGoodsType());
                result.setCommodityName(mData.getTygSingleSaleProductExts().get(0).getCommodityName());
                SelectSpecDialog dialog = new SelectSpecDialog(getActivity(), type, result);
                dialog.show();
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // Error text is passed to the shared login manager's handler instead of being
                // shown here.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * description：联系商家
     */
    private void contactCustomerBusiness() {
        // The phone number is the dialog's only content. The button listeners are attached after
        // show.
        final NormalDialog dialog =new NormalDialog(getActivity(), null, null, businessPhone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        },new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //拨打商家电话
                        dialog.dismiss();
                        //判断拨号权限
                        applyPermission();
                    }
                });
    }

    /**
     * description：判断拨号权限
     */
    private void applyPermission() {
        // A granted CALL_PHONE permission dials businessPhone. A refusal shows a dialog whose "go
        // to settings" opens the system application-settings list and whose "cancel" finishes the
        // host activity.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                //执行相应权限申请成功后的逻辑
                ActivityUtils.callPhone(getActivity(), businessPhone);
            }

            @Override
            public void fail() {
                //执行相应权限申请失败后的逻辑
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        //返回结果为“去设置”
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);

                    }

                    @Override
                    public void cancel() {
                        //返回结果为“取消”
                        getActivity().finish();
                    }
                });
                // This uses the activity's platform fragment manager, not the support child
                // manager the image pager uses.
                permissionDialog.show(getActivity().getFragmentManager(), "permissionDialog");
            }
        }, getActivity(), Manifest.permission.CALL_PHONE);
    }

    /**
     * description：查询店铺简单信息
     */
    private void selectSimpleShopMsg(long shopId) {
        // Runs once per initData, for the first entry's shop. A failure leaves businessPhone
        // empty.
        new ShopService().selectSimpleShopMsg(shopId, new RxSubscriber<ShopHomeInfoModel>(getActivity()) {
            @Override
            public void getNext(ShopHomeInfoModel result) {
                if (!isActivityAvailable()) {
                    return;
                }
                // The text phone wins. If it is empty, the numeric phone is used unless it is 0.
                // For example, an empty shop phone with a numeric phone of 0 leaves businessPhone
                // empty, so a contact tap shows the toast.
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
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }
}
