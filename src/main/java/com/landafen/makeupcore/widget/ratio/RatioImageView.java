/*
 * An ImageView whose measuring is handed entirely to a RatioHelper built in the constructor. The
 * view serves as the helper's Host and offers measureSuper, so the stock ImageView measurement can
 * still be run.
 */
package com.landafen.makeupcore.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.RatioHelper;

public class RatioImageView extends ImageView implements RatioHelper.Host {
    public RatioHelper ratioHelper;

    @Override
    public final void measureSuper(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called here, so the measured size comes from what the helper
        // does, including any call back to measureSuper.
        this.ratioHelper.measure(this, widthMeasureSpec, heightMeasureSpec);
    }

    public RatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.ratioHelper = new RatioHelper(context, attributeSet, this);
    }
}
