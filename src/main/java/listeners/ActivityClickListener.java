/*
 * One click handler serves three screens. Each constructor stores its screen in target together
 * with a kind code, and onClick casts target back according to that code. Kind 1 reads the stored
 * column count and opens the settings screen with it. Kinds 0 and 2 just finish their own screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.soldatec.walls.prfer.DownloadWallpaperListActivity;
import com.soldatec.walls.prfer.MainActivity;
import com.soldatec.walls.prfer.SettingsActivity;
import com.soldatec.walls.prfer.WebActivity;

import com.soldatec.walls.prfer.util.PrefsHelper;

public final class ActivityClickListener implements View.OnClickListener {

    // 点击时要操作的 Activity
    public final Object target;

    // 0：关闭下载列表，1：打开设置，2：关闭网页
    public final int kind;

    /**
     * The cast in onClick relies on kind and target being set together here: kind 1 always pairs
     * with a MainActivity.
     */
    public ActivityClickListener(MainActivity mainActivity) {
        this.kind = 1;
        target = mainActivity;
    }

    public ActivityClickListener(WebActivity webActivity) {
        this.kind = 2;
        target = webActivity;
    }

    public ActivityClickListener(DownloadWallpaperListActivity downloadWallpaperListActivity) {
        this.kind = 0;
        this.target = downloadWallpaperListActivity;
    }



    // 根据 kind 将 target 转换到对应的类型
    @Override
    public final void onClick(View view) {
        // kind is final and each of the three constructors sets it to 0, 1 or 2, so every click
        // takes exactly one branch.
        switch (kind) {
            case 1:
                MainActivity targetMainActivity = (MainActivity) target;
                // 读取列数后打开设置页
                targetMainActivity.column = PrefsHelper.getInstance(targetMainActivity).getInt("column", 3);
                Intent intent = new Intent(targetMainActivity, SettingsActivity.class);
                intent.putExtra("column", targetMainActivity.column);
                targetMainActivity.startActivity(intent);
                break;
            case 2:
                WebActivity webActivity = (WebActivity) target;
                webActivity.finish();
                break;
            case 0:
                DownloadWallpaperListActivity downloadWallpaperListActivity = (DownloadWallpaperListActivity) target;
                downloadWallpaperListActivity.finish();
                break;
        }
    }

}
