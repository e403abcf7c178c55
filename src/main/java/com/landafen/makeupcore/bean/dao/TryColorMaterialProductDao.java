/*
 * Stores TryColorMaterialProduct entities in the TRY_COLOR_MATERIAL_PRODUCT table via greenDAO,
 * with the autoincrement _id as the single column and the Long key. Write paths go through
 * bindValues, which binds the id when the entity has one. Read paths go through readKey and the
 * readEntity overloads, which map a NULL _id to null. After an insert, updateKeyAfterInsert
 * records the generated row id on the entity, and getKey and hasKey then expose it to the base
 * class.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.TryColorMaterialProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRY_COLOR_MATERIAL_PRODUCT".
*/
public class TryColorMaterialProductDao extends AbstractDao<TryColorMaterialProduct, Long> {

    public static final String TABLENAME = "TRY_COLOR_MATERIAL_PRODUCT";

    /**
     * Properties of entity TryColorMaterialProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column "_id" tie this key to cursor offset + 0 and statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TryColorMaterialProductDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite generate the id when the insert binds NULL for _id.
        db.execSQL("CREATE TABLE " + constraint + "\"TRY_COLOR_MATERIAL_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRY_COLOR_MATERIAL_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryColorMaterialProduct entity) {
        // Without this reset, a statement reused for several entities could insert an earlier
        // entity's id when the current id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryColorMaterialProduct entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key lives at the first column of this entity's block in the row, which starts at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TryColorMaterialProduct readEntity(Cursor cursor, int offset) {
        TryColorMaterialProduct entity = new TryColorMaterialProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryColorMaterialProduct entity, int offset) {
        // Refreshes an existing instance in place; a NULL column sets the id to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(TryColorMaterialProduct entity, long rowId) {
        // Assigns the id SQLite returned, e.g. 42, so the entity and its row share the same key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryColorMaterialProduct entity) {
        if(entity != null) {
            // A null entity returns null instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryColorMaterialProduct entity) {
        // Throws NullPointerException for a null entity; true only once an id has been assigned or
        // loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes to stored entities of this type through
        // update statements.
        return true;
    }

}
