/*
 * Eases an animation along a cubic Bezier curve from (0,0) to (1,1), with the first control point
 * given by the caller and the second fixed at (0.3, 1). For an input x it steps the curve
 * parameter in units of 1/4096 until the curve's x reaches the input, then returns the curve's y
 * at that step.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
    public int cachedIndex = 0;
    public final PointF p1 = new PointF();
    public final PointF p2 = new PointF();

    public CubicBezierInterpolator(float x, float y) {

        p1.x = x;
        p1.y = y;

        p2.x = 0.3f;
        p2.y = 1.0f;
    }

    /**
     * One coordinate of the cubic Bezier with the start at 0 and the end at 1; for example, t=0.5
     * with both controls at 0.5 gives 0.1875+0.1875+0.125=0.5.
     */
    public static double bezierValue(double t, double p1, double p2) {
        return 3 * (1 - t) * (1 - t) * t * p1 + 3 * (1 - t) * t * t * p2 + t * t * t;
    }

    @Override
    public final float getInterpolation(float input) {

        if (input < cachedIndex) {
            cachedIndex = 0;
        }

        double x = 0;
        int precision = 4096;
        // The scan resumes at the step found on the previous call, so a rising series of inputs
        // does not restart from zero.
        int i = cachedIndex;
        // If no step reaches the input, x is left at the last step tried, 4095/4096, not exactly
        // 1.
        for (; i < precision; i++) {
            x = i / (double) precision;
            double value = bezierValue(x, p1.x, p2.x);
            if (value >= input) {
                cachedIndex = i;
                break;
            }
        }

        double y = bezierValue(x, p1.y, p2.y);

        return (float) y;
    }
}
