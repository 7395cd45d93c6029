/*
 * Shows one group-buy product: initData reads a product id from the intent and loadData fetches
 * its detail, whose callback fills the text views, starts the end-time countdown, adds the detail
 * pictures and builds the carousel. initView stores fullCount and groupActivityId before it calls
 * initFlash, which needs both to request the joined-user list shown in the marquee. Tapping buy
 * requires a login, fetches the SKU list, converts it into ProductData and opens a
 * ProductSkuDialog whose onAdded starts the order confirm screen with the stored detail, the
 * chosen SKU and the count. Timeout events arriving through EventBus disable the buy button, and
 * the pull-up view switches the header between product mode and picture-detail mode.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.ImageFragmentAdapter;
import com.alvatix.brilliancead.adapter.ptadapter.PtGoodsDetailMarqueeAdapter;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.fragment.ImageFragment;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.ptmodel.ProductData;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsDetailModel;
import com.alvatix.brilliancead.model.ptmodel.PtSkuModel;
import com.alvatix.brilliancead.model.ptmodel.Sku;
import com.alvatix.brilliancead.model.ptmodel.SkuAttribute;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PullUpToLoadMore;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.alvatix.brilliancead.view.TextViewWithLine;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.alvatix.brilliancead.view.dialog.ptdialogs.ProductSkuDialog;
import com.alvatix.brilliancead.view.dialog.ptdialogs.PtRulesDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.SpikeDetailTimeOutMsg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;
import com.my.base.commonui.view.SnapUpCountDownTimerView;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FightGoodsDetailActivity extends BaseAct {

    @Bind(R.id.image_tip_icon)
    ImageView imageTipIcon;
    @Bind(R.id.text_boom_tip)
    TextView textBoomTip;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.view_title)
    RelativeLayout viewTitle;
    @Bind(R.id.text_buy)
    TextView textBuy;
    @Bind(R.id.vp_image)
    ViewPager vpImage;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.tv_old_price)
    TextViewWithLine tvOldPrice;
    @Bind(R.id.tv_saled_count)
    TextView tvSaledCount;
    @Bind(R.id.timer_view)
    SnapUpCountDownTimerView timerView;
    @Bind(R.id.text_goods_name)
    TextView textGoodsName;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.tv_mail_type)
    TextView tvMailType;
    @Bind(R.id.view_mail)
    View viewMail;
    @Bind(R.id.view_present)
    LinearLayout viewPresent;
    @Bind(R.id.pull_more)
    PullUpToLoadMore pullMore;
    @Bind(R.id.tv_join_count)
    TextView tvJoinCount;

    /**
     * Falls back to 0 when the intent carries no productId extra; the same value is later used to
     * fetch SKUs.
     */
    private long productId;
    /**
     * Created on the first buy tap and reused after that; its product data and callback are set
     * only when it is created.
     */
    private ProductSkuDialog dialog;
    /**
     * Milliseconds left until the group activity ends, measured when the detail arrived.
     */
    private long remainTime;
    private long startTime;

    private SpikeDetailTimeOutMsg timeOutMsg = new SpikeDetailTimeOutMsg();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * Set by initView from the detail; initFlash passes it to the joined-user request and the
     * marquee click passes it on to the next screen.
     */
    private int fullCount;
    private long groupActivityId;
    /**
     * Null until the detail loads; onAdded forwards it to the order confirm screen.
     */
    private PtGoodsDetailModel goodsData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_goods_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // loadData runs only when an intent exists, so the screen stays empty otherwise.
            productId = intent.getLongExtra("productId", 0);
            loadData(productId);
        }
        // isToUp true means the picture-detail page is showing: the tip icon and text switch to
        // the pull-down variant, the title gets text and the header turns white; false restores
        // the pull-up tip, an empty title and a transparent header.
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

    /**
     * Must run after initView has set fullCount and groupActivityId, since the request reads both
     * fields at call time.
     */
    private void initFlash() {
        PtService ptService = new PtService();
        ptService.selectJoinUser(1, fullCount, groupActivityId, new RxSubscriber<List<MarqueeContentModel>>(this) {
            @Override
            public void getNext(List<MarqueeContentModel> marqueeContentModels) {
                // The response can arrive after the user has left, so views of a finishing
                // activity are not touched.
                if (isFinishing()) {
                    return;
                }
                // A null or empty list hides the marquee instead of showing an empty scroller.
                if (marqueeContentModels != null && marqueeContentModels.size() > 0) {
                    marqueeView.setVisibility(View.VISIBLE);
                    PtGoodsDetailMarqueeAdapter marqueeAdapter = new PtGoodsDetailMarqueeAdapter(FightGoodsDetailActivity.this, marqueeContentModels);
                    marqueeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            Intent intent = new Intent(FightGoodsDetailActivity.this, JoinPtPeopleActivity.class);
                            intent.putExtra("fullCount", fullCount);
                            intent.putExtra("groupActivityId", groupActivityId);
                            startActivity(intent);
                        }
                    });
                    marqueeView.setAdapter(marqueeAdapter);
                } else {
                    marqueeView.setVisibility(View.GONE);
                }

            }

            // Errors are ignored, so the marquee keeps whatever visibility the layout gave it.
            @Override
            public void getError(String message) {

            }
        });
    }

    private void loadData(long productId) {

        PtService ptService = new PtService();

        ptService.getDetail(productId, new RxSubscriber<PtGoodsDetailModel>(this) {

            @Override
            public void getNext(PtGoodsDetailModel ptGoodsDetailModel) {
                if (isFinishing()) {
                    return;
                }
                if (ptGoodsDetailModel == null) {
                    return;
                }
                // Stored before any view work so the buy flow can forward the detail even if later
                // steps find no pictures.
                goodsData = ptGoodsDetailModel;
                initView(ptGoodsDetailModel);

                // endTime is compared with System.currentTimeMillis, so it is taken as epoch
                // milliseconds.
                long endTime = ptGoodsDetailModel.getEndTime();

                calLastTime(endTime);

                // The detail pictures arrive as a JSON array string of URLs; the size check skips
                // initRv when it has none.
                List<String> detailPictures = JSONArray.parseArray(ptGoodsDetailModel.getDetailPictures(), String.class);
                if (detailPictures != null && detailPictures.size() > 0) {
                    initRv(detailPictures);
                }

                List<String> goodsPictures = JSONArray.parseArray(ptGoodsDetailModel.getCarouselPictures(), String.class);
                if (goodsPictures != null && goodsPictures.size() > 0) {
                    // The parsed carousel list replaces the urls field that initImage and the page
                    // counter read.
                    urls = goodsPictures;
                    initImage();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Load failures go to the shared login-aware error handler; a finishing activity
                // skips it.
                UserLoginManager.getInstance().errorMessageHandle(FightGoodsDetailActivity.this, message);
            }
        });
    }


    /**
     * Runs on the main thread because it changes the buy button. Two state values disable the
     * button with different texts; a null message, an empty state or any other value changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeOut(SpikeDetailTimeOutMsg msg) {
        if (msg != null) {
            String state = msg.getState();
            if (!TextUtils.isEmpty(state)) {
                switch (state) {
                    case "即将开抢":
                        textBuy.setEnabled(false);
                        textBuy.setText("未开始");
                        break;
                    case "抢购结束":
                        textBuy.setEnabled(false);
                        textBuy.setText("已结束");
                        break;
                }
            }
        }
    }

    /**
     * Example: with endTime 90000 ms ahead of now, remainTime becomes 90000 and the countdown
     * starts; once endTime has passed the button is disabled and no timer starts.
     */
    private void calLastTime(long endTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime < endTime) {
            remainTime = endTime - currentTime;
            cutDownTime(remainTime);
        } else {
            textBuy.setEnabled(false);
        }

    }

    /**
     * One second is taken off before formatting, and no timer starts when 1000 ms or less remain.
     * dealTime[0] is handled as total minutes and dealTime[1] as seconds; minutes of 60 or more
     * are split into hours, so 62 minutes and 4 seconds become setTime(1, 2, 4). The parameter
     * hides the remainTime field of the same name.
     */
    private void cutDownTime(final long remainTime) {
        //开始倒计时
        if ((remainTime - 1000) > 0) {
            String[] dealTime = DateUtils.formatLongToMMss(remainTime - 1000);
            int hour = 0;
            int minute = 0;
            if (Integer.parseInt(dealTime[0]) >= 60) {
                hour = Integer.parseInt(dealTime[0]) / 60;
                minute = Integer.parseInt(dealTime[0]) % 60;
            } else {
                minute = Integer.parseInt(dealTime[0]);
            }
            timerView.setTime(hour, minute, Integer.parseInt(dealTime[1]));
            timerView.start();
        }
    }

    private void initImage() {
        // A null or empty list leaves the pager without an adapter.
        if (urls != null) {
            if (urls.size() <= 0) {
                return;
            }
        } else {
            return;
        }
        // One ImageFragment per URL is appended to the fragments list, which then backs the
        // adapter.
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i)));
        }
        ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(0);
        // The counter is 1-based against the URL count: selecting position 2 of 5 images shows
        // "3/5".
        textCurrent.setText("1/" + urls.size());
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
     * Null input leaves every view at its layout default, and initFlash is then not called either.
     */
    private void initView(PtGoodsDetailModel goodsBean) {
        if (goodsBean == null) {
            return;
        }
        // Mail type 0 hides the mail row; types 1 to 3 set one of three labels, and any other
        // non-zero type shows the row with its text unchanged.
        if (goodsBean.getMailType() == 0) {
            viewMail.setVisibility(View.GONE);
        } else {
            viewMail.setVisibility(View.VISIBLE);
            switch (goodsBean.getMailType()) {
                case 1:
                    tvMailType.setText("包邮");
                    break;
                case 2:
                    tvMailType.setText("到付");
                    break;
                case 3:
                    tvMailType.setText("满金额免");
                    break;
            }
        }
        String name = goodsBean.getProductName();
        if (!TextUtils.isEmpty(name)) {
            textGoodsName.setText(name);
        }
        double groupPrice = goodsBean.getGroupPrice();
        // Both prices get the currency string as a prefix and pass through
        // MathUtils.formatDoubleToInt before display.
        tvCurrentPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(groupPrice));
        double oldPrice = goodsBean.getSinglePrice();
        tvOldPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(oldPrice));

        int joinCount = goodsBean.getJoinCount();
        tvJoinCount.setText(joinCount+"");
        int activityType = goodsBean.getActivityType();
        fullCount = goodsBean.getFullCount();
        // Activity type 0 shows fullCount with a people suffix and type 1 with a pieces suffix;
        // other types leave the text as the layout set it.
        if (activityType == 0) {
            tvSaledCount.setText(fullCount + "人成团");
        } else if (activityType == 1) {
            tvSaledCount.setText(fullCount + "件");
        }
        groupActivityId = goodsBean.getGroupActivityId();
        // Called last because it reads the fullCount and groupActivityId assigned just above.
        initFlash();
    }

    /**
     * Each call appends to viewPresent: first a blank view 110 pixels high as a spacer, then one
     * image per URL in list order.
     */
    private void initRv(List<String> picturesList) {
        if (picturesList != null) {
            if (picturesList.size() <= 0) {
                return;
            }
        } else {
            return;
        }
        View viewEmpty = new View(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110);
        viewEmpty.setLayoutParams(param);
        viewPresent.addView(viewEmpty);

        for (int i = 0; i < picturesList.size(); i++) {
            // Width fills the parent, height wraps the loaded image, and FIT_XY stretches it to
            // those bounds; Glide shows the default image while loading and when the load fails.
            ResizableImageView image = new ResizableImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(BaseApplication.mContext).load(picturesList.get(i))
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(image);
            viewPresent.addView(image);
        }
    }

    /**
     * Every tap is dropped unless Utils.isFastClick returns true, then the id picks the action;
     * the two rules ids share one dialog and the three share ids share one flow.
     */
    @OnClick({R.id.image_back, R.id.text_buy, R.id.view_share, R.id.tv_rules_detail, R.id.ll_rules_detail, R.id.ll_share, R.id.rl_share})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_buy:
                // Buying needs a login; without one the login screen opens and no SKU request is
                // sent.
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                initSingleSellBox(productId);
                break;
            case R.id.image_back://返回键
                finish();
                break;
            case R.id.tv_rules_detail:
            case R.id.ll_rules_detail:
                PtRulesDialog ptRulesDialog = new PtRulesDialog(this);
                ptRulesDialog.setCanceledOnTouchOutside(true);
                ptRulesDialog.show();
                break;
            case R.id.view_share:
            case R.id.ll_share:
            case R.id.rl_share:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // Sharing needs a positive user level and then a positive shop id; a positive
                // level with shop id 0 does nothing, and a level of 0 or less shows a prompt whose
                // left button only closes it and whose right button opens UpgradeActivity.
                if (UserManager.getUserLevel() > 0) {
                    if (UserManager.getShopId() > 0) {
                        ShareBottomDialog dialog = new ShareBottomDialog(this, UserManager.getShopId());
                        dialog.show();
                    }
                } else {
                    final String mLeftButton = "暂不开通";
                    final String mRightButton = "开通微商";
                    String mContent = "您还不是微商，请先开通微商";
                    final NormalDialog shareDialog = new NormalDialog(this, mLeftButton, mRightButton, mContent);
                    shareDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            shareDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            startActivity(new Intent(FightGoodsDetailActivity.this, UpgradeActivity.class));
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }
                break;

        }
    }


    /**
     * Fetches the SKU list for the product and converts it into the ProductData the dialog
     * expects, copying the id and picture at product level and price, rate, start count, stock and
     * experience price for each SKU.
     */
    private void initSingleSellBox(long productId) {
        PtService ptService = new PtService();
        ptService.getAttributeList(productId, new RxSubscriber<PtSkuModel>(this) {
            @Override
            public void getNext(PtSkuModel ptSkuModel) {
                if (isFinishing()) {
                    return;
                }
                if (ptSkuModel == null) {
                    return;
                }
                int skuProductId = ptSkuModel.getProductId();
                List<PtSkuModel.SkuMsgVosBean> skuMsgVos = ptSkuModel.getSkuMsgVos();
                String productNames = ptSkuModel.getProductName();
                String productPicture = ptSkuModel.getProductPicture();
                ProductData productData = new ProductData();
                productData.setPictureUrl(productPicture);
                productData.setPid(skuProductId);
                List<Sku> skus = new ArrayList<>();
                for (int i = 0; i < skuMsgVos.size(); i++) {

                    Sku sku = new Sku();
                    sku.setSid(skuMsgVos.get(i).getGroupSkuId());
                    sku.setPictureUrl(skuMsgVos.get(i).getSkuPicture());
                    sku.setPrice(skuMsgVos.get(i).getGroupPrice());
                    sku.setRate(skuMsgVos.get(i).getRate());
                    sku.setStartCount(skuMsgVos.get(i).getStartCount());
                    sku.setStockQuantity(skuMsgVos.get(i).getStockCount());
                    sku.setExperiencePrice(skuMsgVos.get(i).getExperiencePrice());

                    // skuAttributeValue is a JSON object string; each key and its value become one
                    // SKU attribute.
                    String skuAttributeValue = skuMsgVos.get(i).getSkuAttributeValue();
                    // A null parse result gives the SKU an empty attribute list. For the text
                    // {"color":"red","size":"M"} two attributes are made, color=red and size=M, in
                    // the map's key order; values are turned into text by string concatenation.
                    Map<String, Object> map = (Map) JSON.parse(skuAttributeValue);

                    List<SkuAttribute> list = new ArrayList<>();
                    if (map != null) {
                        for (String key : map.keySet()) {
                            SkuAttribute skuAttribute = new SkuAttribute();
                            skuAttribute.setKey(key);
                            skuAttribute.setValue(map.get(key) + "");
                            list.add(skuAttribute);
                        }
                    }

                    sku.setAttributes(list);
                    skus.add(sku);
                }
                productData.setSkus(skus);
                // The dialog opens only after every SKU has been converted.
                showSkuDialog(productData);
            }

            // Failures are ignored, so a failed fetch leaves the tap with no visible result.
            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * The dialog is created once and shown again on later taps; outside touches close it.
     */
    private void showSkuDialog(ProductData productData) {
        if (dialog == null) {
            dialog = new ProductSkuDialog(this);
            dialog.setData(productData, new ProductSkuDialog.Callback() {
                @Override
                public void onSelect(String pictureUrl) {

                }

                // Opens the order confirm screen with the stored detail, the chosen SKU and the
                // chosen count as extras.
                @Override
                public void onAdded(Sku sku, int count) {
                    Intent intent = new Intent(FightGoodsDetailActivity.this, PtOrderConfirmActivity.class);
                    intent.putExtra("goodsData", goodsData);
                    intent.putExtra("sku", sku);
                    intent.putExtra("count", count);
                    startActivity(intent);
                }

                @Override
                public void reUnSelect() {
                }
            });
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
