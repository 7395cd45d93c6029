/*
 * Shows a full-screen dialog for exchanging one product against a balance read from
 * FinanceManager, letting the user pick a SKU and a count before opening the order confirmation
 * page. onCreateView binds the views, loads the first product picture, reads the balance and
 * starts a server request. The request's result reaches initView, which selects the first SKU,
 * sets the price, the stock tip and the amount limits, and builds the single order form held in
 * upList. SKU grid taps and amount changes update finalCount, singleExperiencePrice and that order
 * form, and each of them re-checks whether the balance covers count times price. onClick then
 * checks login and balance and hands the order data to the next activity.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.Activity;
import android.content.Intent;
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
import com.alvatix.brilliancead.activity.home.exchange.ExchangeOrderConfirmActivity;
import com.alvatix.brilliancead.adapter.exchange.ExchangeGoodSpecificationAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.home.exchange.SelectCommodityBean;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderConfirmBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.utils.UnitUtil;
import com.alvatix.brilliancead.utils.finace.FinanceManager;
import com.alvatix.brilliancead.view.AmountView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExchangeDialog extends BaseDialog<ExchangeDialog> {

    @Bind(R.id.image_commodity_pic)
    ImageView imageCommodityPic;
    @Bind(R.id.text_exchange)
    TextView textExchange;
    @Bind(R.id.text_count_tip)
    TextView textCountTip;
    @Bind(R.id.text_select)
    TextView textSelect;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.btn_text_exchange)
    TextView btnTextExchange;
    @Bind(R.id.grid_specification)
    GridView gridSpecification;
    @Bind(R.id.tv_not_enough)
    TextView notEnough;
    /**
     * Product passed in by the caller; it supplies the picture, shop id, retail unit and the three
     * point values, and it is sent on to the confirm page with the chosen SKU's price and name
     * written into it.
     */
    private SelectExchangeGoodsBean goodsBean;
    private ExchangeGoodSpecificationAdapter adapter;
    /**
     * SKU list from the server; the entry whose enabled flag is true is the selected one, and
     * exactly one entry is flagged after initView or a grid tap.
     */
    private List<SelectCommodityBean.TradeCarSKUVosBean> vosList;
    private String shopCommoditySKUName;
    private int skuId;
    /**
     * Order forms handed to the confirm page; initView adds the one form it builds, and onClick
     * opens the next page only while this list is non-empty.
     */
    private List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean> upList = new ArrayList<>();
    /**
     * Price of one unit of the selected SKU; zero until initView runs, so count checks before then
     * compare against zero.
     */
    private double singleExperiencePrice;
    /**
     * The order form stored in upList; SKU and count changes are written into this same object so
     * upList reflects them.
     */
    private ExchangeOrderConfirmBean.SupplyShopOrderFormsBean supplyShopOrderFormsBean;
    /**
     * Balance read in getMoney and compared with count times price wherever the button state is
     * decided.
     */
    private double integeral;
    private double useMoneyPoint;
    private double useDiscountTicketPoint;
    private double useInBuyTicketPoint;

    /**
     * The count stays 1 until the SKU list, the amount view or a SKU tap changes it.
     */
    private int finalCount = 1;
    /**
     * Keeps the Activity as mContext, which later starts the confirm activity and is cast back to
     * Activity for error handling.
     */
    public ExchangeDialog(Activity context, SelectExchangeGoodsBean goodsBean) {
        super(context);
        mContext = context;
        this.goodsBean = goodsBean;
    }

    /**
     * Builds the content view and starts loading data. The steps depend on order: views must be
     * bound before getMoney writes to them. The picture line needs a non-empty picture list.
     */
    @Override
    public View onCreateView() {
        // Full width and height scales make the dialog cover the whole screen.
        widthScale(1.0f);
        heightScale(1.0f);
        View view = getLayoutInflater().inflate(R.layout.dialog_exchange, null);
        ButterKnife.bind(this, view);
        String url = goodsBean.getProductShowPictures().get(0).getCommodityPictureAdress();
        Glide.with(BaseApplication.mContext)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 1))
                .into(imageCommodityPic);
        // The balance is read before the SKU request is sent, so integeral is already set when
        // initView compares it with the first SKU's price.
        getMoney();
        if (goodsBean != null) {
            initSupplyBox(goodsBean.getShopCommodityBasicInformationId());
            useMoneyPoint = goodsBean.getUseMoneyPoint();
            useDiscountTicketPoint = goodsBean.getUseDiscountTicketPoint();
            useInBuyTicketPoint = goodsBean.getUseInBuyTicketPoint();
        }
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The new amount goes into the order form first, then the button state is
                // recomputed from the same finalCount.
                finalCount = amount;
                commitData();
                if (finalCount > 0) {
                    // Example: 3 units at a price of 20 give 60; with a balance of 50 the button
                    // is disabled and the shortage text shown, with 60 or more it is enabled.
                    double allPrice = finalCount * singleExperiencePrice;
                    if (integeral < allPrice) {
                        btnTextExchange.setEnabled(false);
                        notEnough.setVisibility(View.VISIBLE);
                    } else {
                        btnTextExchange.setEnabled(true);
                        notEnough.setVisibility(View.GONE);
                    }
                } else {
                    // A count of zero disables the exchange without showing the shortage text,
                    // since no balance is needed.
                    btnTextExchange.setEnabled(false);
                    notEnough.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Left empty; all view setup happens in onCreateView and initView.
     */
    @Override
    public void setUiBeforShow() {

    }

    /**
     * Handles both the exchange button and the close image, told apart by view id. The exchange
     * path runs three checks in order: login, then the balance against count times price, then a
     * non-empty upList. If upList is still empty because the SKU list has not loaded, the tap does
     * nothing and the dialog stays open.
     */
    @OnClick({R.id.btn_text_exchange, R.id.image_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_text_exchange:
                //兑换
                if (!AppLoginManager.isLogin()) {
                    ActivityJumpUtils.gotoLoginActivity(getOwnerActivity());
                    return;
                }
                double allPrice = finalCount * singleExperiencePrice;
                //服务券不足，就不让去确认订单页面
                if (integeral < allPrice) {
                    ToastUtils.showToast("礼品券不足！");
                    return;
                }
                Intent intent = new Intent(mContext, ExchangeOrderConfirmActivity.class);
                if (goodsBean != null) {
                    //传递服务体验价
                    goodsBean.setSingleExperiencePrice(singleExperiencePrice);
                    goodsBean.setGoodsName(shopCommoditySKUName);
                    if (upList != null && upList.size() > 0) {
                        ExchangeOrderConfirmBean exchangeOrderConfirmBean = new ExchangeOrderConfirmBean();
                        exchangeOrderConfirmBean.setUserId(UserManager.getUserId());
                        exchangeOrderConfirmBean.setSupplyShopOrderForms(upList);
                        intent.putExtra("confirmData", exchangeOrderConfirmBean);
                        intent.putExtra("goodInfo", goodsBean);
                        // These point values are the ones copied from goodsBean in onCreateView.
                        intent.putExtra("useMoneyPoint", useMoneyPoint);
                        intent.putExtra("useDiscountTicketPoint", useDiscountTicketPoint);
                        intent.putExtra("useInBuyTicketPoint", useInBuyTicketPoint);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }

    /**
     * Requests the SKU data for the product with the user's id. Results and errors that arrive
     * after the dialog has closed are dropped, so no view of a dismissed dialog is touched. A null
     * result leaves the dialog without SKUs.
     */
    private void initSupplyBox(int shopCommodityBasicInformationId) {
        OrderService consumerBService = new OrderService();
        consumerBService.initSupplyBox(UserManager.getUserId(), shopCommodityBasicInformationId, new RxSubscriber<SelectCommodityBean>(mContext) {
            @Override
            public void getNext(SelectCommodityBean bean) {
                if (!isShowing()) {
                    return;
                }
                if (bean != null) {
                    initView(bean);
                }
            }

            @Override
            public void getError(String error) {
                if (!isShowing()) {
                    return;
                }
                // The cast holds because the constructor accepts only an Activity as context.
                UserLoginManager.getInstance().errorMessageHandle((Activity) ExchangeDialog.this.mContext, error);
            }
        });
    }

    /**
     * Reads the balance and sets the first button state from the price carried by goodsBean.
     * textExchange shows the balance only until initView replaces it with the selected SKU's
     * price.
     */
    private void getMoney() {
        //获取服务体验金
        integeral = FinanceManager.getMoneyNumByType(104);
        textExchange.setText(MathUtils.formatDoubleToInt(integeral));
        //服务券不足，按钮变灰
        if (integeral < goodsBean.getSingleExperiencePrice()) {
            btnTextExchange.setEnabled(false);
            notEnough.setVisibility(View.VISIBLE);
        } else {
            btnTextExchange.setEnabled(true);
            notEnough.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the dialog from the server's SKU data; an empty or null SKU list leaves everything
     * unchanged, including upList. The first SKU is selected by default. Its price, stock and name
     * fill the views, and its id and the starting count go into the one order form added to
     * upList. Then the grid listener is installed that switches SKUs.
     */
    private void initView(SelectCommodityBean bean) {
        vosList = bean.getTradeCarSKUVos();
        if (vosList != null && vosList.size() > 0) {
            for (int i = 0; i < vosList.size(); i++) {
                if (i == 0) {
                    //设置此规格选中
                    vosList.get(i).setEnabled(true);
                } else {
                    vosList.get(i).setEnabled(false);
                }
            }

            singleExperiencePrice = bean.getTradeCarSKUVos().get(0).getSingleExperiencePrice();
            textExchange.setText(MathUtils.formatDoubleToInt(singleExperiencePrice));

            int stockCount = bean.getTradeCarSKUVos().get(0).getStockCount();
            // Above 50 units the tip uses the grey color and a fixed text; otherwise it is red and
            // shows the remaining count with the product's unit, e.g. a stock of 7 shows the
            // prefix, 7 and the unit text.
            if (stockCount > 50) {
                textCountTip.setTextColor(mContext.getResources().getColor(R.color.textview_666));
                textCountTip.setText("库存充足");
            } else {
                textCountTip.setTextColor(mContext.getResources().getColor(R.color.color_FF3323));
                textCountTip.setText("仅剩" + stockCount + UnitUtil.idToUnit(goodsBean.getRetailUnit()));
            }
            // With stock, the count starts at the retail minimum; with none, the count is 0 and
            // the button is disabled.
            if (stockCount > 0) {
                finalCount = bean.getRetailMinVount();
                amountView.setAmount(finalCount);
                //服务券不足，按钮变灰
                if (integeral < singleExperiencePrice) {
                    btnTextExchange.setEnabled(false);
                    notEnough.setVisibility(View.VISIBLE);
                } else {
                    btnTextExchange.setEnabled(true);
                    notEnough.setVisibility(View.GONE);
                }
            } else {
                btnTextExchange.setEnabled(false);
                finalCount = 0;
                amountView.setAmount(0);
            }
            // The amount view receives the step rate, the minimum and the stock, which bound what
            // the user can pick.
            amountView.setRetailRate(bean.getRetailRate());
            amountView.setRetailMinVount(bean.getRetailMinVount());
            amountView.setGoods_storage(stockCount);
            amountView.setFast(false);
            amountView.setCart(false);
            shopCommoditySKUName = bean.getTradeCarSKUVos().get(0).getShopCommoditySKUName();
            if (!TextUtils.isEmpty(shopCommoditySKUName)) {
                // With a colon, only the part after the first colon is shown: "Color:Red" shows
                // "Red", and "A:B:C" shows "B".
                if (shopCommoditySKUName.contains(":")) {
                    String[] split = shopCommoditySKUName.split(":", -1);
                    textSelect.setText("已选择：" + split[1]);
                } else {
                    textSelect.setText("已选择：" + shopCommoditySKUName);
                }
            }
            // A single order form holding one goods entry with the starting count is added to upList once.
            // Later changes edit these same objects, so upList sees them without being re-added.
            supplyShopOrderFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean();
            supplyShopOrderFormsBean.setShopId(goodsBean.getShopId());
            List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> list = new ArrayList<>();
            ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean carGoodsFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
            carGoodsFormsBean.setGoodsSkuId(vosList.get(0).getShopCommoditySKUId());
            carGoodsFormsBean.setCount(finalCount);
            list.add(carGoodsFormsBean);
            supplyShopOrderFormsBean.setSupplyCarGoodsForms(list);
            upList.add(supplyShopOrderFormsBean);
            adapter = new ExchangeGoodSpecificationAdapter(mContext, vosList);
            gridSpecification.setAdapter(adapter);
            // A tap selects that SKU. The count is reset to 1 when it has stock and to 0 when it
            // has none, and the price, name, selection flags, stock tip and button state are
            // refreshed. Finally the same goods entry built above is pointed at the new SKU id and
            // count.
            gridSpecification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    shopCommoditySKUName = bean.getTradeCarSKUVos().get(position).getShopCommoditySKUName();
                    int stockCount = bean.getTradeCarSKUVos().get(position).getStockCount();
                    if (stockCount > 0) {
                        finalCount = 1;
                    } else {
                        finalCount = 0;
                    }
                    amountView.setAmount(finalCount);
                    singleExperiencePrice = bean.getTradeCarSKUVos().get(position).getSingleExperiencePrice();
                    textExchange.setText(MathUtils.formatDoubleToInt(singleExperiencePrice));
                    String clarify = "已选择：" + shopCommoditySKUName;
                    // Here the full SKU name is shown, without the colon split applied to the
                    // first SKU.
                    textSelect.setText(clarify);
                    skuId = vosList.get(position).getShopCommoditySKUId();
                    for (int i = 0; i < vosList.size(); i++) {
                        if (position == i) {
                            vosList.get(i).setEnabled(true);
                        } else {
                            vosList.get(i).setEnabled(false);
                        }
                    }
                    // Pushes the updated selection flags to the adapter so the grid redraws which
                    // SKU is chosen.
                    adapter.setList(vosList);
                    //设置库存
                    if (stockCount > 50) {
                        textCountTip.setTextColor(mContext.getResources().getColor(R.color.textview_666));
                        textCountTip.setText("库存充足");
                    } else {
                        textCountTip.setTextColor(mContext.getResources().getColor(R.color.color_FF3323));
                        textCountTip.setText("仅剩" + stockCount + UnitUtil.idToUnit(goodsBean.getRetailUnit()));
                    }
                    if (stockCount > 0) {
                        //服务券不足，按钮变灰
                        if (integeral < singleExperiencePrice) {
                            btnTextExchange.setEnabled(false);
                            notEnough.setVisibility(View.VISIBLE);
                        } else {
                            btnTextExchange.setEnabled(true);
                            notEnough.setVisibility(View.GONE);
                        }
                    } else {
                        btnTextExchange.setEnabled(false);
                    }
                    // Clearing and re-adding the same object keeps the order form at one goods
                    // entry instead of growing with each tap.
                    list.clear();
                    carGoodsFormsBean.setGoodsSkuId(skuId);
                    carGoodsFormsBean.setCount(finalCount);
                    list.add(carGoodsFormsBean);
                    supplyShopOrderFormsBean.setSupplyCarGoodsForms(list);
                    commitData();
                }
            });
        }
    }

    /**
     * 提交数据
     */
    private void commitData() {
        // Returns until initView has built the order form, so amount changes before the SKU list
        // arrives only change finalCount.
        if (supplyShopOrderFormsBean == null) {
            return;
        }
        if (goodsBean != null) {
            supplyShopOrderFormsBean.setShopId(goodsBean.getShopId());
        }
        List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> list = new ArrayList<>();
        //选择后的规格
        for (int j = 0; j < vosList.size(); j++) {
            ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean carGoodsFormsBean = new ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
            if (vosList.get(j).isEnabled()) {
                carGoodsFormsBean.setGoodsSkuId(vosList.get(j).getShopCommoditySKUId());
                carGoodsFormsBean.setCount(finalCount);
                for (int i = 0; i < list.size(); i++) {
                    //如果选中的没有不添加到用来提交的list中
                    if (!carGoodsFormsBean.equals(list.get(i))) {
                        list.add(carGoodsFormsBean);
                        supplyShopOrderFormsBean.setSupplyCarGoodsForms(list);
                    }
                }
            }
        }
        // For each upList entry that matches the current order form, every goods entry's count is
        // set to finalCount. For example, raising the amount from 1 to 3 leaves the entry's count
        // at 3 before onClick sends the form.
        for (int k = 0; k < upList.size(); k++) {
            //之前已有规格，则只需更改数量
            if (!supplyShopOrderFormsBean.equals(upList.get(k))) {
                upList.add(supplyShopOrderFormsBean);
            } else {
                int size = upList.get(k).getSupplyCarGoodsForms().size();
                for (int i = 0; i < size; i++) {
                    int goodsCount = upList.get(k).getSupplyCarGoodsForms().get(i).getCount();
                    if (goodsCount != finalCount) {
                        upList.get(k).getSupplyCarGoodsForms().get(i).setCount(finalCount);
                    }
                }
            }
        }
        // Refreshes the SKU grid once the order data has been updated; adapter is null until
        // initView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
