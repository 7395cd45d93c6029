/*
 * Shows a message taken from the fragment arguments, with cancel and settings buttons, and reports
 * the choice through an optional listener. newInstance stores the text under "content".
 * onCreateView removes the title, blocks dismissal by outside touch and inflates the layout, and
 * initView fills in the message and wires both buttons to onClick. The listener is held only in a
 * field, so every new instance needs its own setOnPermissionResultListener call.
 */
package com.alvatix.brilliancead.view.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvatix.brilliancead.R;

/**
 * Dialog with a message and cancel/settings buttons. Without a listener (as when the framework
 * recreates the fragment) a button only dismisses the dialog.
 */
public class PermissionDialog extends DialogFragment implements View.OnClickListener {

    private View view;

    /**
     * Package-private and null until a caller sets it; onClick checks it before each call.
     */
    OnPermissionResultListener mListener;

    public static PermissionDialog newInstance(String content) {
        Bundle args = new Bundle();
        PermissionDialog fragment = new PermissionDialog();
        args.putString("content",content);
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature only works before the dialog's content is set, which is why it runs
        // before the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        view = inflater.inflate(R.layout.fragment_permission, container);
        initView();


        return view;
    }

    private void initView() {
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSet = view.findViewById(R.id.tv_set);

        // Arguments are null only when the fragment was built without newInstance; the message
        // then keeps the layout's own text.
        if (getArguments() != null){
            tvContent.setText(getArguments().getString("content"));
        }

        tvCancel.setOnClickListener(this);
        tvSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener, when set, and then dismiss.
        switch (v.getId()){
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.cancel();
                }
                getDialog().dismiss();
                break;
            case R.id.tv_set:
                if (mListener != null) {
                    mListener.set();
                }
                getDialog().dismiss();
                break;
        }
    }

    public void setOnPermissionResultListener(OnPermissionResultListener listener){
        this.mListener = listener;
    }

    public interface OnPermissionResultListener{
        void cancel();
        void set();
    }


}
