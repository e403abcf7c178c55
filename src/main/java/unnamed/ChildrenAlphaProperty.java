/*
 * Animatable Float property that stores a children alpha on a ViewGroup as a view tag and applies
 * it to each current child.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
	public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

	public ChildrenAlphaProperty() {
		super(Float.class, "childrenAlpha");
	}

	@Override
	public final Float get(ViewGroup object) {
		Float alpha = (Float) object.getTag(ResourceIds.mtrl_internal_children_alpha_tag);
		if (alpha != null) {
			return alpha;
		} else {
			// With no tag set yet, full opacity 1.0 is reported.
			return 1.0f;
		}
	}

	@Override
	public final void set(ViewGroup object, Float value) {
		float alpha = (float) value;
		object.setTag(ResourceIds.mtrl_internal_children_alpha_tag, alpha);
		// Only children present at the time of the set get the alpha; the ViewGroup's own alpha is
		// unchanged.
		int childCount = object.getChildCount();

		for (int i = 0; i < childCount; i++) {
			object.getChildAt(i).setAlpha(alpha);
		}
	}
}
