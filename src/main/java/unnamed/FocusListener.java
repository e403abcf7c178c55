package unnamed;

import android.graphics.Rect;

/**
 * A camera source that takes a focus tap in the camera's place: the view size, the area, the tap
 * point and the two focus flags.
 */
public interface FocusListener extends ExtendedSource {
    void onFocusArea(int width, int height, Rect rect, int centerX, int centerY, boolean bl, boolean bl2);
}
