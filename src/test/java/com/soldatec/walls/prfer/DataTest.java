/*
 * Robolectric tests of the data layer against the database App builds at start: one checks the
 * seeding worker and its run-once rule, the other exercises each DAO query and update. Every DAO
 * call goes through offMain, and raw SQL goes through db() to set values the DAO has no method
 * for.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.soldatec.walls.prfer.db.AppDatabase;
import com.soldatec.walls.prfer.db.AppWallpaperWorker;

import java.util.Arrays;
import java.util.List;

import model.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.wallpaper.WallpaperDao;

@RunWith(RobolectricTestRunner.class)
public class DataTest extends TestSupport {
    /**
     * Read from App's static field, so it is the same DAO the app uses.
     */
    private final WallpaperDao dao = App.wallpaperDao;

    private SupportSQLiteDatabase db() {
        return AppDatabase.instance.getOpenHelper().getWritableDatabase();
    }

    @Test
    public void startSeedsDefaultWallpapersOnceOnly() throws Exception {
        // Waits for the worker App queued at start before reading any row.
        waitForSeed();
        Wallpaper first = offMain(() -> dao.getWallpaper(1));
        assertEquals("file:///android_asset/wallpapers/1.png", first.url);
        // Seeds 1 to 3 are unlocked and 4 to 6 locked.
        assertFalse(first.isLock);
        assertTrue(offMain(() -> dao.getWallpaper(6)).isLock);
        // The identity hash that the schema check reads on every open.
        assertEquals("42f1e6f8ae4b0d1f1aa21268e87383e0", offMain(() -> {
            // Room keeps its schema hash in row 42 of room_master_table.
            try (android.database.Cursor c = db().query("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
                c.moveToFirst();
                return c.getString(0);
            }
        }));

        // A later run of the worker, with rows there, inserts nothing.
        offMain(() -> { db().execSQL("DELETE FROM wallpaper_table WHERE id > 2"); return null; });
        OneTimeWorkRequest again = OneTimeWorkRequest.from(AppWallpaperWorker.class);
        WorkManager.getInstance(context).enqueue(again);
        // Polls until this request, not the startup one, has succeeded.
        waitFor(() -> WorkManager.getInstance(context).getWorkInfoById(again.getId()).get().getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(2, offMain(dao::getAll).size());
    }

    @Test
    public void daoQueriesAndUpdates() throws Exception {
        waitForSeed();
        // A missing id reads as null from getWallpaper and as false from isFavorite.
        assertNull(offMain(() -> dao.getWallpaper(99)));
        assertFalse(offMain(() -> dao.isFavorite(99)));

        offMain(() -> {
            dao.updateFavorite(2, true);
            dao.updateLock(5, false);
            // A stored 2 reads as favourite but is not listed: getFavorites matches 1 only.
            db().execSQL("UPDATE wallpaper_table SET isFavorite = 2 WHERE id = 3");
            // An empty downloadUrl must not count as a download, so id 4 stays out of
            // getDownloads.
            db().execSQL("UPDATE wallpaper_table SET downloadUrl = '' WHERE id = 4");
            Wallpaper saved = dao.getWallpaper(1);
            saved.downloadUrl = "/saved/1.png";
            // insert on an existing id replaces the row, so the count stays at six before id 7 is
            // added.
            dao.insert(saved);
            Wallpaper added = new Wallpaper();
            added.id = 7;
            added.url = "file:///android_asset/wallpapers/7.png";
            dao.insertAll(Arrays.asList(added));
            return null;
        });
        assertTrue(offMain(() -> dao.isFavorite(2)));
        assertTrue(offMain(() -> dao.isFavorite(3)));
        List<Wallpaper> favorites = offMain(dao::getFavorites);
        assertEquals(1, favorites.size());
        assertEquals(2, favorites.get(0).id);
        assertFalse(offMain(() -> dao.getWallpaper(5)).isLock);
        List<Wallpaper> downloads = offMain(dao::getDownloads);
        assertEquals(1, downloads.size());
        assertEquals("/saved/1.png", downloads.get(0).downloadUrl);
        // Six seeds plus id 7 gives 7 rows: the replace above added none.
        assertEquals(7, offMain(dao::getAll).size());
        assertEquals("file:///android_asset/wallpapers/7.png", offMain(() -> dao.getWallpaper(7)).url);
    }
}
