/*
 * Reposts itself on a Handler every DELAYED_TIME ms. Each run shows page mIndex on the ViewPager
 * and wraps mIndex to 0 once it reaches mMaxIndex.
 */
package com.alvatix.brilliancead.utils;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * 功能： 首页轮播自动翻页
 * <br/>
 */
public class HomeMytRunnable implements Runnable {
    public static final long DELAYED_TIME = 4000;

    private Handler mHandler;
    private ViewPager mViewPager;

    private int mIndex;

    private int mMaxIndex;

    public HomeMytRunnable(Handler handler, ViewPager viewPager, int index, int length) {
        mHandler = handler;
        mViewPager = viewPager;
        mIndex = index;
        mMaxIndex = length;
        mIndex++;
    }

    @Override
    public void run() {
        mViewPager.setCurrentItem(mIndex);
        if (mIndex >= mMaxIndex) {
            mIndex = 0;
        }
        mHandler.postDelayed(this, DELAYED_TIME);
    }

    public void setIndex(int currentPosition) {
        mIndex = currentPosition;
        mIndex++;
        // Removing pending callbacks before reposting keeps only one scheduled run, so a manual
        // page change restarts the full delay. Passing position 2 makes the next run show page 3.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, DELAYED_TIME);
    }
}
