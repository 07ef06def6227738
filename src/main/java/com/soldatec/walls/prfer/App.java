/*
 * Builds the Room database at start, publishes its DAO in a static field that the screens and
 * tests read, starts WorkManager by hand, then queues the one-time worker through the repository.
 * The order matters: the database must exist before the worker can seed it, and WorkManager must
 * be initialized before anything is enqueued.
 */
package com.soldatec.walls.prfer;

import android.app.Application;

import androidx.room.Room;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManagerInitializer;

import com.soldatec.walls.prfer.db.AppDatabase;
import com.soldatec.walls.prfer.db.AppWallpaperWorker;

import java.util.HashSet;

import app.startup.AppInitializer;
import data.wallpaper.WallpaperDao;
import data.wallpaper.WallpaperRepository;

public class App extends Application {
    public static WallpaperDao wallpaperDao;

    @Override
    public void onCreate() {
        super.onCreate();
        AppDatabase.instance = Room.databaseBuilder(this, AppDatabase.class, "wallpaper.db").build();
        wallpaperDao = AppDatabase.instance.wallpaperDao();
        // WorkManager is started here, as the library's own start-up provider would.
        AppInitializer.instance = new AppInitializer(this);
        AppInitializer.instance.initialize(WorkManagerInitializer.class, new HashSet<Class<?>>());
        WallpaperRepository.instance = new WallpaperRepository(this);
        // The worker seeds the default wallpapers when the table is empty.
        WallpaperRepository.instance.database.enqueue(OneTimeWorkRequest.from(AppWallpaperWorker.class));
    }
}
