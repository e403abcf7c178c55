package com.landafen.makeupcore.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that shrinks its size until the whole text fits its width.
 */
public class AutofitTextView extends TextView {

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
