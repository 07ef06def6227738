/*
 * Dialog button handler that closes the dialog it is attached to, whatever button index arrives in
 * which.
 */
package listeners;

import android.content.DialogInterface;

import com.soldatec.walls.prfer.WallpaperDetailActivity;

// 用于取消对话框
public class DismissDialogListener implements DialogInterface.OnClickListener{

    public DismissDialogListener(WallpaperDetailActivity wallpaperDetailActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
