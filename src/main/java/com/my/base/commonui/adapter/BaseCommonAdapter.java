/*
 * Feeds a ListView or GridView from a list held by reference. Each row is inflated once from the
 * subclass's layout id, and its ViewHolderUtil is reused when the row is recycled. The subclass's
 * fill method binds each item on every getView call. replaceAll swaps the contents in place and
 * then triggers a redraw.
 */
package com.my.base.commonui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.my.base.commonui.utils.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter base: rows come from getContentView() and are filled by setFillDataView.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mList;

    public BaseCommonAdapter(Context context, List<T> list) {
        this.mContext = context;
        // The caller's list is kept as is, not copied. Later replaceAll calls therefore clear and
        // refill that same list object.
        this.mList = list == null ? new ArrayList<T>() : list;
    }

    /** Shows exactly the given items. */
    public void replaceAll(List<T> elem) {
        // Passing the adapter's own list skips the clear, which would otherwise empty both and
        // leave nothing to add back. A null argument leaves the adapter empty.
        if (elem != mList) {
            mList.clear();
            if (elem != null) {
                mList.addAll(elem);
            }
        }
        notifyDataSetChanged();
    }

    /** Layout of one row. */
    public abstract int getContentView();

    /**
     * Called for every row shown, including recycled ones, so it must set every view and not only
     * those that differ from a default.
     */
    public abstract void setFillDataView(ViewHolderUtil viewHolder, T data, int position);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderUtil holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getContentView(), parent, false);
            holder = new ViewHolderUtil(convertView);
        } else {
            // A recycled row's tag must be the ViewHolderUtil made for it when it was inflated;
            // any other tag fails this cast.
            holder = (ViewHolderUtil) convertView.getTag();
        }
        setFillDataView(holder, getItem(position), position);
        return convertView;
    }
}
