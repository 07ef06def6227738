/*
 * One listener class serves several permission dialogs, each built with its own code; the code,
 * not the button index which, picks the action.
 */
package com.soldatec.walls.prfer.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.soldatec.walls.prfer.frg.WallpaperFragment;

/**
 * Buttons of the permission dialogs: 0 and 2 ask again, 4 opens this app's settings page, the
 * others close the dialog.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final WallpaperFragment fragment;
    public final int code;

    public PermissionDialogListener(WallpaperFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so a repeated request or the settings page never appears over the old
        // dialog.
        dialog.dismiss();
        if (code == 0 || code == 2) {
            fragment.requestStoragePermission();
        } else if (code == 4) {
            // The package scheme Uri points the details page at this app.
            Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
            fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
        }
    }
}
