package com.soldatec.walls.prfer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import model.Wallpaper;
import data.wallpaper.WallpaperDao;
import com.soldatec.walls.prfer.executor.AppExecutors;
import util.FileUtils;

import java.util.List;

/**
 * Click handler for a download-list row. The row is removed at once; the file delete and the
 * database write run later on the executor.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final DownloadWallpaperListActivity.WallpaperAdapter adapter;
    public final BaseViewHolder holder;
    public final Wallpaper item;

    public DeleteClickListener(DownloadWallpaperListActivity.WallpaperAdapter adapter, BaseViewHolder holder, Wallpaper item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 删除数据
        BaseQuickAdapter<Wallpaper, BaseViewHolder> quickAdapter = adapter.activity.wallpaperAdapter;
        if (quickAdapter == null) {
            return;
        }
        // 删除数据先行
        quickAdapter.remove(holder.getLayoutPosition());
        List<Wallpaper> wallpapers = adapter.activity.wallpaperAdapter.getData();
        boolean isEmpty = wallpapers == null || adapter.activity.wallpaperAdapter.getData().size() == 0;
        View tvEmpty = adapter.activity.binding.emptyView;
        if (tvEmpty != null) {
            tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            adapter.activity.binding.list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        // 删除文件-开启线程实行
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The path is read before downloadUrl is cleared; swapping these would pass an
                // empty path to deleteFile.
                String localPath = item.downloadUrl;
                FileUtils.deleteMediaFile(adapter.activity, localPath);
                item.downloadUrl = "";
                WallpaperDao wallpaperDao = App.wallpaperDao;
                if (wallpaperDao != null) {
                    // With no DAO the file is still deleted, but the stored row stays as it was.
                    wallpaperDao.insert(item);
                }
            }
        };
        AppExecutors.executor.execute(runnable);
    }
}
