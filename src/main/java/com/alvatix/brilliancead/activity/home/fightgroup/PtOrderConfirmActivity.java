/*
 * Order confirmation screen for a group-buy product: it takes the product, SKU and quantity from
 * the launching intent and shows a single-shop, single-item order with totals, address, joined
 * users and the bound region. Several service requests are issued one after another. Their
 * callbacks fill shared fields (addressId, regionId, mailFeeTotalFigure, retList) in whatever
 * order they arrive, and each returns early once the activity is finishing. Confirming needs
 * regionId > 0. The first successful commit is kept in orderCommit, an invoice batch is sent if
 * invoice details exist, and the payment dialog opens. Later taps only reopen payment. The address
 * comes back through an activity result, the invoice through an EventBus message, and the region
 * through region(Map) plus a confirmation dialog.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.MyApp;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.AddressManageActivity;
import com.alvatix.brilliancead.adapter.ptadapter.OrderPtPersonAdapter;
import com.alvatix.brilliancead.adapter.ptadapter.PtOrderConfirmAdapter;
import com.alvatix.brilliancead.api.body.BatchCommitPersonalInvoiceBody;
import com.alvatix.brilliancead.api.body.OrderCommitBody;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.CityBean;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.ListSupplyCarBean;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.msg.ComplementInvoicingMsg;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.alvatix.brilliancead.model.ptmodel.PtConfirmOrderMsg;
import com.alvatix.brilliancead.model.ptmodel.PtGoodsDetailModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderCommitBody;
import com.alvatix.brilliancead.model.ptmodel.Sku;
import com.alvatix.brilliancead.model.ptmodel.SkuAttribute;
import com.alvatix.brilliancead.model.user.CheckRegionModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.alvatix.brilliancead.view.dialog.ComplementInvoicingDialog;
import com.alvatix.brilliancead.view.dialog.SelectCityDialogFragment;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团订单确认
 */
public class PtOrderConfirmActivity extends BaseAct {


    @Bind(R.id.rv_people_img)
    RecyclerView rvPeopleImg;
    @Bind(R.id.img_no_people)
    ImageView imgNoPeople;
    @Bind(R.id.tv_last_join_num)
    TextView tvLastJoinNum;
    @Bind(R.id.view_no_address)
    View viewNoAddress;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.view_address)
    View viewAddress;
    @Bind(R.id.text_region)
    TextView textRegion;
    @Bind(R.id.img_area)
    ImageView imgArea;
    @Bind(R.id.view_region)
    LinearLayout viewRegion;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.recycler_view)
    RecyclerViewDisableOnTouch mRv;
    @Bind(R.id.text_freight)
    TextView textFreight;
    @Bind(R.id.text_total_goods_amount)
    TextView textTotalGoodsAmount;
    @Bind(R.id.text_all_money)
    TextView textAllMoney;
    @Bind(R.id.text_invoice_title)
    TextView textInvoiceTitle;
    /**
     * Shown only when the current address reports defaults == 1.
     */
    @Bind(R.id.img_tag_default)
    TextView imgDefault;
    @Bind(R.id.tv_address_no_detail)
    TextView tvAddressNoDetail;
    /**
     * Number of joined users returned for this activity. It is used to work out how many more are
     * needed.
     */
    private int joinCount;
    private PtOrderConfirmAdapter orderConfirmAdapter;
    /**
     * Written by both the confirm-info response and the address responses, so the value from
     * whichever arrives last is sent as the order's address.
     */
    private int addressId;
    private long productId;
    private PtGoodsDetailModel goodsData;
    private List<ListSupplyCarBean> commodityInfoList;
    /**
     * Stays null until commitOrder returns at least one order id. This null check decides whether
     * the confirm button submits a new order or only reopens payment.
     */
    private OrderCommitBean orderCommit;
    /**
     * Region list used by the city picker. It stays null until getAllRegions succeeds, and
     * showCityDialog refuses to open before then.
     */
    private List<CityBean> retList;
    private String region;
    /**
     * Invoice details last delivered by ComplementInvoicingMsg. Null means no invoice, and then no
     * invoice batch is sent after commit.
     */
    private InvoiceOrderBean mInvoiceOrderBean;
    private long addressId1;
    private Sku sku;
    /**
     * Quantity from the intent, 0 if absent. Every amount below is sku price × count.
     */
    private int count;
    /**
     * Freight from the confirm-info response. It is 0 until that arrives, so the first render
     * shows zero freight.
     */
    private double mailFeeTotalFigure;
    private long groupActivityId;
    /**
     * Must be > 0 before an order can be submitted. It is set by checkInfo, by checkRegion, or
     * when the user confirms a picked region.
     */
    private int regionId;
    /**
     * Picked region id held here until the user confirms the irreversible binding. A cancelled
     * dialog therefore leaves regionId unchanged.
     */
    private int pendingRegionId;//待确认区域id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets handlerMsg receive invoice messages. onDestroy removes it so the bus
        // does not keep the destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it updates the invoice title view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {
        mInvoiceOrderBean = msg.getBean();
        // A null bean means no invoice is wanted, so the title goes back to the grey placeholder.
        if (mInvoiceOrderBean == null) {
            textInvoiceTitle.setText("暂不需要");
            textInvoiceTitle.setTextColor(getResources().getColor(R.color.textview_999));
        } else {
            // fpType 1 shows a fixed personal label. Any other type shows the buyer name, and if
            // that name is empty the previous text is kept while the colour still changes to the
            // filled style.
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
        // The check avoids unregistering an object the bus no longer holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_order_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "确认订单");

        // Runs before the intent is read and does not depend on it. Its response can arrive before
        // or after checkInfo's, and both set addressId.
        getUserDefaultAddr();


        Intent intent = getIntent();
        if (intent != null) {
            goodsData = intent.getParcelableExtra("goodsData");
            sku = intent.getParcelableExtra("sku");
            // The intent must carry goodsData and sku, because both are dereferenced right away
            // and in every later price step.
            count = intent.getIntExtra("count", 0);
            groupActivityId = goodsData.getGroupActivityId();
            productId = goodsData.getProductId();
            // The group's full size bounds the joined-user query and is the base for the remaining
            // count.
            initPersonIcon(goodsData.getFullCount());
            checkInfo();
            // Draws the order at once with freight 0. checkInfo calls initView again once the real
            // freight arrives.
            initView();
        }
        // Called even when the intent is null, so the bound region can still be shown.
        checkRegion();

    }

    private void checkInfo() {
        // Sends the goods amount sku price × count, for example 19.9 × 2 = 39.8, and receives
        // freight plus the address the server picks for this order.
        new PtService().selectConfirmOrderMsg(UserManager.getUserId(), productId, sku.getPrice() * count, new RxSubscriber<PtConfirmOrderMsg>(PtOrderConfirmActivity.this) {
            @Override
            public void getNext(PtConfirmOrderMsg ptConfirmOrderMsg) {
                if (isFinishing()) {
                    return;
                }
                if (ptConfirmOrderMsg == null) {
                    return;
                }
                mailFeeTotalFigure = ptConfirmOrderMsg.getMailFeeTotalFigure();
                // Re-renders with the freight just stored. This rebuilds the item list and adapter
                // and requests the regions again.
                initView();
                PtConfirmOrderMsg.TygUserAddressBean tygUserAddress = ptConfirmOrderMsg.getTygUserAddress();
                // The response must include the address object, since it is read without a null
                // check. This overwrites addressId and regionId from the earlier sources.
                addressId = tygUserAddress.getAddressId();
                regionId = tygUserAddress.getRegionId();

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }

    private void initPersonIcon(int fullCount) {
        rvPeopleImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passes 1, fullCount and the activity id. The result list is shown as avatars, and its
        // size is taken as the number already joined.
        new PtService().selectJoinUser(1, fullCount, groupActivityId, new RxSubscriber<List<MarqueeContentModel>>(PtOrderConfirmActivity.this) {
            @Override
            public void getNext(List<MarqueeContentModel> marqueeContentModels) {
                if (isFinishing()) {
                    return;
                }
                // A null list counts as zero joined.
                joinCount = marqueeContentModels == null ? 0 : marqueeContentModels.size();
                //设置头像列表
                if (marqueeContentModels != null && marqueeContentModels.size() > 0) {
                    OrderPtPersonAdapter mAdapter = new OrderPtPersonAdapter(R.layout.item_pt_people_img, marqueeContentModels);
                    rvPeopleImg.setAdapter(mAdapter);
                    // Every avatar opens the same detail screen with no extras, whichever position
                    // was tapped.
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(PtOrderConfirmActivity.this, PtDetailActivity.class));
                        }
                    });
                }
                // With nobody joined, the placeholder image replaces the empty avatar row.
                if (joinCount <= 0) {
                    imgNoPeople.setVisibility(View.VISIBLE);
                    rvPeopleImg.setVisibility(View.GONE);
                } else {
                    imgNoPeople.setVisibility(View.GONE);
                    rvPeopleImg.setVisibility(View.VISIBLE);
                }
                // Remaining = fullCount − joinCount, shown with "人" for type 0 and "件" for type 1.
                // For example, 5 − 3 = 2 gives "2人". Other types leave the text unchanged.
                int activityType = goodsData.getActivityType();
                switch (activityType) {
                    case 0:
                        tvLastJoinNum.setText((fullCount - joinCount) + "人");
                        break;
                    case 1:
                        tvLastJoinNum.setText((fullCount - joinCount) + "件");
                        break;
                }
            }

            // Failures are ignored, so the avatar row and remaining count keep their layout
            // defaults.
            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * Recomputes the totals and rebuilds the single-entry list that both the item adapter and
     * order submission read. It may run twice, and each run replaces commodityInfoList and the
     * adapter.
     */
    private void initView() {
        if (goodsData == null) {
            return;
        }
        // Example: price 19.9 × count 2 = 39.8 goods, freight 6 gives allMoney 45.8, shown in both
        // the summary and the bottom total.
        double totalGoodsAmount = sku.getPrice() * count;
        textTotalGoodsAmount.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalGoodsAmount));
        double totalMailFee = mailFeeTotalFigure;
        textFreight.setText("+ " + getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalMailFee));
        double allMoney = totalGoodsAmount + totalMailFee;
        textAllMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));
        textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));

        // One shop entry holding one item. getParam and getInvoiceParam walk this list, so its
        // shape decides how many order and invoice forms are built.
        commodityInfoList = new ArrayList<>();
        ListSupplyCarBean listSupplyCarBean = new ListSupplyCarBean();
        listSupplyCarBean.setDeliveryMode(goodsData.getMailType());
        listSupplyCarBean.setGoodsAmount(sku.getPrice() * count);
        listSupplyCarBean.setMailFee(mailFeeTotalFigure);
        listSupplyCarBean.setShopId(goodsData.getShopId());
        listSupplyCarBean.setShopLogo(goodsData.getShopLogo());
        listSupplyCarBean.setShopName(goodsData.getShopName());
        listSupplyCarBean.setGoodsNum(count);
        List<ListSupplyCarBean.CarListFormsBean> listCarForms = new ArrayList<>();
        ListSupplyCarBean.CarListFormsBean carListFormsBean = new ListSupplyCarBean.CarListFormsBean();
        carListFormsBean.setCommodityName(goodsData.getProductName());
        carListFormsBean.setSpecificationPictureAdress(sku.getPictureUrl());
        carListFormsBean.setSingleExperiencePrice(sku.getPrice());
        carListFormsBean.setCount(count);
        carListFormsBean.setRetailUnit(sku.getRetailUnit());
        carListFormsBean.setShopCommodityBasicInformationId(sku.getSid());
        // The SKU must have at least one attribute. The first attribute's value is used as the
        // item's spec name.
        carListFormsBean.setCommoditySkuName(((SkuAttribute) sku.getAttributes().get(0)).getValue());
        listCarForms.add(carListFormsBean);
        listSupplyCarBean.setCarListForms(listCarForms);
        commodityInfoList.add(listSupplyCarBean);

        // The layout manager and adapter are set again on each call, so a second call fully
        // replaces the first rendering.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        orderConfirmAdapter = new PtOrderConfirmAdapter(R.layout.item_order_confirm, commodityInfoList);
        mRv.setAdapter(orderConfirmAdapter);

        //选定产品区域
        getAllRegions();

    }

    /**
     * 获取用户默认地址
     */
    private void getUserDefaultAddr() {
        // A null result goes to initAddress and shows the no-address view. Request failures leave
        // the address area as it was.
        new MyInfoService().getUserDefaultAddr(UserManager.getUserId(), new RxSubscriber<AddressBean>(PtOrderConfirmActivity.this) {
            @Override
            public void getNext(AddressBean addressBean) {
                if (isFinishing()) {
                    return;
                }
                initAddress(addressBean);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    /**
     * Null switches to the "no address" view and leaves addressId and the confirm button
     * untouched.
     */
    private void initAddress(AddressBean addressBean) {
        if (addressBean == null) {
            viewNoAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.GONE);
            return;
        }

        viewNoAddress.setVisibility(View.GONE);
        viewAddress.setVisibility(View.VISIBLE);

        String name = addressBean.getName();
        if (!TextUtils.isEmpty(name)) {
            textName.setText(name);
        }

        // The phone is a number, so it is shown through string concatenation, and 0 would display
        // as "0".
        long phone = addressBean.getPhone();
        textPhone.setText(phone + "");

        String address = "";
        String address1 = addressBean.getAddressDetail1();
        String address2 = addressBean.getAddressDetail2();
        // The full address is detail1 followed by detail2 with no separator. The short line shows
        // detail1 only.
        if (!TextUtils.isEmpty(address1)) {
            address += address1;
            tvAddressNoDetail.setText(address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            address += address2;
        }
        if (!TextUtils.isEmpty(address)) {
            textAddress.setText(address);
        }

        addressId = addressBean.getAddressId();

        // An id of 0 means no usable address, so confirming is blocked until another address
        // arrives.
        if (addressId == 0) {
            textConfirm.setEnabled(false);
        } else {
            textConfirm.setEnabled(true);
        }

        int defaults = addressBean.getDefaults();
        if (defaults == 1) {
            imgDefault.setVisibility(View.VISIBLE);
        } else {
            imgDefault.setVisibility(View.GONE);
        }

    }


    /**
     * One handler for all four clickable views, told apart by id. The binder also routes these ids
     * here through debounced listeners.
     */
    @OnClick({R.id.view_region, R.id.text_confirm, R.id.view_top, R.id.view_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_top:
                //地址管理
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("gotoType", "Mine");
                // 2730 is matched in onActivityResult, which applies the returned address.
                startActivityForResult(intent, 2730);
                break;
            case R.id.view_region:
                //选择消费区域
                showCityDialog();
                break;
            case R.id.text_confirm:
                //确认下单
                if (orderCommit == null) {
                    // Both branches need a bound region. The region check runs before deciding
                    // between submitting and reopening payment, so neither path skips it.
                    if (regionId <= 0) {
                        ToastUtils.showToast("请选择所属区域");
                        return;
                    }
                    // Only reached while no order exists yet, so a completed commit is never sent
                    // again from this button.
                    orderCommit();
                    return;
                }

                if (regionId <= 0) {
                    ToastUtils.showToast("请选择所属区域");
                    return;
                }
                //点击确认后弹出支付方式选择
                showBottomDialog(orderCommit);
                break;
            case R.id.view_invoice:
                //补充开票信息
                ComplementInvoicingDialog dialog = new ComplementInvoicingDialog(this, mInvoiceOrderBean);
                // The dialog starts from the current invoice details, and null means none chosen
                // yet.
                dialog.show();
                break;
        }
    }

    /**
     * 获取城市列表
     */
    private void getAllRegions() {
        // The result is only stored. showCityDialog reads it later, and a failure is passed to the
        // shared error handler.
        new MyInfoService().getAllRegions(0, new RxSubscriber<List<CityBean>>(PtOrderConfirmActivity.this) {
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
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }

    private void showCityDialog() {
        // Null or empty means the regions never loaded, so the picker cannot open.
        if (retList == null || retList.size() <= 0) {
            ToastUtils.showToast("城市列表获取失败");
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The "pt" tag is passed to the dialog along with the full region list.
        SelectCityDialogFragment.newInstance(retList, "pt").show(fm, "fragment_bottom_dialog");
    }

    /**
     * Receives the chosen region as id → name. A null or empty map is ignored. With several
     * entries, the last one iterated is kept. regionId takes the new key only once the user
     * confirms it. An empty name resets the picker to "请选择" and re-enables it.
     */
    public void region(Map<Integer, String> city) {
        if (city == null || city.size() <= 0) {
            return;
        }
        for (Map.Entry<Integer, String> entry : city.entrySet()) {
            pendingRegionId = entry.getKey();
            region = entry.getValue();
        }

        // A non-empty name asks for confirmation first. An empty name re-enables the picker
        // without touching regionId.
        if (!TextUtils.isEmpty(region)) {
            sureBelongArea();
        } else {
            viewRegion.setEnabled(true);
            textRegion.setText("请选择");
            imgArea.setVisibility(View.VISIBLE);
        }
    }

    //绑定区域
    private void sureBelongArea() {
        // The prompt warns that the region cannot be changed once confirmed and names the picked
        // region.
        String text = "所属区域一经确认无法修改\n" + "已选择" + "“" + region + "”";
        final NormalDialog dialog = new NormalDialog(this, null, null, text);
        dialog.show();
        // The first listener only dismisses, which cancels and leaves regionId unchanged. The
        // second applies the choice.
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The choice is applied only when Utils.isFastClick() returns true.
                        // Otherwise the dialog closes with nothing changed.
                        if (!Utils.isFastClick()) {
                            return;
                        }

                        textRegion.setText(region);
                        // The staged id becomes the real one before the request, so confirm works
                        // even if the binding call fails.
                        regionId = pendingRegionId;
                        bindRegion(regionId);
                        // The picker is locked right away, matching the warning that the region is
                        // final.
                        viewRegion.setEnabled(false);
                        imgArea.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The regionId parameter shadows the field. The callback writes this argument, not the current
     * field, into the app's info model.
     */
    private void bindRegion(final int regionId) {
        new MyInfoService().bindRegion(regionId, new RxSubscriber<String>(PtOrderConfirmActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // Locks the picker again in case the callback runs after the view state changed.
                imgArea.setVisibility(View.GONE);
                viewRegion.setEnabled(false);
                String area = textRegion.getText().toString();
                // The belong-area name is copied only when the label holds a real choice, not the
                // "请选择" placeholder or empty text.
                if (MyApp.infoModel != null) {
                    MyApp.infoModel.setRegionId(regionId);
                    if (!TextUtils.isEmpty(area)) {
                        if (!area.equals("请选择")) {
                            MyApp.infoModel.setBelongArea(area);
                        }
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }


    /**
     * 订单提交
     */
    private void orderCommit() {
        // Used only to check that the item list is non-empty. The request body below is built
        // separately from goodsData and sku.
        List<OrderCommitBody.SupplyShopOrderFormsBean> param = getParam(commodityInfoList);
        if (param == null || param.size() <= 0) {
            ToastUtils.showToast("订单错误，请重试");
            return;
        }
        final PtOrderCommitBody ptOrderCommitBody = new PtOrderCommitBody();
        ptOrderCommitBody.setAddressId(addressId);
        ptOrderCommitBody.setBuyerId(UserManager.getUserId());
        // Buyer type 0 and order source 1 are fixed for every order sent from this screen.
        ptOrderCommitBody.setBuyerType(0);
        ptOrderCommitBody.setOrderSource(1);
        // Order type 11 for activity type 0 and 12 for type 1. Any other type leaves it unset.
        int activityType = goodsData.getActivityType();
        switch (activityType) {
            case 0:
                ptOrderCommitBody.setOrderType(11);
                break;
            case 1:
                ptOrderCommitBody.setOrderType(12);
                break;
        }
        //拼团封装数据
        List<PtOrderCommitBody.ShopOrderFormListBean> listBeans = new ArrayList<>();
        PtOrderCommitBody.ShopOrderFormListBean formListBean = new PtOrderCommitBody.ShopOrderFormListBean();
        // The per-shop freight comes from goodsData, not from the confirm-info freight shown on
        // screen.
        formListBean.setMailFee(goodsData.getMailFee());
        formListBean.setShopId(goodsData.getShopId());
        double v = sku.getPrice() * count;
        // The total is formatted by formatDouble2 and parsed back to a double, for example 19.9 ×
        // 2 = 39.8.
        formListBean.setTotalMoney(Double.valueOf(MathUtils.formatDouble2(v)));

        List<PtOrderCommitBody.ShopOrderFormListBean.OrderProductFormListBean> productFormListBeanList = new ArrayList<>();
        PtOrderCommitBody.ShopOrderFormListBean.OrderProductFormListBean orderProductFormListBean = new PtOrderCommitBody.ShopOrderFormListBean.OrderProductFormListBean();
        orderProductFormListBean.setCount(count);
        orderProductFormListBean.setGroupActivityId(groupActivityId);
        orderProductFormListBean.setGroupPrice(sku.getPrice());
        orderProductFormListBean.setExperiencePrice(sku.getExperiencePrice());
        orderProductFormListBean.setGroupSkuId(sku.getSid());
        orderProductFormListBean.setProductId(goodsData.getProductId());
        // The list is attached before the item is added. Because it is the same list object, the
        // added item still ends up in the body.
        formListBean.setOrderProductFormList(productFormListBeanList);

        productFormListBeanList.add(orderProductFormListBean);
        listBeans.add(formListBean);

        ptOrderCommitBody.setShopOrderFormList(listBeans);


        // Both callbacks dismiss this dialog unless the activity is finishing.
        showLoadingDialog();
        new PtService().commitOrder(ptOrderCommitBody, new RxSubscriber<List<String>>(PtOrderConfirmActivity.this) {
            @Override
            public void getNext(List<String> commitOrderBeen) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // No order ids means nothing to pay. The dialog is already closed, orderCommit
                // stays null, and the next confirm tries again.
                if (commitOrderBeen == null || commitOrderBeen.size() <= 0) {
                    return;
                }
                // The payment model reuses the submitted total and freight from the body, plus the
                // returned shop order ids.
                orderCommit = new OrderCommitBean();
                orderCommit.setOrderRealPayMoney(ptOrderCommitBody.getShopOrderFormList().get(0).getTotalMoney());
                orderCommit.setMailFeeTotalFigure(ptOrderCommitBody.getShopOrderFormList().get(0).getMailFee());
                orderCommit.setUserId(UserManager.getUserId());
                orderCommit.setShopOrderIds(commitOrderBeen);
                // The invoice request is sent without waiting, and the payment dialog opens
                // whatever its outcome.
                if (mInvoiceOrderBean != null) {
                    batchCommitPersonalInvoice(orderCommit);
                }
                showBottomDialog(orderCommit);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure orderCommit stays null, so the next confirm submits again.
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }

    //提交订单数据封装
    private List<OrderCommitBody.SupplyShopOrderFormsBean> getParam(List<ListSupplyCarBean> datas) {
        // Null or empty input gives null, which orderCommit treats as an order error.
        if (datas == null || datas.size() <= 0) {
            return null;
        }

        List<OrderCommitBody.SupplyShopOrderFormsBean> param = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {

            // Shop entries with no items are skipped and add no form.
            List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
            if (data == null || data.size() <= 0) {
                continue;
            }

            List<OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = null;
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
            }

            // This list is created only inside the item loop, and entries reaching this point
            // always have at least one item.
            if (supplyCarGoodsForms.size() > 0) {
                OrderCommitBody.SupplyShopOrderFormsBean ssofBean = new OrderCommitBody.SupplyShopOrderFormsBean();
                ssofBean.setShopId(datas.get(i).getShopId());
                ssofBean.setDistributeShopCartProducts(supplyCarGoodsForms);

                param.add(ssofBean);
            }
        }

        // One form per shop entry that has items. The single entry built by initView gives a list
        // of size 1.
        return param;
    }


    /**
     * 批量提交开票信息
     */
    private void batchCommitPersonalInvoice(OrderCommitBean orderCommit) {
        // Invoice details come from mInvoiceOrderBean, and the order ids come from the commit just
        // returned.
        BatchCommitPersonalInvoiceBody body = getInvoiceParam(commodityInfoList, orderCommit);
        new OrderService().batchCommitPersonalInvoice(UserManager.getUserId(), body, new RxSubscriber<String>(PtOrderConfirmActivity.this) {
            // Success needs no UI change. Only failures are reported through the shared error
            // handler.
            @Override
            public void getNext(String s) {
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }

    //批量开票
    private BatchCommitPersonalInvoiceBody getInvoiceParam(List<ListSupplyCarBean> datas, OrderCommitBean orderCommit) {
        // Null or empty shop data gives a null body.
        if (datas == null || datas.size() <= 0) {
            return null;
        }

        BatchCommitPersonalInvoiceBody param = new BatchCommitPersonalInvoiceBody();
        List<BatchCommitPersonalInvoiceBody.DataBean> dataList = new ArrayList<>();

        // The i-th shop entry is paired with the i-th returned order id, so there must be at least
        // as many ids as shop entries.
        for (int i = 0; i < datas.size(); i++) {
            BatchCommitPersonalInvoiceBody.DataBean dataBean = new BatchCommitPersonalInvoiceBody.DataBean();
            // Each invoice entry gets the whole order's pay amount.
            dataBean.setAmount(orderCommit.getOrderRealPayMoney());
            dataBean.setDrawerShopId(datas.get(i).getShopId());
            dataBean.setOrderId(orderCommit.getShopOrderIds().get(i));
            dataBean.setCommitId(UserManager.getUserId());
            dataBean.setCommitUserType(0);
            dataBean.setEmail(mInvoiceOrderBean.getEmail());
            dataBean.setPhone(mInvoiceOrderBean.getPhone());
            int fpType = mInvoiceOrderBean.getFpType();
            dataBean.setFpType(fpType);
            // Only type 0 sends the buyer name and tax number. Other types send empty strings for
            // both.
            if (fpType == 0) {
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


    /**
     * 显示支付方式选择dialog
     */
    private void showBottomDialog(OrderCommitBean orderCommit) {
        // Reached when no commit result exists. The toast sends the user to finish payment from
        // the unpaid orders list.
        if (orderCommit == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Uses the same fragment tag as the city dialog.
        SelectPayDialogFragment.newInstance(orderCommit, "pt").show(fm, "fragment_bottom_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2730:
                // RESULT_OK must come with a data intent, because its extras are read without a
                // null check.
                if (resultCode == RESULT_OK) {
                    // A returned address replaces the current one, including addressId and the
                    // default tag.
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
                    if (addressBean != null) {
                        initAddress(addressBean);
                    } else {
                        // With no address returned, the screen checks whether the current address
                        // is still among the returned ids and shows the no-address view if not.
                        List<Integer> addressIds = (List<Integer>) data.getSerializableExtra("addressIds");
                        if (addressIds != null && addressIds.size() > 0) {
                            if (!addressIds.contains(addressId)) {
                                viewNoAddress.setVisibility(View.VISIBLE);
                                viewAddress.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing or empty id list also shows the no-address view.
                            viewNoAddress.setVisibility(View.VISIBLE);
                            viewAddress.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 校验所选城市是否为空
     */
    private void checkRegion() {
        // Fetches the user's already bound region. If it exists, the picker is locked and shows
        // it.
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
                // Assigned before any check, so even a 0 from the server overwrites a regionId set
                // earlier.
                regionId = bdRegionId;
                checkRegionModel.getUserPartnerId();


                // The label joins city, then province, then region name, skipping empty parts and
                // adding no separators.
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
                // With no bound id or no name, the picker stays open for choosing.
                if (bdRegionId <= 0 || TextUtils.isEmpty(stringBuilder.toString())) {
                    return;
                }

                // The region is already bound, so the picker is disabled and its arrow hidden.
                viewRegion.setEnabled(false);
                imgArea.setVisibility(View.GONE);
                textRegion.setText(stringBuilder.toString());
                // The app-wide info model, when present, takes the bound id and name.
                if (MyApp.infoModel != null) {
                    MyApp.infoModel.setRegionId(bdRegionId);
                    MyApp.infoModel.setBelongArea(stringBuilder.toString());
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(PtOrderConfirmActivity.this, message);
            }
        });
    }

}
