package unnamed;

import android.graphics.Bitmap;

/**
 * The photo as shown (turned upright), which the hair colour screen lays over its image until
 * that is drawn.
 */
public final class RotatedBitmapStore {
    public Bitmap rotatedBitmap;

    public void clear() {
        rotatedBitmap = null;
    }

    public static final class Holder {
        public static final RotatedBitmapStore INSTANCE = new RotatedBitmapStore();
    }
}
