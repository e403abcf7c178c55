/*
 * Produces integer values between two keyframes by linear interpolation, unless a value callback
 * supplies a non-null override. Unboxed start and end values are cached on the keyframe, so later
 * calls skip the conversion.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeAnimationBase
{
    public final int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress)
    {
        // Both ends are required; a keyframe missing either one fails at once.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback lottieValueCallback = valueCallback;
        if (lottieValueCallback != null) {
            keyframe.endFrame.floatValue();
            Object startValue = keyframe.startValue;
            Object endValue = keyframe.endValue;
            getCurrentProgress();
            Integer value = (Integer)lottieValueCallback.getValue(startValue, endValue);
            // A null from the callback falls through to normal interpolation.
            if (value != null) {
                return value.intValue();
            }
        }
        // 784923401 marks a value that has not been cached yet.
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = ((Integer)keyframe.startValue).intValue();
        }
        int startValue = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = ((Integer)keyframe.endValue).intValue();
        }
        int endValue = keyframe.endValueInt;
        PointF pointF = PointUtils.TEMP_POINT;
        // The cast truncates toward zero: start 10, end 20 and progress 0.25 give 12.5, which
        // becomes 12; progress outside 0 to 1 extrapolates past the ends.
        return (int)(keyframeProgress * (endValue - startValue) + startValue);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return Integer.valueOf(getIntValue(keyframe, keyframeProgress));
    }
}
