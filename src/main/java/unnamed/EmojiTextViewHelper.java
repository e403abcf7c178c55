/*
 * Binds a TextView to an EmojiInputHelper and forwards input filters, all-caps and the enabled
 * flag to the helper's inner object. loadFromAttributes reads emojiCompatEnabled from the
 * AppCompatTextView styleable for the given style, treats a missing attribute as enabled, and
 * applies the result through setEnabled.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper
{
    public final EmojiInputHelper emojiHelper;
    public final TextView textView;
    
    public EmojiTextViewHelper(final TextView textView) {
        this.textView = textView;
        this.emojiHelper = new EmojiInputHelper(textView);
    }
    
    public final InputFilter[] filterInputs(final InputFilter[] array) {
        // Returns whatever filter array the inner helper builds from the given one.
        return this.emojiHelper.helper.getFilters(array);
    }
    
    public final void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        final Context context = this.textView.getContext();
        final TypedArray typedArray = context.obtainStyledAttributes(set, Styleable.AppCompatTextView, defStyleAttr, 0);
        // Used as a boolean: 1 means enabled, and stays 1 when the attribute is not set in the XML
        // or style.
        int value = 1;
        try {
            if (typedArray.hasValue(Styleable.AppCompatTextView_emojiCompatEnabled)) {
                value = typedArray.getBoolean(Styleable.AppCompatTextView_emojiCompatEnabled, true) ? 1 : 0;
            }
        }
        finally {
            // In finally so the TypedArray is recycled even if reading the attribute throws.
            typedArray.recycle();
        }
        this.setEnabled(value != 0);
    }

    public final void setAllCaps(final boolean allCaps) {
        this.emojiHelper.helper.setAllCaps(allCaps);
    }
    
    public final void setEnabled(final boolean enabled) {
        this.emojiHelper.helper.setEnabled(enabled);
    }
}
