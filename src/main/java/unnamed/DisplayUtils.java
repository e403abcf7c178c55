package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Display helpers. The camera's settings store takes one; the other parts add the members they
 * call.
 */
public final class DisplayUtils {

    /**
     * Angle in degrees of the line from the first to the second pointer.
     */
    public static float getRotation(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * Distance between the first two pointers.
     */
    public static float getSpacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static void getMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }
}
