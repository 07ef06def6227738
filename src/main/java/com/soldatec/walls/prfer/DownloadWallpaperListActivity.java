/*
 * Lists the saved wallpapers in a three-column grid. Rows are read on the shared background
 * executor, handed back to the UI thread and wrapped in a fresh adapter each time. A row tap goes
 * to DownloadItemClickListener, the per-row delete control to DeleteClickListener, and the bottom
 * image deletes everything shown. The list is reloaded on creation and on every return to this
 * screen.
 */
package com.soldatec.walls.prfer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldatec.walls.prfer.executor.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import listeners.ActivityClickListener;
import listeners.DeleteWallpapersTask;
import listeners.DownloadItemClickListener;
import model.Wallpaper;
import ui.binding.ListScreenBinding;

/**
 * The saved wallpapers (rows with a downloadUrl), each with a delete control, and delete-all.
 */
public class DownloadWallpaperListActivity extends AppCompatActivity {
    public ListScreenBinding binding;
    /**
     * Replaced on every load; the delete-all handler reads this field when tapped, so it acts on
     * the latest list.
     */
    public WallpaperAdapter wallpaperAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        binding = new ListScreenBinding(findViewById(R.id.root), findViewById(R.id.imageTop),
                findViewById(R.id.imageBottom), findViewById(R.id.list), findViewById(R.id.main),
                findViewById(R.id.title), findViewById(R.id.emptyView));
        binding.imageTop.setOnClickListener(new ActivityClickListener(this));
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        loadDownloads();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The detail screen opened from a row may have changed it; the deletes write rows back whole.
        loadDownloads();
    }

    public void loadDownloads() {
        AppExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The query runs off the main thread; only the result crosses back through
                // runOnUiThread.
                final List<Wallpaper> downloads = App.wallpaperDao.getDownloads();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloads(downloads);
                    }
                });
            }
        });
    }

    public void showDownloads(List<Wallpaper> downloads) {
        // A new adapter is built per load, so rows removed or changed elsewhere don't linger from
        // the previous list.
        wallpaperAdapter = new WallpaperAdapter(this, downloads);
        wallpaperAdapter.setOnItemClickListener(new DownloadItemClickListener(this));
        binding.list.setAdapter(wallpaperAdapter);
        showEmpty(downloads.isEmpty());
        // The listener is set again on each load; it captures nothing from this call and uses the
        // current adapter field.
        binding.imageBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared at once; the files and rows follow on the executor.
                List<Wallpaper> listed = new ArrayList<>(wallpaperAdapter.getData());
                // The copy must be taken before clear(): getData() is the adapter's own list, here
                // the same list the query returned, so clearing it first would leave the delete
                // task nothing to delete.
                wallpaperAdapter.getData().clear();
                wallpaperAdapter.notifyDataSetChanged();
                showEmpty(true);
                AppExecutors.executor.execute(new DeleteWallpapersTask(DownloadWallpaperListActivity.this, listed));
            }
        });
    }

    public void showEmpty(boolean isEmpty) {
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public static class WallpaperAdapter extends BaseQuickAdapter<Wallpaper, BaseViewHolder> {
        public final DownloadWallpaperListActivity activity;

        public WallpaperAdapter(DownloadWallpaperListActivity activity, List<Wallpaper> data) {
            super(R.layout.layout_download_item, data);
            this.activity = activity;
        }

        @Override
        public void convert(BaseViewHolder helper, Wallpaper item) {
            ImageView iv = helper.itemView.findViewById(R.id.imageView);
            // Cancels any load still bound to this recycled view, so an earlier row's image can't
            // land on this one.
            Glide.with(activity).clear(iv);
            // Decodes at 280 by 500 pixels, enough for a grid cell, and loads from the saved
            // copy's path rather than the original url.
            Glide.with(activity).asBitmap().load(item.downloadUrl).override(280, 500).into(new CardImageTarget(this, iv));
            helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this, helper, item));
        }
    }
}
