package com.alvatix.brilliancead.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvatix.brilliancead.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_anno_time, "field 'tv_anno_time'");
        target.tv_anno_time = (TextView) finder.castView(view, R.id.tv_anno_time, "field 'tv_anno_time'");
        view = (View) finder.findRequiredView(source, R.id.tx_anno_title, "field 'tx_anno_title'");
        target.tx_anno_title = (TextView) finder.castView(view, R.id.tx_anno_title, "field 'tx_anno_title'");
        view = (View) finder.findRequiredView(source, R.id.anno_text_tip_count, "field 'annoTextTipCount'");
        target.annoTextTipCount = (TextView) finder.castView(view, R.id.anno_text_tip_count, "field 'annoTextTipCount'");
        view = (View) finder.findRequiredView(source, R.id.order_msg_time, "field 'orderMsgTime'");
        target.orderMsgTime = (TextView) finder.castView(view, R.id.order_msg_time, "field 'orderMsgTime'");
        view = (View) finder.findRequiredView(source, R.id.order_msg_state, "field 'orderMsgState'");
        target.orderMsgState = (TextView) finder.castView(view, R.id.order_msg_state, "field 'orderMsgState'");
        view = (View) finder.findRequiredView(source, R.id.order_text_tip_count, "field 'orderTextTipCount'");
        target.orderTextTipCount = (TextView) finder.castView(view, R.id.order_text_tip_count, "field 'orderTextTipCount'");
        view = (View) finder.findRequiredView(source, R.id.finance_msg_time, "field 'financeMsgTime'");
        target.financeMsgTime = (TextView) finder.castView(view, R.id.finance_msg_time, "field 'financeMsgTime'");
        view = (View) finder.findRequiredView(source, R.id.finance_msg_state, "field 'financeMsgState'");
        target.financeMsgState = (TextView) finder.castView(view, R.id.finance_msg_state, "field 'financeMsgState'");
        view = (View) finder.findRequiredView(source, R.id.finance_text_tip_count, "field 'financeTextTipCount'");
        target.financeTextTipCount = (TextView) finder.castView(view, R.id.finance_text_tip_count, "field 'financeTextTipCount'");
        view = (View) finder.findRequiredView(source, R.id.sys_msg_time, "field 'sysMsgTime'");
        target.sysMsgTime = (TextView) finder.castView(view, R.id.sys_msg_time, "field 'sysMsgTime'");
        view = (View) finder.findRequiredView(source, R.id.sys_msg_state, "field 'sysMsgState'");
        target.sysMsgState = (TextView) finder.castView(view, R.id.sys_msg_state, "field 'sysMsgState'");
        view = (View) finder.findRequiredView(source, R.id.sys_text_tip_count, "field 'sysTextTipCount'");
        target.sysTextTipCount = (TextView) finder.castView(view, R.id.sys_text_tip_count, "field 'sysTextTipCount'");
        view = (View) finder.findRequiredView(source, R.id.fans_msg_time, "field 'fansMsgTime'");
        target.fansMsgTime = (TextView) finder.castView(view, R.id.fans_msg_time, "field 'fansMsgTime'");
        view = (View) finder.findRequiredView(source, R.id.fans_msg_state, "field 'fansMsgState'");
        target.fansMsgState = (TextView) finder.castView(view, R.id.fans_msg_state, "field 'fansMsgState'");
        view = (View) finder.findRequiredView(source, R.id.fans_text_tip_count, "field 'fansTextTipCount'");
        target.fansTextTipCount = (TextView) finder.castView(view, R.id.fans_text_tip_count, "field 'fansTextTipCount'");
        view = (View) finder.findRequiredView(source, R.id.order_msg_rel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.finance_msg_rel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sys_msg_rel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fans_msg_rel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_anno_time = null;
        target.tx_anno_title = null;
        target.annoTextTipCount = null;
        target.orderMsgTime = null;
        target.orderMsgState = null;
        target.orderTextTipCount = null;
        target.financeMsgTime = null;
        target.financeMsgState = null;
        target.financeTextTipCount = null;
        target.sysMsgTime = null;
        target.sysMsgState = null;
        target.sysTextTipCount = null;
        target.fansMsgTime = null;
        target.fansMsgState = null;
        target.fansTextTipCount = null;
    }
}
