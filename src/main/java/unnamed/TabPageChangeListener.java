package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the material center's selected tab in the preferences.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public final void onPageSelected(int position) {
        CameraPrefs.saveSelectedTab(MakeupTab.locationValues()[position].getId());
    }
}
