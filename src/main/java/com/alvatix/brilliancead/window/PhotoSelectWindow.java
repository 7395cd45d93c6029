/*
 * A three-choice popup over the shared pop_person layout. The first two options are relabelled for
 * taking a photo and picking from the album, and the third option cancels. setUiBeforShow needs
 * the views found by onCreatePopupView; it sets click handlers, texts and colours. onClick reports
 * type 1 or 2 to setOnPhotoListener and then dismisses.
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
 * 拍照或者相册选择
 */

public class PhotoSelectWindow extends BasePopup<PhotoSelectWindow> implements View.OnClickListener {

    private TextView tv_one;
    private TextView tv_two;
    private View view;

    public void setOnPhotoListener(setOnPhotoListener listener) {
        this.listener = listener;
    }

    private setOnPhotoListener listener;


    public PhotoSelectWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // The inflated root is kept in a field because setUiBeforShow looks up the cancel view
        // from it later.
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
        tv_one.setText("拍照");
        // The first option is coloured red and the second black, both read from the application's
        // resources.
        tv_one.setTextColor(BaseApplication.getBaseApplicationContext().getResources().getColor(R.color.redFB4A4A));
        tv_two.setText("从相册中选取");
        tv_two.setTextColor(BaseApplication.getBaseApplicationContext().getResources().getColor(R.color.black333333));
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the root-view field, so the id check applies to the clicked view
        // only.
        switch (view.getId()) {
            case R.id.tv_one:
                if (listener != null) {
                    // Type 1 stands for the "拍照" option and type 2 for "从相册中选取"; the listener must
                    // map these numbers itself.
                    listener.onPhoto(1);
                }
                dismiss();
                break;
            case R.id.tv_two:
                if (listener != null) {
                    listener.onPhoto(2);
                }
                dismiss();
                break;
            // Cancel closes the popup without notifying the listener.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface setOnPhotoListener {
        void onPhoto(int type);
    }
}
