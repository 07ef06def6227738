/*
 * Builds the six seed rows once, when the class is first used.
 */
package com.soldatec.walls.prfer.util;

import java.util.ArrayList;
import java.util.List;

import model.Wallpaper;

/**
 * The wallpapers the app starts with, shipped as assets; the last three are locked.
 */
public final class DefaultWallpapers {
    public static final List<Wallpaper> wallpapers = new ArrayList<>();

    static {
        for (int i = 1; i <= 6; i++) {
            Wallpaper wallpaper = new Wallpaper();
            // The ids 1 to 6 match the asset file numbers.
            wallpaper.id = i;
            wallpaper.url = "file:///android_asset/wallpapers/" + i + ".png";
            // i > 3 locks ids 4, 5 and 6.
            wallpaper.isLock = i > 3;
            wallpapers.add(wallpaper);
        }
    }
}
