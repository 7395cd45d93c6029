/*
 * Screen for second-level fans built on BaseListActivity with String items. It sets a black title
 * bar, a back button and a fixed title, and its NextActivity opens the third-level fans screen
 * through ActivityJumpUtils.
 */
package com.alvatix.brilliancead.activity.mine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.utils.ActivityJumpUtils;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseListActivity;

import java.util.List;

/**
 * 二级粉丝列表
 */
public class MimeFansTwoActivity extends BaseListActivity<String> {

    @Override
    public void initView() {
        ActionBar.setTitleBgColor(this, getResources().getColor(R.color.black));
        ActionBar.showBack(this);
        ActionBar.setTitle(this, "二级粉丝");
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

    /**
     * Opens MimeFansThreeActivity, the same screen for every item and position.
     */
    @Override
    public void NextActivity(String item, int position) {
        ActivityJumpUtils.gotoMimeFansThreeActivity(this);
    }
}
