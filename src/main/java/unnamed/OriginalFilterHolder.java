/*
 * Provides a singleton holding a lazily created MakeupFilter with the id "original", plus a test
 * for whether a filter carries that id.
 */
package unnamed;

import com.landafen.makeupcore.bean.MakeupFilter;

public final class OriginalFilterHolder {
    public static final class InstanceHolder {
        public static final OriginalFilterHolder INSTANCE = new OriginalFilterHolder();
    }

    public MakeupFilter original;

    public static boolean isOriginal(MakeupFilter filter) {
        // A null filter is never original.
        return filter != null && "original".equals(filter.getFilterId());
    }

    public final MakeupFilter getOrCreateOriginal() {
        if (this.original == null) {
            this.original = new MakeupFilter();
            this.original.setFilterId("original");
        }
        return this.original;
    }
}
