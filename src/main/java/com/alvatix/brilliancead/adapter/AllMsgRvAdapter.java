/*
 * Shows a list of plain message strings, one title per row, and picks one of two sets of view ids
 * by the flag given at construction. "order" and "finance" use the same set; any other flag uses
 * the system message ids.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;

import java.util.List;

public class AllMsgRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Fixed at construction and read on every bind. It must not be null, because convert calls
     * equals on it.
     */
    private String flag;

    public AllMsgRvAdapter(int layoutResId, @Nullable List data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The first two branches look up the same ids, so order and finance rows look the same.
        // Only the else branch reads the separate sys_ ids.
        if (flag.equals("order")) {
            View tv_item_all_msg_rv_time = helper.getView(R.id.all_msg_rv_time);
            View cv_item_all_msg_rv = helper.getView(R.id.all_msg_rv_cv);
            TextView tv_item_all_msg_rv_title = (TextView) helper.getView(R.id.all_msg_rv_title);
            View tv_item_all_msg_rv_content = helper.getView(R.id.all_msg_rv_content);
            // The item string becomes the title. Time, card and content views are looked up but
            // given no data here.
            tv_item_all_msg_rv_title.setText(item);
        } else if (flag.equals("finance")) {
            View tv_item_all_msg_rv_time = helper.getView(R.id.all_msg_rv_time);
            View cv_item_all_msg_rv = helper.getView(R.id.all_msg_rv_cv);
            TextView tv_item_all_msg_rv_title = (TextView) helper.getView(R.id.all_msg_rv_title);
            View tv_item_all_msg_rv_content = helper.getView(R.id.all_msg_rv_content);
            tv_item_all_msg_rv_title.setText(item);
        } else {
            View tv_item_all_msg_rv_time = helper.getView(R.id.all_msg_rv_sys_time);
            View cv_item_all_msg_rv = helper.getView(R.id.all_msg_rv_sys_cv);
            TextView tv_item_all_msg_rv_title = (TextView) helper.getView(R.id.all_msg_rv_sys_title);
            View tv_item_all_msg_rv_content = helper.getView(R.id.all_msg_rv_sys_content);
            tv_item_all_msg_rv_title.setText(item);
        }
    }
}
