package unnamed;

import android.graphics.Bitmap;

/**
 * Holds the photo being edited: the album puts the chosen picture here and the editor screens
 * read it.
 */
public final class ImageHolder {

    public static ImageHolder INSTANCE = new ImageHolder();

    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
