/*
 * Decline-button handler on the welcome screen: it finishes the activity without saving any flag
 * or starting another screen.
 */
package listeners;

import android.view.View;

import com.soldatec.walls.prfer.WelcomeActivity;

public class WelcomeExitListener implements View.OnClickListener{
    public final WelcomeActivity activity;

    public WelcomeExitListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
