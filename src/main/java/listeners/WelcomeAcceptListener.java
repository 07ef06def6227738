/*
 * Accept-button handler on the welcome screen. It saves a flag in the "share_data" preferences,
 * schedules WelcomeLaunchTask on a new handler after a two-second delay, and closes the consent
 * dialog. The handler and the task are stored on the activity so that WelcomeLaunchTask can later
 * remove its own callback.
 */
package listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.soldatec.walls.prfer.WelcomeActivity;

import util.ReflectionCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class WelcomeAcceptListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeAcceptListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 保存用户已同意的标记
        SharedPreferences.Editor editor = activity.
                getSharedPreferences("share_data", 0).edit();

        // The flag is stored as the string "true" rather than a boolean, so it has to be read back
        // with getString.
        editor.putString("TTQLLAUNCHER", "true");

        Method method = ReflectionCache.applyMethod;

        // 通过缓存的方法提交，方法不可用或调用失败时使用 commit() 提交
        try {
            Method method2 = ReflectionCache.applyMethod;
            // Uses the cached Method when it is present. If that Method is null, or invoking it
            // throws one of the caught exceptions, commit() writes the change synchronously
            // instead.
            if (method2 != null) {
                method2.invoke(editor);
            } else {
                editor.commit();
            }
        } catch (IllegalArgumentException | IllegalAccessException |
                 InvocationTargetException e) {
            editor.commit();
        }

        WelcomeActivity welcomeActivity = this.activity;
        Objects.requireNonNull(welcomeActivity);
        // 使创建的handler与 主线程的 消息队列 关联到一起
        Handler mHandler2 = welcomeActivity.handler = new Handler();
        welcomeActivity.launchTask = new WelcomeLaunchTask(welcomeActivity);
        // 去MainActivity
        mHandler2.postDelayed(welcomeActivity.launchTask, 2000L);

        this.activity.dialog.dismiss();
    }
}
