/*
 * Declares one operation that takes a bitmap and returns a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapFilter
{
    Bitmap apply(final Bitmap bitmap);
}
