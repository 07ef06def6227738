/*
 * Turns a tap in the favorites grid into the detail page for that row, passing only its id, which
 * the detail page reads back.
 */
package com.soldatec.walls.prfer.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldatec.walls.prfer.WallpaperDetailActivity;
import com.soldatec.walls.prfer.frg.FavoritesFragment;

import model.Wallpaper;

/**
 * Opens the detail page of the clicked favorite with its id under "id".
 */
public class FavoriteItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FavoritesFragment fragment;

    public FavoriteItemClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Wallpaper item = (Wallpaper) adapter.getItem(position);
        // getItem gives null for a position outside the current data, so a stale tap opens
        // nothing.
        if (item != null) {
            fragment.startActivity(new Intent(fragment.getContext(), WallpaperDetailActivity.class).putExtra("id", item.id));
        }
    }
}
