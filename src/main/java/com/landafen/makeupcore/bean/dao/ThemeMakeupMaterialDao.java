/*
 * Maps ThemeMakeupMaterial objects to rows of the THEME_MAKEUP_MATERIAL SQLite table for
 * greenDAO's AbstractDao, keyed by the long materialId. createTable and dropTable build the schema
 * statements. The two bindValues overloads write an entity's 31 fields into statement parameters 1
 * to 31, and the two readEntity methods read them back from cursor columns offset+0 to offset+30.
 * The ordinals in Properties, the column list in createTable, the bind indices and the cursor
 * indices must all agree, so adding or moving a field means changing every one of them together.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import unnamed.SqlAppendHelper;
import unnamed.SqlExecHelper;
import unnamed.StringBuilderHelper;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the boxed materialId, which is also the table's INTEGER PRIMARY KEY column.
 */
public class ThemeMakeupMaterialDao extends AbstractDao<ThemeMakeupMaterial, Long> {

    /**
     * createTable and dropTable write this name out themselves instead of reading this constant,
     * so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "THEME_MAKEUP_MATERIAL";

    /**
     * Each Property's first argument is its ordinal, which is its cursor column relative to offset
     * and one less than its bind index. The boolean marks the primary key and is true only for
     * materialId, and the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property materialId = new Property(0, long.class, "materialId", true, "MATERIAL_ID");
        public final static Property partPosition = new Property(1, int.class, "partPosition", false, "PART_POSITION");
        public final static Property nativePosition = new Property(2, int.class, "nativePosition", false, "NATIVE_POSITION");
        /**
         * String properties map to nullable TEXT columns, while the primitive int, long and
         * boolean ones map to INTEGER NOT NULL columns.
         */
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property downUrl = new Property(5, String.class, "downUrl", false, "DOWN_URL");
        public final static Property updateVersion = new Property(6, int.class, "updateVersion", false, "UPDATE_VERSION");
        public final static Property needShow = new Property(7, boolean.class, "needShow", false, "NEED_SHOW");
        public final static Property isRecommend = new Property(8, boolean.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property minVersion = new Property(9, String.class, "minVersion", false, "MIN_VERSION");
        public final static Property maxVersion = new Property(10, String.class, "maxVersion", false, "MAX_VERSION");
        public final static Property downloadStatus = new Property(11, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property isNew = new Property(12, boolean.class, "isNew", false, "IS_NEW");
        public final static Property isLocal = new Property(13, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property insertOrder = new Property(14, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property thumbnail = new Property(15, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property configPath = new Property(16, String.class, "configPath", false, "CONFIG_PATH");
        public final static Property staticsId = new Property(17, String.class, "staticsId", false, "STATICS_ID");
        public final static Property updateFlag = new Property(18, String.class, "updateFlag", false, "UPDATE_FLAG");
        public final static Property singleType = new Property(19, int.class, "singleType", false, "SINGLE_TYPE");
        public final static Property singleSort = new Property(20, int.class, "singleSort", false, "SINGLE_SORT");
        public final static Property filter = new Property(21, int.class, "filter", false, "FILTER");
        public final static Property realFilter = new Property(22, int.class, "realFilter", false, "REAL_FILTER");
        public final static Property realThumbnail = new Property(23, String.class, "realThumbnail", false, "REAL_THUMBNAIL");
        public final static Property realSort = new Property(24, int.class, "realSort", false, "REAL_SORT");
        public final static Property IsSelfie = new Property(25, boolean.class, "isSelfie", false, "IS_SELFIE");
        /**
         * userRealTimeAlpha is the only boxed Integer here, making USER_REAL_TIME_ALPHA the one
         * nullable INTEGER column, so a missing value can be stored and read back as null.
         */
        public final static Property userRealTimeAlpha = new Property(26, Integer.class, "userRealTimeAlpha", false, "USER_REAL_TIME_ALPHA");
        public final static Property adUrl = new Property(27, String.class, "adUrl", false, "AD_URL");
        public final static Property adPic = new Property(28, String.class, "adPic", false, "AD_PIC");
        public final static Property downloaded = new Property(29, boolean.class, "downloaded", false, "DOWNLOADED");
        public final static Property followFaceLift = new Property(30, boolean.class, "followFaceLift", false, "FOLLOW_FACE_LIFT");
    }

    public ThemeMakeupMaterialDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Inserts "IF NOT EXISTS " after CREATE TABLE when ifNotExists is true, so SQLite then skips
     * an existing table instead of failing. The prefix, the clause, the column list and db are
     * handed to SqlExecHelper.concatAndExec.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        SqlExecHelper.concatAndExec("CREATE TABLE ", constraint, "\"THEME_MAKEUP_MATERIAL\" (" +
                "\"MATERIAL_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: materialId
                "\"PART_POSITION\" INTEGER NOT NULL ," + // 1: partPosition
                "\"NATIVE_POSITION\" INTEGER NOT NULL ," + // 2: nativePosition
                "\"TITLE\" TEXT," + // 3: title
                "\"COLOR\" TEXT," + // 4: color
                "\"DOWN_URL\" TEXT," + // 5: downUrl
                "\"UPDATE_VERSION\" INTEGER NOT NULL ," + // 6: updateVersion
                "\"NEED_SHOW\" INTEGER NOT NULL ," + // 7: needShow
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 8: isRecommend
                "\"MIN_VERSION\" TEXT," + // 9: minVersion
                "\"MAX_VERSION\" TEXT," + // 10: maxVersion
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 11: downloadStatus
                "\"IS_NEW\" INTEGER NOT NULL ," + // 12: isNew
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 13: isLocal
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 14: insertOrder
                "\"THUMBNAIL\" TEXT," + // 15: thumbnail
                "\"CONFIG_PATH\" TEXT," + // 16: configPath
                "\"STATICS_ID\" TEXT," + // 17: staticsId
                "\"UPDATE_FLAG\" TEXT," + // 18: updateFlag
                "\"SINGLE_TYPE\" INTEGER NOT NULL ," + // 19: singleType
                "\"SINGLE_SORT\" INTEGER NOT NULL ," + // 20: singleSort
                "\"FILTER\" INTEGER NOT NULL ," + // 21: filter
                "\"REAL_FILTER\" INTEGER NOT NULL ," + // 22: realFilter
                "\"REAL_THUMBNAIL\" TEXT," + // 23: realThumbnail
                "\"REAL_SORT\" INTEGER NOT NULL ," + // 24: realSort
                "\"IS_SELFIE\" INTEGER NOT NULL ," + // 25: isSelfie
                "\"USER_REAL_TIME_ALPHA\" INTEGER," + // 26: userRealTimeAlpha
                "\"AD_URL\" TEXT," + // 27: adUrl
                "\"AD_PIC\" TEXT," + // 28: adPic
                "\"DOWNLOADED\" INTEGER NOT NULL ," + // 29: downloaded
                "\"FOLLOW_FACE_LIFT\" INTEGER NOT NULL );", // 30: followFaceLift
                db);
    }

    /**
     * Same pattern for DROP TABLE: with ifExists true, SQLite does not fail when the table is
     * already gone.
     */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendHelper.appendAndExec(StringBuilderHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"THEME_MAKEUP_MATERIAL\"", db);
    }

    /**
     * Writes the entity into a compiled Android statement in column order, with bind index =
     * ordinal + 1; for example, title (ordinal 3) goes to index 4 and followFaceLift (ordinal 30)
     * to index 31.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ThemeMakeupMaterial entity) {
        // Clearing first resets every parameter to NULL, so a null string skipped below is stored
        // as SQL NULL and a value bound for the previous entity on a reused statement does not
        // carry over.
        stmt.clearBindings();
        // The primary key is bound like any other column, so an insert writes the entity's own
        // materialId rather than leaving SQLite to pick one.
        stmt.bindLong(1, entity.getMaterialId());
        stmt.bindLong(2, entity.getPartPosition());
        stmt.bindLong(3, entity.getNativePosition());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(6, downUrl);
        }
        stmt.bindLong(7, entity.getUpdateVersion());
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(8, entity.getNeedShow() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsRecommend() ? 1L : 0L);

        String minVersion = entity.getMinVersion();
        if (minVersion != null) {
            stmt.bindString(10, minVersion);
        }

        String maxVersion = entity.getMaxVersion();
        if (maxVersion != null) {
            stmt.bindString(11, maxVersion);
        }
        stmt.bindLong(12, entity.getDownloadStatus());
        stmt.bindLong(13, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(14, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(15, entity.getInsertOrder());

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(16, thumbnail);
        }

        String configPath = entity.getConfigPath();
        if (configPath != null) {
            stmt.bindString(17, configPath);
        }

        String staticsId = entity.getStaticsId();
        if (staticsId != null) {
            stmt.bindString(18, staticsId);
        }

        String updateFlag = entity.getUpdateFlag();
        if (updateFlag != null) {
            stmt.bindString(19, updateFlag);
        }
        stmt.bindLong(20, entity.getSingleType());
        stmt.bindLong(21, entity.getSingleSort());
        stmt.bindLong(22, entity.getFilter());
        stmt.bindLong(23, entity.getRealFilter());

        String realThumbnail = entity.getRealThumbnail();
        if (realThumbnail != null) {
            stmt.bindString(24, realThumbnail);
        }
        stmt.bindLong(25, entity.getRealSort());
        stmt.bindLong(26, entity.getIsSelfie() ? 1L : 0L);

        // Unboxed only when non-null, because passing a null Integer to bindLong would throw a
        // NullPointerException on auto-unboxing.
        Integer userRealTimeAlpha = entity.getUserRealTimeAlpha();
        if (userRealTimeAlpha != null) {
            stmt.bindLong(27, userRealTimeAlpha);
        }

        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(28, adUrl);
        }

        String adPic = entity.getAdPic();
        if (adPic != null) {
            stmt.bindString(29, adPic);
        }
        stmt.bindLong(30, entity.getDownloaded() ? 1L : 0L);
        // The last index must stay at 31, equal to the number of columns in createTable; binding
        // fewer leaves the remaining columns NULL, which fails the NOT NULL constraints.
        stmt.bindLong(31, entity.getFollowFaceLift() ? 1L : 0L);
    }

    /**
     * Binds exactly as the SQLiteStatement overload does, through greenDAO's Database abstraction.
     * Both must change together, or rows written through one path would differ from those written
     * through the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ThemeMakeupMaterial entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMaterialId());
        stmt.bindLong(2, entity.getPartPosition());
        stmt.bindLong(3, entity.getNativePosition());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(6, downUrl);
        }
        stmt.bindLong(7, entity.getUpdateVersion());
        stmt.bindLong(8, entity.getNeedShow() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsRecommend() ? 1L : 0L);

        String minVersion = entity.getMinVersion();
        if (minVersion != null) {
            stmt.bindString(10, minVersion);
        }

        String maxVersion = entity.getMaxVersion();
        if (maxVersion != null) {
            stmt.bindString(11, maxVersion);
        }
        stmt.bindLong(12, entity.getDownloadStatus());
        stmt.bindLong(13, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(14, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(15, entity.getInsertOrder());

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(16, thumbnail);
        }

        String configPath = entity.getConfigPath();
        if (configPath != null) {
            stmt.bindString(17, configPath);
        }

        String staticsId = entity.getStaticsId();
        if (staticsId != null) {
            stmt.bindString(18, staticsId);
        }

        String updateFlag = entity.getUpdateFlag();
        if (updateFlag != null) {
            stmt.bindString(19, updateFlag);
        }
        stmt.bindLong(20, entity.getSingleType());
        stmt.bindLong(21, entity.getSingleSort());
        stmt.bindLong(22, entity.getFilter());
        stmt.bindLong(23, entity.getRealFilter());

        String realThumbnail = entity.getRealThumbnail();
        if (realThumbnail != null) {
            stmt.bindString(24, realThumbnail);
        }
        stmt.bindLong(25, entity.getRealSort());
        stmt.bindLong(26, entity.getIsSelfie() ? 1L : 0L);

        Integer userRealTimeAlpha = entity.getUserRealTimeAlpha();
        if (userRealTimeAlpha != null) {
            stmt.bindLong(27, userRealTimeAlpha);
        }

        String adUrl = entity.getAdUrl();
        if (adUrl != null) {
            stmt.bindString(28, adUrl);
        }

        String adPic = entity.getAdPic();
        if (adPic != null) {
            stmt.bindString(29, adPic);
        }
        stmt.bindLong(30, entity.getDownloaded() ? 1L : 0L);
        stmt.bindLong(31, entity.getFollowFaceLift() ? 1L : 0L);
    }

    /**
     * The key is this entity's first column, materialId, read as a long and boxed.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ThemeMakeupMaterial readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 0 TITLE is read at
        // 3, and with offset 10, when other columns precede this block, at 13. Nullable columns
        // are checked with isNull first, because getInt cannot return null and
        // USER_REAL_TIME_ALPHA would otherwise come back as a number.
        ThemeMakeupMaterial entity = new ThemeMakeupMaterial(
                cursor.getLong(offset + 0), // materialId
                cursor.getInt(offset + 1), // partPosition
                cursor.getInt(offset + 2), // nativePosition
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downUrl
                cursor.getInt(offset + 6), // updateVersion
                cursor.getShort(offset + 7) != 0, // needShow
                cursor.getShort(offset + 8) != 0, // isRecommend
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // minVersion
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // maxVersion
                cursor.getInt(offset + 11), // downloadStatus
                cursor.getShort(offset + 12) != 0, // isNew
                cursor.getShort(offset + 13) != 0, // isLocal
                cursor.getLong(offset + 14), // insertOrder
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // thumbnail
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // configPath
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // staticsId
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updateFlag
                cursor.getInt(offset + 19), // singleType
                cursor.getInt(offset + 20), // singleSort
                cursor.getInt(offset + 21), // filter
                cursor.getInt(offset + 22), // realFilter
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // realThumbnail
                cursor.getInt(offset + 24), // realSort
                cursor.getShort(offset + 25) != 0, // isSelfie
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // userRealTimeAlpha
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // adUrl
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // adPic
                cursor.getShort(offset + 29) != 0, // downloaded
                cursor.getShort(offset + 30) != 0 // followFaceLift
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same columns and offsets as the constructor
     * path, overwriting every field including materialId.
     */
    @Override
    public void readEntity(Cursor cursor, ThemeMakeupMaterial entity, int offset) {
        entity.setMaterialId(cursor.getLong(offset + 0));
        entity.setPartPosition(cursor.getInt(offset + 1));
        entity.setNativePosition(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateVersion(cursor.getInt(offset + 6));
        // getShort != 0 maps the stored 1 or 0 back to a boolean, so any non-zero value reads as
        // true.
        entity.setNeedShow(cursor.getShort(offset + 7) != 0);
        entity.setIsRecommend(cursor.getShort(offset + 8) != 0);
        entity.setMinVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaxVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadStatus(cursor.getInt(offset + 11));
        entity.setIsNew(cursor.getShort(offset + 12) != 0);
        entity.setIsLocal(cursor.getShort(offset + 13) != 0);
        entity.setInsertOrder(cursor.getLong(offset + 14));
        entity.setThumbnail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setConfigPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStaticsId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateFlag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSingleType(cursor.getInt(offset + 19));
        entity.setSingleSort(cursor.getInt(offset + 20));
        entity.setFilter(cursor.getInt(offset + 21));
        entity.setRealFilter(cursor.getInt(offset + 22));
        entity.setRealThumbnail(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRealSort(cursor.getInt(offset + 24));
        entity.setIsSelfie(cursor.getShort(offset + 25) != 0);
        // The isNull check keeps a missing alpha as null; getInt alone would turn it into a number
        // indistinguishable from a real value.
        entity.setUserRealTimeAlpha(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setAdUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAdPic(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDownloaded(cursor.getShort(offset + 29) != 0);
        entity.setFollowFaceLift(cursor.getShort(offset + 30) != 0);
    }

    /**
     * MATERIAL_ID is an INTEGER PRIMARY KEY and is therefore SQLite's rowid, so copying rowId back
     * keeps the entity and its row on the same key; for example, an insert returning rowId 42
     * leaves materialId at 42.
     */
    @Override
    public final Long updateKeyAfterInsert(ThemeMakeupMaterial entity, long rowId) {
        entity.setMaterialId(rowId);
        return rowId;
    }

    /**
     * Returns null only for a null entity; otherwise the primitive id is boxed, so an id of 0 is
     * still returned as a key.
     */
    @Override
    public Long getKey(ThemeMakeupMaterial entity) {
        if (entity != null) {
            return entity.getMaterialId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThemeMakeupMaterial entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets greenDAO update rows of this table and refresh entities in place through
     * the three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
