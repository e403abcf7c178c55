package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A view that shows the camera: it is handed the camera's node registry, and is told when the
 * preview's display rectangle changes.
 */
public interface LayoutHost {
    void setNodesServer(CameraEvent nodesServer);

    void onDisplayRectChanged(RectF previewArea, boolean updateDisplay, Rect displayRect, boolean updateTexture, Rect newTextureRect);
}
