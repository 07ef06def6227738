/*
 * Background job that stores the detail screen's current favorite flag for its wallpaper id
 * through the app-wide DAO. It then posts a StatusEvent with code 200 on the default EventBus.
 */
package listeners;

import com.soldatec.walls.prfer.App;
import com.soldatec.walls.prfer.WallpaperDetailActivity;

import data.wallpaper.WallpaperDao;

import model.Wallpaper;

import org.greenrobot.eventbus.EventBus;

// 用于更新壁纸的收藏状态
public class WallpaperUpdateTask implements Runnable{
    public final WallpaperDetailActivity activity;

    public WallpaperUpdateTask(WallpaperDetailActivity wallpaperDetailActivity) {
        this.activity = wallpaperDetailActivity;
    }

    public void run() {
        // wallpaper是活动当前显示的壁纸
        Wallpaper wallpaper = this.activity.wallpaper;
        //  favorite表示壁纸是否被用户喜欢
        int wallpaperId = wallpaper.id;
        boolean favorite = this.activity.favorite;


        // App.wallpaperDao不等于空，可以更新喜欢的数据
        WallpaperDao wallpaperDao = App.wallpaperDao;
        // The event below is posted even when the DAO is null and nothing was written.
        if (wallpaperDao != null) {
            wallpaperDao.updateFavorite(wallpaperId, favorite);
        }
        // 用于发送状态事件
        EventBus.getDefault().post(new StatusEvent(200));
    }
}
