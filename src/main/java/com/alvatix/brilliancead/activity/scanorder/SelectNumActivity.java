/*
 * Lets the diner choose a party size from a grid of options numbered 1 to 9, then opens
 * SelectFoodActivity with the choice under the extra "num" and closes itself. initNum builds the
 * options and installs an item-click handler that marks only the tapped option as selected,
 * records its number in mNum and enables the confirm button. onViewClicked refuses to go on until
 * mNum is positive.
 */
package com.alvatix.brilliancead.activity.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.adapter.SelectNumAdapter;
import com.alvatix.brilliancead.model.SelectNumModel;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 选择人数
 * </pre>
 */
public class SelectNumActivity extends BaseAct {

    @Bind(R.id.grid_num)
    GridView gridNum;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    private List<SelectNumModel> mList; // 选择人数的数据
    /**
     * 0 means nothing has been picked yet; otherwise it holds the number of the tapped option.
     */
    private int mNum = 0; // 选中人数

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_num;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(SelectNumActivity.this, "选择人数");

        initNum(9);
    }

    @OnClick(R.id.text_confirm)
    public void onViewClicked() {
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // Confirming before any pick shows a toast and stays on this screen.
        if (mNum <= 0) {
            ToastUtils.showToast("请选择您的用餐人数");
            return;
        }
        Intent intent = new Intent(this, SelectFoodActivity.class);
        intent.putExtra("num", mNum);
        startActivity(intent);
        // finish removes this screen, so going back from the dish list does not return here.
        finish();
    }

    private void initNum(int num) {
        if (num <= 0) {
            return;
        }
        // Options are numbered from 1, so grid position i holds number i + 1; num 9 gives options
        // 1 to 9.
        for (int i = 1; i <= num; i++) {
            SelectNumModel model = new SelectNumModel();
            model.setNum(i);
            model.setSelect(false);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.add(model);
        }
        if (mList == null || mList.size() <= 0) {
            return;
        }
        final SelectNumAdapter adapter = new SelectNumAdapter(this, mList);
        gridNum.setAdapter(adapter);

        gridNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList == null || mList.size() < position) {
                    return;
                }
                // Every option is reset so only the tapped one stays selected; tapping the same
                // cell again keeps it selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setSelect(true);
                        mNum = mList.get(i).getNum();
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                adapter.setList(mList);
                // The confirm button is enabled at the first pick; its starting state comes from
                // the layout.
                if (!textConfirm.isEnabled()) {
                    textConfirm.setEnabled(true);
                }
            }
        });
    }
}
