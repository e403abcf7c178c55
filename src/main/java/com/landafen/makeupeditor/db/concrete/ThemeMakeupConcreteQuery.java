/*
 * Static helpers that read and write ThemeMakeupConcrete rows through the greenDAO DAO that
 * DatabaseManager returns. Each query starts from a fresh QueryBuilder made by newQueryBuilder,
 * adds where conditions (greenDAO joins them with AND) and an order, then runs list() or unique().
 * The write methods (delete, update, insert-or-replace) hold the class monitor, so they run one at
 * a time with each other, while the reads take no lock.
 */
package com.landafen.makeupeditor.db.concrete;

import android.text.TextUtils;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteDao;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;


/**
 * 异形素材 数据库查询
 */
public class ThemeMakeupConcreteQuery {

    /**
     * 查询异形妆容(美妆相机素材)
     */
    public static List<ThemeMakeupConcrete> getAllConcretes() {
        QueryBuilder<ThemeMakeupConcrete> queryBuilder = newQueryBuilder();
        // orderAsc changes the same builder that filterByType returned, so the list() call below
        // sees both the AR filter and the InsertOrder sort.
        ThemeMakeupConcreteQuery.filterByType(queryBuilder, ThemeMakeupCategory.Type.AR).orderAsc(ThemeMakeupConcreteDao.Properties.InsertOrder);
        return queryBuilder.list();
    }

    public static List<ThemeMakeupConcrete> getConcretesByTypes(List<ThemeMakeupCategory.Type> types ){
        QueryBuilder<ThemeMakeupConcrete> queryBuilder = newQueryBuilder();

        // A null or empty list adds no category filter, so favorites of every type are returned.
        if( types!=null && !types.isEmpty() ) {
            // The enum values are turned into their int values because CategoryType is compared as
            // an integer; for example, types [AR, NORMAL] become CategoryType IN (AR.getValue(),
            // NORMAL.getValue()).
            ArrayList<Integer> intList = new ArrayList<Integer>();
            for( ThemeMakeupCategory.Type type : types ) {
                intList.add( type.getValue());
            }
            queryBuilder.where(ThemeMakeupConcreteDao.Properties.CategoryType.in(intList.toArray()));
        }

        // Whatever the types, only favorites are returned, with the latest FavoriteTime first.
        queryBuilder.where(ThemeMakeupConcreteDao.Properties.IsFavorite.eq(true));
        queryBuilder.orderDesc(ThemeMakeupConcreteDao.Properties.FavoriteTime);
        return queryBuilder.list();
    }

    /**
     * 查询指定目录的素材
     */
    public static List<ThemeMakeupConcrete> getConcretesByCategory(long categoryId) {
        QueryBuilder<ThemeMakeupConcrete> queryBuilder = newQueryBuilder();

        queryBuilder.where(ThemeMakeupConcreteDao.Properties.CategoryId.eq(categoryId));
        queryBuilder.orderAsc(ThemeMakeupConcreteDao.Properties.InsertOrder);
        return queryBuilder.list();
    }

    /**
     * 查询指定种类的热门素材
     */
    public static List<ThemeMakeupConcrete> getDownloadedConcretes(ThemeMakeupCategory.Type type) {
        QueryBuilder<ThemeMakeupConcrete> newQueryBuilder = ThemeMakeupConcreteQuery.newQueryBuilder();
        QueryBuilder<ThemeMakeupConcrete> queryBuilder = ThemeMakeupConcreteQuery.filterByType(newQueryBuilder, type);
        // Rows are filtered only by type and IsRecommend and sorted by Sort descending; no
        // download state is checked here.
        queryBuilder.where(ThemeMakeupConcreteDao.Properties.IsRecommend.eq(true));
        queryBuilder.orderDesc(ThemeMakeupConcreteDao.Properties.Sort);
        // newQueryBuilder and queryBuilder are the same object, because filterByType returns its
        // argument, so this list() includes every condition added above.
        return newQueryBuilder.list();
    }

    public static ThemeMakeupConcrete getConcreteById(String makeupId) {
        ThemeMakeupConcrete makeupConcrete;
        // A null or empty id returns null without touching the database.
        if (TextUtils.isEmpty(makeupId)) {
            makeupConcrete = null;
        } else {
            QueryBuilder<ThemeMakeupConcrete> queryBuilder = newQueryBuilder();
            queryBuilder.where(ThemeMakeupConcreteDao.Properties.MakeupId.eq(makeupId));
            // unique() gives null when no row matches, and greenDAO throws if more than one row
            // has this MakeupId.
            makeupConcrete = queryBuilder.unique();
        }
        return makeupConcrete;
    }

    public static ThemeMakeupConcrete queryByMakeupId(String makeupId) {
        return getConcreteById(makeupId);
    }

    /**
     * Mutates and returns the builder it was given, so callers can chain further conditions onto
     * it.
     */
    private static QueryBuilder<ThemeMakeupConcrete> filterByType(QueryBuilder<ThemeMakeupConcrete> queryBuilder, ThemeMakeupCategory.Type type) {
        queryBuilder.where(ThemeMakeupConcreteDao.Properties.CategoryType.eq(type.getValue()));
        return queryBuilder;
    }

    public static void deleteConcretesByType(ThemeMakeupCategory.Type type) {
        synchronized (ThemeMakeupConcreteQuery.class) {
            // The delete runs as SQL and does not detach entities, so objects already loaded for
            // these rows stay in the DAO's identity scope.
            filterByType(newQueryBuilder(), type).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static void updateConcrete(ThemeMakeupConcrete makeupConcrete) {
        synchronized (ThemeMakeupConcreteQuery.class) {
            DatabaseManager.getThemeMakeupConcreteDao().update(makeupConcrete);
        }
    }

    public static void updateConcretes(Iterable<ThemeMakeupConcrete> makeupConcretes) {
        synchronized (ThemeMakeupConcreteQuery.class) {
            DatabaseManager.getThemeMakeupConcreteDao().updateInTx(makeupConcretes);
        }
    }

    public static void saveConcretes(List<ThemeMakeupConcrete> makeupConcreteList) {
        synchronized (ThemeMakeupConcreteQuery.class) {
            // Rows whose key already exists are replaced, and the whole list is written in one
            // transaction.
            DatabaseManager.getThemeMakeupConcreteDao().insertOrReplaceInTx(makeupConcreteList);
        }
    }

    public static void updateConcreteArray(ThemeMakeupConcrete... makeupConcretes) {
        synchronized (ThemeMakeupConcreteQuery.class) {
            DatabaseManager.getThemeMakeupConcreteDao().updateInTx(makeupConcretes);
        }
    }

    /**
     * Returns a raw QueryBuilder, so callers get no element type checking.
     */
    public static QueryBuilder getQueryBuilder() {
        return newQueryBuilder();
    }

    private static QueryBuilder<ThemeMakeupConcrete> newQueryBuilder() {
        return DatabaseManager.getThemeMakeupConcreteDao().queryBuilder();
    }
}
