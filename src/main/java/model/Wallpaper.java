/*
 * Plain mutable fields; changes reach the table only when the object is written back.
 */
package model;

/**
 * One row of wallpaper_table. downloadUrl is the path of the saved copy, empty or null when none.
 */
public class Wallpaper {
    public int id;
    public String url;
    public String downloadUrl;
    public boolean isLock;
    public boolean isFavorite;
}
