/*
 * Maps MaterialCourseAd objects to the MATERIAL_COURSE_AD table, keyed by the string makeupId
 * instead of SQLite's rowid. The schema methods create or drop the table. The two bindValues
 * overloads copy the six fields into parameters 1 to 6 and skip null fields. The readEntity
 * overloads turn cursor columns offset+0 to offset+5 back into fields, mapping NULL columns to
 * null. All key methods go through makeupId, so an entity can be identified only once that string
 * is set. Column order, property ordinals, bind indices and cursor offsets must stay aligned.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.MaterialCourseAd;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MATERIAL_COURSE_AD".
*/
public class MaterialCourseAdDao extends AbstractDao<MaterialCourseAd, String> {

    public static final String TABLENAME = "MATERIAL_COURSE_AD";

    /**
     * Properties of entity MaterialCourseAd.
*/
    public static class Properties {
        /**
         * The true flag marks makeupId as the primary key. Every key method below reads this
         * field.
         */
        public final static Property makeupId = new Property(0, String.class, "makeupId", true, "MAKEUP_ID");
        public final static Property id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property url = new Property(2, String.class, "url", false, "URL");
        public final static Property pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property minversion = new Property(4, String.class, "minversion", false, "MINVERSION");
        public final static Property maxversion = new Property(5, String.class, "maxversion", false, "MAXVERSION");
    }


    public MaterialCourseAdDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is either the IF NOT EXISTS clause or empty, and it goes between the CREATE
        // TABLE prefix and the table definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"MATERIAL_COURSE_AD\" (" + //
                "\"MAKEUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: makeupId
                "\"ID\" INTEGER," + // 1: id
                "\"URL\" TEXT," + // 2: url
                "\"PIC\" TEXT," + // 3: pic
                "\"MINVERSION\" TEXT," + // 4: minversion
                "\"MAXVERSION\" TEXT);", db); // 5: maxversion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"MATERIAL_COURSE_AD\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MaterialCourseAd entity) {
        // Clearing matters because each null field is skipped. A skipped parameter is then NULL,
        // not the value left over from the previous entity.
        stmt.clearBindings();
 
        // makeupId must be set before inserting. Skipping it leaves parameter 1 NULL, which the
        // PRIMARY KEY NOT NULL column does not accept.
        String makeupId = entity.getMakeupId();
        if (makeupId != null) {
            stmt.bindString(1, makeupId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            // The Integer unboxes into the long overload. For example, id 7 binds as 7L into the
            // ID INTEGER column.
            stmt.bindLong(2, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(5, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(6, maxversion);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MaterialCourseAd entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's Database abstraction;
        // keep the two identical.
        stmt.clearBindings();
 
        String makeupId = entity.getMakeupId();
        if (makeupId != null) {
            stmt.bindString(1, makeupId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(5, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(6, maxversion);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of the entity's columns, and a NULL column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaterialCourseAd readEntity(Cursor cursor, int offset) {
        // Every column is null-checked because every field is an object type. The int from getInt
        // is boxed to Integer only when the column holds a value.
        MaterialCourseAd entity = new MaterialCourseAd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // makeupId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // minversion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // maxversion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaterialCourseAd entity, int offset) {
        // Refills an existing instance field by field, in the same column order as the constructor
        // path.
        entity.setMakeupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMinversion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaxversion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MaterialCourseAd entity, long rowId) {
        // The rowId SQLite returns is ignored because the key is the string already on the entity.
        // That string is returned unchanged.
        return entity.getMakeupId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MaterialCourseAd entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getMakeupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MaterialCourseAd entity) {
        // True exactly when makeupId is set. An entity with a null makeupId counts as having no
        // key.
        return entity.getMakeupId() != null;
    }

}
