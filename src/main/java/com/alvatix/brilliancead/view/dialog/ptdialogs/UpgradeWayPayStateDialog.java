/*
 * Shows the result of an upgrade payment. The constructor stores a tag and a state code.
 * onCreateView sets the width to 85% of the screen, inflates the result layout, looks up its
 * views, and fills them for success (state 1) or failure (any other value). On success, the tier
 * text depends on whether tag equals "way". The one button dismisses the dialog, and on success it
 * also finishes the host activity.
 */
package com.alvatix.brilliancead.view.dialog.ptdialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

/**
 * @des 升级支付结果弹窗
 */
public class UpgradeWayPayStateDialog extends BaseDialog<UpgradeWayPayStateDialog> {

    private ImageView imgState;//成功或失败图片
    private TextView tvState;//成功或失败文字
    private TextView btn;//按钮
    private LinearLayout viewSuccess;//升级成功文字模块
    private TextView levelType;//升级成功-等级类型
    private TextView numVip;//升级成功-权益条目
    private TextView tvFail;//失败文案

    private int state;//状态：1成功  其他失败
    private String tag;//way-升级渠道商

    public UpgradeWayPayStateDialog(Context context,String tag, int state) {
        super(context);

        // A null or empty tag leaves the field null, which later selects the consumer-tier text.
        if(!TextUtils.isEmpty(tag)){
            this.tag = tag;
        }
        this.state = state;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // The context is cast to Activity here and again on the success click, so a non-Activity
        // context throws ClassCastException.
        View inflate = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_upgrade_way_result, null);
        tvState = (TextView) inflate.findViewById(R.id.tv_state);
        imgState = (ImageView) inflate.findViewById(R.id.img_state);
        tvFail = (TextView) inflate.findViewById(R.id.tv_fail);
        levelType = (TextView) inflate.findViewById(R.id.tv_level_type);
        viewSuccess = (LinearLayout) inflate.findViewById(R.id.view_success);
        numVip = (TextView) inflate.findViewById(R.id.tv_num_vip);
        btn = (TextView) inflate.findViewById(R.id.tv_btn);

        // For example state 1 gives the success screen, while 0 or 2 both give the failure screen.
        if (state == 1) {//开通成功
            tvState.setText("恭喜您成功开通");
            imgState.setImageResource(R.drawable.icon_upgrade_success);
            btn.setText("返回个人中心");

            viewSuccess.setVisibility(View.VISIBLE);
            levelType.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.GONE);

            // tag "way" gives the channel-tier texts; null, "" or any other value gives the
            // consumer-tier texts.
            if (!TextUtils.isEmpty(tag) && tag.equals("way")) {
                levelType.setText("升级为渠道商");
                numVip.setText("3项渠道商权益");
            } else {
                levelType.setText("升级为消费商");
                numVip.setText("2项消费商权益");
            }

        } else {//开通失败
            tvState.setText("开通失败");
            imgState.setImageResource(R.drawable.icon_upgrade_fail);

            // Failure hides the success block and level text and shows only the failure message.
            viewSuccess.setVisibility(View.GONE);
            levelType.setVisibility(View.GONE);
            tvFail.setVisibility(View.VISIBLE);

            btn.setText("继续支付");
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which Utils.isFastClick() returns false are ignored.
                if (!Utils.isFastClick()) return;

                if (state == 1) {//开通成功
                    // On success the dialog is dismissed first and then the host activity is
                    // finished, which leaves that screen.
                    dismiss();
                    ((Activity) mContext).finish();
                } else {//开通失败
                    dismiss();
                }
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
