package swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;
import java.util.Objects;

/*
    实现了滑动消失操作的类，实现了 ViewCommand 接口
*/
public class SwipeDismissAnimator implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAnimator(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    /*
        perform 方法接受两个参数：一个要滑动消失的视图和命令参数
        perform 方法返回值为布尔类型
    */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        /*
            首先，它调用 behavior.canSwipeDismissView(view) 来检查视图是否可以被滑动消失，
            如果不能，就直接返回 false，否则它开始为消失做准备：
        */
        if (!this.behavior.canSwipeDismissView(view)) {
            // If canSwipeDismissView(view) is false the view is left untouched and the command reports failure.
            return false;
        }
        // 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRTL = view.getLayoutDirection() == 1;
        int direction;
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            direction = field.getInt(this.behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // Moves toward the start for direction 0 in right-to-left or 1 in left-to-right; every other
        // case moves right. A width of 300 gives an offset of -300 or +300.
        boolean shouldDismissToStart =
                (direction == 0 && isRTL) || (direction == 1 && !isRTL);

        /*
            如果 shouldDismissToStart 为真，则视图向左偏移其宽度，否则向右偏移。
            随后视图的透明度会被设置为 0（完全透明）。
        */
        int offset = shouldDismissToStart ? -view.getWidth() : view.getWidth();
        ViewCompat.offsetLeftAndRight(view, offset);
        view.setAlpha(0.0f);
        Objects.requireNonNull(this.behavior);
        return true;
    }
}
