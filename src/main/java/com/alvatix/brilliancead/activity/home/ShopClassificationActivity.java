/*
 * Shows a shop list filtered by a store type, a label from an expandable group list and a sort
 * order, with a type-ahead shop search above it. initData reads three label lists and their
 * category ids from the intent, builds the left and expandable lists, and calls getData(-1) so a
 * single ShopClassFragment is created inside the ViewPager. Every later filter change writes into
 * the shared bundle field and calls refresh on that same fragment. Label picks arrive as
 * EventClassMsg events and are resolved against the group last expanded, kept in currentGroup.
 * Typing fetches matching shops into blurryDatas, and a confirmed search only reaches the fragment
 * when that list is non-empty.
 */
package com.alvatix.brilliancead.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.MainPagerAdapter;
import com.alvatix.brilliancead.adapter.shopclassadapter.BlurryItemAdapter;
import com.alvatix.brilliancead.adapter.shopclassadapter.OfflineClassAdapter;
import com.alvatix.brilliancead.adapter.shopclassadapter.SelfClassLeftAdapter;
import com.alvatix.brilliancead.adapter.shopclassadapter.SelfClassRightAdapter;
import com.alvatix.brilliancead.api.service.HomeService;
import com.alvatix.brilliancead.fragment.ShopClassFragment;
import com.alvatix.brilliancead.model.PhysicalMsgVosModelNew;
import com.alvatix.brilliancead.model.classmodel.ClassLeftModel;
import com.alvatix.brilliancead.model.classmodel.ClassRightModel;
import com.alvatix.brilliancead.model.eventbus.EventClassMsg;
import com.alvatix.brilliancead.model.home.HomeDataModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.InputMethodUtils;
import com.alvatix.brilliancead.utils.KeyBoardUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点击展开多分类Activity
 */
public class ShopClassificationActivity extends BaseAct {
    /**
     * Assigned by the view binder from the matching ids; they are null until it has run.
     */
    @Bind(R.id.mViewPager1)
    ViewPager mViewPager;
    @Bind(R.id.all_shop_ll)
    LinearLayout allShopLl;
    /**
     * Kept non-focusable while idle (initData and the reset paths call setFocusable(false)) so a
     * tap goes to the click handler, which then enables focus and opens the keyboard.
     */
    @Bind(R.id.activity_classification_et)
    EditText searchContent;
    @Bind(R.id.activity_classification_all_sort_tv)
    TextView activityClassificationAllSortTv;
    @Bind(R.id.activity_classification_all_sort_img)
    ImageView activityClassificationAllSortImg;
    @Bind(R.id.activity_classification_all_sort)
    LinearLayout activityClassificationAllSort;
    @Bind(R.id.activity_classification_ai_sort_tv)
    TextView activityClassificationAiSortTv;
    @Bind(R.id.activity_classification_ai_sort_img)
    ImageView activityClassificationAiSortImg;
    @Bind(R.id.activity_classification_ai_sort)
    LinearLayout activityClassificationAiSort;
    @Bind(R.id.tv_item_1)
    TextView tvItem1;
    @Bind(R.id.tv_item_2)
    TextView tvItem2;
    @Bind(R.id.tv_item_3)
    TextView tvItem3;
    @Bind(R.id.img_item1)
    ImageView imgItem1;
    @Bind(R.id.img_item2)
    ImageView imgItem2;
    @Bind(R.id.img_item3)
    ImageView imgItem3;
    /**
     * Drop-down holding the three sort options; its visibility, together with allCateLl, decides
     * what a back press or a tap on an empty area closes.
     */
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.activity_classification_rv_left)
    RecyclerView activityClassificationRvLeft;
    @Bind(R.id.activity_class_exList)
    ExpandableListView activityClassExlist;
    /**
     * Drop-down with the store types and label groups; allSortFun shows and hides it, and any
     * label pick closes it.
     */
    @Bind(R.id.all_cate_ll)
    LinearLayout allCateLl;
    @Bind(R.id.search_key)
    TextView tvSearchKey;
    @Bind(R.id.blurry_rv_list)
    RecyclerView blurryRvList;
    /**
     * Suggestion panel: while it is visible allShopLl is hidden and the reverse, and every path in
     * this class switches the two together.
     */
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.activity_classification_tv_cancel)
    TextView tvCancel;


    private SelfClassLeftAdapter leftAdapter;
    private SelfClassRightAdapter rightAdapter;
    private OfflineClassAdapter offlineClassAdapter;
    /**
     * Rows of the right-hand label list built by loadSubCate; its item click indexes this list
     * with the clicked position, so it must match the adapter data.
     */
    List<ClassRightModel> rightModels;
    List<ClassLeftModel> leftModelList;
    /**
     * Group rows of the expandable list; their names double as the keys of map.
     */
    List<ClassRightModel> rightModelsChild;


    /**
     * Selected row of the left list: 0 or 1 from the intent type, -1 after resetAllTag, in which
     * case loadMainCate leaves the select flags as they are; getData also sends it to the fragment
     * as physicalType.
     */
    private int mainCatePostion = -1;
    /**
     * Remembered label row for groups 0, 1 and 2 in loadSubCate; -1 means none was picked and
     * falls back to row 0.
     */
    private int subCatePostion = -1;
    private int subCatePostion1 = -1;
    private int subCatePostion2 = -1;
    /**
     * Label lists from the intent extras class, class1 and class2; loadChildClass stores them in
     * map under the three group names, and each is null if its extra is absent.
     */
    ArrayList<HomeDataModel.LabelsBean> listObj;
    ArrayList<HomeDataModel.LabelsBean> listObj1;
    ArrayList<HomeDataModel.LabelsBean> listObj2;
    /**
     * One bundle shared by every filter path and handed to the fragment on creation and on each
     * refresh. Each writer overwrites only its own keys, so for example physicalType keeps the
     * value last written by getData when another path refreshes.
     */
    Bundle bundle = new Bundle();
    private MainPagerAdapter mainPagerAdapter;
    /**
     * Category id for each group from intent extras, 0 when absent; sent as commodityCategoriesId
     * for group 0, 1 or 2 respectively.
     */
    private long commodityCategoriesId;
    private long commodityCategoriesId1;
    private long commodityCategoriesId2;
    /**
     * Label id last chosen in loadSubCate and passed to the suggestion search; getData does not
     * change it.
     */
    private long cateId;


    private BlurryItemAdapter blurryItemAdapter;
    /**
     * Set by resetAllTag and cleared by each caller before doSearch, so the store selection is
     * reset once per confirmed search.
     */
    private boolean isReset = false;

    /**
     * 当前页数
     */
    private int mNextRequestPage = 1;

    /**
     * 每页数量
     */
    private static final int PAGE_SIZE = 50;

    /**
     * 店铺list
     */
    List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> blurryDatas = new ArrayList<>();
    /**
     * Sent as the category in suggestion requests and as commodityCategoriesId for a confirmed
     * search.
     */
    private long commodityId;

    /**
     * 是否搜索过标志位
     */
    private boolean isAlreadySearch;
    /**
     * Last sort type handed to the fragment by doLoadByType (0, 4 or 6 from the sort options);
     * cast to byte for the suggestion request.
     */
    private int rankType;
    /**
     * Group name to label list, built once in loadChildClass; eventClassMsg and getData look it up
     * by the name matching currentGroup.
     */
    private Map<String, ArrayList<HomeDataModel.LabelsBean>> map;
    private ArrayList<ImageView> imageViewArrayList;
    /**
     * True only after the search-key row is tapped; resetAllTag then skips loadMainCate and
     * loadSubCate keeps the shopName key. The sort tab, category tab and cancel clicks set it back
     * to false.
     */
    private boolean isSearch = false;
    /**
     * Index of the last expanded group, -1 until one is expanded; with -1 getData sends -1 as the
     * category and eventClassMsg finds no list.
     */
    private int currentGroup = -1;
    /**
     * Sort titles indexed by setRedSelect's position 0 to 2.
     */
    private String[] titleClass = {"离我最近", "人气优先", "好评优先"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_classification;
    }

    /**
     * Nothing is loaded here; the first fragment load starts from initData.
     */
    @Override
    public void requestData() {

    }

    /**
     * Order matters: the label lists and ids must be read before loadChildClass puts them in map,
     * and getData(-1) must run before any sort click because it creates mainPagerAdapter, which
     * doLoadByType reads without a null check. The intent type picks the left row: 0 when type is
     * 0, otherwise 1, including when the extra is absent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        // Registers this activity so posted EventClassMsg objects reach eventClassMsg.
        EventBus.getDefault().register(this);
        listObj = (ArrayList<HomeDataModel.LabelsBean>) getIntent().getSerializableExtra("class");
        listObj1 = (ArrayList<HomeDataModel.LabelsBean>) getIntent().getSerializableExtra("class1");
        listObj2 = (ArrayList<HomeDataModel.LabelsBean>) getIntent().getSerializableExtra("class2");
        commodityCategoriesId = getIntent().getLongExtra("commodityCategoriesId", 0);
        commodityCategoriesId1 = getIntent().getLongExtra("commodityCategoriesId1", 0);
        commodityCategoriesId2 = getIntent().getLongExtra("commodityCategoriesId2", 0);
        if (getIntent().getIntExtra("type", 1) == 0) {
            mainCatePostion = 0;
            ActionBar.setTitle(this, "加盟商家");
        } else {
            mainCatePostion = 1;
            ActionBar.setTitle(this, "共享商家");
        }
        activityClassificationRvLeft.setLayoutManager(new LinearLayoutManager(this));
        loadMainCate();
        loadChildClass(1);
        // With currentGroup still -1, this sends physicalLabelId and commodityCategoriesId -1 with
        // index 0 and creates the one fragment in the pager.
        getData(-1);
        tvItem1.setTextColor(getResources().getColor(R.color.color_F31343));
        setRedSelect(0);
        activityClassificationAllSortTv.setTextColor(getResources().getColor(R.color.black333333));
        activityClassificationAiSortTv.setTextColor(getResources().getColor(R.color.gray666666));
        searchContent.setFocusable(false);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the search action even for empty text so nothing else handles it; other
                // actions return false and keep the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!com.my.base.commonui.utils.TextUtils.isEmpty(searchContent.getText().toString())) {
                        InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                        allShopLl.setVisibility(View.VISIBLE);
                        searchLl.setVisibility(View.GONE);
                        // Clearing isReset makes doSearch reset the store selection before
                        // filtering.
                        isReset = false;
                        searchContent.setFocusable(false);
                        doSearch(searchContent.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = s.toString();
                if (!com.my.base.commonui.utils.TextUtils.isEmpty(searchKey)) {
                    tvCancel.setVisibility(View.VISIBLE);
                    searchLl.setVisibility(View.VISIBLE);
                    allShopLl.setVisibility(View.GONE);
                    tvSearchKey.setText(searchKey);
                    loadBlurryData(searchKey);
                } else {
                    searchLl.setVisibility(View.GONE);
                    allShopLl.setVisibility(View.VISIBLE);
                    tvSearchKey.setText("");
                    // blurryDatas is the list last handed to the adapter, so clearing it and
                    // notifying empties the shown rows.
                    if (blurryDatas != null && blurryDatas.size() > 0) {
                        blurryDatas.clear();
                    }
                    blurryItemAdapter.notifyDataSetChanged();
                }
            }
        });
        blurryRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the blurryDatas list; each response in loadBlurryData replaces
        // both the field and the adapter data with the response list.
        blurryItemAdapter = new BlurryItemAdapter(R.layout.item_blurry_list, blurryDatas);
        blurryRvList.setAdapter(blurryItemAdapter);
        blurryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // blurryDatas holds the list last passed to the adapter, so the clicked position
                // indexes the same shop.
                if (blurryDatas != null && blurryDatas.size() > 0) {
                    InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                    long shopId = blurryDatas.get(position).getShopId();
                    Intent intent = new Intent(ShopClassificationActivity.this, ShopDetailActivity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                }
            }
        });
        activityClassExlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: expanding group 2 of 3 collapses 0 and 1 and sets
                // currentGroup to 2, which later picks the label list for events and getData.
                int count = activityClassExlist.getExpandableListAdapter()
                        .getGroupCount();
                for (int j = 0; j < count; j++) {
                    if (j != groupPosition) {// 关闭其他分组
                        activityClassExlist.collapseGroup(j);
                    }
                }
                currentGroup = groupPosition;
            }
        });
    }

    /**
     * Shows the check image of the chosen sort option, hides the other two and puts the option's
     * title on the sort tab; the image list is built on first use. position must be 0, 1 or 2, the
     * size of both titleClass and the list; for example 1 shows imgItem2 and the second title.
     */
    private void setRedSelect(int position) {
        if (imageViewArrayList == null) {
            imageViewArrayList = new ArrayList<>();
            imageViewArrayList.add(imgItem1);
            imageViewArrayList.add(imgItem2);
            imageViewArrayList.add(imgItem3);
            for (int i = 0; i < imageViewArrayList.size(); i++) {
                if (position == i) {
                    imageViewArrayList.get(i).setVisibility(View.VISIBLE);
                } else {
                    imageViewArrayList.get(i).setVisibility(View.GONE);
                }
            }
            activityClassificationAiSortTv.setText(titleClass[position]);
        } else {
            activityClassificationAiSortTv.setText(titleClass[position]);
            for (int i = 0; i < imageViewArrayList.size(); i++) {
                if (position == i) {
                    imageViewArrayList.get(i).setVisibility(View.VISIBLE);
                } else {
                    imageViewArrayList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The first call only creates the two store rows without setting select flags; later calls
     * mark the row at mainCatePostion and clear the other, or leave the flags when it is -1. The
     * adapter is created once and refreshed afterwards, and the click listener is replaced on each
     * call.
     */
    private void loadMainCate() {
        if (leftModelList != null && leftModelList.size() > 0) {
            if (mainCatePostion != -1) {
                for (int i = 0; i < leftModelList.size(); i++) {
                    if (i == mainCatePostion) {
                        leftModelList.get(i).setSelect(true);
                    } else {
                        leftModelList.get(i).setSelect(false);
                    }
                }
            }
        } else {
            leftModelList = new ArrayList<>();
            ClassLeftModel model1 = new ClassLeftModel();
            ClassLeftModel model2 = new ClassLeftModel();
            model1.setName("加盟店");
            model2.setName("共享店");
            leftModelList.add(model1);
            leftModelList.add(model2);
        }

        if (leftAdapter == null) {
            leftAdapter = new SelfClassLeftAdapter(R.layout.item_supplier_select_left_categories, leftModelList);
            activityClassificationRvLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.setNewData(leftModelList);
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Either row leads to loadChildClass, which, once built, only refreshes the
                // expandable list whatever position is passed.
                mainCatePostion = position;
                if (position == 0) {
                    loadChildClass(0);
                } else if (position == 1) {
                    loadChildClass(1);
                }
                for (int i = 0; i < leftModelList.size(); i++) {
                    if (i == position) {
                        leftModelList.get(i).setSelect(true);
                    } else {
                        leftModelList.get(i).setSelect(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * On the first call builds the three groups, maps each group name to the label list read from
     * the intent and attaches the expandable adapter; afterwards it only notifies that adapter,
     * and the position argument affects neither path.
     */
    private void loadChildClass(int position) {
        if (offlineClassAdapter == null) {
            ClassRightModel ejmodel1 = new ClassRightModel();
            ClassRightModel ejmodel2 = new ClassRightModel();
            ClassRightModel ejmodel3 = new ClassRightModel();
            ejmodel1.setSubName("美食");
            ejmodel2.setSubName("酒店");
            ejmodel3.setSubName("生活");
            rightModelsChild = new ArrayList<>();
            rightModelsChild.add(ejmodel1);
            rightModelsChild.add(ejmodel2);
            rightModelsChild.add(ejmodel3);
            map = new HashMap<>();
            // Group names are the map keys; eventClassMsg and getData look up with the same
            // literal names, so a rename here must be repeated there.
            map.put(ejmodel1.getSubName(), listObj);
            map.put(ejmodel2.getSubName(), listObj1);
            map.put(ejmodel3.getSubName(), listObj2);
            offlineClassAdapter = new OfflineClassAdapter(rightModelsChild, map, this);
            activityClassExlist.setAdapter(offlineClassAdapter);
        } else {
            offlineClassAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds the right-hand label rows from listObjs, restores the remembered row for group
     * mainPos, writes the matching label and category ids into bundle and refreshes the fragment,
     * creating it if the pager has none yet. Row 0 is named as the group's catch-all entry and
     * preselected only when listObjs is the very list object for that group; otherwise its name
     * stays unset. listObjs must be non-empty and the remembered row inside its size.
     */
    private void loadSubCate(final ArrayList<HomeDataModel.LabelsBean> listObjs, final int mainPos) {
        rightModels = new ArrayList<>();
        rightModels.clear();
        for (int i = 0; i < listObjs.size(); i++) {
            ClassRightModel model = new ClassRightModel();
            if (i == 0) {
                if (mainPos == 0 && listObjs == listObj) {
                    model.setSubName("全部美食");
                    model.setSelect(true);
                } else if (mainPos == 1 && listObjs == listObj1) {
                    model.setSubName("全部酒店");
                    model.setSelect(true);
                } else if (mainPos == 2 && listObjs == listObj2) {
                    model.setSubName("全部");
                    model.setSelect(true);
                }
            } else {
                model.setSubName(listObjs.get(i).getLabelName());
                model.setSelect(false);
            }
            rightModels.add(model);
        }
        // Only an existing adapter gets the remembered selection applied; on the first call the
        // adapter is created from the rows with the flags set by the loop above.
        if (rightAdapter != null) {
            if (mainPos == 0) {
                if (subCatePostion != -1) {
                    for (int i = 0; i < rightModels.size(); i++) {
                        if (i == subCatePostion) {
                            rightModels.get(i).setSelect(true);
                        } else {
                            rightModels.get(i).setSelect(false);
                        }
                    }
                } else {
                    rightModels.get(0).setSelect(true);
                }
                activityClassificationAllSortTv.setText(rightModels.get(subCatePostion == -1 ? 0 : subCatePostion).getSubName());
            } else if (mainPos == 1) {
                if (subCatePostion1 != -1) {
                    for (int i = 0; i < rightModels.size(); i++) {
                        if (i == subCatePostion1) {
                            rightModels.get(i).setSelect(true);
                        } else {
                            rightModels.get(i).setSelect(false);
                        }
                    }
                } else {
                    rightModels.get(0).setSelect(true);
                }
                activityClassificationAllSortTv.setText(rightModels.get(subCatePostion1 == -1 ? 0 : subCatePostion1).getSubName());

            } else if (mainPos == 2) {
                if (subCatePostion2 != -1) {
                    for (int i = 0; i < rightModels.size(); i++) {
                        if (i == subCatePostion2) {
                            rightModels.get(i).setSelect(true);
                        } else {
                            rightModels.get(i).setSelect(false);
                        }
                    }
                } else {
                    rightModels.get(0).setSelect(true);
                }
                activityClassificationAllSortTv.setText(rightModels.get(subCatePostion2 == -1 ? 0 : subCatePostion2).getSubName());
            }
            rightAdapter.setNewData(rightModels);
            rightAdapter.notifyDataSetChanged();
        } else {
            rightAdapter = new SelfClassRightAdapter(R.layout.item_supplier_select_right_categories, rightModels);
        }
        // During a search the shopName key is left as it is so the fragment stays filtered by the
        // typed name; otherwise it is cleared.
        if (!isSearch) {
            bundle.putString("shopName", "");
        }
        if (mainPos == 0) {
            if (subCatePostion != -1) {
                cateId = listObjs.get(subCatePostion).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(subCatePostion).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId);
                bundle.putInt("index", subCatePostion);
            } else {
                cateId = listObjs.get(0).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(0).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId);
                bundle.putInt("index", 0);
            }
            activityClassificationAllSortTv.setText(rightModels.get(subCatePostion == -1 ? 0 : subCatePostion).getSubName());
        } else if (mainPos == 1) {
            // Example: mainPos 1 with subCatePostion1 = 2 sends listObj1's third label id,
            // commodityCategoriesId1 and index 2; with -1 it falls back to row 0.
            if (subCatePostion1 != -1) {
                cateId = listObjs.get(subCatePostion1).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(subCatePostion1).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId1);
                bundle.putInt("index", subCatePostion1);
            } else {
                cateId = listObjs.get(0).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(0).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId1);
                bundle.putInt("index", 0);
            }
            activityClassificationAllSortTv.setText(rightModels.get(subCatePostion1 == -1 ? 0 : subCatePostion1).getSubName());
        } else if (mainPos == 2) {
            if (subCatePostion2 != -1) {
                cateId = listObjs.get(subCatePostion2).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(subCatePostion2).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId2);
                bundle.putInt("index", subCatePostion2);
            } else {
                cateId = listObjs.get(0).getPhysicalLabelId();
                bundle.putLong("physicalLabelId", listObjs.get(0).getPhysicalLabelId());
                bundle.putLong("commodityCategoriesId", commodityCategoriesId2);
                bundle.putInt("index", 0);
            }
            activityClassificationAllSortTv.setText(rightModels.get(subCatePostion2 == -1 ? 0 : subCatePostion2).getSubName());
        }

        if (mainPagerAdapter == null) {
            // Double-brace subclass adds the single fragment, built from the current bundle, at
            // construction.
            mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager()) {{
                add(ShopClassFragment.newInstance(bundle));
            }};
            mViewPager.setAdapter(mainPagerAdapter);
        } else {
            Fragment item = mainPagerAdapter.getItem(0);
            // Refreshing in place keeps the one fragment and only passes it the updated bundle.
            if (item instanceof ShopClassFragment) {
                ((ShopClassFragment) item).refresh(bundle);
            }
        }

        // A label row click clears the name filter, remembers the row for mainPos, marks it, sends
        // its label id with the group's category id and closes the category panel.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bundle.putString("shopName", "");
                if (mainPos == 0) {
                    subCatePostion = position;
                } else if (mainPos == 1) {
                    subCatePostion1 = position;
                } else if (mainPos == 2) {
                    subCatePostion2 = position;
                }
                for (int i = 0; i < rightModels.size(); i++) {
                    if (i == position) {
                        rightModels.get(i).setSelect(true);
                        if (!TextUtils.isEmpty(rightModels.get(position).getSubName())) {
                            activityClassificationAllSortTv.setText(rightModels.get(position).getSubName());
                        }
                    } else {
                        rightModels.get(i).setSelect(false);
                    }
                }
                rightAdapter.notifyDataSetChanged();

                if (mainPos == 0) {
                    cateId = listObjs.get(subCatePostion).getPhysicalLabelId();
                    bundle.putLong("physicalLabelId", listObjs.get(subCatePostion).getPhysicalLabelId());
                    bundle.putLong("commodityCategoriesId", commodityCategoriesId);
                    bundle.putInt("index", subCatePostion);
                } else if (mainPos == 1) {
                    cateId = listObjs.get(subCatePostion1).getPhysicalLabelId();
                    bundle.putLong("physicalLabelId", listObjs.get(subCatePostion1).getPhysicalLabelId());
                    bundle.putLong("commodityCategoriesId", commodityCategoriesId1);
                    bundle.putInt("index", subCatePostion1);
                } else if (mainPos == 2) {
                    cateId = listObjs.get(subCatePostion2).getPhysicalLabelId();
                    bundle.putLong("physicalLabelId", listObjs.get(subCatePostion2).getPhysicalLabelId());
                    bundle.putLong("commodityCategoriesId", commodityCategoriesId2);
                    bundle.putInt("index", subCatePostion2);
                }
                Fragment item = mainPagerAdapter.getItem(0);
                if (item instanceof ShopClassFragment) {
                    ((ShopClassFragment) item).refresh(bundle);
                }
                allCateLl.setVisibility(View.GONE);
                activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
            }
        });
    }


    @OnClick({R.id.backIv, R.id.activity_classification_ai_sort, R.id.activity_classification_all_sort, R.id.activity_classification_tv_cancel,
            R.id.tv_item_1_ll, R.id.tv_item_2_ll, R.id.tv_item_3_ll, R.id.view_empty1, R.id.view_empty2, R.id.activity_classification_et, R.id.view_search_key})
    public void onViewClicked(View view) {
        // Handles every click routed by the binder; several cases call
        // searchContent.setText(null), which also runs the text watcher's empty branch and clears
        // the suggestions.
        switch (view.getId()) {
            case R.id.backIv:
                InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                searchContent.setText(null);
                searchContent.setFocusable(false);
                tvCancel.setVisibility(View.INVISIBLE);
                allShopLl.setVisibility(View.VISIBLE);
                searchLl.setVisibility(View.GONE);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finish();
                break;
            // Sort tab: clears any search, highlights itself, closes the category panel if open
            // and toggles the sort panel with its arrow.
            case R.id.activity_classification_ai_sort:
                InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                isReset = false;
                isSearch = false;
                searchContent.setText(null);
                searchContent.setFocusable(false);
                activityClassificationAllSortTv.setTextColor(getResources().getColor(R.color.gray666666));
                activityClassificationAiSortTv.setTextColor(getResources().getColor(R.color.black333333));
                if (allCateLl.getVisibility() == View.VISIBLE) {
                    activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                    allCateLl.setVisibility(View.GONE);
                }
                if (llContent.getVisibility() == View.VISIBLE) {
                    activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                    llContent.setVisibility(View.GONE);
                } else {
                    activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_up));
                    llContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_classification_all_sort:
                InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                isReset = false;
                isSearch = false;
                searchContent.setText(null);
                searchContent.setFocusable(false);
                activityClassificationAllSortTv.setTextColor(getResources().getColor(R.color.black333333));
                activityClassificationAiSortTv.setTextColor(getResources().getColor(R.color.gray666666));
                allSortFun();
                break;
            // Tapping the search box closes both panels and only now makes it focusable and opens
            // the keyboard.
            case R.id.activity_classification_et:
                activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                allCateLl.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                searchContent.setFocusable(true);
                viewRequestFocus(searchContent, true, true);
                break;
            case R.id.activity_classification_tv_cancel:
                tvCancel.setVisibility(View.INVISIBLE);
                allShopLl.setVisibility(View.VISIBLE);
                searchLl.setVisibility(View.GONE);
                InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                isReset = false;
                isSearch = false;
                searchContent.setText(null);
                searchContent.setFocusable(false);
                llContent.setVisibility(View.GONE);
                allCateLl.setVisibility(View.GONE);
                activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                break;
            // Each sort option recolours the labels, passes its type to the fragment and marks its
            // check image: item 1 uses type 0 and index 0, item 2 type 4 and index 1, item 3 type
            // 6 and index 2.
            case R.id.tv_item_1_ll:
                tvItem1.setTextColor(getResources().getColor(R.color.color_F31343));
                tvItem2.setTextColor(getResources().getColor(R.color.black333333));
                tvItem3.setTextColor(getResources().getColor(R.color.black333333));
                doLoadByType(0);
                setRedSelect(0);
                break;
            case R.id.tv_item_2_ll:
                tvItem1.setTextColor(getResources().getColor(R.color.black333333));
                tvItem2.setTextColor(getResources().getColor(R.color.color_F31343));
                tvItem3.setTextColor(getResources().getColor(R.color.black333333));
                doLoadByType(4);
                setRedSelect(1);
                break;
            case R.id.tv_item_3_ll:
                tvItem1.setTextColor(getResources().getColor(R.color.black333333));
                tvItem2.setTextColor(getResources().getColor(R.color.black333333));
                tvItem3.setTextColor(getResources().getColor(R.color.color_F31343));
                doLoadByType(6);
                setRedSelect(2);
                break;
            // Empty areas close the sort panel first, and the category panel only if the sort
            // panel was already closed.
            case R.id.view_empty1:
            case R.id.view_empty2:
                if (llContent.getVisibility() == View.VISIBLE) {
                    llContent.setVisibility(View.GONE);
                    activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                } else if (allCateLl.getVisibility() == View.VISIBLE) {
                    activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
                    allCateLl.setVisibility(View.GONE);
                }
                break;
            case R.id.view_search_key:
                // Same as the keyboard search action except that isSearch is set first, so
                // resetAllTag keeps the store list as it is and loadSubCate keeps the name filter.
                if (!com.my.base.commonui.utils.TextUtils.isEmpty(searchContent.getText().toString())) {
                    isSearch = true;
                    allShopLl.setVisibility(View.VISIBLE);
                    searchLl.setVisibility(View.GONE);
                    InputMethodUtils.closeSoftKeyboard(ShopClassificationActivity.this);
                    isReset = false;
                    searchContent.setFocusable(false);
                    doSearch(searchContent.getText().toString());
                }
                break;
        }
    }

    /**
     * Turns focus on editText on or off and requests or clears it; the keyboard is opened or
     * closed on searchContent whichever field is passed.
     */
    private void viewRequestFocus(EditText editText, boolean isRequestFocus, boolean keyBoard) {
        editText.setEnabled(isRequestFocus);
        editText.setFocusable(isRequestFocus);
        editText.setFocusableInTouchMode(isRequestFocus);
        if (isRequestFocus) {
            editText.requestFocus();//获取焦点
            if (keyBoard) {
                KeyBoardUtils.openKeybord(searchContent, ShopClassificationActivity.this);
            }
        } else {
            editText.clearFocus();//取消焦点
            if (keyBoard) {
                KeyBoardUtils.closeKeybord(searchContent, ShopClassificationActivity.this);
            }
        }
    }


    /**
     * 点击搜索按钮进行搜索
     *
     * @param content
     */
    private void doSearch(String content) {
        // The name filter is only applied when the last suggestion request returned at least one
        // shop; otherwise a no-results toast is shown and the fragment is left as it was. Empty
        // text or a missing pager adapter returns early, after resetAllTag has already run if
        // isReset was false.
        isAlreadySearch = true;
        tvCancel.setVisibility(View.INVISIBLE);
        if (!isReset) {
            resetAllTag();
        }
        if (TextUtils.isEmpty(content) || mainPagerAdapter == null) {
            return;
        }
        if (blurryDatas != null && blurryDatas.size() > 0) {
            // Replaces the label filter with the typed name: label id 0, index 0 and commodityId
            // as the category.
            bundle.putString("shopName", content);
            bundle.putLong("physicalLabelId", 0);
            bundle.putLong("commodityCategoriesId", commodityId);
            bundle.putInt("index", 0);
            Fragment item = mainPagerAdapter.getItem(0);
            if (item instanceof ShopClassFragment) {
                ((ShopClassFragment) item).refresh(bundle);
            }
        } else {
            ToastUtils.showToast("暂无结果，试试其他词吧！");
        }
    }

    /**
     * Marks the reset as done and clears the store selection; with mainCatePostion at -1,
     * loadMainCate keeps the existing select flags. leftAdapter must already exist, which
     * initData's loadMainCate call ensures.
     */
    private void resetAllTag() {
        isReset = true;
        mainCatePostion = -1;
        leftAdapter.notifyDataSetChanged();
        if (!isSearch) {
            loadMainCate();
        }
    }

    /**
     * Passes the sort type to the fragment, keeps it in rankType for suggestion requests, then
     * closes the sort panel; rankType stays unchanged if page 0 is not a ShopClassFragment.
     */
    private void doLoadByType(int type) {
        Fragment item = mainPagerAdapter.getItem(0);
        if (item instanceof ShopClassFragment) {
            ((ShopClassFragment) item).refresh(type);
            rankType = type;
        }
        llContent.setVisibility(View.GONE);
        activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
    }

    /**
     * Closes the sort panel, toggles the category panel and its arrow (up when opening), then
     * re-applies the store selection.
     */
    private void allSortFun() {
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
            activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
        }
        if (allCateLl.getVisibility() == View.GONE) {
            activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_up));
            allCateLl.setVisibility(View.VISIBLE);
        } else {
            activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
            allCateLl.setVisibility(View.GONE);
        }
        loadMainCate();
    }

    /**
     * Back closes an open drop-down first, the sort panel before the category panel; only with
     * both closed does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
            activityClassificationAiSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
        } else if (allCateLl.getVisibility() == View.VISIBLE) {
            activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
            allCateLl.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 加载第一页
     *
     * @param key
     */
    private void loadBlurryData(String key) {
        // Always fetches page 1 of PAGE_SIZE 50 at the user's stored position, filtered by
        // rankType, commodityId, cateId and key, with load-more switched off before the request.
        // Responses that arrive once the activity is finishing are ignored.
        showLoadingDialog();
        mNextRequestPage = 1;
        blurryItemAdapter.setEnableLoadMore(false);
        new HomeService().allRoundSearchShop(UserManager.getGaoDeLon(), UserManager.getGaoDeLat(), PAGE_SIZE, mNextRequestPage, (byte) rankType,
                Byte.valueOf("0"), commodityId, cateId, key, -1,
                new RxSubscriber<List<PhysicalMsgVosModelNew.PhysicalMsgVosBean>>(ShopClassificationActivity.this) {

                    @Override
                    public void getNext(List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> physicalMsgVosModels) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        // Empties the previous result list, which is the adapter's current data,
                        // before blurryDatas points at the new response.
                        if (blurryDatas != null && blurryDatas.size() > 0) {
                            blurryDatas.clear();
                        }
                        blurryDatas = physicalMsgVosModels;
                        setData(true, physicalMsgVosModels);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(ShopClassificationActivity.this, message);
                    }
                });
    }


    /**
     * Advances the page counter, then replaces or appends rows, and a short page ends loading
     * more. Example: a refresh returning 30 shops sets the 30 rows and calls loadMoreEnd(true)
     * since 30 < 50, while exactly 50 calls loadMoreComplete so another page may follow; a null
     * list counts as size 0.
     */
    private void setData(boolean isRefresh, List<PhysicalMsgVosModelNew.PhysicalMsgVosBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            blurryItemAdapter.setNewData(data);
        } else {
            if (size > 0) {
                blurryItemAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            blurryItemAdapter.loadMoreEnd(isRefresh);
        } else {
            blurryItemAdapter.loadMoreComplete();
        }
    }

    /**
     * Picks the label list of the expanded group, marks the row at the event's position as the
     * only selected one, shows its name on the category tab, reloads the fragment through getData
     * and closes the panel. currentGroup must be 0 to 2 so a list is found, and the position must
     * lie inside that list.
     */
    @Subscribe
    public void eventClassMsg(EventClassMsg msg) {
        ArrayList<HomeDataModel.LabelsBean> mObject = null;
        switch (currentGroup) {
            case 0:
                mObject = map.get("美食");
                break;
            case 1:
                mObject = map.get("酒店");
                break;
            case 2:
                mObject = map.get("生活");
                break;
            default:
                break;
        }
        for (int i = 0; i < mObject.size(); i++) {
            if (i == msg.getPosition()) {
                mObject.get(i).setSelect(true);
            } else {
                mObject.get(i).setSelect(false);
            }
        }
        offlineClassAdapter.notifyDataSetChanged();
        activityClassificationAllSortTv.setText(mObject.get(msg.getPosition()).getLabelName());
        getData(msg.getPosition());
        allCateLl.setVisibility(View.GONE);
        activityClassificationAllSortImg.setBackground(getResources().getDrawable(R.drawable.icon_down));
    }

    /**
     * Turns a label position in the expanded group into bundle keys: -1 sends label id -1 and
     * index 0, any other position sends that label's id and index, together with the group's
     * category id (-1 when no group is expanded). Example: currentGroup 1 and position 2 send
     * listObj1's third label id, commodityCategoriesId1, index 2 and physicalType from
     * mainCatePostion. The pager is built on the first call and refreshed afterwards.
     */
    private void getData(int position) {
        long sjid;
        long ejid;
        ArrayList<HomeDataModel.LabelsBean> mObject = null;
        ejid = -1;
        int index;
        switch (currentGroup) {
            case 0:
                mObject = map.get("美食");
                ejid = commodityCategoriesId;
                break;
            case 1:
                mObject = map.get("酒店");
                ejid = commodityCategoriesId1;
                break;
            case 2:
                mObject = map.get("生活");
                ejid = commodityCategoriesId2;
                break;
            default:
                break;
        }
        if (position == -1) {
            sjid = -1;
            index = 0;
        } else {
            sjid = mObject.get(position).getPhysicalLabelId();
            index = position;
        }
        // The name filter is always cleared, so picking a label ends a name search in the
        // fragment.
        bundle.putString("shopName", "");
        bundle.putLong("physicalLabelId", sjid);
        bundle.putLong("commodityCategoriesId", ejid);
        bundle.putInt("index", index);
        bundle.putInt("physicalType", mainCatePostion);

        if (mainPagerAdapter == null) {
            mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager()) {{
                add(ShopClassFragment.newInstance(bundle));
            }};
            mViewPager.setAdapter(mainPagerAdapter);
        } else {
            Fragment item = mainPagerAdapter.getItem(0);
            if (item instanceof ShopClassFragment) {
                ((ShopClassFragment) item).refresh(bundle);
            }
        }
    }


}
