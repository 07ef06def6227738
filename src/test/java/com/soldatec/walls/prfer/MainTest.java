/*
 * Checks MainActivity's shell: bottom navigation shows one tab fragment at a time, the settings
 * button sends the stored column count to SettingsActivity, and destroying the activity before its
 * tab loads finish does not crash. Tab switches commit through the main looper, so each selection
 * is followed by idling it.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatec.walls.prfer.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends TestSupport {
    @Test
    public void navigationSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.wallpaperFragment.isVisible());
        assertFalse(activity.favoritesFragment.isVisible());
        BottomNavigationView nav = activity.findViewById(R.id.navView);
        nav.setSelectedItemId(R.id.nav_favorites);
        // The fragment transaction runs on the main looper, so visibility changes only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.favoritesFragment.isVisible());
        assertFalse(activity.wallpaperFragment.isVisible());
        nav.setSelectedItemId(R.id.nav_wallpapers);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.wallpaperFragment.isVisible());
    }

    @Test
    public void settingsButtonPassesStoredColumn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // With nothing stored the extra is 3; after 4 is written the next click sends 4, so the
        // preference is read on each click.
        assertEquals(3, settings.getIntExtra("column", 0));
        PrefsHelper.getInstance(activity).putInt("column", 4);
        activity.findViewById(R.id.nav).performClick();
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("column", 0));
    }

    @Test
    public void leavingBeforeTheTabsLoadDoesNotCrash() {
        // The paused executor holds the tabs' AsyncTask loads until after destroy; runAll then
        // finishes them, and idle delivers their results to the destroyed activity, which passes
        // only if nothing throws.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
