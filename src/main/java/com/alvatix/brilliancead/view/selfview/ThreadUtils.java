/*
 * Holds one shared Handler, bound to the looper of the thread that first loads the class, through
 * which runnables are posted with a millisecond delay or removed again.
 */
package com.alvatix.brilliancead.view.selfview;

import android.os.Handler;

/**
 * 延时任务的投递与移除
 */
class ThreadUtils {

    private static Handler mHandler = new Handler();

    public static void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public static void runOnUiThread(Runnable runnable, int mInterval) {
        mHandler.postDelayed(runnable, mInterval);
    }
}
