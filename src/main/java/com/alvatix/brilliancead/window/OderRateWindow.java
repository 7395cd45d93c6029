/*
 * A rating popup for an order. onCreatePopupView inflates the layout and finds a name label,
 * rating bar, three image views, text field, counter label and commit button. It routes clicks on
 * the delete icon, the image views and commit to onClick. setUiBeforShow puts fixed text in the
 * name label before each show. Delete dismisses the popup. Commit only notifies the
 * setOnCommitListener callback and leaves the popup open.
 */
package com.alvatix.brilliancead.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.BaseApplication;

/**
 * 订单评价 监听接口回调
 */

public class OderRateWindow extends BasePopup<OderRateWindow> implements View.OnClickListener {

    private ImageView iv_delete;
    private TextView tv_name;
    private RatingBar rb_rate;
    private ImageView iv_rate1;
    private ImageView iv_rate2;
    private ImageView iv_rate3;
    private EditText et_rate;
    private TextView tv_rate_size;
    private TextView tv_commit;

    public void setOnCommitListener(setOnCommitListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setOnCommitListener is called; commit presses do nothing while it is null.
     */
    private setOnCommitListener listener;

    public OderRateWindow(Context context) {
        super(context);
    }

    public interface setOnCommitListener {
        void onCommit();
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(BaseApplication.getBaseApplicationContext()).inflate(R.layout.pop_order_rate, null);
        tv_name = inflate.findViewById(R.id.tv_name);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        // This class itself is the click handler, so every registered view is told apart by id in
        // onClick.
        iv_delete.setOnClickListener(this);
        rb_rate = inflate.findViewById(R.id.rb_rate);
        iv_rate1 = inflate.findViewById(R.id.iv_rate1);
        iv_rate2 = inflate.findViewById(R.id.iv_rate2);
        iv_rate3 = inflate.findViewById(R.id.iv_rate3);
        iv_rate1.setOnClickListener(this);
        iv_rate2.setOnClickListener(this);
        iv_rate3.setOnClickListener(this);
        et_rate = inflate.findViewById(R.id.et_rate);
        tv_rate_size = inflate.findViewById(R.id.tv_rate_size);
        tv_commit = inflate.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The label gets the same hard-coded hotel name every time, whatever order the popup is
        // shown for.
        tv_name.setText("维也纳商务酒店（钱江世纪城酒店）");
    }

    @Override
    public void onClick(View view) {
        // Clicks on the three image views match no case, so they fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_commit:
                // Commit neither dismisses nor reads the rating or text, so the listener must
                // fetch any values and close the popup itself.
                if (listener!=null){
                    listener.onCommit();
                }
                break;

        }
    }
}
