/*
 * Declares reads and writes of Wallpaper rows: lookup by id, filtered lists, lock and favorite
 * flag updates, and single or bulk writes.
 */
package data.wallpaper;

import model.Wallpaper;

import java.util.List;

public interface WallpaperDao {

    List<Wallpaper> getAll();

    Wallpaper getWallpaper(int id);

    boolean isFavorite(int id);

    List<Wallpaper> getDownloads();

    List<Wallpaper> getFavorites();

    void updateLock(int id, boolean isLock);

    void updateFavorite(int id, boolean isFavorite);

    void insertAll(List<Wallpaper> wallpapers);

    void insert(Wallpaper wallpaper);
}
