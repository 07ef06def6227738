package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l3.f_2;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values or this cast throws. Updates are dropped while
        // behavior.i is null.
        float value = (float) animator.getAnimatedValue();
        f_2 smd = behavior.i;
        if (smd != null) {
            smd.q(value);
        }
    }
}
