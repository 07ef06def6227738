/*
 * Reads the image behind a content Uri and applies it as the system wallpaper; as a Runnable it
 * can run on a background executor.
 */
package com.soldatec.walls.prfer.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets the picked image as the device wallpaper.
 */
public class ImageSaveTask implements Runnable {
    public final Context context;
    public final Uri uri;

    public ImageSaveTask(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream even when decoding or setBitmap throws; I/O
        // failures are only printed.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
