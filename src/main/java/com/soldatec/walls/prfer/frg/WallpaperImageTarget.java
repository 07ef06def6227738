package com.soldatec.walls.prfer.frg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import j2.c_2;

/**
 * Shows a loaded image in imageView; the adapter argument isn't stored. i expects a Bitmap, else
 * ClassCastException.
 */
public class WallpaperImageTarget extends c_2 {
    public final ImageView imageView;

    public WallpaperImageTarget(WallpaperFragment.WallpaperAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void h(Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void i(Object resource, k2.b_2 transition) {
        imageView.setImageBitmap((Bitmap) resource);
    }
}
