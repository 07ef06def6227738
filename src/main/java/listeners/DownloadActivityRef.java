/*
 * Wraps the download list screen in an ActivityRef; the reference is final and set once in the
 * constructor.
 */
package listeners;

import com.soldatec.walls.prfer.DownloadWallpaperListActivity;

import util.ActivityRef;

public class DownloadActivityRef implements ActivityRef {
    // 持有下载列表页面
    public final DownloadWallpaperListActivity activity;

    public DownloadActivityRef(DownloadWallpaperListActivity activity) {
        this.activity = activity;
    }
}
