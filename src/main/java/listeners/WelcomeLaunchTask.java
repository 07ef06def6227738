/*
 * Delayed task that opens the main screen and finishes the welcome screen. It then removes itself
 * from the handler stored on the activity and clears that handler.
 */
package listeners;

import android.content.Intent;
import android.os.Handler;

import com.soldatec.walls.prfer.MainActivity;
import com.soldatec.walls.prfer.WelcomeActivity;

import java.util.Objects;

public class WelcomeLaunchTask implements Runnable {
    public final WelcomeActivity activity;

    public WelcomeLaunchTask(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void run() {
        WelcomeActivity welcomeActivity = this.activity;
        Objects.requireNonNull(welcomeActivity);
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        welcomeActivity.finish();

        Handler handler = welcomeActivity.handler;
        if (handler != null) {
            // Removes any still-queued run of the same task, and the next line clears the handler
            // field so it is not reused.
            handler.removeCallbacks(welcomeActivity.launchTask);
            welcomeActivity.handler = null;
        }
    }
}
