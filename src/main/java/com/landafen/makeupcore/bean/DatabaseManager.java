/*
 * Static access to one lazily created greenDAO session over the "yuface" database; every DAO
 * getter and helper reaches the database through getDaoSession, which opens it on first use. The
 * load, insert, replace and delete helpers serialize writes per table with separate monitors:
 * chatLock, chatFiledLock, countryLock and sharePlatformLock, or the class monitor for try-makeup
 * banners, while subjects and several reads take no lock. DatabaseOpenHelper decides what happens
 * when the stored schema version differs. It rebuilds old databases, drops retired tables, then
 * hands off to SchemaMigrator. On downgrade it wipes all tables along with cache, preference and
 * files directories.
 */
package com.landafen.makeupcore.bean;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.landafen.makeupcore.bean.dao.BannerDao;
import com.landafen.makeupcore.bean.dao.BrandCategoryDao;
import com.landafen.makeupcore.bean.dao.BrandDao;
import com.landafen.makeupcore.bean.dao.ChatDao;
import com.landafen.makeupcore.bean.dao.ChatFiledDao;
import com.landafen.makeupcore.bean.dao.CountryDao;
import com.landafen.makeupcore.bean.dao.CustomMakeupConcreteDao;
import com.landafen.makeupcore.bean.dao.DaoMaster;
import com.landafen.makeupcore.bean.dao.EyeBrowDao;
import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.MakeupFilterDao;
import com.landafen.makeupcore.bean.dao.MaterialCourseAdDao;
import com.landafen.makeupcore.bean.dao.MaterialErrorDao;
import com.landafen.makeupcore.bean.dao.NativeOnlineBeanDao;
import com.landafen.makeupcore.bean.dao.ProductColorDao;
import com.landafen.makeupcore.bean.dao.ProductDao;
import com.landafen.makeupcore.bean.dao.ProductShapeDao;
import com.landafen.makeupcore.bean.dao.ProductTypeDao;
import com.landafen.makeupcore.bean.dao.ProductTypeMixDao;
import com.landafen.makeupcore.bean.dao.RecentMakeupConcreteDao;
import com.landafen.makeupcore.bean.dao.SharePlatformBeanDao;
import com.landafen.makeupcore.bean.dao.SubjectDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupCategoryDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupWeightDao;
import com.landafen.makeupcore.bean.dao.TryColorMaterialDao;
import com.landafen.makeupcore.bean.dao.TryColorMaterialProductDao;
import com.landafen.makeupcore.bean.dao.TryHomeCategoryBeanDao;
import com.landafen.makeupcore.bean.dao.TryMakeupBannerDao;

import com.landafen.makeupeditor.material.thememakeup.preload.ThemeMakeupLocalParser;

import java.io.File;
import java.util.List;

import unnamed.App;
import unnamed.CacheManager;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {
    private static final Object chatLock = new Object();
    private static final Object chatFiledLock = new Object();
    private static final Object cacheLock = new Object();
    private static final Object countryLock = new Object();
    private static final Object subjectLock = new Object();
    private static final Object sharePlatformLock = new Object();
    /**
     * Volatile is what makes the double-checked init in getDaoSession sound: without it another
     * thread could see a non-null reference before the session is fully constructed.
     */
    private static volatile MakeupDaoSession daoSession;

    public static List<TryMakeupBanner> loadTryMakeupBanners() {
        List<TryMakeupBanner> list;
        // Uses the same class monitor as getDaoSession's init and the banner clear, insert and
        // replace helpers, so a load never runs between the delete and the insert of
        // replaceTryMakeupBanners.
        synchronized (DatabaseManager.class) {
            QueryBuilder<TryMakeupBanner> queryBuilder = getTryMakeupBannerDao().queryBuilder();
            queryBuilder.orderAsc(TryMakeupBannerDao.Properties.Sort);
            list = queryBuilder.list();
        }
        return list;
    }

    public static MakeupDaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (DatabaseManager.class) {
                if (daoSession == null) {
                    // getWritableDatabase is where Android runs onCreate, onUpgrade or onDowngrade
                    // of DatabaseOpenHelper, so migrations happen here on the very first DAO
                    // access, under the class lock.
                    daoSession = new DaoMaster(new DatabaseOpenHelper(App.instance, "yuface", null).getWritableDatabase()).openSession();
                }
            }
        }
        return daoSession;
    }

    /**
     * An argument of -1 means no row limit; any other value is applied as the row limit, so
     * loadSubjects(3) returns the three subjects with the lowest Sort values.
     */
    public static List<Subject> loadSubjects(int i) {
        QueryBuilder<Subject> queryBuilder;
        if (i == -1) {
            queryBuilder = getSubjectDao().queryBuilder();
            queryBuilder.orderAsc(SubjectDao.Properties.Sort);
        } else {
            queryBuilder = getSubjectDao().queryBuilder();
            queryBuilder.orderAsc(SubjectDao.Properties.Sort);
            queryBuilder.limit(i);
        }
        return queryBuilder.list();
    }

    public static List<Chat> loadChats(String str) {
        // Only chats of the given group key are returned, highest Id first; the read takes no
        // lock, so it can run alongside replaceChats.
        QueryBuilder<Chat> queryBuilder = getChatDao().queryBuilder();
        queryBuilder.where(ChatDao.Properties.GroupKey.eq(str));
        queryBuilder.orderDesc(ChatDao.Properties.Id);
        return queryBuilder.list();
    }

    /**
     * Counts the rows of the query builder's where clause and bound values, without
     * loading any rows.
     */
    public static boolean hasCountry(String str) {
        // loadCountries uses this check to decide whether to fall back to English.
        QueryBuilder<Country> queryBuilder = getCountryDao().queryBuilder();
        queryBuilder.where(CountryDao.Properties.Language.eq(str));
        // Count the rows that match the where conditions above
        return queryBuilder.buildCount().count() > 0;
    }

    public static List<SharePlatformBean> loadSharePlatforms() {
        List<SharePlatformBean> e;
        // Same monitor as insertSharePlatforms and clearSharePlatforms, so a read is never
        // interleaved with a clear or an insert.
        synchronized (sharePlatformLock) {
            e = getSharePlatformBeanDao().queryBuilder().list();
        }
        return e;
    }

    public static void clearTryMakeupBanners() {
        synchronized (DatabaseManager.class) {
            getTryMakeupBannerDao().deleteAll();
        }
    }

    private static ChatFiledDao getChatFiledDao() {
        return getDaoSession().getChatFiledDao();
    }

    private static ChatDao getChatDao() {
        return getDaoSession().getChatDao();
    }

    private static CountryDao getCountryDao() {
        return getDaoSession().getCountryDao();
    }

    private static SharePlatformBeanDao getSharePlatformBeanDao() {
        return getDaoSession().getSharePlatformBeanDao();
    }

    public static NativeOnlineBeanDao getNativeOnlineBeanDao() {
        return getDaoSession().getNativeOnlineBeanDao();
    }

    /**
     * Looks up the exact language first, then the English row for the same code, then gives up;
     * e.g. ("fr", "DE") with no French row returns the "en" name for DE, or "" when neither row
     * exists.
     */
    public static String getCountryName(String language, String code) {
        Country findCountry = findCountry(language, code);
        if (findCountry == null) {
            findCountry = findCountry("en", code);
        }
        return findCountry == null ? "" : findCountry.getName();
    }

    /**
     * The context is not used. Opens the database, then seeds the theme makeups from the assets
     * once; calling this again after that does nothing.
     */
    public static void initDatabase(Context context) {
        getDaoSession();
        ThemeMakeupLocalParser.parseLocalMakeup();
    }

    /**
     * Public entry point used by DatabaseOpenHelper.onUpgrade to remove retired tables by name.
     */
    public static void dropTable(SQLiteDatabase sQLiteDatabase, String str) {
        dropTableIfExists(sQLiteDatabase, str);
    }

    public static void insertChat(Chat chat) {
        synchronized (chatLock) {
            getChatDao().insert(chat);
        }
    }

    public static void insertChatFiled(ChatFiled chatFiled) {
        synchronized (chatFiledLock) {
            getChatFiledDao().insert(chatFiled);
        }
    }

    public static void deleteChatFiledsByPath(String str) {
        // A null or empty path is skipped before any query, so nothing is deleted for it.
        if (!TextUtils.isEmpty(str)) {
            synchronized (chatFiledLock) {
                QueryBuilder<ChatFiled> queryBuilder = getChatFiledDao().queryBuilder();
                queryBuilder.where(ChatFiledDao.Properties.ImagePath.eq(str));
                // Deletes every row with this image path in SQL, without detaching matching
                // entities from the session's identity scope.
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    public static void insertSharePlatforms(List<SharePlatformBean> list) {
        synchronized (sharePlatformLock) {
            // insertInTx writes the whole list in one transaction.
            getSharePlatformBeanDao().insertInTx(list);
        }
    }

    public static void replaceChats(List<Chat> list, String str) {
        // Holding chatLock across both steps means no other chat writer can insert between the
        // delete and the insert; deleteChats re-enters the same monitor, which Java allows.
        synchronized (chatLock) {
            deleteChats(str);
            getChatDao().insertInTx(list);
        }
    }

    private static Country findCountry(String language, String code) {
        QueryBuilder<Country> queryBuilder = getCountryDao().queryBuilder();
        // Both conditions are combined with AND and only the first match is kept; an empty result
        // becomes null, which getCountryName treats as "try English".
        queryBuilder.where(CountryDao.Properties.Language.eq(language), CountryDao.Properties.Code.eq(code));
        queryBuilder.limit(1);
        List<Country> countries = queryBuilder.list();
        return countries.size() > 0 ? countries.get(0) : null;
    }

    public static ThemeMakeupCategoryDao getThemeMakeupCategoryDao() {
        return getDaoSession().getThemeMakeupCategoryDao();
    }

    private static void dropTableIfExists(SQLiteDatabase sQLiteDatabase, String str) {
        // IF EXISTS makes dropping a table that was never created a no-op, and the name is wrapped
        // in single quotes; callers here pass fixed literal names only.
        sQLiteDatabase.execSQL("DROP TABLE  IF EXISTS  '" + str + "'");
    }

    public static void saveChatFiled(ChatFiled chatFiled) {
        // Acts as replace-by-path: rows with the same image path are removed, then the new row is
        // inserted, all under chatFiledLock, so two concurrent saves of one path cannot both
        // survive. With an empty path the delete is skipped and the row is simply added.
        synchronized (chatFiledLock) {
            deleteChatFiledsByPath(chatFiled.getImagePath());
            insertChatFiled(chatFiled);
        }
    }

    public static void insertCountries(List<Country> list) {
        synchronized (countryLock) {
            getCountryDao().insertInTx(list);
        }
    }

    public static ThemeMakeupConcreteDao getThemeMakeupConcreteDao() {
        return getDaoSession().getThemeMakeupConcreteDao();
    }

    public static void deleteChats(String str) {
        // Removes every chat of the group key in one SQL delete; replaceChats calls this before
        // inserting the fresh list.
        synchronized (chatLock) {
            QueryBuilder<Chat> queryBuilder = getChatDao().queryBuilder();
            queryBuilder.where(ChatDao.Properties.GroupKey.eq(str));
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static void replaceSubjects(List<Subject> list) {
        // The table is cleared unconditionally, so a null or empty list leaves no subjects; no
        // lock is taken, and the delete and insert are separate operations.
        getSubjectDao().deleteAll();
        if (list != null && !list.isEmpty()) {
            getSubjectDao().insertInTx(list);
        }
    }

    public static ThemeMakeupConcreteConfigDao getThemeMakeupConcreteConfigDao() {
        return getDaoSession().getThemeMakeupConcreteConfigDao();
    }

    public static List<Country> loadCountries(String str) {
        QueryBuilder<Country> queryBuilder;
        // Falls back to English when the requested language has no rows; e.g. loadCountries("xx")
        // with no "xx" rows returns the "en" list, and an empty list if English is missing too.
        if (hasCountry(str)) {
            queryBuilder = getCountryDao().queryBuilder();
            queryBuilder.where(CountryDao.Properties.Language.eq(str));
        } else {
            queryBuilder = getCountryDao().queryBuilder();
            queryBuilder.where(CountryDao.Properties.Language.eq("en"));
        }
        return queryBuilder.list();
    }

    public static void insertTryMakeupBanners(List<TryMakeupBanner> list) {
        synchronized (DatabaseManager.class) {
            // A null or empty list is a no-op, which also lets replaceTryMakeupBanners(null)
            // simply clear the banners.
            if (list != null) {
                if (!list.isEmpty()) {
                    getTryMakeupBannerDao().insertInTx(list);
                }
            }
        }
    }

    public static ThemeMakeupConcreteConfigDao getConcreteConfigDao() {
        // Alias of getThemeMakeupConcreteConfigDao; both return the same session DAO.
        return getThemeMakeupConcreteConfigDao();
    }

    public static ThemeMakeupMaterialDao getThemeMakeupMaterialDao() {
        return getDaoSession().getThemeMakeupMaterialDao();
    }

    public static void replaceTryMakeupBanners(List<TryMakeupBanner> list) {
        // Clear and insert run under one hold of the class monitor, so loadTryMakeupBanners sees
        // either the old or the new set; the nested synchronized calls re-enter the same monitor.
        synchronized (DatabaseManager.class) {
            clearTryMakeupBanners();
            insertTryMakeupBanners(list);
        }
    }

    public static MaterialCourseAdDao getMaterialCourseAdDao() {
        return getDaoSession().getMaterialCourseAdDao();
    }

    public static ThemeMakeupWeightDao getThemeMakeupWeightDao() {
        return getDaoSession().getThemeMakeupWeightDao();
    }

    public static ProductDao getProductDao() {
        return getDaoSession().getProductDao();
    }

    public static BrandCategoryDao getBrandCategoryDao() {
        return getDaoSession().getBrandCategoryDao();
    }

    public static BrandDao getBrandDao() {
        return getDaoSession().getBrandDao();
    }

    public static TryColorMaterialDao getTryColorMaterialDao() {
        return getDaoSession().getTryColorMaterialDao();
    }

    public static TryColorMaterialProductDao getTryColorMaterialProductDao() {
        return getDaoSession().getTryColorMaterialProductDao();
    }

    public static ProductColorDao getProductColorDao() {
        return getDaoSession().getProductColorDao();
    }

    public static ProductShapeDao getProductShapeDao() {
        return getDaoSession().getProductShapeDao();
    }

    public static EyeBrowDao getEyeBrowDao() {
        return getDaoSession().getEyeBrowDao();
    }

    public static TryMakeupBannerDao getTryMakeupBannerDao() {
        return getDaoSession().getTryMakeupBannerDao();
    }

    public static ProductTypeDao getProductTypeDao() {
        return getDaoSession().getProductTypeDao();
    }

    public static ProductTypeMixDao getProductTypeMixDao() {
        return getDaoSession().getProductTypeMixDao();
    }

    public static TryHomeCategoryBeanDao getTryHomeCategoryBeanDao() {
        return getDaoSession().getTryHomeCategoryBeanDao();
    }

    public static SubjectDao getSubjectDao() {
        return getDaoSession().getSubjectDao();
    }

    public static MakeupFilterDao getMakeupFilterDao() {
        return getDaoSession().getMakeupFilterDao();
    }

    public static MakeupFilterDao getFilterDao() {
        // Alias of getMakeupFilterDao.
        return getMakeupFilterDao();
    }

    public static MaterialErrorDao getMaterialErrorDao() {
        return getDaoSession().getMaterialErrorDao();
    }

    public static CustomMakeupConcreteDao getCustomMakeupConcreteDao() {
        return getDaoSession().getCustomMakeupConcreteDao();
    }

    public static RecentMakeupConcreteDao getRecentMakeupConcreteDao() {
        return getDaoSession().getRecentMakeupConcreteDao();
    }

    public static BannerDao getBannerDao() {
        return getDaoSession().getBannerDao();
    }

    public static void clearSharePlatforms() {
        // Same monitor as loadSharePlatforms and insertSharePlatforms.
        synchronized (sharePlatformLock) {
            getSharePlatformBeanDao().deleteAll();
        }
    }

    /**
     * Replaces the generated DevOpenHelper's version handling with staged upgrades and a full wipe
     * on downgrade; the context is kept only for the downgrade file cleanup.
     */
    public static class DatabaseOpenHelper extends DaoMaster.DevOpenHelper {
        private Context context;

        public DatabaseOpenHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, str, cursorFactory);
            this.context = context;
        }

        @Override
        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            // Versions below 20 are rebuilt from scratch: every table is dropped and recreated,
            // data is lost, and the return skips the staged steps; e.g. upgrading from 15 ends
            // here.
            if (i < 20) {
                DaoMaster.dropAllTables(new StandardDatabase(sQLiteDatabase), true);
                onCreate(sQLiteDatabase);
                return;
            }
            // Tables that older schema versions still contain
            if (i < 44) {
                DatabaseManager.dropTable(sQLiteDatabase, "Miji_Page");
                DatabaseManager.dropTable(sQLiteDatabase, "Miji");
                DatabaseManager.dropTable(sQLiteDatabase, "Miji_Banner");
                DatabaseManager.dropTable(sQLiteDatabase, "User");
                DatabaseManager.dropTable(sQLiteDatabase, "External_Platform_User");
                DatabaseManager.dropTable(sQLiteDatabase, "Try_Makeup_Package");
                DatabaseManager.dropTable(sQLiteDatabase, "Try_Makeup_Effect");
                DatabaseManager.dropTable(sQLiteDatabase, "Try_Makeup_Subject");
                DatabaseManager.dropTable(sQLiteDatabase, "Try_Makeup_Color");
                DatabaseManager.dropTable(sQLiteDatabase, "Banner");
                DatabaseManager.dropTable(sQLiteDatabase, "Miji_Bean");
                DatabaseManager.dropTable(sQLiteDatabase, "Miji_Label");
                DatabaseManager.dropTable(sQLiteDatabase, "Liked_Miji");
            }
            // Runs for every old version of 20 or more, e.g. 30 first drops the legacy tables
            // above, while 50 goes straight here; the migrator creates missing tables, then adds
            // missing columns.
            SchemaMigrator.upgradeSchema(new StandardDatabase(sQLiteDatabase));
        }

        @Override
        public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            // Any downgrade drops and recreates every table, losing all rows, before the file
            // cleanup below.
            DaoMaster.dropAllTables(new StandardDatabase(sQLiteDatabase), true);
            onCreate(sQLiteDatabase);
            Context context = this.context;
            // A null context skips the file cleanup; the tables are still rebuilt.
            if (context != null) {
                CacheManager.clear(context.getCacheDir());
                // The external cache is cleared only when the external storage state is "mounted".
                if (Environment.getExternalStorageState().equals("mounted")) {
                    CacheManager.clear(context.getExternalCacheDir());
                }
                // The shared preferences directory path is built from the package name, so app
                // preference files are cleared along with the caches and files directory.
                CacheManager.clear(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
                CacheManager.clear(context.getFilesDir());
            }
        }
    }
}
