/*
 * Maps AccountUser to the table ACCOUNT_USER, whose only column is an autoincrement _id key. The
 * greenDAO AbstractDao base class drives the hooks here: bindValues fills insert and update
 * statements, readKey and readEntity turn cursor rows into keys and entities, and
 * updateKeyAfterInsert writes the new row id back. createTable and dropTable are static so schema
 * code can call them without a DAO instance.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.AccountUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_USER".
*/
public class AccountUserDao extends AbstractDao<AccountUser, Long> {

    public static final String TABLENAME = "ACCOUNT_USER";

    /**
     * Properties of entity AccountUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the cursor offset + 0 used when reading and the 1-based bind index 1
         * used when writing.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AccountUserDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound after clearBindings, so SQLite receives NULL and
        // the autoincrement column picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column yields null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountUser readEntity(Cursor cursor, int offset) {
        AccountUser entity = new AccountUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(AccountUser entity, long rowId) {
        // Stores the database row id in the entity, so hasKey is true after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountUser entity) {
        // Needs a non-null entity; true once an id has been set by the caller or by insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
