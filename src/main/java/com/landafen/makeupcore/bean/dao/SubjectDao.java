/*
 * Maps Subject objects to rows of the SUBJECT table for greenDAO's AbstractDao, keyed by the Long
 * ID column. Writes go through bindStatement or bindWrapper, which bind five parameters in column
 * order. Reads go through loadBean or readBean, which read five columns starting at a cursor
 * offset. The overridden hooks at the bottom only delegate to these helpers, and after an insert
 * the row ID that SQLite returns is written back into the bean. Properties, createTable, the
 * binders and the readers must all keep the same column order.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.Subject;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT".
*/
public class SubjectDao extends AbstractDao<Subject, Long> {

    public static final String TABLENAME = "SUBJECT";

    /**
     * Properties of entity Subject.
    */
    public static class Properties {
        public final static Property id = new Property(0, long.class, "id", true, "ID");
        /**
         * sort is an Integer, so a NULL SORT column maps to null rather than 0.
         */
        public final static Property Sort = new Property(1, Integer.class, "sort", false, "SORT");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
    }


    public SubjectDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY NOT NULL makes ID an alias of the rowid. Because there is no
        // AUTOINCREMENT, SQLite may hand out the ID of a deleted row again.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"SUBJECT\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SORT\" INTEGER," + // 1: sort
                "\"TYPE\" TEXT," + // 2: type
                "\"PIC\" TEXT," + // 3: pic
                "\"TITLE\" TEXT);",     db);
    }

    /**
     * ID is the first entity column, so it is read at offset itself.
     */
    public Long readId(Cursor cursor, int offset) {
        return cursor.getLong(offset +  0);
    }

    /**
     * A null bean yields a null key instead of a NullPointerException.
     */
    public Long keyFor(Subject bean) {
        return bean != null ? bean.getId() : null;
    }

    /**
     * Stores the insert's row ID in the bean and returns that value as the key.
     */
    public final Long assignId(Subject bean, long rowId) {
        bean.setId(rowId);
        return rowId;
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so a missing table fails only in the
        // strict form.
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"SUBJECT\"", db);
    }

    /**
     * Refills an existing bean; with offset 3, for example, title comes from column 7. ID is read
     * directly because its column is NOT NULL. The other columns pass through isNull so a NULL
     * maps to null, including sort, where getInt alone would give 0.
     */
    public void readBean(Cursor cursor, Subject bean, int offset) {
        bean.setId(cursor.getLong(offset +  0));
        bean.setSort(cursor.isNull(offset +  1) ? null : cursor.getInt(offset +  1));
        bean.setType(cursor.isNull(offset +  2) ? null : cursor.getString(offset +  2));
        bean.setPic(cursor.isNull(offset +  3) ? null : cursor.getString(offset +  3));
        bean.setTitle(cursor.isNull(offset +  4) ? null : cursor.getString(offset +  4));
     }

    public final void bindStatement(SQLiteStatement stmt, Subject bean) {
        // Clearing first makes skipped null fields bind as NULL rather than keeping values from
        // the statement's previous use.
        stmt.clearBindings();
        // The ID is always bound as parameter 1, so the bean's current ID is the one written.
        stmt.bindLong(1, bean.getId());
 
        Integer sort = bean.getSort();
        if (sort != null) {
            // The Integer sort is unboxed to long; a null sort leaves parameter 2 NULL.
            stmt.bindLong(2, sort);
        }
 
        String type = bean.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String pic = bean.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String title = bean.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Subject entity) {
        return keyFor(entity);
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Subject entity) {
        // Every call throws UnsupportedOperationException rather than returning an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets updateKeyAfterInsert and readEntity(cursor, entity, offset) write
        // into existing Subject objects.
        return true;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Subject entity) {
        bindStatement(stmt, entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Subject entity) {
        // The DatabaseStatement overload binds through bindWrapper, while the SQLiteStatement
        // overload above uses bindStatement.
        bindWrapper(stmt, entity);
    }

    /**
     * Mirrors bindStatement parameter for parameter, including the null skips, so the two must
     * stay in step.
     */
    public final void bindWrapper(DatabaseStatement stmt, Subject bean) {
        stmt.clearBindings();
        stmt.bindLong(1, bean.getId());
        Integer sort = bean.getSort();
        if (sort != null) {
            stmt.bindLong(2, sort);
        }
        String type = bean.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String pic = bean.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
        String title = bean.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
    }

    /**
     * Constructor arguments are matched by position and follow the column order id, sort, type,
     * pic, title.
     */
    public Subject loadBean(Cursor cursor, int offset) {
        Subject bean = new Subject(
            cursor.getLong(offset +  0), // id
            cursor.isNull(offset +  1) ? null : cursor.getInt(offset +  1), // sort
            cursor.isNull(offset +  2) ? null : cursor.getString(offset +  2), // type
            cursor.isNull(offset +  3) ? null : cursor.getString(offset +  3), // pic
            cursor.isNull(offset +  4) ? null : cursor.getString(offset +  4) // title
        );
        return bean;
    }

    @Override
    public Subject readEntity(Cursor cursor, int offset) {
        return loadBean(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Subject entity, int offset) {
        readBean(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Shares readId's read of the first column at offset.
        return readId(cursor, offset);
    }

    @Override
    public Long updateKeyAfterInsert(Subject entity, long rowId) {
        // After an insert, SQLite's row ID becomes the Subject's id.
        return assignId(entity, rowId);
    }
}
