/*
 * A BaseDialog with no content of its own: onCreateView returns null and setUiBeforShow does
 * nothing, so it only passes the popup-style flag to its base.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;

public class ShareDialog extends BaseDialog<ShareDialog> {
    public ShareDialog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }

    @Override
    public View onCreateView() {
        return null;
    }

    @Override
    public void setUiBeforShow() {

    }
}
