/*
 * ConstraintLayout subclass adding nothing; its one constructor passes context and XML attributes
 * to the parent.
 */
package com.landafen.makeupcore.widget.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MTConstraintLayout extends ConstraintLayout {

    public MTConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
