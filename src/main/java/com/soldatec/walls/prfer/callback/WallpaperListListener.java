/*
 * Scroll listener for the wallpapers grid that reads the fab out of the fragment's binding.
 */
package com.soldatec.walls.prfer.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatec.walls.prfer.frg.WallpaperFragment;

/**
 * Hides the fab while the grid scrolls down and shows it again when it scrolls up.
 */
public class WallpaperListListener extends RecyclerView.OnScrollListener {
    public final WallpaperFragment fragment;

    public WallpaperListListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Valid for the wallpapers form of FragmentBinding only; the favorites form holds a
        // RecyclerView here and the cast would fail.
        FloatingActionButton fab = (FloatingActionButton) fragment.binding.firstChild;
        // Positive dy is a downward scroll; zero leaves the fab unchanged.
        if (dy > 0) {
            fab.hide();
        } else if (dy < 0) {
            fab.show();
        }
    }
}
