/*
 * Caches the child lookups of one row view, and stores the holder as the row's tag so an adapter
 * can take it back from a recycled row.
 */
package com.my.base.commonui.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder for list adapters: finds each child view of the row once and caches it.
 */
public class ViewHolderUtil {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolderUtil(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * A wrong T throws ClassCastException at the caller; an id that is not found is cached as null
     * and looked up again on the next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
