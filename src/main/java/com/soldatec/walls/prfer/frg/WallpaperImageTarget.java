package com.soldatec.walls.prfer.frg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded image in imageView; the adapter argument isn't stored. onResourceReady expects a Bitmap, else
 * ClassCastException.
 */
public class WallpaperImageTarget extends CustomTarget {
    public final ImageView imageView;

    public WallpaperImageTarget(WallpaperFragment.WallpaperAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        imageView.setImageBitmap((Bitmap) resource);
    }
}
