/*
 * Maps FacialPartScore objects to rows of the FACIAL_PART_SCORE table for greenDAO. createTable
 * and dropTable manage the schema, the bindValues pair writes an entity's three fields into
 * statement parameters 1 to 3, and the readEntity pair builds or refills an entity from cursor
 * columns offset+0 to offset+2. The table has no primary key, so the key type is Void and the key
 * methods return only null or false. Property ordinals, column order in the CREATE statement, bind
 * indices minus one and cursor offsets must stay aligned.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.FacialPartScore;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FACIAL_PART_SCORE".
*/
public class FacialPartScoreDao extends AbstractDao<FacialPartScore, Void> {

    public static final String TABLENAME = "FACIAL_PART_SCORE";

    /**
     * Properties of entity FacialPartScore.
*/
    public static class Properties {
        public final static Property score = new Property(0, int.class, "score", false, "SCORE");
        public final static Property position = new Property(1, String.class, "position", false, "POSITION");
        public final static Property isBest = new Property(2, boolean.class, "isBest", false, "IS_BEST");
    }


    public FacialPartScoreDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is either the IF NOT EXISTS clause or empty, and it goes between the CREATE
        // TABLE prefix and the table definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"FACIAL_PART_SCORE\" (" + //
                "\"SCORE\" INTEGER NOT NULL ," + // 0: score
                "\"POSITION\" TEXT," + // 1: position
                "\"IS_BEST\" INTEGER NOT NULL );", db); // 2: isBest
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"FACIAL_PART_SCORE\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacialPartScore entity) {
        // Clearing first means a null position leaves parameter 2 NULL rather than keeping the
        // previous entity's value when the statement is reused.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScore());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0, matching the
        // IS_BEST INTEGER NOT NULL column.
        stmt.bindLong(3, entity.getIsBest() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FacialPartScore entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's Database abstraction,
        // so the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScore());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
        stmt.bindLong(3, entity.getIsBest() ? 1L: 0L);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so rows can't be identified by key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FacialPartScore readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_BEST reads back as true: a stored 1 gives isBest true and 0 gives false.
        // A NULL POSITION gives a null field.
        FacialPartScore entity = new FacialPartScore( //
            cursor.getInt(offset + 0), // score
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // position
            cursor.getShort(offset + 2) != 0 // isBest
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FacialPartScore entity, int offset) {
        // Refills an existing instance in place, reading the same columns in the same order as the
        // constructor path.
        entity.setScore(cursor.getInt(offset + 0));
        entity.setPosition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsBest(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(FacialPartScore entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FacialPartScore entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FacialPartScore entity) {
        // Always false, because the entity has no key field that could be set.
        return false;
    }

}
