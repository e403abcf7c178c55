/*
 * Fills the cd bitmap interface without any pooling: both create methods allocate a fresh Bitmap
 * every time, release recycles the bitmap, and the memory calls do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class dd implements cd {

    @Override
    public final void clearMemory() {
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final Bitmap createBitmap(int width, int height,
                                     Bitmap.Config config) {

        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {

        // Recycling frees the pixel memory, so the caller must not draw or read the bitmap after
        // releasing it.
        bitmap.recycle();
    }

    @Override
    public final Bitmap createBitmapNoClear(int width, int height,
                                            Bitmap.Config config) {

        return Bitmap.createBitmap(width, height, config);
    }
}
