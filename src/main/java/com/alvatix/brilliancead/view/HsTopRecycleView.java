/*
 * RecyclerView that reports the direction of vertical finger drags to an optional TestTouchEvent
 * listener and still scrolls normally. The DOWN position is stored in mPoint, and each MOVE
 * compares the current raw Y with it.
 */
package com.alvatix.brilliancead.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HsTopRecycleView extends RecyclerView {
    public HsTopRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private TestTouchEvent testTouchEvent;
    public void setTestTouchEvent(TestTouchEvent  testTouchEvent){
        this.testTouchEvent=testTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPoint = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrent = e.getRawY();
                // The comparison is against the DOWN point, not the previous MOVE. Dragging down
                // from 100 to 105 gives 5 > 4 and reports true. Dragging from 100 to 103, or any
                // upward move, reports false.
                if (mCurrent - mPoint > 4) {
                    if (testTouchEvent!=null){
                        testTouchEvent.event(true);
                    }
                } else {
                    if (testTouchEvent!=null){
                        testTouchEvent.event(false);
                    }
                }

                break;

        }
        return super.onTouchEvent(e);
    }
    private float mCurrent;
    private float mPoint;
    public interface  TestTouchEvent{
        void event(boolean is);
    }
}
