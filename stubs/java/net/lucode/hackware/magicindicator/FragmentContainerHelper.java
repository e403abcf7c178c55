// Stand-in for the MagicIndicator library's FragmentContainerHelper (no registry serves the library).
package net.lucode.hackware.magicindicator;

/**
 * Drives a MagicIndicator without a ViewPager: selecting a page hands the indicator the page event
 * (its navigator scrolls to the title in either case).
 */
public final class FragmentContainerHelper {
    public final MagicIndicator indicator;
    public int scrollDuration;
    public int lastIndex = -1;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void selectPage(int index, boolean smooth) {
        if (index == lastIndex) {
            return;
        }
        lastIndex = index;
        indicator.onPageSelected(index);
    }
}
