/*
 * Shared base for the app's Robolectric tests. It supplies polling helpers that run the main
 * looper while background work finishes, and a helper that runs database calls on a new thread. An
 * After hook clears static library instances, so each test's fresh App can install its own.
 */
package com.soldatec.walls.prfer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: waiting on background work, and fresh library singletons per test. */
public abstract class TestSupport {
    public final Context context = RuntimeEnvironment.getApplication();

    /** Idles the main looper until the condition holds; background work posts its results there. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Tries at most 500 rounds of idle plus a 10 ms sleep, about five seconds, then checks
        // once more so that a timeout fails with "timed out".
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    /** Presses a dialog button; the dialog handles the press through the main looper. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a call off the main thread, where Room allows database access, and returns its result. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        // Uses a new thread for each call; get blocks the caller until the result is ready and
        // rethrows a failure wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    /** Waits until the start's worker has seeded the default wallpapers. */
    public static void waitForSeed() throws Exception {
        // Six rows is the full seeded default set, so seeding counts as done once getAll returns
        // six.
        waitFor(() -> offMain(App.wallpaperDao::getAll).size() == 6);
    }

    /** WorkManager, EventBus and Glide keep static instances; App starts again for each test. */
    @After
    public void resetSingletons() throws Exception {
        // Both WorkManagerImpl statics are nulled, and EventBus's default is cleared the same way,
        // while Glide uses its own tearDown.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            setStatic(WorkManagerImpl.class, name, null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
        Glide.tearDown();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
