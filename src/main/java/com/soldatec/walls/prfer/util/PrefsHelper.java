/*
 * Thin wrapper over the same share_data file that WelcomeActivity reads directly; callers build
 * one per use.
 */
package com.soldatec.walls.prfer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int settings in the private share_data file.
 */
public final class PrefsHelper {
    public final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        // Each call builds a new helper; Android hands back the same preferences object for the
        // same file name.
        return new PrefsHelper(context);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
