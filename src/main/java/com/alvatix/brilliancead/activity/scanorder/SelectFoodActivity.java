/*
 * Lets the diner pick dishes and keeps a bottom-sheet cart in step with the dish list. Add and
 * subtract taps arrive through onAddClick and onSubClick. Broadcasts with action CAR_ACTION carry
 * a serialized FoodBean, which is first matched back to its list row. Both paths end in dealCar,
 * which rebuilds the item total, the per-type counts and the amount from the cart adapter, then
 * refreshes the cart badge, the gift strip and the type badges. The gift comes from getDiscount,
 * which parses the tier text of the first type 1 offer built in initActive.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.ActiveAdapter;
import com.alvatix.brilliancead.adapter.CarAdapter;
import com.alvatix.brilliancead.model.ActiveModel;
import com.alvatix.brilliancead.model.FoodBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.ViewUtils;
import com.alvatix.brilliancead.view.AddWidget;
import com.alvatix.brilliancead.view.ListContainer;
import com.alvatix.brilliancead.view.ShopCarView;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.StrUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 选菜
 * </pre>
 */
public class SelectFoodActivity extends BaseAct implements AddWidget.OnAddClick, View.OnClickListener {

    /**
     * Action the receiver listens for; senders put the FoodBean under "foodbean" and may put its
     * list index under "position" (missing means -1).
     */
    public static final String CAR_ACTION = "handleCar";
    private ShopCarView shopCarView;
    public BottomSheetBehavior behavior;
    private ListContainer listContainer;
    private CoordinatorLayout rootview;
    private TextView textDiscountNum;
    private View viewDiscount;
    /**
     * Static, so one adapter is shared by every instance of this activity; each initShopCar call
     * replaces it with a new, empty adapter.
     */
    public static CarAdapter carAdapter;

    //活动相关
    private View viewSingle;
    private View viewDouble;
    private TextView textType;
    private TextView textContent;
    private View viewRight;
    private TextView textNum;
    /**
     * Filled in initActive; getDiscount parses the text of the first type 1 entry as gift tiers.
     */
    private List<ActiveModel> mActiveList; // 商家活动数据
    private ListView listActive;

    @Override
    public void requestData() {

    }

    private void initView() {
        rootview = (CoordinatorLayout) findViewById(R.id.rootview);

        viewDiscount = findViewById(R.id.view_discount);
        textDiscountNum = (TextView) findViewById(R.id.text_discount_num);

        initActive();

        initShopCar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_food;
    }

    /**
     * Syncs a dish changed elsewhere into the list row and the cart: a valid index updates that
     * row directly, otherwise the row is found by id.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case CAR_ACTION:
                    FoodBean foodBean = (FoodBean) intent.getSerializableExtra("foodbean");
                    int p = intent.getIntExtra("position", -1);
                    FoodBean fb = foodBean;
                    // An index outside the list means the sender did not know the row, so the list
                    // is searched by id; a null row met before a match makes the incoming bean
                    // itself go to dealCar.
                    if (p < 0 || p >= listContainer.foodAdapter.getItemCount()) {
                        for (int i = 0; i < listContainer.foodAdapter.getItemCount(); i++) {
                            fb = listContainer.foodAdapter.getItem(i);
                            if (fb == null) {
                                fb = foodBean;
                                break;
                            }
                            if (fb.getId() == foodBean.getId()) {
                                fb.setSelectCount(foodBean.getSelectCount());
                                listContainer.foodAdapter.setData(i, fb);
                                break;
                            }
                        }
                    } else {
                        fb = listContainer.foodAdapter.getItem(p);
                        // A null row at a valid index ends handling without touching the cart.
                        if (fb == null) {
                            return;
                        }
                        fb.setSelectCount(foodBean.getSelectCount());
                        listContainer.foodAdapter.setData(p, fb);
                    }
                    // When a row was updated, dealCar gets the list's own bean carrying the new
                    // count.
                    dealCar(fb);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(SelectFoodActivity.this, "菜品");
        // The receiver is registered before initView runs, and onReceive uses listContainer, which
        // initView sets through initShopCar.
        IntentFilter intentFilter = new IntentFilter(CAR_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
        initView();
    }

    /**
     * 初始化活动相关
     */
    private void initActive() {
        // Two offers are built in code: type 1 holds the tier text that getDiscount parses, type 2
        // is only shown as text.
        mActiveList = new ArrayList<>();
        ActiveModel model = new ActiveModel();
        model.setType(1);
        model.setActive("满30赠5，满70赠20，满100赠45，满150赠60，满200赠80");
        mActiveList.add(model);

        model = new ActiveModel();
        model.setType(2);
        model.setActive("按订单金额的1%馈赠红包");
        mActiveList.add(model);

        final View viewActive = findViewById(R.id.view_active);
        // Hides the offer banner when there are no offers; with the two entries above the banner
        // is always shown.
        if (mActiveList == null || mActiveList.size() <= 0) {
            viewActive.setVisibility(View.GONE);
        } else {
            viewActive.setVisibility(View.VISIBLE);

            viewSingle = findViewById(R.id.view_single);
            viewSingle.setOnClickListener(this);
            textType = (TextView) findViewById(R.id.text_type);
            textContent = (TextView) findViewById(R.id.text_content);
            viewDouble = findViewById(R.id.view_double);
            viewDouble.setOnClickListener(this);
            viewRight = findViewById(R.id.view_right);
            textNum = (TextView) findViewById(R.id.text_num);
            listActive = (ListView) findViewById(R.id.list_active);

            // One offer shows only the single row; more than one shows the first offer in that row
            // plus a count and fills the expandable list.
            if (mActiveList.size() == 1) {
                ActiveModel active = mActiveList.get(0);
                initSingle(active, false);
            } else {
                initDouble(mActiveList);
            }
        }
    }

    private void initSingle(ActiveModel active, boolean isMore) {
        viewSingle.setVisibility(View.VISIBLE);
        viewDouble.setVisibility(View.GONE);
        // With the two offers above, the right-hand label reads "2个活动".
        if (isMore) {
            viewRight.setVisibility(View.VISIBLE);
            String numStr = mActiveList.size() + "个活动";
            textNum.setText(numStr);
        } else {
            viewRight.setVisibility(View.GONE);
        }

        // Any type other than 1 gets the 馈赠 label and the purple colours.
        if (active.getType() == 1) {
            textType.setText("满赠");
            textType.setTextColor(getResources().getColor(R.color.color_F86464));
            textType.setBackgroundColor(getResources().getColor(R.color.color_FFE0E0));
        } else {
            textType.setText("馈赠");
            textType.setTextColor(getResources().getColor(R.color.color_D562F2));
            textType.setBackgroundColor(getResources().getColor(R.color.color_FAE4FF));
        }
        textContent.setText(active.getActive());
    }

    private void initDouble(List<ActiveModel> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Reads mActiveList rather than the argument; at the only call site both are the same
        // list.
        ActiveModel active = mActiveList.get(0);
        initSingle(active, true);
        ActiveAdapter adapter = new ActiveAdapter(this, list);
        listActive.setAdapter(adapter);
    }

    private void initShopCar() {
        // dealCar reads this behavior's state to decide whether the dish list must be refreshed.
        behavior = BottomSheetBehavior.from(findViewById(R.id.car_container));
        shopCarView = (ShopCarView) findViewById(R.id.car_mainfl);
        final View blackView = findViewById(R.id.blackview);
        shopCarView.setBehavior(behavior, blackView);
        RecyclerView carRecView = (RecyclerView) findViewById(R.id.car_recyclerview);
        carRecView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) carRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        carAdapter = new CarAdapter(new ArrayList<FoodBean>(), this);
        carAdapter.bindToRecyclerView(carRecView);
        listContainer = ((ListContainer) findViewById(R.id.listcontainer));
        // This activity receives the list's add and subtract callbacks, which both lead to
        // dealCar.
        listContainer.setAddClick(SelectFoodActivity.this);
    }

    /**
     * 清空购物车
     *
     * @param view
     */
    public void clearCar(View view) {
        // The cart is emptied only from the listener passed as the second argument; the first is
        // null.
        final NormalDialog dialog = new NormalDialog(this, "确定要清空购物车吗？");
        dialog.setOnBtnClickL(null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                clearCar();
            }
        });
        dialog.show();
    }

    private void clearCar() {
        // Counts are zeroed on the cart's beans before the list is redrawn, so list rows holding
        // the same bean objects show zero.
        List<FoodBean> fList = carAdapter.getData();
        for (int i = 0; i < fList.size(); i++) {
            FoodBean fb = fList.get(i);
            fb.setSelectCount(0);
        }
        carAdapter.setNewData(new ArrayList<FoodBean>());
        listContainer.foodAdapter.notifyDataSetChanged();
        shopCarView.showBadge(0);
        initToggleCarDiscount(0);
        shopCarView.showDiscount(0);

        // An empty map clears every type badge.
        listContainer.typeAdapter.updateBadge(new HashMap<String, Long>());
        shopCarView.updateAmount(new BigDecimal(0));
    }

    /**
     * 点击事件
     *
     * @param view
     * @param fb
     */
    @Override
    public void onAddClick(View view, FoodBean fb) {
        // The bean's count is already changed when this is called; after the cart is recomputed, a
        // marker is animated from the tapped view to the cart icon.
        dealCar(fb);

        ViewUtils.addTvAnim(view, shopCarView.carLoc, this, rootview);
    }

    @Override
    public void onSubClick(FoodBean fb) {
        dealCar(fb);
    }

    /**
     * 处理购物车
     *
     * @param foodBean
     */
    private void dealCar(FoodBean foodBean) {
        HashMap<String, Long> typeSelect = new HashMap<>();
        BigDecimal amount = new BigDecimal(0);
        int total = 0;
        boolean hasFood = false;
        //购物车展开时，刷新菜品列表
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            listContainer.foodAdapter.notifyDataSetChanged();
        }

        List<FoodBean> flist = carAdapter.getData();
        int p = -1;
        // One pass totals every cart bean, swapping in the incoming bean when ids match so its new
        // count is used, even a count of 0 whose row is removed after the loop. Example: cart A
        // (price 12, count 2) and B (price 8, count 1), incoming B with count 3 gives total 5 and
        // amount 48.
        for (int i = 0; i < flist.size(); i++) {
            FoodBean fb = flist.get(i);
            if (fb.getId() == foodBean.getId()) {
                fb = foodBean;
                hasFood = true;
                if (foodBean.getSelectCount() == 0) {
                    //数量减少到0了，删掉customView
                    p = i;
                } else {
                    //跟新customview
                    carAdapter.setData(i, foodBean);
                }
            }
            // The long count is added into an int total.
            total = (int) (total + fb.getSelectCount());
            if (typeSelect.containsKey(fb.getType())) {
                typeSelect.put(fb.getType(), typeSelect.get(fb.getType()) + fb.getSelectCount());
            } else {
                typeSelect.put(fb.getType(), fb.getSelectCount());
            }
            amount = amount.add(fb.getPrice().multiply(BigDecimal.valueOf(fb.getSelectCount())));
        }
        // Removal waits until the loop ends so indexes stay valid while iterating.
        if (p >= 0) {
            carAdapter.remove(p);
        } else if (!hasFood && foodBean.getSelectCount() > 0) {
            carAdapter.addData(foodBean);
            if (typeSelect.containsKey(foodBean.getType())) {
                typeSelect.put(foodBean.getType(), typeSelect.get(foodBean.getType()) + foodBean.getSelectCount());
            } else {
                typeSelect.put(foodBean.getType(), foodBean.getSelectCount());
            }
            amount = amount.add(foodBean.getPrice().multiply(BigDecimal.valueOf(foodBean.getSelectCount())));

            total = (int) (total + foodBean.getSelectCount());
        }

        shopCarView.showBadge(total);
        // The gift is worked out from the amount as a double, so BigDecimal precision ends at this
        // point.
        double discount = getDiscount(amount.doubleValue());
        shopCarView.showDiscount(discount);
        initToggleCarDiscount(discount);

        listContainer.typeAdapter.updateBadge(typeSelect);
        shopCarView.updateAmount(amount);
    }

    /**
     * 去结算
     *
     * @param view
     */
    public void goAccount(View view) {

    }

    @Override
    public void onClick(View v) {
        // Tapping the single row opens the full list only when there is more than one offer;
        // tapping the list goes back to the single row.
        switch (v.getId()) {
            case R.id.view_single://单个活动
                if (mActiveList != null && mActiveList.size() > 1) {
                    viewSingle.setVisibility(View.GONE);
                    viewDouble.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_double:
                viewSingle.setVisibility(View.VISIBLE);
                viewDouble.setVisibility(View.GONE);
                break;
        }
    }

    private void initToggleCarDiscount(double discount) {
        // Zero or less hides the gift strip; otherwise the strip shows the amount formatted by
        // MathUtils.formatDoubleToInt.
        if (discount <= 0) {
            viewDiscount.setVisibility(View.GONE);
        } else {
            viewDiscount.setVisibility(View.VISIBLE);
            textDiscountNum.setText(MathUtils.formatDoubleToInt(discount));
        }
    }

    /**
     * 获取满网金额
     *
     * @param amount
     * @return
     */
    private double getDiscount(double amount) {
        // Each tier gives a threshold and a gift (the first two numbers StrUtil.getStrNumber
        // returns), and the gift of the highest tier reached is kept. Example with the text above
        // and amount 75: tier 30 is passed but 75 is not below the next threshold 70, so nothing
        // is set; tier 70 sets 20 because 75 is below 100; later tiers are not reached, so the
        // result is 20. Below 30 the result is 0.
        double money = 0;
        if (mActiveList == null || mActiveList.size() <= 0) {
            return money;
        }
        try {
            for (int i = 0; i < mActiveList.size(); i++) {
                if (mActiveList.get(i).getType() == 1) {
                    String s = mActiveList.get(i).getActive();
                    // Full-width commas become ASCII commas so one split works on either kind.
                    if (s.contains("，")) {
                        s = s.replace("，", ",");
                    }
                    String[] array = s.split(",");
                    if (array.length > 0) {
                        for (int j = 0; j < array.length; j++) {
                            String str = array[j];
                            List<String> list = StrUtil.getStrNumber(str);
                            // A tier without at least two numbers is skipped.
                            if (list == null || list.size() <= 1) {
                                continue;
                            }
                            if (amount == Double.valueOf(list.get(0))) {
                                money = Double.valueOf(list.get(1));
                            } else if (amount > Double.valueOf(list.get(0))) {
                                if (j + 1 < array.length) {
                                    String str1 = array[j + 1];
                                    List<String> list1 = StrUtil.getStrNumber(str1);
                                    if (list1 != null && list1.size() > 1) {
                                        if (amount == Double.valueOf(list1.get(0))) {
                                            money = Double.valueOf(list1.get(1));
                                        } else if (amount < Double.valueOf(list1.get(0))) {
                                            money = Double.valueOf(list.get(1));
                                        }
                                    } else {
                                        money = Double.valueOf(list.get(1));
                                    }
                                } else {
                                    money = Double.valueOf(list.get(1));
                                }
                            }
                        }
                    }
                    // Only the first type 1 offer is used.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, such as a non-numeric value, gives no gift instead of an error.
            return 0;
        }

        return money;
    }

}
