/*
 * Binds one spend-threshold gift row per FullGiftBean: it shows the threshold, how much more must
 * be paid, an obtained marker, an expand/collapse panel and up to four gift slots. convert first
 * calls initView, which stores this row's slot views in the shared fields, and only then calls
 * setView, which writes one gift into the slot matching its index. The fields therefore point at
 * the row being bound only while that convert call runs. Tapping the toggle area flips the row's
 * select flag, clears every other item's flag when expanding, and rebinds the whole list, so at
 * most one row stays expanded.
 */
package com.alvatix.brilliancead.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.FullGiftBean;
import com.alvatix.brilliancead.utils.FullGiftUtil;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

 public class FullGiftAdapter extends BaseQuickAdapter<FullGiftBean, BaseViewHolder> {

     /**
      * Slot views of the row currently being bound, overwritten on every initView call; setView
      * relies on them being set for this row before it runs.
      */
     private View view1, view2, view3, view4;
     private ImageView image1, image2, image3, image4;
     private TextView text1, text2, text3, text4;
     private TextView textNum1, textNum2, textNum3, textNum4;

    public FullGiftAdapter(@LayoutRes int layoutResId, @Nullable List<FullGiftBean> data, FragmentManager fm) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FullGiftBean item) {
        // Must run before anything else here so the slot fields refer to this row's views, not
        // those of a row bound earlier.
        initView(helper, item);
        helper.setText(R.id.text_full,"满" + MathUtils.formatDoubleToInt(item.getMinPayMoney()) + "元");

        TextView textDiffer = helper.getView(R.id.text_differ);
        TextView textObtain = helper.getView(R.id.text_obtain);
        // A negative paid amount hides both the shortfall and the obtained labels, whatever
        // isObtain returns.
        if (item.getPayMoney() < 0) {
            textDiffer.setVisibility(View.GONE);
            textObtain.setVisibility(View.GONE);
        } else {
            // Shortfall is minPayMoney minus payMoney, e.g. threshold 200 and paid 150 give 50,
            // shown as "差" plus the rmb string plus the formatted 50; paying exactly the threshold
            // or more hides the label.
            if (item.getPayMoney() < item.getMinPayMoney()) {
                double m = item.getMinPayMoney() - item.getPayMoney();
                String mon = MathUtils.formatDoubleToInt(m);
                textDiffer.setText("差" + mContext.getString(R.string.rmb) + mon);
                textDiffer.setVisibility(View.VISIBLE);
            } else {
                textDiffer.setVisibility(View.GONE);
            }

            // Checked independently of the shortfall, so a row can show the obtained label while
            // also showing a shortfall.
            if (item.isObtain()) {
                textObtain.setVisibility(View.VISIBLE);
            } else {
                textObtain.setVisibility(View.GONE);
            }
        }

        final View viewFullGift = helper.getView(R.id.view_full_gift);
        final ImageView imageRight = helper.getView(R.id.image_right);
        // The panel and arrow are set from the model flag on every bind, so a recycled view never
        // keeps another row's expanded state.
        if (item.isSelect()) {
            viewFullGift.setVisibility(View.VISIBLE);
            imageRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_up));
        } else {
            viewFullGift.setVisibility(View.GONE);
            imageRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_down));
        }

        helper.setOnClickListener(R.id.view_look_full_gift, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides by the panel's current visibility; this matches item.isSelect because
                // the bind above always syncs the two.
                if (viewFullGift.getVisibility() == View.VISIBLE) {
                    item.setSelect(false);
                    viewFullGift.setVisibility(View.GONE);
                    imageRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_down));
                } else {
                    // Clearing every item's flag before setting this one keeps at most one row
                    // selected in the data.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                    }

                    item.setSelect(true);
                    viewFullGift.setVisibility(View.VISIBLE);
                    imageRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_up));
                }
                // Rebinding all rows is what collapses any other row that was open on screen,
                // since only this row's views were changed directly.
                notifyDataSetChanged();
            }
        });
    }

    private void initView(BaseViewHolder helper, FullGiftBean item){
        // With no list data the method returns before reading any slot view, so setView must not
        // be reached in that case.
        if (mData == null || mData.size() <= 0) {
            return;
        }

        view1 = helper.getView(R.id.view1);
        view2 = helper.getView(R.id.view2);
        view3 = helper.getView(R.id.view3);
        view4 = helper.getView(R.id.view4);

        image1 = helper.getView(R.id.image1);
        image2 = helper.getView(R.id.image2);
        image3 = helper.getView(R.id.image3);
        image4 = helper.getView(R.id.image4);

        text1 = helper.getView(R.id.text1);
        text2 = helper.getView(R.id.text2);
        text3 = helper.getView(R.id.text3);
        text4 = helper.getView(R.id.text4);

        textNum1 = helper.getView(R.id.text_num1);
        textNum2 = helper.getView(R.id.text_num2);
        textNum3 = helper.getView(R.id.text_num3);
        textNum4 = helper.getView(R.id.text_num4);

        // Shows min(size, 4) slots from left to right and leaves the rest INVISIBLE so they keep
        // their space; e.g. three gifts fill slots 1 to 3 and hide slot 4, and gifts past the
        // fourth are not shown.
        if (item.getFullGiftDataBeans().isEmpty()) {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
        } else if (item.getFullGiftDataBeans().size() == 1) {
            view1.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 0);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
        } else if (item.getFullGiftDataBeans().size() == 2) {
            view1.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 0);
            view2.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 1);
            view3.setVisibility(View.INVISIBLE);
            view4.setVisibility(View.INVISIBLE);
        } else if (item.getFullGiftDataBeans().size() == 3) {
            view1.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 0);
            view2.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 1);
            view3.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 2);
            view4.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 0);
            view2.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 1);
            view3.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 2);
            view4.setVisibility(View.VISIBLE);
            setView(item.getFullGiftDataBeans(), 3);
        }
    }

    /**
     * Formats the gift's givingNumber, adds a suffix for type 1, and writes icon, description and
     * amount into the slot chosen by position; any position from 3 upward lands in the fourth
     * slot.
     */
    private void setView(List<FullGiftBean.FullGiftDataBean> data, int position) {
        String num = MathUtils.formatDoubleToInt(data.get(position).getGivingNumber());
        // Type 1 gets the month and service-period suffix after a line break; other types show the
        // formatted number alone.
        if (data.get(position).getGivingType() == 1) {
            num += "个月\n服务期限";
        }
        if (position == 0) {
            image1.setImageDrawable(FullGiftUtil.typeToDrawable(mContext, data.get(position).getGivingType()));
            text1.setText(FullGiftUtil.typeByDesc(data.get(position).getGivingType()));
            textNum1.setText(num);
        } else if (position == 1) {
            image2.setImageDrawable(FullGiftUtil.typeToDrawable(mContext, data.get(position).getGivingType()));
            text2.setText(FullGiftUtil.typeByDesc(data.get(position).getGivingType()));
            textNum2.setText(num);
        } else if (position == 2) {
            image3.setImageDrawable(FullGiftUtil.typeToDrawable(mContext, data.get(position).getGivingType()));
            text3.setText(FullGiftUtil.typeByDesc(data.get(position).getGivingType()));
            textNum3.setText(num);
        } else {
            image4.setImageDrawable(FullGiftUtil.typeToDrawable(mContext, data.get(position).getGivingType()));
            text4.setText(FullGiftUtil.typeByDesc(data.get(position).getGivingType()));
            textNum4.setText(num);
        }
    }

}
