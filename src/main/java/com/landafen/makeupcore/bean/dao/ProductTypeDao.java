/*
 * Maps ProductTypeRef objects to the PRODUCT_TYPE table, whose only column TYPE_ID is an INTEGER
 * primary key, by extending greenDAO's AbstractDao. The static createTable and dropTable assemble
 * the table's DDL text. bindValues writes the entity's id into statement parameter 1, and readKey
 * and readEntity read it back from a cursor at a given column offset. After an insert, the row id
 * is copied into the entity, and attachEntity hands each entity the MakeupDaoSession kept from the
 * constructor.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ProductTypeRef;

import unnamed.SqlBuilderExecutor;
import unnamed.SqlExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_TYPE".
 */
public class ProductTypeDao extends AbstractDao<ProductTypeRef, Long> {

    public static final String TABLENAME = "PRODUCT_TYPE";

    /**
     * Properties of entity ProductTypeRef.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column index 0, a primitive long marked as the primary key, so it is declared NOT NULL
         * and is always bound.
         */
        public final static Property typeId = new Property(0, long.class, "type_id", true, "TYPE_ID");
    }

    private MakeupDaoSession daoSession;


    public ProductTypeDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PRODUCT_TYPE"
        // (...); with false the clause is omitted, and SQLite rejects creating a table that
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"PRODUCT_TYPE\" (" + //
                "\"TYPE_ID\" INTEGER PRIMARY KEY NOT NULL );", db); // 0: typeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PRODUCT_TYPE\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductTypeRef entity) {
        // Clearing stops values bound for an earlier entity from staying on a reused compiled
        // statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductTypeRef entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is TYPE_ID; no
        // null check, because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public ProductTypeRef readEntity(Cursor cursor, int offset) {
        ProductTypeRef entity = new ProductTypeRef( //
            cursor.getLong(offset + 0) // typeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductTypeRef entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductTypeRef entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the column value itself, so rowId
        // equals the stored TYPE_ID.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductTypeRef entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductTypeRef entity) {
        // Any call throws UnsupportedOperationException, so callers cannot use it to test whether
        // this entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(ProductTypeRef entity) {
        super.attachEntity(entity);
        // The session is stored in the entity only after the base class has attached it.
        entity.attachDaoSession(daoSession);
    }

}
