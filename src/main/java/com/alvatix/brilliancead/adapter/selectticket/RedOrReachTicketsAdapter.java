/*
 * Shows a mixed ticket list in which each SelectTicketsType item picks its own row layout through
 * its itemType field. getItemViewType and getDefItemViewType both return that field.
 * onCreateDefViewHolder turns it into one of four holder classes, and convert fills the row by
 * checking which holder class it received. Type 0 rows show type, amount and a select mark; type 3
 * rows show only a select mark; type 4 rows are a divider; type 5 rows show type, amount and a
 * need_money text.
 */
package com.alvatix.brilliancead.adapter.selectticket;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.control.SelectTicketsType;
import com.alvatix.brilliancead.utils.MathUtils;

import java.util.List;

//使用订单看红包和达到红包
public class RedOrReachTicketsAdapter extends BaseQuickAdapter<SelectTicketsType, BaseViewHolder> {

    /**
     * Used as the inflater source for every row layout in onCreateDefViewHolder.
     */
    private Context context;

    public RedOrReachTicketsAdapter(Context context, @Nullable List<SelectTicketsType> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only itemType values 0, 3, 4 and 5 have a layout, so the data list has to keep to them:
        // any other value leaves the switch and returns null instead of a holder.
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false applies the parent's layout params
                // but leaves attaching the row to the list.
                View v = LayoutInflater.from(context).inflate(R.layout.layout_red_or_dicount_tickets, parent, false);
                return new ViewHolderRedDiscount(v);
            case 3:
                View donotv = LayoutInflater.from(context).inflate(R.layout.layout_do_not_reach, parent, false);
                return new ViewHolderDonot(donotv);
            case 4:
                View linev = LayoutInflater.from(context).inflate(R.layout.divide_line, parent, false);
                return new ViewHolderLine(linev);
            case 5:
                View cannotv = LayoutInflater.from(context).inflate(R.layout.layout_useless_tickets, parent, false);
                return new ViewHolderCannot(cannotv);

        }
        return null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTicketsType item) {


        // The holder's class is fixed by the view type and decides what gets filled in; a
        // ViewHolderLine matches no branch and keeps its layout as inflated.
        if (helper instanceof ViewHolderRedDiscount) {
            helper.setText(R.id.reach_type, item.getType());
            helper.setText(R.id.money_amount, MathUtils.formatDoubleToInt(item.getMoney()));
            // Each bind sets one of the two drawables, so a recycled row never keeps the previous
            // item's selection mark.
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.img_select, R.drawable.icon_select);
            } else {
                helper.setBackgroundRes(R.id.img_select, R.drawable.image_no_select);
            }
            // Clicks on edit_amount go to the adapter's item child click listener, which the
            // caller registers and handles.
            helper.addOnClickListener(R.id.edit_amount);
        } else if (helper instanceof ViewHolderDonot) {
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.not_reach_select, R.drawable.icon_select);
            } else {
                helper.setBackgroundRes(R.id.not_reach_select, R.drawable.image_no_select);
            }

        } else if (helper instanceof ViewHolderCannot) {
            helper.setText(R.id.useless_reach_type, item.getType());
            helper.setText(R.id.unseless_money_amount, MathUtils.formatDoubleToInt(item.getMoney()));
            // The need_money text is a fixed prefix followed directly by the item's type and then
            // by formatDoubleToInt of needMoney, with no separators between them.
            helper.setText(R.id.need_money, "本订单需要" + item.getType() + MathUtils.formatDoubleToInt(item.getNeedMoney()));

        }


    }


    @Override
    public int getItemViewType(int position) {
        return mData.get(position).itemType;

    }

    class ViewHolderRedDiscount extends BaseViewHolder {

        @Bind(R.id.edit_amount)
        TextView tvEdit;
        @Bind(R.id.reach_type)
        TextView type;
        @Bind(R.id.money_amount)
        TextView moenyAmount;
        @Bind(R.id.img_select)
        ImageView select;

        private ViewHolderRedDiscount(View view) {
            super(view);
        }
    }

    class ViewHolderDonot extends BaseViewHolder {
        @Bind(R.id.not_reach_select)
        ImageView notReachSelect;


        private ViewHolderDonot(View view) {
            super(view);
        }
    }

    class ViewHolderLine extends BaseViewHolder {
        @Bind(R.id.divide_line)
        RelativeLayout line;

        private ViewHolderLine(View view) {
            super(view);
        }
    }

    class ViewHolderCannot extends BaseViewHolder {
        @Bind(R.id.useless_reach_type)
        TextView canNotType;
        @Bind(R.id.unseless_money_amount)
        TextView canNotAmount;
        @Bind(R.id.need_money)
        TextView needMoney;


        private ViewHolderCannot(View view) {
            super(view);
        }
    }

}
