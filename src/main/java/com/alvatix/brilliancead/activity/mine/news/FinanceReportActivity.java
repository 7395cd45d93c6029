/*
 * Shows a weekly finance report for four money categories, built from a serialized model passed in
 * the launching Intent. initData reads the model and hands it to initView, which parses the
 * model's note value as JSON for a title, a date range and a list of per-type income and expense
 * figures. initView fills each category row and stores the amounts in two four-slot lists, then
 * calls changeData. changeData turns one list, chosen by the isIn flag, into a total, per-category
 * amounts and shares, row visibility and pie slices. The in/out row flips isIn and recomputes; the
 * back image finishes the activity. The chart lists and objects are created in initView and reused
 * by changeData, so initView must run first.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 财务相关周报
 */
public class FinanceReportActivity extends BaseAct {

    /**
     * Each bound field is assigned by the generated binder, so these fields must stay non-private.
     */
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_time_period)
    TextView tvTimePeriod;
    @Bind(R.id.tv_red_out)
    TextView tvRedOut;
    @Bind(R.id.tv_red_in)
    TextView tvRedIn;
    @Bind(R.id.tv_ticket_out)
    TextView tvTicketOut;
    @Bind(R.id.tv_ticket_in)
    TextView tvTicketIn;
    @Bind(R.id.tv_red_percent)
    TextView tvRedPercent;
    @Bind(R.id.tv_red_money)
    TextView tvRedMoney;
    @Bind(R.id.tv_ticket_percent)
    TextView tvTicketPercent;
    @Bind(R.id.tv_ticket_money)
    TextView tvTicketMoney;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_in)
    TextView tvIn;
    @Bind(R.id.tv_out)
    TextView tvOut;
    @Bind(R.id.pie_chart)
    PieChart pieChart;
    @Bind(R.id.rl_red)
    RelativeLayout rlRed;
    @Bind(R.id.rl_voucher)
    RelativeLayout rlVoucher;
    @Bind(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @Bind(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @Bind(R.id.tv_wallet_out)
    TextView tvWalletOut;
    @Bind(R.id.tv_wallet_in)
    TextView tvWalletIn;
    @Bind(R.id.tv_integral_out)
    TextView tvIntegralOut;
    @Bind(R.id.tv_integral_in)
    TextView tvIntegralIn;
    @Bind(R.id.tv_wallet_percent)
    TextView tvWalletPercent;
    @Bind(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @Bind(R.id.tv_integral_percent)
    TextView tvIntegralPercent;
    @Bind(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @Bind(R.id.ll_red_data)
    LinearLayout llRedData;
    @Bind(R.id.ll_wallet_data)
    LinearLayout llWalletData;
    @Bind(R.id.ll_integral_data)
    LinearLayout llIntegralData;
    @Bind(R.id.ll_ticket_data)
    LinearLayout llTicketData;

    private FinanceOrderFansModel data;
    /**
     * Selects which list changeData reads; it starts true to match the income tab enabled in
     * initData.
     */
    private boolean isIn = true;//是否是收入
    private Long startTime;  //开始时间
    private Long endTime;  //结束时间
    /**
     * Slot 0 holds type "2", slot 1 type "4", slot 2 type "8" and slot 3 type "22". The list is
     * created only in initView, and only when the payload has entries.
     */
    private List<Double> inList;  //收入金额
    /**
     * Uses the same slots as inList but keeps expense values with the sign they arrived with;
     * every reader takes Math.abs.
     */
    private List<Double> outList;  //支出金额
    /**
     * Pie entries. This list object is reused: changeData clears and refills it rather than
     * replacing it.
     */
    private List<PieEntry> strings;
    private PieDataSet dataSet;
    /**
     * Runs parallel to strings, so the color at index i paints slice i; the two lists are filled
     * in lockstep.
     */
    private ArrayList<Integer> colors;
    /**
     * Created once in initView; later recomputes swap only its data set.
     */
    private PieData pieData;
    private JSONArray moneyInType;
    private double totalMoney;
    private String theme;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_report;
    }

    /**
     * The enabled states mark the income tab as current, matching isIn's starting value of true.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvIn.setEnabled(true);
        tvOut.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent the model is null. initView then skips the JSON but still
            // sets up the placeholder chart.
            data = (FinanceOrderFansModel) intent.getSerializableExtra("data");
            initView(data);
        }
    }

    private void initView(FinanceOrderFansModel data) {
        if (data != null) {
            // The note value must be a JSON object; the keys read are moneyInType, startTime,
            // theme and endTime.
            JSONObject jsonObject = JSON.parseObject(data.getNoteValue());
            moneyInType = jsonObject.getJSONArray("moneyInType");
            startTime = (Long) jsonObject.get("startTime");
            theme = (String) jsonObject.get("theme");
            endTime = (Long) jsonObject.get("endTime");
        }

        //饼状图初始化
        strings = new ArrayList<>();
        strings.add(new PieEntry(100.00f));
        dataSet = new PieDataSet(strings, "");
        colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.middle_line));
        dataSet.setColors(colors);

        pieData = new PieData(dataSet);
        pieData.setDrawValues(false);//设置不画value
        pieChart.setTransparentCircleRadius(0f);//设置透明圆半径为0
        pieChart.setData(pieData);
        pieChart.setDescription(null);//设置描述词为空
        pieChart.setDrawCenterText(false);//是否画中心文本
        pieChart.setDrawEntryLabels(false);//是否画每个entry标签
        pieChart.setTouchEnabled(false);//设置点击图标是否可以被选中
        pieChart.setUsePercentValues(false);//设置是否要用百分比的值展示数据源
        pieChart.setDrawHoleEnabled(true);//设置是否画中心文本的圆
        // The hole radius is given as a percentage of the chart radius, which leaves the chart
        // drawn as a ring.
        pieChart.setHoleRadius(40f);

        Legend legend = pieChart.getLegend();//获取图例
        List<LegendEntry> legendEntries = new ArrayList<>();
        // An empty custom entry list means the legend draws no entries, since the report's rows
        // already explain the colors.
        legend.setCustom(legendEntries);
        // The parse expects at least three segments and a digit run in the second one. For
        // example, "a.b12c.3" sets the month to "12" and the week to "3周报".
        if (!TextUtils.isEmpty(theme)) {
            //theme 以 . 分隔，第二段中的首个数字作为月份，第三段作为周
            String[] split = theme.split("\\.");
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(split[1]);
            m.find();
            tvMonth.setText(m.group());
            tvWeek.setText(split[2] + "周报");
        }

        //开始日期、结束日期的范围
        if (startTime != null && endTime != null && startTime > 0 && endTime > 0 && endTime > startTime) {
            String startTimeStr = DateUtils.formatDateTime(startTime, "yyyy-MM-dd");
            String endTimeStr = DateUtils.formatDateTime(endTime, "yyyy-MM-dd");
            String[] split = startTimeStr.split("-");
            String[] split1 = endTimeStr.split("-");
            tvTimePeriod.setText( split[1] + "月" + split[2] + "号" + "-" + split1[1] + "月" + split1[2] + "号");
        }

        if (moneyInType != null && moneyInType.size() > 0) {
            // nCopies returns an immutable list, so it is copied into an ArrayList to allow set.
            // Slots for types missing from the payload stay 0.
            inList = new ArrayList<>(Collections.nCopies(4, 0d));
            outList = new ArrayList<>(Collections.nCopies(4, 0d));
            totalMoney=0;
            //有4个模块,分别是红包、礼券、钱包、积分
            for (int i = 0; i < moneyInType.size(); i++) {
                // Each array element is read as a Map. Its "e" and "i" values must be present and
                // numeric, because they are parsed through their string form into BigDecimal.
                Map map = (Map) moneyInType.get(i);
                String type = (String) map.get("type");
                BigDecimal out = new BigDecimal(String.valueOf(map.get("e")));  //支出
                BigDecimal in = new BigDecimal(String.valueOf(map.get("i")));   //收入
                // Each type is set into its fixed slot 0..3, so the array may list the types in
                // any order.
                switch (type) {
                    case "2"://红包
                        // A row is hidden only when both income and expense are zero; the expense
                        // figure is shown as a magnitude.
                        if (in.doubleValue() == 0 && out.doubleValue() == 0) {
                            rlRed.setVisibility(View.GONE);
                        } else {
                            rlRed.setVisibility(View.VISIBLE);
                        }
                        tvRedIn.setText(MathUtils.formatDoubleToInt(in.doubleValue()));
                        tvRedOut.setText(MathUtils.formatDoubleToInt(Math.abs(out.doubleValue())));
                        inList.set(0, in.doubleValue());//红包的收入列表摆在第一位
                        outList.set(0, out.doubleValue());//红包的支出列表摆在第一位
                        break;
                    case "8"://积分
                        if (in.doubleValue() == 0 && out.doubleValue() == 0) {
                            rlIntegral.setVisibility(View.GONE);
                        } else {
                            rlIntegral.setVisibility(View.VISIBLE);
                        }
                        tvIntegralIn.setText(MathUtils.formatDoubleToInt(in.doubleValue()));
                        tvIntegralOut.setText(MathUtils.formatDoubleToInt(Math.abs(out.doubleValue())));
                        inList.set(2, in.doubleValue());//积分的收入列表摆在第三位
                        outList.set(2, out.doubleValue());//积分的支出列表摆在第三位
                        break;
                    case "22"://礼券
                        if (in.doubleValue() == 0 && out.doubleValue() == 0) {
                            rlVoucher.setVisibility(View.GONE);
                        } else {
                            rlVoucher.setVisibility(View.VISIBLE);
                        }
                        tvTicketIn.setText(MathUtils.formatDoubleToInt(in.doubleValue()));
                        tvTicketOut.setText(MathUtils.formatDoubleToInt(Math.abs(out.doubleValue())));
                        inList.set(3, in.doubleValue());//礼券的收入列表摆在第四位
                        outList.set(3, out.doubleValue());//礼券的支出列表摆在第四位
                        break;
                    case "4"://钱包
                        if (in.doubleValue() == 0 && out.doubleValue() == 0) {
                            rlWallet.setVisibility(View.GONE);
                        } else {
                            rlWallet.setVisibility(View.VISIBLE);
                        }
                        tvWalletIn.setText(MathUtils.formatDoubleToInt(in.doubleValue()));
                        tvWalletOut.setText(MathUtils.formatDoubleToInt(Math.abs(out.doubleValue())));
                        inList.set(1, in.doubleValue());//钱包的收入列表摆在第二位
                        outList.set(1, out.doubleValue());//钱包的支出列表摆在第二位
                        break;
                }
                // Adds the magnitudes of both directions, so an entry with i = 10 and e = -5 adds
                // 15.
                totalMoney=totalMoney+in.doubleValue()+Math.abs(out.doubleValue());
            }
            // This redraw still shows the placeholder; changeData then replaces the slices with
            // real data.
            pieChart.invalidate();
            changeData();
        }

    }

    @OnClick({R.id.img_back, R.id.ll_in_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_in_out:
                // The two tabs' enabled states always mirror isIn: after one tap the expense tab
                // is enabled and the income tab disabled. A second tap restores the starting
                // state.
                if (isIn) {
                    isIn = false;
                    tvIn.setEnabled(false);
                    tvOut.setEnabled(true);
                } else {
                    isIn = true;
                    tvIn.setEnabled(true);
                    tvOut.setEnabled(false);
                }
                changeData();
                break;
        }
    }

    //更改数据，计算百分比和金额数据
    private void changeData() {
        // Reads slots 0..3 of both lists; a type absent from the payload reads as zero. Each share
        // is slot / total * 100, or 0 when the total is zero. For example, income 50, 30, 20, 0
        // gives a total of 100 and shares of 50%, 30%, 20% and 0%. The zero row is hidden and the
        // pie gets three slices.
        double redMoney, walletMoney, ticketMoney, integralMoney;
        double redPercent, walletPercent, ticketPercent, integralPercent;
        // Income values are summed as stored, with no abs.
        double in = 0;
        for (int i = 0; i < inList.size(); i++) {
            in = in + inList.get(i);
        }
        // Sums magnitudes, so expenses of -30, 0, -10 and 0 give a total of 40. The abs on the
        // running total has no effect, since that total never goes below zero.
        double out = 0;
        for (int i = 0; i < outList.size(); i++) {
            out = Math.abs(out) + Math.abs(outList.get(i));
        }


        // Whichever list is chosen, slots 0..3 map to red, wallet, integral and ticket, and the
        // shares are taken against that list's total.
        if (isIn) {
            tvTotalMoney.setText(MathUtils.formatDoubleToInt(in));
            redMoney = inList.get(0);
            walletMoney = inList.get(1);
            integralMoney = inList.get(2);
            ticketMoney = inList.get(3);

           redPercent = in == 0 ? 0 : redMoney / in * 100;
           walletPercent = in == 0 ? 0 : walletMoney / in * 100;
           integralPercent = in == 0 ? 0 : integralMoney / in * 100;
           ticketPercent = in == 0 ? 0 : ticketMoney / in * 100;
        } else {
            tvTotalMoney.setText(MathUtils.formatDoubleToInt(out));
            // Magnitudes keep expense shares positive, so the <= 0 checks below hide only rows
            // that are truly zero.
            redMoney = Math.abs(outList.get(0));
            walletMoney = Math.abs(outList.get(1));
            integralMoney = Math.abs(outList.get(2));
            ticketMoney = Math.abs(outList.get(3));

           redPercent = out == 0 ? 0 : redMoney / out * 100;
           walletPercent = out == 0 ? 0 : walletMoney / out * 100;
           integralPercent = out == 0 ? 0 : integralMoney / out * 100;
           ticketPercent = out == 0 ? 0 : ticketMoney / out * 100;
        }

        //各类占总的比例
        tvRedPercent.setText(MathUtils.formatDoubleToInt(redPercent) + "%");
        tvTicketPercent.setText(MathUtils.formatDoubleToInt(ticketPercent) + "%");
        tvWalletPercent.setText(MathUtils.formatDoubleToInt(walletPercent) + "%");
        tvIntegralPercent.setText(MathUtils.formatDoubleToInt(integralPercent) + "%");

        //各类的金额
        tvRedMoney.setText(MathUtils.formatDoubleToInt(redMoney));
        tvWalletMoney.setText(MathUtils.formatDoubleToInt(walletMoney));
        tvIntegralMoney.setText(MathUtils.formatDoubleToInt(integralMoney));
        tvTicketMoney.setText(MathUtils.formatDoubleToInt(ticketMoney));

        // A share of zero hides its detail row; when the total is zero, all four rows are hidden.
        if (redPercent <= 0) {
            llRedData.setVisibility(View.GONE);
        } else {
            llRedData.setVisibility(View.VISIBLE);
        }
        if (ticketPercent <= 0) {
            llTicketData.setVisibility(View.GONE);
        } else {
            llTicketData.setVisibility(View.VISIBLE);
        }
        if (walletPercent <= 0) {
            llWalletData.setVisibility(View.GONE);
        } else {
            llWalletData.setVisibility(View.VISIBLE);
        }
        if (integralPercent <= 0) {
            llIntegralData.setVisibility(View.GONE);
        } else {
            llIntegralData.setVisibility(View.VISIBLE);
        }
        // Slices are added in the order red, ticket, wallet, integral, which differs from the slot
        // order. Each slice gets its own fixed color resource.
        strings.clear();
        colors.clear();
        if (redPercent > 0) {
            // The slice value is parsed back from the same formatted text shown in the percent
            // label, so the slice matches the label. The formatted text must therefore parse as a
            // float.
            strings.add(new PieEntry(Float.parseFloat(MathUtils.formatDoubleToInt(redPercent)), ""));//redPercent
            colors.add(getResources().getColor(R.color.color_FF4D73));
        }
        if (ticketPercent > 0) {
            strings.add(new PieEntry(Float.parseFloat(MathUtils.formatDoubleToInt(ticketPercent)), ""));//ticketPercent
            colors.add(getResources().getColor(R.color.color_FB922F));
        }
        if (walletPercent > 0) {
            strings.add(new PieEntry(Float.parseFloat(MathUtils.formatDoubleToInt(walletPercent)), ""));//walletPercent
            colors.add(getResources().getColor(R.color.color_FF6233));
        }
        if (integralPercent > 0) {
            strings.add(new PieEntry(Float.parseFloat(MathUtils.formatDoubleToInt(integralPercent)), ""));//integralPercent
            colors.add(getResources().getColor(R.color.color_FECB1C));
        }

        // When every share is zero, the single middle_line placeholder slice returns, so the chart
        // never has zero entries.
        if (redPercent <= 0 && walletPercent <= 0 && integralPercent <= 0 && ticketPercent <= 0) {
            strings.add(new PieEntry(100, ""));
            colors.add(getResources().getColor(R.color.middle_line));
        }


        // A fresh data set wraps the refilled lists and is installed into the existing PieData, so
        // the chart object keeps its configuration.
        dataSet = new PieDataSet(strings, "");
        dataSet.setColors(colors);

        pieData.setDataSet(dataSet);
        pieData.setDrawValues(false);//设置不画value
        pieChart.setData(pieData);
        // Redraws the chart with the new slices; without this call the previous slices would stay
        // on screen.
        pieChart.invalidate();
    }




}
