// Stand-in for FlycoAnimation's FlipEnter.FlipBottomEnter: the view flips up about its bottom edge.
package com.flyco.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FlipBottomEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        view.setPivotY(view.getHeight());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", -90, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 1));
    }
}
