/*
 * An unlock prompt for a locked wallpaper; only the positive button has an effect, and it posts
 * the same event an unlocked tap posts directly.
 */
package com.soldatec.walls.prfer.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import listeners.StatusEvent;

/**
 * Asks to unlock a locked wallpaper; confirming posts StatusEvent 300.
 */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
        setMessage("This wallpaper is locked. Unlock it?");
        setButton(BUTTON_POSITIVE, "Unlock", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new StatusEvent(300));
            }
        });
        // A null listener leaves the default behavior, which only closes the dialog.
        setButton(BUTTON_NEGATIVE, "Cancel", (OnClickListener) null);
    }
}
