package unnamed;

import android.graphics.Canvas;

import java.util.LinkedHashMap;

/**
 * The overlays of an image view by key, drawn in the order they were added.
 */
public final class MakeupOverlayManager {
    public final LinkedHashMap<String, BaseOverlay> overlays = new LinkedHashMap<>();

    public void draw(Canvas canvas) {
        for (BaseOverlay overlay : overlays.values()) {
            if (overlay != null) {
                overlay.draw(canvas);
            }
        }
    }
}
