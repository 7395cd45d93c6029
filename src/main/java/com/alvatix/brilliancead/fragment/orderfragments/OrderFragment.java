/*
 * Shows one tab of the order list, picked by the integer type given to getInstance, with
 * pull-to-refresh, paged loading and per-row actions. refreshData restarts at page 1 and loadMore
 * asks for mNextPage, and both hand the result to setListData, whose return value becomes the next
 * page. Confirming receipt spans several calls: the row click stores orderId, a PayDialog opens
 * with a tag, and the MessagePassword event that carries that tag triggers confirmGoods with the
 * hashed password. EventBus stays registered from onCreate to onDestroy so other screens can ask
 * this tab to reload.
 */
package com.alvatix.brilliancead.fragment.orderfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.order.ActivityGoodsOrderEvaluation;
import com.alvatix.brilliancead.activity.order.ConfirmCodeActivity;
import com.alvatix.brilliancead.activity.order.LogisticsInfoActivity;
import com.alvatix.brilliancead.activity.order.NewOrderDetailActivity;
import com.alvatix.brilliancead.activity.order.RefundDetailsActivity;
import com.alvatix.brilliancead.activity.order.RefundInfoActivity;
import com.alvatix.brilliancead.adapter.orderadapter.OrderAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.ordermodel.OrderItemModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.SelectPayDialogFragment;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BFragment {

    @Bind(R.id.order_frg_rv)
    RecyclerView mRv;
    @Bind(R.id.order_frg_refresh)
    SwipeRefreshLayout mSl;
    @Bind(R.id.ll_no_data)
    View viewNoData;

    /**
     * Order-list category sent to OrderService and matched against event indexes; stays 0 when no
     * arguments were set.
     */
    private int mType;
    private int mPageSize = 10;
    /**
     * Page that the next loadMore call requests; reset to 1 on refresh and then replaced by
     * whatever setListData returns.
     */
    private int mNextPage;

    private OrderAdapter mAdapter;
    /**
     * Order targeted by the pending confirm-receipt flow. The confirm and code clicks set it and
     * confirmGoods reads it later, so the latest click decides which order is confirmed.
     */
    private int orderId;
    /**
     * Set when initView has already fetched the type-0 list, so initData does not fetch it a
     * second time.
     */
    private boolean isRequest;


    /**
     * The type goes into the arguments rather than a field so that it survives fragment
     * re-creation; initView reads it back.
     */
    public static OrderFragment getInstance(int type) {
        OrderFragment frg = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_class_frag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the screens this fragment opens appear when
        // the user returns.
        refreshData();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts empty; rows arrive only through the list requests.
        mAdapter = new OrderAdapter(R.layout.item_order_new, new ArrayList<OrderItemModel>());
        mRv.setAdapter(mAdapter);

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Passing mRv attaches load-more paging to this list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_pay:  // 立即支付
                        // Pays for a single order. The bean carries the row's discount, offset
                        // mode and real pay amount, plus its id wrapped in a one-element list, and
                        // the dialog is shown on the child fragment manager so it belongs to this
                        // fragment.
                        OrderItemModel data = (OrderItemModel) mAdapter.getData().get(position);
                        OrderCommitBean bean = new OrderCommitBean();
                        bean.setDiscountAmount(data.getDiscountAmount());
                        bean.setOffsetMode(data.getOffsetMode());
                        bean.setOrderRealPayMoney(data.getRealPayMoney());

                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(data.getOrderId()));
                        bean.setShopOrderIds(list);
                        FragmentManager manager = getChildFragmentManager();
                        SelectPayDialogFragment orderDetail =
                                SelectPayDialogFragment.newInstance(bean, "list");
                        orderDetail.show(manager, "fragment_bottom_dialog");
                        break;

                    case R.id.btn_code: // 确认码
                        Intent codeIntent = new Intent(getActivity(), ConfirmCodeActivity.class);
                        orderId = ((OrderItemModel) mAdapter.getData().get(position)).getOrderId();
                        codeIntent.putExtra("orderId", orderId);
                        startActivity(codeIntent);
                        break;

                    case R.id.btn_confirm: // 确认收货
                        // Only remembers the order here; confirmGoods sends the request later,
                        // once the password event arrives.
                        orderId = ((OrderItemModel) mAdapter.getData().get(position)).getOrderId();
                        showConfirmDialog();
                        break;

                    case R.id.btn_refund: // 申请退款
                        int orderStatus = ((OrderItemModel) mAdapter.getData().get(position)).getOrderState();
                        // States 4 and 7 open the refund details screen with the mail fee and id.
                        // Every other state opens the refund request screen with a formatted
                        // amount string.
                        if (orderStatus == 4 || orderStatus == 7) { // 售后
                            Intent intent = new Intent(getActivity(), RefundDetailsActivity.class);
                            intent.putExtra("mailFee", ((OrderItemModel) mAdapter.getData().get(position)).getMailFee());
                            intent.putExtra("orderId", String.valueOf(((OrderItemModel) mAdapter.getData().get(position)).getOrderId()));
                            startActivityForResult(intent, 0x0DDD);
                        } else {
                            Intent intent = new Intent(getActivity(), RefundInfoActivity.class);
                            // The amount text uses the R.string.rmb prefix and
                            // MathUtils.formatDoubleToInt for each number. With mailFee 5 and
                            // total 100 it becomes rmb+fmt(5) + " + " + rmb+fmt(100); with mailFee
                            // 0 only the total part remains, and when both are zero the string
                            // stays empty.
                            String realMoney = "";
                            double mailFee = ((OrderItemModel) mAdapter.getData().get(position)).getMailFee();
                            if (mailFee > 0.00) {
                                realMoney = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                            }
                            double totalMoney = ((OrderItemModel) mAdapter.getData().get(position)).getCommodityTotalFigure();
                            if (totalMoney > 0.00) {
                                if (!TextUtils.isEmpty(realMoney)) {
                                    realMoney = realMoney + " + " + getString(R.string.rmb);
                                } else {
                                    realMoney = getString(R.string.rmb);
                                }
                                realMoney = realMoney + MathUtils.formatDoubleToInt(totalMoney);
                            }
                            intent.putExtra("totalMoney", realMoney);
                            intent.putExtra("mailFee", ((OrderItemModel) mAdapter.getData().get(position)).getMailFee());
                            intent.putExtra("orderId", String.valueOf(((OrderItemModel) mAdapter.getData().get(position)).getOrderId()));
                            startActivityForResult(intent, 0x0DDD);
                        }
                        break;

                    case R.id.btn_evaluate: // 评价
                        Intent evaluateIntent = new Intent(getActivity(), ActivityGoodsOrderEvaluation.class);
                        // The whole row model is passed, so OrderItemModel must implement
                        // Serializable or this cast fails at run time.
                        evaluateIntent.putExtra("data", (Serializable) mAdapter.getData().get(position));
                        startActivity(evaluateIntent);
                        break;

                    case R.id.btn_cancel_order: // 取消订单
                        // Cancels at once, with no confirmation dialog.
                        cancelOrder((OrderItemModel) mAdapter.getData().get(position));
                        break;

                    case R.id.btn_logistics:    // 物流信息
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        wlIntent.putExtra("type", 1);
                        wlIntent.putExtra("data", (Serializable) mAdapter.getData().get(position));
                        startActivity(wlIntent);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is skipped when the adapter or the row is null; the detail screen
                // receives only the int order id.
                if (adapter != null) {
                    Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                    OrderItemModel itemModel = (OrderItemModel) adapter.getData().get(position);
                    if (itemModel != null) {
                        int orderId = itemModel.getOrderId(); // 订单ID
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                }
            }
        });

        // Only the type-0 tab loads during view setup. Other tabs wait for initData, and isRequest
        // stops that second load for type 0.
        if (mType == 0) {
            refreshData();
            isRequest = true;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final OrderItemModel orderItemModel) {
        int orderId = orderItemModel.getOrderId();

        // On success the current tab reloads so that the cancelled order's new state shows; on
        // error the message goes to UserLoginManager's handler.
        new OrderService().cancelOrder(orderId, new RxSubscriber<String>(getActivity()) {

            @Override
            public void getNext(String commonModel) {
                // The callback returns early once the host activity is unavailable, so no views
                // are touched after the fragment is gone.
                if (!isActivityAvailable()) return;

                OrderFragment.this.refreshData();
            }

            @Override
            public void getError(String errMessage) {
                if (!isActivityAvailable()) return;

                UserLoginManager.getInstance().errorMessageHandle(getActivity(), errMessage);
            }
        });
    }

    @Override
    public void initData() {
        if (!isRequest) {
            refreshData();
        }
    }

    private void refreshData() {
        // A refresh always restarts at page 1 and discards the previous paging position.
        mNextPage = 1;

        // A blocking loading dialog is shown, and both callbacks below dismiss it.
        showLoadingDialog();

        new OrderService().orderList(mType, mNextPage, mPageSize, new RxSubscriber<List<OrderItemModel>>(getActivity()) {

            @Override
            public void getNext(List<OrderItemModel> list) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                // Page 1 is passed explicitly, and whatever setListData returns becomes the page
                // for the next loadMore.
                mNextPage = setListData(list, mAdapter, 1, mSl, viewNoData);
            }

            @Override
            public void getError(String errMessage) {
                if (!isActivityAvailable()) return;
                dismissLoadingDialog();
                // On failure the swipe spinner is stopped here, because no result reaches
                // setListData.
                mSl.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), errMessage);
            }
        });
    }

    private void loadMore() {
        // Requests the current mNextPage without resetting it and shows no loading dialog.
        new OrderService().orderList(mType, mNextPage, mPageSize, new RxSubscriber<List<OrderItemModel>>(getActivity()) {

            @Override
            public void getNext(List<OrderItemModel> list) {
                if (!isActivityAvailable()) return;

                mNextPage = setListData(list, mAdapter, mNextPage, mSl, viewNoData);
            }

            @Override
            public void getError(String errMessage) {
                if (!isActivityAvailable()) return;

                // Marks this load-more as failed in the adapter. mNextPage is left unchanged, so a
                // later attempt asks for the same page again.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), errMessage);
            }
        });
    }

    /**
     * Replaces the rows on refresh and appends them otherwise. A null or empty batch shows the
     * no-data view on refresh and ends load-more on later pages.
     */
    private void setData(boolean isRefresh, List<OrderItemModel> data) {
        if (data != null && data.size() > 0) {
            viewNoData.setVisibility(View.GONE);

            int size = data.size();

            if (size <= 0) return;

            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            if (size < mPageSize) {
                //第一页如果不够一页就不显示没有更多数据布局
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(isRefresh);
                mNextPage++;
            }
        } else {
            if (isRefresh) {
                // 显示没数据的内容
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                //显示加载到底的视图
                mAdapter.loadMoreEnd(false);
            }
        }

    }

    @OnClick(R.id.ll_no_data)
    public void onClick() {
        // mAdapter is null until initView has run, so initData handles that case; otherwise the
        // list simply reloads.
        if (mAdapter == null) {
            initData();
        } else {
            refreshData();
        }
    }


    /**
     * 显示确认收货对话框
     */
    private void showConfirmDialog() {
        String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        // The first button only closes the dialog. The second opens a PayDialog tagged
        // "confirmGoods" plus mType, which onHandler later matches.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // Putting mType in the tag keeps each tab's fragment from reacting to a password
                // entered in another tab.
                PayDialog payDialog = new PayDialog(getActivity(), "confirmGoods" + mType);
                payDialog.show();
            }
        });
    }

    /**
     * 确认收货
     *
     * @param pwd 密码
     */
    private void confirmGoods(String pwd) {
        // Uses the orderId field set by the last confirm click; on success it shows a toast and
        // reloads the tab.
        new OrderService().confirmGoods(orderId, pwd, new RxSubscriber<String>(getActivity()) {

            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) return;

                ToastUtils.showToast("确认收货成功");
                refreshData();
            }

            @Override
            public void getError(String errMessage) {
                if (!isActivityAvailable()) return;

                UserLoginManager.getInstance().errorMessageHandle(getActivity(), errMessage);
            }
        });
    }

    @Subscribe
    public void onHandler(MessagePassword msg) {
        if (msg != null) {
            // Every registered order tab receives this event, and only the tab whose tag matches
            // acts on it. The password is MD5-hashed as UTF-8 before it is sent.
            if (msg.getString().equals("confirmGoods" + mType)) {
                String passwordMD5 = StrUtil.MD5Encode(msg.getPassword(), "utf-8");
                confirmGoods(passwordMD5);
            }
        }
    }

    /**
     * 刷新订单列表-评价成功后
     */
    @Subscribe
    public void onHandlerRefersh(EvaluateSuccessEvent msg) {
        if (msg != null) {
            // Only tabs of type 8 and type 0 reload after an evaluation.
            if (mType == 8 || mType == 0) {
                refreshData();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that EventBus no longer refers to the
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handlerRefresh(RefreshOrderMsg msg) {
        if (msg != null) {
            //带有这个指标的刷新当前的
            if (msg.getIndex().contains("0") && mType == 0) {
                refreshData();
                LogUtils.i("XXX", "收到刷新 -> " + mType);
            }
            if (msg.getIndex().contains("1") && mType == 1) {
                refreshData();
                LogUtils.i("XXX", "收到刷新 -> " + mType);
            }
            if (msg.getIndex().contains("2") && mType == 10) {
                refreshData();
                LogUtils.i("XXX", "收到刷新 -> " + mType);
            }
            if (msg.getIndex().contains("3") && mType == 11) {
                refreshData();
                LogUtils.i("XXX", "收到刷新 -> " + mType);
            }
            if (msg.getIndex().contains("4") && mType == 8) {
                refreshData();
                LogUtils.i("XXX", "收到刷新 -> " + mType);
            }

        }
    }
}
