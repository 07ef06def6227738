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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends TestSupport {
    private WallpaperDetailActivity open(int id) throws Exception {
        waitForSeed();
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(context, WallpaperDetailActivity.class).putExtra("id", id)).setup().get();
        // Shown at once; the load may already have dismissed it.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        return activity;
    }

    private AlertDialog saveDialog(WallpaperDetailActivity activity) {
        activity.binding.save.performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void loadsBitmapIntoCacheFileAndView() throws Exception {
        WallpaperDetailActivity activity = open(2);
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(2, activity.wallpaper.id);
        assertNotNull(activity.bitmap);
        assertTrue(new File(activity.getCacheDir(), "wall_2").length() > 0);
        assertNotNull(activity.binding.imageView.getDrawable());
        assertEquals(1.3f, activity.binding.imageView.getScaleX(), 0f);
    }

    @Test
    public void failedLoadDismissesProgressAndToasts() throws Exception {
        waitForSeed();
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

    @Test
    public void favoriteFlipsStoresAndReloadsFavoritesTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView favorites = main.favoritesFragment.getView().findViewById(R.id.rv_wallpapers);
        WallpaperDetailActivity activity = open(2);
        waitFor(() -> activity.wallpaper != null);
        activity.binding.favorite.performClick();
        assertTrue(activity.favorite);
        waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1);
        assertTrue(offMain(() -> App.wallpaperDao.isFavorite(2)));
        activity.binding.favorite.performClick();
        waitFor(() -> favorites.getAdapter().getItemCount() == 0);
        assertFalse(offMain(() -> App.wallpaperDao.isFavorite(2)));
    }

    @Test
    public void saveWritesFileStoresPathAndScans() throws Exception {
        WallpaperDetailActivity activity = open(1);
        waitFor(() -> activity.bitmap != null);
        press(saveDialog(activity), DialogInterface.BUTTON_NEGATIVE);
        press(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> offMain(App.wallpaperDao::getDownloads).size() == 1);
        String path = offMain(App.wallpaperDao::getDownloads).get(0).downloadUrl;
        assertTrue(new File(path).length() > 0);
        waitFor(() -> ("图片已保存至图库: " + path).equals(ShadowToast.getTextOfLatestToast()));
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(path, broadcasts.get(broadcasts.size() - 1).getData().toString());
        assertEquals(1, new File(path).getParentFile().list().length);
    }

    @Test
    public void saveWithoutBitmapToastsAndSavesNothing() throws Exception {
        WallpaperDetailActivity activity = open(1);
        waitFor(() -> activity.bitmap != null);
        activity.bitmap = null;
        press(saveDialog(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Failed to decode bitmap from drawable resource.", ShadowToast.getTextOfLatestToast());
        assertTrue(offMain(App.wallpaperDao::getDownloads).isEmpty());
    }
}
