/*
 * Maps TryColorMaterial objects to rows of the TRY_COLOR_MATERIAL SQLite table and back, for
 * greenDAO's AbstractDao base class. The ordinals in Properties set the column order. The CREATE
 * TABLE text, the 1-based bind indexes in both bindValues methods and the 0-based cursor offsets
 * in readEntity all follow that order, so adding or moving a column means changing every one of
 * them together. The base class calls bindValues before an insert or update, and readKey or
 * readEntity when loading rows. It calls updateKeyAfterInsert once SQLite reports the new row id.
 * Nullable text and id fields are left unbound when null, while int, long and boolean fields are
 * always bound.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.TryColorMaterial;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRY_COLOR_MATERIAL".
*/
public class TryColorMaterialDao extends AbstractDao<TryColorMaterial, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable, or those methods
     * would act on a different table from the one the DAO queries.
     */
    public static final String TABLENAME = "TRY_COLOR_MATERIAL";

    /**
     * Properties of entity TryColorMaterial.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true tie this property to the _id column. Its boxed
         * Long type lets a new entity carry null until the database assigns an id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property materialId = new Property(1, String.class, "material_id", false, "MATERIAL_ID");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property thumbnail = new Property(3, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * Properties with primitive types (int, long, boolean) map to INTEGER NOT NULL columns,
         * which is why their values are bound and read without null checks.
         */
        public final static Property position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property downUrl = new Property(6, String.class, "down_url", false, "DOWN_URL");
        public final static Property updateVersion = new Property(7, int.class, "update_version", false, "UPDATE_VERSION");
        public final static Property show = new Property(8, int.class, "show", false, "SHOW");
        public final static Property minversion = new Property(9, String.class, "minversion", false, "MINVERSION");
        public final static Property maxversion = new Property(10, String.class, "maxversion", false, "MAXVERSION");
        public final static Property showMinversion = new Property(11, String.class, "show_minversion", false, "SHOW_MINVERSION");
        public final static Property showMaxversion = new Property(12, String.class, "show_maxversion", false, "SHOW_MAXVERSION");
        public final static Property realFilter = new Property(13, int.class, "real_filter", false, "REAL_FILTER");
        public final static Property singleType = new Property(14, int.class, "single_type", false, "SINGLE_TYPE");
        public final static Property singleSort = new Property(15, int.class, "single_sort", false, "SINGLE_SORT");
        /**
         * This is the only long-valued column besides the id, so it is bound and read with getLong
         * rather than getInt.
         */
        public final static Property insertOrder = new Property(16, long.class, "insertOrder", false, "INSERT_ORDER");
        /**
         * Stored as an INTEGER holding 1 for true and 0 for false.
         */
        public final static Property downloaded = new Property(17, boolean.class, "downloaded", false, "DOWNLOADED");
    }


    /**
     * The config carries the table metadata, and the session is handed to the base class along
     * with it.
     */
    public TryColorMaterialDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is omitted, and creating a table that already exists
        // fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column pieces are passed together with db to SqlExecutor. Primitive fields get
        // INTEGER NOT NULL to match the unconditional binds below, and text columns stay nullable.
        SqlExecutor.execJoined("CREATE TABLE ", constraint, "\"TRY_COLOR_MATERIAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" TEXT," + // 1: materialId
                "\"TITLE\" TEXT," + // 2: title
                "\"THUMBNAIL\" TEXT," + // 3: thumbnail
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"COLOR\" TEXT," + // 5: color
                "\"DOWN_URL\" TEXT," + // 6: downUrl
                "\"UPDATE_VERSION\" INTEGER NOT NULL ," + // 7: updateVersion
                "\"SHOW\" INTEGER NOT NULL ," + // 8: show
                "\"MINVERSION\" TEXT," + // 9: minversion
                "\"MAXVERSION\" TEXT," + // 10: maxversion
                "\"SHOW_MINVERSION\" TEXT," + // 11: showMinversion
                "\"SHOW_MAXVERSION\" TEXT," + // 12: showMaxversion
                "\"REAL_FILTER\" INTEGER NOT NULL ," + // 13: realFilter
                "\"SINGLE_TYPE\" INTEGER NOT NULL ," + // 14: singleType
                "\"SINGLE_SORT\" INTEGER NOT NULL ," + // 15: singleSort
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 16: insertOrder
                "\"DOWNLOADED\" INTEGER NOT NULL );", db); // 17: downloaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error instead of
        // doing nothing.
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TRY_COLOR_MATERIAL\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TryColorMaterial entity) {
        // Clearing first matters because greenDAO reuses compiled statements. A null field is
        // skipped below, so without the clear it would keep the previous entity's value rather
        // than become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL, and for an INTEGER PRIMARY KEY
            // AUTOINCREMENT column SQLite then assigns a fresh id on insert.
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterial_id();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
        // Bind indexes are the property ordinal plus one. For example, position has ordinal 4, so
        // it binds at index 5.
        stmt.bindLong(5, entity.getPosition());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String down_url = entity.getDown_url();
        if (down_url != null) {
            stmt.bindString(7, down_url);
        }
        stmt.bindLong(8, entity.getUpdate_version());
        stmt.bindLong(9, entity.getShow());
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(10, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(11, maxversion);
        }
 
        String show_minversion = entity.getShow_minversion();
        if (show_minversion != null) {
            stmt.bindString(12, show_minversion);
        }
 
        String show_maxversion = entity.getShow_maxversion();
        if (show_maxversion != null) {
            stmt.bindString(13, show_maxversion);
        }
        stmt.bindLong(14, entity.getReal_filter());
        stmt.bindLong(15, entity.getSingle_type());
        stmt.bindLong(16, entity.getSingle_sort());
        stmt.bindLong(17, entity.getInsertOrder());
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(18, entity.getDownloaded() ? 1L: 0L);
    }

    /**
     * This overload binds the same eighteen parameters as the DatabaseStatement version, but onto
     * a raw Android SQLiteStatement. The two must be kept identical in order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TryColorMaterial entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterial_id();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
        stmt.bindLong(5, entity.getPosition());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String down_url = entity.getDown_url();
        if (down_url != null) {
            stmt.bindString(7, down_url);
        }
        stmt.bindLong(8, entity.getUpdate_version());
        stmt.bindLong(9, entity.getShow());
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(10, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(11, maxversion);
        }
 
        String show_minversion = entity.getShow_minversion();
        if (show_minversion != null) {
            stmt.bindString(12, show_minversion);
        }
 
        String show_maxversion = entity.getShow_maxversion();
        if (show_maxversion != null) {
            stmt.bindString(13, show_maxversion);
        }
        stmt.bindLong(14, entity.getReal_filter());
        stmt.bindLong(15, entity.getSingle_type());
        stmt.bindLong(16, entity.getSingle_sort());
        stmt.bindLong(17, entity.getInsertOrder());
        stmt.bindLong(18, entity.getDownloaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row. If a joined query
        // places them from column 5, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TryColorMaterial readEntity(Cursor cursor, int offset) {
        // The arguments must follow both the entity constructor's parameter order and the column
        // ordinals. Only nullable columns are checked with isNull; NOT NULL columns are read
        // directly as primitives.
        TryColorMaterial entity = new TryColorMaterial(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // materialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnail
            cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downUrl
            cursor.getInt(offset + 7), // updateVersion
            cursor.getInt(offset + 8), // show
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // minversion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // maxversion
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // showMinversion
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // showMaxversion
            cursor.getInt(offset + 13), // realFilter
            cursor.getInt(offset + 14), // singleType
            cursor.getInt(offset + 15), // singleSort
            cursor.getLong(offset + 16), // insertOrder
            cursor.getShort(offset + 17) != 0 // downloaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TryColorMaterial entity, int offset) {
        // Fills an existing object in place instead of allocating a new one, using exactly the
        // same offsets and null checks as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterial_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDown_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdate_version(cursor.getInt(offset + 7));
        entity.setShow(cursor.getInt(offset + 8));
        entity.setMinversion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaxversion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShow_minversion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShow_maxversion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReal_filter(cursor.getInt(offset + 13));
        entity.setSingle_type(cursor.getInt(offset + 14));
        entity.setSingle_sort(cursor.getInt(offset + 15));
        entity.setInsertOrder(cursor.getLong(offset + 16));
        // Any nonzero stored value yields true, not only 1.
        entity.setDownloaded(cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TryColorMaterial entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, the SQLite row id is the _id value. A row
        // inserted as 42 therefore gives the entity id 42, which the base class can then use for
        // identity lookup.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TryColorMaterial entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TryColorMaterial entity) {
        // This turns true once the id has been set, either by loading the row or by
        // updateKeyAfterInsert after an insert. A fresh object with no id reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity type, keyed on
        // _id.
        return true;
    }
    
}
