/*
 * Builds the Path that a point keyframe travels from its start value to its end value, using the
 * source keyframe's control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends Keyframe2<PointF> {
    public final Keyframe2<PointF> keyframe;
    public Path path;

    public PathKeyframe(ng0 composition, Keyframe2<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        buildPath();
    }

    public final void buildPath() {
        boolean samePoint = this.endValue != null && this.startValue != null && ((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y);
        // The path stays null when either end is missing or both ends are the same point.
        if (this.startValue == null || this.endValue == null || samePoint) {
            return;
        }
        PointF cp0 = this.keyframe.controlPoint1;
        PointF cp1 = this.keyframe.controlPoint2;
        PointF start = (PointF) this.startValue;
        PointF end = (PointF) this.endValue;
        PathUtils.Companion companion = PathUtils.Companion;
        Path path = new Path();
        path.moveTo(start.x, start.y);
        // A straight line is used when a control point is absent or both have zero length.
        if (cp0 == null || cp1 == null || (cp0.length() == 0.0f && cp1.length() == 0.0f)) {
            path.lineTo(end.x, end.y);
        } else {
            // Each control point is an offset, the first from the start and the second from the
            // end. Example: start (0,0), end (10,0), cp0 (2,3) and cp1 (-2,3) give cubicTo(2,3,
            // 8,3, 10,0).
            path.cubicTo(cp0.x + start.x, cp0.y + start.y, end.x + cp1.x, end.y + cp1.y, end.x, end.y);
        }
        this.path = path;
    }
}
