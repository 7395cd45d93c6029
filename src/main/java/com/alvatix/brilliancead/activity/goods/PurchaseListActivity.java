/*
 * Shows the shopping cart grouped by shop, tracks which shops and items are selected, and turns
 * that selection into a settlement request. Each onResume reloads the cart through listSupplyCar,
 * which installs a new PurchaseAdapter over the result. Header taps, the select-all button and
 * EventSelect events all end in updateSelect, which rebuilds param, the displayed total and
 * fullGiftMoney. removeSupplyItem and orderConfirm read whatever updateSelect last produced. A
 * successful settlement opens OrderConfirmActivity for a result, whose reply either closes this
 * screen or reloads the cart.
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.PurchaseAdapter;
import com.alvatix.brilliancead.api.body.OrderConfirmBody;
import com.alvatix.brilliancead.api.body.ShopCommodityDeleteParam;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderConfirmBean;
import com.alvatix.brilliancead.model.msg.EventSelect;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  采购单
 */

public class PurchaseListActivity extends BaseAct {
    @Bind(R.id.image_select)
    ImageView imageSelect;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.view_delete)
    View viewDelete;
    @Bind(R.id.rv_list)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.view_full_gift)
    View viewFullGift;
    @Bind(R.id.view_first)
    View viewFirst;
    @Bind(R.id.text_min_money)
    TextView textMinMoney;
    @Bind(R.id.view_second)
    View viewSecond;
    @Bind(R.id.text_second_tip)
    TextView textSecondTip;
    @Bind(R.id.view_three)
    View viewThree;
    @Bind(R.id.text_three_money)
    TextView textThreeMoney;
    @Bind(R.id.view_four)
    View viewFour;
    @Bind(R.id.text_four_count)
    TextView textFourCount;

    /**
     * Cart from the last non-empty load, one bean per shop with its items in getCarListForms; the
     * select and edit flags on these beans are the selection state, and the adapter is built over
     * this same list.
     */
    private List<ListSupplyCarBean> datas;
    /**
     * True when the last load returned no shops; editPattern then ignores the edit button.
     */
    private boolean isNull;
    private PurchaseAdapter mAdapter;
    private boolean isEdit = false;
    /**
     * Whether every shop is selected; updateSelect recomputes it from the shop flags.
     */
    private boolean isAllSelect = false;
    /**
     * Set just before opening FullGiftActivity so that the next onResume skips one reload and
     * keeps the current selection.
     */
    private boolean isLookFullGift = false;//是否满赠活动查看

    /**
     * Rebuilt by updateSelect with one entry per shop that has at least one selected item;
     * removeSupplyItem and orderConfirm both read it, so it is only as current as the last
     * updateSelect.
     */
    private List<OrderConfirmBody.SupplyShopOrderFormsBean> param;//直接组装好的下单接口参数

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "购物车");
        ActionBar.setRightText(this, getString(R.string.edit), mEditClick);
        // This registration pairs with the unregister in onDestroy; handlerEvent receives
        // EventSelect posts only while the activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the full-gift screen consumes the flag and skips the reload, because
        // listSupplyCar replaces datas and the adapter and would drop the selection made so far;
        // any other resume refetches the cart.
        if (isLookFullGift) {
            isLookFullGift = false;
        } else {
            listSupplyCar();
        }
    }

    /**
     * 获取购物车数据
     */
    private void listSupplyCar() {
        // Fetches the cart for the current user; the isFinishing checks in both callbacks stop a
        // late response from touching the views of a closing activity.
        new OrderService().listSupplyCar(UserManager.getUserId(), new RxSubscriber<List<ListSupplyCarBean>>(this) {
            @Override
            public void getNext(List<ListSupplyCarBean> result) {
                if (isFinishing()) {
                    return;
                }
                // On a non-empty result the list, layout manager and adapter are all replaced, so
                // the select flags start from the freshly fetched beans; a null or empty result
                // only shows the empty view and sets isNull.
                if (result != null && result.size() > 0) {
                    datas = result;
                    mRv.setLayoutManager(new LinearLayoutManager(PurchaseListActivity.this));
                    mRv.setAdapter(mAdapter = new PurchaseAdapter(R.layout.item_purchase, result, 1));
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.view_top:
                                    // Tapping a shop header flips that shop's flag and copies the
                                    // new value to every item under it, e.g. a selected shop with
                                    // three items becomes unselected together with all three;
                                    // updateSelect then redraws and recomputes the totals.
                                    boolean isSelect = datas.get(position).isSelect() ? false : true;
                                    datas.get(position).setSelect(isSelect);
                                    List<ListSupplyCarBean.CarListFormsBean> data = datas.get(position).getCarListForms();
                                    if (null != data && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).setSelect(isSelect);
                                        }
                                    }
                                    updateSelect();
                                    break;
                            }
                        }
                    });
                    // Runs once after the adapter is installed so the total, the confirm button
                    // and the full-gift banner match the loaded flags.
                    updateSelect();
                    viewEmpty.setVisibility(View.GONE);
                    isNull = false;
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    isNull = true;
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
            }
        });

    }

    /**
     * Single handler for every clickable view the binder wires up; it dispatches on the view id.
     */
    @OnClick({R.id.view_all_select, R.id.text_delete, R.id.btn_purchase, R.id.text_confirm, R.id.text_collect, R.id.text_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_look:
                isLookFullGift = true;
                // The full-gift screen receives the qualifying amount last computed by
                // updateSelect.
                FullGiftActivity.start(this, MyApp.fullGiveList, fullGiftMoney, "wholesale");
                break;
            case R.id.view_all_select://全选
                // The icon set here shows the state being switched to, because the flag still
                // holds the old value and is flipped just below; when there is cart data,
                // updateSelect then recomputes both the flag and the icon from the shop flags.
                if (isAllSelect) {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                } else {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
                }
                isAllSelect = isAllSelect ? false : true;
                if (null != datas && datas.size() > 0) {
                    // Select-all cascades to every shop and every item, so shop and item flags
                    // agree before updateSelect rebuilds param.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelect(isAllSelect);
                        List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
                        if (null != data && data.size() > 0) {
                            for (int y = 0; y < data.size(); y++) {
                                ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                                cBean.setSelect(isAllSelect);
                            }
                        }
                    }
                    updateSelect();
                }
                break;
            case R.id.text_delete://删除
                removeSupplyItem();
                break;
            case R.id.btn_purchase://去选货
                finish();
                break;
            case R.id.text_collect://仅收藏
                finish();
                break;
            case R.id.text_confirm://确认
                orderConfirm();
                break;
        }
    }

    /**
     * 批量删除购物车的商品
     */
    private void removeSupplyItem() {
        // Deletion works from param, not datas, so only the items counted by the last updateSelect
        // are removed; each selected SKU becomes one ShopCommodityDeleteParam carrying its shop
        // id, e.g. two shops with two and one selected items give three entries.
        if (null != param && param.size() > 0) {
            List<ShopCommodityDeleteParam> listParam = null;
            for (int i = 0; i < param.size(); i++) {
                long shopId = param.get(i).getShopId();
                List<OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = param.get(i).getDistributeShopCartProducts();
                if (null != supplyCarGoodsForms && supplyCarGoodsForms.size() > 0) {
                    for (int y = 0; y < supplyCarGoodsForms.size(); y++) {
                        ShopCommodityDeleteParam scdp = new ShopCommodityDeleteParam();
                        scdp.setShopId(shopId);
                        scdp.setShopCommoditySkuId(supplyCarGoodsForms.get(y).getShopCommoditySKUId());
                        // The list is created only on the first selected SKU, so it stays null
                        // when no shop entry holds goods, and the check below then shows the same
                        // prompt as an empty param.
                        if (null == listParam) {
                            listParam = new ArrayList<>();
                        }
                        listParam.add(scdp);
                    }
                }
            }

            if (null != listParam && listParam.size() > 0) {
                new OrderService().removeSupplyItem(UserManager.getUserId(), listParam, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String result) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast(getString(R.string.delete_success));
                        // param is emptied before the reload; the reload installs fresh data and
                        // updateSelect rebuilds param whenever the cart is not empty.
                        if (null != param) {
                            param.clear();
                        }
                        listSupplyCar();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
                    }
                });
            } else {
                ToastUtils.showToast(getString(R.string.delete_commodity_tip));
            }
        } else {
            ToastUtils.showToast(getString(R.string.delete_commodity_tip));
        }
    }

    /**
     * 确认，下单
     */
    private void orderConfirm() {
        // At least one selected item is required; param holds one entry per shop, so the 30 check
        // caps the number of shops in one settlement.
        if (null != param && param.size() > 0) {
            if (param.size() > 30) {
                ToastUtils.showToast(getString(R.string.order_settlement_tip));
                return;
            }
            OrderConfirmBody body = new OrderConfirmBody();//订单结算实体
            body.setUserId(UserManager.getUserId());
            body.setSingleSaleShopOrderForms(param);
            new ShoppingService().singleSaleSettle(body, new RxSubscriber<OrderConfirmBean>(this) {
                @Override
                public void getNext(OrderConfirmBean result) {
                    if (isFinishing()) {
                        return;
                    }
                    // cBeans describes the selection for the confirm screen: a shop whose own flag
                    // is set is passed whole, otherwise a new bean copies the shop's id, logo,
                    // name and mail fee and holds only its selected items; shops with nothing
                    // selected are left out.
                    List<ListSupplyCarBean> cBeans = null;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect()) {
                            if (null == cBeans) {
                                cBeans = new ArrayList<>();
                            }
                            cBeans.add(datas.get(i));
                            continue;
                        }
                        List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
                        List<ListSupplyCarBean.CarListFormsBean> carListForms = null;
                        if (null != data && data.size() > 0) {
                            for (int y = 0; y < data.size(); y++) {
                                if (data.get(y).isSelect()) {
                                    if (null == carListForms) {
                                        carListForms = new ArrayList<>();
                                    }
                                    carListForms.add(data.get(y));
                                }
                            }
                            if (null != carListForms && carListForms.size() > 0) {
                                ListSupplyCarBean bean = new ListSupplyCarBean();
                                bean.setCarListForms(carListForms);
                                bean.setShopId(datas.get(i).getShopId());
                                bean.setShopLogo(datas.get(i).getShopLogo());
                                bean.setShopName(datas.get(i).getShopName());
                                bean.setMailFee(datas.get(i).getMailFee());
                                if (null == cBeans) {
                                    cBeans = new ArrayList<>();
                                }
                                cBeans.add(bean);
                            }
                        }
                    }

                    // The goods amount is recovered from the displayed total by dropping the first
                    // character, where updateSelect puts the R.string.rmb prefix, and parsing the
                    // rest as a double.
                    String price = textTotal.getText().toString();
                    if (!TextUtils.isEmpty(price)) {
                        price = price.substring(1, price.length());
                    }

                    result.setGoodsAmount(Double.valueOf(price));//平台的总金额
                    // The qualifying amount is written onto the first tier of the shared
                    // MyApp.fullGiveList, which lives outside this activity.
                    if (null != MyApp.fullGiveList && MyApp.fullGiveList.size() > 0) {
                        MyApp.fullGiveList.get(0).setFullGiftPayMoney(fullGiftMoney);
                    }
                    Intent intent = new Intent(PurchaseListActivity.this, OrderConfirmActivity.class);
                    intent.putExtra("orderData", result);
                    intent.putExtra("commodityInfo", (Serializable) cBeans);
                    // Request code 2730 is the one matched in onActivityResult.
                    startActivityForResult(intent, 2730);
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }
                    UserLoginManager.getInstance().errorMessageHandle(PurchaseListActivity.this, message);
                }
            });
        } else {
            ToastUtils.showToast(getString(R.string.select_commodity_please));
        }
    }

    /**
     * Action-bar right button handler; initData and editPattern both install it, so the same
     * listener toggles the mode in either direction.
     */
    private View.OnClickListener mEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editPattern();
        }
    };

    private void editPattern() {
        // With no cart loaded there is nothing to edit, so the button does nothing.
        if (isNull) {
            return;
        }

        // The branches read the old isEdit: leaving edit mode restores the edit label and hides
        // the delete bar, while entering it shows the finish label and the delete bar; the flag
        // flips afterwards.
        if (isEdit) {//编辑模式
            ActionBar.setRightText(this, getString(R.string.edit), mEditClick);
            viewDelete.setVisibility(View.GONE);
        } else {//完成模式
            ActionBar.setRightText(this, getString(R.string.finish), mEditClick);
            viewDelete.setVisibility(View.VISIBLE);
        }

        isEdit = isEdit ? false : true;

        // Every shop and item bean gets the new edit flag before the adapter redraws; mAdapter is
        // non-null here because it is created together with a non-empty datas.
        if (null != datas && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setEdit(isEdit);
                List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
                if (null != data && data.size() > 0) {
                    for (int y = 0; y < data.size(); y++) {
                        ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                        cBean.setEdit(isEdit);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            mRv.setFocusableInTouchMode(false);
        }

        //编辑模式会隐藏满赠信息
        if (isEdit) {
            if (viewFullGift.getVisibility() == View.VISIBLE) {
                viewFullGift.setVisibility(View.GONE);
            }
        } else {
            // Leaving edit mode brings the banner back only when full-gift tiers exist, which is
            // the same rule updateSelect applies.
            if (null != MyApp.fullGiveList && MyApp.fullGiveList.size() > 0) {
                if (viewFullGift.getVisibility() == View.GONE) {
                    viewFullGift.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sum of count times unit experience price over the selected items whose isFullGive is 1;
     * every updateSelect recomputes it from zero, and initFullGift compares it against the tier
     * thresholds.
     */
    private double fullGiftMoney = 0;//计算满赠的金额

    /**
     * Recomputes everything that depends on the selection; it does nothing when datas is null or
     * empty.
     */
    private void updateSelect() {
        if (null != datas && datas.size() > 0) {
            mAdapter.notifyDataSetChanged();
            mRv.setFocusableInTouchMode(false);

            // Select-all is derived from the shop flags only: it is on only when every shop is
            // flagged, and the scan stops at the first unflagged shop.
            boolean isAll = true;
            for (int i = 0; i < datas.size(); i++) {
                if (!datas.get(i).isSelect()) {
                    isAll = false;
                    break;
                }
            }

            isAllSelect = isAll;

            if (isAllSelect) {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select));
            } else {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
            }

            fullGiftMoney = 0;
            double money = 0;
            if (null == param) {
                param = new ArrayList<>();
            } else {
                param.clear();
            }

            // Worked example: one shop with item A (count 2, price 15.5) and item B (count 1,
            // price 9, isFullGive 1), both selected, gives money 40, fullGiftMoney 9 and one param
            // entry holding two goods forms.
            for (int i = 0; i < datas.size(); i++) {//店铺
                List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
                if (null != data && data.size() > 0) {
                    List<OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = null;
                    for (int y = 0; y < data.size(); y++) {//商品
                        ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                        if (cBean.isSelect()) {
                            OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean scgfBean = new OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
                            scgfBean.setBuyCommodityCount(cBean.getCount());
                            scgfBean.setShopCommoditySKUId(cBean.getShopCommoditySkuId());
                            scgfBean.setShopCommodityBasicInformationId(cBean.getShopCommodityBasicInformationId());

                            if (null == supplyCarGoodsForms) {
                                supplyCarGoodsForms = new ArrayList<>();
                            }
                            supplyCarGoodsForms.add(scgfBean);//单个商品
                            money += cBean.getCount() * cBean.getSingleExperiencePrice();

                            if (cBean.getIsFullGive() == 1) {//表示的是满赠的商品
                                fullGiftMoney = fullGiftMoney + cBean.getCount() * cBean.getSingleExperiencePrice();
                            }
                        }
                    }

                    // A shop with no selected items adds no entry, so param.size() counts only the
                    // shops that have a selection.
                    if (null != supplyCarGoodsForms && supplyCarGoodsForms.size() > 0) {
                        OrderConfirmBody.SupplyShopOrderFormsBean ssofBean = new OrderConfirmBody.SupplyShopOrderFormsBean();//店铺
                        ssofBean.setShopId(datas.get(i).getShopId());
                        ssofBean.setDistributeShopCartProducts(supplyCarGoodsForms);

                        param.add(ssofBean);
                    }
                }
            }

            // Confirm is clickable only while something is selected.
            if (null != param && param.size() > 0) {
                textConfirm.setEnabled(true);
            } else {
                textConfirm.setEnabled(false);
            }

            textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));
            // Without tiers the banner is hidden; otherwise initFullGift picks which of its four
            // rows to show.
            if (null != MyApp.fullGiveList && MyApp.fullGiveList.size() > 0) {
                initFullGift(fullGiftMoney);
            } else {
                viewFullGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Outside edit mode it also controls the banner's visibility; in edit mode it leaves the
     * banner as it is but still updates the rows inside it. It reads MyApp.fullGiveList, which
     * updateSelect has checked is non-empty before calling.
     */
    private void initFullGift(double fullGiftMoney) {
        if (!isEdit) {
            if (null != MyApp.fullGiveList && MyApp.fullGiveList.size() > 0) {
                viewFullGift.setVisibility(View.VISIBLE);
            } else {
                viewFullGift.setVisibility(View.GONE);
                return;
            }
        }

        // When nothing qualifying is selected, only the first row shows, with the threshold of
        // tier 0.
        if (fullGiftMoney <= 0) {
            viewFirst.setVisibility(View.VISIBLE);
            textMinMoney.setText(MathUtils.formatDoubleToInt(MyApp.fullGiveList.get(0).getMinPayMoney()) + "元");
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
            viewFour.setVisibility(View.GONE);
            return;
        }

        //判断是否已经满足最大的赠送金额数
        int index = -1;
        // index becomes the first tier whose threshold is above the qualifying amount, or stays -1
        // when there is none; with tiers 100, 200, 200, 300 and an amount of 250, index is 3.
        for (int i = 0; i < MyApp.fullGiveList.size(); i++) {
            if (MyApp.fullGiveList.get(i).getMinPayMoney() > fullGiftMoney) {
                index = i;
                break;
            }
        }

        // When every threshold is met, the fourth row shows how many tiers share the last tier's
        // threshold, e.g. thresholds 100, 200, 300, 300 give 2.
        if (index == -1) {//满足最大的金额
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.GONE);
            viewFour.setVisibility(View.VISIBLE);

            int lastIndex = MyApp.fullGiveList.size() - 1;
            double minMoney = MyApp.fullGiveList.get(lastIndex).getMinPayMoney();
            int count = 0;
            for (int i = 0; i < MyApp.fullGiveList.size(); i++) {
                if (MyApp.fullGiveList.get(i).getMinPayMoney() == minMoney) {
                    count++;
                }
            }
            textFourCount.setText(String.valueOf(count));
            return;
        }

        // Below the first tier's threshold, only the amount still missing is shown, e.g. a
        // threshold of 100 and an amount of 30 show 70.
        if (index == 0) {//表示的还没到任意一档的赠送
            viewFirst.setVisibility(View.GONE);
            viewSecond.setVisibility(View.GONE);
            viewThree.setVisibility(View.VISIBLE);
            viewFour.setVisibility(View.GONE);

            double money = MyApp.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
            textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
            return;
        }

        // Between tiers, the tier before index is the one reached: the second row reports its
        // threshold and how many tiers share it, and the third row reports the amount missing to
        // tier index. In the 100, 200, 200, 300 example at 250, the threshold 200 is shared by 2
        // tiers and 50 is still needed.
        viewFirst.setVisibility(View.GONE);
        viewSecond.setVisibility(View.VISIBLE);
        viewThree.setVisibility(View.VISIBLE);
        viewFour.setVisibility(View.GONE);

        double minMoney = MyApp.fullGiveList.get(index - 1).getMinPayMoney();
        int count = 0;
        for (int i = 0; i < MyApp.fullGiveList.size(); i++) {
            if (MyApp.fullGiveList.get(i).getMinPayMoney() == minMoney) {
                count++;
            }
        }

        textSecondTip.setText("已满" + MathUtils.formatDoubleToInt(minMoney) + "元获得满赠" + count + "项");
        double money = MyApp.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
        textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
    }

    /**
     * Runs on the main thread because updateSelect touches views; any EventSelect posted on the
     * default bus while the activity is registered triggers a full recompute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(EventSelect event) {
        updateSelect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the OK reply to the 2730 request made in orderConfirm is handled here.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            if (data.getIntExtra("type", 0) == 1) {//表示的交易支付完成，退出该页面
                setResult(RESULT_OK);
                finish();
            } else {
                listSupplyCar();//表示的是订单的取消在此刷新
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
