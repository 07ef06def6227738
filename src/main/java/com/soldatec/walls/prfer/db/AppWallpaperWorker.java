package com.soldatec.walls.prfer.db;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soldatec.walls.prfer.App;
import model.Wallpaper;
import data.wallpaper.WallpaperDao;
import com.soldatec.walls.prfer.util.DefaultWallpapers;

import java.util.List;

public class AppWallpaperWorker extends Worker {
    public AppWallpaperWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Seeds DefaultWallpapers only when getAll returns null or empty, so later runs keep
        // existing rows. A null DAO still returns success.
        WallpaperDao wallpaperDao = App.wallpaperDao;
        if (wallpaperDao != null) {
            List<Wallpaper> list = wallpaperDao.getAll();
            if (list == null || list.size() == 0) {
                wallpaperDao.insertAll(DefaultWallpapers.wallpapers);
            }
        }
        return new ListenableWorker.Result.Success();
    }
}
