/*
 * Supplies a keyframe list, its value evaluator and a static-value flag.
 */
package unnamed;

import java.util.List;

public interface KeyframesWrapper<K, A> {
    ValueEvaluator<K, A> getValueEvaluator();

    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();
}
