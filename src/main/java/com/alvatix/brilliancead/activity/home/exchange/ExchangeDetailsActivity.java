/*
 * Shows one exchangeable item: it reads the item id from the launching intent and requests the
 * item's details from the order service. On success it fills a swipeable picture gallery with a
 * page counter, a column of detail pictures, and the name, price, exchange count, shop and stock
 * fields. A pull view switches between the item info and the picture detail, restyling the tip and
 * title bar on each switch. Clicks go through one onClick: back closes the screen, and both the
 * exchange button and tv_watch_gg open an exchange dialog for the loaded item, the button first
 * requiring a login.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ImageFragmentAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.fragment.ImageFragment;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PullUpToLoadMore;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.alvatix.brilliancead.view.dialog.ExchangeDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ExchangeDetailsActivity extends BaseAct {


    @Bind(R.id.vp_image)
    ViewPager mVp;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.pull_more)
    PullUpToLoadMore mPm;
    @Bind(R.id.image_tip_icon)
    ImageView imageTipIcon;
    @Bind(R.id.text_boom_tip)
    TextView textBoomTip;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_shop_name)
    TextView textShopName;
    @Bind(R.id.text_exchange_price)
    TextView textExchangePrice;
    @Bind(R.id.text_volume)
    TextView textVolume;
    @Bind(R.id.image_shop)
    ImageView imageShop;
    @Bind(R.id.text_shop)
    TextView textShop;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_exchange)
    TextView textExchange;
    @Bind(R.id.view_present)
    LinearLayout viewPresent;
    @Bind(R.id.text_null)
    TextView textNull;
    @Bind(R.id.view_title)
    View viewTitle;

    /**
     * Holds one ImageFragment per gallery picture in urls order; the adapter pages through this
     * list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the response's show pictures; onPageSelected reads its size for the counter
     * text.
     */
    private List<SelectExchangeGoodsBean.ProductShowPicturesBean> urls = new ArrayList<>();
    private int goodsId;
    /**
     * Stays null until a detail response arrives, and onClick opens no dialog while it is null.
     */
    private SelectExchangeGoodsBean goodsBean;

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // Where Utils.isBuild60 holds, the status bar is also made translucent on top of what the
        // base class sets.
        if (Utils.isBuild60()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or missing intent leaves goodsId at 0, and the request is still sent
            // with that value.
            goodsId = intent.getIntExtra("commodityId", 0);
        }
        //查询兑好物的商品详情
        selectSupplyGoodsDetail(goodsId);
        //上拉/下拉切换图文详情
        mPm.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
            // True means the picture detail is now showing, so the tip points down, the title gets
            // the detail heading and the title bar turns white; false restores the up tip, clears
            // the title and makes the bar transparent.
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

    private void selectSupplyGoodsDetail(int goodsId) {
        // The request carries the current user id along with the item id, and both callbacks
        // return early while the activity is finishing so no views are touched on a closing
        // screen.
        new OrderService().selectExchangeGoodsDetail(UserManager.getUserId(), goodsId, new RxSubscriber<SelectExchangeGoodsBean>(this) {

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // The error text goes to the shared login manager's handler rather than being
                // shown here.
                UserLoginManager.getInstance().errorMessageHandle(ExchangeDetailsActivity.this, message);
            }

            @Override
            public void getNext(SelectExchangeGoodsBean bean) {
                if (isFinishing()) {
                    return;
                }
                // A null body leaves the screen unfilled; otherwise goodsBean and urls are set
                // first, because initImage reads urls and onClick reads goodsBean.
                if (bean != null) {
                    goodsBean = bean;
                    urls = bean.getProductShowPictures();
                    //初始化图片
                    initImage();
                    //初始化商品图文详情
                    initRv(bean.getProductDetailPictures());
                    //初始化商品基本信息
                    initView(bean);
                }
            }
        });
    }

    private void initRv(List<SelectExchangeGoodsBean.ProductDetailPicturesBean> picturesList) {
        // A null or empty list shows textNull and adds nothing; otherwise textNull is hidden and a
        // 140-pixel-high spacer goes in first, followed by one full-width image per picture in
        // list order.
        if (picturesList != null && picturesList.size() > 0) {
            textNull.setVisibility(View.GONE);
            View viewEmpty = new View(ExchangeDetailsActivity.this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 140);
            viewEmpty.setLayoutParams(param);
            viewPresent.addView(viewEmpty);
            for (int i = 0; i < picturesList.size(); i++) {
                ResizableImageView image = new ResizableImageView(ExchangeDetailsActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                //加载图片
                Glide.with(BaseApplication.mContext)
                        .load(picturesList.get(i).getCommodityPictureAdress())
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .into(image);
                viewPresent.addView(image);
            }
        } else {
            textNull.setVisibility(View.VISIBLE);
        }
    }

    private void initView(SelectExchangeGoodsBean bean) {
        if (bean == null) {
            return;
        }
        //商品名称
        String name = bean.getCommodityName();
        // An empty name, shop name or address leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(name)) {
            textShopName.setText(name);
        }
        //兑换价
        double minExperiencePrice = bean.getMinExperiencePrice();
        double maxExperiencePrice = bean.getMaxExperiencePrice();
        // Equal bounds show one value, so 50.0 and 50.0 show formatDoubleToInt(50.0) alone; bounds
        // such as 50.0 and 80.0 show both formatted values joined by a hyphen.
        if (minExperiencePrice == maxExperiencePrice) {
            textExchangePrice.setText(MathUtils.formatDoubleToInt(minExperiencePrice));
        } else {
            textExchangePrice.setText(MathUtils.formatDoubleToInt(minExperiencePrice) + "-" + MathUtils.formatDoubleToInt(maxExperiencePrice));
        }
        //已兑换
        int salesVolume = bean.getCommoditySaleCount();
        textVolume.setText("已兑换" + MathUtils.formatVolume(salesVolume));
        //Logo
        String shopLogo = bean.getShopLogo();
        // The shop logo is cropped to a circle, and the default head image is shown while it loads
        // or if it fails.
        Glide.with(BaseApplication.mContext)
                .load(shopLogo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imageShop);
        //店铺名称
        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            textShop.setText(shopName);
        }
        //店铺地址
        String shopAddress = bean.getShopAddress();
        if (!TextUtils.isEmpty(shopAddress)) {
            textAddress.setText(shopAddress);
        }
        //库存量
        int count = bean.getStockCount();
        // Zero or negative stock disables the exchange button and changes its label, and any
        // positive count enables it with the exchange label.
        if (count <= 0) {
            textExchange.setEnabled(false);
            textExchange.setText("兑光了");
        } else {
            textExchange.setEnabled(true);
            textExchange.setText("兑换");
        }
    }

    @OnClick({R.id.image_back, R.id.text_exchange, R.id.tv_watch_gg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Without a login the user is sent to the login screen and nothing else happens; with
            // one, there is no break, so the click continues into the tv_watch_gg case and opens
            // the same dialog.
            case R.id.text_exchange:
                //兑换需先登录
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(ExchangeDetailsActivity.this);
                    return;
                }
            case R.id.tv_watch_gg:
                // Before the details arrive goodsBean is null and the click does nothing.
                if (goodsBean != null) {
                    ExchangeDialog dialog = new ExchangeDialog(ExchangeDetailsActivity.this, goodsBean);
                    dialog.show();
                }
                break;
        }
    }

    private void initImage() {
        // Null or empty urls leaves the gallery without an adapter and the counter untouched.
        if (urls == null || urls.size() <= 0) {
            return;
        }
        // Builds one fragment per picture address in urls order, so a page index matches its urls
        // index.
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
        }
        ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        mVp.setCurrentItem(0);

        // The counter starts on the first page, for example "1/4" for four pictures.
        textCurrent.setText("1/" + urls.size());

        //图片翻页
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting index 2 of 5 pictures shows "3/5".
                textCurrent.setText((position + 1) + "" + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
