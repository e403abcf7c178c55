/*
 * Maps NativeOnlineBean objects to rows of the NATIVE_ONLINE_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and queries. Each Property
 * ordinal is both the cursor offset added to the query's start column and the bind index minus
 * one. The table statement, the two bind methods and the two read methods must therefore keep the
 * same column order. The primary key is a primitive long, and after an insert the returned row id
 * is written back into the entity.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.NativeOnlineBean;

import unnamed.SqlAppendExec;
import unnamed.SqlExec;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NATIVE_ONLINE_BEAN".
 */
public class NativeOnlineBeanDao extends AbstractDao<NativeOnlineBean, Long> {

    /**
     * The same name is also written literally inside the create and drop statements, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "NATIVE_ONLINE_BEAN";

    /**
     * Properties of entity NativeOnlineBean.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the "_id" column. Ordinal 0 pairs with
         * bind index 1 and cursor offset + 0.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property zipPath = new Property(1, String.class, "zip_path", false, "ZIP_PATH");
        public final static Property md5 = new Property(2, String.class, "md5", false, "MD5");
        public final static Property binsName = new Property(3, String.class, "binsName", false, "BINS_NAME");
        public final static Property downStatus = new Property(4, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property categoryId = new Property(5, int.class, "category_id", false, "CATEGORY_ID");
    }


    public NativeOnlineBeanDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. DOWN_STATUS and CATEGORY_ID
        // are NOT NULL because their int fields are always bound.
        SqlExec.concatAndExecute("CREATE TABLE ", constraint, "\"NATIVE_ONLINE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"ZIP_PATH\" TEXT," + // 1: zip_path
                "\"MD5\" TEXT," + // 2: md5
                "\"BINS_NAME\" TEXT," + // 3: binsName
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 4: downStatus
                "\"CATEGORY_ID\" INTEGER NOT NULL );", db); // 5: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendExec.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"NATIVE_ONLINE_BEAN\"", db);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NativeOnlineBean entity) {
        // Clearing first matters because null strings are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot instead of writing
        // NULL.
        stmt.clearBindings();
 
        // The primitive id is always bound, so whatever value the entity holds goes into _id.
        stmt.bindLong(1, entity.getId());
 
        String zip_path = entity.getZip_path();
        if (zip_path != null) {
            stmt.bindString(2, zip_path);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(3, md5);
        }
 
        String binsName = entity.getBinsName();
        if (binsName != null) {
            stmt.bindString(4, binsName);
        }
        // Both int fields are widened to long for binding and can never be NULL.
        stmt.bindLong(5, entity.getDownStatus());
        stmt.bindLong(6, entity.getCategory_id());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NativeOnlineBean entity) {
        // Same steps as the SQLiteStatement overload but through greenDAO's statement wrapper. The
        // two must stay identical.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String zip_path = entity.getZip_path();
        if (zip_path != null) {
            stmt.bindString(2, zip_path);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(3, md5);
        }
 
        String binsName = entity.getBinsName();
        if (binsName != null) {
            stmt.bindString(4, binsName);
        }
        stmt.bindLong(5, entity.getDownStatus());
        stmt.bindLong(6, entity.getCategory_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public NativeOnlineBean readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row. For example, with offset 6
        // the zip_path is read from column 7, and NULL text columns become null.
        NativeOnlineBean entity = new NativeOnlineBean(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zip_path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // md5
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // binsName
            cursor.getInt(offset + 4), // downStatus
            cursor.getInt(offset + 5) // categoryId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NativeOnlineBean entity, int offset) {
        // Overwrites every field of an existing instance in place instead of building a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setZip_path(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMd5(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBinsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownStatus(cursor.getInt(offset + 4));
        entity.setCategory_id(cursor.getInt(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(NativeOnlineBean entity, long rowId) {
        // The row id from the insert becomes the entity's id. For example, an insert returning 42
        // leaves getId() at 42, which later updates use to find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NativeOnlineBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NativeOnlineBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
