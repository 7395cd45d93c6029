/*
 * Adds nothing to the support library's DividerItemDecoration; the constructor passes context and
 * orientation straight through.
 */
package com.my.base.commonui.view;

import android.content.Context;

/**
 * The list divider line of the theme between RecyclerView rows; orientation 1 is vertical lists,
 * 0 horizontal ones.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
