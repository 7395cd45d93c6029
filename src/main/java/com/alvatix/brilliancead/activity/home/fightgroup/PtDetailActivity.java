/*
 * Shows one group-buy order passed in as the intent extra "data". initData copies its activity id
 * and full count into fields, fills the header through initView, then asks PtService for the
 * people who joined; that request reads those fields, so it must run after them. initView also
 * stores activityStatus and shows one of three state panels (1 in progress, 3 succeeded, 4
 * failed), each with its own button text. onViewClicked reads that stored status: in progress, the
 * button shares the user's shop or offers an upgrade; otherwise it opens FightGroupActivity and
 * closes this screen.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.ptadapter.OrderPtPersonAdapter;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.TextViewWithLine;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.alvatix.brilliancead.view.dialog.ptdialogs.PtRulesDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.view.SnapUpCountDownTimerView;

import java.util.List;

/**
 * 拼团详情页
 */

public class PtDetailActivity extends BaseAct {
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_pt_max_num)
    TextView tvPtMaxNum;
    @Bind(R.id.tv_pt_price)
    TextView tvPtPrice;
    @Bind(R.id.tv_single_price)
    TextViewWithLine tvSinglePrice;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.rl_success_state)
    RelativeLayout rlSuccessState;
    @Bind(R.id.tv_last_num)
    TextView tvLastNum;
    @Bind(R.id.down_timer_view)
    SnapUpCountDownTimerView downTimerView;
    @Bind(R.id.ll_doing_state)
    LinearLayout llDoingState;
    @Bind(R.id.ll_fail_state)
    LinearLayout llFailState;
    @Bind(R.id.rv_people_img)
    RecyclerView rvPeopleImg;
    @Bind(R.id.tv_go_pt_main)
    TextView tvSure;

    /**
     * The order received from the intent; its fields drive everything the screen shows.
     */
    private PtOrderModel data;
    /**
     * Copied from data in initData; sent with the joined-users request and forwarded to
     * JoinPtPeopleActivity. Stays 0 when there is no intent.
     */
    private long groupActivityId;
    /**
     * Required size of the group, copied from data; used for the target text, the remaining count
     * and the joined-users request.
     */
    private int fullCount;
    /**
     * Written by initView and read by onViewClicked to choose the button's action. If initView
     * returns early it stays 0, which sends the button down the non-in-progress branch.
     */
    private int activityStatus;
    /**
     * Created only when the joined-users response holds at least one entry.
     */
    private OrderPtPersonAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "拼团详情");
        Intent intent = getIntent();
        if (intent != null) {
            data = (PtOrderModel) intent.getSerializableExtra("data");
            groupActivityId = data.getGroupActivityId();
            fullCount = data.getFullCount();
            initView(data);
        }
        // Runs after the fields above are set so the request carries this order's id and count;
        // with no intent both are sent as 0.
        initJoinPeople();
        // Lays the joined-user avatars out in one horizontal row.
        rvPeopleImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initView(PtOrderModel data) {
        if (data == null) {
            return;
        }
        String productPicture = data.getProductPicture();
        Glide.with(this)
                .load(productPicture)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imgGoods);
        String productName = data.getProductName();
        tvGoodsName.setText(productName);

        double singlePrice = data.getSinglePrice();
        double groupPrice = data.getGroupPrice();
        // The single-buy price is shown in tvSinglePrice, a TextViewWithLine, next to the group
        // price set below; both are passed through MathUtils.formatDoubleToInt.
        tvSinglePrice.setText("单买" + getResources().getString(R.string.rmb) + MathUtils.formatDoubleToInt(singlePrice));
        tvPtPrice.setText(getResources().getString(R.string.rmb)+MathUtils.formatDoubleToInt(groupPrice));

        int activityType = data.getActivityType();
        // Type 0 counts people and type 1 counts items; any other type leaves tvPtMaxNum as the
        // layout had it.
        if (activityType == 0) {//人数
            tvPtMaxNum.setText(fullCount + "人成团");
        } else if (activityType == 1) {//件数
            tvPtMaxNum.setText(fullCount + "件");
        }
        int currentCount = data.getCurrentCount();

        // 当前活动状态   1进行中   3已成功  4失败
        activityStatus = data.getActivityStatus();
        // Only the panel for the current status is made visible; a status other than 1, 3 or 4
        // sets no panel and no button text.
        switch (activityStatus) {
            case 1://进行中的
                long endTime = data.getEndTime();
                long currentTimeMillis = System.currentTimeMillis();
                // The countdown starts only when the end time is still ahead; for example 90 000
                // ms remaining calls cutDownTime(90000), while a past end time shows no timer.
                if (endTime > currentTimeMillis) {
                    long endMillis = endTime - currentTimeMillis;
                    cutDownTime(endMillis);
                }
                // People or items still needed; for example fullCount 5 and currentCount 3 gives
                // 2, shown as "2人" or "2件".
                int last=fullCount-currentCount;
                llDoingState.setVisibility(View.VISIBLE);
                tvSuccess.setText("拼团进行中");
                if (activityType == 0) {//人数
                    tvLastNum.setText(last + "人");
                } else if (activityType == 1) {//件数
                    tvLastNum.setText(last + "件");
                }
                tvSure.setText("邀请好友参团");
                break;
            case 3://已成功
                rlSuccessState.setVisibility(View.VISIBLE);
                tvSuccess.setText("拼团成功");
                tvSure.setText("前往拼团会场");
                break;
            case 4://失败
                llFailState.setVisibility(View.VISIBLE);
                tvSuccess.setText("拼团失败");
                tvSure.setText("前往拼团会场");
                break;
        }
    }

    /**
     * 倒计时
     */
    private void cutDownTime(long endMillis) {
        // One second is taken off before display, so 90 000 ms starts the timer from 89 000 ms and
        // anything up to 1 000 ms starts no timer at all.
        long millisUntilFinished = endMillis - 1000;
        if (millisUntilFinished > 0) {
            String[] textMMss = DateUtils.formatLongToMMss(millisUntilFinished);
            int hour = 0, min = 0, sec = 0;
            // Index 0 is read as total minutes and split into hours when 60 or more; for example
            // "125" gives hour 2 and min 5, and "45" gives hour 0 and min 45. Index 1 is the
            // seconds.
            if (Integer.parseInt(textMMss[0]) >= 60) {
                hour = Integer.parseInt(textMMss[0]) / 60;
                min = Integer.parseInt(textMMss[0]) % 60;
            } else {
                min = Integer.parseInt(textMMss[0]);
            }
            sec = Integer.parseInt(textMMss[1]);
            downTimerView.setTime(hour, min, sec);
            downTimerView.start();
        }
    }

    /**
     * 获取参团人头像列表
     */
    private void initJoinPeople() {
        PtService service = new PtService();
        // Sends 1, fullCount and groupActivityId; the response fills the avatar row.
        service.selectJoinUser(1, fullCount, groupActivityId, new RxSubscriber<List<MarqueeContentModel>>(this) {
            @Override
            public void getNext(List<MarqueeContentModel> marqueeContentModels) {
                // Stops here if the activity is already finishing, so no adapter or listener is
                // attached to views that are going away.
                if (isFinishing()) return;
                // A null or empty list leaves the row without an adapter, so nothing is shown.
                if (marqueeContentModels != null && marqueeContentModels.size() > 0) {
                    mAdapter = new OrderPtPersonAdapter(R.layout.item_pt_people_img, marqueeContentModels);
                    rvPeopleImg.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Any avatar opens the same list screen; position is not used, only
                            // this order's count and id are passed on.
                            Intent intent=new Intent(PtDetailActivity.this,JoinPtPeopleActivity.class);
                            intent.putExtra("fullCount",fullCount);
                            intent.putExtra("groupActivityId",groupActivityId);
                            startActivity(intent);
                        }
                    });
                }
            }

            // A failed request changes nothing on screen.
            @Override
            public void getError(String e) {

            }
        });
    }

    @OnClick({R.id.tv_go_pt_main, R.id.rl_rules_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rules dialog also closes when the user touches outside it.
            case R.id.rl_rules_detail://规则
                PtRulesDialog ptRulesDialog = new PtRulesDialog(this);
                ptRulesDialog.setCanceledOnTouchOutside(true);
                ptRulesDialog.show();
                break;
            case R.id.tv_go_pt_main://去拼团会场
                // Status 1 means the group is still open, so the button invites others instead of
                // going to the venue.
                if (activityStatus ==1){
                    // A user level above 0 shares the shop given by getShopId, and only when that
                    // id is above 0; with no shop id nothing happens.
                    if (UserManager.getUserLevel()>0){
                        if (UserManager.getShopId()>0){
                            ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, UserManager.getShopId());
                            shareBottomDialog.show();
                        }
                    }else{
                        // Users at level 0 or below are asked to upgrade first: the left button
                        // only closes the dialog, the right one opens UpgradeActivity and then
                        // closes it.
                        String btnTextLeft = "暂不开通";
                        String btnTextRight = "开通微商";
                        String message="您还不是微商，请先开通微商";
                        final NormalDialog dialog= new NormalDialog(this,btnTextLeft,btnTextRight,message);
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                startActivity(new Intent(PtDetailActivity.this, UpgradeActivity.class));
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }else{
                    // finish removes this screen, so going back from the venue does not return
                    // here.
                    startActivity(new Intent(PtDetailActivity.this, FightGroupActivity.class));
                    finish();
                }
                break;
        }
    }

}
