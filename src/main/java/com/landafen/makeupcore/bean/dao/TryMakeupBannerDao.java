/*
 * Persists TryMakeupBanner entities in TRY_MAKEUP_BANNER through greenDAO, with an autoincrement
 * _id key and a required integer SORT column. The key may be null before insert, but sort is a
 * primitive int and the column is NOT NULL, so the bind and read paths handle the two columns
 * differently: the id gets null checks and sort gets none. updateKeyAfterInsert copies the
 * generated row id onto the entity after an insert.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.TryMakeupBanner;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRY_MAKEUP_BANNER".
*/
public class TryMakeupBannerDao extends AbstractDao<TryMakeupBanner, Long> {

    public static final String TABLENAME = "TRY_MAKEUP_BANNER";

    /**
     * Properties of entity TryMakeupBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as primitive int, so the property can never be null; it maps to column SORT at
         * ordinal 1.
         */
        public final static Property Sort = new Property(1, int.class, "sort", false, "SORT");
    }


    public TryMakeupBannerDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on SORT matches the primitive field, so no stored row can hold a NULL sort.
        db.execSQL("CREATE TABLE " + constraint + "\"TRY_MAKEUP_BANNER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SORT\" INTEGER NOT NULL);"); // 1: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRY_MAKEUP_BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryMakeupBanner entity) {
        // Reset first so a null id leaves parameter 1 as NULL and SQLite assigns the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, with the int widened to long, so parameter 2 never stays NULL and the NOT
        // NULL constraint holds.
        stmt.bindLong(2, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryMakeupBanner entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The SQLiteStatement overload binds sort the same way, at parameter 2.
        stmt.bindLong(2, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TryMakeupBanner readEntity(Cursor cursor, int offset) {
        TryMakeupBanner entity = new TryMakeupBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryMakeupBanner entity, int offset) {
        // Refills an existing instance: the id may become null, and sort comes straight from
        // offset + 1.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSort(cursor.getInt(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(TryMakeupBanner entity, long rowId) {
        // E.g. an insert returning row id 9 sets the id to 9 while the stored sort stays as bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryMakeupBanner entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryMakeupBanner entity) {
        // Requires a non-null entity; a null id means the banner has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
