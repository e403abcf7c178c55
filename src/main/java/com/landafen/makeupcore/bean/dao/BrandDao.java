/*
 * Stores Brand entities in the BRAND table, whose only column is the autoincrement _id primary
 * key, using greenDAO's AbstractDao. The static createTable and dropTable build and remove the
 * table. Both bindValues overloads fill parameter 1 of a statement from the entity's id. readKey
 * and readEntity decode a cursor row that starts at a given column offset. updateKeyAfterInsert
 * writes the row id SQLite returns back into the entity.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.Brand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BRAND".
*/
public class BrandDao extends AbstractDao<Brand, Long> {

    public static final String TABLENAME = "BRAND";

    /**
     * Properties of entity Brand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column "_id" at ordinal 0 is the key; queries can reference it through this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public BrandDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick ids larger than any id the table has used before, rather
        // than reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Brand entity) {
        // Resetting bindings means an entity with a null id inserts NULL into _id, which lets
        // SQLite generate the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Brand entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Brand readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row; the three-argument readEntity below refills an
        // existing instance instead.
        Brand entity = new Brand( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Brand entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Brand entity, long rowId) {
        // rowId is the value the insert returned; e.g. row 12 sets the entity's id to 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Brand entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Brand entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
