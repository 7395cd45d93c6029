/*
 * Search screen for goods and shops that moves between a history view, a live suggestion list and
 * a two-page result pager. A non-negative SHOP_TYPE extra puts it in shop-only mode: tabs and
 * history are hidden, the shop page is locked and a search runs at once. Typing triggers requests.
 * In general mode a goods query runs first and its results feed a shop query, and the merged names
 * become suggestions under a header with both counts. Any confirming action (keyboard search,
 * history tag, suggestion or header row) goes through searchData, which sends the key to both
 * result fragments and records it in history.
 */
package com.alvatix.brilliancead.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.SearchTipAdapter;
import com.alvatix.brilliancead.adapter.ShopCommodityPagerAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.control.SearchHistoryManager;
import com.alvatix.brilliancead.fragment.ShopCommodityFragment;
import com.alvatix.brilliancead.model.AllSearchShopParam;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.SearchTipModel;
import com.alvatix.brilliancead.model.home.GoodsItemModel;
import com.alvatix.brilliancead.model.msg.ShopCommodityMsg;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.DecimalInputTextWatcher;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.alvatix.brilliancead.utils.PixelDpUtils;
import com.alvatix.brilliancead.view.NonSlidingViewPager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 商品店铺搜索界面
 */
public class SearchShopCommodityActivity extends BaseAct{
    /**
     * Value read when the intent has no SHOP_TYPE extra; being negative, it makes isEffective
     * false, which selects general search.
     */
    private final int DEFAULT_VALUE = -1;
    private int mShopType;
    private SearchHistoryManager mShm;
    /**
     * Created once and reused for every shop request, so fields other than shopName keep whatever
     * values they held before.
     */
    private AllSearchShopParam mAsParam;
    /**
     * Created lazily by the first shop response that has any results; initHeadView depends on it
     * already existing.
     */
    private SearchTipAdapter mStAdapter;
    /**
     * Both are created in initFragment, which must run before any call to searchData, because
     * searchData sends them messages.
     */
    private ShopCommodityFragment mCommodityFragment, mShopFragment;
    /**
     * Header views are inflated once, on the first initHeadView call, and then only updated.
     */
    private View headRootView,viewSearchCommodity,viewShops;
    private TextView textCommodityName,textCommodityCount,textShopName,textShopCount;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.edit_input)
    EditText editInput;
    @Bind(R.id.view_input_mask)
    View viewInputMask;
    @Bind(R.id.image_delete)
    ImageView imageDelete;
    @Bind(R.id.text_cancel)
    TextView textCancel;
    @Bind(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @Bind(R.id.image_delete_record)
    ImageView imageDeleteRecord;
    @Bind(R.id.tv_no_record)
    TextView tvNoRecord;
    @Bind(R.id.view_record)
    LinearLayout viewRecord;
    @Bind(R.id.view_search_no_content)
    LinearLayout viewSearchNoContent;
    @Bind(R.id.text_input_content)
    TextView textInputContent;
    @Bind(R.id.view_search)
    LinearLayout viewSearch;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.view_pager)
    NonSlidingViewPager viewPager;
    @Bind(R.id.view_shop_commodity)
    LinearLayout viewShopCommodity;

    /**
     * If there is no intent, mShopType keeps its field default of 0, which isEffective counts as a
     * shop type.
     */
    @Override
    protected boolean initIntent() {
        Intent intent=getIntent();
        if(intent!=null){
            mShopType=intent.getIntExtra("SHOP_TYPE",DEFAULT_VALUE);
            LogUtils.i("XXX","shopType == "+mShopType);
        }
        return super.initIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_commodity;
    }

    /**
     * The order matters: initShopTypeView may call searchData, which uses the fragments that
     * initFragment creates.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //加载搜索记录
        initRecord();
        //初始化搜索事件
        initEditTextListener();
        initFragment();
        initShopTypeView();
    }

    //指定了店铺类型时，隐藏标签和记录并直接搜索
    private void initShopTypeView(){
        // In shop-only mode searchData runs even though the input is still empty, so both
        // fragments receive an empty key and nothing is added to history.
        if (!isEffective()){
            return;
        }
        tab.setVisibility(View.GONE);
        viewRecord.setVisibility(View.GONE);
        searchData();
    }

    /** 加载搜索记录 */
    private void initRecord(){
        if(mShm==null){
            mShm=new SearchHistoryManager(this);
        }
        List<String> records=mShm.getAll();
        if(records==null){
            tvNoRecord.setVisibility(View.VISIBLE);
            imageDeleteRecord.setVisibility(View.GONE);
        }else {
            imageDeleteRecord.setVisibility(View.VISIBLE);
            flexboxLayout.setVisibility(View.VISIBLE);
            flexboxLayout.removeAllViews();
            tvNoRecord.setVisibility(View.GONE);
            // Iterates from the end so the newest entries appear first; for records [a, b, c] the
            // tags are added as c, b, a.
            for(int i=records.size()-1;i>=0;i--){
                String record=records.get(i);
                flexboxLayout.addView(createNewFlexItemTextView(record));
            }
        }
    }

    private void initEditTextListener() {
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed in every case. In shop-only mode it searches even
                // with blank input; otherwise it searches only if the trimmed text is non-blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isEffective()){
                        searchData();
                    }else {
                        if (!TextUtils.isEmpty(editInput.getText().toString().trim())){
                            searchData();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Runs after each text change. In shop-only mode every change, empty text included, goes
        // straight to loadShop with no goods list and a goods count of 0. In general mode
        // non-blank text starts the goods-then-shops chain, and blank text restores the history
        // view.
        editInput.addTextChangedListener(new DecimalInputTextWatcher(editInput, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                imageDelete.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
                if (isEffective()){
                    viewRecord.setVisibility(View.GONE);
                    viewSearch.setVisibility(View.VISIBLE);
                    viewSearchNoContent.setVisibility(View.VISIBLE);
                    textInputContent.setText(string);
                    loadShop(string,null,0);
                }else {
                    if (!TextUtils.isEmpty(string.trim())) {
                        viewRecord.setVisibility(View.GONE);
                        viewSearch.setVisibility(View.VISIBLE);
                        viewSearchNoContent.setVisibility(View.VISIBLE);
                        textInputContent.setText(string);
                        loadBlurryData(string);
                    } else {
                        viewRecord.setVisibility(View.VISIBLE);
                        viewSearch.setVisibility(View.GONE);
                        viewSearchNoContent.setVisibility(View.GONE);
                    }
                }
            }
        }));
        //指定了店铺类型时不弹出键盘
        if (!isEffective() && viewShopCommodity.getVisibility()==View.GONE) {
            KeyBoardUtils.openKeybord(editInput, this);
        }
    }

    private void initFragment(){
        // Page 0 holds the goods fragment and page 1 the shop fragment. Their first arguments, 2
        // and 1, are the same numbers loadShop uses as suggestion types for goods and shop names.
        ShopCommodityPagerAdapter adapter = new ShopCommodityPagerAdapter(getSupportFragmentManager()) {{
            add(mCommodityFragment = ShopCommodityFragment.newInstance(2, mShopType));
            add(mShopFragment = ShopCommodityFragment.newInstance(1, mShopType));
        }};
        viewPager.setAdapter(adapter);
        // Keeps both pages alive, so either fragment can handle a search message even when it is
        // not the page on screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tab.setupWithViewPager(viewPager);
        // Shop-only mode opens the shop page and turns off swiping; general mode starts on goods
        // with swiping on.
        if (isEffective()){
            viewPager.setCurrentItem(1);
            viewPager.setScanScroll(false);
        }else {
            viewPager.setCurrentItem(0);
            viewPager.setScanScroll(true);
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps to the selected page without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //加载模糊数据
    private void loadBlurryData(final String searchKey){
        // Fetches goods matching the key, then passes them and the total from
        // UserManager.getDataTotal() to loadShop, so the shop request only starts after the goods
        // response arrives.
        new HomeService().selectAccordingCategories(0,0, searchKey,10,1,4,"",new RxSubscriber<GoodsItemModel>(this) {

            @Override
            public void getNext(GoodsItemModel result) {
                // The callback may arrive after the screen has started finishing, and its views
                // must then not be touched.
                if (isFinishing()){
                    return;
                }
                loadShop(searchKey,result.getTygSingleSaleProductExts(), UserManager.getDataTotal());
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SearchShopCommodityActivity.this,message);
            }
        });
    }

    private void loadShop(final String searchKey,final List<GoodsItemModel.TygSingleSaleProductExtsBean> commodityDataList,final int commodityCount){
        // Only shopName changes per call. The shop-type filter is written only in shop-only mode,
        // where beSearch carries mShopType narrowed to a byte.
        if (mAsParam==null){
            mAsParam=new AllSearchShopParam();
        }
        mAsParam.shopName=searchKey;
        if (isEffective()){
            mAsParam.shopTypes=1;
            mAsParam.beSearch=((byte)mShopType);
        }
        new HomeService().doHomeInit(mAsParam.longitude, mAsParam.latitude, mAsParam.pageSize, mAsParam.pageNo,
                mAsParam.rankType, mAsParam.shopTypes, mAsParam.commodityCategoriesId, mAsParam.physicalLabelId,
                mAsParam.shopName, mAsParam.shopNo,mAsParam.beSearch, new RxSubscriber<PhysicalMsgVosModelNew>(this) {

            @Override
            public void getNext(final PhysicalMsgVosModelNew result) {
                if (isFinishing()){
                    return;
                }
                // Suggestions are shown if either goods or shops came back non-empty; otherwise
                // the no-content view is shown. shopCount falls back to 0 when the response is
                // null.
                if ((commodityDataList!=null && commodityDataList.size()>0) || (result!=null && result.getPhysicalMsgVos()!=null && result.getPhysicalMsgVos().size()>0)){
                    final int shopCount=result!=null ? result.getTotal() : 0;
                    viewSearchNoContent.setVisibility(View.GONE);
                    List<SearchTipModel> resultDataList=new ArrayList<>();
                    // Goods names go first with type 2, then shop names with type 1, all in one
                    // list for the adapter.
                    if (commodityDataList!=null && commodityDataList.size()>0){
                        for (int i=0;i<commodityDataList.size();i++){
                            SearchTipModel mSearchTipModel=new SearchTipModel();
                            mSearchTipModel.setName(commodityDataList.get(i).getCommodityName());
                            mSearchTipModel.setType(2);
                            resultDataList.add(mSearchTipModel);
                        }
                    }
                    List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> shopDataList=result!=null ? result.getPhysicalMsgVos() : null;
                    if (shopDataList!=null && shopDataList.size()>0){
                        for (int i=0;i<shopDataList.size();i++){
                            SearchTipModel mSearchTipModel=new SearchTipModel();
                            mSearchTipModel.setName(shopDataList.get(i).getShopName());
                            mSearchTipModel.setType(1);
                            resultDataList.add(mSearchTipModel);
                        }
                    }
                    if (mStAdapter==null){
                        recyclerView.setLayoutManager(new LinearLayoutManager(SearchShopCommodityActivity.this));
                        // This local shadows the method's searchKey and re-reads the current
                        // trimmed input, so the highlighted text follows what is typed now rather
                        // than the key this request was sent with.
                        String searchKey=editInput.getText().toString().trim();
                        recyclerView.setAdapter(mStAdapter=new SearchTipAdapter(R.layout.item_search_tip,resultDataList,searchKey));
                        mStAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A tapped suggestion becomes the input text, the cursor moves to
                                // its end, and the full search runs.
                                editInput.setText(mStAdapter.getData().get(position).getName());
                                editInput.setSelection(editInput.getText().length());
                                searchData();
                            }
                        });
                    }else {
                        String searchKey=editInput.getText().toString().trim();
                        mStAdapter.setSearchKey(searchKey);
                        mStAdapter.setNewData(resultDataList);
                    }
                    // Both header rows show the request's own key, with the goods total from the
                    // goods query and the shop total from this response.
                    initHeadView(searchKey,commodityCount,searchKey,shopCount);
                }else {
                    viewSearchNoContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(SearchShopCommodityActivity.this,message);
            }
        });
    }

    /**
     * Must be called only after mStAdapter exists, since the header is added to it on the first
     * call. In shop-only mode the goods row stays hidden.
     */
    private void initHeadView(String name1,final int count1,String name2,final int count2){
        if (headRootView==null){
            headRootView=LayoutInflater.from(this).inflate(R.layout.item_search_head_tip,null);
            viewSearchCommodity= headRootView.findViewById(R.id.view_search_commodity);
            viewShops= headRootView.findViewById(R.id.view_search_shops);
            if (isEffective()){
                viewSearchCommodity.setVisibility(View.GONE);
            }
            textCommodityName= (TextView) headRootView.findViewById(R.id.text_commodity_name);
            textCommodityCount= (TextView) headRootView.findViewById(R.id.text_commodity_count);
            textShopName= (TextView) headRootView.findViewById(R.id.text_shop_name);
            textShopCount= (TextView) headRootView.findViewById(R.id.text_shop_count);
            mStAdapter.addHeaderView(headRootView);
        }
        textCommodityName.setText(name1);
        // The counts are joined with fixed suffixes; for example count1 = 12 shows "12款商品" and
        // count2 = 3 shows "3个店铺".
        textCommodityCount.setText(count1+"款商品");
        textShopName.setText(name2);
        textShopCount.setText(count2+"个店铺");
        // Listeners are replaced on every call so they see the latest counts; tapping a row whose
        // count is 0 does nothing.
        viewSearchCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count1>0){
                    searchData();
                }
            }
        });
        viewShops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count2>0){
                    searchData();
                }
            }
        });
    }

    /**
     * Handles the five views bound with click listeners, telling them apart by id.
     */
    @OnClick({R.id.image_back,R.id.view_input_mask,R.id.image_delete,R.id.text_cancel,R.id.image_delete_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                KeyBoardUtils.closeKeybord(editInput, this);
                finish();
                break;
            case R.id.image_delete:
                // Clearing the text fires the text watcher. In general mode that brings back
                // history; in shop-only mode it starts a shop request with an empty name.
                editInput.setText("");
                editInput.setEnabled(true);
                viewInputMask.setVisibility(View.GONE);
                imageDelete.setVisibility(View.GONE);
                textCancel.setVisibility(View.VISIBLE);
                imageBack.setVisibility(View.GONE);
                KeyBoardUtils.openKeybord(editInput, this);
                break;
            case R.id.image_delete_record:
                // Clears stored history and hides the tag area; the views are not rebuilt here.
                mShm.clear();
                tvNoRecord.setVisibility(View.VISIBLE);
                imageDeleteRecord.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.GONE);
                break;
            case R.id.text_cancel:
                KeyBoardUtils.closeKeybord(editInput, this);
                // In shop-only mode cancel returns to the locked result view instead of closing
                // the screen.
                if (isEffective()) {
                    editInput.setEnabled(false);
                    viewInputMask.setVisibility(View.VISIBLE);
                    imageDelete.setVisibility(View.GONE);
                    viewRecord.setVisibility(View.GONE);
                    viewSearch.setVisibility(View.GONE);
                    textCancel.setVisibility(View.GONE);
                    imageBack.setVisibility(View.VISIBLE);
                    viewShopCommodity.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.view_input_mask:
                // The mask covers the disabled input while results show; tapping it re-enables
                // editing and opens the keyboard.
                imageBack.setVisibility(View.GONE);
                textCancel.setVisibility(View.VISIBLE);
                viewShopCommodity.setVisibility(View.GONE);
                viewSearch.setVisibility(View.VISIBLE);
                viewInputMask.setVisibility(View.GONE);
                editInput.setEnabled(true);
                KeyBoardUtils.openKeybord(editInput, this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one history tag: a single line, at most 10 ems wide with an end ellipsis. Padding is
     * 8dp horizontal and 4dp vertical; margins are 6dp on the sides, 10dp on top and 0 below.
     * Tapping the tag fills the input and searches.
     */
    private TextView createNewFlexItemTextView(final String tag) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setTextSize(12);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setTextColor(Color.parseColor("#4a4a4a"));
        textView.setBackgroundResource(R.drawable.sharpe_corner_gray);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editInput.setText(tag);
                editInput.setSelection(tag.length());
                searchData();
            }
        });

        int ver = PixelDpUtils.dip2px(this, 4);
        int hor = PixelDpUtils.dip2px(this, 8);
        ViewCompat.setPaddingRelative(textView, hor, ver, hor, ver);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int horM = PixelDpUtils.dip2px(this, 6);
        int verM = PixelDpUtils.dip2px(this, 10);
        layoutParams.setMargins(horM, verM, horM, 0);

        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private void searchData(){
        // Switches to result mode: keyboard closed, input disabled under the mask, pager visible
        // and suggestions hidden.
        KeyBoardUtils.closeKeybord(editInput, this);
        imageBack.setVisibility(View.VISIBLE);
        textCancel.setVisibility(View.GONE);
        viewShopCommodity.setVisibility(View.VISIBLE);
        viewSearch.setVisibility(View.GONE);
        viewInputMask.setVisibility(View.VISIBLE);
        editInput.setEnabled(false);
        // The same message object goes to both fragments, so goods and shops are searched with the
        // same trimmed key.
        ShopCommodityMsg msg = new ShopCommodityMsg();
        msg.setSearchKey(editInput.getText().toString().trim());
        mCommodityFragment.handlerMsgRequest(msg);
        mShopFragment.handlerMsgRequest(msg);

        String keyword=editInput.getText().toString().trim();
        // Only non-blank keywords are recorded. The keyword is removed from the list returned by
        // getAll before add is called, and then initRecord redraws the tags.
        if(!TextUtils.isEmpty(keyword)){
            if(mShm==null){
                mShm=new SearchHistoryManager(this);
            }
            List<String> shm=mShm.getAll();
            if(shm!=null && shm.size()>0 && shm.contains(keyword)){
                shm.remove(keyword);
            }
            mShm.add(keyword);
            initRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A disabled input means the screen is in result mode, so the keyboard is kept closed when
        // the screen comes back.
        if (!editInput.isEnabled()) {
            KeyBoardUtils.closeKeybord(editInput, this);
        }
    }

    /**
     * Any SHOP_TYPE of 0 or more selects shop-only mode; the -1 default selects general search.
     */
    private boolean isEffective(){
        return mShopType>=0;
    }
}
