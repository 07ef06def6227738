/*
 * Background job that undoes downloads for a list of wallpapers. For each non-null entry it clears
 * the saved path, writes the record back through the app-wide DAO, and then deletes the media file
 * at the old path. A null or empty list does nothing, and the activity serves only as the context
 * for deleting files.
 */
package listeners;

import android.text.TextUtils;
import android.util.Log;

import com.soldatec.walls.prfer.App;
import com.soldatec.walls.prfer.DownloadWallpaperListActivity;

import util.FileUtils;

import data.wallpaper.WallpaperDao;

import model.Wallpaper;

import java.util.List;
import java.util.Objects;

// 用于在后台删除下载的壁纸
public class DeleteWallpapersTask implements Runnable {
    public final DownloadWallpaperListActivity activity;
    /**
     * The list is raw, and run casts its elements to Wallpaper, so any other element type throws
     * ClassCastException.
     */
    public final List wallpapers;

    // 构造函数用于将DownloadWallpaperListActivity的实例传递给删除任务
    public DeleteWallpapersTask(DownloadWallpaperListActivity activity, List wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    public void run() {
        // Throws NullPointerException before any wallpaper is touched if no activity was given.
        Objects.requireNonNull(this.activity);
        if (wallpapers != null && !wallpapers.isEmpty()) {
            for (Wallpaper wallpaper : (List<Wallpaper>) wallpapers) {
                if (wallpaper != null) {
                    // The path is read before downloadUrl is cleared, because the file is deleted
                    // after the database write.
                    String str = wallpaper.downloadUrl;
                    // 如果数据库访问对象不为空，则清空壁纸的本地路径并更新数据库
                    WallpaperDao wallpaperDao = App.wallpaperDao;
                    // When the DAO is null the record is not rewritten, but the file below is
                    // still deleted.
                    if (wallpaperDao != null) {
                        Log.e("WallpaperLog","删除下载壁纸更新数据库数据");
                        String str2 = "";
                        wallpaper.downloadUrl = str2;
                        wallpaperDao.insert(wallpaper); // dao层的更新插入
                    }
                    // 如果壁纸的本地路径不为空，则删除本地的壁纸图片
                    if (!TextUtils.isEmpty(str)) {
                        Log.e("WallpaperLog","删除下载壁纸 删除本地媒体文件");
                        FileUtils.deleteMediaFile(this.activity, str);
                    }
                }
            }
        }
    }

}
