/*
 * Keyframe animation over shape path data; createAnimation returns an evaluator that turns the
 * keyframes into Path values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class PathKeyframeAnimator extends BaseTweener {
   public PathKeyframeAnimator(List<KeyframeEntry<ShapePathData>> list) {
      super(list, 0);
   }

   @Override
   public final ValueEvaluator<ShapePathData, Path> createAnimation() {
      return new PathValueEvaluator((List)keyframes);
   }
}
