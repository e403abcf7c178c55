package unnamed;

import android.graphics.Bitmap;

/**
 * The picture shown in one poster cell. A shared bitmap belongs to BitmapHolder and is not
 * recycled here.
 */
public final class PosterBitmap {
    public Bitmap bitmap;
    public int width;
    public int height;
    public int type;
    public boolean shared;

    public void recycle() {
        if (!shared) {
            BitmapUtils.recycle(bitmap);
        }
        bitmap = null;
    }
}
