package com.alvatix.brilliancead.adapter.news;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 财务消息
 *
 */

public class FinanceMsgAdapter extends BaseQuickAdapter<FinanceOrderFansModel, BaseViewHolder> {

    public FinanceMsgAdapter(int layoutResId, @Nullable List<FinanceOrderFansModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceOrderFansModel item) {
        // Each handled value type sets both tv_finance_report and ll_other_msg. Rows are recycled,
        // so setting only one would leave the other as a previous item showed it. Other value
        // types change neither view.
        switch (item.getValueType()){
            case 2:
                helper.setVisible(R.id.tv_finance_report,false);
                helper.setVisible(R.id.ll_other_msg,true);
                String noteValue = item.getNoteValue();
                // noteValue must be JSON with a billInfo object holding billType, plus top-level
                // status and money. money is read as BigDecimal whether fastjson parsed a decimal or
                // a whole number.
                JSONObject jsonObject = JSON.parseObject(noteValue);
                Map jsonObject1 = (Map) jsonObject.get("billInfo");
                String billType = (String) jsonObject1.get("billType");
                helper.setText(R.id.tv_business_type,billType);
                String status= (String) jsonObject.get("status");
                BigDecimal money = jsonObject.getBigDecimal("money");
                helper.setText(R.id.tv_amount, money.doubleValue()+"");
                helper.setText(R.id.tv_pay_state, status);
                break;
            case 3:
                helper.setVisible(R.id.tv_finance_report,true);
                helper.setVisible(R.id.ll_other_msg,false);
                break;
        }

        long createTime = item.getCreateTime();
        // This relies on formatDateTime putting the date and the time in one string split by a
        // space. Index 0 is the date and index 1 is the time.
        String[] split = DateUtils.formatDateTime(createTime).split(" ");
        helper.setText(R.id.tv_top_time,split[1]);
        helper.setText(R.id.tv_time,split[0]);


        // A note state of 0 shows the dot, and any other state hides it.
        if(item.getNoteState() == 0){
            helper.setVisible(R.id.img_dot, true);
        }else {
            helper.setVisible(R.id.img_dot, false);
        }
        helper.setText(R.id.tv_msg_type, item.getNoteName());


    }
}
