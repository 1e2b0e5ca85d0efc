package app.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Screen size and file decoding for the views that size their drawing buffers to the screen.
 */
public class BitmapLoader {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Decodes the image file at path, or returns null when it can't be read.
     */
    public static Bitmap load(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
