/*
 * Shows a paged two-column grid of goods for one shop area, chosen by the "tag" intent extra. Sort
 * headers run along the top, and a right-hand drawer lets the user pick a shop, a category and a
 * price range. The fields hold two layers of filter state. The applied values (tag, source,
 * cateType, commodityCategoriesId, betweenPrice, finalShopName) are what refreshData and loadMore
 * send to HomeService. The pending drawer choices (shopTag, shopSource, catesType, cateId,
 * shopName, bottomPrice, topPrice) are filled by shopSelectState, by category clicks and by the
 * price text watchers, and only submitData copies them into the applied set. Category lists come
 * from OrderService, while sort options are built locally and change sortType. Every network
 * callback returns early once the activity is finishing.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.CatesListAdapter;
import com.alvatix.brilliancead.adapter.recommendfragadapter.BannerRvAdapter;
import com.alvatix.brilliancead.adapter.recommendfragadapter.CatesAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.home.GoodsCatesModel;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThreeAreasActivity extends BaseAct {

    @Bind(R.id.sales_volume)
    TextView salesVolume;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.comprehensive_tv)
    TextView comprehensiveTv;
    @Bind(R.id.comprehensive_img)
    ImageView comprehensiveImg;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.price_img)
    ImageView priceImg;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.ll_cates_rv)
    RelativeLayout llCatesRv;
    @Bind(R.id.rv_cates)
    RecyclerView rvCates;
    /**
     * Adapter for the goods grid. It is created in initData and then fed by the refreshData and
     * loadMore callbacks through setListData.
     */
    private BannerRvAdapter mAdapter;
    /**
     * Adapter for the category grid in the drawer. Each successful category load replaces it, and
     * resetChoice sets it to null.
     */
    private CatesAdapter catesAdapter;
    @Bind(R.id.ll_no_data)
    View viewNoData;
    @Bind(R.id.draw_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.edit_bottom_price)
    EditText editBottomPrice;
    @Bind(R.id.edit_top_price)
    EditText editTopPrice;
    @Bind(R.id.tv_select_shop)
    TextView tvSelectShop;
    @Bind(R.id.tv_fh)
    TextView tvFh;
    @Bind(R.id.tv_yt)
    TextView tvYt;
    @Bind(R.id.tv_ws)
    TextView tvWs;
    @Bind(R.id.tv_select_cate)
    TextView tvSelectCate;
    /**
     * Page number for the next request. refreshData resets it to 1, and both callbacks store
     * whatever setListData returns.
     */
    private int mNextPage = 1;//下一页数据
    private int PAGE_SIZE = 10; //每页数据数量
    /**
     * The area code that is applied. The intent extra overwrites this default of 2, and an intent
     * without a "tag" extra gives 0, which sends initData down its default branch.
     */
    private int tag=2;
    /**
     * Area filter sent with every goods request. A value of 0 means no area is applied, and in
     * that case initData hides the category grid.
     */
    private int source=0;
    private int cateType=0;
    /**
     * Sort code sent with every goods request. It is set from the chosen option in
     * initFirstSpinner, and the sales and price headers set it as well.
     */
    private int sortType=1;
    /**
     * Applied category filter, sent with every request. It is 0 when the intent has no such extra
     * and after resetChoice.
     */
    private int commodityCategoriesId;
    /**
     * Category picked in the drawer but not yet applied. submitData copies it into
     * commodityCategoriesId.
     */
    private int cateId;
    private String likeValue;
    /**
     * Price range sent as "bottom-top". With 10 and 50 typed into the boxes, submitData builds
     * "10-50". resetChoice sets it to null.
     */
    private String betweenPrice;
    private String topPrice;
    private String bottomPrice;
    /**
     * Pending counterpart of cateType, written by shopSelectState and applied by submitData.
     */
    private int catesType;
    private List<GoodsItemModel.TygSingleSaleProductExtsBean> data = new ArrayList<>();
    /**
     * These two flags track which direction the next tap on the sales or price header will pick.
     * The comprehensive and category headers set both back to true.
     */
    private boolean isSaleFirst=true;
    private boolean isPriceFirst=true;
    /**
     * Backing list for the sort options. initFirstSpinner clears it and refills it for the current
     * tag.
     */
    private List<GoodsCatesModel> spinnerListModels=new ArrayList<>();
    private List<GoodsCatesModel> results;
    private CatesListAdapter spinnerListAdapter;
    @Bind(R.id.rv_cates_list)
    RecyclerView rvCatesList;
    /**
     * Pending area source and tag chosen in the drawer, applied by submitData.
     */
    private int shopSource;
    private int shopTag;
    private CatesListAdapter catesListAdapter;
    @Bind(R.id.tv_gx)
    TextView tvGx;

    /**
     * Applied shop label. The drawer-close listener and submitData write it into tvSelectShop.
     */
    private String finalShopName="";
    private String shopName="";
    /**
     * Name of the category clicked in the drawer. submitData copies it into finalCateName, and
     * closing the drawer clears it.
     */
    private String tempCateName;
    private String finalCateName="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_incubation_area;
    }

    /**
     * Reads the intent extras first, because the switch, the title, the first request and the
     * adapter all depend on tag and commodityCategoriesId. Only after that does it wire the grid,
     * the refresh and load-more listeners and the drawer listener.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        //默认获取标签
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getIntExtra("tag", 0);
            commodityCategoriesId=intent.getIntExtra("commodityCategoriesId",0);
        }
        // Locking the end drawer closed stops the user from swiping it open. openDrawer from the
        // ll_cates click still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // Each known tag fixes the applied area fields and preselects the matching drawer shop.
        // For example, tag 2 gives source 2, cateType 2, and shopSelectState(1), which sets the
        // pending shopTag to 2. Tag 4 only preselects the drawer and leaves source at 0. Any other
        // tag clears all filters through resetChoice, which also issues its own refresh.
        switch (tag){
            case 1:
                cateType=1;
                finalShopName="孵化区";
                source=1;
                shopSelectState(0);
                initFirstSpinner();
                break;
            case 2:
                finalShopName="易淘";
                cateType=2;
                source=2;
                shopSelectState(1);
                initFirstSpinner();
                break;
            case 4:
                shopSelectState(2);
                break;
            case 10:
                cateType=10;
                finalShopName="共享";
                source=10;
                shopSelectState(3);
                initFirstSpinner();
                break;
            default:
                resetChoice();
                initFirstSpinner();
                break;
        }
        // The title depends only on tag, so tags 2 and 4 and every unknown tag share the last
        // title.
        if(tag==1){
            ActionBar.setTitle(this, "孵化商城");
        } else if(tag==10){
            ActionBar.setTitle(this, "共享商城");
        } else {
            ActionBar.setTitle(this, "易购商城");
        }
        setTvColor(1);
        refreshData();
        initEdit();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Adds a left offset only to items at even layout positions, which are the left column of
        // the two-column grid. Positions 0, 2 and 4 get 10dp, while 1 and 3 get none.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                int childItemNum = childLayoutPosition % 2;
                if (childItemNum == 0) {
                    outRect.left = convertDpToPixel(10);
                }
            }
        });
        rv.setLayoutManager(manager);
        // The adapter receives the tag read from the intent at creation. Later drawer submissions
        // change tag but do not rebuild this adapter.
        mAdapter = new BannerRvAdapter(R.layout.item_three_goods, data,true,tag);
        // With no area applied, the category grid stays hidden. Otherwise categories for the
        // applied cateType are fetched and shown.
        if(source==0){
            rvCatesList.setVisibility(View.GONE);
        } else {
            initCategories(cateType);
        }
        rv.setAdapter(mAdapter);
        // Opens the detail screen for the tapped goods item, passing its id. Tag 1 uses
        // GoodsDetailProjectActivity and every other tag uses GoogsDetailNewActivity. Request code
        // 3549 is matched in onActivityResult.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter != null) {
                    long commodityId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                    Intent intent;
                    if(tag==1){
                        intent=new Intent(ThreeAreasActivity.this,GoodsDetailProjectActivity.class);
                    } else {
                        intent=new Intent(ThreeAreasActivity.this, GoogsDetailNewActivity.class);
                    }
                    intent.putExtra("commodityId",commodityId);
                    startActivityForResult(intent, 3549);
                }
            }
        });
        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            // When the drawer closes, the categories are reloaded for the applied cateType and the
            // shop label and shop buttons are restored from the applied source. This means
            // unsubmitted picks are no longer shown. For source 0, no case matches and the button
            // states are left as they were.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                initCategories(cateType);
                tvSelectShop.setText(finalShopName);
                tempCateName="";
                switch (source){
                    case 1:
                        tvFh.setEnabled(true);
                        tvYt.setEnabled(false);
                        tvWs.setEnabled(false);
                        tvGx.setEnabled(false);
                        break;
                    case 2:
                        tvFh.setEnabled(false);
                        tvYt.setEnabled(true);
                        tvWs.setEnabled(false);
                        tvGx.setEnabled(false);
                        break;
                    case 4:
                        tvFh.setEnabled(false);
                        tvYt.setEnabled(false);
                        tvWs.setEnabled(true);
                        tvGx.setEnabled(false);
                        break;
                    case 10:
                        tvFh.setEnabled(false);
                        tvYt.setEnabled(false);
                        tvWs.setEnabled(false);
                        tvGx.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }
    /**
     * Multiplies by the screen density and truncates. For example, 10dp at a density of 2.75 gives
     * 27.5, which becomes 27px.
     */
    private  int convertDpToPixel(int dp) {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int px = (int) ((float) dp * metrics.density);
        return px;
    }

    /**
     * Stores the raw text of each price box on every change. The values are read only in
     * submitData, so typing alone never triggers a request.
     */
    private void initEdit() {
        editBottomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomPrice=s.toString();
            }
        });
        editTopPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                topPrice=s.toString();
            }
        });
    }


    private View getHeadView() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_three_area_head, (ViewGroup) rv.getParent(), false);
        RecyclerView headRv = (RecyclerView) header.findViewById(R.id.head_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRv.setLayoutManager(manager);
        initCategories(cateType);
        return header;

    }

    /**
     * Each call issues a new request and, on success, replaces the grid adapter through
     * onItemClick. The result shown is therefore the one from whichever call responds last.
     */
    private void initCategories(int cateType) {
        OrderService service = new OrderService();
        service.selectCategories(cateType, new RxSubscriber<List<GoodsCatesModel>>(this) {
            @Override
            public void getNext(List<GoodsCatesModel> result) {
                if (isFinishing()) return;
                onItemClick(rvCatesList, result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ThreeAreasActivity.this, message);
            }
        });

    }

    /**
     * Builds a four-column category grid over the list it is given. When a category is applied (id
     * above 0), the matching entry is marked selected and its name is shown. Clicking an entry
     * only records the pending cateId and tempCateName and moves the highlight. Nothing is fetched
     * until submitData runs.
     */
    private void onItemClick(RecyclerView headRv, List<GoodsCatesModel> data) {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        headRv.setLayoutManager(manager);
        catesAdapter = new CatesAdapter(R.layout.item_recomment_head, data,this);
        if(commodityCategoriesId>0){
            for (int i = 0; i < catesAdapter.getData().size(); i++) {
                data.get(i).setTag("visible");
                // Ids are compared exactly, so at most the entries equal to commodityCategoriesId
                // become selected. If none match, every entry ends up unselected.
                if (commodityCategoriesId == catesAdapter.getData().get(i).getCommodityCategoriesId()) {
                    finalCateName=data.get(i).getCommodityCategoriesName();
                    tvSelectCate.setText(finalCateName);
                    catesAdapter.getData().get(i).setSelect(true);
                }else {
                    catesAdapter.getData().get(i).setSelect(false);
                }
            }
        }
        headRv.setAdapter(catesAdapter);
        catesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateId=catesAdapter.getData().get(position).getCommodityCategoriesId();
                tempCateName=catesAdapter.getData().get(position).getCommodityCategoriesName();
                tvSelectCate.setText(tempCateName);
                // Keeps exactly one entry selected, the tapped one, before the grid is redrawn.
                for (int i = 0; i < catesAdapter.getData().size(); i++) {
                    catesAdapter.getData().get(i).setTag("visible");
                    if (i == position) {
                        catesAdapter.getData().get(i).setSelect(true);
                    }else {
                        catesAdapter.getData().get(i).setSelect(false);
                    }
                }

                catesAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Starts again from page 1 with the loading dialog shown and sends every applied filter. On
     * success, the data field is replaced by the server list, and setListData fills the adapter
     * and returns the next page number. On failure, the spinner stops and load-more is re-enabled
     * so the list can still be paged.
     */
    private void refreshData() {
        mNextPage = 1;
        showLoadingDialog();
        new HomeService().selectAccordingCategories(commodityCategoriesId,source,likeValue,PAGE_SIZE, mNextPage,sortType,betweenPrice, new RxSubscriber<GoodsItemModel>(this) {
            @Override
            public void getNext(GoodsItemModel list) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                data=list.getTygSingleSaleProductExts();
                mNextPage = setListData(data, mAdapter, mNextPage, refresh,viewNoData);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                refresh.setRefreshing(false);
                if (mAdapter != null) {
                    mAdapter.setEnableLoadMore(true);
                }
                UserLoginManager.getInstance().errorMessageHandle(ThreeAreasActivity.this, message);
            }
        });
    }

    /**
     * Requests page mNextPage with the same filters as refreshData but without a loading dialog.
     * If the filters change between pages, the later pages reflect the new ones. On failure the
     * adapter is told loadMoreFail, so the end of the list can retry.
     */
    private void loadMore() {
        new HomeService().selectAccordingCategories(commodityCategoriesId, source, likeValue, PAGE_SIZE, mNextPage, sortType,betweenPrice, new RxSubscriber<GoodsItemModel>(this) {
            @Override
            public void getNext(GoodsItemModel data) {
                if (isFinishing()) return;
                mNextPage = setListData(data.getTygSingleSaleProductExts(), mAdapter, mNextPage, refresh,viewNoData);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                dismissLoadingDialog();
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(ThreeAreasActivity.this, message);
            }
        });
    }

    private void setData(boolean isRefresh, List<GoodsItemModel.TygSingleSaleProductExtsBean> data) {
        int dataSize = data == null ? 0 : data.size();
        if (dataSize <= 0) {
            if (isRefresh) {
                refresh.setRefreshing(false);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        if (dataSize < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.loadMoreComplete();
            mNextPage++;
        }
    }

    /**
     * Rebuilds the sort options for the current tag, where each option's id is the sortType sent
     * to the server. The option marked selected then sets the header text and sortType. For
     * example, tag 2 gives 1 and tag 10 gives 17. For a tag outside 1, 2, 4 and 10 the list stays
     * empty, and sortType and the header keep their previous values.
     */
    private void initFirstSpinner() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCates.setLayoutManager(manager);
        spinnerListAdapter=null;
        spinnerListModels.clear();
        switch (tag){
            case 1:
                GoodsCatesModel catesModel3=new GoodsCatesModel();
                catesModel3.setCommodityCategoriesName("综合排序");
                catesModel3.setCommodityCategoriesId(1);
                catesModel3.setSelect(true);
                GoodsCatesModel catesModel4=new GoodsCatesModel();
                catesModel4.setCommodityCategoriesName("赠代金券优先");
                catesModel4.setCommodityCategoriesId(13);
                catesModel4.setSelect(false);
                GoodsCatesModel catesModel5=new GoodsCatesModel();
                catesModel5.setCommodityCategoriesName("送礼品券优先");
                catesModel5.setCommodityCategoriesId(12);
                catesModel5.setSelect(false);
                GoodsCatesModel catesModel6=new GoodsCatesModel();
                catesModel6.setCommodityCategoriesName("佣金优先");
                catesModel6.setCommodityCategoriesId(10);
                catesModel6.setSelect(false);
                spinnerListModels.add(catesModel3);
                spinnerListModels.add(catesModel4);
                spinnerListModels.add(catesModel5);
                spinnerListModels.add(catesModel6);
                break;
            case 2:
                GoodsCatesModel catesModel=new GoodsCatesModel();
                catesModel.setCommodityCategoriesName("综合排序");
                catesModel.setCommodityCategoriesId(1);
                catesModel.setSelect(true);
                GoodsCatesModel catesModel1=new GoodsCatesModel();
                catesModel1.setCommodityCategoriesName("代金券抵用优先");
                catesModel1.setCommodityCategoriesId(15);
                catesModel1.setSelect(false);
                GoodsCatesModel catesModel2=new GoodsCatesModel();
                catesModel2.setCommodityCategoriesName("佣金优先");
                catesModel2.setCommodityCategoriesId(14);
                catesModel2.setSelect(false);
                spinnerListModels.add(catesModel);
                spinnerListModels.add(catesModel1);
                spinnerListModels.add(catesModel2);
                break;
            case 4:
                GoodsCatesModel catesModel7=new GoodsCatesModel();
                catesModel7.setCommodityCategoriesName("综合排序");
                catesModel7.setCommodityCategoriesId(1);
                catesModel7.setSelect(true);
                GoodsCatesModel catesModel8=new GoodsCatesModel();
                catesModel8.setCommodityCategoriesName("代金券抵用优先");
                catesModel8.setCommodityCategoriesId(9);
                catesModel8.setSelect(false);
                GoodsCatesModel catesModel9=new GoodsCatesModel();
                catesModel9.setCommodityCategoriesName("佣金优先");
                catesModel9.setCommodityCategoriesId(8);
                catesModel9.setSelect(false);
                spinnerListModels.add(catesModel7);
                spinnerListModels.add(catesModel8);
                spinnerListModels.add(catesModel9);
                break;
            case 10:
                GoodsCatesModel catesModel10=new GoodsCatesModel();
                catesModel10.setCommodityCategoriesName("兑换券优先");
                catesModel10.setCommodityCategoriesId(17);
                catesModel10.setSelect(true);
                GoodsCatesModel catesModel11=new GoodsCatesModel();
                catesModel11.setCommodityCategoriesName("推广红包优先");
                catesModel11.setCommodityCategoriesId(18);
                catesModel11.setSelect(false);
                spinnerListModels.add(catesModel10);
                spinnerListModels.add(catesModel11);
                break;
        }
        spinnerListAdapter=new CatesListAdapter(R.layout.list_item,spinnerListModels);
        rvCates.setAdapter(spinnerListAdapter);
        // The loop takes the last option flagged selected. Each branch flags only its first
        // option.
        if(spinnerListAdapter!=null&&spinnerListAdapter.getData().size()>0){
            for (int i = 0; i < spinnerListAdapter.getData().size(); i++) {
                if(spinnerListAdapter.getData().get(i).isSelect()){
                    comprehensiveTv.setText(spinnerListAdapter.getData().get(i).getCommodityCategoriesName());
                    sortType=spinnerListAdapter.getData().get(i).getCommodityCategoriesId();
                }
            }
        }
        // Choosing an option applies its id as sortType, hides the dropdown, moves the highlight
        // and refetches from page 1.
        spinnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                comprehensiveTv.setText(spinnerListAdapter.getData().get(position).getCommodityCategoriesName());
                sortType=spinnerListAdapter.getData().get(position).getCommodityCategoriesId();
                showCateRv(false);
                for (int i = 0; i < spinnerListAdapter.getData().size(); i++) {
                    if(position==i){
                        spinnerListAdapter.getData().get(i).setSelect(true);
                    } else {
                        spinnerListAdapter.getData().get(i).setSelect(false);
                    }
                }
                spinnerListAdapter.notifyDataSetChanged();
                refreshData();
            }
        });
    }

    private void initCatesSpinner(List<GoodsCatesModel> result) {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvCatesList.setLayoutManager(manager);
        for (int i = 0; i < result.size(); i++) {
            if(i==0){
                result.get(i).setSelect(true);
            } else {
                result.get(i).setSelect(false);
            }
        }
        catesListAdapter = new CatesListAdapter(R.layout.list_item, result);
        for (int i = 0; i < catesListAdapter.getData().size(); i++) {
            if (commodityCategoriesId == catesListAdapter.getData().get(i).getCommodityCategoriesId()) {
                catesListAdapter.getData().get(i).setSelect(true);
                tvSelectCate.setText(catesListAdapter.getData().get(i).getCommodityCategoriesName());
            }else {
                catesListAdapter.getData().get(i).setSelect(false);
            }
        }
        rvCatesList.setAdapter(catesListAdapter);
        catesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSelectCate.setText(catesListAdapter.getData().get(position).getCommodityCategoriesName());
                commodityCategoriesId=catesListAdapter.getData().get(position).getCommodityCategoriesId();
                showCateRv(false);
                for (int i = 0; i < catesListAdapter.getData().size(); i++) {
                    if(i==position){
                        catesListAdapter.getData().get(i).setSelect(true);
                    } else {
                        catesListAdapter.getData().get(i).setSelect(false);
                    }
                }

                if(catesAdapter!=null){
                    for (int i = 0; i < catesAdapter.getData().size(); i++) {
                        if(commodityCategoriesId==catesAdapter.getData().get(i).getCommodityCategoriesId()){
                            catesAdapter.getData().get(i).setSelect(true);
                        } else {
                            catesAdapter.getData().get(i).setSelect(false);
                        }
                    }
                    catesAdapter.notifyDataSetChanged();
                }
                catesListAdapter.notifyDataSetChanged();
                refreshData();
            }
        });
    }

    /**
     * Runs only when Utils.isFastClick returns true, on top of the debouncing done by the binder.
     * All header, drawer and cart clicks go through this one switch on the view id.
     */
    @OnClick({R.id.ll_comprehensive, R.id.ll_cates, R.id.ll_price, R.id.rl_shopping_car, R.id.ll_fh, R.id.ll_yt, R.id.ll_ws, R.id.tv_reset, R.id.tv_sure,R.id.ll_gx,R.id.sales_volume})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) return;
        switch (view.getId()) {
            //综合排序
            case R.id.ll_comprehensive:
                // Sets both direction flags back, so the next tap on sales or price starts from
                // its first direction. It then toggles the sort dropdown without issuing a
                // request.
                isPriceFirst=true;
                isSaleFirst=true;
                setTvColor(1);
                if(llCatesRv.getVisibility()==View.VISIBLE){
                    llCatesRv.setVisibility(View.GONE);
                } else {
                    llCatesRv.setVisibility(View.VISIBLE);
                }
                break;
            //全部商品
            case R.id.ll_cates:
                // Opens the filter drawer and hides the sort dropdown.
                drawerLayout.openDrawer(Gravity.END);
                isPriceFirst=true;
                isSaleFirst=true;
                llCatesRv.setVisibility(View.GONE);
                break;
            // Taps alternate between sort codes. The first tap sends 4, the next sends 5, and the
            // one after that sends 4 again. The price toggle is reset so a later price tap starts
            // from 2.
            case R.id.sales_volume:
                isPriceFirst=true;
                setTvColor(2);
                if(isSaleFirst){
                    isSaleFirst=false;
                    sortType=4;
                } else{
                    isSaleFirst=true;
                    sortType=5;
                }
                refreshData();
                showCateRv(false);
                break;
            // Alternates between sort code 2, which shows the up arrow, and 3, which shows the
            // down arrow. The arrow is set after setTvColor(4) because that case leaves priceImg
            // untouched.
            case R.id.ll_price:
                isSaleFirst=true;
                setTvColor(4);
                if(isPriceFirst){
                    isPriceFirst=false;
                    sortType=2;
                    priceImg.setBackgroundResource(R.drawable.red_arrow_up);
                } else{
                    isPriceFirst=true;
                    sortType=3;
                    priceImg.setBackgroundResource(R.drawable.red_arrow_down);
                }
                refreshData();
                showCateRv(false);
                break;
            // The shop buttons in the drawer change only the pending choice and reload that shop's
            // categories. The goods list is not refetched.
            case R.id.ll_fh:
                shopSelectState(0);
                break;

            case R.id.ll_yt:
                shopSelectState(1);
                break;
            case R.id.ll_ws:
                shopSelectState(2);
                break;
            case R.id.ll_gx:
                shopSelectState(3);
                break;
            // Clears the applied filters at once and refetches, without waiting for submitData.
            case R.id.tv_reset:
                resetChoice();
                break;
            case R.id.tv_sure:
                submitData();
                break;
            // The cart needs a signed-in user. Otherwise the user is sent to the login screen.
            case R.id.rl_shopping_car:
                if(AppLoginManager.isLogin()){
                    startActivity(new Intent(this,PurchaseListActivity.class));
                } else {
                    ActivityJumpUtils.gotoLoginActivity(this);
                }
                break;
        }
    }

    /**
     * Copies every pending drawer choice into the applied state and closes the drawer, which runs
     * onDrawerClosed and reloads categories for the new cateType. It then builds betweenPrice,
     * rebuilds the sort options (which resets sortType to the first option for the new tag) and
     * refetches page 1.
     */
    private void submitData() {
        // shopSelectState positions 2 and 3 zero cateId. Submitting such a shop without clicking a
        // category therefore clears the category filter.
        commodityCategoriesId=cateId;
        source=shopSource;
        tag=shopTag;
        cateType=catesType;
        finalCateName=tempCateName;
        finalShopName=shopName;
        drawerLayout.closeDrawer(Gravity.END);
        betweenPrice=bottomPrice+"-"+topPrice;
        // Maps the applied tag to cateType again. Tag 4 gives category type 5, the same value
        // shopSelectState stores for position 2.
        switch (tag){
            case 1:
                cateType=1;
                tvFh.setEnabled(true);
                tvYt.setEnabled(false);
                tvWs.setEnabled(false);
                break;
            case 2:
                cateType=2;
                tvFh.setEnabled(false);
                tvYt.setEnabled(true);
                tvWs.setEnabled(false);
                break;
            case 4:
                cateType=5;
                tvFh.setEnabled(false);
                tvYt.setEnabled(false);
                tvWs.setEnabled(true);
                break;
            case 10:
                cateType=10;
                tvFh.setEnabled(false);
                tvYt.setEnabled(false);
                tvWs.setEnabled(true);
                break;
        }
        tvSelectShop.setText(finalShopName);
        initFirstSpinner();
        refreshData();
    }

    /**
     * Position 0 to 3 selects the pending tag, source and category type: 0 gives 1/1/1, 1 gives
     * 2/2/2, 2 gives 4/4/5 and 3 gives 10/10/10. Only the positions 2 and 3 clear cateId. The
     * category grid is then shown and reloaded for the pending type.
     */
    private void shopSelectState(int position){
        switch (position){
            case 0:
                shopTag=1;
                shopSource=1;
                catesType=1;
                shopName="孵化区";
                tvFh.setEnabled(true);
                tvYt.setEnabled(false);
                tvWs.setEnabled(false);
                tvGx.setEnabled(false);
                break;
            case 1:
                shopTag=2;
                shopSource=2;
                catesType=2;
                shopName="易淘";
                tvFh.setEnabled(false);
                tvYt.setEnabled(true);
                tvWs.setEnabled(false);
                tvGx.setEnabled(false);
                break;
            case 2:
                cateId=0;
                shopTag=4;
                shopSource=4;
                catesType=5;
                shopName="微商";
                tvFh.setEnabled(false);
                tvYt.setEnabled(false);
                tvWs.setEnabled(true);
                tvGx.setEnabled(false);
                break;
            case 3:
                cateId=0;
                shopTag=10;
                shopSource=10;
                catesType=10;
                shopName="共享";
                tvFh.setEnabled(false);
                tvYt.setEnabled(false);
                tvWs.setEnabled(false);
                tvGx.setEnabled(true);
                break;
        }
        tvSelectShop.setText(shopName);
        rvCatesList.setVisibility(View.VISIBLE);
        tvSelectCate.setText(tempCateName);
        initCategories(catesType);
    }

    /**
     * Returns to the unfiltered state. Tag goes back to 2 but source becomes 0, so no area filter
     * is sent. The category grid is hidden, and the list is refetched at once. sortType is not
     * changed here.
     */
    private void resetChoice() {
        tag = 2;
        commodityCategoriesId = 0;
        finalCateName = "";
        source = 0;
        cateType = 0;
        finalShopName = "";
        tvSelectShop.setText("");
        tvFh.setEnabled(false);
        tvYt.setEnabled(false);
        tvWs.setEnabled(false);
        tvGx.setEnabled(false);
        catesAdapter=null;
        rvCatesList.setVisibility(View.GONE);
        // setText fires the text watchers, so bottomPrice and topPrice become empty strings, while
        // betweenPrice is nulled directly.
        editTopPrice.setText("");
        editBottomPrice.setText("");
        betweenPrice = null;
        tvSelectCate.setText(finalCateName);
        refreshData();
    }

    /**
     * Highlights one sort header: 1 for comprehensive, 2 for sales and 4 for price. Case 3 greys
     * all of them. Case 4 leaves the price arrow for the caller to set.
     */
    private void setTvColor(int position){
        switch (position){
            case 1:
                comprehensiveTv.setTextColor(getResources().getColor(R.color.color_F31343));
                salesVolume.setTextColor(getResources().getColor(R.color.black333333));
                priceTv.setTextColor(getResources().getColor(R.color.black333333));
                comprehensiveImg.setBackgroundResource(R.drawable.red_arrow_up);
                priceImg.setBackgroundResource(R.drawable.price_arrow);
                break;
            case 2:
                comprehensiveTv.setTextColor(getResources().getColor(R.color.black333333));
                salesVolume.setTextColor(getResources().getColor(R.color.color_F31343));
                priceTv.setTextColor(getResources().getColor(R.color.black333333));
                comprehensiveImg.setBackgroundResource(R.drawable.gray_arrow_down);
                priceImg.setBackgroundResource(R.drawable.price_arrow);
                break;
            case 3:
                comprehensiveTv.setTextColor(getResources().getColor(R.color.black333333));
                salesVolume.setTextColor(getResources().getColor(R.color.black333333));
                priceTv.setTextColor(getResources().getColor(R.color.black333333));
                comprehensiveImg.setBackgroundResource(R.drawable.gray_arrow_down);
                priceImg.setBackgroundResource(R.drawable.price_arrow);
                break;
            case 4:
                comprehensiveTv.setTextColor(getResources().getColor(R.color.black333333));
                salesVolume.setTextColor(getResources().getColor(R.color.black333333));
                priceTv.setTextColor(getResources().getColor(R.color.color_F31343));
                comprehensiveImg.setBackgroundResource(R.drawable.gray_arrow_down);
                break;
        }
    }
    private void showCateRv(boolean flag){
        if(flag){
            llCatesRv.setVisibility(View.VISIBLE);
        } else {
            llCatesRv.setVisibility(View.GONE);
        }
    }

    /**
     * A detail screen opened with request code 3549 that returns RESULT_OK closes this screen as
     * well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3549 && resultCode == RESULT_OK){
            finish();
        }
    }
}
