/*
 * Queries one tab's normal categories on the calling thread and passes them to the callback
 * wrapped in a TabCategoryResult. It can also build blank placeholders beforehand. The query holds
 * MakeupCategoryFactory.categoryLock, so it never overlaps other code synchronized on that lock.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a material center tab's categories from the database, in the center's order, and hands
 * them to the callback.
 */
public final class TabCategoryLoader {
    public final TabCategoryCallback callback;
    /**
     * Set only for the span of the query inside load.
     */
    public boolean loading;

    public TabCategoryLoader(TabCategoryCallback callback) {
        this.callback = callback;
    }

    public static List<ThemeMakeupCategory> queryTab(MakeupTab tab) {
        // Filters by NORMAL type and the tab's id, sorted ascending by MakeupCenterSort. Returning
        // inside the block releases the lock only after list() has finished.
        synchronized (MakeupCategoryFactory.categoryLock) {
            return ComponentConfig.filterByType(ComponentConfig.queryBuilder(), ThemeMakeupCategory.Type.NORMAL)
                    .where(ThemeMakeupCategoryDao.Properties.TabId.eq(tab.getId()))
                    .orderAsc(ThemeMakeupCategoryDao.Properties.MakeupCenterSort).list();
        }
    }

    public final void load(MakeupTab tab, MaterialManageExtra source) {
        // The source argument is not read. The callback runs before load returns.
        loading = true;
        // If the query throws, loading stays true and the callback is not called.
        List<ThemeMakeupCategory> categories = queryTab(tab);
        loading = false;
        callback.onLoadTabCategoryResult(new TabCategoryResult(categories));
    }

    /** Blank categories shown until the real ones arrive. */
    public final List<ThemeMakeupCategory> placeholders(int count) {
        // count sets both the capacity and the number of entries. Zero gives an empty list; a
        // negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList<ThemeMakeupCategory> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(new ThemeMakeupCategory());
        }
        return list;
    }
}
