/*
 * The final members are allocated once and changed in place, so a reused request keeps the same
 * objects.
 */
package unnamed;

import android.graphics.RectF;

/**
 * What the camera input stage says about one frame.
 */
public final class FrameParams {
    public long timestamp;
    /**
     * FrameRequest.reset clears this before the request's next frame.
     */
    public boolean sizeChanged;
    public final Mirror mirror = new Mirror();
    public int displayRotation;
    public int orientation;
    public final RectF cropRect = new RectF();
    public final RectF displayRect = new RectF();
    public final RenderParams render = new RenderParams();
    public final CameraParams flags = new CameraParams();

    public static final class Mirror {
        public boolean enabled;
    }
}
