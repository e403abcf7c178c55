/*
 * Holds the animatable parts of a layer transform as public final fields set once by the
 * constructor: anchor, position, scale, rotation, skew, skew angle and three opacity values.
 * toContent returns null, so no Content object comes from this model.
 */
package unnamed;

import android.graphics.PointF;

public final class AnimatableTransform implements ContentModel {
    public final IntegerTweener skew;
    public final AnimatableAnchor anchor;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue skewAngle;
    public final AnimatableFloatValue endOpacity;

    /**
     * Every field is left null here, so code reading the fields must handle null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order is not field order: skew comes fifth, after rotation, and skewAngle comes
     * eighth. Callers must pass arguments in exactly this order.
     */
    public AnimatableTransform(AnimatableAnchor anchor, AnimatedValue<PointF, PointF> position,
                               AnimatableScaleValue scale, AnimatableFloatValue rotation, IntegerTweener skew,
                               AnimatableFloatValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue skewAngle,
                               AnimatableFloatValue endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skewAngle = skewAngle;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
