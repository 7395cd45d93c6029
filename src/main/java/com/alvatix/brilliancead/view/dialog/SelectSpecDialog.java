/*
 * A full-size dialog, anchored to the bottom, that lets the user pick a product specification and
 * a quantity, then either adds the item to the retail cart or requests an order settlement and
 * opens the order confirmation screen. onCreateView inflates and binds the layout and then calls
 * initView. initView fills in the price range and picks one of two selection UIs: a list of linked
 * attribute groups when name groups exist, otherwise a grid of SKUs. It also sets up the quantity
 * view. Every selection or quantity change runs updateView, which turns the choice into
 * shopCommoditySkuId and the select flags on mData's SKU list, then enables or disables the
 * confirm button. When the host activity is the flash-sale detail screen, lastCanBuyNum adds
 * session and per-item purchase limits, and orders go to the flash-sale settle service.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.OrderConfirmActivity;
import com.alvatix.brilliancead.activity.home.spike.SpikeGoodsDetailActivity;
import com.alvatix.brilliancead.adapter.GoodSpecificationAdapter;
import com.alvatix.brilliancead.adapter.SpecificationAdapter;
import com.alvatix.brilliancead.api.body.OrderConfirmBody;
import com.alvatix.brilliancead.api.service.ShoppingService;
import com.alvatix.brilliancead.api.service.SpikeService;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderConfirmBean;
import com.alvatix.brilliancead.model.SingleSellBoxBean;
import com.alvatix.brilliancead.model.spikemodel.SpikeOrderConfirBeanModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.AmountView;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择商品规格对话框
public class SelectSpecDialog extends BaseDialog<SelectSpecDialog> {

    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_select)
    TextView textSelect;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.image_commodity_pic)
    ImageView imageCommodityPic;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.view_specification)
    View viewSpecification;
    @Bind(R.id.grid_specification)
    GridView gridSpecification;
    @Bind(R.id.tv_can_buy_count)
    TextView tvCanBuyCount;
    /**
     * The Activity given to the constructor. Its runtime type decides the flash-sale behaviour in
     * several places, and it is cast back to Activity in the network callbacks; the constructor's
     * parameter type is what makes that cast hold.
     */
    private Context mContext;
    private SingleSellBoxBean mData;
    /**
     * A value of 1 sends the confirm button to addRetailCar; any other value sends it to
     * orderConfirm.
     */
    private int mType;
    /**
     * The current quantity. It starts at the retail minimum, follows every amountView change, and
     * is used in stock checks, limit checks and request bodies.
     */
    private int mAmount;
    /**
     * Created only in grid mode, where there are no name groups.
     */
    private GoodSpecificationAdapter mSpecAdapter;
    /**
     * Set only in linked mode. updateView(false) does nothing while this is null.
     */
    private SpecificationAdapter mDoubleAdapter;
    /**
     * Set by a grid click, or by updateView once every attribute group has a choice. addRetailCar
     * sends it as is, so it is 0 until one of those paths stores an id.
     */
    private int shopCommoditySkuId;
    private List<SingleSellBoxBean.TradeCarSKUVosBean> mSkuVos;
    /**
     * Reused across confirm taps and cleared at the start of each orderConfirm call.
     */
    private List<OrderConfirmBody.SupplyShopOrderFormsBean> param;
    /**
     * These four counts are loaded only when the host is SpikeGoodsDetailActivity and otherwise
     * stay 0; lastCanBuyNum subtracts them pairwise to get the remaining allowances.
     */
    private int userCommodityCount;     //用户针对当前商品已经购买的数量
    private int sessionCount;           //当前请求下有效场次总数量
    private int sessionCommodityCount;  //当前请求下对于该商品限购数量
    private int userSessionCount;       //当前请求下用户购买数量

    /* *
      *
      * @param context 上下文
      * @param type    类型 0,表示立即购买，1，表示加入购物车
      *
      */
    public SelectSpecDialog(Activity context, int type, SingleSellBoxBean data) {
        // Only the references are kept here. Nothing is read from data until onCreateView runs
        // initView.
        super(context);
        this.mContext = context;
        this.mType = type;
        this.mData = data;
    }

    @Override
    public View onCreateView() {
        // A scale of 1f on both axes, together with the bottom gravity set below, makes the dialog
        // fill the window from the bottom edge.
        widthScale(1f);
        heightScale(1f);
        View inflate1 = getLayoutInflater().inflate(R.layout.dialog_select_spec, null);
        // Binding must come before initView, because initView writes to the bound view fields at
        // once.
        ButterKnife.bind(this, inflate1);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
        return inflate1;
    }

    private void initView() {
        // With no data, the views keep their layout defaults and no grid or quantity listeners are
        // set.
        if (mData == null) {
            return;
        }
        // The purchase-limit label is shown only in the flash-sale entry.
        if (mContext instanceof SpikeGoodsDetailActivity) {//秒杀入口才做限购
            tvCanBuyCount.setVisibility(View.VISIBLE);
        } else {
            tvCanBuyCount.setVisibility(View.GONE);
        }
        String picAddress = mData.getPictureAdress();
        Glide.with(mContext)
                .load(picAddress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageCommodityPic);

        List<SingleSellBoxBean.TradeCarSKUVosBean> specs = mData.getTradeCarSKUVos();
        if (specs != null && specs.size() > 0) {
            // Zero is used as the "unset" mark for both bounds. For example, prices 0 then 5 give
            // low 0 and higher 0 after the first SKU, then both become 5 at the second, so a zero
            // price is replaced by any later non-zero price.
            double low = 0;
            double higher = 0;
            for (int i = 0; i < specs.size(); i++) {
                // Both branches compute the same minimum and maximum of singleExperiencePrice.
                if (mContext instanceof SpikeGoodsDetailActivity) {
                    mData.getTradeCarSKUVos().get(0).getSessionId();
                    if (low == 0 || low > specs.get(i).getSingleExperiencePrice())
                        low = specs.get(i).getSingleExperiencePrice();
                    if (higher == 0 || higher < specs.get(i).getSingleExperiencePrice())
                        higher = specs.get(i).getSingleExperiencePrice();
                } else {
                    if (low == 0 || low > specs.get(i).getSingleExperiencePrice())
                        low = specs.get(i).getSingleExperiencePrice();
                    if (higher == 0 || higher < specs.get(i).getSingleExperiencePrice())
                        higher = specs.get(i).getSingleExperiencePrice();
                }
            }
            String price = "";
            // Prices 8, 12.5 and 20 give low 8 and higher 20, so the label is the rmb string, the
            // formatted 8, a dash, the rmb string, and the formatted 20. Equal bounds produce a
            // single price.
            if (low != higher) {
                price = mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(low) + "-" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(higher);
            } else {
                price = mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(higher);
            }
            textMoney.setText(price);
        }
        mSkuVos = mData.getTradeCarSKUVos();
        // In the flash-sale entry the four limit counts are copied from the data, and the label
        // shows the per-session limit for this product.
        if (mContext instanceof SpikeGoodsDetailActivity) {
            userCommodityCount = mData.getUserCommodityCount();
            sessionCount = mData.getSessionCount();
            sessionCommodityCount = mData.getSessionCommodityCount();
            userSessionCount = mData.getUserSessionCount();
            tvCanBuyCount.setText("限购" + sessionCommodityCount + "件");
        }

        // The presence of name groups chooses the mode. Linked mode shows the attribute list and
        // hides the grid; otherwise the grid is shown.
        if (mData.getNameVos() != null && mData.getNameVos().size() > 0) {
            viewSpecification.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            //规格之间联动
            mRv.setLayoutManager(new LinearLayoutManager(mContext));
            List<SingleSellBoxBean.NameVosBean> nameVosBeanList = mData.getNameVos();
            // Every attribute value starts enabled before the adapter gets the list.
            for (int i = 0; i < nameVosBeanList.size(); i++) {
                for (int y = 0; y < nameVosBeanList.get(i).getValueVoList().size(); y++) {
                    nameVosBeanList.get(i).getValueVoList().get(y).setEnable(true);
                }
            }
            // Each attribute choice calls updateView(false), which resolves the combination
            // against the SKU list.
            mRv.setAdapter(mDoubleAdapter = new SpecificationAdapter(R.layout.item_specification, nameVosBeanList, new SpecificationAdapter.SelectCallBack() {
                @Override
                public void onSelect() {
                    updateView(false);
                }
            }));
        } else {
            viewSpecification.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            if (mSkuVos != null && mSkuVos.size() > 0) {
                // If the adapter already exists, only its list is refreshed, so the grid click
                // listener is attached once.
                if (mSpecAdapter == null) {
                    mSpecAdapter = new GoodSpecificationAdapter(mContext, mSkuVos);
                    gridSpecification.setAdapter(mSpecAdapter);
                    gridSpecification.setSelector(R.color.transparent);
                    gridSpecification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Single selection: clicking position 2 of four SKUs leaves the flags
                            // false, false, true, false and stores that SKU's id.
                            for (int i = 0; i < mSkuVos.size(); i++) {
                                if (i == position) {
                                    mSkuVos.get(i).setSelect(true);
                                    shopCommoditySkuId = mSkuVos.get(i).getShopCommoditySKUId();
                                } else {
                                    mSkuVos.get(i).setSelect(false);
                                }
                            }
                            // The stock cap is moved to the clicked SKU before updateView compares
                            // its stock with mAmount.
                            amountView.setGoods_storage(mData.getTradeCarSKUVos().get(position).getStockCount());
                            mSpecAdapter.setList(mSkuVos);
                            updateView(true);
                        }
                    });
                } else {
                    mSpecAdapter.setList(mSkuVos);
                }
            }
        }
        // The quantity starts at the retail minimum. The first stock cap comes from the first SKU,
        // so at least one SKU must be present at this point.
        amountView.setRetailRate(mData.getRetailRate());
        amountView.setRetailMinVount(mData.getRetailMinVount());
        mAmount = mData.getRetailMinVount();
        amountView.setAmount(mAmount);
        amountView.setGoods_storage(mData.getTradeCarSKUVos().get(0).getStockCount());
        amountView.setFast(false);
        amountView.setCart(false);
        amountView.setInputEnabled(true);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
                // The argument is true exactly when there are no name groups, which sends quantity
                // changes down the same branch as the current selection mode.
                updateView(mData.getNameVos() == null || (mData.getNameVos().size() <= 0));
            }
        });
        if (mContext instanceof SpikeGoodsDetailActivity) {
            // Applies the limits to the starting quantity, so the confirm button opens with the
            // right state in the flash-sale entry.
            lastCanBuyNum();
        }
    }

    //秒杀限购，可购数目计算
    private void lastCanBuyNum() {
        // For example, sessionCount 5 and userSessionCount 3 leave 2 for the session, and
        // sessionCommodityCount 3 with userCommodityCount 1 leave 2 for this item. An amount of 3
        // then fails the session check first, disables the button, and shows only the session
        // message.
        int userSessionCanBuyCount = sessionCount - userSessionCount;
        int goodsLastCanButCount = sessionCommodityCount - userCommodityCount;
        if (userSessionCanBuyCount > 0 && goodsLastCanButCount > 0) {
            if (mAmount > userSessionCanBuyCount) {
                btnConfirm.setEnabled(false);
                ToastUtils.showToast("当前场次可购买总商品数还剩" + userSessionCanBuyCount + "件");
            } else if (mAmount > goodsLastCanButCount) {
                btnConfirm.setEnabled(false);
                ToastUtils.showToast("当前商品还可购买" + goodsLastCanButCount + "件");
            } else {
                btnConfirm.setEnabled(true);
            }
        } else {
            ToastUtils.showToast("当前场次您的可购买商品数为0");
            btnConfirm.setEnabled(false);
        }

    }

    //根据所选规格和数量刷新价格、提示与确认按钮状态
    private void updateView(boolean isSingle) {
        // Any path that does not set this to true leaves the confirm button disabled.
        boolean isEnable = false;
        if (isSingle) {//单一规格
            // Grid mode: the first flagged SKU sets the price and label. For example, stock 3 with
            // amount 5 shows the insufficient-stock label and leaves the button disabled. Amount 0
            // with enough stock updates the picture but still leaves the button disabled.
            for (int i = 0; i < mSkuVos.size(); i++) {
                if (mSkuVos.get(i).isSelect()) {
                    textMoney.setText(mContext.getString(R.string.rmb) +
                            MathUtils.formatDoubleToInt(mSkuVos.get(i).getSingleExperiencePrice()));
                    if (!TextUtils.isEmpty(mSkuVos.get(i).getShopCommoditySKUName()))
                        textSelect.setText("已选：" + mSkuVos.get(i).getShopCommoditySKUName());
                    else
                        textSelect.setText("请选择规格");
                    if (mSkuVos.get(i).getStockCount() >= mAmount) {
                        Glide.with(mContext)
                                .load(mSkuVos.get(i).getSpecificationPictureAdress())
                                .placeholder(R.drawable.image_default)
                                .error(R.drawable.image_default)
                                .into(imageCommodityPic);
                        if (mAmount > 0) {
                            isEnable = true;
                        }
                        break;
                    } else {
                        textSelect.setText("该规格商品库存不足");
                    }
                }
            }
        } else {
            // Linked mode needs both the attribute adapter and a non-empty SKU list; otherwise
            // only the button state below changes.
            if (mDoubleAdapter != null && mSkuVos != null && mSkuVos.size() > 0) {
                List<Integer> specSkuIds = new ArrayList<>();
                String attrStr = "";
                // Collects the ids and labels of the chosen values across all groups. Each label
                // is prefixed with a space, so choices Red and L give " Red L".
                for (int i = 0; i < mDoubleAdapter.getData().size(); i++) {
                    for (int y = 0; y < mDoubleAdapter.getData().get(i).getValueVoList().size(); y++) {
                        if (mDoubleAdapter.getData().get(i).getValueVoList().get(y).isSelect()) {
                            specSkuIds.add(mDoubleAdapter.getData().get(i).getValueVoList().get(y).getOrdinaryAttributeValueId());
                            attrStr += " " + mDoubleAdapter.getData().get(i).getValueVoList().get(y).getOrdinaryAttributeValue();
                        }
                    }
                }
                if (!TextUtils.isEmpty(attrStr))
                    textSelect.setText("已选：" + attrStr);
                else
                    textSelect.setText("请选择规格");
                if (specSkuIds.size() > 0) {
                    // Candidates are SKUs whose attribute JSON contains any chosen id. A SKU is
                    // added once per matching attribute, so it can appear more than once, and the
                    // picture ends on the last matching SKU.
                    List<SingleSellBoxBean.TradeCarSKUVosBean> tcsbList = new ArrayList<>();
                    for (int i = 0; i < mSkuVos.size(); i++) {
                        try {
                            String commoditySkuAttrValue = mSkuVos.get(i).getCommoditySkuAttrValue();
                            // commoditySkuAttrValue is parsed as a JSON array of objects, each
                            // with an integer ordinaryAttributeValueId. A parse failure is printed
                            // and stops parsing for that SKU only.
                            JSONArray jsonArray = new JSONArray(commoditySkuAttrValue);
                            for (int o = 0; o < jsonArray.length(); o++) {
                                JSONObject job = (JSONObject) jsonArray.get(o);
                                int ordinaryAttributeValueId = job.getInt("ordinaryAttributeValueId");
                                if (specSkuIds.contains(ordinaryAttributeValueId)) {
                                    tcsbList.add(mSkuVos.get(i));
                                    Glide.with(mContext)
                                            .load(mSkuVos.get(i).getSpecificationPictureAdress())
                                            .placeholder(R.drawable.image_default)
                                            .error(R.drawable.image_default)
                                            .into(imageCommodityPic);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tcsbList.size() > 0) {
                        boolean isAll = true;
                        // An exact SKU is looked up only when every attribute group reports a
                        // selection. With a partial choice, the flags and price stay as they were
                        // and the button stays disabled.
                        for (int i = 0; i < mDoubleAdapter.getData().size(); i++) {
                            if (!mDoubleAdapter.getData().get(i).isSelect()) {
                                isAll = false;
                                break;
                            }
                        }
                        if (isAll) {
                            // 0 marks "no matching SKU" for the search below.
                            shopCommoditySkuId = 0;
                            for (int i = 0; i < tcsbList.size(); i++) {
                                try {
                                    // A candidate matches only if every one of its attribute ids
                                    // is among the chosen ids. With chosen {11, 21}, attributes
                                    // [11, 21] match and [11, 22] fail at 22. The first full match
                                    // wins.
                                    boolean isIt = true;
                                    String commoditySkuAttrValue = tcsbList.get(i).getCommoditySkuAttrValue();
                                    JSONArray jsonArray = new JSONArray(commoditySkuAttrValue);
                                    for (int o = 0; o < jsonArray.length(); o++) {
                                        JSONObject job = (JSONObject) jsonArray.get(o);
                                        int ordinaryAttributeValueId = job.getInt("ordinaryAttributeValueId");
                                        if (!specSkuIds.contains(ordinaryAttributeValueId)) {
                                            isIt = false;
                                            break;
                                        }
                                    }
                                    if (isIt) {
                                        shopCommoditySkuId = tcsbList.get(i).getShopCommoditySKUId();
                                        break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // On a match, that SKU alone is flagged and all others are cleared.
                            // orderConfirm later reads these flags to build the order.
                            if (shopCommoditySkuId != 0) {
                                for (int i = 0; i < mData.getTradeCarSKUVos().size(); i++) {
                                    if (mData.getTradeCarSKUVos().get(i).getShopCommoditySKUId() == shopCommoditySkuId) {
                                        textMoney.setText(mContext.getString(R.string.rmb) +
                                                MathUtils.formatDoubleToInt(mSkuVos.get(i).getSingleExperiencePrice()));
                                        mData.getTradeCarSKUVos().get(i).setSelect(true);
                                        if (mData.getTradeCarSKUVos().get(i).getStockCount() >= mAmount) {
                                            if (mAmount > 0) {
                                                isEnable = true;
                                            }
                                        } else {
                                            textSelect.setText("该规格商品库存不足");
                                        }
                                    } else {
                                        mData.getTradeCarSKUVos().get(i).setSelect(false);
                                    }
                                }
                            } else {
                                // No SKU carries this exact combination, so the insufficient-stock
                                // label is shown and the button stays disabled.
                                textSelect.setText("该规格商品库存不足");
                            }
                        }
                    }
                } else {
                    // With nothing chosen, every value is enabled again and the full price range
                    // is restored, using the same zero-as-unset bounds as initView.
                    for (int i = 0; i < mDoubleAdapter.getData().size(); i++) {
                        for (int y = 0; y < mDoubleAdapter.getData().get(i).getValueVoList().size(); y++) {
                            mDoubleAdapter.getData().get(i).getValueVoList().get(y).setEnable(true);
                        }
                    }
                    List<SingleSellBoxBean.TradeCarSKUVosBean> specs = mData.getTradeCarSKUVos();
                    if (specs != null && specs.size() > 0) {
                        double low = 0;
                        double higher = 0;
                        for (int i = 0; i < specs.size(); i++) {
                            if (low == 0 || low > specs.get(i).getSingleExperiencePrice())
                                low = specs.get(i).getSingleExperiencePrice();
                            if (higher == 0 || higher < specs.get(i).getSingleExperiencePrice())
                                higher = specs.get(i).getSingleExperiencePrice();
                        }
                        String price = "";
                        if (low != higher) {
                            price = mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(low) + "-" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(higher);
                        } else {
                            price = mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(higher);
                        }
                        textMoney.setText(price);
                    }
                    textSelect.setText("请选择规格");
                }
                // Redraws the list so the enable and select states changed above are shown.
                mDoubleAdapter.notifyDataSetChanged();
                mRv.setFocusableInTouchMode(false);
            }
        }
        // Set on every call, so a later change that loses a valid selection disables the button
        // again.
        btnConfirm.setEnabled(isEnable);
        // This runs last and only when the button was just enabled, so in the flash-sale entry its
        // result can only keep or withdraw that state.
        if (isEnable && mContext instanceof SpikeGoodsDetailActivity) {
            lastCanBuyNum();
        }
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.image_close, R.id.btn_confirm})
    public void onClick(View v) {
        // Reached through the listeners that the binder sets on both the close image and the
        // confirm button.
        switch (v.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Type 1 adds to the retail cart; any other type goes straight to order
                // settlement.
                if (mType == 1) {
                    addRetailCar();
                } else {
                    //确认下单
                    orderConfirm();
                }
                break;
        }
    }

    //添加零售购物车
    private void addRetailCar() {
        // Sends the current amount and the resolved SKU id. On success the dialog closes; errors
        // go to UserLoginManager with the host activity.
        new ShoppingService().addRetailCar(
                mAmount,
                shopCommoditySkuId,
                new RxSubscriber<String>(mContext) {
                    @Override
                    public void getNext(String result) {
                        ToastUtils.showToast("添加购物车成功");
                        dismiss();
                    }

                    @Override
                    public void getError(String message) {
                        UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
                    }
                }
        );
    }

    //确认下单
    private void orderConfirm() {
        // Cleared on each call so repeated confirm taps do not stack up shop forms from earlier
        // attempts.
        if (param == null) {
            param = new ArrayList<>();
        } else {
            param.clear();
        }
        List<OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = null;
        List<SingleSellBoxBean.TradeCarSKUVosBean> datas = mData.getTradeCarSKUVos();
        // One goods form is built for each SKU whose select flag is set, each carrying the current
        // amount.
        for (int i = 0; i < datas.size(); i++) {
            SingleSellBoxBean.TradeCarSKUVosBean cBean = datas.get(i);
            if (cBean.isSelect()) {
                OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean scgfBean = new OrderConfirmBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
                scgfBean.setBuyCommodityCount(mAmount);
                scgfBean.setShopCommoditySKUId(cBean.getShopCommoditySKUId());
                scgfBean.setShopCommodityBasicInformationId(mData.getShopCommodityBasicInformationId());
                if (mContext instanceof SpikeGoodsDetailActivity)
                    scgfBean.setSessionId(mData.getTradeCarSKUVos().get(0).getSessionId());
                if (supplyCarGoodsForms == null) {
                    supplyCarGoodsForms = new ArrayList<>();
                }
                supplyCarGoodsForms.add(scgfBean);
            }
        }
        // With no selected SKU, param stays empty and the user is asked to choose a specification
        // instead of a request being sent.
        if (supplyCarGoodsForms != null && supplyCarGoodsForms.size() > 0) {
            OrderConfirmBody.SupplyShopOrderFormsBean ssofBean = new OrderConfirmBody.SupplyShopOrderFormsBean();
            ssofBean.setShopId(mData.getShopId());
            ssofBean.setDistributeShopCartProducts(supplyCarGoodsForms);
            param.add(ssofBean);
        }
        if (param != null && param.size() > 0) {
            OrderConfirmBody body = new OrderConfirmBody();
            body.setUserId(UserManager.getUserId());
            // The flash-sale body uses order source 1, an empty region id and the flash-sale form
            // list; the retail body uses the single-sale form list.
            if (mContext instanceof SpikeGoodsDetailActivity) {
                body.setOrderSource(1);
                body.setRegionId("");
                body.setSecOrderShopForms(param);
            } else {
                body.setSingleSaleShopOrderForms(param);
            }
            if (mContext instanceof SpikeGoodsDetailActivity) {
                // The flash-sale reply is rebuilt into an OrderConfirmBean from the first product
                // of its first form, so the reply must have at least one of each.
                new SpikeService().secSaleSettle(body, new RxSubscriber<SpikeOrderConfirBeanModel>(mContext) {
                    @Override
                    public void getNext(SpikeOrderConfirBeanModel orderBean) {
                        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
                        List<OrderConfirmBean.SecOrderShopForms> secOrderShopFormsList = new ArrayList<>();
                        OrderConfirmBean.SecOrderShopForms secOrderShopForms = new OrderConfirmBean.SecOrderShopForms();

                        List<OrderConfirmBean.SecOrderShopForms.DistributeShopCartProductsBean> disGoodsBeanList = new ArrayList<>();
                        OrderConfirmBean.SecOrderShopForms.DistributeShopCartProductsBean disGoodsBean = new OrderConfirmBean.SecOrderShopForms.DistributeShopCartProductsBean();
                        int sessionId = orderBean.getSecOrderForm().get(0).getDistributeShopCartProducts().get(0).getSessionId();
                        int buyCommodityCount = orderBean.getSecOrderForm().get(0).getDistributeShopCartProducts().get(0).getBuyCommodityCount();
                        int shopCommoditySKUId = orderBean.getSecOrderForm().get(0).getDistributeShopCartProducts().get(0).getShopCommoditySKUId();
                        int shopCommodityBasicInformationId = orderBean.getSecOrderForm().get(0).getDistributeShopCartProducts().get(0).getShopCommodityBasicInformationId();
                        disGoodsBean.setBuyCommodityCount(buyCommodityCount);
                        disGoodsBean.setSessionId(sessionId);
                        disGoodsBean.setShopCommodityBasicInformationId(shopCommodityBasicInformationId);
                        disGoodsBean.setShopCommoditySKUId(shopCommoditySKUId);
                        disGoodsBeanList.add(disGoodsBean);

                        secOrderShopForms.setDistributeShopCartProducts(disGoodsBeanList);
                        secOrderShopFormsList.add(secOrderShopForms);
                        orderConfirmBean.setSecOrderShopForms(secOrderShopFormsList);
                        orderConfirmBean.setUserId(UserManager.getUserId());
                        //创建界面UI初始化的CarListForms
                        ListSupplyCarBean bean = new ListSupplyCarBean();
                        // This shop-and-goods summary is built from local data and passed along
                        // for the confirmation screen to display.
                        bean.setShopLogo(mData.getShopLogo());
                        bean.setShopName(mData.getShopName());
                        bean.setShopId(mData.getShopId());
                        List<ListSupplyCarBean.CarListFormsBean> carListForms = null;
                        double goodsAmount = 0;
                        List<SingleSellBoxBean.TradeCarSKUVosBean> skus = mData.getTradeCarSKUVos();
                        for (int i = 0; i < skus.size(); i++) {
                            if (skus.get(i).isSelect()) {
                                if (carListForms == null)
                                    carListForms = new ArrayList<>();

                                ListSupplyCarBean.CarListFormsBean cBean = new ListSupplyCarBean.CarListFormsBean();
                                cBean.setCommodityName(mData.getCommodityName());
                                cBean.setCommoditySkuName(skus.get(i).getShopCommoditySKUName());
                                cBean.setShopCommoditySkuId(skus.get(i).getShopCommoditySKUId());
                                if (mContext instanceof SpikeGoodsDetailActivity) {
                                    // The session id is read back from the bean just built, which
                                    // means it comes from the reply and not from local data.
                                    cBean.setSecSessionId(orderConfirmBean.getSecOrderShopForms().get(0).getDistributeShopCartProducts().get(0).getSessionId());
                                }
                                cBean.setShopCommodityBasicInformationId(mData.getShopCommodityBasicInformationId());
                                cBean.setCount(mAmount);
                                cBean.setIsRetailOrWholeSale(mData.getGoodsType());
                                cBean.setSpecificationPictureAdress(skus.get(i).getSpecificationPictureAdress());
                                cBean.setSingleExperiencePrice(skus.get(i).getSingleExperiencePrice());
                                carListForms.add(cBean);
                                // goodsAmount is assigned, not added to, so it holds the last
                                // selected SKU's price times the amount; for example, 19.9 × 2
                                // gives 39.8.
                                goodsAmount = skus.get(i).getSingleExperiencePrice() * mAmount;
                            }
                        }
                        bean.setCarListForms(carListForms);
                        List<ListSupplyCarBean> cBeans = new ArrayList<>();
                        cBeans.add(bean);
                        orderConfirmBean.setGoodsAmount(goodsAmount);
                        // Only the flash-sale path adds the "spike" tag. The host activity is then
                        // finished with RESULT_OK and the dialog is dismissed.
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        if (mContext instanceof SpikeGoodsDetailActivity) {
                            intent.putExtra("tag", "spike");
                        }
                        intent.putExtra("orderData", orderConfirmBean);
                        // The cast compiles because the list is an ArrayList, which is
                        // Serializable.
                        intent.putExtra("commodityInfo", (Serializable) cBeans);
                        mContext.startActivity(intent);
                        ((Activity) mContext).setResult(Activity.RESULT_OK);
                        ((Activity) mContext).finish();
                        dismiss();
                    }

                    @Override
                    public void getError(String message) {
                        UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
                    }
                });
            } else {
                // The retail path passes the server's bean through unchanged, except that it adds
                // the locally computed goodsAmount.
                new ShoppingService().singleSaleSettle(
                        body,
                        new RxSubscriber<OrderConfirmBean>(mContext) {
                            @Override
                            public void getNext(OrderConfirmBean result) {
                                //创建界面UI初始化的CarListForms
                                ListSupplyCarBean bean = new ListSupplyCarBean();
                                bean.setShopLogo(mData.getShopLogo());
                                bean.setShopName(mData.getShopName());
                                bean.setShopId(mData.getShopId());
                                List<ListSupplyCarBean.CarListFormsBean> carListForms = null;
                                double goodsAmount = 0;
                                List<SingleSellBoxBean.TradeCarSKUVosBean> skus = mData.getTradeCarSKUVos();
                                for (int i = 0; i < skus.size(); i++) {
                                    if (skus.get(i).isSelect()) {
                                        if (carListForms == null)
                                            carListForms = new ArrayList<>();

                                        ListSupplyCarBean.CarListFormsBean cBean = new ListSupplyCarBean.CarListFormsBean();
                                        cBean.setCommodityName(mData.getCommodityName());
                                        cBean.setCommoditySkuName(skus.get(i).getShopCommoditySKUName());
                                        cBean.setShopCommoditySkuId(skus.get(i).getShopCommoditySKUId());
                                        cBean.setShopCommodityBasicInformationId(mData.getShopCommodityBasicInformationId());
                                        cBean.setCount(mAmount);
                                        cBean.setIsRetailOrWholeSale(mData.getGoodsType());
                                        cBean.setSpecificationPictureAdress(skus.get(i).getSpecificationPictureAdress());
                                        cBean.setSingleExperiencePrice(skus.get(i).getSingleExperiencePrice());
                                        carListForms.add(cBean);
                                        goodsAmount = skus.get(i).getSingleExperiencePrice() * mAmount;
                                    }
                                }
                                bean.setCarListForms(carListForms);
                                List<ListSupplyCarBean> cBeans = new ArrayList<>();
                                cBeans.add(bean);
                                // Same local total as the flash-sale path: the last selected SKU's
                                // price times mAmount.
                                result.setGoodsAmount(goodsAmount);
                                Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                                intent.putExtra("orderData", result);
                                intent.putExtra("commodityInfo", (Serializable) cBeans);
                                mContext.startActivity(intent);
                                ((Activity) mContext).setResult(Activity.RESULT_OK);
                                ((Activity) mContext).finish();
                                dismiss();
                            }

                            @Override
                            public void getError(String message) {
                                UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, message);
                            }
                        }
                );
            }
        } else {
            ToastUtils.showToast("请选择商品规格");
        }
    }

}
