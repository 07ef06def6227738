/*
 * Shows one wallpaper picked by its id: the row is read on the background executor, then
 * showWallpaper wires the favorite and save buttons and asks Glide for the full bitmap, handed to
 * WallpaperTarget. The favorite flag is kept both in the field and in the loaded row, and writes
 * go back through WallpaperUpdateTask on the same executor. Saving asks for confirmation first and
 * goes on to WallpaperSaveClickListener; saveBitmapToGallery is the static helper that writes a
 * bitmap to disk.
 */
package com.soldatec.walls.prfer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.soldatec.walls.prfer.databinding.WallpaperDetailBinding;
import com.soldatec.walls.prfer.executor.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import listeners.DismissDialogListener;
import listeners.WallpaperSaveClickListener;
import listeners.WallpaperTarget;
import listeners.WallpaperUpdateTask;
import model.Wallpaper;

/**
 * One wallpaper, by the extra id: favorite, save to the gallery, back.
 */
public class WallpaperDetailActivity extends AppCompatActivity {
    public WallpaperDetailBinding binding;
    public Wallpaper wallpaper;
    public boolean favorite;
    public Bitmap bitmap;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        binding = new WallpaperDetailBinding(findViewById(R.id.root), findViewById(R.id.imageView),
                findViewById(R.id.back), findViewById(R.id.favorite), findViewById(R.id.save));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Shown before the lookup starts, so the page is covered until something dismisses it.
        progressDialog.show();
        // A missing extra gives id 0.
        final int id = getIntent().getIntExtra("id", 0);
        AppExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Wallpaper loaded = App.wallpaperDao.getWallpaper(id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWallpaper(loaded);
                    }
                });
            }
        });
    }

    public void showWallpaper(Wallpaper loaded) {
        wallpaper = loaded;
        // The buttons are not wired until the row arrives, so a tap during loading does nothing.
        favorite = loaded.isFavorite;
        binding.favorite.setSelected(favorite);
        binding.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field, the row and the button state are made equal before the write is
                // queued, so the task sees the new value.
                favorite = !favorite;
                wallpaper.isFavorite = favorite;
                binding.favorite.setSelected(favorite);
                // On the single-thread executor, quick repeated taps are written in the order
                // tapped and the last one wins.
                AppExecutors.executor.execute(new WallpaperUpdateTask(WallpaperDetailActivity.this));
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(WallpaperDetailActivity.this)
                        .setMessage("Save this wallpaper to the gallery?")
                        .setPositiveButton("Save", new WallpaperSaveClickListener(WallpaperDetailActivity.this))
                        .setNegativeButton("Cancel", new DismissDialogListener(WallpaperDetailActivity.this))
                        .show();
            }
        });
        Glide.with(this).asBitmap().load(loaded.url).into(new WallpaperTarget(this));
    }

    /**
     * Writes the bitmap as a PNG into the app's pictures folder and returns the file's path.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) throws IOException {
        // The millisecond time in the name keeps two saves apart unless they fall in the same
        // millisecond.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "wallpaper_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect; the try block closes the stream
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
