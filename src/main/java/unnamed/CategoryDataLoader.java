/*
 * Fills one CategoryResult from three database queries and hands it to the listener on the calling
 * thread before the method returns; loading is true only while those queries run.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.List;

/**
 * Loads the recommend tab from the database: the center's hot categories, then the star and style
 * tabs' categories, the rows whose "more" buttons open those tabs.
 */
public final class CategoryDataLoader {
    public final CategoryResultListener listener;
    public final TabCategoryLoader placeholderSource = new TabCategoryLoader(null);
    public boolean loading;

    public CategoryDataLoader(CategoryResultListener listener) {
        this.listener = listener;
    }

    public final void loadCategories(MakeupTab tab, MaterialManageExtra config) {
        loading = true;
        CategoryResult result = new CategoryResult();
        // Only the hot query runs under the shared category lock, which CategoryLoader also holds
        // for its own category query.
        synchronized (MakeupCategoryFactory.categoryLock) {
            result.hot = ComponentConfig.filterByType(ComponentConfig.queryBuilder(), ThemeMakeupCategory.Type.NORMAL)
                    .where(ThemeMakeupCategoryDao.Properties.IsMakeupCenterHot.eq(true))
                    .orderAsc(ThemeMakeupCategoryDao.Properties.MakeupCenterHotSort).list();
        }
        result.trend = TabCategoryLoader.queryTab(MakeupTab.STAR);
        result.style = TabCategoryLoader.queryTab(MakeupTab.STYLE);
        // Cleared before the listener runs, so the listener already sees loading as false.
        loading = false;
        listener.onLoadTabCategoryResult2(result);
    }

    public final List<ThemeMakeupCategory> getRandomCategories(int count) {
        // Delegates to a TabCategoryLoader that was built with a null argument.
        return placeholderSource.placeholders(count);
    }
}
