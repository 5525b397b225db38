package com.torvatec.peek2.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * A new bitmap: the picture with the overlay (may be null) stretched over it. Both inputs
     * can be recycled afterwards.
     */
    public static Bitmap mergeBitmap(Bitmap picture, Bitmap overlay) {
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }

    /**
     * Writes the bitmap to path, as PNG for a ".png" name, else as JPEG.
     */
    public static void save(String path, Bitmap bitmap) throws IOException {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        }
    }
}
