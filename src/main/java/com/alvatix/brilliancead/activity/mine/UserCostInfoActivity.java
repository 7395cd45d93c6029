/*
 * Shows this month's and last month's spending against fixed tiers of 1000 to 5000, each tier
 * carrying a dividend rate of 10% to 50%. initData reads both amounts from the launching intent
 * and writes the hint texts. It then picks one of two progress bars split at 2500, ticks the
 * milestone icons reached, fills two parallel lists of thresholds and rates, and schedules setPos.
 * setPos slides the current-amount label along the bar and needs the label's measured width. It
 * therefore runs from a posted runnable and again whenever the window regains focus.
 */
package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.user.CostNumAdapter;
import com.alvatix.brilliancead.utils.MathUtils;
import com.alvatix.brilliancead.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserCostInfoActivity extends BaseAct {
    @Bind(R.id.tv_need_cost)
    TextView tvNeedCost;
    @Bind(R.id.tv_last_cost)
    TextView tvLastCost;
    @Bind(R.id.rv_left)
    RecyclerViewDisableOnTouch rvLeft;
    @Bind(R.id.rv_right)
    RecyclerViewDisableOnTouch rvRight;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.img_1000)
    ImageView img1000;
    @Bind(R.id.img_2000)
    ImageView img2000;
    @Bind(R.id.rl_first_pb)
    RelativeLayout rlFirstPb;
    @Bind(R.id.pb1)
    ProgressBar pb1;
    @Bind(R.id.img_3000)
    ImageView img3000;
    @Bind(R.id.img_4000)
    ImageView img4000;
    @Bind(R.id.img_5000)
    ImageView img5000;
    @Bind(R.id.rl_second_pb)
    RelativeLayout rlSecondPb;
    @Bind(R.id.tv_current_cost)
    TextView tvCurrentCost;


    /**
     * This month's spend from the extra "current", or 0 without it. It drives the bar choice, the
     * icons, the hint and the label position.
     */
    private double current;
    private double last;
    /**
     * Row texts for the two lists: thresholds 1000 to 5000 here and rates 10% to 50% in
     * precentData, matched row by row.
     */
    private List<String> numdata;
    private List<String> precentData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cost_info;
    }

    /**
     * The bar progress is set before setPosWay1, because setPos reads the progress back from the
     * visible bar instead of using current.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "我的消费");
        Intent intent = getIntent();
        // Without an intent both amounts stay 0, and the two hint texts keep their layout
        // contents.
        if (intent != null) {
            current = intent.getDoubleExtra("current", 0);
            last = intent.getDoubleExtra("last", 0);
            showGetMoeny(current, last);
        }
        tvCurrentCost.setText(MathUtils.formatDoubleToInt(current));
        // Each bar covers a 2500 span: the first bar shows the raw amount, and the second shows
        // only the excess over 2500.
        if (current <= 2500) {
            rlFirstPb.setVisibility(View.VISIBLE);
            rlSecondPb.setVisibility(View.GONE);
            pb.setProgress((int) current);
        } else {
            rlFirstPb.setVisibility(View.GONE);
            rlSecondPb.setVisibility(View.VISIBLE);
            // For example, 3200 gives progress 700; the cast drops fractions, so 3200.9 also gives
            // 700.
            double v = current - 2500;
            pb1.setProgress((int) v);
        }
        setPosWay1();
        setCheck();
        initTable();
    }

    /**
     * 设置进度条下的完成情况
     */
    private void setCheck() {
        // Below 1000 no branch runs, so all five icons keep their layout backgrounds. Lower bounds
        // are inclusive, so exactly 2000 ticks both the 1000 and 2000 icons.
        if (current >= 1000 && current < 2000) {
            img1000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img2000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img3000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img4000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img5000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
        } else if (current >= 2000 && current < 3000) {
            img1000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img2000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img3000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img4000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img5000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
        } else if (current >= 3000 && current < 4000) {
            img1000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img2000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img3000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img4000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
            img5000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
        } else if (current >= 4000 && current < 5000) {
            img1000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img2000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img3000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img4000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img5000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check_no));
        } else if (current >= 5000) {
            img1000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img2000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img3000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img4000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
            img5000.setBackground(getResources().getDrawable(R.drawable.icon_cost_check));
        }
    }

    /**
     * Shows the gap to the next 1000 step and the rate it unlocks; for example, 1250 needs 2000 -
     * 1250 = 750 more for 20%. At 5000 or more a fixed text states the 50% cap, and a negative
     * amount leaves the text unchanged.
     */
    private void showGetMoeny(double current, double last) {
        if (current >= 0 && current < 1000) {
            tvNeedCost.setText("本月再消费" + MathUtils.formatDoubleToInt(1000 - current) + "获得绩效分红10%");
        } else if (current >= 1000 && current < 2000) {
            tvNeedCost.setText("本月再消费" + MathUtils.formatDoubleToInt(2000 - current) + "获得绩效分红20%");
        } else if (current >= 2000 && current < 3000) {
            tvNeedCost.setText("本月再消费" + MathUtils.formatDoubleToInt(3000 - current) + "获得绩效分红30%");
        } else if (current >= 3000 && current < 4000) {
            tvNeedCost.setText("本月再消费" + MathUtils.formatDoubleToInt(4000 - current) + "获得绩效分红40%");
        } else if (current >= 4000 && current < 5000) {
            tvNeedCost.setText("本月再消费" + MathUtils.formatDoubleToInt(5000 - current) + "获得绩效分红50%");
        } else if (current >= 5000) {
            tvNeedCost.setText("本月消费已满5000已获得绩效分红50%");
        }

        // Last month shows the rate of the tier already reached, one step below this month's hint.
        // For example, 2300 shows 20%, and under 1000 only the amount appears.
        if (last >= 0 && last < 1000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last));
        } else if (last >= 1000 && last < 2000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last) + "，上月绩效分红 10%");
        } else if (last >= 2000 && last < 3000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last) + "，上月绩效分红 20%");
        } else if (last >= 3000 && last < 4000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last) + "，上月绩效分红 30%");
        } else if (last >= 4000 && last < 5000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last) + "，上月绩效分红 40%");
        } else if (last >= 5000) {
            tvLastCost.setText("上月消费" + MathUtils.formatDoubleToInt(last) + "，上月绩效分红 50%");
        }
    }

    /**
     * 设定recyclerview两列数据
     */
    private void initTable() {
        // Each product becomes its decimal text, giving 1000 through 5000. Both lists have five
        // rows on the same item layout, so the two columns line up.
        numdata = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            numdata.add((i + 1) * 1000 + "");
        }
        CostNumAdapter adapterLeft = new CostNumAdapter(R.layout.item_cost_rate, numdata);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(manager);
        rvLeft.setAdapter(adapterLeft);
        //分红比率
        precentData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            precentData.add((i + 1) * 10 + "%");
        }
        CostNumAdapter adapterRight = new CostNumAdapter(R.layout.item_cost_rate, precentData);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rvRight.setLayoutManager(manager1);
        rvRight.setAdapter(adapterRight);
    }

    /**
     * 设置当前消费的位置
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs setPos again after layout, correcting any placement that was computed before the
        // label had a width.
        if (hasFocus) {
            setPos();
        }
    }

    private void setPosWay1() {
        // Posting to the label queues setPos behind the pending layout pass, so getWidth returns a
        // measured width rather than the 0 it returns before layout.
        tvCurrentCost.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    /**
     * Sets the left margin so that the point 90% across the label sits at pro/2500 of the usable
     * width. The result is clamped so the label never starts before 0 or ends past the right edge
     * minus 10% of its width.
     */
    public void setPos() {
        int tW;
        int w;
        // The usable width is the display width minus 30dp in pixels. Because w * pro / 2500 uses
        // int arithmetic, the position is truncated to whole pixels.
        w = getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(this, 15+15) ;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvCurrentCost.getLayoutParams();
        int pro;
        if (current <= 2500) {
            pro = pb.getProgress();
        }else {
            pro=pb1.getProgress();
        }
        tW = tvCurrentCost.getWidth();
        // Take w = 1000 and a label width of 100. Progress 2500 gives 1010 > 1000, so the margin
        // is 890. Progress 50 gives 20 < 90, so the margin is 0. Progress 1250 gives 500 - 90 =
        // 410.
        if (w * pro / 2500 + tW * 0.1 > w) {
            params.leftMargin = (int) (w - tW * 1.1);
        } else if (w * pro / 2500 < tW * 0.9) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = (int) (w * pro / 2500 - tW * 0.9);
        }
        tvCurrentCost.setLayoutParams(params);
    }


}
