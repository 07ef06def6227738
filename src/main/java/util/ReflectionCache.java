/*
 * Looks up a method once, when the class loads, and keeps the result.
 */
package util;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public final class ReflectionCache {
    /**
     * SharedPreferences.Editor.apply, or null where it can't be found.
     */
    public static final Method applyMethod = findApply();

    private static Method findApply() {
        try {
            // getMethod finds public methods only, inherited ones included.
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
