/*
 * Animation value source with no keyframes, whose value is one fixed object passed through a value
 * callback. Progress is recorded but never changes the value. Change notices are forwarded only
 * while a callback is attached.
 */
package unnamed;

import java.util.Collections;

public final class StaticValueKeyframe<K, A> extends ValueEvaluator<K, A> {
    public final A staticValue;

    public StaticValueKeyframe(ValueCallback valueCallback, A a) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.staticValue = a;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final A getValue() {
        // The fixed value is passed as both start and end, so the callback sees no range to
        // interpolate.
        return (A) this.valueCallback.getValue(this.staticValue, this.staticValue);
    }

    @Override
    public final A getKeyframeValue(Keyframe2<K> keyframe, float f) {
        return getValue();
    }

    @Override
    public final void onValueChanged() {
        // Only propagate while a value callback is attached
        if (this.valueCallback != null) {
            super.onValueChanged();
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }
}
