/*
 * Shows one finance notification, which the finance message list passes in the "data" extra.
 * initData reads that model, and initView parses the model's noteValue as JSON. billType, orderNo
 * and moneyType come from the nested billInfo object, and status and money from the top level;
 * these fill the text views, and the model's createTime is formatted with DateUtils.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.DateUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 财务详情
 **/

public class FinanceOtherDetailActivity extends BaseAct {

    @Bind(R.id.tv_amount)
    TextView tvAmount;  //金额
    @Bind(R.id.tv_pay_state)
    TextView tvPayState;  //支付状态
    @Bind(R.id.tv_amount_type)
    TextView tvAmountType;  //金额类型
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;  //支付类型
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;  //支付时间
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;  //订单编号
    /**
     * Set once from the launching intent and kept for the life of the screen.
     */
    private FinanceOrderFansModel data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_other_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"财务详情");
        Intent intent = getIntent();
        if(intent != null){
            // The extra must be a FinanceOrderFansModel, as FinanceMessagesActivity puts it; any
            // other type fails this cast.
            data = (FinanceOrderFansModel) intent.getSerializableExtra("data");
            initView(data);
        }
    }

    private void initView(FinanceOrderFansModel data) {
        String noteValue = data.getNoteValue();
        // noteValue must hold a JSON object with a billInfo object inside it, and the (String)
        // casts below need billType, orderNo, moneyType and status to be JSON strings or absent.
        JSONObject jsonObject = JSON.parseObject(noteValue);
        Map billInfo = (Map) jsonObject.get("billInfo");
        String billType = (String) billInfo.get("billType");
        String orderNo = (String) billInfo.get("orderNo");
        String moneyType = (String) billInfo.get("moneyType");
        String status = (String) jsonObject.get("status");
        BigDecimal money = jsonObject.getBigDecimal("money");

        // The amount is shown through doubleValue, so a money of 12.50 appears as 12.5 and a money
        // of 100 as 100.0.
        tvAmount.setText("" + money.doubleValue());
        tvPayState.setText(status);
        tvOrderNum.setText(orderNo);

        tvAmountType.setText(billType);
        tvPayType.setText(moneyType);
        long createTime = data.getCreateTime();
        // createTime is passed as a long to DateUtils.formatDateTime, which decides the shown
        // format.
        String time = DateUtils.formatDateTime(createTime);
        tvPayTime.setText(time);
    }
}
