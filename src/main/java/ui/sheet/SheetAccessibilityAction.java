package ui.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAccessibilityAction implements AccessibilityViewCommand {
    public final int state;
    public final BottomSheetBehavior behavior;

    public SheetAccessibilityAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Ignores child and arguments, passes the state fixed at construction to behavior.setState, and
     * always reports success.
     */
    @Override
    public boolean perform(View child, CommandArguments arguments) {
        behavior.setState(state);
        return true;
    }
}
