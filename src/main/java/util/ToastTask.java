/*
 * A Runnable that holds the text and the context until run, when the toast is built and shown.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; post it to the main looper.
 */
public class ToastTask implements Runnable {
    public final Context context;
    public final String text;

    public ToastTask(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        // A toast needs a looper thread, which is why this must run on the main one.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
