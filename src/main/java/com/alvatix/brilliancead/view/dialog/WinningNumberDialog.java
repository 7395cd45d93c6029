/*
 * Shows a dialog with a grid of winning-number entries built from the list and winNum given to the
 * constructor; both buttons simply close it.
 */
package com.alvatix.brilliancead.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.wzyx.JoinResultAdapter;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;

/**
 * 文件描述：查看中奖号码
 */
public class WinningNumberDialog extends BaseDialog<WinningNumberDialog> implements View.OnClickListener {

    private ArrayList<MillionWinningNumberBean> list;
    private int winNum;

    /**
     * list and winNum are only stored here; onCreateView hands them to JoinResultAdapter when the
     * view is built.
     */
    public WinningNumberDialog(Context context, int winNum, ArrayList<MillionWinningNumberBean> list) {
        super(context);
        this.list = list;
        this.winNum = winNum;
    }

    @Override
    public View onCreateView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_winning_number, null);
        GridView mGridView = (GridView) contentView.findViewById(R.id.dialog_winning_number_gird);
        //获奖记录
        JoinResultAdapter adapter = new JoinResultAdapter(mContext, winNum, list);
        mGridView.setAdapter(adapter);
        // Both buttons share this listener, so onClick tells them apart by id.
        contentView.findViewById(R.id.dialog_winning_number_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_winning_number_confirm).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        // Taps for which Utils.isFastClick returns false are ignored; cancel and confirm both just
        // dismiss.
        if (!Utils.isFastClick())return;
        switch (v.getId()){
            //取消
            case R.id.dialog_winning_number_cancel:
                dismiss();
                break;
            //确定
            case R.id.dialog_winning_number_confirm:
                dismiss();
                break;
            default:
                break;
        }

    }
}
