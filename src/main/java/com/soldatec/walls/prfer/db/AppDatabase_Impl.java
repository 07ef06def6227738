package com.soldatec.walls.prfer.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import data.wallpaper.WallpaperDao;
import com.soldatec.walls.prfer.data.wallpaper.WallpaperDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import q0.g_2;

import s0.d_2;

/**
 * Room implementation for wallpaper_table only; the Delegate argument 1 is the schema version.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile WallpaperDao _wallpaperDao;

    @Override
    public g_2 c()
    {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> set = new HashMap<>(0);
        // Only wallpaper_table is listed here; keep it in step with the CREATE TABLE in a.
        return new g_2(this, map, set, "wallpaper_table");
    }

    @Override
    public t0.b_2 createOpenHelper(DatabaseConfiguration configuration)
    {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1)
        {
            @Override
            public void a(t0.a_2 db)
            {
                // These columns and types must equal the expected schema built in g, or validation
                // fails on open.
                db.f("CREATE TABLE IF NOT EXISTS `wallpaper_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                              + "NOT NULL, `url` TEXT, `downloadUrl` TEXT, `isLock` INTEGER NOT NULL, `isFavorite`"
                              + " INTEGER NOT NULL)");
                db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                              + "identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below;
                // change both together.
                db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42f1e6f8ae4b0d1f1aa21268e87383e0')");
            }

            @Override
            public void b(t0.a_2 db)
            {
                // Drops the table with all its rows; the callback loop only throws on a null
                // entry.
                db.f("DROP TABLE IF EXISTS `wallpaper_table`");
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.f;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override
            public void c(t0.a_2 db)
            {
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.f;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override
            public void d(t0.a_2 db)
            {
                // Field a is set before k(db) and the callbacks run, so they see it already
                // holding db.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.f;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(t0.a_2 db)
            {
            }

            @Override
            public void f(t0.a_2 db)
            {
                s0.c_2.a(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(t0.a_2 _db)
            {
                // Expected shape is five columns, no foreign keys and no indices; it is compared
                // with d_2.a(_db, ...) via equals.
                final HashMap<String, d_2.a_2> columns = new HashMap<>(5);
                columns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                columns.put("downloadUrl", new d_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
                columns.put("isLock", new d_2.a_2("isLock", "INTEGER", true, 0, null, 1));
                columns.put("isFavorite", new d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                HashSet<d_2.b_2> foreignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> indices = new HashSet<>(0);
                d_2 _info = new d_2("wallpaper_table", columns, foreignKeys, indices);
                d_2 _existingFuture = d_2.a(_db, "wallpaper_table");
                // Any difference fails validation, and the message carries both the expected and
                // found descriptions.
                if (!_info.equals(_existingFuture)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallpaper_table(com.soldatec.walls.prfer.bean.WallpaperItem)."
                                                      + "\n"
                                                      + " Expected:\n" + _info + "\n"
                                                      + " Found:\n" + _existingFuture);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "42f1e6f8ae4b0d1f1aa21268e87383e0", "54680ef33d2c5ff419ccd5d57057769c");
        Context context = configuration.b;
        String name = configuration.c;
        // Checked before the config is built; a null context throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        t0.b_2.b_3 _sqliteConfig = new t0.b_2.b_3(context, name, openHelper, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public List<r0.b_2> getAutoMigrations(Map<Class<? extends r0.a_2>, r0.a_2> _autoMigrationSpecsMap)
    {
        // No auto-migrations and no specs are declared.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends r0.a_2>> f()
    {
        HashSet<Class<? extends r0.a_2>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g()
    {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // WallpaperDao needs no type converters.
        _typeConvertersMap.put(WallpaperDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public WallpaperDao wallpaperDao()
    {
        // Double-checked lazy init. The volatile read skips the lock once the field is set, and
        // the recheck under synchronized(this) creates at most one WallpaperDao_Impl.
        if (_wallpaperDao != null) {
            return _wallpaperDao;
        } else {
            synchronized(this) {
                if(_wallpaperDao == null) {
                    _wallpaperDao = new WallpaperDao_Impl(this);
                }
                return _wallpaperDao;
            }
        }
    }
}
