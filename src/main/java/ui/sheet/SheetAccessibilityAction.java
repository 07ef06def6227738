package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f0.d_2;

public class SheetAccessibilityAction implements d_2 {
    public final int state;
    public final BottomSheetBehavior behavior;

    public SheetAccessibilityAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Ignores child and arguments, passes the state fixed at construction to behavior.A, and
     * always reports success.
     */
    @Override
    public boolean a(View child, a_2 arguments) {
        behavior.A(state);
        return true;
    }
}
