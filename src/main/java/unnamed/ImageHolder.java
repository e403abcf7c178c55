package unnamed;

import android.graphics.Bitmap;

/**
 * Holds the photo being edited: the album puts the chosen picture here and the editor screens
 * read it.
 */
public final class ImageHolder {

    public static ImageHolder INSTANCE = new ImageHolder();

    public Bitmap bitmap;
    /** The hair mask and the eraser mask the editor hands to the hair colour screen. */
    public Bitmap hairMask;
    public Bitmap eraserMask;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
