/*
 * Shows one of several product ranking lists, chosen by the "where" intent extra, in a
 * pull-to-refresh RecyclerView. initData reads that extra into where and sortType, styles the
 * header from where, starts the first load and wires the adapter and listeners. loadData asks
 * ShoppingService for a page using sortType, and its callback hands the result to setData, which
 * replaces or appends rows. Tapping a row opens a detail screen; tapping the cart button either
 * does the same or, on other lists, goes through login and user-level checks before sharing the
 * item.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.adapter.recommendfragadapter.RankRvAdapter;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseAct {


    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rang_bg)
    ImageView rangBg;
    @Bind(R.id.tv_rank_title)
    TextView tvRankTitle;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.rank_rv)
    RecyclerView rankRv;

    /**
     * Created in initData and read by the load callbacks and both click listeners; click positions
     * index straight into its data list.
     */
    private RankRvAdapter mAdapter;

    /**
     * Reset to 1 on every refresh; nothing in this class increments it and load-more is turned
     * off, so each request asks for page 1 of at most PAGE_SIZE items.
     */
    private int mNextPage = 1;
    private static final int PAGE_SIZE = 30;

    //1代金卷 2赠送代金卷 3佣金
    private int where;
    /**
     * The initial 4 only survives when getIntent returns null; otherwise initData replaces it with
     * 2, 3 or 1.
     */
    private int sortType = 4;//榜单排序字段

    /**
     * Built once in initData and shown to logged-in users whose level is 0 or below when they tap
     * the cart button; its button listeners are set again before each show.
     */
    private NormalDialog shareDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Example: where=1 gives sortType 2, where=2 gives 3, and 3, the default 0 for a missing
        // extra, or any other value gives 1.
        Intent intent = getIntent();
        if (intent != null) {
            where = intent.getIntExtra("where", 0);
            if (where == 1) {
                sortType = 2;
            } else if (where == 2) {
                sortType = 3;
            } else {
                sortType = 1;
            }

        }

        shareDialog = new NormalDialog(this, "暂不开通", "开通微商", "您还不是微商，请先开通微商");

        // Must run after where is read; for values other than 1, 2 or 3 the header keeps what the
        // layout sets.
        initHeadView();

        loadData(true);
        rankRv.setLayoutManager(new LinearLayoutManager(this));
        // where is also handed to the adapter; the list starts empty and is filled only through
        // setData.
        rankRv.setAdapter(mAdapter = new RankRvAdapter(R.layout.item_rank, new ArrayList<>(),where));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // goodsType 1 opens GoodsDetailProjectActivity, any other value
                // GoogsDetailNewActivity; the commodity id, the tag "rank" and where are passed on
                // as extras.
                if (mAdapter.getData().get(position).getGoodsType() == 1) {
                    intent = new Intent(RankActivity.this, GoodsDetailProjectActivity.class);
                } else {
                    intent = new Intent(RankActivity.this, GoogsDetailNewActivity.class);
                }
                intent.putExtra("commodityId", mAdapter.getData().get(position).getShopCommodityBasicInformationId());
                intent.putExtra("tag", "rank");
                intent.putExtra("where", where);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter == null) {
                    return;
                }
                int goodsType = mAdapter.getData().get(position).getGoodsType();


                // Only the shop_car child is handled; clicks on other child views do nothing.
                if(view.getId()==R.id.shop_car){
                    // On lists 1 and 2 the cart button repeats the row-tap navigation; on any
                    // other list it leads to sharing.
                    if(where == 1 || where == 2){
                        Intent intent;
                        if (goodsType == 1) {
                            intent = new Intent(RankActivity.this, GoodsDetailProjectActivity.class);
                        } else {
                            intent = new Intent(RankActivity.this, GoogsDetailNewActivity.class);
                        }
                        intent.putExtra("commodityId", mAdapter.getData().get(position).getShopCommodityBasicInformationId());
                        intent.putExtra("tag", "rank");
                        intent.putExtra("where", where);
                        startActivity(intent);
                    }else{
                        // A logged-out user is sent to login and nothing else happens, so the
                        // share needs another tap afterwards.
                        if (!AppLoginManager.isLogin()) {
                            ActivityJumpUtils.gotoLoginActivity(RankActivity.this);
                            return;
                        }

                        // A level above 0 opens the share sheet filled from the clicked item;
                        // level 0 or below shows shareDialog instead.
                        if (UserManager.getUserLevel() > 0) {

                            String title = mAdapter.getData().get(position).getShopName();
                            // The share text puts the commodity name on the first line and a price
                            // label with the currency symbol and experience price on the second.
                            String content = mAdapter.getData().get(position).getCommodityName() + "\n" + "体验价" + getString(R.string.rmb) + mAdapter.getData().get(position).getSingleExperiencePrice();
                            String imgUrl = mAdapter.getData().get(position).getCommodityPictureAdress();
                            long commodityId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                            long skuId = mAdapter.getData().get(position).getShopCommoditySKUId();
                            long shopId = mAdapter.getData().get(position).getShopId();
                            int commodityType = mAdapter.getData().get(position).getGoodsType();
                            double rewards0 = mAdapter.getData().get(position).getRewards0();
                            new ShareBottomDialog(RankActivity.this, title, content, imgUrl, commodityId, skuId, shopId, commodityType, true, rewards0).show();

                        } else {
                            // The first button only closes the dialog; the second opens
                            // UpgradeActivity and then closes it.
                            shareDialog.setOnBtnClickL(new OnBtnClickL() {
                                                           @Override
                                                           public void onBtnClick() {
                                                               shareDialog.dismiss();
                                                           }
                                                       },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {

                                            startActivity(new Intent(RankActivity.this, UpgradeActivity.class));
                                            shareDialog.dismiss();
                                        }
                                    });

                            shareDialog.show();

                        }

                    }

                }
            }
        });

        // Pull-to-refresh always reloads from page 1, replacing the rows if anything comes back.
        swipeLayout.setOnRefreshListener(() -> loadData(true));

        // With load-more off, the adapter never requests further pages, so the list holds only
        // what refreshes deliver.
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Sends a request for the page in mNextPage; results arrive in getNext or getError, and each
     * returns early once the activity is finishing so no view is touched after that.
     */
    private void loadData(boolean isRefresh) {

        if (isRefresh) {
            mNextPage = 1;
        }

        new ShoppingService().selectProductListForList(0, mNextPage, PAGE_SIZE, sortType, "1,2,4", "",
                new RxSubscriber<List<GoodsItemModel.TygSingleSaleProductExtsBean>>(this) {
                    @Override
                    public void getNext(List<GoodsItemModel.TygSingleSaleProductExtsBean> result) {
                        if (isFinishing()) {
                            return;
                        }
                        // The spinner stops before setData runs, also when the result turns out
                        // empty.
                        swipeLayout.setRefreshing(false);
                        setData(isRefresh, result);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // The server message goes to the shared error handler with this activity
                        // as context before the spinner is stopped.
                        UserLoginManager.getInstance().errorMessageHandle(RankActivity.this, message);

                        swipeLayout.setRefreshing(false);
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void setData(boolean isRefresh, List<GoodsItemModel.TygSingleSaleProductExtsBean> list) {
        // A null or empty result returns early, so an empty refresh leaves the previous rows on
        // screen.
        int size = list == null ? 0 : list.size();
        if (size <= 0) {
            return;
        }

        // A refresh replaces all rows with the list; otherwise the list is appended after the
        // current rows.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }


    private void initHeadView() {
        // Each case sets background, title and tip together; values outside 1 to 3 match no case
        // and change nothing.
        switch (where) {
            case 1:
                rangBg.setBackgroundResource(R.drawable.vouhcer_rank_bg);
                tvRankTitle.setText("代金券抵用榜");
                tvTip.setText("代金券在商城购物直接抵现金使用");
                break;
            case 2:
                rangBg.setBackgroundResource(R.drawable.gift_voucher_bg);
                tvRankTitle.setText("赠送代金券榜");
                tvTip.setText("购买商品赠送代金券");
                break;
            case 3:
                rangBg.setBackgroundResource(R.drawable.commission_rank_bg);
                tvRankTitle.setText("推广红包榜");
                tvTip.setText("分享好友购买后可获得红包奖励 消费商以上等级专享");
                break;
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Closing the activity also makes any load callback still pending return early through its
        // isFinishing check.
        finish();
    }
}
