/*
 * Static file helper used when saved copies are deleted.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class FileUtils {
    /**
     * Deletes a saved wallpaper file and asks the media scanner to drop it from the gallery.
     */
    public static void deleteMediaFile(Context context, String path) {
        File file = new File(path);
        // The scan is requested only when the file was actually deleted; a missing path does
        // nothing.
        if (file.delete()) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
