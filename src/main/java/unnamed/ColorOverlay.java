/*
 * Adds a full-size view filled with the fixed OVERLAY_COLOR to the given parent, starting hidden
 * so callers show it by changing its visibility.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 纯色蒙层。
 */
public final class ColorOverlay {

    /** 蒙层颜色 */
    public static final int OVERLAY_COLOR = Color.parseColor("#FDCDCD");

    /** 蒙层 */
    public View overlay;

    public ColorOverlay(ViewGroup parent) {
        overlay = new View(parent.getContext());
        overlay.setBackgroundColor(OVERLAY_COLOR);
        overlay.setVisibility(View.GONE);
        parent.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
