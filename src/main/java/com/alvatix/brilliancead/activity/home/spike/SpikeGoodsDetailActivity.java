/*
 * Shows one flash-sale product: it reads the product and session ids from the launching intent,
 * fetches the detail, and fills the picture pager, prices, sales count, gift labels and detail
 * pictures from the first product entry of the response. The session's start and end times set the
 * buy button and the countdown, computed in onResume and again once the response has supplied the
 * stock and sales counts. The activity posts a time-out event on EventBus for an upcoming session
 * and also receives it to switch the button. Taps go through one handler that shares the product,
 * opens the spec dialog from a second request, or calls the shop after a phone permission check.
 */
package com.alvatix.brilliancead.activity.home.spike;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.ImageFragmentAdapter;
import com.alvatix.brilliancead.adapter.spikeadapter.GiftAdapter;
import com.alvatix.brilliancead.api.service.SpikeService;
import com.alvatix.brilliancead.fragment.ImageFragment;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.spikemodel.SessionListModel;
import com.alvatix.brilliancead.model.spikemodel.SpikeGoodsDetailModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PullUpToLoadMore;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.alvatix.brilliancead.view.TextViewWithLine;
import com.alvatix.brilliancead.view.dialog.SelectSpecDialog;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.eventbus.SpikeDetailTimeOutMsg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.view.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秒杀商品详情页
 */
public class SpikeGoodsDetailActivity extends BaseAct {

    @Bind(R.id.gift_rv)
    RecyclerView giftRv;
    @Bind(R.id.text_buy)
    TextView textBuy;
    @Bind(R.id.vp_image)
    ViewPager vpImage;
    @Bind(R.id.view_video_image)
    LinearLayout viewVideoImage;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.tv_saled_count)
    TextView tvSaledCount;
    @Bind(R.id.tv_old_price)
    TextViewWithLine tvOldPrice;
    @Bind(R.id.timer_view)
    SnapUpCountDownTimerView mTimeView;
    @Bind(R.id.tv_start_end)
    TextView tvStartEnd;
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_minute)
    TextView tvMinute;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.text_goods_name)
    TextView textGoodsName;
    @Bind(R.id.view_copy)
    LinearLayout viewCopy;
    @Bind(R.id.ll_fans_get_reward)
    LinearLayout llFansGetReward;
    @Bind(R.id.tv_fans_get_red)
    TextView tvFansGetRed;
    @Bind(R.id.t_mail_type)
    TextView tMailType;
    @Bind(R.id.view_mail)
    LinearLayout viewMail;
    @Bind(R.id.view_self_mention)
    LinearLayout viewSelfMention;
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
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.view_title)
    RelativeLayout viewTitle;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Cleared in onDestroy; mCountDownRunnable returns at once whenever this is null.
     */
    private Handler mHandler;
    /**
     * startTime is the session start in epoch milliseconds, compared with System.currentTimeMillis
     * and kept for the share title; remainTime is the milliseconds left to the next boundary, set
     * by calLastTime and reduced by the runnable.
     */
    private long startTime, remainTime;
    /**
     * Session passed in the intent; when the extra is absent calLastTime is never called, so no
     * countdown or time-based button state is computed.
     */
    private SessionListModel data;
    private NormalDialog shareDialog;
    /**
     * saleCount and stockCount stay 0 until initView runs; commodityId comes from the first
     * product entry and secSessionId from the session, and both are sent with the buy request.
     */
    private int saleCount, stockCount, secCommodityId, commodityId, secSessionId;
    /**
     * Purchase-limit counts read from the stored user code JSON after the detail loads; they stay
     * 0 if that string is empty and are copied into the buy box result.
     */
    private int userCommodityCount, sessionCount, sessionCommodityCount, userSessionCount;
    private double rewards0;
    private String businessPhone;
    private SpikeGoodsDetailModel mData;
    /**
     * Latest countdown split, shared by the runnable and cutDownTime: index 0 is read as total
     * minutes and index 1 as seconds.
     */
    private String[] times;
    /**
     * A single event instance is reused for every post; its state is overwritten just before
     * posting.
     */
    private SpikeDetailTimeOutMsg timeOutMsg = new SpikeDetailTimeOutMsg();

    /**
     * Ticks the countdown labels once per second: takes one second off remainTime, refreshes the
     * buy button from the sale and stock counts, rewrites the hour, minute and second labels, then
     * reposts itself. It stops when no time is left or the split comes back null or empty.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run()
        {
            if (mHandler == null) {
                return;
            }
            remainTime -= 1000;
            if (remainTime > 0) {
                times = DateUtils.formatLongToMMss(remainTime);
                if (times == null || times.length <= 0) {
                    mHandler.removeCallbacks(this);
                    return;
                }
                // Sold out wins while time remains: with 10 sold out of 10 in stock the button is
                // disabled and reads 已售罄.
                if (saleCount >= stockCount) {
                    textBuy.setEnabled(false);
                    textBuy.setText("已售罄");
                } else {
                    textBuy.setEnabled(true);
                    textBuy.setText("立即抢购");
                }

                // More than 60 total minutes are split into hours and minutes, each padded to two
                // digits; 125 minutes gives hour 2 shown as 02 and minute 5 shown as 05. Otherwise
                // hours show 00 and the minute string is used as returned.
                if (Integer.parseInt(times[0]) > 60) {
                    int hour = Integer.parseInt(times[0]) / 60;
                    if (hour < 10) {
                        tvHour.setText("0" + hour);
                    } else {
                        tvHour.setText(hour + "");
                    }
                    int min = Integer.parseInt(times[0]) % 60;
                    if (min < 10) {
                        tvMinute.setText("0" + min);
                    } else {
                        tvMinute.setText(min + "");
                    }

                } else {
                    tvHour.setText("00");
                    tvMinute.setText(times[0]);
                }
                tvSecond.setText(times[1]);

                // 继续发送handler，达到循环调用
                mHandler.postDelayed(this, 1000);
            } else {
                mHandler.removeCallbacks(this);
            }
        }
    };

    private List<Fragment> fragments = new ArrayList<>();
    private List<SpikeGoodsDetailModel.TygSingleSaleProductExtsBean.ProductShowPicturesBean> urls = new
            ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_spike_goods_detail;
    }

    /**
     * Order matters: register with EventBus so timeOut receives posts, read the ids, send the
     * detail request, then hook the pull-up switch. The request is sent even without extras, with
     * secCommodityId -1 and secSessionId 0.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            secCommodityId = mIntent.getIntExtra("secCommodityId", -1);

            data = (SessionListModel) mIntent.getSerializableExtra("data");

            if (data != null) {

                secSessionId = data.getSecSessionId();
            }
        }
        requestCommodityDetails();

        // isToUp true means the picture-text detail is showing: the tip icon points down, the
        // title reads 图文详情 and the bar turns white; false restores the up icon, an empty title and
        // a transparent bar.
        pullMore.setOnChangeView(new PullUpToLoadMore.OnChangeView() {
            @Override
            public void onChange(boolean isToUp)
            {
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
        shareDialog = new NormalDialog(this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");
    }

    /**
     * Recomputes the session state whenever the screen returns, so the button and countdown follow
     * the clock after time in the background. Before the detail arrives both counts are 0, so an
     * ongoing session shows 已售罄 until initView calls calLastTime again.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (data != null) {
            calLastTime(data);
        }
    }

    /**
     * Runs on the main thread, so it may touch textBuy. Only 即将开抢 and 抢购结束 change the button; an
     * empty or other state is ignored. calLastTime posts 即将开抢 itself, so this handler also runs
     * for the activity's own upcoming-session case.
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

    //计算剩余时间
    private void calLastTime(SessionListModel data)
    {
        // Picks one of three cases from the clock against the session bounds. With start 1,000,000
        // ms and now 910,000 ms, remainTime is 90,000 ms, the label reads 距开始 and the button is
        // disabled; after the end the button reads 已结束; in between the countdown targets the end
        // and the button depends on stock.
        long currentTime = System.currentTimeMillis();
        startTime = data.getSessionStartTime();
        long endTime = data.getSessionEndTime();

        if (currentTime < startTime) {
            textBuy.setEnabled(false);
            textBuy.setText("未开始");

            tvStartEnd.setText("距开始");
            remainTime = startTime - currentTime;
            cutDownTime(remainTime);
            timeOutMsg.setState("即将开抢");
            EventBus.getDefault().post(timeOutMsg);

        } else if (currentTime > endTime) {
            // Stops the timer view before marking the session ended; remainTime keeps its earlier
            // value.
            mTimeView.stop();
            textBuy.setEnabled(false);
            textBuy.setText("已结束");
            tvStartEnd.setText("距结束");
            mTimeView.setState("抢购结束");

        } else {

            tvStartEnd.setText("距结束");
            // Counting down to the end, not the start, while the sale is running.
            remainTime = endTime - currentTime;

            cutDownTime(remainTime);
            if (saleCount >= stockCount) {
                textBuy.setEnabled(false);
                textBuy.setText("已售罄");
            } else {
                textBuy.setEnabled(true);
                textBuy.setText("立即抢购");
            }
        }
    }

    private void cutDownTime(long remainTime)
    {
        // Hands the remaining time to the timer view as hours, minutes and seconds and starts it.
        // One second is taken off first, so 1,000 ms or less starts nothing. If times were
        // {"121","05"}, hour is 2, min 1 and seconds 5; at 60 minutes or fewer hour stays 0. The
        // parameter shadows the field, so the field remainTime is not changed here.
        long remainTimes = remainTime - 1000;
        if (remainTimes > 0) {
            times = DateUtils.formatLongToMMss(remainTimes);

            int hour = 0, min;

            if (Integer.parseInt(times[0]) > 60) {
                hour = Integer.parseInt(times[0]) / 60;

                min = Integer.parseInt(times[0]) % 60;
            } else {

                min = Integer.parseInt(times[0]);
            }

            mTimeView.setTime(hour, min, Integer.parseInt(times[1]));
            mTimeView.start();
        }
    }

    private void requestCommodityDetails()
    {
        // Fetches the detail for the intent's ids. On success the result is kept in mData for
        // sharing and buying, the views are filled, and the limit counts are parsed from
        // UserManager.getCode() as JSON, where fastjson's getIntValue yields 0 for a missing key.
        new SpikeService().getSelectSecCommodityDetail(secCommodityId, secSessionId, new RxSubscriber<SpikeGoodsDetailModel>
                (this) {
            @Override
            public void getNext(SpikeGoodsDetailModel result)
            {
                // Skips all view work once the activity is finishing, since the response can
                // arrive after the user has left.
                if (isFinishing()) {
                    return;
                }
                mData = result;
                initCommodityInfo(result);
                initGift(result);

                String userInfo = UserManager.getCode();

                if (!TextUtils.isEmpty(userInfo)) {
                    JSONObject object = JSON.parseObject(userInfo);
                    userCommodityCount = object.getIntValue("userCommodityCount");
                    sessionCount = object.getIntValue("sessionCount");
                    sessionCommodityCount = object.getIntValue("sessionCommodityCount");
                    userSessionCount = object.getIntValue("userSessionCount");
                }
            }

            @Override
            public void getError(String message)
            {
                if (isFinishing()) {
                    return;
                }
                // Errors go to the shared login manager handler with this activity as context.
                UserLoginManager.getInstance().errorMessageHandle(SpikeGoodsDetailActivity.this, message);
            }
        });
    }

    //商品详情
    private void initCommodityInfo(SpikeGoodsDetailModel data)
    {
        // Only the first product entry is used; a null or empty list leaves the detail views
        // unfilled and commodityId at 0.
        if (data == null || data.getTygSingleSaleProductExts() == null || data.getTygSingleSaleProductExts().size() <=
                0) {
            return;
        }
        SpikeGoodsDetailModel.TygSingleSaleProductExtsBean extsBean =
                data.getTygSingleSaleProductExts().get(0);

        // urls must be assigned before initImage, which reads the field; commodityId is later sent
        // by initSingleSellBox.
        urls = extsBean.getProductShowPictures();
        commodityId = extsBean.getShopCommodityBasicInformationId();

        initImage();
        initRv(extsBean.getProductDetailPictures());
        initView(extsBean);
    }

    private void initImage()
    {
        // Builds one ImageFragment per show picture, in list order, plus a page counter; with 4
        // pictures the counter starts at 1/4.
        if (urls == null || urls.size() <= 0) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            fragments.add(ImageFragment.newInstance(urls.get(i).getCommodityPictureAdress()));
        }

        ImageFragmentAdapter adapter = new ImageFragmentAdapter(getSupportFragmentManager(), fragments);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(0);

        textCurrent.setText(1 + "/" + urls.size());
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Positions are zero-based, so selecting the third of 4 pages shows 3/4.
                textCurrent.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

        });
    }


    private void initView(SpikeGoodsDetailModel.TygSingleSaleProductExtsBean data)
    {
        if (data == null) {
            return;
        }

        // Mail type 0 hides the shipping row; any other value shows it and keeps the layout's text
        // when the type string is empty.
        if (data.getMailType() == 0) {
            viewMail.setVisibility(View.GONE);
        } else {
            viewMail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmptys(data.getMailTypeStr())) {
                tMailType.setText(data.getMailTypeStr());
            }
        }
        // These counts drive the buy button in calLastTime and the runnable; the sales label
        // reads, for example, 已售12件.
        stockCount = data.getStockCount();
        saleCount = data.getCommoditySaleCount();
        tvSaledCount.setText("已售" + saleCount + "件");

        // Goods type 1 shows viewSelfMention; every other type hides it.
        if (data.getGoodsType() == 1) {
            viewSelfMention.setVisibility(View.VISIBLE);
        } else {
            viewSelfMention.setVisibility(View.GONE);
        }

        String commodityName = data.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            textGoodsName.setText(commodityName);
        }

        // String.valueOf turns the shop phone into the text used by the contact dialog and the
        // call.
        businessPhone = String.valueOf(data.getShopPhone());

        double spikePrice = data.getMinSecPrice();
        // Both prices get the currency string prefix and are formatted by MathUtils; the share
        // text later reuses these label texts.
        tvCurrentPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(spikePrice));

        double oldPrice = data.getMinSingleExperiencePrice();
        tvOldPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(oldPrice));

        rewards0 = data.getRewards0();

        // A reward of 0 or less hides the fan reward row.
        if (rewards0 <= 0) {
            llFansGetReward.setVisibility(View.GONE);
        } else {
            llFansGetReward.setVisibility(View.VISIBLE);
            tvFansGetRed.setText(MathUtils.formatDoubleToInt(rewards0) + "红包");
        }
        // Reruns the time logic now that saleCount and stockCount are known, replacing the state
        // onResume set while both were 0.
        if (this.data != null) {
            calLastTime(this.data);
        }
    }

    private void initRv(List<SpikeGoodsDetailModel.TygSingleSaleProductExtsBean.ProductDetailPicturesBean> picturesList)
    {

        // Adds the detail pictures below a spacer, one full-width image per entry, or shows
        // textNull when there are none. Views are appended to viewPresent without removing earlier
        // children.
        if (picturesList != null && picturesList.size() > 0) {
            textNull.setVisibility(View.GONE);
            //空白行
            View viewEmpty = new View(this);
            // The spacer height of 110 is in pixels, as LayoutParams takes raw pixels.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    110);
            viewEmpty.setLayoutParams(param);
            viewPresent.addView(viewEmpty);

            for (int i = 0; i < picturesList.size(); i++) {
                ResizableImageView image = new ResizableImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                // Loads with the application context, so the request follows the application's
                // lifecycle rather than this activity's; the default image shows while loading and
                // on failure.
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

    // 设置赠品
    private void initGift(SpikeGoodsDetailModel result)
    {
        // Builds up to four gift labels, in a fixed order, from the positive reward amounts of the
        // first product entry; zero or negative amounts are left out. With cashPayRewards 20 and
        // the rest 0 there is one label, 赠代金券 followed by 20 as formatted by MathUtils.
        if (result == null) {
            return;
        }
        List<SpikeGoodsDetailModel.TygSingleSaleProductExtsBean> objects = result.getTygSingleSaleProductExts();
        if (objects == null || objects.size() <= 0) {
            return;
        }

        double cashPayRewards = objects.get(0).getCashPayRewards();
        double consumeTicket = objects.get(0).getConsumeTicket();
        double electronicRewards = objects.get(0).getElectronicRewards();
        double tdxpRewards = objects.get(0).getTdxpRewards();

        List<String> list = new ArrayList<>();

        if(cashPayRewards>0){
            list.add("赠代金券"+MathUtils.formatDoubleToInt(cashPayRewards));
        }
        if(consumeTicket>0){
            list.add("送礼品券"+MathUtils.formatDoubleToInt(consumeTicket));
        }
        if(electronicRewards>0){
            list.add("送兑换券"+MathUtils.formatDoubleToInt(electronicRewards));
        }
        if(tdxpRewards>0){
            list.add("送TDXP"+MathUtils.formatDoubleToInt(tdxpRewards));
        }

        // Lays the labels out horizontally; an empty list still gets an adapter and shows nothing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滑动
        giftRv.setLayoutManager(layoutManager);
        GiftAdapter giftAdapter = new GiftAdapter(R.layout.item_spike_gift, list);
        giftRv.setAdapter(giftAdapter);
    }

    @OnClick({R.id.image_back, R.id.ll_share, R.id.text_buy,
            R.id.view_contact, R.id.text_copy})
    public void onViewClicked(View view)
    {
        // Single handler for the clicks wired by the binder, chosen by view id.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_share:
                // Sharing needs a login; without one the login screen opens and nothing else
                // happens.
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }
                // Users with level 0 or below get the upgrade dialog; a positive level without a
                // positive shop id does nothing.
                if (UserManager.getUserLevel() > 0) {
                    if (UserManager.getShopId() > 0) {
                        // The share state comes from the countdown label: 距结束 becomes 正在进行中, 距开始
                        // becomes 即将开始, and any other text is used as it stands.
                        String state = tvStartEnd.getText().toString();
                        if (!TextUtils.isEmpty(state) && state.equals("距结束")) {
                            state = "正在进行中";
                        } else if (state.equals("距开始")) {
                            state = "即将开始";
                        }
                        String startTimeStr = "";
                        // Keeps only the second space-separated part of the formatted start time;
                        // with no start time set the part is empty.
                        if (startTime > 0) {
                            String dateTime = DateUtils.formatDateTime(startTime);
                            String[] strs = dateTime.split(" ");
                            startTimeStr = strs[1];
                        }
                        String title = "尚天易购限时抢购" + startTimeStr + state;
                        // mData is checked only after the title is built; without a loaded detail
                        // nothing is shared.
                        if (mData == null) {
                            return;
                        }

                        // The content reuses the old and current price labels as displayed,
                        // currency prefix included.
                        String content = mData.getTygSingleSaleProductExts().get(0).getCommodityName()
                                + " 秒杀款 零售价 " + tvOldPrice.getText().toString() + " 抢购价 " + tvCurrentPrice.getText
                                ().toString
                                        ();

                        String imgUrl = mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress();

                        ShareBottomDialog
                                shareBottomDialog = new ShareBottomDialog(this, UserManager.getShopId(), title,
                                content, imgUrl);
                        shareBottomDialog.show();
                    }
                } else {
                    // Upgrade prompt: the first button only closes the dialog, the second opens
                    // UpgradeActivity and then closes it.
                    String titleStr = "暂不开通";
                    String okStr = "开通微商";
                    String contentStr = "您还不是微商，请先开通微商";
                    NormalDialog shareDialog = new NormalDialog(this, titleStr, okStr, contentStr);
                    shareDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick()
                                {
                                    shareDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick()
                                {
                                    startActivity(new Intent(SpikeGoodsDetailActivity.this, UpgradeActivity.class));
                                    shareDialog.dismiss();
                                }
                            });
                    shareDialog.show();
                }
                break;
            // Buying needs a login; type 2 is passed through unchanged to SelectSpecDialog.
            case R.id.text_buy:
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(this);
                    return;
                }

                initSingleSellBox(2);

                break;
            case R.id.view_contact:
                // An empty phone string shows a toast instead of the contact dialog.
                if (!TextUtils.isEmpty(businessPhone)) {
                    contactCustomerBusiness();
                } else {
                    ToastUtils.showToast("暂无商家号码");
                }
                break;
        }
    }

    private void initSingleSellBox(final int type)
    {
        // Requests the purchase box for commodityId and secSessionId, then fills it from the first
        // product entry of mData: picture, shop id, logo and name, goods type and product name.
        // The first SKU gets this session id and the minimum flash price as its price, and the
        // four limit counts are copied before SelectSpecDialog opens with type.
        new SpikeService().initSecCommodityBox(commodityId, secSessionId, new RxSubscriber<SingleSellBoxBean>(this) {
            @Override
            public void getNext(SingleSellBoxBean result)
            {
                if (isFinishing()) {
                    return;
                }
                // Nothing opens if the detail has not loaded or the box came back null.
                if (mData == null || result == null) {
                    return;
                }
                result.setPictureAdress(mData.getTygSingleSaleProductExts().get(0).getCommodityPictureAdress());
                result.setShopId(mData.getTygSingleSaleProductExts().get(0).getShopId());
                result.setShopLogo(mData.getTygSingleSaleProductExts().get(0).getShopLogo());
                result.setShopName(mData.getTygSingleSaleProductExts().get(0).getShopName());
                result.setGoodsType(mData.getTygSingleSaleProductExts().get(0).getGoodsType());
                result.setCommodityName(mData.getTygSingleSaleProductExts().get(0).getCommodityName());
                result.getTradeCarSKUVos().get(0).setSessionId(secSessionId);
                result.getTradeCarSKUVos().get(0).setSingleExperiencePrice(mData
                        .getTygSingleSaleProductExts().get(0).getMinSecPrice());
                result.setUserCommodityCount(userCommodityCount);
                result.setSessionCount(sessionCount);
                result.setSessionCommodityCount(sessionCommodityCount);
                result.setUserSessionCount(userSessionCount);
                SelectSpecDialog dialog = new SelectSpecDialog(SpikeGoodsDetailActivity.this, type, result);
                dialog.show();
            }

            @Override
            public void getError(String message)
            {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SpikeGoodsDetailActivity.this, message);
            }
        });
    }

    //联系商家
    private void contactCustomerBusiness()
    {
        // Shows the phone number as the dialog text; the first button only closes it, the second
        // closes it and then asks for the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, businessPhone);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick()
                    {
                        dialog.dismiss();

                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick()
                    {
                        dialog.dismiss();
                        applyPermission();
                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        // Removes any queued tick and clears the handler, so a tick that still runs returns at its
        // null check.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
    }

    private void applyPermission()
    {
        // onPermissions reports through the callback: success dials businessPhone, failure
        // explains why and offers the settings screen.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success()
            {
                ActivityUtils.callPhone(SpikeGoodsDetailActivity.this, businessPhone);
            }

            @Override
            public void fail()
            {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string
                        .call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set()
                    {
                        // Opens the system application settings list, from which the user can
                        // grant the call permission.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel()
                    {
                        // Declining in the permission dialog closes this screen.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }
}
