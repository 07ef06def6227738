package listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.soldatec.walls.prfer.App;
import com.soldatec.walls.prfer.WallpaperDetailActivity;

import data.wallpaper.WallpaperDao;

import model.Wallpaper;

import java.io.IOException;
import java.util.Objects;

// Runnable实现使得该类可用于在新线程中进行耗时操作
public class SaveWallpaperTask implements Runnable{
    public final WallpaperDetailActivity activity;

    public SaveWallpaperTask(WallpaperDetailActivity wallpaperDetailActivity) {
        this.activity = wallpaperDetailActivity;
    }

    // 重写run方法，在run方法中编写需要执行的任务
    public void run() {
        // saveBitmapToGallery may throw IOException. In that case the failure toast is shown and
        // nothing is stored or broadcast.
        try {
            // 保存壁纸
            String s = WallpaperDetailActivity.saveBitmapToGallery(activity, this.activity.bitmap);
            //   if (!TextUtils.isEmpty(s)) 用于判断 s 是否为空字符串
            // 如果 s 不为空，并且 this.activity.wallpaper 不为空，那么执行语句块内的内容
            if (!TextUtils.isEmpty(s) && this.activity.wallpaper != null) {
                // 获取 this.activity.wallpaper 对象
                Wallpaper wallpaper = this.activity.wallpaper;
                // s是保存下载壁纸的路径
                wallpaper.downloadUrl = s;
                // downloadUrl is set before the DAO check, so the in-memory wallpaper keeps the path
                // even when App.wallpaperDao is null.
                WallpaperDao wallpaperDao = App.wallpaperDao;
                // 如果 App.wallpaperDao 不为空，将this.activity.wallpaper 对象写入数据库
                if (wallpaperDao != null) {
                    wallpaperDao.insert(wallpaper);
                }
            }
            // 将 Runnable 对象传递给 this.activity.runOnUiThread() 方法，并在UI线程中执行具体逻辑
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null path means the save failed without an exception. Toasts go through
                    // runOnUiThread so this task can run off the main thread.
                    if (s != null) {
                        Toast.makeText(activity, "图片已保存至图库: " + s, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            Objects.requireNonNull(this.activity);
            // 如果 s 不为空，创建一个名为 Intent 的对象，指定广播的动作为 ACTION_MEDIA_SCANNER_SCAN_FILE，设置广播的数据为 s 并发送广播
            if (s != null) {
                // Asks the media scanner to index the saved file so it appears in the gallery.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.parse(s));
                activity.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
