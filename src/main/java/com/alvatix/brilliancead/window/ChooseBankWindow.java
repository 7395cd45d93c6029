/*
 * A popup that inflates a layout holding a list view and a finish button. onCreatePopupView finds
 * both views. setUiBeforShow then gives the list an adapter and makes the finish button dismiss
 * the popup. The adapter reports a count of zero, so the list shows no rows.
 */
package com.alvatix.brilliancead.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.BaseApplication;

/**
 * 选择银行卡弹窗
 */

public class ChooseBankWindow extends BasePopup<ChooseBankWindow> {


    private ListView lv_bank_account;
    private TextView tv_finish;

    public ChooseBankWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // The layout is inflated with the application context and no parent, so the popup base
        // class decides where the root view is placed.
        View inflate = LayoutInflater.from(BaseApplication.getBaseApplicationContext()).inflate(R.layout.pop_add_bank_card, null);
        lv_bank_account = inflate.findViewById(R.id.lv_bank_account);
        tv_finish = inflate.findViewById(R.id.tv_finish);
        return inflate;
    }

    /**
     * This uses the fields set in onCreatePopupView, so it must run after that method.
     */
    @Override
    public void setUiBeforShow() {
        lv_bank_account.setAdapter(new BankCardAdapter());
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Every method returns a constant. Because getCount is 0, the list never asks getView for a
     * row.
     */
    private class BankCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }
}
