/*
 * Dialog confirm handler that closes the dialog and then saves the detail screen's loaded bitmap
 * on a new thread through SaveWallpaperTask.
 */
package listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.soldatec.walls.prfer.WallpaperDetailActivity;

import util.ToastTask;

public class WallpaperSaveClickListener implements DialogInterface.OnClickListener{
    public final WallpaperDetailActivity activity;

    public WallpaperSaveClickListener(WallpaperDetailActivity wallpaperDetailActivity) {
        this.activity = wallpaperDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Bitmap bitmap = this.activity.bitmap;
        // If the bitmap is still null, as it is before WallpaperTarget has delivered one, an error
        // toast is posted to the main looper instead of starting the save.
        if (bitmap == null) {
            // 在主线程上执行提示任务
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new ToastTask(activity, "Failed to decode bitmap from drawable resource."));
        } else {
            new Thread(new SaveWallpaperTask(activity)).start();
        }
    }
}
