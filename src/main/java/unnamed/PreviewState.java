package unnamed;

import android.graphics.RectF;

/**
 * The camera as the GL preview knows it: facing, orientation, mode, how often it was switched
 * and the preview's rect.
 */
public final class PreviewState {
    public String facing;
    public int orientation;
    public int mode;
    public int switchCount;
    public final RectF previewRect = new RectF();
}
