/*
 * Tests library-level helpers directly rather than through screens. AppInitializer is tried with
 * small Initializer classes that record each create call in a shared static list. The bottom sheet
 * accessibility, animator and insets handlers are tried against a bare BottomSheetBehavior, and
 * SwipeDismissAnimator against views laid out at 300 by 100. BottomSheetBehavior keeps its
 * drawable and gesture inset private, so the field helper reads and writes them by reflection. The
 * created list is static and is cleared at the start of the initializer test, so its order checks
 * see only that test's calls.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.startup.AppInitializer;
import swipe.SwipeDismissAnimator;
import ui.sheet.SheetAccessibilityAction;
import ui.sheet.SheetAnimatorListener;
import ui.sheet.SheetInsetsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends TestSupport {
    /**
     * Shared by Leaf and Root so the test can see both the order and the number of create calls.
     */
    static final List<String> created = new ArrayList<>();

    public static class Leaf implements Initializer<String> {
        public String create(Context context) {
            created.add("leaf");
            return "leaf";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Root names Leaf as its only dependency, so initializing Root must create Leaf first.
     */
    public static class Root implements Initializer<String> {
        public String create(Context context) {
            created.add("root");
            return "root";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Leaf.class);
        }
    }

    /**
     * Loop and Loop2 name each other as dependencies, forming a cycle of two.
     */
    public static class Loop implements Initializer<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop2.class);
        }
    }

    /**
     * Reuses Loop's create and only overrides dependencies to point back at Loop, closing the
     * cycle.
     */
    public static class Loop2 extends Loop {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void initializerCreatesDependenciesFirstOnceAndFindsCycles() {
        created.clear();
        AppInitializer initializer = new AppInitializer(context);
        // Both calls pass fresh sets, yet the second returns "root" without creating again, so
        // created ends as leaf, root with one entry each.
        assertEquals("root", initializer.initialize(Root.class, new HashSet<>()));
        assertEquals("root", initializer.initialize(Root.class, new HashSet<>()));
        assertEquals(List.of("leaf", "root"), created);
        // The cycle error arrives wrapped, so the loop walks getCause to the innermost throwable
        // to read its message; if nothing is thrown, the AssertionError escapes the catch and
        // fails the test.
        try {
            initializer.initialize(Loop.class, new HashSet<>());
            throw new AssertionError("no cycle found");
        } catch (StartupException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals("Cannot initialize " + Loop.class.getName() + ". Cycle detected.", cause.getMessage());
        }
    }

    /**
     * When value is non-null it is written before the read, so passing null only reads; this
     * helper cannot store a null.
     */
    private static Object field(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        if (value != null) {
            field.set(target, value);
        }
        return field.get(target);
    }

    @Test
    public void bottomSheetHandlers() throws Exception {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        View view = new View(context);
        // Performing the expand action sets the behaviour's state, which reads back as expanded
        // straight away.
        assertTrue(new SheetAccessibilityAction(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(view, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());

        // At fraction 0.5 an animator running from 0 to 0.5 has the value 0.25, which the listener
        // passes on as the drawable's interpolation.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.5f);
        animator.setCurrentFraction(0.5f);
        // This first update runs before any drawable is set and must not throw; a drawable is then
        // injected and the update repeated.
        new SheetAnimatorListener(behavior).onAnimationUpdate(animator);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        field(BottomSheetBehavior.class, behavior, "materialShapeDrawable", drawable);
        new SheetAnimatorListener(behavior).onAnimationUpdate(animator);
        assertEquals(0.25f, drawable.getInterpolation(), 0f);

        // Mandatory gesture insets alone count as consumed on SDK 35; system window insets come too.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 10))
                .setMandatorySystemGestureInsets(Insets.of(0, 0, 0, 24)).build();
        // The listener hands back the same insets object and stores the mandatory gesture bottom
        // inset, 24, rather than the system window bottom of 10.
        assertSame(insets, new SheetInsetsListener(behavior).onApplyWindowInsets(view, insets, null));
        assertEquals(24, field(BottomSheetBehavior.class, behavior, "gestureInsetBottom", null));
    }

    /**
     * Builds a 300 by 100 view in the given layout direction, sets the swipe direction on the
     * shared behaviour, and checks what the animator's perform reports.
     */
    private static View swiped(SwipeDismissBehavior<View> behavior, int direction, int layoutDirection, boolean expected) {
        View view = new View(org.robolectric.RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
        behavior.setSwipeDirection(direction);
        assertEquals(expected, new SwipeDismissAnimator(behavior).perform(view, null));
        return view;
    }

    @Test
    public void swipeDismissMovesByWidthAndFades() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // Start to end under left-to-right moves the view right by its width, 300, and fades it to
        // alpha 0; end to start, or start to end under right-to-left, moves it left by 300.
        View toEnd = swiped(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_LTR, true);
        assertEquals(300, toEnd.getLeft());
        assertEquals(0f, toEnd.getAlpha(), 0f);
        assertEquals(-300, swiped(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_LTR, true).getLeft());
        assertEquals(-300, swiped(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_RTL, true).getLeft());

        // A behaviour that refuses every view makes perform return false and leaves the view at
        // left 0 with alpha 1.
        SwipeDismissBehavior<View> refusing = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View kept = swiped(refusing, SwipeDismissBehavior.SWIPE_DIRECTION_ANY, View.LAYOUT_DIRECTION_LTR, false);
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
    }
}
