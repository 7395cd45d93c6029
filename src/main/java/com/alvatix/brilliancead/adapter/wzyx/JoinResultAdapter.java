/*
 * Fills a grid of numbers through a ListView-style BaseAdapter. getView recycles cells through a
 * tagged ViewHolder and shows each entry's number. It colours the cell by the entry's single flag,
 * then marks the cell whose number equals the winning number passed at construction.
 */
package com.alvatix.brilliancead.adapter.wzyx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.wzyx.MillionWinningNumberBean;

import java.util.List;

public class JoinResultAdapter extends BaseAdapter {

    private List<MillionWinningNumberBean> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The winning number is compared as text with each entry's number, so winNum 7 matches only
     * the string "7".
     */
    private int winNum;

    public JoinResultAdapter(Context context, int winNum, List<MillionWinningNumberBean> list) {
        this.context = context;
        this.list = list;
        this.winNum = winNum;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when no recycled view is offered. Its TextView is cached in
        // the tag so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_join_result_grid, null, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_join_result_grid_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MillionWinningNumberBean bean = list.get(position);
        String num = bean.getWinningNumber();
        // The value "-1" leaves the cell blank instead of showing a number.
        if (num.equals("-1")) {
            viewHolder.textView.setText("");
        } else {
            viewHolder.textView.setText(num);
        }
        // Both branches set the text and background colours, so a recycled cell never keeps the
        // highlight of the entry it showed before.
        if (bean.isSingle()) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.textview_333333));
            viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_DDCBFE));
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_945DD1));
            viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_CFBBFD));
        }
        // This check runs after the single/non-single colours and replaces only the text colour,
        // keeping the background chosen above.
        if (list.get(position).getWinningNumber().equals(String.valueOf(winNum))) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_D92B2B));
        }
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
