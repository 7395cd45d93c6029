/*
 * Shows one exchange order. initData sets the state label at once from the "orderStatus" extra.
 * requestData then loads the goods for the current user and "orderId" through OrderService and
 * shows them in a ListView. The "tag" extra goes unchanged to PurchaseDetailAdapter. A loading
 * dialog covers the request and is dismissed on both success and error.
 */
package com.alvatix.brilliancead.activity.home.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.exchange.PurchaseDetailAdapter;
import com.alvatix.brilliancead.api.service.OrderService;
import com.alvatix.brilliancead.model.home.exchange.exchangeorderbean.BuyerOrderDetailBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one exchange order ("orderId" extra): its state, taken from the "orderStatus" extra
 * (the order list's tab state), and its goods from buyerOrder/buyerOrderDetail.
 */
public class ExchangeOrderDetailsActivity extends BaseAct {
    private TextView tvOrderState;
    private ListView lvGoods;
    private View viewEmpty;
    /**
     * Read from "orderId"; it is 0 when the extra is missing.
     */
    private int orderId;
    /**
     * Passed as it is to PurchaseDetailAdapter; it is null when the extra is missing.
     */
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "订单详情");
        ActionBar.showBack(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        tag = getIntent().getStringExtra("tag");
        tvOrderState = (TextView) findViewById(R.id.tv_order_state);
        lvGoods = (ListView) findViewById(R.id.lv_goods);
        viewEmpty = findViewById(R.id.view_empty);
        // Same labels as the order list rows give these states.
        String state = stateText(getIntent().getIntExtra("orderStatus", 0));
        // An unknown state hides the label, including 0 when the extra is missing.
        if (state == null) {
            tvOrderState.setVisibility(View.GONE);
        } else {
            tvOrderState.setText(state);
        }
    }

    /**
     * Maps the five known state codes to labels and returns null for any other value. For example,
     * 11 gives "商家已发货" and 3 gives null.
     */
    private static String stateText(int state) {
        switch (state) {
            case 1:
                return "等待买家付款";
            case 2:
                return "订单已关闭";
            case 10:
                return "买家已付款";
            case 11:
                return "商家已发货";
            case 12:
                return "交易成功";
            default:
                return null;
        }
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        new OrderService().buyerOrderDetail1(UserManager.getUserId(), orderId, new RxSubscriber<BuyerOrderDetailBean>(this) {
            @Override
            public void getNext(BuyerOrderDetailBean data) {
                // Once the activity is finishing, the answer is dropped without touching any view.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // A null body and a null goods list both become an empty list. The empty view then
                // shows, and the adapter never receives null.
                List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> goods = data == null ? null : data.getSupplyOrderGoodsVos();
                if (goods == null) {
                    goods = new ArrayList<>();
                }
                viewEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                lvGoods.setAdapter(new PurchaseDetailAdapter(ExchangeOrderDetailsActivity.this, goods, tag));
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderDetailsActivity.this, message);
            }
        });
    }
}
