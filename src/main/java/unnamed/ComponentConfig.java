/*
 * Static helpers over the theme makeup category table, each getting its DAO from DatabaseManager.
 * Reads go straight to the DAO, while every write holds the class lock so that two writes never
 * interleave. Deleting by type chains queryBuilder and filterByType, runs a bulk delete, then
 * clears the DAO's cached entities.
 */
package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Queries and writes of the theme makeup categories. Writes lock on this class.
 */
public class ComponentConfig {

    /**
     * Loads by primary key; greenDAO gives null when no row has this id.
     */
    public static ThemeMakeupCategory getCategory(long categoryId) {
        return DatabaseManager.getThemeMakeupCategoryDao().load(categoryId);
    }

    public static void updateCategory(ThemeMakeupCategory category) {
        synchronized (ComponentConfig.class) {
            // Matches the row by the entity's key and overwrites its columns.
            DatabaseManager.getThemeMakeupCategoryDao().update(category);
        }
    }

    public static void saveCategories(List<ThemeMakeupCategory> categories) {
        synchronized (ComponentConfig.class) {
            // Runs as one transaction; rows whose key already exists are replaced, not duplicated.
            DatabaseManager.getThemeMakeupCategoryDao().insertOrReplaceInTx(categories);
        }
    }

    public static void deleteCategories(ThemeMakeupCategory.Type type) {
        // The delete and the detach run under one lock, so no other write here can see the cache
        // between them.
        synchronized (ComponentConfig.class) {
            filterByType(queryBuilder(), type).buildDelete().executeDeleteWithoutDetachingEntities();
            // The deleted rows must not come back from the identity scope.
            DatabaseManager.getThemeMakeupCategoryDao().detachAll();
        }
    }

    public static QueryBuilder<ThemeMakeupCategory> filterByType(QueryBuilder<ThemeMakeupCategory> queryBuilder, ThemeMakeupCategory.Type type) {
        // Adds a condition to the builder it is given and returns that same builder, so callers
        // can add more conditions or build a delete.
        queryBuilder.where(ThemeMakeupCategoryDao.Properties.Type.eq(type.getValue()));
        return queryBuilder;
    }

    public static QueryBuilder<ThemeMakeupCategory> queryBuilder() {
        return DatabaseManager.getThemeMakeupCategoryDao().queryBuilder();
    }
}
