/*
 * Shows one order's detail screen. initData reads the order id extra, ferData fetches the order,
 * and initView fills the status header, address, shop, goods list, amounts, rewards and invoice
 * section, picking which action panels appear from the order state. Every click goes through
 * onViewClicked, and most branches read the loaded mData, so those buttons assume a fetch has
 * already succeeded. Confirming receipt and supplementary invoicing both round-trip through
 * EventBus messages. The activity registers in initData and unregisters in onDestroy, and an
 * evaluation-success event reloads the order.
 */
package com.alvatix.brilliancead.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.orderadapter.OrderDetailItemAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.InvoiceOrderBean;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.ComplementInvoicingMsg;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.MaxHeightRecyclerView;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.ComplementInvoicingDialog;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 *
 * @interface orderId 订单id
 */
public class NewOrderDetailActivity extends BaseAct {
    /**
     * These package-private fields are filled by NewOrderDetailActivity$$ViewBinder, which assigns
     * them by name, so renaming one means changing the binder too.
     */
    @Bind(R.id.text_statue)
    TextView textStatue;
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @Bind(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @Bind(R.id.img_shop_logo)
    ImageView shopLogo;
    @Bind(R.id.tv_shop_name)
    TextView shopName;
    @Bind(R.id.tv_connect_shop)
    TextView connectShop;
    @Bind(R.id.rv_goods_list)
    MaxHeightRecyclerView rvGoods;
    @Bind(R.id.tv_total_moeny)
    TextView tvTotalMoeny;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_actual_money)
    TextView tvActualMoney;
    @Bind(R.id.tv_get_gift)
    TextView tvGetGift;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.view_pay)
    RelativeLayout viewPay;
    @Bind(R.id.btn_refund)
    Button btnRefund;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.view_refund)
    RelativeLayout viewRefund;
    @Bind(R.id.view_evaluate)
    RelativeLayout viewEvaluate;
    @Bind(R.id.btn_logistics)
    Button btnLogistics;
    @Bind(R.id.view_logistics)
    RelativeLayout viewLogistics;
    @Bind(R.id.view_give)
    View viewGive;

    /**
     * The last order returned by the server, null until the first successful fetch. The pay,
     * refund, evaluate, confirm and logistics branches of onViewClicked dereference it without a
     * null check.
     */
    private OrderItemModel mData;
    /**
     * Taken from the intent extra and reused for reloads, the invoice query, the invoice commit
     * and the confirm-receipt tag. The confirm branch overwrites it with mData's own id.
     */
    private int orderId;

    /**
     * The shop phone from the last fetch; zero is treated as having no number, and the contact
     * button then does nothing.
     */
    private long phoneNum;
    private String orderNumber;
    /**
     * Set by initView before initOrderInvoice runs, so the invoice callback reads the current
     * state when it hides the patch-up and not-opened buttons for state 2.
     */
    private int orderStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_detail;
    }

    /**
     * Registration with EventBus happens before the fetch so that no message sent while this
     * screen is open is missed. The matching unregister is in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "订单详情");
        EventBus.getDefault().register(this);
        // Extras may be absent, and the id is only accepted when it was stored as some Number
        // type. intValue then keeps the int form, which is what the orderId field holds.
        Object extraOrderId = getIntent().getExtras() != null ? getIntent().getExtras().get("orderId") : null;
        if (extraOrderId instanceof Number && !TextUtils.isEmptys(((Number) extraOrderId).longValue())) {
            orderId = ((Number) extraOrderId).intValue();
            // Without an acceptable id nothing is fetched, and the screen keeps its layout
            // defaults.
            ferData(orderId);
        }
    }

    /**
     * Each call starts a new request. A success replaces everything initView draws, which is how
     * confirm-receipt and evaluation events refresh the screen.
     */
    private void ferData(long orderId) {
        new OrderService().orderDetail(orderId, new RxSubscriber<OrderItemModel>(this) {
            @Override
            public void getNext(OrderItemModel result) {
                // Callbacks can arrive after the user has left; returning while finishing avoids
                // touching views or showing error handling for a closing screen.
                if (isFinishing()) return;
                initView(result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(NewOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * A null result is ignored and the previous mData stays in place.
     */
    private void initView(OrderItemModel data) {
        if (data == null) return;
        mData = data;
        orderStatus = data.getOrderState();
        // Each order-state branch sets the visibility of the four action panels and the two status
        // texts. States not listed here fall to default, which changes nothing, so panels from an
        // earlier load stay as they were.
        switch (orderStatus) {
            case 1:
                viewPay.setVisibility(View.VISIBLE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatue.setText("买家未付款");
                textOrderStatus.setText("等待买家付款");
                break;
            // States 2, 3 and 5 all show the closed header with no action panel; only state 5 gets
            // the refunded subtitle.
            case 2:
            case 3:
            case 5:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatue.setText("订单已关闭");
                if (orderStatus == 5) {
                    textOrderStatus.setText("卖家已退款");
                } else {
                    textOrderStatus.setText("系统定时关闭");
                }
                break;
            // States 4, 7, 10 and 14 show the refund panel. The refund button label depends on the
            // state, and onViewClicked uses the same split (4 or 7 versus the rest) to choose the
            // refund screen. The code button appears only when getGetCommodityMethod is not 0.
            case 4:
            case 7:
            case 10:
            case 14:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE);
                if (orderStatus == 4) {
                    btnRefund.setText("退款中");
                    textStatue.setText("买家已付款");
                    textOrderStatus.setText("已申请退款");
                } else if (orderStatus == 7) {
                    btnRefund.setText("退款失败");
                    textStatue.setText("买家已付款");
                    textOrderStatus.setText("等待商家发货");
                } else {
                    btnRefund.setText("申请退款");
                    textStatue.setText("买家已付款");
                    textOrderStatus.setText("等待商家发货");
                }
                if (data.getGetCommodityMethod() == 0) {
                    btnCode.setVisibility(View.GONE);
                } else {
                    btnCode.setVisibility(View.VISIBLE);
                }
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                break;
            case 8:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.VISIBLE);
                textStatue.setText("交易成功");
                textOrderStatus.setText("订单未评价");
                break;
            // For states 11 and 13 the logistics panel is shown, but its tracking button appears
            // only when getGetCommodityMethod is 0, the opposite rule to btnCode above.
            case 11:
            case 13:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                if (data.getGetCommodityMethod() == 0) {
                    btnLogistics.setVisibility(View.VISIBLE);
                } else {
                    btnLogistics.setVisibility(View.GONE);
                }
                viewEvaluate.setVisibility(View.GONE);
                textStatue.setText("商家已发货");
                textOrderStatus.setText("");
                break;
            case 12:
                viewPay.setVisibility(View.GONE);
                viewRefund.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewEvaluate.setVisibility(View.GONE);
                textStatue.setText("订单已完成");
                textOrderStatus.setText("");
                break;
            default:
                break;
        }

        String shrName = data.getOrderOwnerName();
        tvCustomerName.setText(shrName);
        // String.valueOf turns the phone value into text, so a missing number shows as whatever
        // that value converts to rather than an empty field.
        String phone = String.valueOf(data.getOrderOwnerPhone());
        tvCustomerPhone.setText(phone);
        String address = data.getSelectedAdress();
        tvAddressDetail.setText("收货地址：" + address);
        String logo = data.getShopLogo();
        // The same default drawable is used while the logo loads and when it fails, so a null or
        // broken URL still shows an image.
        Glide.with(this)
                .load(logo)
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .into(shopLogo);
        String name = data.getShopName();
        shopName.setText(name);
        phoneNum = data.getShopPhone();
        List<OrderItemModel.MyConsumerOrderProductVosBean> vosBeanList = data.getMyConsumerOrderProductVos();
        // The adapter is only replaced when there are goods. With an empty or null list, an
        // adapter from an earlier load, if any, stays in place.
        if (vosBeanList != null && vosBeanList.size() > 0) {
            rvGoods.setLayoutManager(new LinearLayoutManager(this));
            OrderDetailItemAdapter mAdapter = new OrderDetailItemAdapter(R.layout.item_order_detail, vosBeanList);
            rvGoods.setAdapter(mAdapter);
        }

        // Stored here because commitPersonalInvoice sends it later; initOrderInvoice is called
        // only after orderStatus is already set.
        drawerShopId = data.getShopId();
        initOrderInvoice();
        tvTotalMoeny.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getCommodityTotalFigure()));
        tvFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getMailFee()));
        tvActualMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(data.getRealPayMoney()));
        OrderItemModel.RewardsBean rewardsBean = data.getRewards();
        // Builds a comma-separated list of the positive reward amounts in a fixed order: red
        // packet, discount voucher, gift voucher, exchange voucher. Each name is followed by its
        // amount from MathUtils.formatDoubleToInt. For example, with only the red-packet and
        // gift-voucher amounts above zero, the text is 红包 plus its amount, a comma, then 礼品券 plus
        // its amount.
        if (rewardsBean != null) {
            String getGiftStr = "";

            if (rewardsBean.getConsumerTickets() > 0) {
                if (!TextUtils.isEmpty(getGiftStr)) {
                    getGiftStr += ",";
                }
                getGiftStr += ("红包" + MathUtils.formatDoubleToInt(rewardsBean.getConsumerTickets()));
            }
            if (rewardsBean.getDiscountTicket() > 0) {
                if (!TextUtils.isEmpty(getGiftStr)) {
                    getGiftStr += ",";
                }
                getGiftStr += ("抵用券" + MathUtils.formatDoubleToInt(rewardsBean.getDiscountTicket()));
            }
            if (rewardsBean.getExchangeLimit() > 0) {
                if (!TextUtils.isEmpty(getGiftStr)) {
                    getGiftStr += ",";
                }
                getGiftStr += ("礼品券" + MathUtils.formatDoubleToInt(rewardsBean.getExchangeLimit()));
            }
            if (rewardsBean.getElectronic() > 0) {
                if (!TextUtils.isEmpty(getGiftStr)) {
                    getGiftStr += ",";
                }
                getGiftStr += ("兑换券" + MathUtils.formatDoubleToInt(rewardsBean.getElectronic()));
            }

            // The reward row is shown only when at least one amount was positive; otherwise it is
            // hidden, just as when rewards is null.
            if (!TextUtils.isEmpty(getGiftStr)) {
                tvGetGift.setText(getGiftStr);
                viewGive.setVisibility(View.VISIBLE);
            } else {
                viewGive.setVisibility(View.GONE);
            }
        } else {
            viewGive.setVisibility(View.GONE);
        }

        // Kept as a String so the copy branch can check it and put it on the clipboard.
        orderNumber = String.valueOf(data.getOrderNumber());
        tvOrderNum.setText(orderNumber);
        long time = data.getCreateTime();
        tvTime.setText(TextUtils.getStandardTime(time));
    }

    /**
     * All listed ids arrive here through the binder's debounced listeners, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.tv_connect_shop, R.id.btn_code, R.id.btn_logistics, R.id.btn_cancel_order, R.id.btn_refund, R.id.btn_evaluate, R.id.btn_confirm, R.id.text_copy, R.id.btn_pay, R.id.btn_patch_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // mInvoiceOrderBean is null when the invoice query returned no invoice or has not
            // returned yet; the dialog receives whichever value is current.
            case R.id.btn_patch_up:
                ComplementInvoicingDialog dialog = new ComplementInvoicingDialog(this, mInvoiceOrderBean);
                dialog.show();
                break;
            case R.id.tv_connect_shop:
                // A zero phone means no shop number was loaded, so no call dialog opens.
                if (phoneNum == 0) {
                    return;
                }
                callPhone();
                break;
            case R.id.btn_code:
                Intent codeIntent = new Intent(this, ConfirmCodeActivity.class);
                codeIntent.putExtra("orderId", orderId);
                startActivity(codeIntent);
                break;
            case R.id.btn_logistics:
                Intent wlIntent = new Intent(this, LogisticsInfoActivity.class);
                wlIntent.putExtra("type",2);
                wlIntent.putExtra("data", mData);
                startActivity(wlIntent);
                break;
            // Builds a payment request for this single order, with its id as the only entry in the
            // shop order id list, and hands it to the payment selection dialog.
            case R.id.btn_pay:
                OrderCommitBean bean = new OrderCommitBean();
                bean.setDiscountAmount(mData.getDiscountAmount());
                bean.setOffsetMode(mData.getOffsetMode());
                bean.setOrderRealPayMoney(mData.getCommodityTotalFigure());
                List<String> list = new ArrayList<>();
                list.add(String.valueOf(mData.getOrderId()));
                bean.setShopOrderIds(list);
                FragmentManager fm = getSupportFragmentManager();
                SelectPayDialogFragment.newInstance(bean, "list").show(fm, "fragment_bottom_dialog");
                break;
            // States 4 and 7 already have a refund in progress or failed, so the refund details
            // screen opens for a result. Other states reaching here open the refund application
            // screen instead.
            case R.id.btn_refund:
                if (mData.getOrderState() == 4 || mData.getOrderState() == 7) {
                    Intent rdIntent = new Intent(this, RefundDetailsActivity.class);
                    rdIntent.putExtra("mailFee", mData.getMailFee());
                    rdIntent.putExtra("orderId", String.valueOf(mData.getOrderId()));
                    startActivityForResult(rdIntent, 3549);
                } else {
                    Intent rfIntent = new Intent(this, RefundInfoActivity.class);
                    // The amount text joins the mail fee and the goods total, each preceded by the
                    // rmb string, with " + " between them. Only positive amounts are included, so
                    // a free-shipping order shows only the total, and if both are zero an empty
                    // string is sent.
                    String realMoneyStr = "";
                    double mailFee = mData.getMailFee();
                    if (mailFee > 0) {
                        realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                    }
                    double totalMoney = mData.getCommodityTotalFigure();
                    if (totalMoney > 0) {
                        if (!TextUtils.isEmpty(realMoneyStr)) {
                            realMoneyStr += " + " + getString(R.string.rmb);
                        } else {
                            realMoneyStr = getString(R.string.rmb);
                        }
                        realMoneyStr += MathUtils.formatDoubleToInt(totalMoney);
                    }
                    rfIntent.putExtra("totalMoney", realMoneyStr);
                    rfIntent.putExtra("mailFee", mData.getMailFee());
                    rfIntent.putExtra("orderId", String.valueOf(mData.getOrderId()));
                    startActivity(rfIntent);
                    // This screen closes after opening the refund application, so a fresh detail
                    // screen is needed to see the new state.
                    finish();
                }
                break;
            case R.id.btn_evaluate:
                Intent evaluateIntent = new Intent(this, ActivityGoodsOrderEvaluation.class);
                evaluateIntent.putExtra("data", mData);
                startActivity(evaluateIntent);
                break;
            case R.id.btn_confirm:
                // The id is reset from the loaded order so that the PayDialog tag built in
                // showConfirmDialog and the check in onHandler both use the same value.
                orderId = mData.getOrderId();
                showConfirmDialog();
                break;
            case R.id.text_copy:
                // Copying is skipped when no order number has been loaded; a success toast is
                // shown only when the clipboard service is available.
                if (!TextUtils.isEmptys(orderNumber)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setText(String.valueOf(orderNumber));
                        ToastUtils.showToast(getString(R.string.copy_success));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first button only dismisses. The second opens a PayDialog tagged with "confirmGoods"
     * plus orderId, and the password it collects comes back as a MessagePassword event handled by
     * onHandler.
     */
    private void showConfirmDialog() {
        String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(this,null,null, content);
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        PayDialog payDialog = new PayDialog(NewOrderDetailActivity.this, "confirmGoods" + orderId);
                        payDialog.show();
                    }
                });
    }

    /**
     * Sends the hashed password from onHandler. On success it reloads this order and posts an
     * order-refresh message so other screens can update; errors go to UserLoginManager's shared
     * handler.
     */
    private void confirmGoods(String pwd) {
        new OrderService().confirmGoods(orderId, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                ToastUtils.showToast("确认收货成功");
                ferData(orderId);
                RefreshOrderMsg.refreshOrder("034");
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(NewOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * The tag check lets this screen ignore password messages meant for other dialogs or other
     * orders. Only a tag equal to "confirmGoods" plus the current orderId triggers the confirm
     * request.
     */
    @Subscribe
    public void onHandler(MessagePassword msg) {
        if (msg != null && msg.getString().equals("confirmGoods" + orderId)) {
            // The raw password is never sent; it is MD5-hashed as UTF-8 first.
            confirmGoods(StrUtil.MD5Encode(msg.getPassword(), "utf-8"));
        }
    }

    /**
     * The shop id from the last loaded order, sent as the drawer shop when a supplementary invoice
     * is committed.
     */
    private long drawerShopId;
    /**
     * The invoice for this order, or null when none exists. It is replaced by each invoice query
     * and by the invoice dialog's message, and is read by the patch-up dialog and the commit.
     */
    private InvoiceOrderBean mInvoiceOrderBean;

    /**
     * Makes the invoice section visible before the query returns. If the query fails, the section
     * stays visible with its layout defaults, because fail does nothing.
     */
    private void initOrderInvoice() {
        findViewById(R.id.view_invoice).setVisibility(View.VISIBLE);
        InvoiceOrderBean.orderInvoice(this, orderId, new InvoiceOrderBean.IOrderInvoice() {
            @Override
            public void success(Object result) {
                final View viewNoInvoice = findViewById(R.id.view_no_invoice);
                final View viewInvoiceInfo = findViewById(R.id.view_invoice_info);
                final View viewNumber = findViewById(R.id.view_number);
                final Button btnPatchUp = (Button) findViewById(R.id.btn_patch_up);
                TextView textInvoiceType = (TextView) findViewById(R.id.text_invoice_type);
                // Assigned before the null check, so a query that finds no invoice also clears any
                // earlier bean.
                mInvoiceOrderBean = (InvoiceOrderBean) result;
                // No invoice: the details are hidden and the patch-up button is offered in every
                // state except 2.
                if (result == null) {
                    viewInvoiceInfo.setVisibility(View.GONE);
                    textInvoiceType.setText("不开发票");
                    if (orderStatus == 2) {
                        btnPatchUp.setVisibility(View.GONE);
                    } else {
                        btnPatchUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewInvoiceInfo.setVisibility(View.VISIBLE);
                    textInvoiceType.setText(mInvoiceOrderBean.getJzType());
                    btnPatchUp.setVisibility(View.GONE);
                    TextView textInvoiceTitle = (TextView) findViewById(R.id.text_invoice_title);
                    // An fpType of 0 is the company case, which shows the tax number row and fills
                    // the number and title only when present. Any other value shows the personal
                    // title and hides the number row.
                    if (mInvoiceOrderBean.getFpType() == 0) {
                        //企业
                        viewNumber.setVisibility(View.VISIBLE);
                        TextView textInvoiceNumber = (TextView) findViewById(R.id.text_invoice_number);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerTaxno())) {
                            textInvoiceNumber.setText(mInvoiceOrderBean.getBuyerTaxno());
                        }
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerName())) {
                            textInvoiceTitle.setText(mInvoiceOrderBean.getBuyerName());
                        }
                    } else {
                        viewNumber.setVisibility(View.GONE);
                        textInvoiceTitle.setText("个人");
                    }

                    Button btnNotOpened = (Button) findViewById(R.id.btn_not_opened);
                    // Disabled so that it only acts as a status label and never reacts to taps.
                    btnNotOpened.setEnabled(false);

                    Button btnInvoiceLogistics = (Button) findViewById(R.id.btn_invoice_logistics);

                    // A nonzero invoice status hides the not-opened label and shows the issued
                    // view. The invoice logistics button appears unless the invoice type text
                    // contains 电子. A zero status shows the not-opened label, except in state 2.
                    if (mInvoiceOrderBean.getInvoiceStatus() != 0) {
                        btnNotOpened.setVisibility(View.GONE);
                        viewNoInvoice.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getJzType()) && mInvoiceOrderBean.getJzType().contains("电子")) {
                            btnInvoiceLogistics.setVisibility(View.GONE);
                        } else {
                            btnInvoiceLogistics.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewNoInvoice.setVisibility(View.GONE);
                        if (orderStatus == 2) {
                            btnNotOpened.setVisibility(View.GONE);
                        } else {
                            btnNotOpened.setVisibility(View.VISIBLE);
                        }
                    }

                    TextView textPhone = (TextView) findViewById(R.id.text_phone);
                    textPhone.setText(String.valueOf(mInvoiceOrderBean.getPhone()));
                    TextView textEmail = (TextView) findViewById(R.id.text_email);
                    if (!TextUtils.isEmpty(mInvoiceOrderBean.getEmail())) {
                        textEmail.setText(mInvoiceOrderBean.getEmail());
                    }
                }
            }

            @Override
            public void fail(String message) {
            }
        });
    }


    /**
     * 用户添加发票 - 个人
     */
    private void commitPersonalInvoice() {
        // Requires an invoice bean, normally the one just set by handlerMsg. Buyer name and tax
        // number are sent blank unless fpType is 0.
        if (mInvoiceOrderBean == null) {
            return;
        }
        long commitId = UserManager.getUserId();
        int commitUserType = 0;
        long orderId = this.orderId;
        int fpType = mInvoiceOrderBean.getFpType();
        String buyerName = "";
        String buyerTaxno = "";
        if (fpType == 0) {
            buyerName = mInvoiceOrderBean.getBuyerName();
            buyerTaxno = mInvoiceOrderBean.getBuyerTaxno();
        }
        String phone = String.valueOf(mInvoiceOrderBean.getPhone());
        String email = mInvoiceOrderBean.getEmail();
        String amount = MathUtils.formatDoubleToInt(mInvoiceOrderBean.getAmount());
        // The current user id fills both the first argument and commitId, and commitUserType is
        // fixed at 0. On success the invoice section is queried again so it shows the newly
        // submitted invoice.
        new OrderService().commitPersonalInvoice(UserManager.getUserId(), commitId, commitUserType, drawerShopId, orderId, fpType, buyerName, buyerTaxno, phone, email, amount, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) return;
                ToastUtils.showToast("补开发票提交成功");
                initOrderInvoice();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(NewOrderDetailActivity.this, message);
            }
        });
    }

    /**
     * Delivered on the main thread because it ends in a network call whose callbacks touch views.
     * It does nothing until an order has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {
        if (mData == null) return;
        mInvoiceOrderBean = msg.getBean();
        // The amount from the dialog is overwritten with the order's real paid money before the
        // commit.
        mInvoiceOrderBean.setAmount(mData.getRealPayMoney());
        commitPersonalInvoice();
    }

    /**
     * Any non-null evaluation event reloads this order, so the state-8 evaluate panel updates
     * after an evaluation is posted.
     */
    @Subscribe
    public void onHandlerRefersh(EvaluateSuccessEvent msg) {
        if (msg != null) {
            ferData(orderId);
        }
    }

    /**
     * The registration check keeps unregister from running when initData never registered, for
     * example when the activity is destroyed early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Shows the shop number in a dialog. The second button moves on to the permission check, and
     * the first only dismisses.
     */
    private void callPhone() {
        final NormalDialog dialog = new NormalDialog(this,null,null, String.valueOf(phoneNum));
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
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
     * 动态申请拨打电话权限
     */
    private void applyPermission() {
        // If CALL_PHONE is granted, the number is dialled. If it is denied, a dialog offers the
        // app settings screen; cancelling that dialog closes this activity.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(NewOrderDetailActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {

                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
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
