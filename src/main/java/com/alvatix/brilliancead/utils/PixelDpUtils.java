/*
 * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds positive
 * results: 3dp at density 1.5 is 4.5, which becomes 5.
 */
package com.alvatix.brilliancead.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class PixelDpUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
