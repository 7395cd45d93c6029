/*
 * Runs the order confirmation screen: buyer address, the cart groups passed in the intent, price
 * totals with an optional partner-ticket deduction, an optional pickup point, an invoice choice
 * and the buyer's region, then submits the order and opens the payment picker. initData starts
 * server calls for the default address, the region check and, through initView, the region list,
 * and their callbacks fill views and fields later. So addressId and regionId can still be zero
 * when the user taps. A "spike" tag hides the discount and pickup options and sends the order
 * through SpikeService. Address and pickup choices return through onActivityResult, invoice data
 * through EventBus, and the region through region().
 */
package com.alvatix.brilliancead.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.AddressManageActivity;
import com.alvatix.brilliancead.adapter.OrderConfirmAdapter;
import com.alvatix.brilliancead.api.body.BatchCommitPersonalInvoiceBody;
import com.alvatix.brilliancead.api.body.LsParamBody;
import com.alvatix.brilliancead.api.body.OrderCommitBody;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.SpikeService;
import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.LiftingShopBean;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.OrderConfirmBean;
import com.alvatix.brilliancead.model.msg.ComplementInvoicingMsg;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.alvatix.brilliancead.view.dialog.ComplementInvoicingDialog;
import com.alvatix.brilliancead.view.dialog.SelectCityDialogFragment;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class OrderConfirmActivity extends BaseAct {
    @Bind(R.id.text_name)
    TextView textName;//用户名
    @Bind(R.id.text_phone)
    TextView textPhone;//电话
    @Bind(R.id.text_address)
    TextView textAddress;//地址
    @Bind(R.id.view_address)
    View viewAddress;

    @Bind(R.id.view_no_address)
    View viewNoAddress;

    @Bind(R.id.text_region)
    TextView textRegion;//所属区域
    @Bind(R.id.img_area)
    ImageView imgArea;//所属区域

    @Bind(R.id.view_region)
    LinearLayout viewRegion;//所属区域

    @Bind(R.id.text_total)
    TextView textTotal;//实付款(合计)

    @Bind(R.id.text_confirm)
    TextView textConfirm;//确认

    @Bind(R.id.recycler_view)
    RecyclerViewDisableOnTouch mRv;

    @Bind(R.id.text_count)
    TextView textCount;//-6000
    @Bind(R.id.text_freight)
    TextView textFreight;//+50
    @Bind(R.id.text_total_goods_amount)
    TextView textTotalGoodsAmount;//¥47094
    @Bind(R.id.text_all_money)
    TextView textAllMoney;//¥41797

    @Bind(R.id.text_invoice_title)
    TextView textInvoiceTitle;//发票抬头

    @Bind(R.id.view_lifting)
    View viewLifting;//自提

    @Bind(R.id.switch_button_lifting)
    SwitchButton switchButtonLifting;//自提按钮

    @Bind(R.id.view_lifting_shop)
    View viewLiftingShop;

    @Bind(R.id.text_deduction)
    TextView textDeduction;//抵扣¥5000.0

    @Bind(R.id.switch_button)
    SwitchButton switchButton;//抵扣按钮


    @Bind(R.id.view_lifting_select)
    View viewLiftingSelect;//自提点

    @Bind(R.id.view_lifting_shop_address)
    View viewLiftingShopAddress;//自提点地址

    @Bind(R.id.text_lifting_shop_name)
    TextView textLiftingShopName;//自提点名称

    @Bind(R.id.text_lifting_shop_address)
    TextView textLiftingShopAddress;//自提点地址

    @Bind(R.id.text_lifting_shop_phone)
    TextView textLiftingShopPhone;//自提点电话

    @Bind(R.id.view_discount)
    LinearLayout viewDiscount;//抵扣

    @Bind(R.id.view_discount_num)
    LinearLayout viewDiscountNum;//抵扣合计


    /**
     * Supplies goods amount, freight and discount figures to initView, and the spike session id to
     * orderCommit. When it is null, initView stops before filling any totals.
     */
    private OrderConfirmBean orderConfirmBean;

    /**
     * Cart items grouped per shop. initLsView writes goodsType and deliveryMode into these
     * entries, and the adapter, getParam and getInvoiceParam all read the same list.
     */
    private List<ListSupplyCarBean> commodityInfoList;

    /**
     * Zero means no usable address. initAddress then disables the confirm button.
     */
    private int addressId;//地址id

    /**
     * Set from the server in checkRegion, or when the user confirms a picked region. Confirm is
     * refused while it is zero or below.
     */
    private int regionId;//区域id

    private String region;//区域

    /**
     * Holds the region picked in region() until the user accepts the confirmation dialog. Only
     * then is it copied into regionId.
     */
    private int pendingRegionId;//待确认区域id

    /**
     * Compared against "spike" in several places to pick the flash-sale flow instead of the normal
     * one.
     */
    private String tag;

    private OrderConfirmAdapter orderConfirmAdapter;

    private LiftingShopBean mlsBean;//自提点实体

    /**
     * Sent as the order's offset figure. It stays 0 in the spike flow and whenever the deduction
     * switch is disabled or off.
     */
    private double deduction;//抵扣金额

    /**
     * Non-null means an order has already been created on the server. Later confirm taps then
     * reopen the payment picker instead of submitting again.
     */
    private OrderCommitBean orderCommit;//用于二次确认后跳转支付

    /**
     * Null means no invoice is wanted. It is replaced whenever handlerMsg receives a message.
     */
    private InvoiceOrderBean mInvoiceOrderBean;//开票数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handlerMsg only receives messages while registered. onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so views are updated directly. Type 1 shows a personal title. Any
     * other type shows the buyer name, and keeps the previous text when that name is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {//补开发票
        mInvoiceOrderBean = msg.getBean();
        if (mInvoiceOrderBean == null) {
            textInvoiceTitle.setText("暂不需要");
            textInvoiceTitle.setTextColor(getResources().getColor(R.color.textview_999));
        } else {
            if (mInvoiceOrderBean.getFpType() == 1) {
                textInvoiceTitle.setText("个人");
            } else {
                String title = mInvoiceOrderBean.getBuyerName();
                if (!TextUtils.isEmpty(title)) {
                    textInvoiceTitle.setText(title);
                }
            }
            textInvoiceTitle.setTextColor(getResources().getColor(R.color.textview_333333));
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "确认订单");

        getUserDefaultAddr();//获取默认地址

        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            // Both extras are cast without checks. If either is missing, initView returns early
            // and the list and totals stay empty.
            orderConfirmBean = (OrderConfirmBean) intent.getSerializableExtra("orderData");
            commodityInfoList = (List<ListSupplyCarBean>) intent.getSerializableExtra("commodityInfo");
            initView();//刷新界面
        }

        checkRegion();

        // Hiding the discount rows matches the spike branch of initView, which never sets
        // deduction.
        if (!TextUtils.isEmpty(tag) && tag.equals("spike")) {
            viewDiscount.setVisibility(View.GONE);
            viewDiscountNum.setVisibility(View.GONE);
        } else {
            viewDiscount.setVisibility(View.VISIBLE);
            viewDiscountNum.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        // Returning here also skips creating the adapter and loading the region list.
        // showCityDialog then shows its failure toast.
        if (commodityInfoList == null || commodityInfoList.size() <= 0) {
            return;
        }

        if (orderConfirmBean == null) {
            return;
        }

        // The spike flow offers no pickup option, so viewLifting's visibility and listener are not
        // touched here.
        if ((!TextUtils.isEmpty(tag) && tag.equals("spike"))) {

        } else {//判断是否有自提 1是自提 0不是自提

            // isZT becomes true as soon as any item of any shop has flag value 1. The inner and
            // outer breaks stop scanning at that first match.
            boolean isZT = false;
            for (int i = 0; i < commodityInfoList.size(); i++) {
                List<ListSupplyCarBean.CarListFormsBean> cardList = commodityInfoList.get(i).getCarListForms();
                for (ListSupplyCarBean.CarListFormsBean bean : cardList) {
                    if (bean.getIsRetailOrWholeSale() == 1) {
                        isZT = true;
                        break;
                    }
                }
                if (isZT) {
                    break;
                }
            }

            if (isZT) {
                viewLifting.setVisibility(View.VISIBLE);
                // Toggling the pickup switch shows or hides the pickup-shop panel. It then calls
                // initLsView so each shop's delivery mode follows the switch.
                switchButtonLifting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            viewLiftingShop.setVisibility(View.VISIBLE);
                        } else {
                            viewLiftingShop.setVisibility(View.GONE);
                        }

                        initLsView();
                    }
                });
            } else {
                viewLifting.setVisibility(View.GONE);
            }

        }


        double totalGoodsAmount = orderConfirmBean.getGoodsAmount();//总货款
        textTotalGoodsAmount.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalGoodsAmount));

        double totalMailFee = orderConfirmBean.getMailFeeTotalFigure();//总邮费
        textFreight.setText("+ " + getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalMailFee));

        double totalPay;//总支付
        double allMoney;
        if (!(!TextUtils.isEmpty(tag) && tag.equals("spike"))) {
            double discountAmount = orderConfirmBean.getDiscountAmount();//优惠抵扣
            double userDiscountAmount = orderConfirmBean.getUserDiscountTicket();//合伙人券
            // A deduction is offered only when both amounts are positive, and it is the smaller of
            // the two. Example: discount 300 and partner ticket 200 give deduction 200.
            if (discountAmount > 0 && userDiscountAmount > 0) {
                switchButton.setEnabled(true);
                // setChecked runs before the listener is attached, so it does not fire. The
                // starting deduction is therefore computed again below.
                switchButton.setChecked(true);
                switchButton.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (discountAmount > userDiscountAmount) {
                                        deduction = userDiscountAmount;
                                    } else {
                                        deduction = discountAmount;
                                    }
                                    textCount.setText("-" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(deduction));
                                } else {
                                    deduction = 0;
                                    textCount.setText("-" + getString(R.string.rmb) + "0");
                                }

                                // Recomputed on every toggle. Example: goods 1000, freight 20 and
                                // deduction 200 show 820. With the switch off, 1020 is shown.
                                double allMoney = totalGoodsAmount + totalMailFee - deduction;
                                textAllMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));
                                textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));
                            }
                        }
                );

                if (discountAmount > userDiscountAmount) {
                    deduction = userDiscountAmount;
                } else {
                    deduction = discountAmount;
                }
                textDeduction.setText("抵扣" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(deduction));
                textCount.setText("-" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(deduction));
            } else {
                // With the switch disabled the user cannot turn it on, so deduction keeps its
                // initial 0.
                switchButton.setEnabled(false);
                switchButton.setChecked(false);
                textDeduction.setText("抵扣" + getString(R.string.rmb) + "0");
                textCount.setText("-" + getString(R.string.rmb) + "0");
            }

            // Both branches use the same formula. In the spike flow deduction is still 0, so goods
            // 1000 plus freight 20 gives 1020.
            totalPay = totalGoodsAmount;
            allMoney = totalPay + totalMailFee - deduction;
        } else {
            totalPay = totalGoodsAmount;
            allMoney = totalPay + totalMailFee - deduction;
        }


        textAllMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));
        textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));

        mRv.setLayoutManager(new LinearLayoutManager(this));
        orderConfirmAdapter = new OrderConfirmAdapter(R.layout.item_order_confirm, commodityInfoList);
        mRv.setAdapter(orderConfirmAdapter);

        // The only place the region list is requested, so a failed request leaves the region
        // picker unusable for this screen.
        getAllRegions();
    }

    //获取用户默认地址
    private void getUserDefaultAddr() {
        new MyInfoService().getUserDefaultAddr(UserManager.getUserId(), new RxSubscriber<AddressBean>(this) {
            @Override
            public void getNext(AddressBean result) {
                // Skips view updates once the activity is finishing. Errors are ignored, so the
                // address views keep their layout state.
                if (isFinishing()) {
                    return;
                }
                initAddress(result);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    //设置地址
    private void initAddress(AddressBean bean) {
        // With no address, addressId and the confirm button keep whatever state they already had.
        if (bean == null) {//没有默认地址
            viewNoAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.GONE);
            return;
        } else {
            viewNoAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.VISIBLE);
        }

        String name = bean.getName();//用户名
        if (!TextUtils.isEmpty(name)) {
            textName.setText(name);
        }

        long phone = bean.getPhone();//电话
        // The phone is a long, so it is shown as digits with no formatting.
        textPhone.setText(phone + "");

        String address = "";
        String address1 = bean.getAddressDetail1();//地址1
        String address2 = bean.getAddressDetail2();//地址2

        // The two detail parts are joined with no separator. When both are empty, the previous
        // text stays.
        if (!TextUtils.isEmpty(address1)) {
            address = address + address1;
        }

        if (!TextUtils.isEmpty(address2)) {
            address = address + address2;
        }

        if (!TextUtils.isEmpty(address)) {
            textAddress.setText(address);
        }

        addressId = bean.getAddressId();//地址id
        // Zero here means the server gave no usable address, so submitting is blocked until one is
        // chosen.
        if (addressId == 0) {//地址为空
            textConfirm.setEnabled(false);
        } else {
            textConfirm.setEnabled(true);
        }
    }


    @OnClick({R.id.text_confirm, R.id.view_invoice, R.id.view_lifting_select, R.id.view_lifting_shop_address
            , R.id.view_top, R.id.view_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.view_top:
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("gotoType", "Wholesale");
                // Request code 2730 is matched in onActivityResult to read back the chosen
                // address.
                startActivityForResult(intent, 2730);
                break;

            case R.id.view_region://所属区域
                showCityDialog();
                break;
            case R.id.text_confirm://点击确认
                // The same region check guards both paths. The second path reuses the stored order
                // instead of creating another one.
                if (orderCommit == null) {//如果首次提交订单就为空，如果不为空就是二次弹框确认状态
                    if (regionId <= 0) {
                        ToastUtils.showToast("请选择所属区域");
                        return;
                    }
                    orderCommit();
                } else {//已提交过订单，直接弹出支付方式选择
                    if (regionId <= 0) {
                        ToastUtils.showToast("请选择所属区域");
                        return;
                    }
                    showBottomDialog(orderCommit);
                }
                break;
            case R.id.view_invoice:
                // The current invoice data is passed in, so the dialog starts from the user's
                // earlier choice, or from null.
                ComplementInvoicingDialog dialog = new ComplementInvoicingDialog(this, mInvoiceOrderBean);
                dialog.show();
                break;
            case R.id.view_lifting_select:
            case R.id.view_lifting_shop_address:
                Intent lsIntent = new Intent(this, LiftingShopActivity.class);
                // The currently chosen pickup shop's id is sent only when one has been picked.
                if (mlsBean != null) {
                    lsIntent.putExtra("shopId", mlsBean.getShopId());
                }

                // Search parameters: no coordinates, shop type 1, and the first page of up to 200
                // results.
                LsParamBody param = new LsParamBody();
                param.setLatitude(null);
                param.setLongitude(null);
                param.setShopTypes(1);
                param.setPageNo(1);
                param.setPageSize(200);

                // Flattens every shop's items into one SKU list with buy counts. It stays null
                // when no shop has any items.
                List<LsParamBody.SkusBean> paramSkus = null;
                for (int i = 0; i < commodityInfoList.size(); i++) {
                    List<ListSupplyCarBean.CarListFormsBean> cardSkus = commodityInfoList.get(i).getCarListForms();
                    if (cardSkus != null && cardSkus.size() > 0) {
                        for (int y = 0; y < cardSkus.size(); y++) {
                            ListSupplyCarBean.CarListFormsBean cBean = cardSkus.get(y);
                            LsParamBody.SkusBean lsSku = new LsParamBody.SkusBean();
                            lsSku.setBuyNum(cBean.getCount());
                            lsSku.setSkuId(cBean.getShopCommoditySkuId());

                            if (paramSkus == null)
                                paramSkus = new ArrayList<>();
                            paramSkus.add(lsSku);
                        }
                    }
                }
                param.setSkus(paramSkus);

                lsIntent.putExtra("param", param);
                // Request code 3549 is matched in onActivityResult to read back the chosen pickup
                // point.
                startActivityForResult(lsIntent, 3549);
                break;
        }
    }

    /**
     * Null until getAllRegions succeeds. showCityDialog refuses to open while it is null or empty.
     */
    private List<CityBean> retList;

    private void getAllRegions() {
        new MyInfoService().getAllRegions(0L, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> result) {
                if (isFinishing()) {
                    return;
                }
                retList = result;
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
            }
        });
    }

    private void showCityDialog() {
        if (retList != null && retList.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            SelectCityDialogFragment.newInstance(retList, "order").show(fm, "fragment_bottom_dialog");
        } else {
            ToastUtils.showToast("城市列表获取失败");
        }
    }

    /**
     * Public so the city picker can hand back its choice. If the map holds several entries, the
     * last one iterated wins. An empty name resets the region row to its "please choose" state.
     */
    public void region(Map<Integer, String> city) {
        if (city == null || city.size() <= 0) {
            return;
        }

        Set<Map.Entry<Integer, String>> entrySet = city.entrySet();
        for (Map.Entry<Integer, String> entry : entrySet) {
            // Stored as pending only. regionId changes after the user accepts sureBelongArea.
            pendingRegionId = entry.getKey();
            region = entry.getValue();
        }

        if (!TextUtils.isEmpty(region)) {
            sureBelongArea();//弹出确认框
        } else {
            viewRegion.setEnabled(true);
            textRegion.setText("请选择");
            imgArea.setVisibility(View.VISIBLE);
        }
    }

    private void sureBelongArea() {
        // The dialog text warns that the region cannot be changed once confirmed, and names the
        // picked region.
        String text = "所属区域一经确认无法修改\n已选择“" + region + "”";
        final NormalDialog dialog = new NormalDialog(this, null, null, text);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The first button only closes the dialog, so regionId stays unchanged and
                        // the pending pick is kept until replaced.
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        //点击事件是否快速点击
                        if (!Utils.isFastClick()) return;

                        textRegion.setText(region);

                        // regionId is set before bindRegion replies, so the confirm check on
                        // region passes from here on, whatever the server answers.
                        regionId = pendingRegionId;
                        bindRegion(regionId);
                        viewRegion.setEnabled(false);
                        imgArea.setVisibility(View.GONE);
                    }
                }
        );
    }


    private void bindRegion(final int regionId) {
        new MyInfoService().bindRegion(regionId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }

                // Locks the region row again and copies the region into the shared
                // MyApp.infoModel. The placeholder "请选择" text is not stored as the area.
                imgArea.setVisibility(View.GONE);
                viewRegion.setEnabled(false);
                String area = textRegion.getText().toString();
                if (MyApp.infoModel != null) {
                    MyApp.infoModel.setRegionId(regionId);
                    if (!TextUtils.isEmpty(area) && !area.equals("请选择")) {
                        MyApp.infoModel.setBelongArea(area);
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
            }
        });
    }

    private void orderCommit() {
        // A null or empty result means no shop had any items, so nothing is sent.
        List<OrderCommitBody.SupplyShopOrderFormsBean> param = getParam(commodityInfoList);
        if (param == null || param.size() <= 0) {
            ToastUtils.showToast("订单错误，请重试");
            return;
        }

        OrderCommitBody body = new OrderCommitBody();
        body.setUserId(UserManager.getUserId());
        if (!TextUtils.isEmpty(tag) && tag.equals("spike")) {
            // Needs non-empty first entries in both orderConfirmBean's sec forms and the built
            // param. The session id is copied only onto the first product of the first shop.
            int sessionId = orderConfirmBean.getSecOrderShopForms().get(0).getDistributeShopCartProducts().get(0).getSessionId();
            param.get(0).getDistributeShopCartProducts().get(0).setSessionId(sessionId);
            body.setSecOrderShopForms(param);
        } else {
            body.setSingleSaleShopOrderForms(param);
        }

        body.setAddressId(addressId);
        body.setGetCommodityMethod("");
        body.setOrderSource(1);
        // The deduction amount goes with the offset mode, and it is 0 whenever no deduction
        // applies.
        body.setOffsetMode(3);//offsetMode=3 （1、品牌券 2、平台券 3、合伙人券）
        body.setOffsetFigure(deduction);//抵扣
        // The region is sent as a string, or as an empty string when none is set.
        if (regionId > 0) {
            body.setRegionId(String.valueOf(regionId));
        } else {
            body.setRegionId("");
        }

        // Each callback dismisses this dialog unless the activity is finishing.
        showLoadingDialog();

        if (!TextUtils.isEmpty(tag) && tag.equals("spike")) {
            new SpikeService().secCommitOrder(body, new RxSubscriber<OrderCommitBean>(this) {
                @Override
                public void getNext(OrderCommitBean bean) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoadingDialog();
                    // The spike result is stored for re-showing payment. It gets no setUse flag
                    // and no invoice request.
                    orderCommit = bean;

                    showBottomDialog(bean);
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
                }
            });
        } else {
            new OrderService().orderCommit(body, new RxSubscriber<OrderCommitBean>(this) {
                @Override
                public void getNext(OrderCommitBean result) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoadingDialog();
                    orderCommit = result;
                    if (result != null) {
                        // Records whether the deduction switch was on when the order was created.
                        orderCommit.setUse(switchButton.isChecked());
                    }
                    if (mInvoiceOrderBean != null && result != null) {
                        // Sent alongside the payment picker, without waiting for its reply. It
                        // only runs when an invoice was chosen and the order came back.
                        batchCommitPersonalInvoice(result);
                    }
                    // A null result makes showBottomDialog show a toast instead of the picker.
                    showBottomDialog(result);
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoadingDialog();
                    UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
                }
            });
        }


    }

    /**
     * Builds one shop entry for each shop that has items, and skips shops whose item list is null
     * or empty. Returns null for a null or empty input, and an empty list if every shop was
     * skipped.
     */
    private List<OrderCommitBody.SupplyShopOrderFormsBean> getParam(List<ListSupplyCarBean> datas) {
        if (datas == null || datas.size() <= 0) {
            return null;
        }
        List<OrderCommitBody.SupplyShopOrderFormsBean> param = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
            if (data == null || data.size() <= 0) {
                continue;
            }

            // goodsType becomes 1 when any of the shop's items is flagged 1. Delivery mode 1 is set
            // only when goodsType is 1, a pickup point is chosen and the pickup switch is on.
            List<OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = null;
            int goodsType = 0;//默认普通商品类型
            for (int y = 0; y < data.size(); y++) {
                ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean scgfBean = new OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
                scgfBean.setBuyCommodityCount(cBean.getCount());
                scgfBean.setShopCommodityBasicInformationId(cBean.getShopCommodityBasicInformationId());
                scgfBean.setShopCommoditySKUId(cBean.getShopCommoditySkuId());
                if (supplyCarGoodsForms == null) {
                    supplyCarGoodsForms = new ArrayList<>();
                }
                supplyCarGoodsForms.add(scgfBean);

                if (cBean.getIsRetailOrWholeSale() == 1) {
                    goodsType = 1;
                }
            }

            // Always true here, because shops with empty lists were skipped above.
            if (supplyCarGoodsForms.size() > 0) {
                OrderCommitBody.SupplyShopOrderFormsBean ssofBean = new OrderCommitBody.SupplyShopOrderFormsBean();
                ssofBean.setShopId(datas.get(i).getShopId());//商家id
                // All three conditions must hold for pickup. Otherwise the delivery mode and
                // take-shop id are left unset.
                if (goodsType == 1 && mlsBean != null && switchButtonLifting.isChecked()) {//是自提
                    ssofBean.setDeliveryMode(1);//设置自提状态
                    ssofBean.setTakeShopId(mlsBean.getShopId());//设置自提点id
                }
                ssofBean.setDistributeShopCartProducts(supplyCarGoodsForms);
                param.add(ssofBean);
            }

        }
        return param;
    }

    private void batchCommitPersonalInvoice(OrderCommitBean orderCommitBean) {
        BatchCommitPersonalInvoiceBody body = getInvoiceParam(commodityInfoList, orderCommitBean);
        new OrderService().batchCommitPersonalInvoice(UserManager.getUserId(), body, new RxSubscriber<String>(this) {
            // Success is ignored. Only errors reach the user, through the shared handler.
            @Override
            public void getNext(String result) {

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
            }
        });
    }

    /**
     * Builds one invoice entry per shop, in list order. Each entry takes the order id at the same
     * index of getShopOrderIds and the order's real pay amount. Returns null for an empty list.
     */
    private BatchCommitPersonalInvoiceBody getInvoiceParam(List<ListSupplyCarBean> datas, OrderCommitBean orderCommitBean) {
        if (datas != null && datas.size() > 0) {
            BatchCommitPersonalInvoiceBody param = new BatchCommitPersonalInvoiceBody();
            List<BatchCommitPersonalInvoiceBody.DataBean> dataList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                BatchCommitPersonalInvoiceBody.DataBean dataBean = new BatchCommitPersonalInvoiceBody.DataBean();
                dataBean.setAmount(orderCommitBean.getOrderRealPayMoney());
                dataBean.setDrawerShopId(datas.get(i).getShopId());
                dataBean.setOrderId((String) orderCommitBean.getShopOrderIds().get(i));
                dataBean.setCommitId(UserManager.getUserId());
                dataBean.setCommitUserType(0);
                dataBean.setEmail(mInvoiceOrderBean.getEmail());
                dataBean.setPhone(mInvoiceOrderBean.getPhone());

                int type = mInvoiceOrderBean.getFpType();
                dataBean.setFpType(type);
                // Type 0 carries the buyer name and tax number. Every other type sends empty
                // strings for both.
                if (type == 0) {
                    dataBean.setBuyerName(mInvoiceOrderBean.getBuyerName());
                    dataBean.setBuyerTaxno(mInvoiceOrderBean.getBuyerTaxno());
                } else {
                    dataBean.setBuyerName("");
                    dataBean.setBuyerTaxno("");
                }

                dataList.add(dataBean);
            }
            param.setUserId(UserManager.getUserId());
            param.setList(dataList);
            return param;
        }
        return null;
    }


    //底部弹框提示（支付方式选择）
    private void showBottomDialog(OrderCommitBean bean) {
        // A null bean means the order came back without payment data, so the toast sends the user
        // to the unpaid orders list instead.
        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        SelectPayDialogFragment.newInstance(bean, "purchase").show(fm, "fragment_bottom_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned address replaces the shown one. Otherwise an addressIds list is read: if it
        // does not contain the current addressId, or is missing or empty, the no-address panel is
        // shown.
        if (requestCode == 2730 && resultCode == RESULT_OK) {//地址
            AddressBean bean = (AddressBean) data.getSerializableExtra("data");
            if (bean != null) {
                initAddress(bean);
            } else {
                List<Integer> addressIds = (List<Integer>) data.getSerializableExtra("addressIds");
                if (addressIds != null && addressIds.size() > 0) {
                    if (!addressIds.contains(addressId)) {
                        viewNoAddress.setVisibility(View.VISIBLE);
                        viewAddress.setVisibility(View.GONE);
                    }
                } else {
                    viewNoAddress.setVisibility(View.VISIBLE);
                    viewAddress.setVisibility(View.GONE);
                }

            }
        } else if (requestCode == 3549 && resultCode == RESULT_OK) {//自提点
            // A missing extra makes mlsBean null, and initLsView then shows the pickup prompt
            // again.
            mlsBean = (LiftingShopBean) data.getSerializableExtra("data");
            initLsView();
        }
    }

    /**
     * Needs commodityInfoList and orderConfirmAdapter, both set by initView. goodsType is only
     * ever set to 1 here, never cleared, and only shops with goodsType 1 get a delivery mode from
     * the switch.
     */
    private void initLsView() {
        for (int i = 0; i < commodityInfoList.size(); i++) {
            List<ListSupplyCarBean.CarListFormsBean> cardList = commodityInfoList.get(i).getCarListForms();
            for (int y = 0; y < cardList.size(); y++) {
                if (cardList.get(y).getIsRetailOrWholeSale() == 1) {
                    commodityInfoList.get(i).setGoodsType(1);
                    break;
                }
            }

            if (commodityInfoList.get(i).getGoodsType() == 1) {
                if (switchButtonLifting.isChecked()) {
                    commodityInfoList.get(i).setDeliveryMode(1);//自提模式
                } else {
                    commodityInfoList.get(i).setDeliveryMode(0);
                }
            }
        }

        // Redraws the rows so they reflect the delivery modes just written into the list.
        orderConfirmAdapter.notifyDataSetChanged();

        // Shows the "choose a pickup point" row until a shop is chosen. After that, the chosen
        // shop's name, address and phone replace it.
        if (mlsBean == null) {//等待用户选择自提点
            viewLiftingSelect.setVisibility(View.VISIBLE);
            viewLiftingShopAddress.setVisibility(View.GONE);
        } else {
            viewLiftingSelect.setVisibility(View.GONE);
            viewLiftingShopAddress.setVisibility(View.VISIBLE);

            String shopName = mlsBean.getShopName();
            textLiftingShopName.setText(shopName);
            String address1 = mlsBean.getAddressDetail1();
            String address2 = mlsBean.getAddressDetail2();
            // The two address parts are joined directly, with no separator.
            String address = address1 + address2;
            textLiftingShopAddress.setText(address);
            String phone = mlsBean.getShopPhone() + "";
            textLiftingShopPhone.setText(phone);
        }
    }

    private void checkRegion() {//检测区域
        new MyInfoService().checkRegion(new RxSubscriber<CheckRegionModel>(this) {
            @Override
            public void getNext(CheckRegionModel checkRegionModel) {
                if (isFinishing()) {
                    return;
                }

                if (checkRegionModel == null) {
                    return;
                }
                String cityName = checkRegionModel.getCityName();
                String provinceName = checkRegionModel.getProvinceName();
                String regionName = checkRegionModel.getRegionName();
                int bdRegionId = checkRegionModel.getBdRegionId();
                // regionId is overwritten with the server value even when it is 0. Confirm is then
                // refused until the user picks a region.
                regionId = bdRegionId;
                checkRegionModel.getUserPartnerId();
                // The text is built as city, then province, then region name, and any empty part
                // is skipped.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(cityName)) {
                    stringBuilder.append(cityName);
                }
                if (!TextUtils.isEmpty(provinceName)) {
                    stringBuilder.append(provinceName);
                }
                if (!TextUtils.isEmpty(regionName)) {
                    stringBuilder.append(regionName);
                }
                // The row is locked only when a region is bound and the name is non-empty.
                // Otherwise the picker stays enabled and shows its layout text.
                if (bdRegionId > 0 && !TextUtils.isEmpty(stringBuilder.toString())) {//如果绑定了区域
                    viewRegion.setEnabled(false);
                    imgArea.setVisibility(View.GONE);
                    textRegion.setText(stringBuilder.toString());
                    if (MyApp.infoModel != null) {
                        MyApp.infoModel.setRegionId(bdRegionId);
                        MyApp.infoModel.setBelongArea(stringBuilder.toString());
                    }

                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
            }
        });
    }


}
