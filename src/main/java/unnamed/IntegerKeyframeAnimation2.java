/*
 * Integer keyframe animation that turns a keyframe and a progress fraction into an int, letting a
 * value callback override the result.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation2 extends KeyframeAnimationBase {
    public final int evaluateInteger(Keyframe2<Integer> keyframe, float progress) {
        // Both end values are required; a keyframe missing either one reaches the
        // IllegalStateException below.
        if(keyframe.startValue != null && (keyframe.endValue != null)) {
            int start = ((Integer)keyframe.startValue).intValue();
            int end = keyframe.endValue.intValue();
            ValueCallback callback = super.valueCallback;
            // A callback result of null falls through to normal interpolation.
            if(callback != null) {
                keyframe.endFrame.floatValue();
                getInterpolatedProgress();
                Integer callbackValue = (Integer) callback.resolve(Integer.valueOf(start), Integer.valueOf(end));
                if(callbackValue != null) {
                    return callbackValue;
                }
            }

            // Progress is clamped to 0..1 first, so 1.5 is treated as 1 and -0.2 as 0 before lerp
            // blends start and end.
            return ThemeUtils.lerp(MathUtils.clamp(progress, 0f, 1f), start, end);
        }

        throw new IllegalStateException("Missing values for keyframe.");
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float progress) {
        return Integer.valueOf(this.evaluateInteger(keyframe, progress));
    }

    public IntegerKeyframeAnimation2(List keyframes) {
        super(keyframes);
    }
}
