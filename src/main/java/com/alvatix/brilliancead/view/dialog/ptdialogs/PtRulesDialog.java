/*
 * Shows the fixed group-buy rule text in a BaseDialog scaled to 0.85 of the width, with one button
 * that dismisses it.
 */
package com.alvatix.brilliancead.view.dialog.ptdialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * The group-buy rules, closed with "我知道了".
 */
public class PtRulesDialog extends BaseDialog<PtRulesDialog> {

    /**
     * Four numbered rules joined by newlines, shown as one text block.
     */
    private static final String RULES = "1. 选择心仪的拼团商品，支付后开团或参团；\n"
            + "2. 开团后邀请好友参团，在活动时间内凑齐成团人数即拼团成功；\n"
            + "3. 拼团成功后商家按订单发货；\n"
            + "4. 到期未凑齐人数即拼团失败，已付款项将原路退回。";

    public PtRulesDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The width scale is set here, before the view is returned.
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.dialog_pt_rules, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("拼团规则");
        ((TextView) view.findViewById(R.id.text_content)).setText(RULES);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Nothing to refresh before showing, since onCreateView sets all content.
     */
    @Override
    public void setUiBeforShow() {
    }
}
