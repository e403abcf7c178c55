// Stand-in for the GraceViewPager library's pager (not served by any registry): a plain ViewPager.
package com.lancewu.graceviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GraceViewPager extends ViewPager {

    public GraceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
