package com.alvatix.brilliancead.view.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvatix.brilliancead.R;

/**
 * Asks whether to call a shop: shows the number; "呼叫" opens the dialer with it, "取消" closes.
 */
public class CallPhoneDialog extends DialogFragment implements View.OnClickListener {

    public static CallPhoneDialog newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        CallPhoneDialog fragment = new CallPhoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_call_phone, container, false);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(getPhone());
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    private String getPhone() {
        return getArguments() == null ? null : getArguments().getString("phone");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPhone()));
                getActivity().startActivity(intent);
                dismiss();
                break;
        }
    }
}
