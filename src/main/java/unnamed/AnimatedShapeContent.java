package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Turns a shape model's three float properties into animations and registers each one with the
 * layer, which drives its progress. The object listens to all three animations. Any value change
 * from them is passed on to the listeners added through addListener, in the order they were added.
 * setContents does nothing, so this element does not take part in content linking.
 */
public final class AnimatedShapeContent implements ContentElement, ValueEvaluator.Listener {
    public final ShapeModel.Type type;
    public final boolean hidden;
    public final ArrayList<ValueEvaluator.Listener> listeners = new ArrayList<>();
    public final FloatAnimation primaryAnimation;
    public final FloatAnimation secondaryAnimation;
    public final FloatAnimation tertiaryAnimation;

    public AnimatedShapeContent(AnimationLayer layer, ShapeModel shapeModel) {
        Objects.requireNonNull(shapeModel);
        this.hidden = shapeModel.hidden;
        this.type = shapeModel.type;
        ValueEvaluator<Float, Float> primary = shapeModel.primaryProperty.toAnimation();
        this.primaryAnimation = (FloatAnimation) primary;
        ValueEvaluator<Float, Float> secondary = shapeModel.secondaryProperty.toAnimation();
        this.secondaryAnimation = (FloatAnimation) secondary;
        ValueEvaluator<Float, Float> tertiary = shapeModel.tertiaryProperty.toAnimation();
        this.tertiaryAnimation = (FloatAnimation) tertiary;
        layer.addAnimation(primary);
        layer.addAnimation(secondary);
        layer.addAnimation(tertiary);
        // Each animation reports here separately, so a frame that changes several properties sends
        // several notifications to every listener.
        primary.addListener(this);
        secondary.addListener(this);
        tertiary.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // The loop indexes by position and re-reads the size each time, so a listener added during
        // dispatch is called in the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ValueEvaluator.Listener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
    }

    public void addListener(ValueEvaluator.Listener listener) {
        this.listeners.add(listener);
    }
}
