/*
 * A ViewPager that shows one page fragment per string handed to init. It keeps the selected index
 * in mCurPos and reports page changes through an optional OnChangeLis callback. Nothing appears
 * until init runs. init clamps the start index, rebuilds the fragment list, installs a new
 * FragmentPagerAdapter, jumps to the start page and then attaches a page-change listener.
 */
package com.alvatix.brilliancead.view.preview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义控件 图片预览
 */

public class PicPreview extends ViewPager {

    private List<Fragment> fList;
    private int mCurPos;
    private PicPreview.OnChangeLis mOnChangeLis;
    private long mInitCount;

    public PicPreview(Context context) {
        super(context);
    }

    public PicPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(FragmentManager fm, List<String> data, int curPos) {
        // Null or empty data returns at once, so the pager keeps whatever adapter and page it had
        // before.
        if (data == null || data.size() <= 0) return;
        // An out-of-range start index is clamped. With 5 images, -3 becomes 0 and 7 becomes 4.
        if (curPos <= 0) curPos = 0;
        else if (curPos >= data.size()) curPos = data.size() - 1;
        if (fList == null) fList = new ArrayList<>();
        else fList.clear();
        for (int i = 0; i < data.size(); i++) {
            fList.add(PicFrag.getInstance(data.get(i)));
        }
        // Each init call raises mInitCount and shifts it into the high 32 bits, so item ids differ
        // per call: the first call gives 4294967296 + position. FragmentPagerAdapter tags
        // fragments by item id, so this stops the manager from reusing a fragment cached from an
        // earlier list.
        final long idBase = (++mInitCount) << 32;
        setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return idBase + position;
            }

            @Override
            public int getCount() {
                return fList.size();
            }
        });
        this.mCurPos = curPos;
        setCurrentItem(mCurPos);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mCurPos is updated before the callback, so the listener and later readers see
                // the new page.
                mCurPos = position;
                if (mOnChangeLis != null) {
                    mOnChangeLis.onChange(mCurPos);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public interface OnChangeLis {
        void onChange(int position);
    }

    public void setOnChangeLis(OnChangeLis onChangeLis) {
        this.mOnChangeLis = onChangeLis;
    }
}
