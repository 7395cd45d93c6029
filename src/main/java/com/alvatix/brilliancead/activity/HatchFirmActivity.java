/*
 * Shows a paged, pull-to-refresh list of hatch shops and routes taps either to the shop page or to
 * a product detail. Every load goes through loadData, which asks HomeService for page mNextPage of
 * PAGE_SIZE rows. Refresh and the empty-view tap reset mNextPage to 1 first, while load-more keeps
 * it; after a success, the page to ask for next comes back from BaseAct's setListData. Goods taps
 * map the tapped slot view to an index into the row's hatch goods and pick the detail screen by
 * goodsType.
 */
package com.alvatix.brilliancead.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.GoodsDetailProjectActivity;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.adapter.HatchAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.model.home.HatchBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 孵化中心: paged list of hatch shops, each with up to three of its goods. A shop row opens the
 * shop page (FirmActivity), a goods slot opens that product's detail.
 */
public class HatchFirmActivity extends BaseAct {
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout refresh;
    private RecyclerView rv;
    private View viewNoData;
    private HatchAdapter mAdapter;
    /**
     * Page the next loadData asks for; it starts at 1 and, after each success, takes the value
     * setListData returns.
     */
    private int mNextPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hatch_firm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "孵化中心");
        ActionBar.showBack(this);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        rv = (RecyclerView) findViewById(R.id.rv);
        viewNoData = findViewById(R.id.view_no_data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HatchAdapter(R.layout.item_hatch_firm, new ArrayList<HatchBean>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap goes on only when Utils.isFastClick returns true; otherwise it is
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                HatchBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(HatchFirmActivity.this, FirmActivity.class);
                intent.putExtra("shopid", bean.getShopId());
                intent.putExtra("shopimg", bean.getShopLogo());
                intent.putExtra("shopname", bean.getShopName());
                intent.putExtra("shoptotal", bean.getShopSellerTotal());
                intent.putExtra("shopstar", bean.getShopStart());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the three goods views of a row to indexes 0 to 2; any other child view is
                // ignored.
                int slot;
                switch (view.getId()) {
                    case R.id.lin_goods1:
                        slot = 0;
                        break;
                    case R.id.lin_goods2:
                        slot = 1;
                        break;
                    case R.id.lin_goods3:
                        slot = 2;
                        break;
                    default:
                        return;
                }
                List<HatchBean.HatchGoodsBean> goods = mAdapter.getData().get(position).getHatchGoods();
                // A row with fewer goods than the tapped slot, or a goods entry without an id,
                // opens nothing. For example, tapping lin_goods3 on a row with two goods gives
                // slot 2 and size 2, so the method returns.
                if (goods == null || goods.size() <= slot || goods.get(slot).getShopCommodityBasicInformationId() == null) {
                    return;
                }
                HatchBean.HatchGoodsBean bean = goods.get(slot);
                Intent intent;
                // goodsType "1" is a project (hatch) product, as elsewhere in the app.
                if ("1".equals(bean.getGoodsType())) {
                    intent = new Intent(HatchFirmActivity.this, GoodsDetailProjectActivity.class);
                } else {
                    intent = new Intent(HatchFirmActivity.this, GoogsDetailNewActivity.class);
                }
                // The null check above is what keeps this unboxing from throwing.
                intent.putExtra("commodityId", bean.getShopCommodityBasicInformationId().longValue());
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and the no-data view both restart from page 1, whereas load-more leaves
                // mNextPage where the last success set it.
                mNextPage = 1;
                loadData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Continues from mNextPage as the last successful load left it.
                loadData();
            }
        }, rv);
        viewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNextPage = 1;
                loadData();
            }
        });
    }

    @Override
    public void requestData() {
        loadData();
    }

    private void loadData() {
        new HomeService().getHatchFirmData(mNextPage, PAGE_SIZE, new RxSubscriber<List<HatchBean>>(this) {
            @Override
            public void getNext(List<HatchBean> data) {
                // Responses that arrive after the screen has begun finishing are dropped, so no
                // view of a closing activity is touched.
                if (isFinishing()) {
                    return;
                }
                // setListData receives the list's views and current page and returns the page to
                // ask for next.
                mNextPage = setListData(data, mAdapter, mNextPage, refresh, viewNoData);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                // Only a failed load-more (a page above 1) puts the adapter's load-more into its
                // failed state; a failed first page just stops the refresh spinner before the
                // message is handled.
                if (mNextPage > 1) {
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(HatchFirmActivity.this, message);
            }
        });
    }
}
