/*
 * Maps ProductTypeMix objects to PRODUCT_TYPE_MIX: three nullable INTEGER columns, the first (_id)
 * an autoincrement primary key. The bind and read steps pair the entity's typeId with _id,
 * productId with PRO_TYPE_ID and colorId with TYPE_ID, and they leave null values unbound so the
 * columns stay NULL. An insert with a null typeId lets SQLite assign the rowid, which
 * updateKeyAfterInsert copies back through setTypeId. findMixes builds one shared query on _id the
 * first time it is called and then runs a per-thread copy of it on each call.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ProductTypeMix;

import java.util.List;

import unnamed.SqlBuilderExecutor;
import unnamed.SqlExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PRODUCT_TYPE_MIX".
 */
public class ProductTypeMixDao extends AbstractDao<ProductTypeMix, Long> {

    public static final String TABLENAME = "PRODUCT_TYPE_MIX";

    /**
     * Properties of entity ProductTypeMix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A boxed Long, so a null value can mark an entity that has not yet been inserted.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property proTypeId = new Property(1, Long.class, "pro_type_id", false, "PRO_TYPE_ID");
        public final static Property typeId = new Property(2, Long.class, "type_id", false, "TYPE_ID");
    }

    private MakeupDaoSession daoSession;

    /**
     * Built at most once, under the lock in findMixes, and then shared by all threads through
     * forCurrentThread.
     */
    private Query<ProductTypeMix> mixQuery;

    public ProductTypeMixDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"PRODUCT_TYPE_MIX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRO_TYPE_ID\" INTEGER," + // 1: proTypeId
                "\"TYPE_ID\" INTEGER);", db); // 2: typeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PRODUCT_TYPE_MIX\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductTypeMix entity) {
        // Because bindings are cleared first, any null field below is left unbound and is written
        // as NULL.
        stmt.clearBindings();
 
        // getTypeId supplies _id (parameter 1); if it is null, SQLite assigns the next
        // autoincrement value.
        Long id = entity.getTypeId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getProductId fills PRO_TYPE_ID (parameter 2).
        Long proTypeId = entity.getProductId();
        if (proTypeId != null) {
            stmt.bindLong(2, proTypeId);
        }
 
        // getColorId fills the TYPE_ID column (parameter 3); the local variable names follow the
        // column names, not the getters.
        Long typeId = entity.getColorId();
        if (typeId != null) {
            stmt.bindLong(3, typeId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductTypeMix entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the parameter
        // order of the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getTypeId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long proTypeId = entity.getProductId();
        if (proTypeId != null) {
            stmt.bindLong(2, proTypeId);
        }
 
        Long typeId = entity.getColorId();
        if (typeId != null) {
            stmt.bindLong(3, typeId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong cannot return null, so isNull is checked first to keep a missing key as null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public ProductTypeMix readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order: _id, PRO_TYPE_ID, TYPE_ID.
        ProductTypeMix entity = new ProductTypeMix( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // proTypeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // typeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductTypeMix entity, int offset) {
        // Uses the same column-to-setter pairing as bindValues, so a row read back restores the
        // entity that was written.
        entity.setTypeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setColorId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductTypeMix entity, long rowId) {
        // For example, inserting with a null typeId may get rowid 7; typeId then becomes 7 and 7
        // is returned as the key.
        entity.setTypeId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductTypeMix entity) {
        if(entity != null) {
            return entity.getTypeId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductTypeMix entity) {
        // A null typeId means the entity has no _id yet.
        return entity.getTypeId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(ProductTypeMix entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }
    
    /** Lists the rows whose "_id" column matches the given value; the query is built once and reused. */
    public List<ProductTypeMix> findMixes(Long id) {
        // Locking on the DAO makes concurrent first calls build a single query instead of racing
        // on mixQuery.
        synchronized (this) {
            if (mixQuery == null) {
                QueryBuilder<ProductTypeMix> queryBuilder = queryBuilder();
                // eq(null) leaves placeholder 0 in the WHERE clause, to be filled on each call.
                queryBuilder.where(Properties.id.eq(null));
                mixQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setParameter does not change
        // the parameters other threads see.
        Query<ProductTypeMix> query = mixQuery.forCurrentThread();
        // For example, id 5 selects the rows where _id = 5, which is at most one row because _id
        // is the primary key.
        query.setParameter(0, id);
        return query.list();
    }

}
