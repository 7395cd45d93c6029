/*
 * Screen for third-level fans built on BaseListActivity with String items; it sets a black title
 * bar, a back button and a fixed title.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseListActivity;

import java.util.List;

/**
 * 三级粉丝
 */
public class MimeFansThreeActivity extends BaseListActivity<String> {

    @Override
    public void initView() {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "三级粉丝");
    }

    @Override
    public void getData() {

    }

    @Override
    public List<String> getList() {
        return null;
    }

    @Override
    public int getItemLayout() {
        // Uses the same row layout as MimeFansOneActivity and MimeFansTwoActivity.
        return R.layout.item_mime_fans;
    }

    @Override
    public void bindData(BaseViewHolder helper, String item) {

    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return null;
    }

    @Override
    public boolean isAddHead() {
        return false;
    }
}
