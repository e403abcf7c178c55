/*
 * Maps FacialFeaturePart objects to rows of FACIAL_FEATURE_PART for greenDAO, where every column,
 * the key included, is TEXT. The Property ordinals fix the column order, and createTable, both
 * bindValues overloads, readKey and both readEntity methods all follow it. Unlike the other two
 * tables, this key is a string the caller supplies, so nothing is generated on insert and
 * updateKeyAfterInsert returns the id the entity already has. This class defines no finder query.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.FacialFeaturePart;

import unnamed.SqlAppendExecutor;
import unnamed.SqlJoinExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "FACIAL_FEATURE_PART". */
public class FacialFeaturePartDao extends AbstractDao<FacialFeaturePart, String> {

    public static final String TABLENAME = "FACIAL_FEATURE_PART";

    /** Properties of entity FacialFeaturePart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * facialFeatureId is the primary key and a String, which is why this DAO is typed
         * AbstractDao<FacialFeaturePart, String>. score is also held and stored as a String, not a
         * number.
         */
        public final static Property facialFeatureId = new Property(0, String.class, "facialFeatureId", true, "FACIAL_FEATURE_ID");
        public final static Property position = new Property(1, String.class, "position", false, "POSITION");
        public final static Property positionName = new Property(2, String.class, "positionName", false, "POSITION_NAME");
        public final static Property result = new Property(3, String.class, "result", false, "RESULT");
        public final static Property makeup = new Property(4, String.class, "makeup", false, "MAKEUP");
        public final static Property suggest = new Property(5, String.class, "suggest", false, "SUGGEST");
        public final static Property showName = new Property(6, String.class, "showName", false, "SHOW_NAME");
        public final static Property showIcon = new Property(7, String.class, "showIcon", false, "SHOW_ICON");
        public final static Property score = new Property(8, String.class, "score", false, "SCORE");
    }

    private MakeupDaoSession daoSession;

    public FacialFeaturePartDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so an entity needs facialFeatureId set before
        // insert. Unlike an INTEGER PRIMARY KEY, it does not alias the rowid and gets no generated
        // value. Every other column accepts NULL.
        SqlJoinExecutor.execJoined("CREATE TABLE ", constraint, "\"FACIAL_FEATURE_PART\" (" + //
                "\"FACIAL_FEATURE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: facialFeatureId
                "\"POSITION\" TEXT," + // 1: position
                "\"POSITION_NAME\" TEXT," + // 2: positionName
                "\"RESULT\" TEXT," + // 3: result
                "\"MAKEUP\" TEXT," + // 4: makeup
                "\"SUGGEST\" TEXT," + // 5: suggest
                "\"SHOW_NAME\" TEXT," + // 6: showName
                "\"SHOW_ICON\" TEXT," + // 7: showIcon
                "\"SCORE\" TEXT);", db); // 8: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"FACIAL_FEATURE_PART\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FacialFeaturePart entity) {
        // Clearing first resets every slot to NULL, so each null field below is written as NULL
        // rather than the value bound for the previous entity. For example, an entity with a null
        // suggest stored after one whose suggest was set stores NULL.
        stmt.clearBindings();
 
        String facialFeatureId = entity.getFacialFeatureId();
        if (facialFeatureId != null) {
            // A null key leaves slot 1 NULL, and the NOT NULL constraint on FACIAL_FEATURE_ID
            // rejects that on insert.
            stmt.bindString(1, facialFeatureId);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(3, positionName);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(4, result);
        }
 
        String makeup = entity.getMakeup();
        if (makeup != null) {
            stmt.bindString(5, makeup);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(7, showName);
        }
 
        String showIcon = entity.getShowIcon();
        if (showIcon != null) {
            stmt.bindString(8, showIcon);
        }
 
        String score = entity.getScore();
        if (score != null) {
            // The slot numbers run from 1 to 9, each one above its Property's ordinal.
            stmt.bindString(9, score);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacialFeaturePart entity) {
        // Binds the same slots as the DatabaseStatement overload, so change both together.
        stmt.clearBindings();
 
        String facialFeatureId = entity.getFacialFeatureId();
        if (facialFeatureId != null) {
            stmt.bindString(1, facialFeatureId);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(3, positionName);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(4, result);
        }
 
        String makeup = entity.getMakeup();
        if (makeup != null) {
            stmt.bindString(5, makeup);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(7, showName);
        }
 
        String showIcon = entity.getShowIcon();
        if (showIcon != null) {
            stmt.bindString(8, showIcon);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FacialFeaturePart readEntity(Cursor cursor, int offset) {
        // Each of the nine columns goes through isNull, so a NULL column becomes a null field,
        // never an empty string.
        FacialFeaturePart entity = new FacialFeaturePart( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // facialFeatureId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // position
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // positionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // result
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // makeup
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // suggest
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // showName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // showIcon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FacialFeaturePart entity, int offset) {
        // Overwrites every field of an existing entity from the same nine columns, in the same
        // order as the constructor path.
        entity.setFacialFeatureId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPosition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPositionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResult(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMakeup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSuggest(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(FacialFeaturePart entity, long rowId) {
        // rowId is ignored, because the key is the string the entity already carries and the TEXT
        // key column is separate from SQLite's rowid.
        return entity.getFacialFeatureId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FacialFeaturePart entity) {
        if(entity != null) {
            // A null entity yields null here instead of an exception.
            return entity.getFacialFeatureId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FacialFeaturePart entity) {
        // Requires a non-null entity, and it is true whenever the id string is set, even if no row
        // with that id exists yet.
        return entity.getFacialFeatureId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final void attachEntity(FacialFeaturePart entity) {
        super.attachEntity(entity);
        // The entity receives this DAO's session once the base class has attached it.
        entity.__setDaoSession(daoSession);
    }
    
}
