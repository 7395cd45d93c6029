/*
 * Shows one shop's page: a header filled from intent extras (image, name, goods count, a star
 * count) above a three-page ViewPager holding a goods grid, a shop introduction and a project
 * introduction. initData builds everything in a fixed order: the header lists from the bound views
 * come first, then the three page views are inflated and their children looked up, then the pager,
 * the sort-tab styling and the grid adapter are set up, and the network requests run last. The
 * goods grid is paged through HomeService: refreshData restarts at page 1, and loadMoreData
 * continues from pageNum, both with the sorType chosen by the sort tabs. getImgData fills the two
 * introduction pages with one image per returned URL.
 */
package com.alvatix.brilliancead.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.GoogsDetailNewActivity;
import com.alvatix.brilliancead.activity.main.ShoppingActivity;
import com.alvatix.brilliancead.adapter.FirmGoodsAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.model.FirmGoodsBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.GlideRoundTransform;
import com.alvatix.brilliancead.utils.GridSpacingItemDecoration;
import com.alvatix.brilliancead.view.ResizableImageView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods page's sort tabs and go-shopping button reach onClick, while the bound header views
 * reach onViewClicked.
 */
public class FirmActivity extends BaseAct implements View.OnClickListener {
    @Bind(R.id.icon_back)
    ImageView iconBack;
    @Bind(R.id.firm_img)
    ImageView firmImg;
    @Bind(R.id.firm_name)
    TextView firmName;
    @Bind(R.id.img_star1)
    ImageView imgStar1;
    @Bind(R.id.img_star2)
    ImageView imgStar2;
    @Bind(R.id.img_star3)
    ImageView imgStar3;
    @Bind(R.id.img_star4)
    ImageView imgStar4;
    @Bind(R.id.img_star5)
    ImageView imgStar5;
    @Bind(R.id.cont_tv)
    TextView contTv;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.ll_googs)
    RelativeLayout llGoogs;
    @Bind(R.id.tv_firm_cont)
    TextView tvFirmCont;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.rl_firm_cont)
    RelativeLayout rlFirmCont;
    @Bind(R.id.tv_firmpro_cont)
    TextView tvFirmproCont;
    @Bind(R.id.view_line3)
    View viewLine3;
    @Bind(R.id.rl_firmpro_cont)
    RelativeLayout rlFirmproCont;
    @Bind(R.id.viewPage)
    ViewPager viewPage;
    @Bind(R.id.titleRl)
    RelativeLayout titleLayout;
    /**
     * titles, lines and stars are filled in display order in initData. setTitleStyle indexes
     * titles and lines in parallel, so those two must keep the same length.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<TextView> titles = new ArrayList<>();
    private ArrayList<View> lines = new ArrayList<>();
    private ArrayList<ImageView> stars = new ArrayList<>();
    /**
     * The three ViewPager pages, inflated once in initData and kept for the activity's lifetime.
     */
    private View goodsView, firmContView, projectView;
    TextView tvComplex;
    ImageView ivZhArrow;
    RelativeLayout rlComplex;
    TextView tvSellWell;
    RelativeLayout rlSellWell;
    TextView tvPrice;
    RelativeLayout rlPrice;
    ImageView ivPriceArrow;
    RecyclerView rv;
    TextView goShopping;
    LinearLayout llNoData;
    /**
     * Parity counter for the price tab. setPageTitleStyle(2) reads it and then increments it, and
     * onClick reads it again afterwards, so successive price clicks alternate sorType between 3
     * and 2. Choosing another sort tab resets it to 1.
     */
    private int num = 1; // 判断排序方式
    private ArrayList<TextView> textViews = new ArrayList<>();
    private String shopid;
    private SwipeRefreshLayout refresh;
    List<FirmGoodsBean> beanList = new ArrayList<>();
    private FirmGoodsAdapter firmGoodsAdapter;
    ImageView ivPriceArrowup;
    /**
     * pageNum is set to 1 by refreshData and is otherwise replaced by the value setListData
     * returns after each response. pageSize 10 is sent with every request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sort code sent to getFirmPageData: 1 for the complex tab, 4 for sell-well, and 2 or 3 for
     * price depending on num.
     */
    private int sorType = 1;
    private LinearLayout firmviewParent;
    private LinearLayout projectviewParent;
    private LayoutInflater inflater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_firm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // shopid must hold a decimal number, because getImgData parses it with Long.parseLong,
        // which throws on a missing or non-numeric value. shopstar defaults to 0, which leaves the
        // star images as the layout draws them.
        shopid = getIntent().getStringExtra("shopid");
        String shopimg = getIntent().getStringExtra("shopimg");
        String shopname = getIntent().getStringExtra("shopname");
        String shopnum = getIntent().getStringExtra("shoptotal");
        int shopstar = getIntent().getIntExtra("shopstar", 0);
        ActionBar.showBack(this);
        ActionBar.setTitle(this, shopname);
        titles.add(tvTitle);
        titles.add(tvFirmCont);
        titles.add(tvFirmproCont);
        lines.add(viewLine1);
        lines.add(viewLine2);
        lines.add(viewLine3);
        stars.add(imgStar1);
        stars.add(imgStar2);
        stars.add(imgStar3);
        stars.add(imgStar4);
        stars.add(imgStar5);
        // Glide is given the application context, so this load follows the application's lifecycle
        // rather than this activity's. A missing or failing URL shows image_default.
        Glide.with(BaseApplication.mContext).load(shopimg).placeholder(R.drawable.image_default).bitmapTransform(new GlideRoundTransform
                (this, 4)).error(R.drawable.image_default).into(firmImg);
        firmName.setText(shopname);
        setStar(stars, shopstar);
        // shoptotal is a String extra concatenated as is, so a missing extra shows the text "null"
        // before the suffix.
        contTv.setText(shopnum + "件商品在售");
        inflater = LayoutInflater.from(this);
        goodsView = inflater.inflate(R.layout.fragment_firm_goods, null);
        firmContView = inflater.inflate(R.layout.fragment_firm_content, null);
        // firmContView and projectView come from the same layout, so each has its own view_parent.
        // The lookups below must go through the right page view to get two distinct containers.
        projectView = inflater.inflate(R.layout.fragment_firm_content, null);
        viewList.add(goodsView);
        viewList.add(firmContView);
        viewList.add(projectView);
        // These lookups go through goodsView because the sort bar, grid, refresh layout and
        // empty-state view live in the inflated page, not in the activity layout that the
        // ViewBinder bound.
        tvComplex = goodsView.findViewById(R.id.tv_complex);
        ivZhArrow = goodsView.findViewById(R.id.iv_zh_arrow);
        rlComplex = goodsView.findViewById(R.id.rl_complex);
        tvSellWell = goodsView.findViewById(R.id.tv_sell_well);
        rlSellWell = goodsView.findViewById(R.id.rl_sell_well);
        tvPrice = goodsView.findViewById(R.id.tv_price);
        rlPrice = goodsView.findViewById(R.id.rl_price);
        ivPriceArrow = goodsView.findViewById(R.id.iv_price_arrow);
        rv = goodsView.findViewById(R.id.rv);
        goShopping = goodsView.findViewById(R.id.go_shopping);
        llNoData = goodsView.findViewById(R.id.ll_no_data);
        ivPriceArrowup = goodsView.findViewById(R.id.iv_price_arrowup);
        refresh = goodsView.findViewById(R.id.refresh);
        firmviewParent = firmContView.findViewById(R.id.view_parent);
        projectviewParent = projectView.findViewById(R.id.view_parent);
        rlSellWell.setOnClickListener(this);
        rlComplex.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        goodsView.findViewById(R.id.go_shopping).setOnClickListener(this);
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(viewList);
        viewPage.setAdapter(viewPageAdapter);
        // Styles the first header tab directly, because the listener added below is not told about
        // the page that is already showing.
        setTitleStyle(0);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header tab styling in step with swipes; setCurrentItem also lands here
                // when it actually changes the page.
                setTitleStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must follow the goodsView lookups: initpage fills textViews from tvComplex, tvSellWell
        // and tvPrice, and setPageTitleStyle sets images on the arrow views.
        initpage();
        //初始化goodsAdapter
        firmGoodsAdapter = new FirmGoodsAdapter(R.layout.item_shop_goods, beanList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Two columns with a 10 dp gap, converted to pixels at the screen density.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, convertDpToPixel(10), true));
        rv.setLayoutManager(manager);
        rv.setAdapter(firmGoodsAdapter);
        refreshData();
        firmGoodsAdapter.setOnLoadMoreListener(() -> loadMoreData());
        getImgData();
        //监听toolbar联动效果
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // The title bar appears only when the app bar is fully collapsed. Offset 0 means fully
            // expanded; with a total scroll range of 300 px, it shows at offset -300 and stays
            // hidden from -299 to 0.
            if (offset == 0) {
                //展开状态
                titleLayout.setVisibility(View.GONE);
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        });
        refresh.setOnRefreshListener(() -> refreshData());
        firmGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's data at the clicked position and is passed as a
                // long extra named commodityId.
                long shopCommodityBasicInformationId = firmGoodsAdapter.getData().get(position).getShopCommodityBasicInformationId();
                startActivity(new Intent(FirmActivity.this, GoogsDetailNewActivity.class)
                        .putExtra("commodityId", shopCommodityBasicInformationId));
            }
        });
    }

    /**
     * Truncates toward zero: at density 2.625, 10 dp gives 26.25 and returns 26.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    /**
     * Fetches both introduction maps in one request and appends images to the two containers
     * without clearing them, so a second call would add every image again.
     */
    private void getImgData() {
        new ShoppingService().getShopAndProjectIntroData(Long.parseLong(shopid), new RxSubscriber<JSONObject>(this) {
            @Override
            public void getNext(JSONObject data) {
                // The response can arrive after the activity has started finishing. Returning here
                // keeps the callback away from its views and dialogs; the other callbacks below do
                // the same.
                if (isFinishing()) {
                    return;
                }
                JSONObject jsonObject = data.getJSONObject("projectIntroMap");
                JSONObject shopIntroMap = data.getJSONObject("shopIntroMap");
                // Keys are read as projectIntro1 up to projectIntroN, where N is the map's size.
                // For example, a map with keys 1, 2 and 4 reads projectIntro3, which is absent,
                // and never reaches projectIntro4. Images are added in numeric key order.
                for (int i = 1; i <= jsonObject.size(); i++) {
                    //设置项目简介图片
                    setImage(projectviewParent, jsonObject.getString("projectIntro" + i));
                }
                for (int j = 1; j <= shopIntroMap.size(); j++) {
                    //设置店铺详情简介图片
                    setImage(firmviewParent, shopIntroMap.getString("shopIntro" + j));
                }
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this, errorMessage);
            }
        });
    }

    /**
     * Requests page pageNum with the current sorType. It does not advance pageNum itself but takes
     * whatever setListData returns. On error it calls loadMoreFail on the adapter.
     */
    private void loadMoreData() {
        showLoadingDialog();
        new HomeService().getFirmPageData(pageNum, pageSize, sorType, shopid, "", 0, new RxSubscriber<List<FirmGoodsBean>>(this) {
            @Override
            public void getNext(List<FirmGoodsBean> firmGoodsBeans) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                beanList = firmGoodsBeans;
                pageNum = setListData(beanList, firmGoodsAdapter, pageNum, refresh, llNoData);
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                firmGoodsAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this, errorMessage);
            }
        });
    }

    /**
     * Resets pageNum to 1 before the request, so a new sort or a pull-to-refresh always starts
     * from the first page. On error it stops the refresh spinner itself.
     */
    private void refreshData() {
        pageNum = 1;
        showLoadingDialog();
        new HomeService().getFirmPageData(pageNum, pageSize, sorType, shopid, "", 0, new RxSubscriber<List<FirmGoodsBean>>(this) {
            @Override
            public void getNext(List<FirmGoodsBean> firmGoodsBeans) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                beanList = firmGoodsBeans;
                pageNum = setListData(beanList, firmGoodsAdapter, pageNum, refresh, llNoData);
            }

            @Override
            public void getError(String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                refresh.setRefreshing(false);
                Log.d("lyf", errorMessage);
                UserLoginManager.getInstance().errorMessageHandle(FirmActivity.this, errorMessage);
            }
        });
    }

    /**
     * Each sort tab restyles the tabs first and then reloads from page 1 with its sort code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_shopping:
                startActivity(new Intent(this, ShoppingActivity.class));
                break;
            case R.id.rl_complex:
                setPageTitleStyle(0);
                sorType = 1;
                refreshData();
                break;
            case R.id.rl_sell_well:
                setPageTitleStyle(1);
                sorType = 4;
                refreshData();
                break;
            case R.id.rl_price:
                setPageTitleStyle(2);
                // Reads num after setPageTitleStyle(2) has already incremented it. The first price
                // click turns num from 1 into 2 and picks sorType 3 with the down arrow red; the
                // next turns 2 into 3 and picks sorType 2 with the up arrow red.
                if (num % 2 == 0) {
                    sorType = 3;
                } else {
                    sorType = 2;
                }
                refreshData();
                break;
        }
    }

    /**
     * Adds one image to the container with its width matching the parent and its height wrapping
     * content. FIT_XY stretches the drawable to those bounds.
     */
    private void setImage(LinearLayout vieParent, String img) {
        ResizableImageView imageView = new ResizableImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(BaseApplication.mContext).load(img).placeholder(R.drawable.image_default).error(R.drawable.image_default)
                .into(imageView);
        vieParent.addView(imageView);
    }

    /**
     * Positions follow the textViews order set in initpage: 0 complex, 1 sell-well, 2 price. The
     * chosen tab gets the accent colour and the others the default colour. Position 2 also
     * advances num, so it must be called exactly once per price click.
     */
    private void setPageTitleStyle(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (position == i) {
                textViews.get(i).setTextColor(getResources().getColor(R.color.color_F31343));
            } else {
                textViews.get(i).setTextColor(getResources().getColor(R.color.textview_333333));
            }

        }
        if (position == 0) {
            ivZhArrow.setImageResource(R.drawable.arrow_down_red);
        } else {
            ivZhArrow.setImageResource(R.drawable.arrow_down);
        }
        if (position == 2) {
            if (num % 2 == 0) {
                ivPriceArrowup.setImageResource(R.drawable.arrow_up_red);
                ivPriceArrow.setImageResource(R.drawable.arrow_down);
            } else {
                ivPriceArrowup.setImageResource(R.drawable.arrow_up);
                ivPriceArrow.setImageResource(R.drawable.arrow_down_red);
            }
            num++;
        } else {
            num = 1;
            ivPriceArrowup.setImageResource(R.drawable.arrow_up);
            ivPriceArrow.setImageResource(R.drawable.arrow_down);
        }
    }


    /**
     * Clears the list first so that a repeated call does not add the three tabs twice.
     */
    private void initpage() {
        textViews.clear();
        textViews.add(tvComplex);
        textViews.add(tvSellWell);
        textViews.add(tvPrice);
        setPageTitleStyle(0);
    }

    /**
     * arg0 is a page index. The matching title is bold and dark with its underline visible. The
     * others use the lighter colour and INVISIBLE underlines, which keep their layout space.
     */
    private void setTitleStyle(int arg0) {
        for (int i = 0; i < titles.size(); i++) {
            if (arg0 == i) {
                titles.get(i).setTextColor(getResources().getColor(R.color.textview_333333));
                titles.get(i).getPaint().setFakeBoldText(true);
                lines.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(getResources().getColor(R.color.textview_666));
                titles.get(i).getPaint().setFakeBoldText(false);
                lines.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Colours the first num stars red and the rest gray; for example, num 3 gives stars 1 to 3 red
     * and 4 to 5 gray. num 0 returns before touching any star, a negative num makes all five gray,
     * and any num above 5 makes all five red.
     */
    private void setStar(ArrayList<ImageView> imageViews, int num) {
        if (num == 0) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            if (i <= num - 1) {
                imageViews.get(i).setImageResource(R.drawable.star_red);
            } else {
                imageViews.get(i).setImageResource(R.drawable.star_gray);
            }
        }
    }

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        isFullScreen = true;
        // The translucent-status window flag is added only when Utils.isBuild60() holds.
        // StatusBarUtil then applies translucency and the light status bar style in either case.
        if (Utils.isBuild60()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);

    }

    /**
     * The ViewBinder registers this method for these four ids. The tab cases call setTitleStyle
     * directly because setCurrentItem does not fire onPageSelected when that page is already
     * showing. Passing false switches pages without the scroll animation.
     */
    @OnClick({R.id.ll_googs, R.id.rl_firm_cont, R.id.rl_firmpro_cont,R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_googs:
                setTitleStyle(0);
                viewPage.setCurrentItem(0,false);
                break;
            case R.id.rl_firm_cont:
                setTitleStyle(1);
                viewPage.setCurrentItem(1,false);
                break;
            case R.id.rl_firmpro_cont:
                setTitleStyle(2);
                viewPage.setCurrentItem(2,false);
                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }

    /**
     * Serves the three prebuilt page views. The object returned for a position is the view itself,
     * which is why isViewFromObject compares by identity. destroyItem only detaches a view, so
     * images added to it and its scroll state survive when the pager drops it.
     */
    class ViewPageAdapter extends PagerAdapter {
        private ArrayList<View> listview;

        public ViewPageAdapter(ArrayList<View> listview) {
            this.listview = listview;
        }

        @Override
        public int getCount() {
            return listview.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(listview.get(position));
            return listview.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(listview.get(position));
        }
    }
}
