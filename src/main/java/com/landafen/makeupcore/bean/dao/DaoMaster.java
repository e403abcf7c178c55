/*
 * Ties every DAO of the schema together at version 44. The static createAllTables and
 * dropAllTables run each DAO's createTable or dropTable over the same DAO list, and the
 * constructor registers that list so AbstractDaoMaster can build the per-DAO configurations kept
 * in daoConfigMap. The newSession and openSession methods hand db and daoConfigMap to a
 * MakeupDaoSession, which gives access to the DAOs. OpenHelper and DevOpenHelper plug into
 * Android's open-helper lifecycle: on a new database every table is created, and in the
 * development helper a version change drops every table and creates it again.
 */
package com.landafen.makeupcore.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 44): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same value is passed to AbstractDaoMaster and to the open helper; raising it makes the
     * helper call onUpgrade when it opens a database stored at a lower version, for example
     * onUpgrade(db, 43, 44).
     */
    public static final int SCHEMA_VERSION = 44;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call builds one table; when ifNotExists is false, the first table that already
        // exists makes the statement fail and stops the calls that follow.
        AccountUserDao.createTable(db, ifNotExists);
        BannerDao.createTable(db, ifNotExists);
        BrandCategoryDao.createTable(db, ifNotExists);
        BrandDao.createTable(db, ifNotExists);
        ChatDao.createTable(db, ifNotExists);
        ChatFiledDao.createTable(db, ifNotExists);
        CountryDao.createTable(db, ifNotExists);
        CustomMakeupConcreteDao.createTable(db, ifNotExists);
        EyeBrowDao.createTable(db, ifNotExists);
        FacialFeaturePartConfigDao.createTable(db, ifNotExists);
        FacialFeaturePartDao.createTable(db, ifNotExists);
        FacialPartScoreDao.createTable(db, ifNotExists);
        MakeupFilterDao.createTable(db, ifNotExists);
        MaterialCourseAdDao.createTable(db, ifNotExists);
        MaterialErrorDao.createTable(db, ifNotExists);
        NativeOnlineBeanDao.createTable(db, ifNotExists);
        PlatformInformationDao.createTable(db, ifNotExists);
        ProductColorDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        ProductShapeDao.createTable(db, ifNotExists);
        ProductTypeDao.createTable(db, ifNotExists);
        ProductTypeMixDao.createTable(db, ifNotExists);
        RecentMakeupConcreteDao.createTable(db, ifNotExists);
        ShadeBeanDao.createTable(db, ifNotExists);
        SharePlatformBeanDao.createTable(db, ifNotExists);
        SubjectDao.createTable(db, ifNotExists);
        ThemeMakeupCategoryDao.createTable(db, ifNotExists);
        ThemeMakeupConcreteConfigDao.createTable(db, ifNotExists);
        ThemeMakeupConcreteDao.createTable(db, ifNotExists);
        ThemeMakeupMaterialDao.createTable(db, ifNotExists);
        ThemeMakeupWeightDao.createTable(db, ifNotExists);
        ToolColorShapeDao.createTable(db, ifNotExists);
        ToolColorShapeEyebrowDao.createTable(db, ifNotExists);
        TryColorMaterialDao.createTable(db, ifNotExists);
        TryColorMaterialProductDao.createTable(db, ifNotExists);
        TryHomeCategoryBeanDao.createTable(db, ifNotExists);
        TryMakeupBannerDao.createTable(db, ifNotExists);
        UploadPicBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets the drops run on a database where some tables are missing;
        // with false, a missing table makes DROP TABLE fail.
        AccountUserDao.dropTable(db, ifExists);
        BannerDao.dropTable(db, ifExists);
        BrandCategoryDao.dropTable(db, ifExists);
        BrandDao.dropTable(db, ifExists);
        ChatDao.dropTable(db, ifExists);
        ChatFiledDao.dropTable(db, ifExists);
        CountryDao.dropTable(db, ifExists);
        CustomMakeupConcreteDao.dropTable(db, ifExists);
        EyeBrowDao.dropTable(db, ifExists);
        FacialFeaturePartConfigDao.dropTable(db, ifExists);
        FacialFeaturePartDao.dropTable(db, ifExists);
        FacialPartScoreDao.dropTable(db, ifExists);
        MakeupFilterDao.dropTable(db, ifExists);
        MaterialCourseAdDao.dropTable(db, ifExists);
        MaterialErrorDao.dropTable(db, ifExists);
        NativeOnlineBeanDao.dropTable(db, ifExists);
        PlatformInformationDao.dropTable(db, ifExists);
        ProductColorDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        ProductShapeDao.dropTable(db, ifExists);
        ProductTypeDao.dropTable(db, ifExists);
        ProductTypeMixDao.dropTable(db, ifExists);
        RecentMakeupConcreteDao.dropTable(db, ifExists);
        ShadeBeanDao.dropTable(db, ifExists);
        SharePlatformBeanDao.dropTable(db, ifExists);
        SubjectDao.dropTable(db, ifExists);
        ThemeMakeupCategoryDao.dropTable(db, ifExists);
        ThemeMakeupConcreteConfigDao.dropTable(db, ifExists);
        ThemeMakeupConcreteDao.dropTable(db, ifExists);
        ThemeMakeupMaterialDao.dropTable(db, ifExists);
        ThemeMakeupWeightDao.dropTable(db, ifExists);
        ToolColorShapeDao.dropTable(db, ifExists);
        ToolColorShapeEyebrowDao.dropTable(db, ifExists);
        TryColorMaterialDao.dropTable(db, ifExists);
        TryColorMaterialProductDao.dropTable(db, ifExists);
        TryHomeCategoryBeanDao.dropTable(db, ifExists);
        TryMakeupBannerDao.dropTable(db, ifExists);
        UploadPicBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase adapter and delegates to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass stores db and the schema version; registrations must come after it,
        // because registerDaoClass fills the config map it sets up.
        super(db, SCHEMA_VERSION);
        // Every DAO a session will use has to be registered here; createAllTables and
        // dropAllTables carry the same list, so a new DAO must be added to all three places.
        registerDaoClass(AccountUserDao.class);
        registerDaoClass(BannerDao.class);
        registerDaoClass(BrandCategoryDao.class);
        registerDaoClass(BrandDao.class);
        registerDaoClass(ChatDao.class);
        registerDaoClass((Class) ChatFiledDao.class);
        registerDaoClass((Class) CountryDao.class);
        registerDaoClass((Class) CustomMakeupConcreteDao.class);
        registerDaoClass(EyeBrowDao.class);
        registerDaoClass(FacialFeaturePartConfigDao.class);
        registerDaoClass(FacialFeaturePartDao.class);
        registerDaoClass(FacialPartScoreDao.class);
        registerDaoClass(MakeupFilterDao.class);
        registerDaoClass(MaterialCourseAdDao.class);
        registerDaoClass(MaterialErrorDao.class);
        registerDaoClass(NativeOnlineBeanDao.class);
        registerDaoClass(PlatformInformationDao.class);
        registerDaoClass(ProductColorDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(ProductShapeDao.class);
        registerDaoClass(ProductTypeDao.class);
        registerDaoClass(ProductTypeMixDao.class);
        registerDaoClass(RecentMakeupConcreteDao.class);
        registerDaoClass(ShadeBeanDao.class);
        registerDaoClass(SharePlatformBeanDao.class);
        registerDaoClass(SubjectDao.class);
        registerDaoClass(ThemeMakeupCategoryDao.class);
        registerDaoClass(ThemeMakeupConcreteConfigDao.class);
        registerDaoClass((Class) ThemeMakeupConcreteDao.class);
        registerDaoClass(ThemeMakeupMaterialDao.class);
        registerDaoClass(ThemeMakeupWeightDao.class);
        registerDaoClass(ToolColorShapeDao.class);
        registerDaoClass(ToolColorShapeEyebrowDao.class);
        registerDaoClass(TryColorMaterialDao.class);
        registerDaoClass(TryColorMaterialProductDao.class);
        registerDaoClass(TryHomeCategoryBeanDao.class);
        registerDaoClass(TryMakeupBannerDao.class);
        registerDaoClass(UploadPicBeanDao.class);
    }

    public MakeupDaoSession newSession() {
        // With the Session identity scope, entities loaded by key within the session are cached,
        // so loading the same key twice returns the same object.
        return new MakeupDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * The caller picks the identity scope type; the no-argument newSession uses
     * IdentityScopeType.Session.
     */
    public MakeupDaoSession newSession(IdentityScopeType type) {
        return new MakeupDaoSession(db, type, daoConfigMap);
    }

    /**
     * Gives the same result as calling newSession() with no argument.
     */
    public MakeupDaoSession openSession() {
        return newSession(IdentityScopeType.Session);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Passes SCHEMA_VERSION, so the version stored in the database file is compared
            // against 44 when it is opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a database that has no tables yet, so the plain CREATE TABLE without
            // IF NOT EXISTS is enough; the class leaves onUpgrade to subclasses.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is lost here; IF EXISTS keeps the drops from failing on
            // tables an older schema never had.
            dropAllTables(db, true);
            // Recreates the full schema after the drops, leaving every table empty at the new
            // version.
            onCreate(db);
        }
    }

}
