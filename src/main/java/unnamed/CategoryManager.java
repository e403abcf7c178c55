/*
 * Keeps the highlighted category and per-concrete state, and turns stored categories into ones
 * that carry a concrete list and a download state computed from those concretes. getValidCategory
 * handles one category by id, while getCategories queries a whole type under
 * MakeupCategoryFactory.categoryLock and hands the list to refreshCategories. Both paths set the
 * concrete list before calling isCategoryDownloaded, which reads that list and needs it set. A
 * shared instance lives in Holder.INSTANCE.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CategoryManager {
    /** LOG TAG */
    public static final String TAG = LogTagBuilder.build(CategoryManager.class, new StringBuilder("Debug_"));
    /** 高亮的Category */
    public ThemeMakeupCategory currentCategory;
    public HashMap<ThemeMakeupCategory, MaterialCategoryGroup> categoryGroups = new HashMap(8);
    /** 分类下具体的妆容状态 */
    public HashMap<ThemeMakeupConcrete, SelectionState> selectionStates = new HashMap(8);

    /**
     * Compares by reference, so an equal but distinct category object does not count as current.
     */
    public final boolean isCurrentCategory(ThemeMakeupCategory category) {
        return this.currentCategory == category;
    }

    /**
     * Returns null only when ComponentConfig has no category for the id; a category with no
     * concretes is still returned, just without a new download state.
     */
    public final ThemeMakeupCategory getValidCategory(long categoryId) {
        ThemeMakeupCategory ret = ComponentConfig.getCategory(categoryId);
        if (ret == null) {
            XLog.info(TAG, "getValidCategory()...category = null");
            return null;
        } else {
            List<ThemeMakeupConcrete> makeupConcreteList = ret.getConcreteList();
            // Falls back to the concrete query only when no list is cached; an empty cached list
            // is kept and not reloaded.
            if (makeupConcreteList == null) {
                makeupConcreteList = ThemeMakeupConcreteQuery.getConcretesByCategory(categoryId);
            }

            if (MakeupUtils2.isNullOrEmpty(makeupConcreteList)) {
                XLog.info(TAG, "getValidCategory()...makeupConcreteList is empty");
            } else {
                ret.setConcreteList(makeupConcreteList);
                // A category already DOWNLOADING keeps that state, so a running download is not
                // reset to FINISH or INIT.
                if (ret.getDownloadState() != DownloadState.DOWNLOADING) {
                    if (this.isCategoryDownloaded(ret)) {
                        ret.setDownloadState(DownloadState.FINISH);
                    } else {
                        ret.setDownloadState(DownloadState.INIT);
                        ret.setFinishAnimState(0);
                    }
                }
            }

            return ret;
        }
    }

    public final List<ThemeMakeupCategory> getCategories(boolean fromDB, int type, Object... args) {
        // The lock covers both the query and the refresh, so they run as one step for other
        // holders of MakeupCategoryFactory.categoryLock.
        synchronized (MakeupCategoryFactory.categoryLock) {
            List<ThemeMakeupCategory> categories = ComponentConfig.filterByType(ComponentConfig.queryBuilder(), ThemeMakeupCategory.Type.get(type)).list();
            this.refreshCategories(categories, fromDB);
            return categories;
        }
    }

    /**
     * Edits the given list in place: concretes are always reloaded from the query, fromDB only
     * affects the emptiness check, and categories with no concretes are dropped.
     */
    public final void refreshCategories(List<ThemeMakeupCategory> categoryList, boolean fromDB) {
        ListIterator it = categoryList.listIterator();

        while (it.hasNext()) {
            ThemeMakeupCategory category = (ThemeMakeupCategory) it.next();
            category.setConcreteList(ThemeMakeupConcreteQuery.getConcretesByCategory(category.getCategoryId()));
            if (!MakeupUtils2.isNullOrEmpty(category.getConcreteList(fromDB))) {
                if (category.getDownloadState() != DownloadState.DOWNLOADING) {
                    category.setDownloadState(this.isCategoryDownloaded(category) ? DownloadState.FINISH : DownloadState.INIT);
                }
            } else {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                it.remove();
            }
        }

    }

    /**
     * Returns true for an empty list because the loop never runs; for three concretes where the
     * second is not FINISH, it returns false at the second.
     */
    public final boolean isCategoryDownloaded(ThemeMakeupCategory category) {
        List<ThemeMakeupConcrete> concreteList = category.getConcreteList();
        Iterator i = concreteList.iterator();

        while (i.hasNext()) {
            ThemeMakeupConcrete concrete = (ThemeMakeupConcrete) i.next();
            if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                return false;
            }
        }

        return true;
    }

    /**
     * INSTANCE is built when Holder is first used, by the JVM's class initialisation.
     */
    public static final class Holder {
        public static final CategoryManager INSTANCE = new CategoryManager();
    }
}
