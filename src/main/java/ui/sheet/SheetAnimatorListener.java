/*
 * Forwards each animation frame's value to the bottom sheet's shape drawable as its interpolation.
 * The drawable is read by reflection from BottomSheetBehavior's private materialShapeDrawable
 * field.
 */
package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values or this cast throws. Updates are dropped while
        // behavior.materialShapeDrawable is null.
        float value = (float) animator.getAnimatedValue();
        MaterialShapeDrawable smd;
        try {
            // The field is looked up and made accessible on every frame. If the library has no
            // field by that name, the lookup fails and becomes an IllegalStateException.
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            smd = (MaterialShapeDrawable) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (smd != null) {
            smd.setInterpolation(value);
        }
    }
}
