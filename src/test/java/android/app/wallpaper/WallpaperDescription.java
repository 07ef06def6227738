package android.app.wallpaper;

/**
 * Host shim: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which SDK 35 lacks, so
 * WallpaperManager can't load without it. Only its name is needed.
 */
public final class WallpaperDescription {
}
