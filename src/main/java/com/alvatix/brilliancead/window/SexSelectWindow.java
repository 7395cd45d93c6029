/*
 * A gender-choice popup that reuses the pop_person layout with its two options relabelled "男" and
 * "女". setUiBeforShow relies on the views kept by onCreatePopupView to set click handlers, texts
 * and colours. A pick sends the chosen label to setOnSexListener and then dismisses, while cancel
 * only dismisses.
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
 * 性别选择
 */

public class SexSelectWindow extends BasePopup<SexSelectWindow> implements View.OnClickListener {

    private TextView tv_one;
    private TextView tv_two;
    private View view;

    public void setOnSexListener(setOnSexListener listener) {
        this.listener = listener;
    }

    private setOnSexListener listener;


    public SexSelectWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // The root view is stored because the cancel option is found through it in setUiBeforShow.
        view = LayoutInflater.from(BaseApplication.getBaseApplicationContext()).inflate(R.layout.pop_person, null);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_one.setText("男");
        tv_one.setTextColor(BaseApplication.getBaseApplicationContext().getResources().getColor(R.color.redFB4A4A));
        tv_two.setText("女");
        // Both options use the same red colour, so neither looks preselected.
        tv_two.setTextColor(BaseApplication.getBaseApplicationContext().getResources().getColor(R.color.redFB4A4A));
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the root-view field, so the switch looks at the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.tv_one:
                if (listener != null) {
                    // The listener receives the same text shown on the option, not a numeric code,
                    // so callers compare strings.
                    listener.onSex("男");
                }
                dismiss();
                break;
            case R.id.tv_two:
                if (listener != null) {
                    listener.onSex("女");
                }
                dismiss();
                break;
            // Cancel leaves the listener uncalled and only closes the popup.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface setOnSexListener {
        void onSex(String sex);
    }
}
