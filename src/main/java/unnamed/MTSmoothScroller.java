/*
 * A smooth scroller for MTLinearLayoutManager. The layout manager gives the direction toward the
 * target, and the time per pixel comes from ScrollConfig.flingSpeed over screen density when it is
 * positive, else from LinearSmoothScroller's default.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

/** Smooth scroller of MTLinearLayoutManager, at the speed of ScrollConfig.flingSpeed when set. */
public class MTSmoothScroller extends LinearSmoothScroller {
    private final MTLinearLayoutManager layoutManager;

    public MTSmoothScroller(MTLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The vector's signs tell the scroller which way the target position lies from the current
        // view.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (ScrollConfig.flingSpeed > 0.0f) {
            // The result is milliseconds per pixel, so a larger speed value scrolls slower; for
            // example, 200 on a 400 dpi screen gives 0.5 ms per pixel.
            return ScrollConfig.flingSpeed / displayMetrics.densityDpi;
        }
        // A zero or negative flingSpeed counts as unset.
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
