package unnamed;

import android.graphics.Bitmap;

/**
 * The answer of the manual point screen: confirmed with the rotation applied to the photo and the
 * rotated photo, or not confirmed.
 */
public class ResultEvent {
    public final boolean confirmed;
    public final int rotation;
    public final Bitmap bitmap;

    public ResultEvent() {
        this(false, 0, null);
    }

    public ResultEvent(int rotation, Bitmap bitmap) {
        this(true, rotation, bitmap);
    }

    private ResultEvent(boolean confirmed, int rotation, Bitmap bitmap) {
        this.confirmed = confirmed;
        this.rotation = rotation;
        this.bitmap = bitmap;
    }
}
