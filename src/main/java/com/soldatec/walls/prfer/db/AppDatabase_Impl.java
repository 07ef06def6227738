package com.soldatec.walls.prfer.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.wallpaper.WallpaperDao;
import data.wallpaper.WallpaperDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation for wallpaper_table only; the Delegate argument 1 is the schema version.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile WallpaperDao _wallpaperDao;

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> set = new HashMap<>(0);
        // Only wallpaper_table is listed here; keep it in step with the CREATE TABLE in createAllTables.
        return new InvalidationTracker(this, map, set, "wallpaper_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
    {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1)
        {
            @Override
            public void createAllTables(SupportSQLiteDatabase db)
            {
                // These columns and types must equal the expected schema built in onValidateSchema, or validation
                // fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                              + "NOT NULL, `url` TEXT, `downloadUrl` TEXT, `isLock` INTEGER NOT NULL, `isFavorite`"
                              + " INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                              + "identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below;
                // change both together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42f1e6f8ae4b0d1f1aa21268e87383e0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db)
            {
                // Drops the table with all its rows; the callback loop only throws on a null
                // entry.
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_table`");
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.mCallbacks;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db)
            {
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.mCallbacks;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db)
            {
                // mDatabase is set before the tracker init and the callbacks run, so they see it already
                // holding db.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> roomDatabaseCallbacks = AppDatabase_Impl.this.mCallbacks;
                if (roomDatabaseCallbacks != null) {
                    int size = roomDatabaseCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db)
            {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db)
            {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
            {
                // Expected shape is five columns, no foreign keys and no indices; it is compared
                // with TableInfo.read(_db, ...) via equals.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                columns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                columns.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, 1));
                columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo _info = new TableInfo("wallpaper_table", columns, foreignKeys, indices);
                TableInfo _existingFuture = TableInfo.read(_db, "wallpaper_table");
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
        Context context = configuration.context;
        String name = configuration.name;
        // Checked before the config is built; a null context throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap)
    {
        // No auto-migrations and no specs are declared.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
    {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // WallpaperDao needs no type converters.
        _typeConvertersMap.put(WallpaperDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables()
    {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `wallpaper_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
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
                    _wallpaperDao = new WallpaperDaoImpl(this);
                }
                return _wallpaperDao;
            }
        }
    }
}
