/*
 * Picks the first screen from a stored string flag: when it reads "true" the launch task runs at
 * once and no dialog is built; otherwise a privacy dialog is shown that only its accept and exit
 * buttons can close.
 */
package com.soldatec.walls.prfer;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import listeners.WelcomeAcceptListener;
import listeners.WelcomeExitListener;
import listeners.WelcomeLaunchTask;

/**
 * Launcher page: the privacy dialog on the first start, the main page once it was accepted.
 */
public class WelcomeActivity extends AppCompatActivity {
    public Handler handler;
    public WelcomeLaunchTask launchTask;
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag that WelcomeAcceptListener stores.
        if ("true".equals(getSharedPreferences("share_data", 0).getString("TTQLLAUNCHER", null))) {
            new WelcomeLaunchTask(this).run();
            return;
        }
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_privacy);
        // Not cancelable, so back and outside taps can't skip the choice.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_accept).setOnClickListener(new WelcomeAcceptListener(this));
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new WelcomeExitListener(this));
        dialog.show();
    }
}
