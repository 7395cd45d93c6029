/*
 * Announcement dialog that shows a title and a scrollable body text in a layout 95% of the screen
 * wide. The four-argument constructor stores the texts and the dismiss flag. onCreateView inflates
 * the layout, binds the views and fills them, and setUiBeforShow then decides whether the OK
 * button closes the dialog.
 */
package com.alvatix.brilliancead.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;

public class AnnouncementDiaLog extends BaseDialog<AnnouncementDiaLog> {
    @Bind(R.id.text_ann_title)
    TextView text_ann_title;
    @Bind(R.id.text_ann_info)
    TextView text_ann_info;
    @Bind(R.id.tv_dialog_ok)
    TextView tv_dialog_ok;

    private Boolean isDismiss;
    private String str_title,str_content;

    public AnnouncementDiaLog(Context context,String title, String content,Boolean isDismiss) {
        super(context);
        str_title=title;
        str_content=content;
        this.isDismiss=isDismiss;
    }

    /**
     * Leaves str_title, str_content and isDismiss unset, so they stay null.
     */
    public AnnouncementDiaLog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView() {
        widthScale(0.95f);
        View inflate = View.inflate(mContext, R.layout.dialog_announcement, null);
        ButterKnife.bind(this, inflate);
        // Concatenating with an empty string turns a null title or content into the text "null"
        // instead of throwing.
        text_ann_title.setText(""+str_title);
        text_ann_info.setText(""+str_content);
        // ScrollingMovementMethod lets the info text scroll inside its own view when it is longer
        // than the space the layout gives it.
        text_ann_info.setMovementMethod(ScrollingMovementMethod.getInstance());
        return inflate;
    }
    @Override
    public void setUiBeforShow() {
        // isDismiss is null when the two-argument constructor was used, and is treated as false.
        // When it is false, the OK button gets no listener from this class.
        if (Boolean.TRUE.equals(isDismiss)){
            tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
