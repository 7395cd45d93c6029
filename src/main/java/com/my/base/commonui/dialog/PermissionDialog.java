/*
 * Shows a titleless dialog with a message and two buttons. The message comes from the arguments
 * Bundle set in newInstance, and each button calls the matching listener method before dismissing.
 * The listener lives only in a field, so a dialog rebuilt by the system has none and its buttons
 * just close it.
 */
package com.my.base.commonui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.my.base.commonui.R;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    OnPermissionResultListener mListener;

    public static PermissionDialog newInstance(String content){
        Bundle args = new Bundle();
        PermissionDialog fragment = new PermissionDialog();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content, so this stays
        // ahead of inflation. Outside touches are ignored, but back still closes the dialog
        // without calling either listener method.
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

        if (getArguments() != null) {
            tvContent.setText(getArguments().getString("content"));
        }

        tvCancel.setOnClickListener(this);
        tvSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called first and the dialog is dismissed afterwards, whether or not a
        // listener was set.
        if (id == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.cancel();
            }
            getDialog().dismiss();
        } else if (id == R.id.tv_set) {
            if (mListener != null) {
                mListener.set();
            }
            getDialog().dismiss();
        }
    }


    public void setOnPermissionResultListener(OnPermissionResultListener listener){
        mListener = listener;
    }

    public interface OnPermissionResultListener{
        void cancel();
        void set();
    }
}
