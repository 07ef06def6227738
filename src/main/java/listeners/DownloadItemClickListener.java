/*
 * Item click handler for the download list. It looks up the tapped wallpaper in the adapter and
 * opens the detail screen, passing that wallpaper's id as the int extra "id".
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldatec.walls.prfer.DownloadWallpaperListActivity;
import com.soldatec.walls.prfer.WallpaperDetailActivity;

import model.Wallpaper;

/*
下载列表的条目点击监听
    跳转至壁纸详情页
*/
public class DownloadItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DownloadWallpaperListActivity activity;

    public DownloadItemClickListener(DownloadWallpaperListActivity downloadWallpaperListActivity) {
        this.activity = downloadWallpaperListActivity;
    }

    // BaseQuickAdapter 库中定义的类
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // 获取壁纸对象
        Wallpaper item = (Wallpaper) baseQuickAdapter.getItem(position);

        // 将item中对应壁纸的id传送到WallpaperDetailActivity中
    if (item != null) {
        // When the adapter returns no item for the position, nothing is opened.
        int wallpaperId = item.id;
        Intent intent = new Intent(activity, WallpaperDetailActivity.class);
        intent.putExtra("id", wallpaperId);
        activity.startActivity(intent);
    }
    }
}
