package com.landafen.makeupcore.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that can outline its text with a dark halo, so light text stays readable on a
 * photo, and can fake a bold face.
 */
public class MagicTextView extends AppCompatTextView {
    public boolean showStroke;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        // A dark halo around the glyphs stands for the outline.
        setShadowLayer(showStroke ? 3f : 0f, 0f, 0f, showStroke ? 0x99000000 : 0);
    }

    public void setFakeBoldText(boolean fakeBold) {
        getPaint().setFakeBoldText(fakeBold);
        invalidate();
    }
}
