/*
 * Glide target for the detail screen. When the image arrives it stores the bitmap on the activity
 * and writes it as a PNG into the cache directory, under a name built from the wallpaper id. It
 * then closes any progress dialog and shows that file in the zoomable image view at 1.3 scale. On
 * failure it closes the progress dialog and shows a toast, and clearing the load does nothing.
 */
package listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.soldatec.walls.prfer.WallpaperDetailActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.kareluo.intensify.image.IntensifyImageView;

// 壁纸目标
public class WallpaperTarget extends CustomTarget {
    public final WallpaperDetailActivity activity;

    public WallpaperTarget(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        WallpaperDetailActivity wallpaperDetailActivity = this.activity;
        wallpaperDetailActivity.bitmap = bitmap;
        // For wallpaper id 42 the cache file is wall_42, so each wallpaper overwrites only its own
        // cached copy. activity.wallpaper must already be set when the resource arrives.
        String fileName = "wall_" + this.activity.wallpaper.id;

        File file = new File(wallpaperDetailActivity.getCacheDir(), fileName);

        // bitmap要不为空或被回收 FileOutputStream压缩成png后，在保存到文件中
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                // Write errors are only printed, and the view below is given the file either way.
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // With no binding the bitmap is still stored and cached, but the progress dialog stays
        // open and nothing is displayed.
        if (this.activity.binding != null) {
            ProgressDialog progressDialog = this.activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            ((IntensifyImageView) this.activity.binding.imageView).setImage(file);
            ((IntensifyImageView) this.activity.binding.imageView).setScale(1.3f);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, "图片加载失败", Toast.LENGTH_SHORT).show();
    }
}
