/*
 * Drives the wallpaper tab of MainActivity. The start helper waits for the seed, builds main and
 * waits until all six seeded wallpapers are laid out as grid cells, and the other helpers read
 * cells and their lock overlays by adapter position. The tests cover the column preference and
 * StatusEvent, the floating button hiding on scroll, and the unlock dialog for locked cells. They
 * also cover the image permission and pick flow that sets the system wallpaper, and the dialogs
 * shown after a denied permission. The fields are filled by start and shared by the helpers, so
 * each test calls start first.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatec.walls.prfer.frg.WallpaperFragment;
import com.soldatec.walls.prfer.util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import listeners.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest extends TestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WallpaperFragment fragment;
    private RecyclerView grid;

    private void start() throws Exception {
        waitForSeed();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fragment = activity.wallpaperFragment;
        grid = fragment.getView().findViewById(R.id.rv_wallpapers);
        // Waits for six child views, one per seeded row, so every position has a holder that cell
        // can read.
        waitFor(() -> grid.getChildCount() == 6);
    }

    /**
     * Relies on start's wait, because a position without a laid-out view has no holder here.
     */
    private View cell(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(int position) {
        return cell(position).findViewById(R.id.fl_lock).getVisibility() == View.VISIBLE;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsLocksFollowsColumnsAndHidesFabOnScroll() throws Exception {
        PrefsHelper.getInstance(context).putInt("column", 2);
        start();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The seed leaves position 0 unlocked and position 3 locked.
        assertFalse(locked(0));
        assertTrue(locked(3));
        View fab = fragment.getView().findViewById(R.id.fab);
        grid.scrollBy(0, 40);
        // Hiding and showing run as animations, so a second of looper time is idled for each to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, fab.getVisibility());
        grid.scrollBy(0, -40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fab.getVisibility());
        // The third value of the event, 4, becomes the span count at once.
        EventBus.getDefault().post(new StatusEvent(100, 0, 4));
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void clickOpensUnlockedAndAsksForLocked() throws Exception {
        start();
        cell(0).performClick();
        assertEquals(1, nextStarted().getIntExtra("id", 0));

        // Position 3 is wallpaper 4: cancelling the dialog starts nothing and keeps the lock,
        // while confirming opens id 4, hides the lock at once and clears isLock in the background.
        cell(3).performClick();
        press(fragment.dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        assertTrue(locked(3));

        cell(3).performClick();
        press(fragment.dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, nextStarted().getIntExtra("id", 0));
        assertFalse(locked(3));
        waitFor(() -> !offMain(() -> App.wallpaperDao.getWallpaper(4)).isLock);

        // Position 4 is also locked, so its click shows the dialog; pausing the host clears
        // fragment.dialog, so no dialog is kept across a pause.
        cell(4).performClick();
        assertTrue(fragment.dialog.isShowing());
        controller.pause();
        assertNull(fragment.dialog);
    }

    @Test
    public void fabAsksPermissionThenPickedImageBecomesWallpaper() throws Exception {
        start();
        fragment.getView().findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Granting the permission through the result callback leads to ACTION_PICK being started
        // for a result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled pick leaves the system wallpaper unset.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // pickImage is called directly since the permission is already granted; the returned Uri
        // of the 8 by 8 PNG becomes the wallpaper once background work posts.
        fragment.pickImage();
        pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }

    /**
     * Sets whether a rationale would show, passes a denial with request code 1000 straight to the
     * fragment, and returns the dialog the fragment shows.
     */
    private AlertDialog deny(boolean rationale) {
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, rationale);
        fragment.onRequestPermissionsResult(1000, new String[] {Manifest.permission.READ_MEDIA_IMAGES},
                new int[] {PackageManager.PERMISSION_DENIED});
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void deniedPermissionDialogsAskAgainOrOpenSettings() throws Exception {
        start();
        // With a rationale, positive asks again by starting the permission request intent; without
        // one, positive opens this app's details page in system settings, and negative starts
        // nothing in either case.
        AlertDialog dialog = deny(true);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        press(deny(true), DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted());

        press(deny(false), DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        press(deny(false), DialogInterface.BUTTON_POSITIVE);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getData().toString());
    }
}
