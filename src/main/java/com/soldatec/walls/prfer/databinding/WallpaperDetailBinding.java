/*
 * Fixed references to the detail page's views, filled once in onCreate and never reassigned.
 */
package com.soldatec.walls.prfer.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An immutable holder for the important Views used in the layout's tree.
 */
public final class WallpaperDetailBinding {

    /**
     * The root view.
     */
    public final FrameLayout root;

    public final ImageView imageView;

    /**
     * Text views act as the back, favorite and save buttons.
     */
    public final TextView back;

    /**
     * Its selected state shows whether the wallpaper is a favorite.
     */
    public final TextView favorite;

    public final TextView save;

    public WallpaperDetailBinding(FrameLayout root, ImageView imageView, TextView back, TextView favorite,
            TextView save) {
        this.root = root;
        this.imageView = imageView;
        this.back = back;
        this.favorite = favorite;
        this.save = save;
    }
}
