/*
 * Click handler for the settings screen; the action code given at construction chooses what it
 * does. 0 closes the screen, 1 opens the web screen with a fixed title and privacy-policy address,
 * and any other value shares a text about the app through the system chooser. The same activity is
 * both the launch context and the screen that gets closed.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.soldatec.walls.prfer.R;
import com.soldatec.walls.prfer.SettingsActivity;
import com.soldatec.walls.prfer.WebActivity;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Every value other than 0 and 1 falls into the share branch, so 2 and -1 behave the same.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                SettingsActivity settingsActivity = activity;
                Objects.requireNonNull(settingsActivity);
                settingsActivity.startActivity(new Intent(settingsActivity, WebActivity.class)
                        .putExtra("title", "Privacy Policy")
                        .putExtra("url", "http://www.privacy.example/privacyAgreement.html"));
                break;
            default:
                SettingsActivity settingsActivity2 = activity;
                Objects.requireNonNull(settingsActivity2);
                // The app name is read from resources, so that part of the shared text follows the
                // current locale.
                String str2 = "我发现了一款很棒的应用: " + settingsActivity2.getString(R.string.app_name) + ". 快来下载吧！下载链接: https://play.google.com/store/apps/details?id=com.soldatec.walls.prfer";
                Intent type = new Intent("android.intent.action.SEND").setType("text/plain");
                type.putExtra("android.intent.extra.TEXT", str2);
                Intent createChooser = Intent.createChooser(type, "分享应用");
                // The chooser starts only when some activity can handle a plain-text SEND intent;
                // otherwise the click does nothing rather than throwing ActivityNotFoundException.
                if (type.resolveActivity(settingsActivity2.getPackageManager()) != null) {
                    settingsActivity2.startActivity(createChooser);
                    break;
                }
                break;
        }
    }
}
