/*
 * Forwards a tap on the wallpapers fab to the fragment's storage permission request; the fragment
 * decides what follows.
 */
package com.soldatec.walls.prfer.callback;

import android.view.View;

import com.soldatec.walls.prfer.frg.WallpaperFragment;

public class FabClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public FabClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestStoragePermission();
    }
}
