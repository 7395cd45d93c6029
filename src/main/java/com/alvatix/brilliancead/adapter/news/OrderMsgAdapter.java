/*
 * Binds order notifications to list rows. Each row's details live in a JSON string on the item.
 * convert parses that string on every bind to get the image URL, order number and order state
 * text. It then fills the thumbnail, title, order number, state and time.
 */
package com.alvatix.brilliancead.adapter.news;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.news.FinanceOrderFansModel;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * 订单消息适配器
 */

public class OrderMsgAdapter extends BaseQuickAdapter<FinanceOrderFansModel, BaseViewHolder> {

    /**
     * Holds the state of the item bound most recently. convert overwrites it on each call, so it
     * keeps no per-row value between binds.
     */
    private int noteState;

    public OrderMsgAdapter(int layoutResId, @Nullable List<FinanceOrderFansModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceOrderFansModel item) {
        noteState = item.getNoteState();
        if(noteState == 0){
            helper.setVisible(R.id.img_dot, true);
        }else {
            helper.setVisible(R.id.img_dot, false);
        }

        String noteValue = item.getNoteValue();
        // The note value must be JSON object text, because fastjson turns it into a map here. The
        // map must also hold a numeric orderNumber, or the Number cast and the unboxing below
        // throw.
        Map noteValueMap = JSON.parseObject(noteValue);
        String imgUrl = (String) noteValueMap.get("imgUrl");
        noteValueMap.get("skuName");
        long orderNumber = ((Number) noteValueMap.get("orderNumber")).longValue();
        String orderState = (String) noteValueMap.get("orderState");

        ImageView imageView = (ImageView) helper.getView(R.id.img);
        Glide.with(mContext).load(imgUrl)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);

        helper.setText(R.id.tv_title, item.getNoteName());
        helper.setText(R.id.tv_order_num, "订单编号："+orderNumber);
        helper.setText(R.id.tv_order_state, orderState);

        long create_time = item.getCreateTime();
        String time= null;
        // Rows whose creation time is zero or negative leave the time view as it was.
        if(create_time > 0){
            time = DateUtils.formatDateTime(create_time);
            helper.setText(R.id.tv_time, time);
        }

    }
}
