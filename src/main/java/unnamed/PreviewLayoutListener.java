package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A camera node told when the preview's place in the layout changes.
 */
public interface PreviewLayoutListener extends CameraListener, ResultCallback {
    void onPreviewLayout(RectF screenRect, boolean preRotation, Rect previewRect, boolean postRotation, Rect displayRect);
}
