package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e0.t_2;

import g3.l_2;

public class SheetInsetsListener implements l_2.b_2 {
    public final BottomSheetBehavior behavior;

    public SheetInsetsListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public t_2 a(View v, t_2 insets, l_2.c_2 initialPadding) {
        // Stores the value read from insets before calling behavior.J(false). The insets are
        // returned unchanged.
        behavior.j = insets.a.f().d;
        behavior.J(false);
        return insets;
    }
}
