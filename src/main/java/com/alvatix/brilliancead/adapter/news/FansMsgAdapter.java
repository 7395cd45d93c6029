/*
 * Binds each fan notification to one list row: an unread marker, the notification name as title,
 * and its formatted creation time. The base adapter calls convert once per item it binds, so all
 * three views are set on every bind.
 */
package com.alvatix.brilliancead.adapter.news;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

/**
 * 新的粉丝
 *
 */

public class FansMsgAdapter extends BaseQuickAdapter<FinanceOrderFansModel, BaseViewHolder> {


    public FansMsgAdapter(int layoutResId, @Nullable List<FinanceOrderFansModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceOrderFansModel item) {
        // A note state of 0 shows the marker; any other value hides it.
        helper.setVisible(R.id.img_dot, item.getNoteState() == 0);
        helper.setText(R.id.tv_title, item.getNoteName());
        helper.setText(R.id.tv_time, DateUtils.formatDateTime(item.getCreateTime()));
    }
}
