/*
 * Maps ThemeMakeupCategory entities to rows of the THEME_MAKEUP_CATEGORY table through greenDAO's
 * AbstractDao, keyed by the entity's primitive categoryId. Writes go through bindValues, which
 * fills an insert or update statement in the column order fixed by createTable and by the
 * Properties ordinals. Reads go the other way through readEntity and readKey, which pull the same
 * columns from a cursor starting at a caller-supplied offset. Booleans are stored as 0 or 1
 * integers. The nullable Type enum passes through a single shared converter in both directions.
 * The column order must therefore stay identical across createTable, Properties, both bindValues
 * methods and both readEntity methods.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * The DAO key type is boxed Long, but the entity holds categoryId as a primitive long, so every
 * entity always carries some key value.
 */
public class ThemeMakeupCategoryDao extends AbstractDao<ThemeMakeupCategory, Long> {

    /**
     * Must match the table name quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "THEME_MAKEUP_CATEGORY";


    /**
     * Properties of entity ThemeMakeupCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor offset, and
         * the statement bind index is ordinal plus one.
         */
        public final static Property CategoryId = new Property(0, long.class, "categoryId", true, "CATEGORY_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property IsRecommend = new Property(3, boolean.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property InsertOrder = new Property(4, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property IsDownloaded = new Property(5, boolean.class, "isDownloaded", false, "IS_DOWNLOADED");
        public final static Property IsNew = new Property(6, boolean.class, "isNew", false, "IS_NEW");
        public final static Property IsUpdate = new Property(7, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property DownloadTime = new Property(8, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property Thumbnail = new Property(9, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property IsArCategory = new Property(10, boolean.class, "isArCategory", false, "IS_AR_CATEGORY");
        public final static Property TabId = new Property(11, int.class, "tabId", false, "TAB_ID");
        public final static Property IsMakeupCenterHot = new Property(12, boolean.class, "isMakeupCenterHot", false, "IS_MAKEUP_CENTER_HOT");
        public final static Property MakeupCenterHotSort = new Property(13, long.class, "makeupCenterHotSort", false, "MAKEUP_CENTER_HOT_SORT");
        public final static Property MakeupCenterSort = new Property(14, long.class, "makeupCenterSort", false, "MAKEUP_CENTER_SORT");
        public final static Property ThemeMakeupSort = new Property(15, long.class, "themeMakeupSort", false, "THEME_MAKEUP_SORT");
        public final static Property Cover = new Property(16, String.class, "cover", false, "COVER");
        public final static Property Logo = new Property(17, String.class, "logo", false, "LOGO");
        /**
         * Boxed Integer, unlike the other numeric properties, so this column is nullable and holds
         * the converter's integer form of ThemeMakeupCategory.Type.
         */
        public final static Property Type = new Property(18, Integer.class, "type", false, "TYPE");
    }

    /**
     * One converter instance per DAO, used by both bindValues methods and both readEntity methods,
     * so writes and reads use the same enum-to-integer mapping.
     */
    private final ThemeMakeupCategory.TypeConverter typeConverter = new ThemeMakeupCategory.TypeConverter();

    public ThemeMakeupCategoryDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op when the table already exists,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitives are NOT NULL, while the String columns and TYPE may hold
        // NULL. In SQLite, INTEGER PRIMARY KEY makes CATEGORY_ID an alias of the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_MAKEUP_CATEGORY\" (" +
                "\"CATEGORY_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: categoryId
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 3: isRecommend
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 4: insertOrder
                "\"IS_DOWNLOADED\" INTEGER NOT NULL ," + // 5: isDownloaded
                "\"IS_NEW\" INTEGER NOT NULL ," + // 6: isNew
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 7: isUpdate
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 8: downloadTime
                "\"THUMBNAIL\" TEXT," + // 9: thumbnail
                "\"IS_AR_CATEGORY\" INTEGER NOT NULL ," + // 10: isArCategory
                "\"TAB_ID\" INTEGER NOT NULL ," + // 11: tabId
                "\"IS_MAKEUP_CENTER_HOT\" INTEGER NOT NULL ," + // 12: isMakeupCenterHot
                "\"MAKEUP_CENTER_HOT_SORT\" INTEGER NOT NULL ," + // 13: makeupCenterHotSort
                "\"MAKEUP_CENTER_SORT\" INTEGER NOT NULL ," + // 14: makeupCenterSort
                "\"THEME_MAKEUP_SORT\" INTEGER NOT NULL ," + // 15: themeMakeupSort
                "\"COVER\" TEXT," + // 16: cover
                "\"LOGO\" TEXT," + // 17: logo
                "\"TYPE\" INTEGER);"); // 18: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_MAKEUP_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ThemeMakeupCategory entity) {
        // Clearing first matters when a statement is reused across entities: nullable values
        // skipped below then bind as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // Always bound, so the row is stored under the entity's own id rather than one chosen by
        // SQLite.
        stmt.bindLong(1, entity.getCategoryId());
 
        String name = entity.getName();
        // A null name is left unbound, which stores NULL after clearBindings. The same pattern
        // applies to description, thumbnail, cover, logo and type.
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        // Booleans are written as integers, for example isRecommend true binds 1 and false binds
        // 0. readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getIsRecommend() ? 1L: 0L);
        stmt.bindLong(5, entity.getInsertOrder());
        stmt.bindLong(6, entity.getIsDownloaded() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUpdate() ? 1L: 0L);
        stmt.bindLong(9, entity.getDownloadTime());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(10, thumbnail);
        }
        stmt.bindLong(11, entity.getIsArCategory() ? 1L: 0L);
        // The int tabId is widened to long for binding and read back with getInt.
        stmt.bindLong(12, entity.getTabId());
        stmt.bindLong(13, entity.getIsMakeupCenterHot() ? 1L: 0L);
        stmt.bindLong(14, entity.getMakeupCenterHotSort());
        stmt.bindLong(15, entity.getMakeupCenterSort());
        stmt.bindLong(16, entity.getThemeMakeupSort());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(17, cover);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(18, logo);
        }
 
        // A null Type leaves parameter 19 unbound, so TYPE stores NULL. Otherwise the converter's
        // integer is bound.
        ThemeMakeupCategory.Type type = entity.getType();
        if (type != null) {
            stmt.bindLong(19, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ThemeMakeupCategory entity) {
        // Same binding sequence as the DatabaseStatement overload above; any column change has to
        // be made in both.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getCategoryId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        stmt.bindLong(4, entity.getIsRecommend() ? 1L: 0L);
        stmt.bindLong(5, entity.getInsertOrder());
        stmt.bindLong(6, entity.getIsDownloaded() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUpdate() ? 1L: 0L);
        stmt.bindLong(9, entity.getDownloadTime());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(10, thumbnail);
        }
        stmt.bindLong(11, entity.getIsArCategory() ? 1L: 0L);
        stmt.bindLong(12, entity.getTabId());
        stmt.bindLong(13, entity.getIsMakeupCenterHot() ? 1L: 0L);
        stmt.bindLong(14, entity.getMakeupCenterHotSort());
        stmt.bindLong(15, entity.getMakeupCenterSort());
        stmt.bindLong(16, entity.getThemeMakeupSort());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(17, cover);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(18, logo);
        }
 
        ThemeMakeupCategory.Type type = entity.getType();
        if (type != null) {
            stmt.bindLong(19, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset points at CATEGORY_ID.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThemeMakeupCategory readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the constructor arguments in column order. Text columns and
        // TYPE are checked with isNull first so SQL NULL becomes Java null. Boolean columns are
        // read as shorts, so a stored 2 would also read as true.
        ThemeMakeupCategory entity = new ThemeMakeupCategory(
            cursor.getLong(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.getShort(offset + 3) != 0, // isRecommend
            cursor.getLong(offset + 4), // insertOrder
            cursor.getShort(offset + 5) != 0, // isDownloaded
            cursor.getShort(offset + 6) != 0, // isNew
            cursor.getShort(offset + 7) != 0, // isUpdate
            cursor.getLong(offset + 8), // downloadTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // thumbnail
            cursor.getShort(offset + 10) != 0, // isArCategory
            cursor.getInt(offset + 11), // tabId
            cursor.getShort(offset + 12) != 0, // isMakeupCenterHot
            cursor.getLong(offset + 13), // makeupCenterHotSort
            cursor.getLong(offset + 14), // makeupCenterSort
            cursor.getLong(offset + 15), // themeMakeupSort
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cover
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // logo
            cursor.isNull(offset + 18) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 18)) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThemeMakeupCategory entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor call above; keep the two in sync.
        entity.setCategoryId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRecommend(cursor.getShort(offset + 3) != 0);
        entity.setInsertOrder(cursor.getLong(offset + 4));
        entity.setIsDownloaded(cursor.getShort(offset + 5) != 0);
        entity.setIsNew(cursor.getShort(offset + 6) != 0);
        entity.setIsUpdate(cursor.getShort(offset + 7) != 0);
        entity.setDownloadTime(cursor.getLong(offset + 8));
        entity.setThumbnail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsArCategory(cursor.getShort(offset + 10) != 0);
        entity.setTabId(cursor.getInt(offset + 11));
        entity.setIsMakeupCenterHot(cursor.getShort(offset + 12) != 0);
        entity.setMakeupCenterHotSort(cursor.getLong(offset + 13));
        entity.setMakeupCenterSort(cursor.getLong(offset + 14));
        entity.setThemeMakeupSort(cursor.getLong(offset + 15));
        entity.setCover(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLogo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 18)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ThemeMakeupCategory entity, long rowId) {
        // Because CATEGORY_ID aliases the rowid and categoryId is always bound, rowId here equals
        // the id already on the entity.
        entity.setCategoryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThemeMakeupCategory entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ThemeMakeupCategory entity) {
        // Throws for any argument, because a primitive categoryId always has a value and so cannot
        // signal whether a key was assigned.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Permits update calls on entities of this DAO.
        return true;
    }
    
}
