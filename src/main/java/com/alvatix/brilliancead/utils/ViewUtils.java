/*
 * addTvAnim builds a round "+1" TextView, adds it to rootview and converts both end points from
 * window coordinates to rootview's own. A ValueAnimator then moves the dot by translation along a
 * quadratic curve. The end listener removes the dot, so rootview is left as before once the
 * animation ends.
 */
package com.alvatix.brilliancead.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

/**
 * View helpers for the food ordering screen.
 */
public class ViewUtils {

    /**
     * Flies a small "+1" dot from the tapped view to carLoc (the cart's centre in window
     * coordinates) on a curved path over rootview, then removes it.
     */
    public static void addTvAnim(View view, int[] carLoc, Context context, final ViewGroup rootview) {
        if (view == null || carLoc == null || rootview == null) {
            return;
        }
        // The dot is 20dp square; the positions below subtract half of that to centre the dot on a
        // point.
        int size = PixelDpUtils.dip2px(context, 20);
        final TextView dot = new TextView(context);
        dot.setText("+1");
        dot.setTextSize(10);
        dot.setTextColor(Color.WHITE);
        dot.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#F86464"));
        dot.setBackground(bg);
        // The positions below are offsets from rootview's top-left corner, so they rely on the dot
        // being laid out there.
        rootview.addView(dot, new ViewGroup.LayoutParams(size, size));

        int[] root = new int[2];
        rootview.getLocationInWindow(root);
        int[] start = new int[2];
        view.getLocationInWindow(start);
        // Subtracting rootview's window position turns window coordinates into rootview-relative
        // ones; the start is the tapped view's centre.
        final float startX = start[0] - root[0] + view.getWidth() / 2f - size / 2f;
        final float startY = start[1] - root[1] + view.getHeight() / 2f - size / 2f;
        // carLoc is taken as the centre point, so only half the dot size is subtracted.
        final float endX = carLoc[0] - root[0] - size / 2f;
        final float endY = carLoc[1] - root[1] - size / 2f;
        dot.setTranslationX(startX);
        dot.setTranslationY(startY);

        // Quadratic curve through a control point level with the start and above the cart.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        // Accelerating makes the dot speed up as it nears the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // With control point (endX, startY), x = u²·startX + (1−u²)·endX and y =
                // (1−t²)·startY + t²·endY. So x runs ahead of y: at t = 0.5, x is three quarters
                // of the way and y one quarter.
                dot.setTranslationX(u * u * startX + 2 * u * t * endX + t * t * endX);
                dot.setTranslationY(u * u * startY + 2 * u * t * startY + t * t * endY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the dot is removed even then.
                rootview.removeView(dot);
            }
        });
        animator.start();
    }
}
