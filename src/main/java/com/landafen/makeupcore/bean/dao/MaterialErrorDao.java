/*
 * Maps MaterialError records to MATERIAL_ERROR, whose primary key _id is an autoincrementing
 * integer held in the entity's primitive long id. The schema methods create or drop the table.
 * bindValues writes id and errorCode on every call and writes the five optional strings only when
 * they are set. readEntity builds or refills an entity from cursor columns offset+0 to offset+6.
 * After an insert, updateKeyAfterInsert copies the new row id back onto the entity. Column order,
 * property ordinals, bind indices and cursor offsets must stay aligned.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.MaterialError;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MATERIAL_ERROR".
*/
public class MaterialErrorDao extends AbstractDao<MaterialError, Long> {

    public static final String TABLENAME = "MATERIAL_ERROR";

    /**
     * Properties of entity MaterialError.
*/
    public static class Properties {
        /**
         * The column is named _id. Ordinal 0 ties it to bind parameter 1 and cursor column offset
         * + 0.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property errorCode = new Property(1, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property errorDescription = new Property(2, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
        public final static Property materialId = new Property(3, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property makeupId = new Property(4, String.class, "makeupId", false, "MAKEUP_ID");
        public final static Property sdkExtension = new Property(5, String.class, "sdkExtension", false, "SDK_EXTENSION");
        public final static Property comment = new Property(6, String.class, "comment", false, "COMMENT");
    }


    public MaterialErrorDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is either the IF NOT EXISTS clause or empty, and it goes between the CREATE
        // TABLE prefix and the table definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"MATERIAL_ERROR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"ERROR_CODE\" TEXT NOT NULL ," + // 1: errorCode
                "\"ERROR_DESCRIPTION\" TEXT," + // 2: errorDescription
                "\"MATERIAL_ID\" TEXT," + // 3: materialId
                "\"MAKEUP_ID\" TEXT," + // 4: makeupId
                "\"SDK_EXTENSION\" TEXT," + // 5: sdkExtension
                "\"COMMENT\" TEXT);", db); // 6: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"MATERIAL_ERROR\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MaterialError entity) {
        // Clearing is needed because null optional strings are skipped. Without it, a reused
        // statement would keep the previous entity's values in those slots.
        stmt.clearBindings();
        // id is a primitive long, so it is bound on every call and has no null state.
        stmt.bindLong(1, entity.getId());
        // errorCode is bound with no null check and its column is TEXT NOT NULL, so callers must
        // set it before writing.
        stmt.bindString(2, entity.getErrorCode());
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(3, errorDescription);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        String makeupId = entity.getMakeupId();
        if (makeupId != null) {
            stmt.bindString(5, makeupId);
        }
 
        String sdkExtension = entity.getSdkExtension();
        if (sdkExtension != null) {
            stmt.bindString(6, sdkExtension);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MaterialError entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's Database abstraction;
        // keep the two identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getErrorCode());
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(3, errorDescription);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        String makeupId = entity.getMakeupId();
        if (makeupId != null) {
            stmt.bindString(5, makeupId);
        }
 
        String sdkExtension = entity.getSdkExtension();
        if (sdkExtension != null) {
            stmt.bindString(6, sdkExtension);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id directly with no null check, since the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaterialError readEntity(Cursor cursor, int offset) {
        // errorCode is read with no isNull check because its column is NOT NULL. The other five
        // strings map a NULL column to null.
        MaterialError entity = new MaterialError( //
            cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // errorCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // errorDescription
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // makeupId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sdkExtension
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // comment
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaterialError entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setErrorCode(cursor.getString(offset + 1));
        entity.setErrorDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaterialId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMakeupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSdkExtension(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MaterialError entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite uses the value as the rowid, so rowId is the
        // new _id. For example, a row inserted with rowId 15 sets the entity's id to 15 and
        // returns 15.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MaterialError entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MaterialError entity) {
        // Always throws, because a primitive long id has no null state that could tell a new
        // entity from a stored one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
