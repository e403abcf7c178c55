// Stand-in for the MagicIndicator library's tab indicator (not served by any registry): a frame that
// holds one navigator view and hands it the pager's page events.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class MagicIndicator extends FrameLayout {
    public View navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's setNavigator, this calls no attach or detach hook on the old or new
     * navigator; it only swaps the child view.
     */
    public void setNavigator(View navigator) {
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator instanceof ViewPager.OnPageChangeListener) {
            ((ViewPager.OnPageChangeListener) navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator instanceof ViewPager.OnPageChangeListener) {
            ((ViewPager.OnPageChangeListener) navigator).onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator instanceof ViewPager.OnPageChangeListener) {
            ((ViewPager.OnPageChangeListener) navigator).onPageScrollStateChanged(state);
        }
    }
}
