/*
 * Wallet popup menu with a recharge item and a second item whose label and target depend on type.
 * For 101 the items open the red-recharge and red-to-chain screens; for 102 they open the recharge
 * and withdrawal screens. The constructor inflates the layout and configures the window.
 * setOnClickLis must be called afterwards to set the label and attach the listeners, and each item
 * dismisses the popup after starting its action.
 */
package com.alvatix.brilliancead.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.RechargeActivity;
import com.alvatix.brilliancead.activity.finance.RedRechargeActivity;
import com.alvatix.brilliancead.activity.finance.RedToChainActivity;
import com.alvatix.brilliancead.activity.finance.TransformActivity;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * Description:  右上角更多操作浮窗
 */
public class MoreOperationPopupWindow extends PopupWindow {

    /**
     * Only 101 and 102 are handled. Any other value keeps the right item's label from the layout,
     * and both items then just dismiss the window.
     */
    private int type;
    private View contentView;
    Context mContext;

    public MoreOperationPopupWindow(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background, together with outside-touchable and focusable, lets a tap
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        //加载菜单布局文件
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_more_operate, null, false);
        setContentView(contentView);

    }

    // 设置按钮监听
    public void setOnClickLis() {
        if (mContext == null || contentView == null) return;

        // 兑换／提现
        TextView tvRightBtn = (TextView) contentView.findViewById(R.id.tv_withdraw);
        if (type == 102) {
            tvRightBtn.setText("提现");
        } else if (type == 101) {
            tvRightBtn.setText("兑换");
        }
        // 充值
        contentView.findViewById(R.id.tv_recharge).setOnClickListener(v ->{
            if (type == 101) {
                // 先判断开关
                new FinanceService().isOpenConsumerTicketRecharge(4, new RxSubscriber<String>(mContext) {
                    @Override
                    public void getNext(String s) {
                        Intent intent = new Intent(mContext, RedRechargeActivity.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void getError(String msg) {
                        UserLoginManager.getInstance().errorMessageHandle((Activity) mContext, msg);
                    }
                });
            } else if (type == 102) {
                Intent intent = new Intent(mContext, RechargeActivity.class);
                mContext.startActivity(intent);
            }
            // dismiss runs right after the request is sent, so the popup is already gone before
            // the switch check answers.
            dismiss();
        });

        tvRightBtn.setOnClickListener(v->{
            if (type == 101) {
                Intent intent = new Intent(mContext, RedToChainActivity.class);
                mContext.startActivity(intent);
            } else if (type == 102) {
                Intent cashIntent = new Intent(mContext, TransformActivity.class);
                cashIntent.putExtra("tag", "walletWithdrawal");
                mContext.startActivity(cashIntent);
            }
            dismiss();
        });
    }

    /**
     * Turns a layout param into a measure spec. WRAP_CONTENT becomes UNSPECIFIED; any other value
     * becomes EXACTLY, with the size taken from the value. For example, 300 gives EXACTLY 300.
     */
    public int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
