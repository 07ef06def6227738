/*
 * Robolectric tests of WelcomeActivity's first-launch consent dialog. Accepting writes "true"
 * under TTQLLAUNCHER in the share_data preferences and starts MainActivity two seconds later.
 * Exiting finishes the activity with nothing stored and nothing started, and an already stored
 * flag skips the dialog entirely. Each test builds the activity with setup(), so the whole launch
 * sequence through onResume has run before anything is checked.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends TestSupport {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the tests expect this to be the store the activity reads and
     * writes.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("share_data", 0);
    }

    @Test
    public void acceptStoresFlagAndOpensMainTwoSecondsLater() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.btn_accept).performClick();
        assertEquals("true", prefs().getString("TTQLLAUNCHER", null));
        assertFalse(activity.dialog.isShowing());
        // Idling 1900 ms and then 100 ms more brackets the delay: nothing has started just before
        // 2000 ms, and MainActivity has started at 2000 ms, so changing the delay fails one of the
        // two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesWithoutStoring() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().contains("TTQLLAUNCHER"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptedStartGoesToMainWithoutDialog() {
        // commit() writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        prefs().edit().putString("TTQLLAUNCHER", "true").commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // ShadowDialog.getLatestDialog also proves that no dialog was shown at all, not just that
        // the field was left unset.
        assertNull(activity.dialog);
        assertNull(ShadowDialog.getLatestDialog());
        // Unlike the accept path, the start happens at once, without idling the main looper.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
