/*
 * Shows one group-buy order passed in through the intent: initView sets the status texts and which
 * action areas are visible, then starts requests for the buyer's address, the shop's phone and the
 * order's invoice, each filling its own part of the screen when it returns. The contact button and
 * the phone text open a confirm dialog and, once CALL_PHONE is granted, dial the shop phone.
 * EventBus registration spans onCreate to onDestroy, so the screen can receive a filled invoice
 * form, submit it and reload the invoice. orderId, orderStatus, mData and drawerShopId are set in
 * initView and read by later callbacks.
 */
package com.alvatix.brilliancead.activity.home.fightgroup;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.api.service.ShopService;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.ComplementInvoicingMsg;
import com.alvatix.brilliancead.model.ptmodel.PtOrderBuyerAddressModel;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.model.shophomemodel.ShopHomeInfoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.ListViewDisableOnTouch;
import com.alvatix.brilliancead.view.PayDialog;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.dialog.PermissionDialog;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团订单详情
 */
public class PtOrderDetailActivity extends BaseAct {

    @Bind(R.id.view_scroll)
    ScrollView viewScroll;
    @Bind(R.id.view_pay)
    RelativeLayout viewPay;
    @Bind(R.id.view_refund_info)
    RelativeLayout viewRefundInfo;
    @Bind(R.id.view_logistics)
    RelativeLayout viewLogistics;
    @Bind(R.id.img_state_icon)
    ImageView imgStateIcon;
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;
    @Bind(R.id.text_order_explain)
    TextView textOrderExplain;
    @Bind(R.id.view_wl)
    CardView viewWl;
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.list_commodity)
    ListViewDisableOnTouch listCommodity;
    @Bind(R.id.text_freight)
    TextView textFreight;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_settlement)
    TextView textSettlement;
    @Bind(R.id.text_order_num)
    TextView textOrderNum;
    @Bind(R.id.text_order_time)
    TextView textOrderTime;
    @Bind(R.id.text_pay_time)
    TextView textPayTime;
    @Bind(R.id.text_end_time)
    TextView textEndTime;
    @Bind(R.id.text_trading_time)
    TextView textTradingTime;
    @Bind(R.id.text_refund_time)
    TextView textRefundTime;
    @Bind(R.id.view_contact)
    View viewContact;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.btn_refund)
    Button btnRefund;
    @Bind(R.id.btn_refund_info)
    Button btnRefundInfo;
    @Bind(R.id.btn_logistics)
    Button btnLogistics;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Order read from the intent extra "orderData"; null when the extra is absent.
     */
    private PtOrderModel orderData;//订单详情
    /**
     * Points to the same order as orderData once initView accepts it; handlerMsg checks it for
     * null to know there is an order to invoice.
     */
    private PtOrderModel mData;
    /**
     * Filled by the shop request in initView and empty until that request succeeds, so a tap
     * before then shows and dials an empty number.
     */
    private String phoneNum = "";//联系电话
    /**
     * Set in initView before the address and invoice requests, which both read it; it is also part
     * of the payment-password tag "confirmGoods" + orderId.
     */
    private long orderId;
    /**
     * initView switches on this code, and the invoice callback hides its patch-up and not-opened
     * buttons when it equals 2.
     */
    private int orderStatus;

    private String orderNumber;//订单编号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any order is shown, means subscriber methods below can receive
        // events for the activity's whole life; onDestroy undoes it.
        EventBus.getDefault().register(this); // 注册EventBus
    }

    @Override
    public int getLayoutId() {
        // The layout must hold both the views the binder requires and the invoice views that
        // initOrderInvoice looks up by id.
        return R.layout.activity_pt_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "订单详情");
        ActionBar.showBack(this);

        Intent intent = getIntent();
        if (intent != null) {
            orderData = (PtOrderModel) intent.getSerializableExtra("orderData");
            initView(orderData);
        }


    }


    /**
     * 初始化订单详情
     */
    private void initView(PtOrderModel data) {
        // Returning here leaves mData null, which later makes handlerMsg ignore invoice messages.
        if (data == null) return;
        mData = data;

        orderStatus = data.getOrderStatus();
        // Every case sets the same three visibilities and two texts, so no earlier state's setting
        // survives. A code with no case, such as 6 or 9, leaves the layout's own defaults.
        // Example: status 4 shows btnRefund labelled 退款中 with 买家已付款 and 已申请退款.
        switch (orderStatus) {
            case 1://待付款
                viewPay.setVisibility(View.VISIBLE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("买家未付款");
                textOrderExplain.setText("等待买家付款");
                break;
            // Codes 2 and 3 produce identical screens.
            case 2:
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("订单已关闭");
                textOrderExplain.setText("系统定时关闭");
                break;
            case 3://订单已关闭
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("订单已关闭");
                textOrderExplain.setText("系统定时关闭");
                break;
            case 4://退款中
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText("退款中");
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("买家已付款");
                textOrderExplain.setText("已申请退款");
                break;
            case 5://退款成功
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("订单已关闭");
                textOrderExplain.setText("卖家已退款");
                break;
            case 7://退款失败
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText("退款失败");
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("买家已付款");
                textOrderExplain.setText("等待商家发货");
                break;
            case 8://待评价
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("交易成功");
                textOrderExplain.setText("订单未评价");
                break;
            // Codes 10 and 14 show the same refund button and texts; code 7 differs only in the
            // button label 退款失败.
            case 10:
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText("申请退款");
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("买家已付款");
                textOrderExplain.setText("等待商家发货");
                break;
            // Codes 11 and 13 are the only cases that show the logistics area.
            case 11://待收货
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                textOrderStatus.setText("商家已发货");
                textOrderExplain.setText("");
                break;
            case 12://订单完成
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("订单已完成");
                textOrderExplain.setText("");
                break;
            case 13://平台待收货
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                textOrderStatus.setText("商家已发货");
                textOrderExplain.setText("");
                break;
            case 14:
                viewPay.setVisibility(View.GONE);
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText("申请退款");
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("买家已付款");
                textOrderExplain.setText("等待商家发货");
                break;

        }
        // 收货地址信息
        orderId = data.getOrderId();

        // orderId must be assigned just above, before this call and before initOrderInvoice,
        // because both requests use it.
        initInfo(orderId);

        // 商家头像
        String logo = data.getShopLogo();
        // Glide shows the default head while the logo loads and also when it fails to load.
        Glide.with(this).load(logo).placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head).into(imgHead);
        // 商家名称
        String name = data.getShopName();
        textName.setText(name);
        // 商家电话: the contact buttons call the shop, whose phone the order does not carry.
        new ShopService().selectSimpleShopMsg(data.getShopId(), new RxSubscriber<ShopHomeInfoModel>(this) {
            @Override
            public void getNext(ShopHomeInfoModel result) {
                // isFinishing stops a late reply from touching a closing screen; a null result
                // leaves phoneNum empty.
                if (isFinishing() || result == null) return;
                phoneNum = result.getShopPhone();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtOrderDetailActivity.this, message);
            }
        });

        // Kept for commitPersonalInvoice, which sends it as the shop on a patch-up invoice
        // request.
        drawerShopId = data.getShopId();
        initOrderInvoice();
        // 商品总价
        textTotalPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getTotalMoney()));
        // 运费
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getMailFee()));
        // 实付结算
        textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getRealPayMoney()));
        // 订单编号
        orderNumber = String.valueOf(data.getOrderNumber());
        textOrderNum.setText("订单编号：" + orderNumber);
        // 下单时间
        long time = data.getCreateTime();
        textOrderTime.setText("下单时间：" + TextUtils.getStandardTime(time));
        // 付款时间
        long payTime = data.getPayTime();
        textPayTime.setText("付款时间：" + TextUtils.getStandardTime(payTime));
        // 成交时间
        long completeActivityTime = data.getCompleteActivityTime();
        // 退款时间
        long refundTime = data.getRefundTime();
        // 结束时间
        long endTime = data.getEndTime();
        // 发货时间
        long sendGoodTime = data.getSendGoodTime();
        // 完成时间
        long completeTime = data.getCompleteTime();

    }

    /**
     * Requests the buyer's address for orderId and fills the contact, phone and address views. Any
     * failure goes to UserLoginManager's shared error handling, and a null reply changes nothing.
     */
    private void initInfo(long orderId) {

        PtService ptService = new PtService();
        ptService.selectAddressByOrder(orderId, new RxSubscriber<PtOrderBuyerAddressModel>(this) {
            @Override
            public void getNext(PtOrderBuyerAddressModel data) {
                if (isFinishing()) return;
                if (data == null) return;
                // 收件人
                String shrName = data.getName();
                textContacts.setText(shrName);

                // 手机号
                String phone = String.valueOf(data.getPhone());
                textNumber.setText(phone);

                String address = data.getAddressDetail1();
                // The second detail line is appended only when non-empty: "中山路1号" and "3单元" give
                // "地址：中山路1号3单元", while an empty second line gives "地址：中山路1号".
                if (!TextUtils.isEmpty(data.getAddressDetail2()))
                    address = data.getAddressDetail1() + data.getAddressDetail2();
                // 收货地址
                textAddress.setText("地址：" + address);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;

                UserLoginManager.getInstance().errorMessageHandle(PtOrderDetailActivity.this, message);
            }
        });
    }

    @OnClick({R.id.btn_pay, R.id.btn_contact, R.id.btn_refund, R.id.btn_refund_info, R.id.btn_logistics, R.id.btn_confirm, R.id.text_contacts_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //联系客服
            case R.id.btn_contact:

            case R.id.text_contacts_phone:
                // 拨打电话
                callPhone();
                break;
        }
    }


    /**
     * 确认收货
     */
    private void showConfirmDialog() {
        // The right button opens a PayDialog tagged "confirmGoods" + orderId; the password comes
        // back later as a MessagePassword, which onHandler accepts only when the tag matches. With
        // orderId 1001 the tag is "confirmGoods1001".
        String content = "是否确认收货？";

        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      // The first listener only dismisses; the second dismisses
                                      // before opening the password dialog, so the two dialogs
                                      // never show together.
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        PayDialog payDialog = new PayDialog(PtOrderDetailActivity.this, "confirmGoods"+orderId);
                        payDialog.show();
                    }
                });
    }
    private void confirmGoods(String pwd) {
    }

    /**
     * Shop id copied from the order in initView and sent with the patch-up invoice request.
     */
    private long drawerShopId;
    /**
     * Holds the invoice last loaded from the server, or the form received in handlerMsg, which
     * replaces it before submission.
     */
    private InvoiceOrderBean mInvoiceOrderBean;

    /**
     * 获取订单发票信息
     */
    private void initOrderInvoice() {
        // The invoice views are not bound by the binder, so each success looks them up by id.
        // Calling this again after a submission refreshes the same views in place.
        InvoiceOrderBean.orderInvoice(this, orderId, new InvoiceOrderBean.IOrderInvoice() {
            @Override
            public void success(Object result) {
                final View noInvoiceView = findViewById(R.id.view_no_invoice);
                final View invoiceInfoView = findViewById(R.id.view_invoice_info);
                final View numberView = findViewById(R.id.view_number);
                final Button patchUpButton = (Button) findViewById(R.id.btn_patch_up);
                TextView invoiceTypeTextView = (TextView) findViewById(R.id.text_invoice_type);

                // Casting before the null check is harmless because a null cast stays null; the
                // null branch means the order has no invoice.
                mInvoiceOrderBean = (InvoiceOrderBean) result;
                if (result == null) {
                    invoiceInfoView.setVisibility(View.GONE);
                    invoiceTypeTextView.setText("不开发票");
                    // With no invoice, the patch-up button appears for every status except 2.
                    if (orderStatus == 2) {
                        patchUpButton.setVisibility(View.GONE);
                    } else {
                        patchUpButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    invoiceInfoView.setVisibility(View.VISIBLE);
                    invoiceTypeTextView.setText(mInvoiceOrderBean.getJzType());
                    patchUpButton.setVisibility(View.GONE);
                    TextView headingTextView = (TextView) findViewById(R.id.text_invoice_title);
                    // fpType 0 shows the tax-number row and the buyer name; any other value hides
                    // the row and sets the title to 个人. Name and tax number are written only when
                    // non-empty, so otherwise the earlier text stays.
                    if (mInvoiceOrderBean.getFpType() == 0) {
                        numberView.setVisibility(View.VISIBLE);
                        TextView invoiceNumberTextView = (TextView) findViewById(R.id.text_invoice_number);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerTaxno())) {
                            invoiceNumberTextView.setText(mInvoiceOrderBean.getBuyerTaxno());
                        }
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerName())) {
                            headingTextView.setText(mInvoiceOrderBean.getBuyerName());
                        }
                    } else {
                        numberView.setVisibility(View.GONE);
                        headingTextView.setText("个人");
                    }

                    final Button noOpenButton = (Button) findViewById(R.id.btn_not_opened);
                    // Disabled, so this button shows a state but cannot be pressed.
                    noOpenButton.setEnabled(false);
                    Button logisticsButton = (Button) findViewById(R.id.btn_invoice_logistics);
                    // 发票状态不为0与为0分别处理
                    if (mInvoiceOrderBean.getInvoiceStatus() != 0) {
                        noOpenButton.setVisibility(View.GONE);
                        noInvoiceView.setVisibility(View.VISIBLE);

                        // 电子发票不显示物流
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getJzType()) && mInvoiceOrderBean.getJzType().contains("电子")) {
                            logisticsButton.setVisibility(View.GONE);
                        } else {
                            logisticsButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noInvoiceView.setVisibility(View.GONE);
                        if (orderStatus == 2) {
                            noOpenButton.setVisibility(View.GONE);
                        } else {
                            noOpenButton.setVisibility(View.VISIBLE);
                        }
                    }

                    TextView phoneTextView = (TextView) findViewById(R.id.text_phone);
                    phoneTextView.setText(String.valueOf(mInvoiceOrderBean.getPhone()));

                    TextView emailTextView = (TextView) findViewById(R.id.text_email);
                    if (!TextUtils.isEmpty(mInvoiceOrderBean.getEmail())) {
                        emailTextView.setText(mInvoiceOrderBean.getEmail());
                    }
                }
            }

            @Override
            public void fail(String message) {

            }
        });

    }
    /**
     * 待补开发票收到bean
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {
        // MAIN delivery stores the bean and starts the submit on the UI thread whichever thread
        // posted the message. A null mData means no order was shown, so there is nothing to
        // invoice.
        if (mData == null) return;

        mInvoiceOrderBean = msg.getBean();
        // The amount is overwritten with the order's real payment, so the submitted amount always
        // comes from the order, not from the form.
        mInvoiceOrderBean.setAmount(mData.getRealPayMoney());

        commitPersonalInvoice();
    }
    /**
     * 补开发票提交
     */
    private void commitPersonalInvoice() {
        if (mInvoiceOrderBean == null) return;

        // The logged-in user id is sent twice, once as this commitId and once as the first
        // argument below.
        long commitId = UserManager.getUserId();
        // 用户身份
        int commitUserType = 0;
        // 补开订单号
        long orderId = this.orderId;
        // 发票类型
        int jzType = mInvoiceOrderBean.getFpType();
        // 开发票名称
        String buyerName = "";
        // 开发票税号
        String buyerTaxno = "";
        // Only fpType 0 sends a buyer name and tax number; any other type sends two empty strings,
        // matching the 个人 title shown for it.
        if (jzType == 0) {
            buyerName = mInvoiceOrderBean.getBuyerName();
            buyerTaxno = mInvoiceOrderBean.getBuyerTaxno();
        }
        // 手机号
        String phone = String.valueOf(mInvoiceOrderBean.getPhone());
        // 邮箱
        String email = mInvoiceOrderBean.getEmail();
        // 消费金额
        String amount = MathUtils.formatDoubleToInt(mInvoiceOrderBean.getAmount());

        // Arguments are positional and must stay in this order; drawerShopId and orderId both come
        // from the order that initView showed.
        new OrderService()
                .commitPersonalInvoice(UserManager.getUserId(),
                        commitId,
                        commitUserType,
                        drawerShopId,
                        orderId,
                        jzType,
                        buyerName,
                        buyerTaxno,
                        phone,
                        email,
                        amount,
                        new RxSubscriber<String>(this) {
                            @Override
                            public void getNext(String bean) {
                                if (isFinishing()) return;
                                ToastUtils.showToast("补开发票提交成功");
                                // Reloading the invoice shows the submitted invoice and hides the
                                // patch-up button once the server returns it.
                                initOrderInvoice();
                            }

                            @Override
                            public void getError(String message) {
                                if (isFinishing()) return;

                                UserLoginManager.getInstance().errorMessageHandle(PtOrderDetailActivity.this, message);
                            }
                        });
    }
    @Subscribe
    public void onHandlerRefersh(EvaluateSuccessEvent msg) {
    }
    /**
     * 拨打电话
     */
    private void callPhone() {
        // The dialog text is the shop number alone; only the right button goes on to the
        // permission check.
        final NormalDialog dialog = new NormalDialog(this, null, null, phoneNum + "");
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
                        applyPermission();
                    }
                });
    }

    /**
     * 授权拨打电话
     */
    private void applyPermission() {
        // onPermissions requests CALL_PHONE; on success the shop number is dialled through
        // ActivityUtils, and on failure a dialog explains why the permission is needed.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(PtOrderDetailActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // 点击确认设置权限
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        // ACTION_APPLICATION_SETTINGS opens the system list of applications, not
                        // this app's own detail page.
                        startActivity(intent);
                    }

                    // Declining closes the whole order detail screen, not just the dialog.
                    @Override
                    public void cancel() {
                        // 点击取消拒绝
                        finish();
                    }
                });

                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }
    /**
     * 支付密码
     */
    @Subscribe
    public void onHandler(MessagePassword msg) {
        if (msg == null)
            return;

        if (msg.getString().equals("confirmGoods" + orderId)) {
            // The password is hashed with MD5 over its UTF-8 bytes before it is handed on, so
            // confirmGoods never sees the raw text.
            confirmGoods(StrUtil.MD5Encode(msg.getPassword(),"utf-8"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes sure unregister runs only for an instance that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
