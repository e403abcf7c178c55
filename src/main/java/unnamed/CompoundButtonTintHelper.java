/*
 * Carries a CompoundButton's button-drawable tint settings and applies them. loadFromAttributes
 * reads the button drawable, tint list and tint mode from XML attributes and sets them straight on
 * the button. applyButtonTint rewraps the button's current drawable with the stored tint list and
 * mode. The tint fields and their has-flags are public and not assigned in this class, and
 * applyButtonTint acts only when one of the flags is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {

    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean tintPending;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Does nothing when the button has no drawable or neither flag is set. A tint list is applied
     * only when hasButtonTint is set, so a null buttonTintList with the flag clears the tint.
     */
    public final void applyButtonTint() {
        Drawable buttonDrawable = ButtonDrawables.get(this.button);

        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Mutating the wrapped drawable keeps the tint from spreading to other drawables that
            // share its constant state.
            Drawable wrappedDrawable = DrawableHelper.wrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                wrappedDrawable.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                wrappedDrawable.setTintMode(this.buttonTintMode);
            }

            // A freshly wrapped stateful drawable gets the button's current state so it shows, for
            // example, the checked look at once rather than after the next state change.
            if (wrappedDrawable.isStateful()) {
                wrappedDrawable.setState(this.button.getDrawableState());
            }

            this.button.setButtonDrawable(wrappedDrawable);
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        int resourceId;
        boolean buttonCompatSet;

        Context context = this.button.getContext();
        int[] attrS = Styleables.CompoundButton;
        TypedArrayWrapper a =
                TypedArrayWrapper.obtain(
                        context, attributeSet, attrS, defStyleAttr);
        View view = this.button;
        ViewCompatTags.saveAttributeData(
                view,
                view.getContext(),
                attrS,
                attributeSet,
                a.typedArray,
                defStyleAttr);
        try {
            buttonCompatSet = false;
            // buttonCompat wins over android:button: a nonzero resource that loads sets the flag
            // and skips the fallback, while a zero id or a NotFoundException leaves the flag false
            // so android:button is tried.
            if (a.hasValue(Styleables.CompoundButton_buttonCompat)
                    && (resourceId =
                    a.getResourceId(Styleables.CompoundButton_buttonCompat, 0)) != 0) {
                try {
                    this.button.setButtonDrawable(ResourceDrawables.getDrawable(this.button.getContext(), resourceId));
                    buttonCompatSet = true;
                } catch (Resources.NotFoundException resourcesNotFoundException) {
                    // Falls back to android:button below.
                }
            }

            if (!buttonCompatSet && a.hasValue(Styleables.CompoundButton_android_button)) {
                int resourceId2 = a.getResourceId(Styleables.CompoundButton_android_button, 0);
                if (resourceId2 != 0) {
                    this.button.setButtonDrawable(ResourceDrawables.getDrawable(this.button.getContext(), resourceId2));
                }
            }

            if (a.hasValue(Styleables.CompoundButton_buttonTint)) {
                this.button.setButtonTintList(
                        a.getColorStateList(Styleables.CompoundButton_buttonTint));
            }

            if (a.hasValue(Styleables.CompoundButton_buttonTintMode)) {
                // -1 is the default when the attribute has no int value, and null is handed to
                // TintModes.parse as the second argument.
                this.button.setButtonTintMode(TintModes.parse(
                        a.getInt(Styleables.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when a lookup throws; it must not
            // be read after this.
            a.recycle();
        }
    }

}
