package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

/**
 * A saved picture's Uri with a small bitmap of it, turned upright by the capture orientation.
 */
public class Thumbnail {
    public final Uri uri;
    public final Bitmap bitmap;

    public Thumbnail(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    /**
     * Null when there is no bitmap; an orientation of 0 keeps the bitmap as it is.
     */
    public static Thumbnail createThumbnail(Uri uri, Bitmap bitmap, int orientation) {
        if (bitmap == null) {
            return null;
        }
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return new Thumbnail(uri, bitmap);
    }
}
