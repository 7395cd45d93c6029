/*
 * Shows a member's accumulated recharge amount against tiered gift rules, passed in as a
 * serialized RechargeRulesModel. initData reads the model from the launching intent and hands it
 * to initView, which shows the amount and then calls initProgressTv. That method parses the JSON
 * rule list once and drives four lists, a progress bar and two text lines from it, so the views
 * must already be bound before initData runs. initView sets currentMoney, and initProgressTv reads
 * it back for the bar's progress.
 */
package com.alvatix.brilliancead.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSONArray;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.RechargeRulesItemAdapter;
import com.alvatix.brilliancead.adapter.fianceadapter.RulesPbCircleAdapter;
import com.alvatix.brilliancead.model.finance.RechargeRulesModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeRulesActivity extends BaseAct {


    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_next_level)
    TextView tvNextLevel;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.pb)
    RoundCornerProgressBar pb;
    @Bind(R.id.tv_pg_right)
    TextView tvPbRight;
    @Bind(R.id.ll_rules)
    LinearLayout llRules;
    @Bind(R.id.rv_key)
    RecyclerViewDisableOnTouch rvKey;
    @Bind(R.id.rv_value)
    RecyclerViewDisableOnTouch rvValue;
    @Bind(R.id.rv_pb_text)
    RecyclerView rvPbText;
    @Bind(R.id.rv_pb_circle)
    RecyclerView rvPbCircle;
    private double currentMoney;
    private RechargeRulesModel rechargeRulesModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_rules;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.setTitle(this, "累计充值规则");
        ActionBar.showBack(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null, which initView skips, leaving the screen without data.
            rechargeRulesModel = (RechargeRulesModel) intent.getSerializableExtra("rechargeRulesModel");
            initView(rechargeRulesModel);
        }
    }

    private void initView(RechargeRulesModel rechargeRulesModel) {
        if (rechargeRulesModel != null) {
            currentMoney = rechargeRulesModel.getMoney();
            tvMoney.setText(MathUtils.formatDoubleToInt(currentMoney));
            initProgressTv(rechargeRulesModel);
        }
    }

    private void initProgressTv(RechargeRulesModel rechargeRulesModel) {
        if (rechargeRulesModel == null) {
            llRules.setVisibility(View.GONE);
            return;
        } else {
            llRules.setVisibility(View.VISIBLE);
        }
        List<String> key = new ArrayList<>();
        List<String> value = new ArrayList<>();
        List<String> label = new ArrayList<>();
        // Each array element is a map from a threshold amount string to its gift value. The keys
        // feed the threshold lists and the values feed the gift list, in array order.
        List<Map> mapList = JSONArray.parseArray(rechargeRulesModel.getRechargeGiftTDXP(), Map.class);
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = mapList.get(i);
            for (String k : map.keySet()) {
                key.add(k);
                label.add(k);
                // The cast requires each gift value to be a whole number in the JSON.
                int v = (Integer) map.get(k);
                value.add(v + "");
            }
        }
        rvKey.setLayoutManager(new LinearLayoutManager(this));
        RechargeRulesItemAdapter adapter = new RechargeRulesItemAdapter(R.layout.item_recharge_rules, key);
        rvKey.setAdapter(adapter);

        rvValue.setLayoutManager(new LinearLayoutManager(this));
        RechargeRulesItemAdapter adapter1 = new RechargeRulesItemAdapter(R.layout.item_recharge_rules, value);
        rvValue.setAdapter(adapter1);

        // A leading "0" gives the scale a starting mark. With thresholds 1000, 5000 and 10000, the
        // grids get four equal columns: 0, 1000, 5000 and 10000.
        label.add(0, 0 + "");

        rvPbText.setLayoutManager(new GridLayoutManager(this, label.size()));
        RechargeRulesItemAdapter adapter2 = new RechargeRulesItemAdapter(R.layout.item_rules_pb_text, label);
        rvPbText.setAdapter(adapter2);
        rvPbCircle.setLayoutManager(new GridLayoutManager(this, label.size()));
        RulesPbCircleAdapter adapter3 = new RulesPbCircleAdapter(R.layout.item_rules_pb_dot, label);
        rvPbCircle.setAdapter(adapter3);

        // The bar's maximum is the first key of the last map, so the rule array must be ordered
        // with the top threshold last. An empty array makes this lookup throw.
        String s = (String) mapList.get(mapList.size() - 1).keySet().iterator().next();
        pb.setMax(Float.parseFloat(s));
        // The amount goes through the same formatter as the header before parsing, so the bar
        // matches the shown figure.
        pb.setProgress(Float.parseFloat(MathUtils.formatDoubleToInt(currentMoney)));
        double total = rechargeRulesModel.getMoney();
        double distanceNext = 0;
        int topTdxp = 0;
        // Take thresholds 1000→10, 5000→60 and 10000→150 with a total of 3000. The first pass sets
        // distanceNext to 2000 and topTdxp to 60, and the second pass stops at 5000 with the same
        // values. With a total of 12000, no threshold is above the total, the last pass keeps
        // topTdxp at 150, and distanceNext ends at -2000.
        for (int i = 0; i <= mapList.size() - 1; i++) {//如果比最后一个还大，则按最后一个计算，否则按符合范围的
            Map<String, Object> map = mapList.get(i);
            String next = map.keySet().iterator().next();
            topTdxp = (Integer) map.get(next);
            if (total < Double.valueOf(next)) {
                distanceNext = Double.valueOf(next) - total;
                break;
            } else if ((total == Double.valueOf(next) || total > Double.valueOf(next)) && i < mapList.size() - 1) {//在当前阶段内,且不能等于最高阶段
                distanceNext = Double.valueOf((String) mapList.get(i + 1).keySet().iterator().next()) - total;
                topTdxp = (Integer) mapList.get(i + 1).get(mapList.get(i + 1).keySet().iterator().next());
            }
        }
        // A negative distance means the top tier is reached, so zero is shown instead.
        if (distanceNext <= 0) {
            distanceNext = 0;
        }
        tvNextLevel.setText("距下一梯度需" + MathUtils.formatDoubleToInt(distanceNext));
        tvGift.setText("（送" + MathUtils.formatDoubleToInt(topTdxp) + "TDXP）");
    }

}
