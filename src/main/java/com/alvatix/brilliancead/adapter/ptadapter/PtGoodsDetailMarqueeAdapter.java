/*
 * Feeds a marquee view's CommonAdapter with participant entries, each bound to the
 * item_join_people layout. Each entry shows the avatar, the nickname, the time part of the join
 * time and the product count. The layout id is fixed in the constructor, and the context is kept
 * for the Glide calls in convert.
 */
package com.alvatix.brilliancead.adapter.ptadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.ptmodel.MarqueeContentModel;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class PtGoodsDetailMarqueeAdapter extends CommonAdapter<MarqueeContentModel> {
    /**
     * Set once in the constructor and used as the Glide context for every entry.
     */
    private Context mContext;

    public PtGoodsDetailMarqueeAdapter(Context context, List<MarqueeContentModel> datas) {
        super(context, R.layout.item_join_people, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, MarqueeContentModel data, int position) {
        ImageView img = holder.getView(R.id.img_person_icon);
        Glide.with(mContext).load(data.getLogo())
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .into(img);

        TextView tvName = holder.getView(R.id.tv_person_name);
        if (!TextUtils.isEmpty(data.getNickName())) {
            tvName.setText(data.getNickName());
        }

        TextView tvTime = holder.getView(R.id.tv_join_time);
        if (data.getJoinTime() > 0) {
            // The formatted text is split on spaces and only the second piece is kept, so "<date>
            // <time>" shows just <time>. formatDateTime must return text containing a space, or
            // indexing [1] throws. A joinTime of zero or less skips the time entirely.
            String date = DateUtils.formatDateTime(data.getJoinTime()).split(" ")[1];
            tvTime.setText(date);
        }

        TextView tvBuyCount = holder.getView(R.id.tv_buy_count);
        // The count is always set; 2 gives "2件".
        tvBuyCount.setText(data.getProductCount() + "件");
    }

}
