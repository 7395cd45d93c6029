/*
 * Binds each selected dish to an item_car row and turns taps on minus and plus into in-place
 * changes of the dish's selected count. After each change, sendChange broadcasts the changed
 * FoodBean, limited to this app's package. The adapter itself never refreshes the row, so the
 * shown count and amount change only when the row is bound again.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.scanorder.SelectFoodActivity;
import com.alvatix.brilliancead.model.FoodBean;
import com.alvatix.brilliancead.utils.MathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * The food cart: name, line amount (price × count) and the count with minus and plus. A change
 * made here is sent as a SelectFoodActivity.CAR_ACTION broadcast without a position, so the food
 * list finds the dish by id and the screen recomputes the cart.
 */
public class CarAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public CarAdapter(List<FoodBean> data, Context context) {
        super(R.layout.item_car, data);
        // mContext is the base adapter's field; convert and sendChange both read it, so it must be
        // set before any row is bound.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FoodBean item) {
        helper.setText(R.id.text_name, item.getName());
        // A missing price counts as zero, so the line amount shows zero instead of failing; for
        // example, price 12.5 with count 3 gives 37.5 before formatting.
        BigDecimal price = item.getPrice() == null ? BigDecimal.ZERO : item.getPrice();
        BigDecimal amount = price.multiply(BigDecimal.valueOf(item.getSelectCount()));
        helper.setText(R.id.text_price, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(amount.doubleValue()));
        helper.setText(R.id.text_count, String.valueOf(item.getSelectCount()));
        helper.setOnClickListener(R.id.img_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below zero; at zero a tap changes nothing and
                // sends no broadcast.
                if (item.getSelectCount() > 0) {
                    item.setSelectCount(item.getSelectCount() - 1);
                    sendChange(item);
                }
            }
        });
        helper.setOnClickListener(R.id.img_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelectCount(item.getSelectCount() + 1);
                sendChange(item);
            }
        });
    }

    private void sendChange(FoodBean item) {
        Intent intent = new Intent(SelectFoodActivity.CAR_ACTION);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("foodbean", item);
        intent.putExtra("position", -1);
        mContext.sendBroadcast(intent);
    }
}
