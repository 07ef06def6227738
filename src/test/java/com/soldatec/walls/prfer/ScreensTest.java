/*
 * Covers the secondary screens through their real activities. The favourites tab is checked
 * against database changes and EventBus StatusEvents. The SettingsActivity rows are clicked, and
 * its column spinner is shown feeding back into both MainActivity grids. WebActivity is checked
 * for loading its url extra, and the downloads list for opening, reloading and deleting saved
 * wallpapers. Database writes go through offMain and results are awaited with waitFor, because the
 * screens' loads post back to the main looper. Settings is built from the exact intent
 * MainActivity started, so the column extra travels as it would on a device.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatec.walls.prfer.util.PrefsHelper;

import java.io.File;

import listeners.StatusEvent;
import model.Wallpaper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Favorites tab, settings, web page and downloads list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {
    /**
     * Pops the next started intent and returns the class name of its target.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The span count of the grid's layout manager is the screen's column setting.
     */
    private static int columns(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    @Test
    public void favoritesTabListsFavoritesAndFollowsEvents() throws Exception {
        waitForSeed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_favorites);
        View empty = main.favoritesFragment.getView().findViewById(R.id.tv_empty);
        RecyclerView list = main.favoritesFragment.getView().findViewById(R.id.rv_wallpapers);
        waitFor(() -> list.getAdapter() != null);
        // No wallpaper is a favourite after seeding, so the empty view shows once the adapter
        // exists.
        assertEquals(View.VISIBLE, empty.getVisibility());
        offMain(() -> { App.wallpaperDao.updateFavorite(2, true); return null; });
        // Posting a StatusEvent of 200 after the database change makes the tab reload, after which
        // it holds the one favourite, id 2, with its lock overlay hidden.
        EventBus.getDefault().post(new StatusEvent(200));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.fl_lock).getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
        // The third value, 2, becomes the span count with no wait, so this event is handled on the
        // posting thread.
        EventBus.getDefault().post(new StatusEvent(100, 0, 2));
        assertEquals(2, columns(list));
    }

    @Test
    public void settingsRowsAndColumnSpinner() throws Exception {
        waitForSeed();
        // Column 4 shows as spinner position 2 and position 0 stores column 2, so each position is
        // the column count minus 2.
        PrefsHelper.getInstance(context).putInt("column", 4);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.nav).performClick();
        main.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.stop();
        assertEquals(2, settings.binding.columnSpinner.getSelectedItemPosition());
        assertEquals("1.0", settings.binding.versionLabel.getText().toString());
        settings.binding.columnSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PrefsHelper.getInstance(context).getInt("column", 3));

        settings.binding.privacyRow.performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Privacy Policy", web.getStringExtra("title"));
        settings.binding.shareRow.performClick();
        // With no app handling the share intent, the row starts nothing; once an activity
        // accepting text/plain ACTION_SEND is registered, the same click starts a chooser.
        assertNull(shadowOf(settings).getNextStartedActivity());
        ComponentName share = new ComponentName("com.example.share", "com.example.share.Share");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(share, filter);
        settings.binding.shareRow.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.binding.downloadsRow.performClick();
        assertEquals(DownloadWallpaperListActivity.class.getName(), started(settings));
        settings.binding.back.performClick();
        assertTrue(settings.isFinishing());
        // On return the wallpaper grid already has 2 columns, while the favourites grid reaches 2
        // only after a wait.
        main.restart().resume();
        assertEquals(2, columns(main.get().wallpaperFragment.getView().findViewById(R.id.rv_wallpapers)));
        RecyclerView favorites = main.get().favoritesFragment.getView().findViewById(R.id.rv_wallpapers);
        waitFor(() -> columns(favorites) == 2);
    }

    @Test
    public void webLoadsUrlAndBackFinishes() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("title", "Privacy Policy").putExtra("url", "http://localhost/p.html")).setup().get();
        assertEquals("http://localhost/p.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        web.findViewById(R.id.container).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Creates an empty file in the cache and stores its path as the row's downloadUrl, which is
     * enough for the row to count as a download.
     */
    private File saved(int id) throws Exception {
        File file = new File(context.getCacheDir(), "saved" + id + ".png");
        assertTrue(file.createNewFile());
        offMain(() -> {
            Wallpaper wallpaper = App.wallpaperDao.getWallpaper(id);
            wallpaper.downloadUrl = file.getPath();
            App.wallpaperDao.insert(wallpaper);
            return null;
        });
        return file;
    }

    @Test
    public void downloadsListOpensAndDeletes() throws Exception {
        waitForSeed();
        File first = saved(1);
        File second = saved(2);
        ActivityController<DownloadWallpaperListActivity> screen = Robolectric.buildActivity(DownloadWallpaperListActivity.class).setup();
        DownloadWallpaperListActivity activity = screen.get();
        RecyclerView list = activity.binding.list;
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
        screen.pause().stop();
        // Favouriting wallpaper 1 while the screen is stopped lets a later check show that
        // deleting its download keeps the favourite.
        offMain(() -> { App.wallpaperDao.updateFavorite(1, true); return null; });
        Object before = activity.wallpaperAdapter;
        screen.restart().resume();
        // Resuming builds a new adapter; comparing it with the old one proves the reload ran,
        // since the old list also had two rows.
        waitFor(() -> activity.wallpaperAdapter != before && list.getChildCount() == 2);

        // The adapter drops the row at once; the file deletion and the empty-string downloadUrl
        // follow in the background.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, activity.wallpaperAdapter.getItemCount());
        waitFor(() -> !first.exists() && "".equals(offMain(() -> App.wallpaperDao.getWallpaper(1)).downloadUrl));
        assertTrue(offMain(() -> App.wallpaperDao.isFavorite(1)));

        // The bottom image clears every download: the list empties and the empty view shows at
        // once, and the files and rows go afterwards.
        activity.binding.imageBottom.performClick();
        assertEquals(0, activity.wallpaperAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        waitFor(() -> !second.exists() && offMain(App.wallpaperDao::getDownloads).isEmpty());
        activity.binding.imageTop.performClick();
        assertTrue(activity.isFinishing());

        // A fresh screen with no downloads left shows the empty view and hides the list.
        DownloadWallpaperListActivity none = Robolectric.buildActivity(DownloadWallpaperListActivity.class).setup().get();
        waitFor(() -> none.wallpaperAdapter != null);
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        assertFalse(none.binding.list.isShown());
    }
}
