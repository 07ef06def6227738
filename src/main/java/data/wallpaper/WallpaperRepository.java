package data.wallpaper;

import android.content.Context;

import androidx.work.WorkManager;

public class WallpaperRepository {
    public static WallpaperRepository instance;
    public final WorkManager database;

    /**
     * Each new repository makes its own call to WorkManager.getInstance. The static instance field is not assigned
     * here.
     */
    public WallpaperRepository(Context context) {
        this.database = WorkManager.getInstance(context);
    }

}
