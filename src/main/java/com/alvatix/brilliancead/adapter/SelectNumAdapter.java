/*
 * Shows each SelectNumModel as an item_select_num cell whose text is the number followed by "人"
 * and whose selected state is the model's select flag. setList swaps the list and redraws every
 * cell.
 */
package com.alvatix.brilliancead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.SelectNumModel;

import java.util.List;

/**
 * The number-of-diners grid ("1人" ... "9人"); the picked number shows selected.
 */
public class SelectNumAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no cells.
     */
    private List<SelectNumModel> list;
    private LayoutInflater layoutInflater;

    public SelectNumAdapter(Context context, List<SelectNumModel> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<SelectNumModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        TextView textView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_num, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text_num);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        SelectNumModel model = list.get(position);
        // A model with number 4 gives "4人"; the number comes straight from the model, so any value
        // shows, not just 1 to 9.
        textView.setText(model.getNum() + "人");
        // Set on every bind so a recycled cell drops the selection of its former number.
        textView.setSelected(model.isSelect());
        return convertView;
    }
}
