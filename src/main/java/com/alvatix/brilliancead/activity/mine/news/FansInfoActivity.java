/*
 * Shows a fan's detail screen from the activity_fans_info layout. initData sets up the back button
 * and title and fills only the add-way label with a fixed text, so the other bound views keep
 * whatever the layout gives them.
 */
package com.alvatix.brilliancead.activity.mine.news;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alvatix.brilliancead.R;
import com.my.base.commonui.actionbar.ActionBar;
import com.my.base.commonui.base.BaseAct;

/**
 * 粉丝详情
 **/

public class FansInfoActivity extends BaseAct{

    @Bind(R.id.img_fans_logo)
    ImageView imgFansLogo;
    @Bind(R.id.tv_add_way)
    TextView tvAddWay;
    @Bind(R.id.tv_fans_nickname)
    TextView tvFansNickname;
    @Bind(R.id.tv_fans_phone)
    TextView tvFansPhone;
    @Bind(R.id.tv_add_time)
    TextView tvAddTime;
    @Bind(R.id.tv_origin)
    TextView tvOrigin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBar.showBack(this);
        ActionBar.setTitle(this,"粉丝详情");
        tvAddWay.setText("新增粉丝");
    }
}
