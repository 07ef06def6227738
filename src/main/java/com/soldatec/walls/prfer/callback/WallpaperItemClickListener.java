/*
 * Handles taps in the wallpapers grid and records on the fragment which item was picked before
 * anything else happens.
 */
package com.soldatec.walls.prfer.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldatec.walls.prfer.dialog.AppDialog;
import com.soldatec.walls.prfer.frg.WallpaperFragment;

import org.greenrobot.eventbus.EventBus;

import listeners.StatusEvent;
import model.Wallpaper;

/**
 * Selects the clicked wallpaper; a locked one asks first through AppDialog, an unlocked one
 * opens at once (StatusEvent 300).
 */
public class WallpaperItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WallpaperFragment fragment;

    public WallpaperItemClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Wallpaper item = (Wallpaper) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // StatusEvent 300 carries no position, so its receiver has to learn the item from
        // selectedPosition; it is set before either branch.
        fragment.selectedPosition = position;
        if (item.isLock) {
            // A new dialog is built per locked tap and kept on the fragment so it can be reached
            // later.
            fragment.dialog = new AppDialog(fragment.getContext());
            fragment.dialog.show();
        } else {
            EventBus.getDefault().post(new StatusEvent(300));
        }
    }
}
