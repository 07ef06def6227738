package data.wallpaper;

import a1.n_2;

import android.content.Context;

import b1.j_2;

public class WallpaperRepository {
    public static WallpaperRepository instance;
    public final n_2 database;

    /**
     * Each new repository makes its own call to j_2.b. The static instance field is not assigned
     * here.
     */
    public WallpaperRepository(Context context) {
        this.database = j_2.b(context);
    }

}
