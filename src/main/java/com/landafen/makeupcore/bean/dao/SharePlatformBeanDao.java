/*
 * Maps SharePlatformBean objects to the keyless SHARE_PLATFORM_BEAN table for greenDAO's
 * AbstractDao. The table has four nullable columns and no primary key, so the key type is Void and
 * every key hook returns null. Rows are written by bindStatement or bindWrapper, which bind four
 * parameters in column order, and read by loadBean or readBean, which read four columns starting
 * at a cursor offset. The overridden hooks at the bottom only delegate to these helpers, and all
 * of them share one column order with Properties and createTable.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.SharePlatformBean;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHARE_PLATFORM_BEAN".
*/
public class SharePlatformBeanDao extends AbstractDao<SharePlatformBean, Void> {

    public static final String TABLENAME = "SHARE_PLATFORM_BEAN";

    /**
     * Properties of entity SharePlatformBean.
    */
    public static class Properties {
        /**
         * No Property is flagged as a primary key, which matches the table having none.
         */
        public final static Property plat = new Property(0, String.class, "plat", false, "PLAT");
        public final static Property content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * areatype is an Integer rather than an int, so the bean can hold null for a NULL
         * AREATYPE.
         */
        public final static Property areatype = new Property(2, Integer.class, "areatype", false, "AREATYPE");
        public final static Property area = new Property(3, String.class, "area", false, "AREA");
    }


    public SharePlatformBeanDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable and there is no PRIMARY KEY clause. SQLite's own rowid is
        // therefore the only row identity, and it is never copied into the bean.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"SHARE_PLATFORM_BEAN\" (" +
                "\"PLAT\" TEXT," + // 0: plat
                "\"CONTENT\" TEXT," + // 1: content
                "\"AREATYPE\" INTEGER," + // 2: areatype
                "\"AREA\" TEXT);",     db);
    }

    /**
     * There is no key column to read, so the cursor is ignored and null is returned.
     */
    public Void readNoKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Returns null for every bean, including a null one.
     */
    public Void keyFor(SharePlatformBean bean) {
        return null;
    }

    /**
     * The rowid from the insert is discarded because the bean has no field to hold it.
     */
    public final Void assignKey(SharePlatformBean bean, long rowId) {
        return null;
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"SHARE_PLATFORM_BEAN\"", db);
    }

    public void readBean(Cursor cursor, SharePlatformBean bean, int offset) {
        bean.setPlat(cursor.isNull(offset +  0) ? null : cursor.getString(offset +  0));
        bean.setContent(cursor.isNull(offset +  1) ? null : cursor.getString(offset +  1));
        // The isNull check matters for the integer column as well. A NULL AREATYPE yields a null
        // Integer, whereas getInt on its own would turn it into 0.
        bean.setAreatype(cursor.isNull(offset +  2) ? null : cursor.getInt(offset +  2));
        bean.setArea(cursor.isNull(offset +  3) ? null : cursor.getString(offset +  3));
     }

    public final void bindStatement(SQLiteStatement stmt, SharePlatformBean bean) {
        // Clearing first makes every null field bind as NULL instead of keeping a value from the
        // statement's previous use.
        stmt.clearBindings();
 
        String plat = bean.getPlat();
        if (plat != null) {
            stmt.bindString(1, plat);
        }
 
        String content = bean.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer areatype = bean.getAreatype();
        if (areatype != null) {
            // The Integer is unboxed and widened to long for binding. A null areatype skips
            // parameter 3, leaving it NULL.
            stmt.bindLong(3, areatype);
        }
 
        String area = bean.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }
    }

    /** @inheritdoc */
    @Override
    public Void getKey(SharePlatformBean entity) {
        return keyFor(entity);
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SharePlatformBean entity) {
        // Returns false for every bean, consistent with getKey always returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets readEntity(cursor, entity, offset) refill an existing bean.
        return true;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, SharePlatformBean entity) {
        bindStatement(stmt, entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, SharePlatformBean entity) {
        // Routes greenDAO's DatabaseStatement wrapper to bindWrapper, in parallel with
        // bindStatement for SQLiteStatement.
        bindWrapper(stmt, entity);
    }

    /**
     * Uses the same four parameters, order and null handling as bindStatement, so the two must
     * change together.
     */
    public final void bindWrapper(DatabaseStatement stmt, SharePlatformBean bean) {
        stmt.clearBindings();
        String plat = bean.getPlat();
        if (plat != null) {
            stmt.bindString(1, plat);
        }
        String content = bean.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        Integer areatype = bean.getAreatype();
        if (areatype != null) {
            stmt.bindLong(3, areatype);
        }
        String area = bean.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }
    }

    /**
     * Constructor arguments are matched by position, so they must follow the column order plat,
     * content, areatype, area.
     */
    public SharePlatformBean loadBean(Cursor cursor, int offset) {
        SharePlatformBean bean = new SharePlatformBean(
            cursor.isNull(offset +  0) ? null : cursor.getString(offset +  0), // plat
            cursor.isNull(offset +  1) ? null : cursor.getString(offset +  1), // content
            cursor.isNull(offset +  2) ? null : cursor.getInt(offset +  2), // areatype
            cursor.isNull(offset +  3) ? null : cursor.getString(offset +  3) // area
        );
        return bean;
    }

    @Override
    public SharePlatformBean readEntity(Cursor cursor, int offset) {
        return loadBean(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, SharePlatformBean entity, int offset) {
        readBean(cursor, entity, offset);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always returns null, through readNoKey.
        return readNoKey(cursor, offset);
    }

    @Override
    public Void updateKeyAfterInsert(SharePlatformBean entity, long rowId) {
        // Always returns null and leaves the bean unchanged.
        return assignKey(entity, rowId);
    }
}
