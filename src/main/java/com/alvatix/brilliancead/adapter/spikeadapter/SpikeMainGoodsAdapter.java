/*
 * Renders seckill session goods with a picture, prices, a stock limit, a buy button and a
 * sold-count progress bar. convert sets the button's text and enabled state from three things: the
 * item's timeout flag, its state string, and sold versus stock counts. Taps on the button reach
 * the host through the adapter's child-click listener. refresh redraws every row after the host
 * changes the items.
 */
package com.alvatix.brilliancead.adapter.spikeadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.spikemodel.SessionGoodsModel;
import com.alvatix.brilliancead.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class SpikeMainGoodsAdapter extends BaseQuickAdapter<SessionGoodsModel, BaseViewHolder> {
    public SpikeMainGoodsAdapter(int layoutResId, @Nullable List<SessionGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionGoodsModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img_goods);
        Glide.with(mContext).load(item.getPictureAddr()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageView);


        int minSingleExperiencePrice = item.getMinSingleExperiencePrice();
        helper.setText(R.id.tv_old_price, "￥" + MathUtils.formatDoubleToInt(minSingleExperiencePrice));
        int minSecPrice = item.getMinSecPrice();
        helper.setText(R.id.tv_current_price, "￥" + MathUtils.formatDoubleToInt(minSecPrice));

        int secStockCount = item.getSecStockCount();
        helper.setText(R.id.tv_number, "仅限" + secStockCount + "件");
        String secCommodityName = item.getSecCommodityName();
        helper.setText(R.id.tv_name, secCommodityName);
        String btnText = "去抢购";
        int secSaleCount = item.getSecSaleCount();

        TextView tvBtn = (TextView) helper.getView(R.id.tv_btn);
        String state = item.getState();
        //根据秒杀状态判断按钮的文字
        if (item.isTimeOut()) {//已过期
            // A timed-out item always gets a disabled button. Only the state "抢购结束" turns its
            // label into "已结束"; an empty or any other state keeps "去抢购".
            tvBtn.setEnabled(false);
            if (TextUtils.isEmpty(state)) {
                btnText = "去抢购";
            } else if (!state.equals("抢购结束")) {
                btnText = "去抢购";
            } else {
                btnText = "已结束";
            }
        } else {//未过期,
            if (!TextUtils.isEmpty(state) && state.equals("即将开抢")) {
                btnText = "未开始";
                tvBtn.setEnabled(false);
            } else {
                // Sold-out is judged by counts, not by the state string. With stock 10 and 10
                // sold, the label is "已售罄" and the button is disabled; with 9 sold, the button
                // stays enabled.
                if (secSaleCount >= secStockCount) {
                    btnText = "已售罄";
                    tvBtn.setEnabled(false);
                } else {
                    btnText = "去抢购";
                    helper.setText(R.id.tv_btn, btnText);
                    tvBtn.setEnabled(true);
                }
            }
        }
        helper.setText(R.id.tv_btn, btnText);
        // Registering the child click hands button taps to the host's item child click listener,
        // and a button disabled above delivers no clicks.
        helper.addOnClickListener(R.id.tv_btn);

        RoundCornerProgressBar pb = (RoundCornerProgressBar) helper.getView(R.id.progress_bar);
        // Max is the stock and progress is the sold count, so 3 sold out of 10 fills the bar to 30
        // percent.
        pb.setMax(item.getSecStockCount());

        pb.setProgress(item.getSecSaleCount());

        helper.setText(R.id.tv_pb_text, "已抢" + item.getSecSaleCount() + "件");
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
