/*
 * The main transfer-trading screen. initData records the current time and the next midnight, then
 * makes one indexInfo request. On success the response fills the exchange rate, the company's
 * remaining quantity and a list of completed trades whose header shows the trade count. It then
 * either disables buying when trading is closed or starts a countdown to midnight. The countdown
 * restarts itself for the following midnight when it ends, and onDestroy cancels it. onViewClicked
 * opens the buy, sale and my-release screens, and opens the history screen with a tag that selects
 * buy or sale history.
 */
package com.alvatix.brilliancead.activity.finance.trading;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.fianceadapter.TradingMainRvAdapter;
import com.alvatix.brilliancead.api.service.TradingService;
import com.alvatix.brilliancead.model.finance.TradingMainAllMsgBean;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.Calendar;
import java.util.List;

/**
 * 转账交易主页面
 */
public class TradingMainActivity extends BaseAct{

    @Bind(R.id.tv_change_rate)
    TextView tvChangeRate;          //人民币：转账币当前的兑换比例
    @Bind(R.id.tv_last_time)
    TextView tvLastTime;            //距当天二十四点的倒计时
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_release_balance)
    TextView tvReleaseBalance;      //公司出售栏目中剩余的数量
    @Bind(R.id.tv_current_state)
    TextView tvCurrentState;
    @Bind(R.id.tv_buy)
    TextView tvBuy;

    private long currentTimeMillis;                 //当前的系统时间
    /**
     * Both of these values are captured in initData and reused when the response arrives, to give
     * the countdown length.
     */
    private long time;                              //当天二十四点的时间戳
    private TradingMainRvAdapter mAdapter;
    /**
     * Must be set before initRv, because getView reads it to fill the list header.
     */
    private double alreadyTradeNums;                 //总共成功的笔数
    private CountDownTimer countDownTimer;          //倒计时
    /**
     * Set from the response, it decides between the disabled "停止兑换" button and a running
     * countdown.
     */
    private boolean isClose;                       //是否停止兑换

    @Override
    public int getLayoutId(){
        return R.layout.activity_trading_main;
    }

    @Override
    public void initData(Bundle savedInstanceState){
        currentTimeMillis = System.currentTimeMillis();
        time = getTimesnight();
        initConfigInfo();

    }

    //获取当天二十四点的时间戳，即次日的零点时间
    public static long getTimesnight(){
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so hour 24 rolls over to 00 of the next day. For
        // example, 15:30:20.500 becomes the next day's 00:00:00.000 once minutes, seconds and
        // millis are zeroed.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    //剩余时间倒计时
    private void cutDownTime(long time){
        // The timer ticks every 1000 ms for the whole time given.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished){
                if(isFinishing()){
                    return;
                }
                // Days are split off but not shown, and no field is zero-padded. For example,
                // 3,723,000 ms gives day 0, hour 1, minute 2 and second 3, which is shown as
                // "1:2:3".
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long minute = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * (60 * 60 * 1000)) / (60 * 1000);
                long second = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                tvLastTime.setText(hour + ":" + minute + ":" + second);
            }

            @Override
            public void onFinish(){
                // At midnight a new timer is started for the following midnight. cutDownTime
                // reassigns countDownTimer, so onDestroy always cancels the latest timer.
                currentTimeMillis = System.currentTimeMillis();
                long time = getTimesnight();
                cutDownTime(time - currentTimeMillis);
            }
        };
        countDownTimer.start();
    }

    //初始化数据
    private void initConfigInfo(){
        new TradingService().indexInfo(new RxSubscriber<TradingMainAllMsgBean>(this) {
            @Override
            public void getNext(TradingMainAllMsgBean mBean){
                if(isFinishing()){
                    return;
                }
                // A null body leaves every view unchanged and starts no countdown.
                if(mBean == null){
                    return;
                }
                TradingMainAllMsgBean.IndexConfigBean indexConfig = mBean.getIndexConfig();

                //转账交易公司剩余的转账币的数量
                double companyIssueRemainNums = indexConfig.getCompanyIssueRemainNums();
                double price = indexConfig.getPrice();
                isClose = indexConfig.isIsClose();
                // The rate is shown as "1:" followed by the formatted price.
                tvChangeRate.setText("1:" + MathUtils.formatDoubleToInt(price));
                tvReleaseBalance.setText(MathUtils.formatDoubleToInt(companyIssueRemainNums));

                TradingMainAllMsgBean.TradeListInfoBean tradeListInfo = mBean.getTradeListInfo();
                // This is assigned before initRv so the header built by getView shows the count
                // from this response.
                alreadyTradeNums = tradeListInfo.getAlreadyTradeNums();
                List<TradingMainAllMsgBean.TradeListInfoBean.TradeAlreadyDataListBean> tradeAlreadyDataList = tradeListInfo.getTradeAlreadyDataList();
                initRv(tradeAlreadyDataList);

                if(isClose){
                    tvBuy.setEnabled(false);
                    tvBuy.setText("停止兑换");
                    tvLastTime.setText("00:00:00");
                }else{
                    tvBuy.setEnabled(true);
                    tvBuy.setText("求购");
                    cutDownTime(time - currentTimeMillis);
                }
            }

            @Override
            public void getError(String message){
                if(isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(TradingMainActivity.this, message);
            }
        });
    }

    private void initRv(List<TradingMainAllMsgBean.TradeListInfoBean.TradeAlreadyDataListBean> tradeAlreadyDataList){
        // The adapter and its header are created only on the first call. Later calls with a new
        // list change nothing.
        if(mAdapter == null){
            rvList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new TradingMainRvAdapter(R.layout.layout_trading_list_item, tradeAlreadyDataList);
            rvList.setAdapter(mAdapter);
            mAdapter.addHeaderView(getView());
        }
    }

    private View getView(){
        // The list's parent is passed only for layout params, with attachToRoot false, because
        // addHeaderView attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_trading_main_rv_top, (ViewGroup) rvList.getParent(), false);
        TextView tvSuccessCount = (TextView) view.findViewById(R.id.tv_success_count);
        // The count is shown with the "笔" suffix.
        tvSuccessCount.setText(MathUtils.formatDoubleToInt(alreadyTradeNums) + "笔");
        return view;
    }

    @OnClick({R.id.backIv, R.id.tv_buy, R.id.tv_sale, R.id.view_my_release, R.id.view_buy_history
            , R.id.view_sale_history})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.backIv:
                finish();
                break;
            case R.id.tv_buy:                                                //求购
                startActivity(new Intent(this, BuyActivity.class));
                break;
            case R.id.tv_sale:                                               //出售
                startActivity(new Intent(this, SaleActivity.class));
                break;
            case R.id.view_my_release:                                       //我的发布
                startActivity(new Intent(this, MyReleaseActivity.class));
                break;
            case R.id.view_buy_history:                                      //历史求购
                Intent intent = new Intent(this, SaleOrBuyHostoryActivity.class);
                // These tag strings must match the values SaleOrBuyHostoryActivity.initData
                // checks, or that screen keeps type 0 and shows no title.
                intent.putExtra("tag", "buyHis");
                startActivity(intent);
                break;
            case R.id.view_sale_history:                                     //历史出售
                Intent intent1 = new Intent(this, SaleOrBuyHostoryActivity.class);
                intent1.putExtra("tag", "saleHis");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The timer exists only if trading was open. Cancelling it stops the ticks from touching
        // views and stops onFinish from starting a new timer after the activity is destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
