/*
 * Shows an agreement fetched from the server and makes the user accept or decline it. onCreateView
 * sizes the dialog to 85 percent of the screen, binds the views and starts the request. The async
 * callback fills the title and loads the returned content into the web view, but only while the
 * dialog is still showing. Declining dismisses the dialog and finishes the host activity, while
 * agreeing only dismisses it; the host context is cast to DZQHoldActivity in both the decline and
 * error paths.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.activity.finance.DZQHoldActivity;
import com.alvatix.brilliancead.api.service.FinanceService;
import com.alvatix.brilliancead.model.msg.HoldXyModel;
import com.alvatix.brilliancead.model.user.UserLoginManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 持币弹层
 */
public class HoldXyDialog extends BaseDialog<HoldXyDialog> {

    @Bind(R.id.xy_title)
    TextView xyTitle;
    @Bind(R.id.xy_content)
    TextView xyContent;
    @Bind(R.id.web_view)
    WebView webView;


    /**
     * Last notice content received from the server; it is handed to WebView.loadUrl, so the value
     * is loaded as an address.
     */
    private String noticeContent;


    public HoldXyDialog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }

    @Override
    public View onCreateView() {
        widthScale(.85f);
        heightScale(.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_holdxy, null);
        ButterKnife.bind(this, inflate);
        // Outside touches do not dismiss it, so the user answers through the two buttons.
        setCanceledOnTouchOutside(false);
        getXy();
        return inflate;
    }

    private void getXy() {
        new FinanceService().getAgreement(new RxSubscriber<HoldXyModel>(mContext) {
            @Override
            public void getNext(HoldXyModel model) {
                // The response can arrive after the dialog has closed; returning early keeps the
                // callback from updating views of a dismissed dialog.
                if (!HoldXyDialog.this.isShowing()) {
                    return;
                }
                if (model == null)
                    return;
                xyTitle.setText(model.getNoticeTitle());
                noticeContent = model.getNoticeContent();
                webView.loadUrl(noticeContent);
            }

            @Override
            public void getError(String msg) {
                if (!HoldXyDialog.this.isShowing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle((DZQHoldActivity)mContext, msg);
            }
        });

    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.btn_not_agree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_not_agree:
                // Declining closes both the dialog and the host screen, so the user cannot stay on
                // that screen without agreeing.
                dismiss();
                ((DZQHoldActivity)mContext).finish();
                break;
            case R.id.btn_agree:
                dismiss();
                break;
        }

    }
}
