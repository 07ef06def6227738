/*
 * Feeds the system gesture inset into BottomSheetBehavior by reflection when window insets are
 * applied, then asks the behavior to recompute its peek height.
 */
package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;

    public SheetInsetsListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Stores the value read from insets before calling behavior.updatePeekHeight(false). The insets are
        // returned unchanged.
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("gestureInsetBottom");
            field.setAccessible(true);
            // Only the bottom of the mandatory system gesture insets is used; the top, left and
            // right values are ignored.
            field.setInt(behavior, insets.getMandatorySystemGestureInsets().bottom);
            Method method = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            method.setAccessible(true);
            // Passes false to updatePeekHeight. Any reflective failure, including a missing field
            // or method, becomes an IllegalStateException.
            method.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return insets;
    }
}
