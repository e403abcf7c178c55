/*
 * Interpolates PointF values between a keyframe's start and end, letting a value provider override
 * the result when one is set.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends AnimatedValue {
    public final PointF pointResult;

    public PointKeyframeAnimation(List list) {
        super(list);
        // A single PointF is reused, so each result is overwritten by the next call.
        this.pointResult = new PointF();
    }

    public final PointF interpolatePoint(Keyframe2<PointF> keyframe, float progress, float xProgress, float yProgress) {
        Object startValue = keyframe.startValue;
        Object endValue = keyframe.endValue;
        if (startValue == null || endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        ValueProvider provider = this.valueProvider;
        if (provider != null) {
            keyframe.endFrame.floatValue();
            getProgress();
            // A non-null value from the provider is returned as it is; null falls through to plain
            // interpolation.
            PointF provided = (PointF) provider.provide(startPoint, endPoint);
            if (provided != null) {
                return provided;
            }
        }
        PointF result = this.pointResult;
        float startX = startPoint.x;
        float x = MathUtils.interpolate(endPoint.x, startX, xProgress, startX);
        float startY = startPoint.y;
        // y is linear: start + (end − start) × yProgress. For example, start 10, end 20 and
        // yProgress 0.25 give 12.5.
        result.set(x, ((endPoint.y - startY) * yProgress) + startY);
        return this.pointResult;
    }

    @Override // unnamed.AnimatedValue
    public final Object getValue(Keyframe2 keyframe, float progress) {
        // The same progress is used for the overall, x and y fractions.
        return interpolatePoint(keyframe, progress, progress, progress);
    }
}
