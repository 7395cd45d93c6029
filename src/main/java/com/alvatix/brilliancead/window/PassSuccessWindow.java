/*
 * A confirmation popup with one button. onCreatePopupView inflates the layout and finds the
 * button. setUiBeforShow wires it so that a press calls the setOnSuccessListener callback, if one
 * is set, and then dismisses the popup.
 */
package com.alvatix.brilliancead.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.BaseApplication;

/**
 * 审核通过 监听接口回调
 */

public class PassSuccessWindow extends BasePopup<PassSuccessWindow> {

    private TextView tv_sure;

    public void setOnSuccessListener(setOnSuccessListener listener) {
        this.listener = listener;
    }

    private setOnSuccessListener listener;

    public PassSuccessWindow(Context context) {
        super(context);
    }

    public interface setOnSuccessListener {
        void onSure();
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(BaseApplication.getBaseApplicationContext()).inflate(R.layout.pop_pass_success, null);
        tv_sure = inflate.findViewById(R.id.tv_sure);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it executes while the popup is still
                // showing. Without a listener the button just closes it.
                if (listener!=null){
                    listener.onSure();
                }
                dismiss();
            }
        });
    }

}
