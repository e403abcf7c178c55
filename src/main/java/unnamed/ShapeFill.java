/*
 * Immutable description of a shape fill: fill type, colour text, opacity and stroke width
 * animators, plus enabled and hidden flags; it produces a FillContent that renders it for a given
 * drawable and layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentModel {
    public final boolean hidden;
    public final Path.FillType fillType;
	public final String color;
    public final IntegerAnimatorFactory opacity;
    public final IntegerTweener strokeWidth;
    public final boolean fillEnabled;

    public ShapeFill(String color, boolean fillEnabled, Path.FillType fillType, IntegerAnimatorFactory opacity, IntegerTweener strokeWidth, boolean hidden) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.opacity = opacity;
        this.strokeWidth = strokeWidth;
        this.hidden = hidden;
    }

    @Override
    public final Content createContent(LottieDrawable drawable, BaseLayer baseLayer) {
        // Each call creates a new FillContent holding this model.
        return new FillContent(drawable, baseLayer, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is printed; the color label is written with no value after it.
        return StringHelper.newBuilder("ShapeFill{color=, fillEnabled=")
				.append(this.fillEnabled)
				.append('}')
				.toString();
    }
}
