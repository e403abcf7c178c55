/*
 * Maps ThemeMakeupWeight objects, each a nullable text id and an int weight, to rows of the
 * THEME_MAKEUP_WEIGHT table. The table has no primary key and the key type is Void, so each key
 * method returns null or false. Both bindValues overloads and both readEntity methods use the same
 * two-column order: id first, then weight.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ThemeMakeupWeight;

import unnamed.SqlAppendHelper;
import unnamed.SqlExecHelper;
import unnamed.StringBuilderHelper;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * With Void as the key type, nothing on the entity identifies its row to greenDAO.
 */
public class ThemeMakeupWeightDao extends AbstractDao<ThemeMakeupWeight, Void> {

    public static final String TABLENAME = "THEME_MAKEUP_WEIGHT";

    public static class Properties {
        public final static Property id = new Property(0, String.class, "id", false, "ID");
        public final static Property weight = new Property(1, int.class, "weight", false, "WEIGHT");
    }

    public ThemeMakeupWeightDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ID is plain TEXT with no PRIMARY KEY or UNIQUE constraint, so duplicate ids and NULL ids are
     * both accepted; only WEIGHT is NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        SqlExecHelper.concatAndExec("CREATE TABLE ", constraint, "\"THEME_MAKEUP_WEIGHT\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"WEIGHT\" INTEGER NOT NULL );", // 1: weight
                db);
    }

    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendHelper.appendAndExec(StringBuilderHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"THEME_MAKEUP_WEIGHT\"", db);
    }

    /**
     * A null id is left unbound, so after clearBindings it is stored as SQL NULL; weight is always
     * bound at index 2.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ThemeMakeupWeight entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getWeight());
    }

    /**
     * Must bind in the same order as the SQLiteStatement overload.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ThemeMakeupWeight entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getWeight());
    }

    /**
     * There is no key column, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * The isNull check keeps a NULL id as null, and weight is read from the next column, offset +
     * 1.
     */
    @Override
    public ThemeMakeupWeight readEntity(Cursor cursor, int offset) {
        ThemeMakeupWeight entity = new ThemeMakeupWeight(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThemeMakeupWeight entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeight(cursor.getInt(offset + 1));
    }

    /**
     * rowId is discarded because the entity has no field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(ThemeMakeupWeight entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ThemeMakeupWeight entity) {
        return null;
    }

    /**
     * Returns false for every entity, even one with a non-null id, because id is not a key.
     */
    @Override
    public boolean hasKey(ThemeMakeupWeight entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
