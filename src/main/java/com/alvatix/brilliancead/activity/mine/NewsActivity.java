package com.alvatix.brilliancead.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.mine.news.FansMsgActivity;
import com.alvatix.brilliancead.activity.mine.news.FinanceMessagesActivity;
import com.alvatix.brilliancead.activity.mine.news.OrderMessagesActivity;
import com.alvatix.brilliancead.api.service.AnnountService;
import com.alvatix.brilliancead.api.service.NewsService;
import com.alvatix.brilliancead.model.AnnoModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

public class NewsActivity extends BaseAct {

    @Bind(R.id.tv_anno_time)//公告时间
            TextView tv_anno_time;
    @Bind(R.id.tx_anno_title)//公告标题
            TextView tx_anno_title;

    @Bind(R.id.anno_text_tip_count)
    TextView annoTextTipCount;

    @Bind(R.id.order_msg_time)
    TextView orderMsgTime;
    @Bind(R.id.order_msg_state)
    TextView orderMsgState;
    @Bind(R.id.order_text_tip_count)
    TextView orderTextTipCount;

    @Bind(R.id.finance_msg_time)
    TextView financeMsgTime;
    @Bind(R.id.finance_msg_state)
    TextView financeMsgState;
    @Bind(R.id.finance_text_tip_count)
    TextView financeTextTipCount;

    @Bind(R.id.sys_msg_time)
    TextView sysMsgTime;
    @Bind(R.id.sys_msg_state)
    TextView sysMsgState;
    @Bind(R.id.sys_text_tip_count)
    TextView sysTextTipCount;

    @Bind(R.id.fans_msg_time)
    TextView fansMsgTime;
    @Bind(R.id.fans_msg_state)
    TextView fansMsgState;
    @Bind(R.id.fans_text_tip_count)
    TextView fansTextTipCount;
    private Boolean isShow = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this, getString(R.string.news));
        initAnnounceInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化消息接口需要登录状态
        if (AppLoginManager.isLogin()) {
            getUnReadMsgNum(2, orderTextTipCount);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getUnReadMsgNum(1, financeTextTipCount);
                }
            }, 500);
        }
    }


    @OnClick({R.id.fans_msg_rel, R.id.order_msg_rel, R.id.finance_msg_rel, R.id.ll_news, R.id.sys_msg_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //公告
            case R.id.ll_news:
                if (isShow) {
                    startActivity(new Intent(this, AnnouncementActivity.class));


                } else {
                    ToastUtils.showToast("暂无公告！");

                }

                break;
            //交易消息
            case R.id.order_msg_rel:
                Intent orderIntent = new Intent(NewsActivity.this, OrderMessagesActivity.class);
                startActivity(orderIntent);
                break;

            //财务消息
            case R.id.finance_msg_rel:
                Intent finIntent = new Intent(NewsActivity.this, FinanceMessagesActivity.class);
                startActivity(finIntent);
                break;

            //粉丝消息
            case R.id.fans_msg_rel:
                Intent fansIntent = new Intent(NewsActivity.this, FansMsgActivity.class);
                startActivity(fansIntent);
                break;
        }
    }

    /**
     * 处理公告数据
     */
    private void initAnnounceInfo() {
        AnnountService annountService = new AnnountService();
        annountService.doNotice(new RxSubscriber2<AnnoModel>(NewsActivity.this) {
            @Override
            public void getNext(AnnoModel annoModel) {
                isShow = true;
                tx_anno_title.setText(annoModel.getNoticeTitle());
                tv_anno_time.setText(TextUtils.getStandardTime(annoModel.getCreateTime()));
            }

            @Override
            public void getError(String message) {
                isShow = false;
            }
        });
    }

    /**
     * 获取未读消息数量
     *
     * @param noteType 消息类型 1财务 2交易
     * @param textView 显示未读数量的控件
     */
    private void getUnReadMsgNum(final int noteType, final TextView textView) {
        NewsService newsService = new NewsService();
        newsService.getUnreadMessagesNum(noteType, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String unreadCount) {
                if (isFinishing())
                    return;

                if (TextUtils.isEmpty(unreadCount)) {
                    textView.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(unreadCount) <= 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(unreadCount) > 99) {
                            textView.setText("99+");
                        } else {
                            textView.setText(unreadCount);
                        }
                    }
                }
            }

            @Override
            public void getError(String error) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(NewsActivity.this, error);
            }
        });
    }


}
