/*
 * Shows one category of the user's exchange orders in a paged, pull-to-refresh list and turns the
 * buttons on each row into order actions. Page requests go through OrderService.exchangeOrderList
 * with mType from the arguments and the fixed orderType. Both refresh and loadMore pass their
 * results to setData, which owns the page counter, the empty view and the adapter's load-more
 * state. Row buttons open detail, refund, logistics and refund-detail screens, confirm receipt,
 * cancel, call the shop or open the pay dialog; screens started with request code 3549 reload the
 * list when they return RESULT_OK. Paying happens in two steps: showBottomDialog stores the joined
 * order ids and the ticket amount, and a later MessagePassword event on EventBus sends them with
 * the password to walletPay.
 */
package com.alvatix.brilliancead.fragment.exchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.goods.PaySuccessActivity;
import com.alvatix.brilliancead.activity.home.exchange.ExchangeOrderDetailsActivity;
import com.alvatix.brilliancead.activity.order.LogisticsInfoActivity;
import com.alvatix.brilliancead.activity.order.RefundDetailsActivity;
import com.alvatix.brilliancead.activity.order.RefundInfoActivity;
import com.alvatix.brilliancead.adapter.exchange.ExchangeOrderAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderBean;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.dialog.ExchangeNewPayFragment;
import com.alvatix.brilliancead.view.dialog.LimitedPromotionDiaLog;
import com.alvatix.brilliancead.view.dialog.PermissionDialog;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分类别订单页面
 */
public class ExchangeOrderClassificationFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_order)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.view_shop_extension)
    View viewShopExtension;
    @Bind(R.id.btn_shop_extension)
    Button btnShopExtension;


    /**
     * 数据对象
     */
    private List mExList = new ArrayList();
    /**
     * 适配器
     */
    private ExchangeOrderAdapter mExAdapter;
    /**
     * Order category read from the "type" argument. It is sent with every list request, passed to
     * the detail screen as orderStatus, and appended to "exchange" to match password events.
     */
    private int mType = 0;
    /**
     * Optional "tag" argument. It is forwarded to the detail screen when non-empty and to the
     * pay-success screen.
     */
    private String tag;
    /**
     * Goods amount of the order last passed to showBottomDialog, handed to the pay-success screen
     * after walletPay succeeds.
     */
    private double tickets;
    /**
     * Colon-joined ids set by showBottomDialog and read when a password event arrives, so the pay
     * dialog must have been opened first for walletPay to get any ids.
     */
    private String orderIds;
    /**
     * A response shorter than this many rows is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 用户下次加载数据的页面
     */
    private int mNextRequestPage = 1;

    /**
     * The arguments go into a Bundle rather than into fields, so they stay with the fragment and
     * are read back in initData.
     */
    public static ExchangeOrderClassificationFragment newInstance(int type, String tag) {
        ExchangeOrderClassificationFragment fragment = new ExchangeOrderClassificationFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so password events reach this fragment
        // for its whole lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, so the list reflects changes made on
        // screens opened from it.
        refresh(orderType);

    }

    /**
     * Fixed value passed as the orderType parameter of every list request; nothing in this class
     * changes it.
     */
    private int orderType = 7;

    @Override
    public void initData() {
        // 获取数据
        if (null != getArguments()) {
            // When there are no arguments, mType stays 0 and tag stays null.
            mType = getArguments().getInt("type");
            tag = getArguments().getString("tag");
            LogUtils.d("XXX", "getArguments : " + mType);
        }

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps mExList and must exist before any request callback reaches setData.
        mRv.setAdapter(mExAdapter = new ExchangeOrderAdapter(R.layout.item_order_purchase, mExList));
        btnShopExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        /**
         * item点击事件
         */
        mExAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ExchangeOrderDetailsActivity.class);
                // The position indexes the adapter's current data, which setData replaces on
                // refresh and extends on load more.
                intent.putExtra("orderId", mExAdapter.getData().get(position).getOrderId());
                intent.putExtra("orderStatus", mType);
                if (!TextUtils.isEmpty(tag)) {
                    intent.putExtra("tag", tag);
                }
                // 3549 is the request code that onActivityResult watches; any screen started with
                // it that returns RESULT_OK reloads the list.
                startActivityForResult(intent, 3549);
            }
        });
        /**
         * 对于订单的各种操作(取消，付款，退款，物流，收货，退款详情，联系商家)，根据点击的控件执行
         */
        mExAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The clicked row's order, read once and shared by the cases below.
                BuyerOrderBean goodsBean = (BuyerOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_cancel_order://取消订单
                        if (null != mExAdapter) {
                            cancelOrder(mExAdapter.getData().get(position));
                        }
                        break;
                    case R.id.btn_pay://付款
                        // Builds a payment request for this single order: the commodity total
                        // becomes the goods amount, the real pay money becomes the mail fee, and
                        // the id list holds only this order's id.
                        ExchangeOrderCommitReturnGoosBean orderCommit = new ExchangeOrderCommitReturnGoosBean();
                        orderCommit.setTotalGoodsAmount(goodsBean.getCommodityTotalFigure());
                        orderCommit.setTotalMailFee(goodsBean.getRealPayMoney());
                        List<String> orders = new ArrayList<>();
                        orders.add(String.valueOf(goodsBean.getOrderId()));
                        orderCommit.setShopOrderIds(orders);
                        orderCommit.setUseInBuyTicketPoint(orderCommit.getUseInBuyTicketPoint());
                        orderCommit.setUseDiscountTicketPoint(orderCommit.getUseDiscountTicketPoint());
                        orderCommit.setUseMoneyPoint(orderCommit.getUseMoneyPoint());
                        showBottomDialog(orderCommit);//调用统一支付界面
                        break;
                    case R.id.btn_refund: //申请退款
                        intent = new Intent(getActivity(), RefundInfoActivity.class);
                        // Builds the amount text from the mail fee and the commodity total. When
                        // both are above 0 it reads as the R.string.rmb text and the formatted
                        // fee, then " + ", then the formatted total followed by 礼品券. A fee of 0
                        // leaves only the total part, and if both are 0 the extra is an empty
                        // string.
                        String realMoneyStr = "";
                        double mailFee = goodsBean.getMailFee();
                        if (mailFee > 0) {
                            realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                        }
                        double totalMoney = goodsBean.getCommodityTotalFigure();
                        if (totalMoney > 0) {
                            if (!TextUtils.isEmpty(realMoneyStr)) {
                                realMoneyStr = realMoneyStr + " + ";
                            }
                            realMoneyStr = realMoneyStr + MathUtils.formatDoubleToInt(totalMoney) + "礼品券";
                        }
                        // The refund screen gets the display string, the raw mail fee and the
                        // order id as a string.
                        intent.putExtra("totalMoney", realMoneyStr);
                        intent.putExtra("mailFee", goodsBean.getMailFee());
                        intent.putExtra("orderId", String.valueOf(goodsBean.getOrderId()));
                        startActivityForResult(intent, 3549);
                        break;
                    case R.id.btn_logistics: //查看物流
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        // Type 1 reads an OrderItemModel's company and waybill.
                        OrderItemModel shipped = new OrderItemModel();
                        shipped.setLogisticsCompany(goodsBean.getLogisticsCompany());
                        shipped.setWaybillNumber(goodsBean.getWaybillNumber());
                        wlIntent.putExtra("data", shipped);
                        wlIntent.putExtra("type", 1);
                        startActivity(wlIntent);
                        break;
                    case R.id.btn_confirm://收货
                        // The receipt is only sent after the user confirms in the dialog.
                        int orderId = goodsBean.getOrderId();
                        showConfirmDialog(orderId);
                        break;
                    case R.id.btn_refund_info://退款详情
                        Intent rdIntent = new Intent(getActivity(), RefundDetailsActivity.class);
                        rdIntent.putExtra("mailFee", goodsBean.getMailFee());
                        rdIntent.putExtra("orderId", String.valueOf(goodsBean.getOrderId()));
                        // Marks the refund-details screen as opened from the exchange order list.
                        rdIntent.putExtra("tag","dhq");
                        startActivityForResult(rdIntent, 3549);
                        break;
                    case R.id.btn_contact://联系商家
                        String phone = goodsBean.getShopPhone();
                        // An empty phone number shows a failure toast instead of the call dialog.
                        if (!TextUtils.isEmpty(phone)) {
                            contactCustomerBusiness(phone);
                        } else {
                            ToastUtils.showToast("获取商家电话失败");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        /**
         * 初始化刷新拉取数据
         */
        refresh(orderType);
        /**
         * 下拉刷新
         */
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(orderType);
            }
        });
        /**
         * 上拉加载更多
         */
        mExAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(orderType);
            }
        }, mRv);

        /*列表为空时点击可以刷新数据*/
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(orderType);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param orderType
     */
    private void refresh(int orderType) {
        // Resetting the counter first means a refresh always asks for page one; setData advances
        // the counter only after a full page arrives.
        mNextRequestPage = 1;
        new OrderService().exchangeOrderList(UserManager.getUserId(), mType, orderType, mNextRequestPage, PAGE_SIZE,
                        new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
                            @Override
                            public void getNext(List<BuyerOrderBean> orderModels) {
                                if (!isActivityAvailable()) {
                                    return;
                                }
                                setData(true, orderModels);
                                // On both success and failure, load-more is re-enabled and the
                                // spinner is stopped, so the user can try again.
                                mExAdapter.setEnableLoadMore(true);
                                mSl.setRefreshing(false);
                            }

                            @Override
                            public void getError(String message) {
                                if (!isActivityAvailable()) {
                                    return;
                                }
                                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                                mExAdapter.setEnableLoadMore(true);
                                mSl.setRefreshing(false);
                            }
                        });
    }

    /**
     * 加载数据
     */
    private void loadMore(int orderType) {

        // Uses the current mNextRequestPage without changing it, so after a failure the same page
        // is requested on retry.
        new OrderService().exchangeOrderList(UserManager.getUserId(), mType, orderType, mNextRequestPage, PAGE_SIZE,
                        new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
                            @Override
                            public void getNext(List<BuyerOrderBean> orderModels) {
                                if (!isActivityAvailable()) {
                                    return;
                                }

                                setData(false, orderModels);
                            }

                            @Override
                            public void getError(String message) {
                                if (!isActivityAvailable()) {
                                    return;
                                }
                                // Marks the load-more footer as failed, so the adapter can ask for
                                // the same page again.
                                mExAdapter.loadMoreFail();
                                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                            }
                        });
    }

    /**
     * Shared end point of refresh and loadMore: it replaces or appends the rows, decides whether
     * paging goes on, and toggles the empty view.
     */
    private void setData(boolean isRefresh, List data) {
        if (null != data && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mExAdapter.setNewData(data);
            } else {
                mExAdapter.addData(data);
            }

            // With PAGE_SIZE 10, a refresh returning 10 rows moves the next page to 2, and a
            // following load returning 4 appends them and ends paging. isRefresh is passed as
            // loadMoreEnd's flag, so a short first page hides the end footer while a short later
            // page shows it.
            if (data.size() < PAGE_SIZE) {//返回的数据不足一页时，就加载完成
                mExAdapter.loadMoreEnd(isRefresh);
            } else {
                mExAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            // An empty or null refresh shows the empty view and hides the shop extension view; an
            // empty later page just ends paging with the footer hidden.
            if (isRefresh) {
                viewEmpty.setVisibility(View.VISIBLE);
                viewShopExtension.setVisibility(View.GONE);
            } else {
                mExAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 确认收货的Dialog
     *
     * @param orderId
     */
    private void showConfirmDialog(final int orderId) {
        String content = "是否确认收货？";
        // The first button only dismisses the dialog; the second dismisses it and then sends the
        // receipt.
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null,
                content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                supplyConfirmReceipt(orderId);
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void supplyConfirmReceipt(int orderId) {
        // Sends the user id, shop id and order id; on success, page one is reloaded so the order's
        // new state shows.
        new OrderService().confirmReceipt(UserManager.getUserId(), UserManager.getShopId(), orderId, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String result) {
                if (!isActivityAvailable()) {
                    return;
                }
                ToastUtils.showToast("确认收货成功");
                refresh(orderType);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * 联系商家的Dialog
     *
     * @param phone
     */
    private void contactCustomerBusiness(final String phone) {
        // The phone number itself is the dialog text; only the second button goes on to the
        // permission request.
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null,
                phone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission(phone);
            }
        });
    }

    /**
     * 申请拨打电话权限
     */
    private void applyPermission(final String phone) {
        // onPermissions reports whether CALL_PHONE was granted: granted dials the number, and
        // denied shows a PermissionDialog with the call-permission tip.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(getActivity(), phone);
            }

            @Override
            public void fail() {
                final PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system application settings so the user can grant the
                        // permission there.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Declining in the permission dialog finishes the whole host activity, not
                        // just the dialog.
                        getActivity().finish();
                    }
                });
                permissionDialog.show(getActivity().getFragmentManager(), "permissionDialog");

            }
        }, getActivity(), Manifest.permission.CALL_PHONE);
    }

    /**
     * 取消订单
     *
     * @param buyerOrderBean
     */
    private void cancelOrder(BuyerOrderBean buyerOrderBean) {
        int orderId = buyerOrderBean.getOrderId();
        // Cancels without a confirmation dialog; a successful reply reloads page one.
        new OrderService().cancelOrder(orderId, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                // Callbacks here return early when the activity is gone or finishing, so no view
                // is touched after that.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refresh(orderType);
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }


    /**
     * 支付拉取统一支付，显示底部支付弹窗
     *
     * @param bean
     */
    private void showBottomDialog(ExchangeOrderCommitReturnGoosBean bean) {
        // A null bean shows a message asking the user to finish paying from the unpaid orders, and
        // no dialog opens.
        if (null == bean) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        // tickets and orderIds are stored in fields because walletPay runs later from the password
        // event, not from this call.
        tickets = bean.getTotalGoodsAmount();
        orderIds = "";
        List<String> shopOrderIds = bean.getShopOrderIds();
        if (null != shopOrderIds && shopOrderIds.size() > 0) {
            // Ids are joined with ':' in list order, so ["12", "34"] gives "12:34", while a single
            // id stays as it is.
            for (String orderId : shopOrderIds) {
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = orderId;
                } else {
                    orderIds = orderIds + ":" + orderId;
                }
            }
        }
        // With no ids, nothing is shown and orderIds stays empty.
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        // Passes the whole bean and "exchange" to the pay dialog, shown through the child fragment
        // manager.
        ExchangeNewPayFragment.newInstance(bean, "exchange").show(fm, "fragment_bottom_dialog");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受密码
     *
     * @param messagePassword
     */
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Only events whose string is exactly "exchange" followed by mType lead to payment, e.g.
        // "exchange2" when mType is 2. Events meant for fragments of other categories are ignored.
        // The password goes through StrUtil.MD5Encode with "utf-8" before walletPay gets it.
        if (!TextUtils.isEmpty(messagePassword.getString()) && messagePassword.getString().equals("exchange" + mType)) {
            walletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3549 with RESULT_OK reloads the list; any other result leaves it as it
        // is.
        if (requestCode == 3549 && resultCode == Activity.RESULT_OK) {//刷新数据
            refresh(orderType);
        }
    }

    /**
     * 推广限时提示
     */
    private void showLimitedDialog() {
        final LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        // The dialog closes when the user taps outside it.
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();

    }

    /**
     * 余额支付
     *
     * @param orderIds 多个订单以冒号隔开
     */
    private void walletPay(final String orderIds, String payPwd) {
        // Uses the orderIds and tickets stored by showBottomDialog and the hashed password from
        // the event.
        new OrderService().toPay(UserManager.getUserId(), 4, 3, orderIds, "0", payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // On success, the pay-success screen opens with the tag, ids and stored tickets;
                // the host is then marked RESULT_OK and finished, so the list is closed rather
                // than refreshed.
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putString("money", "0");
                bundle.putString("orderIds", orderIds);
                // orderNo is taken from UserManager.getCode(), not from the payment response.
                bundle.putString("orderNo", UserManager.getCode());
                bundle.putDouble("tickets", tickets);
                bundle.putString("payType", "3");
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // On failure the host stays open and the error goes to the shared login-aware
                // error handler.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }


}
