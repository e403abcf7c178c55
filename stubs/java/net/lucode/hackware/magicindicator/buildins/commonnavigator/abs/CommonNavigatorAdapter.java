// Stand-in for the MagicIndicator library's CommonNavigatorAdapter (no registry serves the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import unnamed.PageChangeListener;

/**
 * Hands a tab row (CommonNavigator) its titles and its indicator; notifyChanged rebuilds the row.
 */
public abstract class CommonNavigatorAdapter {
    public CommonNavigator navigator;

    public abstract int getCount();

    public abstract PageChangeListener getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyChanged() {
        if (navigator != null) {
            navigator.rebuild();
        }
    }

    public final void notifyDataSetChanged() {
        notifyChanged();
    }
}
