package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A page transformer that knows the pager's adapter, so it can tell which item a page shows.
 */
public abstract class BaseTweener implements ViewPager.PageTransformer {
    public final BasePagerAdapter adapter;
    public final int layerType;

    public BaseTweener(BasePagerAdapter adapter, int layerType) {
        this.adapter = adapter;
        this.layerType = layerType;
    }
}
