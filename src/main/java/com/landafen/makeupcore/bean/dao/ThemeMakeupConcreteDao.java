/*
 * Maps ThemeMakeupConcrete entities to and from the THEME_MAKEUP_CONCRETE SQLite table through
 * greenDAO's AbstractDao methods. The Properties ordinals, the column order in createTable, the
 * cursor offsets in readConcrete and readEntityFields, and the statement indexes in both
 * bindValues overloads all follow one 40-column layout, with each bind index equal to the ordinal
 * plus one. Writes clear the statement and then bind each column, leaving null values unbound so
 * they are stored as NULL; reads turn NULL cells back into null. The text MAKEUP_ID column is the
 * key, and the category type passes through one shared converter in both directions.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import unnamed.SqlBuilder;
import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is the String makeupId. The Object-typed overrides at the end cast and forward to
 * the typed methods, so an argument of any other type fails with a ClassCastException.
 */
public class ThemeMakeupConcreteDao extends AbstractDao {

    /**
     * The DDL in createTable and dropTable writes the same name as a quoted literal instead of
     * reading this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "THEME_MAKEUP_CONCRETE";

    /**
     * Properties of entity ThemeMakeupConcrete.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. The cursor column is offset plus ordinal and the bind
         * index is ordinal plus one, so MakeupId is read at offset+0 and bound at index 1. The
         * true flag marks it as the primary key.
         */
        public final static Property MakeupId = new Property(0, String.class, "makeupId", true, "MAKEUP_ID");
        /**
         * String properties map to nullable TEXT columns and read back as null when the cell is
         * NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Thumbnail = new Property(2, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property IsRecommend = new Property(3, boolean.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property CategoryId = new Property(4, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property DownloadStatus = new Property(5, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property IsFavorite = new Property(6, boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsNew = new Property(7, boolean.class, "isNew", false, "IS_NEW");
        public final static Property FavoriteTime = new Property(8, long.class, "favoriteTime", false, "FAVORITE_TIME");
        public final static Property InsertOrder = new Property(9, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
        public final static Property HotSort = new Property(11, int.class, "hotSort", false, "HOT_SORT");
        public final static Property MinVersion = new Property(12, String.class, "minVersion", false, "MIN_VERSION");
        public final static Property MaxVersion = new Property(13, String.class, "maxVersion", false, "MAX_VERSION");
        public final static Property UpdateVersion = new Property(14, int.class, "updateVersion", false, "UPDATE_VERSION");
        public final static Property DeleteFlag = new Property(15, boolean.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property IsSupportReal = new Property(16, boolean.class, "isSupportReal", false, "IS_SUPPORT_REAL");
        public final static Property IsTimeLimit = new Property(17, boolean.class, "isTimeLimit", false, "IS_TIME_LIMIT");
        public final static Property IsAR = new Property(18, boolean.class, "isAR", false, "IS_AR");
        public final static Property IsHalfFace = new Property(19, boolean.class, "isHalfFace", false, "IS_HALF_FACE");
        public final static Property IsFromArCategory = new Property(20, boolean.class, "isFromArCategory", false, "IS_FROM_AR_CATEGORY");
        /**
         * Boxed Integer properties such as this one map to nullable INTEGER columns, while
         * primitive int, long and boolean properties map to NOT NULL columns.
         */
        public final static Property BeautySkin = new Property(21, Integer.class, "beautySkin", false, "BEAUTY_SKIN");
        public final static Property FaceLift = new Property(22, Integer.class, "faceLift", false, "FACE_LIFT");
        public final static Property BigEyes = new Property(23, Integer.class, "bigEyes", false, "BIG_EYES");
        public final static Property Chin = new Property(24, Integer.class, "chin", false, "CHIN");
        public final static Property Nose = new Property(25, Integer.class, "nose", false, "NOSE");
        public final static Property HasMusic = new Property(26, boolean.class, "hasMusic", false, "HAS_MUSIC");
        public final static Property Tips = new Property(27, String.class, "tips", false, "TIPS");
        public final static Property ManyFace = new Property(28, int.class, "manyFace", false, "MANY_FACE");
        public final static Property PopPic = new Property(29, String.class, "popPic", false, "POP_PIC");
        public final static Property MakeupAlpha = new Property(30, int.class, "makeupAlpha", false, "MAKEUP_ALPHA");
        public final static Property RealTimeAlpha = new Property(31, int.class, "realTimeAlpha", false, "REAL_TIME_ALPHA");
        public final static Property Cover = new Property(32, String.class, "cover", false, "COVER");
        public final static Property UserRealTimeAlpha = new Property(33, Integer.class, "userRealTimeAlpha", false, "USER_REAL_TIME_ALPHA");
        public final static Property AdPic = new Property(34, String.class, "adPic", false, "AD_PIC");
        public final static Property AdUrl = new Property(35, String.class, "adUrl", false, "AD_URL");
        public final static Property AdType = new Property(36, String.class, "adType", false, "AD_TYPE");
        public final static Property Downloaded = new Property(37, boolean.class, "downloaded", false, "DOWNLOADED");
        public final static Property DownloadTime = new Property(38, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        /**
         * Declared as Integer because the column holds the converter's number, while the entity
         * carries a ThemeMakeupCategory.Type. Ordinal 39 gives cursor column offset+39 and bind
         * index 40.
         */
        public final static Property CategoryType = new Property(39, Integer.class, "categoryType", false, "CATEGORY_TYPE");
    }

    /**
     * One converter instance serves both bindValues overloads and both read methods, so writes and
     * reads use the same mapping between the enum and its number.
     */
    private final ThemeMakeupCategory.TypeConverter categoryTypeConverter = new ThemeMakeupCategory.TypeConverter();


    /**
     * Kept so attachEntity can give each attached entity this session.
     */
    private MakeupDaoSession daoSession;


    /**
     * Passes the session to AbstractDao and also keeps a typed reference of its own for
     * attachEntity.
     */
    public ThemeMakeupConcreteDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted table name. With false the
        // string is empty, and creating a table that already exists then makes the database raise
        // an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the read and bind indexes.
        // Primitive fields get NOT NULL columns and String or boxed fields get nullable ones, so
        // every row needs a non-null MAKEUP_ID key.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"THEME_MAKEUP_CONCRETE\" (" +
                "\"MAKEUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: makeupId
                "\"NAME\" TEXT," + // 1: name
                "\"THUMBNAIL\" TEXT," + // 2: thumbnail
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 3: isRecommend
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 4: categoryId
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 5: downloadStatus
                "\"IS_FAVORITE\" INTEGER NOT NULL ," + // 6: isFavorite
                "\"IS_NEW\" INTEGER NOT NULL ," + // 7: isNew
                "\"FAVORITE_TIME\" INTEGER NOT NULL ," + // 8: favoriteTime
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 9: insertOrder
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"HOT_SORT\" INTEGER NOT NULL ," + // 11: hotSort
                "\"MIN_VERSION\" TEXT," + // 12: minVersion
                "\"MAX_VERSION\" TEXT," + // 13: maxVersion
                "\"UPDATE_VERSION\" INTEGER NOT NULL ," + // 14: updateVersion
                "\"DELETE_FLAG\" INTEGER NOT NULL ," + // 15: deleteFlag
                "\"IS_SUPPORT_REAL\" INTEGER NOT NULL ," + // 16: isSupportReal
                "\"IS_TIME_LIMIT\" INTEGER NOT NULL ," + // 17: isTimeLimit
                "\"IS_AR\" INTEGER NOT NULL ," + // 18: isAR
                "\"IS_HALF_FACE\" INTEGER NOT NULL ," + // 19: isHalfFace
                "\"IS_FROM_AR_CATEGORY\" INTEGER NOT NULL ," + // 20: isFromArCategory
                "\"BEAUTY_SKIN\" INTEGER," + // 21: beautySkin
                "\"FACE_LIFT\" INTEGER," + // 22: faceLift
                "\"BIG_EYES\" INTEGER," + // 23: bigEyes
                "\"CHIN\" INTEGER," + // 24: chin
                "\"NOSE\" INTEGER," + // 25: nose
                "\"HAS_MUSIC\" INTEGER NOT NULL ," + // 26: hasMusic
                "\"TIPS\" TEXT," + // 27: tips
                "\"MANY_FACE\" INTEGER NOT NULL ," + // 28: manyFace
                "\"POP_PIC\" TEXT," + // 29: popPic
                "\"MAKEUP_ALPHA\" INTEGER NOT NULL ," + // 30: makeupAlpha
                "\"REAL_TIME_ALPHA\" INTEGER NOT NULL ," + // 31: realTimeAlpha
                "\"COVER\" TEXT," + // 32: cover
                "\"USER_REAL_TIME_ALPHA\" INTEGER," + // 33: userRealTimeAlpha
                "\"AD_PIC\" TEXT," + // 34: adPic
                "\"AD_URL\" TEXT," + // 35: adUrl
                "\"AD_TYPE\" TEXT," + // 36: adType
                "\"DOWNLOADED\" INTEGER NOT NULL ," + // 37: downloaded
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 38: downloadTime
                "\"CATEGORY_TYPE\" INTEGER);", db); // 39: categoryType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the database raise an
        // error.
        SqlStatementExecutor.execSql(SqlBuilder.begin("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"THEME_MAKEUP_CONCRETE\"", db);
    }

    /**
     * Binds all 40 columns of the entity to an Android SQLiteStatement whose parameters follow the
     * DDL column order. The DatabaseStatement overload below repeats the same sequence, so any
     * column change must be made in both.
     */
    public final void bindValues(SQLiteStatement stmt, ThemeMakeupConcrete entity) {
        // Clearing comes first because the statement may be reused. Without it, a null field left
        // unbound would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        String makeupId = entity.getMakeupId();
        // A null key is left unbound and so goes in as NULL, which the NOT NULL primary key column
        // refuses.
        if (makeupId != null) {
            stmt.bindString(1, makeupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(3, thumbnail);
        }
        // Each boolean becomes 1L or 0L to fit its INTEGER column.
        stmt.bindLong(4, entity.getIsRecommend() ? 1L : 0L);
        // categoryId is already a long; the int fields below are widened with a cast, which cannot
        // lose any value.
        stmt.bindLong(5, entity.getCategoryId());
        stmt.bindLong(6, (long) entity.getDownloadStatus());
        stmt.bindLong(7, entity.getIsFavorite() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(9, entity.getFavoriteTime());
        stmt.bindLong(10, entity.getInsertOrder());
        stmt.bindLong(11, (long) entity.getSort());
        stmt.bindLong(12, (long) entity.getHotSort());

        String minVersion = entity.getMinVersion();
        if (minVersion != null) {
            stmt.bindString(13, minVersion);
        }

        String maxVersion = entity.getMaxVersion();
        if (maxVersion != null) {
            stmt.bindString(14, maxVersion);
        }
        stmt.bindLong(15, (long) entity.getUpdateVersion());
        stmt.bindLong(16, entity.getDeleteFlag() ? 1L : 0L);
        stmt.bindLong(17, entity.getIsSupportReal() ? 1L : 0L);
        stmt.bindLong(18, entity.getIsTimeLimit() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsAR() ? 1L : 0L);
        stmt.bindLong(20, entity.getIsHalfFace() ? 1L : 0L);
        stmt.bindLong(21, entity.getIsFromArCategory() ? 1L : 0L);

        // Boxed Integer fields are bound only when non-null. The value is unboxed and widened to
        // long, so 35 binds as 35L; null leaves index 22 as NULL.
        Integer beautySkin = entity.getBeautySkin();
        if (beautySkin != null) {
            stmt.bindLong(22, beautySkin);
        }

        Integer faceLift = entity.getFaceLift();
        if (faceLift != null) {
            stmt.bindLong(23, faceLift);
        }

        Integer bigEyes = entity.getBigEyes();
        if (bigEyes != null) {
            stmt.bindLong(24, bigEyes);
        }

        Integer chin = entity.getChin();
        if (chin != null) {
            stmt.bindLong(25, chin);
        }

        Integer nose = entity.getNose();
        if (nose != null) {
            stmt.bindLong(26, nose);
        }
        // hasMusic is a primitive, so it is always bound and its NOT NULL column is always
        // satisfied.
        stmt.bindLong(27, entity.getHasMusic() ? 1L : 0L);

        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(28, tips);
        }
        stmt.bindLong(29, (long) entity.getManyFace());

        String popPic = entity.getPopPic();
        if (popPic != null) {
            stmt.bindString(30, popPic);
        }
        stmt.bindLong(31, (long) entity.getMakeupAlpha());
        stmt.bindLong(32, (long) entity.getRealTimeAlpha());

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(33, cover);
        }

        Integer userRealTimeAlpha = entity.getUserRealTimeAlpha();
        if (userRealTimeAlpha != null) {
            stmt.bindLong(34, userRealTimeAlpha);
        }

        String adPic = entity.getAdPic();
        if (adPic != null) {
            stmt.bindString(35, adPic);
        }

        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(36, adUrl);
        }

        String adType = entity.getAdType();
        if (adType != null) {
            stmt.bindString(37, adType);
        }
        stmt.bindLong(38, entity.getDownloaded() ? 1L : 0L);
        stmt.bindLong(39, entity.getDownloadTime());

        // The enum goes through the converter and its Integer result is unboxed. A null type
        // leaves index 40 unbound, so the column is stored as NULL.
        ThemeMakeupCategory.Type categoryType = entity.getCategoryType();
        if (categoryType != null) {
            stmt.bindLong(40, categoryTypeConverter.convertToDatabaseValue(categoryType).intValue());
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but on greenDAO's DatabaseStatement. The
     * indexes and null rules must stay identical in both.
     */
    public final void bindValues(DatabaseStatement stmt, ThemeMakeupConcrete entity) {
        // Clears earlier values so that unbound nullable fields become NULL rather than values
        // left over from an earlier entity.
        stmt.clearBindings();

        String makeupId = entity.getMakeupId();
        if (makeupId != null) {
            stmt.bindString(1, makeupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(3, thumbnail);
        }
        stmt.bindLong(4, entity.getIsRecommend() ? 1L : 0L);
        stmt.bindLong(5, entity.getCategoryId());
        stmt.bindLong(6, (long) entity.getDownloadStatus());
        stmt.bindLong(7, entity.getIsFavorite() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(9, entity.getFavoriteTime());
        stmt.bindLong(10, entity.getInsertOrder());
        stmt.bindLong(11, (long) entity.getSort());
        stmt.bindLong(12, (long) entity.getHotSort());

        String minVersion = entity.getMinVersion();
        if (minVersion != null) {
            stmt.bindString(13, minVersion);
        }

        String maxVersion = entity.getMaxVersion();
        if (maxVersion != null) {
            stmt.bindString(14, maxVersion);
        }
        stmt.bindLong(15, (long) entity.getUpdateVersion());
        stmt.bindLong(16, entity.getDeleteFlag() ? 1L : 0L);
        stmt.bindLong(17, entity.getIsSupportReal() ? 1L : 0L);
        stmt.bindLong(18, entity.getIsTimeLimit() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsAR() ? 1L : 0L);
        stmt.bindLong(20, entity.getIsHalfFace() ? 1L : 0L);
        stmt.bindLong(21, entity.getIsFromArCategory() ? 1L : 0L);

        Integer beautySkin = entity.getBeautySkin();
        if (beautySkin != null) {
            stmt.bindLong(22, beautySkin);
        }

        Integer faceLift = entity.getFaceLift();
        if (faceLift != null) {
            stmt.bindLong(23, faceLift);
        }

        Integer bigEyes = entity.getBigEyes();
        if (bigEyes != null) {
            stmt.bindLong(24, bigEyes);
        }

        Integer chin = entity.getChin();
        if (chin != null) {
            stmt.bindLong(25, chin);
        }

        Integer nose = entity.getNose();
        if (nose != null) {
            stmt.bindLong(26, nose);
        }
        stmt.bindLong(27, entity.getHasMusic() ? 1L : 0L);

        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(28, tips);
        }
        stmt.bindLong(29, (long) entity.getManyFace());

        String popPic = entity.getPopPic();
        if (popPic != null) {
            stmt.bindString(30, popPic);
        }
        stmt.bindLong(31, (long) entity.getMakeupAlpha());
        stmt.bindLong(32, (long) entity.getRealTimeAlpha());

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(33, cover);
        }

        Integer userRealTimeAlpha = entity.getUserRealTimeAlpha();
        if (userRealTimeAlpha != null) {
            stmt.bindLong(34, userRealTimeAlpha);
        }

        String adPic = entity.getAdPic();
        if (adPic != null) {
            stmt.bindString(35, adPic);
        }

        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(36, adUrl);
        }

        String adType = entity.getAdType();
        if (adType != null) {
            stmt.bindString(37, adType);
        }
        stmt.bindLong(38, entity.getDownloaded() ? 1L : 0L);
        stmt.bindLong(39, entity.getDownloadTime());

        ThemeMakeupCategory.Type categoryType = entity.getCategoryType();
        // Only the converter's number reaches the database; a null type writes NULL.
        if (categoryType != null) {
            stmt.bindLong(40, categoryTypeConverter.convertToDatabaseValue(categoryType).intValue());
        }
    }

    /**
     * The key is the entity's first column, so it is read at offset plus zero. A NULL cell gives
     * null instead of a string.
     */
    public String readKeyString(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Handles null: a null entity yields a null key instead of throwing.
     */
    public String getKey(ThemeMakeupConcrete entity) {
        if (entity != null) {
            return entity.getMakeupId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the argument must not be null. An entity
     * counts as keyed only when makeupId is set.
     */
    public boolean hasKey(ThemeMakeupConcrete entity) {
        return entity.getMakeupId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

    /**
     * Builds a new entity from one cursor row. offset is the index of the entity's first column,
     * and each field is read at offset plus its ordinal; with offset 0, hasMusic comes from column
     * 26 and any nonzero short there gives true.
     */
    public ThemeMakeupConcrete readConcrete(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow ordinal order, so reordering the
        // constructor's parameters would swap fields of the same type without any error.
        ThemeMakeupConcrete entity = new ThemeMakeupConcrete( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // makeupId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnail
                cursor.getShort(offset + 3) != 0, // isRecommend
                cursor.getLong(offset + 4), // categoryId
                cursor.getInt(offset + 5), // downloadStatus
                cursor.getShort(offset + 6) != 0, // isFavorite
                cursor.getShort(offset + 7) != 0, // isNew
                cursor.getLong(offset + 8), // favoriteTime
                cursor.getLong(offset + 9), // insertOrder
                cursor.getInt(offset + 10), // sort
                cursor.getInt(offset + 11), // hotSort
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // minVersion
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // maxVersion
                cursor.getInt(offset + 14), // updateVersion
                cursor.getShort(offset + 15) != 0, // deleteFlag
                cursor.getShort(offset + 16) != 0, // isSupportReal
                cursor.getShort(offset + 17) != 0, // isTimeLimit
                cursor.getShort(offset + 18) != 0, // isAR
                cursor.getShort(offset + 19) != 0, // isHalfFace
                cursor.getShort(offset + 20) != 0, // isFromArCategory
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // beautySkin
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // faceLift
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // bigEyes
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // chin
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // nose
                cursor.getShort(offset + 26) != 0, // hasMusic
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tips
                cursor.getInt(offset + 28), // manyFace
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // popPic
                cursor.getInt(offset + 30), // makeupAlpha
                cursor.getInt(offset + 31), // realTimeAlpha
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // cover
                cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // userRealTimeAlpha
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // adPic
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // adUrl
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // adType
                cursor.getShort(offset + 37) != 0, // downloaded
                cursor.getLong(offset + 38), // downloadTime
                cursor.isNull(offset + 39) ? null : categoryTypeConverter.convertToEntityProperty(cursor.getInt(offset + 39)) // categoryType
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, with the same offsets, boolean
     * rule and null handling as readConcrete, so a held instance can be refreshed in place.
     */
    public void readEntityFields(Cursor cursor, ThemeMakeupConcrete entity, int offset) {
        // The key is also reset, so the entity always ends up with the row's makeupId.
        entity.setMakeupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbnail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRecommend(cursor.getShort(offset + 3) != 0);
        entity.setCategoryId(cursor.getLong(offset + 4));
        entity.setDownloadStatus(cursor.getInt(offset + 5));
        entity.setIsFavorite(cursor.getShort(offset + 6) != 0);
        entity.setIsNew(cursor.getShort(offset + 7) != 0);
        entity.setFavoriteTime(cursor.getLong(offset + 8));
        entity.setInsertOrder(cursor.getLong(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setHotSort(cursor.getInt(offset + 11));
        entity.setMinVersion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaxVersion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateVersion(cursor.getInt(offset + 14));
        entity.setDeleteFlag(cursor.getShort(offset + 15) != 0);
        entity.setIsSupportReal(cursor.getShort(offset + 16) != 0);
        entity.setIsTimeLimit(cursor.getShort(offset + 17) != 0);
        entity.setIsAR(cursor.getShort(offset + 18) != 0);
        entity.setIsHalfFace(cursor.getShort(offset + 19) != 0);
        entity.setIsFromArCategory(cursor.getShort(offset + 20) != 0);
        // A NULL cell gives null, so getInt is never called on NULL cells in nullable Integer
        // columns.
        entity.setBeautySkin(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setFaceLift(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setBigEyes(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setChin(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setNose(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setHasMusic(cursor.getShort(offset + 26) != 0);
        entity.setTips(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setManyFace(cursor.getInt(offset + 28));
        entity.setPopPic(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMakeupAlpha(cursor.getInt(offset + 30));
        entity.setRealTimeAlpha(cursor.getInt(offset + 31));
        entity.setCover(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUserRealTimeAlpha(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setAdPic(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAdUrl(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAdType(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDownloaded(cursor.getShort(offset + 37) != 0);
        entity.setDownloadTime(cursor.getLong(offset + 38));
        // A NULL cell sets a null type; otherwise the same converter used when binding turns the
        // stored number back into the enum.
        entity.setCategoryType(cursor.isNull(offset + 39) ? null : categoryTypeConverter.convertToEntityProperty(cursor.getInt(offset + 39)));
    }

    /**
     * The key is the text makeupId set before insert, so the SQLite row id is ignored and the
     * entity's own key is returned unchanged.
     */
    public final String updateKeyAfterInsert(ThemeMakeupConcrete entity, long rowId) {
        return entity.getMakeupId();
    }

    /**
     * Links the entity to this DAO's session.
     */
    public final void attachEntity(ThemeMakeupConcrete entity) {
        // The base attach runs first, then the stored session is set on the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Reads the String key from the same column as readKeyString, offset plus zero.
        return readKeyString(cursor, offset);
    }

    @Override
    public Object getKey(Object entity) {
        // Casts to the entity type. A null argument passes the cast and returns null from the
        // typed getKey.
        return getKey((ThemeMakeupConcrete) entity);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        // The cast selects the typed SQLiteStatement overload instead of calling this method
        // again.
        bindValues(stmt, (ThemeMakeupConcrete) entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        // Casts and uses the DatabaseStatement binding above.
        bindValues(stmt, (ThemeMakeupConcrete) entity);
    }

    @Override
    public boolean hasKey(Object entity) {
        // A null argument passes the cast, but the typed hasKey then throws a
        // NullPointerException.
        return hasKey((ThemeMakeupConcrete) entity);
    }

    @Override
    public void attachEntity(Object entity) {
        // The cast routes to the typed attachEntity, which sets the session.
        attachEntity((ThemeMakeupConcrete) entity);
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // rowId is passed along, but the typed version does not use it.
        return updateKeyAfterInsert((ThemeMakeupConcrete) entity, rowId);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Creates a new entity; the overload below fills an existing one instead.
        return readConcrete(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // Refreshes the given entity in place through readEntityFields, using the same offset
        // rules.
        readEntityFields(cursor, (ThemeMakeupConcrete) entity, offset);
    }
}
