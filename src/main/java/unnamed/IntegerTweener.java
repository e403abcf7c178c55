/*
 * Integer version of BaseTweener whose evaluator interpolates the keyframes with
 * IntegerKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public final class IntegerTweener extends BaseTweener {
    // 构造器：转发到基类
    public IntegerTweener(List<Keyframe2<Integer>> keyframes) {
        super(keyframes, 0);
    }

    @Override
    public final ValueEvaluator<Integer, Integer> createEvaluator() {
        // The raw List cast lets the keyframe list be passed to IntegerKeyframeAnimation's
        // constructor.
        return new IntegerKeyframeAnimation((List) keyframes);
    }
}
