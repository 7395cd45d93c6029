// Stand-in for FlycoDialog's BottomBaseDialog: a full-width dialog at the bottom of the screen that slides up and down.
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        widthScale(1);
        showAnim(new Slide(true));
        dismissAnim(new Slide(false));
    }

    @Override
    protected void onStart() {
        getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    /** Slides the view in from, or out to, the bottom edge. */
    private static class Slide extends BaseAnimatorSet {
        private final boolean enter;

        Slide(boolean enter) {
            this.enter = enter;
            duration = 300;
        }

        @Override
        public void setAnimation(View view) {
            float distance = view.getHeight() > 0 ? view.getHeight() : dp(view, 250);
            animatorSet.play(enter
                    ? ObjectAnimator.ofFloat(view, "translationY", distance, 0)
                    : ObjectAnimator.ofFloat(view, "translationY", 0, distance));
        }
    }
}
