/*
 * Purchase screen for shopping codes that inflates its layout and binds its views. initData loads
 * nothing, and among the clicks routed to onViewClicked only backIv has an effect, closing the
 * screen.
 */
package com.alvatix.brilliancead.activity.mine.upgradelevel;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.base.BaseAct;

/**
 * 购买购物码
 */

public class BuyShopCodeActivity extends BaseAct {
    @Bind(R.id.tv_single_price)
    TextView tvSinglePrice;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;
    @Bind(R.id.view_first_card)
    RelativeLayout viewFirstCard;
    @Bind(R.id.view_second_card)
    RelativeLayout viewSecondCard;
    @Bind(R.id.view_third_card)
    RelativeLayout viewThirdCard;
    @Bind(R.id.tv_open)
    TextView tvOpen;


    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_shop_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.backIv, R.id.view_first_card, R.id.view_second_card, R.id.view_third_card})
    public void onViewClicked(View view) {
        // The three card ids also reach this switch, but no case matches them, so tapping a card
        // does nothing.
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
        }
    }
}
