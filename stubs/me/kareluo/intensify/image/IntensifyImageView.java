package me.kareluo.intensify.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for the zoomable image view library (not served): an ImageView that shows a decoded
 * image file and scales it.
 */
public class IntensifyImageView extends ImageView {
    public IntensifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(File file) {
        setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
