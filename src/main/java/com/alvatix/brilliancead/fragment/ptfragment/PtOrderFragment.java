/*
 * Shows a paged list of one type of "pt" orders for the current user, and lets each row's buttons
 * open related screens or act on the order. The list type comes from the "type" argument set in
 * getInstance and is read in initView. Every reload goes through refreshData, which always asks
 * PtService for page 1. It runs on resume, on swipe, on a tap on the empty view, and when a
 * matching EventBus message arrives. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. Confirming receipt spans a NormalDialog, then a PayDialog, then the
 * onHandler subscriber, linked by the tag "confirmGoods" plus mType.
 */
package com.alvatix.brilliancead.fragment.ptfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.alvatix.brilliancead.activity.home.fightgroup.PtDetailActivity;
import com.alvatix.brilliancead.activity.home.fightgroup.PtOrderDetailActivity;
import com.alvatix.brilliancead.activity.mine.UpgradeActivity;
import com.alvatix.brilliancead.activity.order.ActivityGoodsOrderEvaluation;
import com.alvatix.brilliancead.activity.order.LogisticsInfoActivity;
import com.alvatix.brilliancead.activity.order.RefundDetailsActivity;
import com.alvatix.brilliancead.activity.order.RefundInfoActivity;
import com.alvatix.brilliancead.adapter.ptadapter.OrderPtAdapter;
import com.alvatix.brilliancead.api.service.PtService;
import com.alvatix.brilliancead.model.OrderCommitBean;
import com.alvatix.brilliancead.model.eventbus.MessagePassword;
import com.alvatix.brilliancead.model.msg.RefreshOrderMsg;
import com.alvatix.brilliancead.model.ptmodel.PtOrderModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.PayDialog;
import com.alvatix.brilliancead.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.EvaluateSuccessEvent;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PtOrderFragment extends BFragment {

    /**
     * Butter Knife binds these views from the layout, so they exist only once the view is bound;
     * the network callbacks check isActivityAvailable() before touching them.
     */
    @Bind(R.id.order_frg_rv)
    RecyclerView mRv;
    @Bind(R.id.order_frg_refresh)
    SwipeRefreshLayout mSl;
    @Bind(R.id.ll_no_data)
    View viewNoData;

    private OrderPtAdapter mAdapter;

    /**
     * Page size sent with every list request.
     */
    private int mPageSize = 10;
    /**
     * refreshData sets this to 1 before its request, then stores whatever setListData returns for
     * the page it delivered.
     */
    private int mNextPage;


    /**
     * List type taken from the "type" argument, or 0 when there are no arguments. It is sent to
     * searchBuyerOrderList, decides which refresh events this instance reacts to, and is added to
     * the confirm-receipt tag.
     */
    private int mType;

    /**
     * Set only when initView has already requested type 0, so that initData does not send the same
     * request again.
     */
    private boolean isRequest;


    // 买家卖家订单列表(多个条件的复合查询)
    private int buyerType = 0;

    /**
     * Read once, when the instance is built, so a user change afterwards reaches the query only
     * through a new fragment instance.
     */
    private long buyerId = UserManager.getUserId();
    private long sellerId = 0;
    private int orderType = 0;

    /**
     * Putting the type in the arguments Bundle lets it survive fragment recreation; initView reads
     * it back under the same "type" key.
     */
    public static PtOrderFragment getInstance(int type) {
        PtOrderFragment frg = new PtOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second register call for the same subscriber, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pt_order_class_frag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment, for example back from a refund or detail screen, reloads
        // page 1, so status changes made elsewhere show up.
        refreshData();
    }

    @Override
    protected void initView() {

        // Without arguments mType stays 0, the default list type.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and is filled by the callbacks of refreshData.
        mAdapter = new OrderPtAdapter(R.layout.item_pt_order, new ArrayList<PtOrderModel>());
        mRv.setAdapter(mAdapter);

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The RecyclerView is passed so the adapter can watch scrolling to decide when to ask for
        // more.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.bt_pt_detail: {
                        // 点击拼团详情
                        Intent getDetailFromlistIntent = new Intent(getActivity(), PtDetailActivity.class);
                        // position indexes the adapter's current data list; each case reads the
                        // row model from it at click time.
                        PtOrderModel dataPtDetail = mAdapter.getData().get(position);
                        getDetailFromlistIntent.putExtra("data", dataPtDetail);
                        startActivity(getDetailFromlistIntent);
                        }
                        break;

                    case R.id.btn_cancel_order: {
                        // On success cancelOrder reloads page 1, so the row's new state comes from
                        // the server.
                        cancelOrder(mAdapter.getData().get(position));
                        }
                        break;
                    case R.id.btn_code: {
                        // 分享
                        if (UserManager.getUserLevel() > 0) {
                            if (UserManager.getShopId() > 0) {
                                ShareBottomDialog dialog = new ShareBottomDialog(getActivity(), UserManager.getShopId());
                                dialog.show();
                            }
                        } else {
                            String leftBtnTxt = "暂不开通";
                            String rightBtnTxt = "开通微商";
                            String titleText = "您还不是微商，请先开通微商";
                            final NormalDialog shareDialog = new NormalDialog(getActivity(), leftBtnTxt, rightBtnTxt, titleText);
                            shareDialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            shareDialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            startActivity(new Intent(getActivity(), UpgradeActivity.class));
                                            shareDialog.dismiss();
                                        }
                                    });
                            shareDialog.show();
                        }
                        }
                        break;
                    case R.id.btn_confirm: {
                        //确认收货
                        orderId = mAdapter.getData().get(position).getOrderId();
                        showConfirmDialog();
                        }
                        break;
                    case R.id.btn_evaluate: {
                        //评价
                        Intent evaluateIntent = new Intent(getActivity(), ActivityGoodsOrderEvaluation.class);
                        evaluateIntent.putExtra("data", mAdapter.getData().get(position));
                        startActivity(evaluateIntent);
                        }
                        break;
                    // Both logistics buttons share one handler and always pass type 1 along with
                    // the row model.
                    case R.id.btn_logistics1:
                    case R.id.btn_logistics: {
                        //物流
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        wlIntent.putExtra("type", 1);
                        wlIntent.putExtra("data", mAdapter.getData().get(position));
                        startActivity(wlIntent);
                        }
                        break;
                    case R.id.btn_pay: {

                        // 提请付款
                        mAdapter.getData().get(position);
                        new OrderCommitBean();

                        }
                        break;
                    case R.id.btn_refund:
                        // Status 4 or 7 opens RefundDetailsActivity with only the mail fee and
                        // order id. Any other status opens RefundInfoActivity with a readable
                        // money string added. Both use request code 3549, and the order id is sent
                        // as a String.
                        if (mAdapter.getData().get(position).getOrderStatus() == 4 || mAdapter.getData().get(position).getOrderStatus() == 7) {
                            //申请售后
                            Intent rdIntent = new Intent(getActivity(), RefundDetailsActivity.class);
                            rdIntent.putExtra("mailFee", mAdapter.getData().get(position).getMailFee());
                            rdIntent.putExtra("orderId", String.valueOf(mAdapter.getData().get(position).getOrderId()));
                            startActivityForResult(rdIntent, 3549);
                        } else {
                            //申请退货
                            Intent rfIntent = new Intent(getActivity(), RefundInfoActivity.class);

                            // Example: with mailFee 10 and totalMoney 99 the string becomes rmb +
                            // formatDoubleToInt(10) + " + " + rmb + formatDoubleToInt(99). With
                            // mailFee 0 only the rmb total part remains. When both are 0 it stays
                            // empty.
                            String realMoneyStr = "";

                            double mailFee = mAdapter.getData().get(position).getMailFee();
                            if (mailFee > 0) {
                                realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                            }

                            double totalMoney = mAdapter.getData().get(position).getTotalMoney();
                            if (totalMoney > 0) {
                                if (!TextUtils.isEmpty(realMoneyStr)) {
                                    realMoneyStr = realMoneyStr + " + " + getString(R.string.rmb);
                                } else {
                                    realMoneyStr = getString(R.string.rmb);
                                }
                                realMoneyStr = realMoneyStr + MathUtils.formatDoubleToInt(totalMoney);
                            }
                            rfIntent.putExtra("totalMoney", realMoneyStr);
                            rfIntent.putExtra("mailFee", mAdapter.getData().get(position).getMailFee());
                            rfIntent.putExtra("orderId", String.valueOf(mAdapter.getData().get(position).getOrderId()));
                            startActivityForResult(rfIntent, 3549);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 跳转到订单详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body rather than a button opens the detail screen; a null
                // adapter or row model does nothing.
                if (adapter != null) {
                    Intent intent = new Intent(getActivity(), PtOrderDetailActivity.class);
                    PtOrderModel itemModel = (PtOrderModel) adapter.getData().get(position);
                    if (itemModel != null) {
                        intent.putExtra("orderData", itemModel);
                        startActivity(intent);
                    }
                }
            }
        });

        // Only type 0 loads right away here; other types load later through initData or onResume.
        if (mType == 0) {
            refreshData();
            isRequest = true;
        }
    }

    private void cancelOrder(final PtOrderModel dataItem) {

        // The id is read before the request, so the callback does not depend on the row still
        // being in the list.
        long orderId = dataItem.getOrderId();

        PtService ptService = new PtService();
        ptService.orderCancel(orderId, new RxSubscriber<String>(getActivity()) {

            @Override
            public void getNext(String s) {
                // The response may arrive after the screen has gone, so it is dropped then rather
                // than touching detached views.
                if(!isActivityAvailable()){
                    return;
                }
                refreshData();  // 取消订单完成后刷新数据
            }

            @Override
            public void getError(String message) {
                if(!isActivityAvailable()){
                    return;
                }
                // Errors go to UserLoginManager's shared handler instead of a local message.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @Override
    public void initData() {
        // Skipped when initView already sent the first request.
        if (!isRequest)
            refreshData();
    }

    private void refreshData() {
        // Every refresh restarts at page 1; the list is replaced, not added to.
        mNextPage = 1;

        // The loading dialog must be dismissed on both the success path and the error path below,
        // or it stays on screen.
        showLoadingDialog();

        PtService ptService = new PtService();

        ptService.searchBuyerOrderList(mNextPage,
                mPageSize,
                buyerType,
                buyerId,
                orderType,
                mType,
                sellerId,
                new RxSubscriber<List<PtOrderModel>>(getActivity()) {

                    @Override
                    public void getNext(List<PtOrderModel> dataItem) {

                        if(!isActivityAvailable()){
                            return;
                        }
                        dismissLoadingDialog();
                        // setListData gets page 1, the swipe layout and the empty view. It decides
                        // what to show and returns the next page number to request.
                        mNextPage = setListData(dataItem, mAdapter, 1, mSl, viewNoData);
                    }
                    @Override
                    public void getError(String message) {
                        if(!isActivityAvailable()){
                            return;
                        }
                        dismissLoadingDialog();
                        // The error path stops the swipe spinner itself, since setListData is not
                        // called here.
                        mSl.setRefreshing(false);
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    private void loadMore() {
    }

    private void setData(boolean isRefresh, List<PtOrderModel> data) {
        if (data != null && data.size() > 0) {
            viewNoData.setVisibility(View.GONE);
        } else {
            if (isRefresh)
                viewNoData.setVisibility(View.VISIBLE);
            else
                mAdapter.loadMoreEnd(false);
            return;
        }

        int size = data.size();
        if (size <= 0) return;

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (size < mPageSize) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(isRefresh);
            mNextPage++;
        }
    }

    /**
     * The empty view acts as a retry button. Before initView has built the adapter it goes through
     * initData, and afterwards it goes straight to refreshData.
     */
    @OnClick(R.id.ll_no_data)
    public void onClick() {
        if (mAdapter == null) {
            initData();
        } else {
            refreshData();
        }
    }

    /**
     * Written by the btn_confirm click just before showConfirmDialog runs.
     */
    private long orderId;
    /**
     * The left button only closes the dialog. The right button closes it and opens a PayDialog
     * whose tag carries mType, and the password later comes back through EventBus to onHandler.
     */
    private void showConfirmDialog() {
        final String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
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
                // Because the tag includes mType, only the instance of the same list type reacts
                // when several order fragments are registered at once.
                PayDialog payDialog = new PayDialog(getActivity(), "confirmGoods" + mType);
                payDialog.show();
            }
        });
    }

    private void confirmGoods(String password) {
    }

    /**
     * Reacts only to a MessagePassword whose string equals this instance's tag. The password is
     * MD5-encoded as UTF-8 before confirmGoods receives it, so the raw value goes no further.
     */
    @Subscribe
    public void onHandler(MessagePassword msg) {
        if (msg != null) {
            if (msg.getString().equals("confirmGoods" + mType)) {
                String password = StrUtil.MD5Encode(msg.getPassword(), "utf-8");
                confirmGoods(password);
            }
        }
    }

    @Subscribe
    public void onHandlerRefersh(EvaluateSuccessEvent msg) {
        if (msg != null) {
            // A successful evaluation refreshes only the lists of type 8 and type 0.
            if (mType == 8 || mType == 0) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreate, so a destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 刷新
     */
    @Subscribe
    public void handlerRefresh(final RefreshOrderMsg msg) {
        // The index is checked with contains once per digit, so one message can refresh several
        // lists. The digits map to types this way: "0" to 0, "1" to 1, "2" to 10, "3" to 11 and
        // "4" to 8. For example, an index "04" reloads the type 0 and type 8 instances, and every
        // other instance ignores it.
        if (msg != null) {
            if (msg.getIndex().contains("0")) {
                if (mType == 0) {
                    refreshData();
                    LogUtils.i("XXX","收到刷新 -> " + mType);
                }
            }
            if (msg.getIndex().contains("1")) {
                if (mType == 1) {
                    refreshData();
                    LogUtils.i("XXX","收到刷新 -> " + mType);
                }
            }
            if (msg.getIndex().contains("2")) {
                if (mType == 10) {
                    refreshData();
                    LogUtils.i("XXX","收到刷新 -> " + mType);
                }
            }
            if (msg.getIndex().contains("3")) {
                if (mType == 11) {
                    refreshData();
                    LogUtils.i("XXX","收到刷新 -> " + mType);
                }
            }
            if (msg.getIndex().contains("4")) {
                if (mType == 8) {
                    refreshData();
                    LogUtils.i("XXX","收到刷新 -> " + mType);
                }
            }
        }
    }
}
