// Stand-in for the MagicIndicator library's CommonNavigatorAdapter (no registry serves the library).
package unnamed;

import android.content.Context;

/**
 * Hands a tab row (CategoryNavigator) its titles and its indicator; notifyChanged rebuilds the row.
 */
public abstract class IndicatorAdapter {
    public CategoryNavigator navigator;

    public abstract int getCount();

    public abstract PageChangeListener getTitleView(Context context, int index);

    public abstract PageIndicator getIndicator(Context context);

    public final void notifyChanged() {
        if (navigator != null) {
            navigator.rebuild();
        }
    }

    public final void notifyDataSetChanged() {
        notifyChanged();
    }
}
