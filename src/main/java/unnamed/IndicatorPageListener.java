/*
 * Forwards each ViewPager page callback unchanged to a MagicIndicator, so the tab indicator
 * follows both swipes and selection.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hands the pager's page events to its tab indicator.
 */
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passing the fractional offset lets the indicator move between tabs during a drag, not
        // only once a page settles.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
