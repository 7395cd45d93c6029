/*
 * Confirms an exchange order and pays for it from the wallet. initData reads the chosen goods, the
 * order request and three point amounts from the launching Intent, then loads the user's default
 * address and posts the request to OrderService for a freight quote. The quote reply fills the
 * goods list, the gift-voucher total and the price line. The confirm button commits the order
 * once, keeps the returned bean and opens ExchangeNewPayFragment; later presses reuse that bean.
 * The payment password arrives as a MessagePassword event on EventBus, registered in onCreate and
 * unregistered in onDestroy, and triggers walletPay, which opens PaySuccessActivity and finishes
 * with RESULT_OK.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.activity.mine.AddressManageActivity;
import com.alvatix.brilliancead.adapter.exchange.ExchangeOrderConfirmAdapter;
import com.alvatix.brilliancead.api.service.MyInfoService;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.AddressBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.home.exchange.SelectExchangeGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeConfirmGoodsBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderConfirmBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.alvatix.brilliancead.view.dialog.ExchangeNewPayFragment;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeOrderConfirmActivity extends BaseAct {

    @Bind(R.id.view_no_address)
    View viewNoAddress;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_voucher)
    TextView textVoucher;
    @Bind(R.id.view_address)
    View viewAddress;
    @Bind(R.id.tv_is_default_address)
    TextView isDefault;
    @Bind(R.id.tv_three_address)
    TextView tvThreeAddress;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.recycler_view)
    RecyclerViewDisableOnTouch mRv;
    @Bind(R.id.text_freight)
    TextView textFreight;
    /**
     * Rows handed to the adapter; confirmExOrder adds goodInfos to it after a successful quote.
     */
    private List<SelectExchangeGoodsBean> commodityInfoList;
    /**
     * Id of the address on screen; 0 disables the confirm button, and orderCommit sends it with
     * the order.
     */
    private int addressId;
    private SelectExchangeGoodsBean goodInfos;
    /**
     * Null until a commit succeeds; once set, the confirm button reopens the pay dialog with it
     * instead of committing a second order.
     */
    private ExchangeOrderCommitReturnGoosBean commitReturnGoosBean;
    private ExchangeOrderConfirmBean orderConfirmBean;
    /**
     * Set only by a successful commit; walletPay sends it unchanged and passes it on to the
     * success page.
     */
    private String orderIds;
    /**
     * Gift-voucher total from initView; it is copied into the commit result and sent to the
     * success page, and stays 0 if initView never ran.
     */
    private double tickets;
    /**
     * Read from the Intent with default 0 and copied onto the commit bean each time the pay dialog
     * opens.
     */
    private double useMoneyPoint;
    private double useDiscountTicketPoint;
    private double useInBuyTicketPoint;

    public ExchangeOrderConfirmActivity() {
        // Created here so the list is non-null before any network reply arrives.
        commodityInfoList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for Event to receive the password; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "确认订单");
        // Runs alongside confirmExOrder; the two replies fill separate views, so their order does
        // not matter.
        getUserDefaultAddr();

        Intent intent = getIntent();
        if (intent != null) {
            goodInfos = (SelectExchangeGoodsBean) intent.getSerializableExtra("goodInfo");
            orderConfirmBean = (ExchangeOrderConfirmBean) intent.getSerializableExtra("confirmData");
            useMoneyPoint = intent.getDoubleExtra("useMoneyPoint", 0);
            useDiscountTicketPoint = intent.getDoubleExtra("useDiscountTicketPoint", 0);
            useInBuyTicketPoint = intent.getDoubleExtra("useInBuyTicketPoint", 0);
            // Depends on orderConfirmBean and goodInfos being read just above; a missing
            // confirmData extra ends in the error toast.
            confirmExOrder();
        }

    }


    //确认订单
    private void confirmExOrder() {

        if (orderConfirmBean == null) {
            ToastUtils.showToast("订单错误，请重试");
            return;
        }

        new OrderService().exOrderConfirm(UserManager.getUserId(), orderConfirmBean, new RxSubscriber<ExchangeConfirmGoodsBean>(this) {
            @Override
            public void getNext(ExchangeConfirmGoodsBean exchangeGoodsBean) {
                // Replies can arrive after the screen closes; touching views then is skipped.
                if (isFinishing()) {
                    return;
                }

                //订单统一运费
                goodInfos.setTotalMail(exchangeGoodsBean.getTotalMailFee());

                // Counts units over every shop form and every goods form, e.g. one shop with
                // counts 1 and 2 plus another with 3 gives 6. The first shop must hold at least
                // one goods form, otherwise nothing is added and initView never runs, so freight
                // and totals stay blank.
                int total = 0;
                if (orderConfirmBean.getSupplyShopOrderForms().size() > 0 && orderConfirmBean.getSupplyShopOrderForms().get(0).getSupplyCarGoodsForms().size() > 0) {
                    int size = orderConfirmBean.getSupplyShopOrderForms().size();

                    for (int i = 0; i < size; i++) {

                        int skuCount = orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms().size();
                        for (int j = 0; j < skuCount; j++) {
                            total += orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms().get(j).getCount();


                        }


                    }

                    goodInfos.setSkuStockCount(total);
                    commodityInfoList.add(goodInfos);
                    // initView recomputes the same count and also sets the voucher total.
                    initView(exchangeGoodsBean);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Error text goes to UserLoginManager, which decides how to present it.
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });
    }


    /**
     * Voucher total is each goods count times goodInfos' single price, summed over all shops:
     * counts 2 and 3 at price 50 give 250.
     */
    private void initView(ExchangeConfirmGoodsBean exchangeGoodsBean) {
        if (exchangeGoodsBean == null) {
            return;
        }

        //总运费
        double totalMailFee = exchangeGoodsBean.getTotalMailFee();
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalMailFee));

        double totalContributionVoucher = 0;
        int totalSCount = 0;
        if (orderConfirmBean != null && orderConfirmBean.getSupplyShopOrderForms().size() > 0) {

            int size = orderConfirmBean.getSupplyShopOrderForms().size();
            for (int i = 0; i < size; i++) {

                List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms1 = orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms();

                for (int j = 0; j < supplyCarGoodsForms1.size(); j++) {
                    totalContributionVoucher += (supplyCarGoodsForms1.get(j).getCount() * goodInfos.getSingleExperiencePrice());
                    totalSCount += supplyCarGoodsForms1.get(j).getCount();
                }
                // Set after each shop with the running count, so after the loop it holds the
                // overall count, the same figure confirmExOrder stored.
                goodInfos.setSkuStockCount(totalSCount);//更新产品参数中的sku数量

            }
        }


        textVoucher.setText(MathUtils.formatDoubleToInt(totalContributionVoucher));

        int total = 0;
        for (int i = 0; i < commodityInfoList.size(); i++) {
            total += commodityInfoList.get(i).getSkuStockCount();
        }

        // Kept for orderCommit and the success page.
        tickets=totalContributionVoucher;
        // With no freight the line shows only vouchers; otherwise freight 10 and vouchers 250 show
        // as the rmb string plus "10 + 250礼品券".
        if (totalMailFee == 0) {
            textTotal.setText("：" + MathUtils.formatDoubleToInt(totalContributionVoucher) + "礼品券");
        } else {
            textTotal.setText("：" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalMailFee) + " + " + MathUtils.formatDoubleToInt(totalContributionVoucher) + "礼品券");

        }

        // The adapter holds commodityInfoList itself, so the rows are exactly the beans added in
        // confirmExOrder.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        ExchangeOrderConfirmAdapter orderConfirmAdapter = new ExchangeOrderConfirmAdapter(R.layout.item_exchange_order_confirm, commodityInfoList);
        mRv.setAdapter(orderConfirmAdapter);

        orderConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the contact button is handled; the shop phone is a long turned into text
                // for the call dialog.
                if (view.getId() == R.id.view_contact) {
                    long phone = ((SelectExchangeGoodsBean) orderConfirmAdapter.getData().get(position)).getShopPhone();
                    contactDialog(String.valueOf(phone));

                }
            }
        });

    }

    private void getUserDefaultAddr() {
        // Failures are ignored here, leaving the address area as the layout first shows it.
        new MyInfoService().getUserDefaultAddr(UserManager.getUserId(), new RxSubscriber<AddressBean>(this) {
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
     * A null bean switches to the no-address view; empty fields leave the previous text in place
     * rather than clearing it.
     */
    private void initAddress(AddressBean bean) {
        if (bean == null) {
            viewNoAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.GONE);
            return;
        }
        viewNoAddress.setVisibility(View.GONE);
        viewAddress.setVisibility(View.VISIBLE);

        String name = bean.getName();
        if (!TextUtils.isEmpty(name)) {
            textName.setText(name);
        }
        long phone = bean.getPhone();
        // Concatenating with "" prints the long phone number in decimal.
        textPhone.setText(phone + "");

        String address = "";
        String detail1 = bean.getAddressDetail1();
        String detail2 = bean.getAddressDetail2();

        // tvThreeAddress shows detail1 alone, while textAddress shows detail1 and detail2 joined
        // with no separator.
        if (!TextUtils.isEmpty(detail1)) {
            tvThreeAddress.setText(detail1);
            address = address + detail1;
        }
        if (!TextUtils.isEmpty(detail2)) {
            address = address + detail2;
        }
        if (!TextUtils.isEmpty(address)) {
            textAddress.setText(address);
        }

        if (bean.getDefaults() == 1) {
            isDefault.setVisibility(View.VISIBLE);
        } else {
            isDefault.setVisibility(View.GONE);
        }

        // This id is what orderCommit sends, so a selected address replaces the earlier one for
        // the next commit.
        addressId = bean.getAddressId();
        if (addressId == 0) {
            textConfirm.setEnabled(false);
        } else {
            textConfirm.setEnabled(true);
        }
    }

    /**
     * view_top opens address management with request code 2730, which onActivityResult matches to
     * apply the choice.
     */
    @OnClick({R.id.text_confirm, R.id.view_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_confirm:
                // Reusing the stored commit result keeps repeated presses from creating duplicate
                // orders.
                if (commitReturnGoosBean == null) {
                    orderCommit();
                } else {
                    showBottomDialog(commitReturnGoosBean);
                }

                break;
            case R.id.view_top:

                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("gotoType", "Wholesale");
                startActivityForResult(intent, 2730);
                break;
        }
    }

    //下单
    private void orderCommit() {
        // The request object is changed in place, so the address and receive way set here travel
        // with the commit.
        orderConfirmBean.setAddressId(addressId);
        orderConfirmBean.setReceiveWay(0);
        new OrderService().exOrderCommit(UserManager.getUserId(), orderConfirmBean, new RxSubscriber<ExchangeOrderCommitReturnGoosBean>(this) {
            @Override
            public void getNext(ExchangeOrderCommitReturnGoosBean bean) {
                if (isFinishing()) {
                    return;
                }
                commitReturnGoosBean = bean;
                // The pay answer sends the committed orders as ExchangeNewPayFragment does, joined by ":".
                orderIds = bean.getShopOrderIds() == null ? null : android.text.TextUtils.join(":", bean.getShopOrderIds());
                // Overwrites the server's goods amount with the voucher total shown on screen.
                commitReturnGoosBean.setTotalGoodsAmount(tickets);

                // bean and commitReturnGoosBean are the same object; the amount to pay is the
                // freight stored in confirmExOrder.
                bean.setRealPayMoney(goodInfos.getTotalMail());
                showBottomDialog(commitReturnGoosBean);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });

    }

    /**
     * Points are copied on every call, so a reopened dialog carries the same amounts; "exchange"
     * is the tag Event checks for.
     */
    private void showBottomDialog(ExchangeOrderCommitReturnGoosBean commitReturnGoosBean) {
        if (commitReturnGoosBean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        commitReturnGoosBean.setUseMoneyPoint(useMoneyPoint);
        commitReturnGoosBean.setUseDiscountTicketPoint(useDiscountTicketPoint);
        commitReturnGoosBean.setUseInBuyTicketPoint(useInBuyTicketPoint);
        FragmentManager fm = getSupportFragmentManager();
        ExchangeNewPayFragment.newInstance(commitReturnGoosBean, "exchange").show(fm, "fragment_bottom_dialog");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Messages with other tags are ignored; the password is hashed with StrUtil.MD5Encode
        // before it is sent.
        if (messagePassword.getString().equals("exchange")) {
            walletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(),"utf-8"));
        }
    }


    //钱包支付
    private void walletPay(String orderIds, String password) {
        // On success the order ids, the voucher total and payType 3 go to PaySuccessActivity; the
        // order number comes from UserManager.getCode().
        new OrderService().toPay(UserManager.getUserId(), 4, 3, orderIds, "0", password, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String success) {
                if (isFinishing()) {
                    return;
                }

                Intent intent = new Intent(ExchangeOrderConfirmActivity.this, PaySuccessActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("tag", "exchange");
                bundle.putString("money", "0");

                bundle.putString("orderIds", orderIds);
                bundle.putString("orderNo", UserManager.getCode());
                bundle.putDouble("tickets", tickets);
                bundle.putInt("payType", 3);

                intent.putExtras(bundle);
                startActivity(intent);
                // Set before finish so the caller receives RESULT_OK once this screen closes.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned address replaces the shown one; with no address returned, a non-empty id list
        // lacking the current id, e.g. [5, 7] against 3, switches to the no-address view.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");

            if (addressBean != null) {
                //选择的地址
                initAddress(addressBean);

            } else {
                //如果当前地址已不在列表中，则更新为无地址状态，否则保持原状
                List<Integer> addressIds = (List<Integer>) data.getSerializableExtra("addressIds");
                if (addressIds != null && addressIds.size() > 0 && !addressIds.contains(addressId)) {
                    viewNoAddress.setVisibility(View.VISIBLE);
                    viewAddress.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 拨打电话
     */
    private void contactDialog(final String phone) {
        // The phone number is the dialog body; the first button only closes it, the second closes
        // it and asks for the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, phone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyPermission(phone);
                    }
                });
    }

    private void applyPermission(final String phone) {
        // When the permission is granted the number is dialed; when it is refused PermissionDialog
        // offers the system settings, and cancelling it finishes this whole screen.
        onPermissions(new BaseActivity.GrantedInterface() {

            @Override
            public void success() {
                ActivityUtils.callPhone(ExchangeOrderConfirmActivity.this, phone);
            }

            @Override
            public void fail() {
                final PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        //设置权限
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }
}
