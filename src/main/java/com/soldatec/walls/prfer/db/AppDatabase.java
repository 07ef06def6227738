package com.soldatec.walls.prfer.db;

import androidx.room.RoomDatabase;

import data.wallpaper.WallpaperDao;

/**
 * Room database with one DAO; instance is a static field with no initializer here.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract WallpaperDao wallpaperDao();
}
