/*
 * Drives the wallpaper detail screen under Robolectric. Each test waits for the seed through
 * TestSupport, opens the detail activity with an "id" extra, and then polls the main looper until
 * the background load posts back. Only then does it check the bitmap, cache file, favourite flag
 * or saved downloads. The open helper asserts that the progress dialog is the latest dialog right
 * after setup, so later waits can key on that dialog being dismissed. The favourite test moves
 * MainActivity through pause, stop, restart and resume around the detail screen, so its favourites
 * tab reloads as it would on a device.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import model.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends TestSupport {
    /**
     * Waits for the seed first because the activity looks its row up by id; setup() runs create,
     * start and resume in one step.
     */
    private WallpaperDetailActivity open(int id) throws Exception {
        waitForSeed();
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(context, WallpaperDetailActivity.class).putExtra("id", id)).setup().get();
        // Shown at once; the load may already have dismissed it.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        return activity;
    }

    /**
     * Each save click shows a new dialog, read back as the latest one, so every press needs its
     * own call.
     */
    private AlertDialog saveDialog(WallpaperDetailActivity activity) {
        activity.binding.save.performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void loadsBitmapIntoCacheFileAndView() throws Exception {
        WallpaperDetailActivity activity = open(2);
        // Dismissal of the progress dialog marks the end of the background load, whether it
        // succeeded or failed.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(2, activity.wallpaper.id);
        assertNotNull(activity.bitmap);
        // The cache name is "wall_" plus the id, so wallpaper 2 writes wall_2; a non-zero length
        // shows bitmap bytes were written, not just an empty file created.
        assertTrue(new File(activity.getCacheDir(), "wall_2").length() > 0);
        assertNotNull(activity.binding.imageView.getDrawable());
        // A delta of zero means the view's horizontal scale must be exactly 1.3.
        assertEquals(1.3f, activity.binding.imageView.getScaleX(), 0f);
    }

    @Test
    public void failedLoadDismissesProgressAndToasts() throws Exception {
        waitForSeed();
        // Room refuses main-thread queries, so the row is read and written back on another thread,
        // pointing its url at an asset this test expects to fail to load.
        offMain(() -> {
            Wallpaper missing = App.wallpaperDao.getWallpaper(3);
            missing.url = "file:///android_asset/wallpapers/missing.png";
            App.wallpaperDao.insert(missing);
            return null;
        });
        WallpaperDetailActivity activity = open(3);
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** Opens wallpaper 2 over the main screen, flips its favourite and goes back, as Android moves main. */
    private void flipOver(ActivityController<MainActivity> main, boolean favorite) throws Exception {
        // Pausing main before opening detail and stopping it afterwards follows the order Android
        // uses when one activity covers another; restart then resume on return is what makes the
        // favourites tab reload.
        main.pause();
        WallpaperDetailActivity activity = open(2);
        main.stop();
        waitFor(() -> activity.wallpaper != null);
        activity.binding.favorite.performClick();
        assertEquals(favorite, activity.favorite);
        // The click sets the activity field at once, but the database write runs in the
        // background, so the DAO is polled until it matches.
        waitFor(() -> offMain(() -> App.wallpaperDao.isFavorite(2)) == favorite);
        activity.binding.back.performClick();
        main.restart().resume();
    }

    @Test
    public void favoriteFlipsStoresAndReloadsFavoritesTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView favorites = main.get().favoritesFragment.getView().findViewById(R.id.rv_wallpapers);
        flipOver(main, true);
        // The adapter stays null until the tab's first load posts back, hence the null check
        // before counting.
        waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1);
        flipOver(main, false);
        waitFor(() -> favorites.getAdapter().getItemCount() == 0);
    }

    @Test
    public void saveWritesFileStoresPathAndScans() throws Exception {
        WallpaperDetailActivity activity = open(1);
        waitFor(() -> activity.bitmap != null);
        // Favouriting first lets the final assertion show that saving leaves the favourite flag
        // set.
        activity.binding.favorite.performClick();
        waitFor(() -> offMain(() -> App.wallpaperDao.isFavorite(1)));
        // The first dialog is cancelled; one download row and a single file in the save folder
        // afterwards show that the cancel wrote nothing.
        press(saveDialog(activity), DialogInterface.BUTTON_NEGATIVE);
        press(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> offMain(App.wallpaperDao::getDownloads).size() == 1);
        String path = offMain(App.wallpaperDao::getDownloads).get(0).downloadUrl;
        assertTrue(new File(path).length() > 0);
        waitFor(() -> ("图片已保存至图库: " + path).equals(ShadowToast.getTextOfLatestToast()));
        // The save ends with a broadcast whose data is the saved path, so only the latest
        // broadcast intent is compared.
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(path, broadcasts.get(broadcasts.size() - 1).getData().toString());
        assertEquals(1, new File(path).getParentFile().list().length);
        assertTrue(offMain(() -> App.wallpaperDao.isFavorite(1)));
    }

    @Test
    public void saveWithoutBitmapToastsAndSavesNothing() throws Exception {
        WallpaperDetailActivity activity = open(1);
        waitFor(() -> activity.bitmap != null);
        // Clearing the bitmap by hand reproduces a save before anything is decoded; the save then
        // toasts an error and stores no download row.
        activity.bitmap = null;
        press(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Failed to decode bitmap from drawable resource.", ShadowToast.getTextOfLatestToast());
        assertTrue(offMain(App.wallpaperDao::getDownloads).isEmpty());
    }
}
