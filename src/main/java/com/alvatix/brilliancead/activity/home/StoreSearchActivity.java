/*
 * Provides the store search screen: typing in the search box runs a live full-text shop search
 * whose results fill a RecyclerView, while submitting opens a separate results screen. Each text
 * change goes through loadBlurryData to HomeService, and the response lands in setData, which
 * feeds blurryItemAdapter. A counter, mBlurryRequestId, discards responses from searches that have
 * since been superseded. Search history comes from SearchHistoryManager and is drawn as tappable
 * chips in a FlexboxLayout. Those chips are rebuilt whenever the results screen returns RESULT_OK.
 */
package com.alvatix.brilliancead.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvatix.brilliancead.adapter.shopclassadapter.BlurryItemAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.control.SearchHistoryManager;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.InputMethodUtils;
import com.alvatix.brilliancead.utils.PixelDpUtils;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends BaseAct {
    @Bind(R.id.et_search_store)
    EditText mSearchStoreEt;
    @Bind(R.id.iv_delete)
    ImageView mDeleteIv;
    @Bind(R.id.iv_delete_record)
    ImageView mDeleteRecordIv;
    @Bind(R.id.tv_no_record)
    TextView  mNoRecordTv;
    @Bind(R.id.flexbox_layout)
    FlexboxLayout mFlexboxLayout;
    /**
     * This field is created lazily; every method that uses it calls initShm first, so it is never
     * used while null.
     */
    private SearchHistoryManager mShm;
    @Bind(R.id.search_key)
    TextView      tvSearchKey;

    /**
     * This request code is passed to startActivityForResult and checked in onActivityResult to
     * decide when to rebuild the history chips.
     */
    public static final int SEARCH_CODE = 1;

    @Bind(R.id.blurry_rv_list)
    RecyclerView blurryRvList; //全文匹配店铺
    @Bind(R.id.ll_result_fragment)
    LinearLayout resultFrag;
    @Bind(R.id.frame_tab)
    TabLayout frameTab;
    @Bind(R.id.frame_vp)
    ViewPager  frameVp;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;

    /**
     * A response holding fewer than 50 items tells the adapter there are no further pages.
     */
    private static final int PAGE_SIZE        = 50;
    /**
     * loadBlurryData resets this to 1 and setData increments it, so a value of 1 when a response
     * arrives marks a fresh search.
     */
    private              int mNextRequestPage = 1;
    /**
     * Each search increments this counter and captures the new value. A response is applied only
     * if its captured value still equals the counter.
     */
    private              int mBlurryRequestId;
    private BlurryItemAdapter                     blurryItemAdapter;//全文匹配的店铺Adapter
    /**
     * Item clicks read shops from this list by position. getNext replaces it with the response
     * list, which is the same list handed to the adapter.
     */
    List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> blurryDatas = new ArrayList<>();

    private void initShm() {
        if (mShm == null) {
            mShm = new SearchHistoryManager(this);
        }
    }

    public StoreSearchActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取焦点
        mSearchStoreEt.setFocusable(true);
        // Requesting focus on open lets the user type into the search box straight away.
        mSearchStoreEt.requestFocus();
        initEditTextListener();
        initSearchHistoryData();
        blurryRvList.setLayoutManager(new LinearLayoutManager(this));
        blurryItemAdapter = new BlurryItemAdapter(R.layout.item_blurry_list, blurryDatas);
        blurryRvList.setAdapter(blurryItemAdapter);
        // Taps are ignored while the list is empty. Otherwise the typed search text, not the
        // shop's name, is added to history before ShopDetailActivity opens with the tapped row's
        // shopId.
        blurryItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (blurryDatas != null && blurryDatas.size() > 0) {
                String searchData = mSearchStoreEt.getText().toString();
                if (!TextUtils.isEmpty(searchData)) {
                    initShm();
                    List<String> records = mShm.getAll();
                    //已经有该搜索记录 则先移除再添加
                    if (records != null && records.size() > 0) {
                        if (records.contains(searchData)) {
                            records.remove(searchData);
                        }
                    }
                    mShm.add(searchData);
                }
                long shopId = blurryDatas.get(position).getShopId();
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
    }

    /**
     * 监听搜索键和文本变化
     */
    private void initEditTextListener() {
        //监听搜索键
        mSearchStoreEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the box is empty, so an empty submit
                // does nothing rather than falling through to default IME handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSearchStoreEt.getText().toString())) {
                        InputMethodUtils.closeSoftKeyboard(StoreSearchActivity.this);
                        //跳转搜索结果页
                        gotoSearchResult(mSearchStoreEt.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        //监听文本变化时候搜索
        mSearchStoreEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDeleteIv.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                String searchKey = s.toString();
                // Every non-empty edit starts a new request. For example, typing "a" and then "ab"
                // quickly issues ids 1 and 2, and a late reply for id 1 is dropped.
                if (!TextUtils.isEmpty(searchKey)) {
                    searchLl.setVisibility(View.VISIBLE);
                    tvSearchKey.setText(searchKey);
                    loadBlurryData(searchKey);
                } else {
                    // When the text is cleared, the fuzzy results are emptied and the adapter is
                    // told to redraw.
                    tvSearchKey.setText("");
                    if (blurryDatas != null && blurryDatas.size() > 0) {
                        blurryDatas.clear();
                    }
                    blurryItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only a null result from getAll counts as no history. A non-null list, even an empty one,
     * reveals the chip area.
     */
    private void initSearchHistoryData() {
        initShm();
        List<String> records = mShm.getAll();
        if (records == null) {
            mNoRecordTv.setVisibility(View.VISIBLE);
        } else {
            mDeleteRecordIv.setVisibility(View.VISIBLE);
            mFlexboxLayout.setVisibility(View.VISIBLE);
            mNoRecordTv.setVisibility(View.GONE);
            //倒序遍历 展示最近搜索的
            for (int i = records.size() - 1; i >= 0; i--) {
                String record = records.get(i);
                TextView childView = createNewFlexItemTextView(record);
                // Chips are appended without clearing, so a second call needs removeAllViews
                // first, as onActivityResult does.
                mFlexboxLayout.addView(childView);
            }
        }
    }

    /**
     * 创建FlexboxLayout中的搜索记录标签
     */
    private TextView createNewFlexItemTextView(String tag) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setTextSize(12);
        // maxEms 10 with single-line END ellipsizing shortens long search terms to one short chip.
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setTextColor(Color.parseColor("#4a4a4a"));
        textView.setBackgroundResource(R.drawable.sharpe_corner_gray);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires afterTextChanged, so tapping a chip also starts a fuzzy
                // search before the results screen opens.
                mSearchStoreEt.setText(tag);
                mSearchStoreEt.setSelection(tag.length());
                //跳转搜索结果页
                gotoSearchResult(tag);
            }
        });
        // Density-independent sizes are converted to pixels: 4dp vertical and 8dp horizontal
        // padding, with margins of 6dp on each side, 10dp on top and 0 at the bottom.
        int paddingTopBottom = PixelDpUtils.dip2px(this, 4);
        int paddingLeftRight = PixelDpUtils.dip2px(this, 8);
        ViewCompat.setPaddingRelative(textView, paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int left = PixelDpUtils.dip2px(this, 6);
        int top = PixelDpUtils.dip2px(this, 10);
        layoutParams.setMargins(left, top, left, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    //跳转搜索结果页
    private void gotoSearchResult(String key) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", key);
        // This opens the results screen with SEARCH_CODE so that its RESULT_OK return rebuilds the
        // history chips.
        startActivityForResult(intent, SEARCH_CODE);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_delete_record, R.id.view_search_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chip views stay in the layout while hidden; onActivityResult removes them before
            // redrawing.
            case R.id.iv_delete_record:
                initShm();
                mShm.clear();
                mNoRecordTv.setVisibility(View.VISIBLE);
                mDeleteRecordIv.setVisibility(View.GONE);
                mFlexboxLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.iv_delete:
                // Clearing the text runs the empty branch of afterTextChanged, which hides this
                // icon and empties the fuzzy list.
                mSearchStoreEt.setText("");
                InputMethodUtils.openSoftKeyboard(StoreSearchActivity.this, mSearchStoreEt);
                break;
            case R.id.img_search:
            // Submitting from the key row follows the same rules as the keyboard search action and
            // does nothing when the text is empty.
            case R.id.view_search_key:
                if (!TextUtils.isEmpty(mSearchStoreEt.getText().toString())) {
                    InputMethodUtils.closeSoftKeyboard(StoreSearchActivity.this);
                    //跳转搜索结果页
                    gotoSearchResult(mSearchStoreEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从搜索结果页返回
        if (requestCode == SEARCH_CODE && resultCode == RESULT_OK) {
            // The keyboard is reopened 300 ms later through the edit text's handler instead of
            // inside this callback.
            mSearchStoreEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodUtils.openSoftKeyboard(StoreSearchActivity.this, mSearchStoreEt);
                }
            }, 300);
            // The chips are cleared first because initSearchHistoryData only appends.
            mFlexboxLayout.removeAllViews();//移除所有记录
            initSearchHistoryData();//添加历史搜索记录
        }
    }

    /**
     * 全文模糊搜索店铺
     */
    private void loadBlurryData(String key) {
        mNextRequestPage = 1;
        final int requestId = ++mBlurryRequestId;
        // A loading dialog opens for each keystroke. Only the reply matching the latest id
        // dismisses it.
        showLoadingDialog();
        HomeService     mHomeService = new HomeService();
        RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>> allRxSubscriber =
                new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(this) {
                    @Override
                    public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                        // Responses that arrive after the page has started finishing, or that a
                        // newer search has replaced, are dropped without touching the views.
                        if (isFinishing() || requestId != mBlurryRequestId) {
                            return;
                        }
                        dismissLoadingDialog();
                        if (blurryDatas != null && blurryDatas.size() > 0) {
                            blurryDatas.clear();
                        }
                        blurryDatas = physicalMsgVosModels;
                        // This is true for a fresh search because loadBlurryData reset the page to
                        // 1.
                        setData(mNextRequestPage <= 1, physicalMsgVosModels);
                    }

                    @Override
                    public void getError(String errorCode) {
                        if (isFinishing() || requestId != mBlurryRequestId) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Error codes are handed to UserLoginManager, which decides what the user
                        // sees.
                        UserLoginManager.getInstance().errorMessageHandle(StoreSearchActivity.this,errorCode);
                    }
                };

        //根据条件搜索实体店
        int sort = -1;
        Byte distance = 4;//距离
        Byte busTime = 0;//营业时间

        // The request uses the stored longitude and latitude, a page size of 50, the current page,
        // fixed filter values and the typed key.
        mHomeService.allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE, mNextRequestPage, distance, busTime, null, null, key, sort, allRxSubscriber);
    }

    /**
     * 数据展示
     */
    private void setData(boolean isRefresh, List data) {
        // The page number advances before the data is shown. For example, the first reply moves it
        // from 1 to 2.
        mNextRequestPage++;
        // A null response counts as zero items, so it ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            blurryItemAdapter.setNewData(data);
        } else {
            if (size > 0) {
                blurryItemAdapter.addData(data);
            }
        }
        // For example, a first page of 12 items calls loadMoreEnd(true), while a full page of 50
        // calls loadMoreComplete.
        if (size < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
            blurryItemAdapter.loadMoreEnd(isRefresh);
        } else {
            blurryItemAdapter.loadMoreComplete();
        }
    }
}
