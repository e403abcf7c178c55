/*
 * Maps EyeBrow objects to rows of the EYE_BROW table for greenDAO. Each Property ordinal fixes a
 * column's position, and createTable, both bindValues overloads (which use slot ordinal+1) and the
 * readKey and readEntity methods (which use cursor column offset+ordinal) all follow that order.
 * The two list fields pass through their own ListConverter on the way in and out and are stored as
 * TEXT. findByPId lazily builds one shared query and runs a per-thread copy of it on each call.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.EyeBrow;

import java.util.List;

import unnamed.ListConverter;
import unnamed.SqlAppendExecutor;
import unnamed.SqlJoinExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "EYE_BROW".
 */
public class EyeBrowDao extends AbstractDao<EyeBrow, Long> {

    public static final String TABLENAME = "EYE_BROW";

    /**
     * Properties of entity EyeBrow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, and it must match the column
         * order in createTable, the bind slot minus one in bindValues and the cursor offset in
         * readEntity. Only eyebrowId is flagged as primary key, and it is a nullable Long so that
         * a new entity can carry no id until it is inserted.
         */
        public final static Property eyebrowId = new Property(0, Long.class, "eyebrow_id", true, "EYEBROW_ID");
        public final static Property id = new Property(1, long.class, "id", false, "ID");
        public final static Property intensity = new Property(2, int.class, "intensity", false, "INTENSITY");
        public final static Property preIntensity = new Property(3, int.class, "pre_intensity", false, "PRE_INTENSITY");
        public final static Property pId = new Property(4, Long.class, "p_id", false, "P_ID");
        public final static Property intensities = new Property(5, String.class, "intensities", false, "INTENSITIES");
        public final static Property preIntensities = new Property(6, String.class, "pre_intensities", false, "PRE_INTENSITIES");
    }

    /**
     * Each list column has its own converter instance, which turns a List<String> into the TEXT
     * kept in the column and turns that TEXT back into a list.
     */
    private final ListConverter intensitiesConverter = new ListConverter<>();
    private final ListConverter preIntensitiesConverter = new ListConverter<>();

    private MakeupDaoSession daoSession;

    public EyeBrowDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so in SQL it does nothing when
        // the table is already there, instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The pieces read, in order, as one CREATE TABLE statement. EYEBROW_ID is the
        // AUTOINCREMENT key, so leaving it unbound on insert lets SQLite assign it; P_ID and the
        // two list columns may be NULL, while ID and both intensities may not.
        SqlJoinExecutor.execJoined("CREATE TABLE ", constraint, "\"EYE_BROW\" (" + //
                "\"EYEBROW_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: eyebrow_id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"INTENSITY\" INTEGER NOT NULL ," + // 2: intensity
                "\"PRE_INTENSITY\" INTEGER NOT NULL ," + // 3: pre_intensity
                "\"P_ID\" INTEGER," + // 4: p_id
                "\"INTENSITIES\" TEXT," + // 5: intensities
                "\"PRE_INTENSITIES\" TEXT);", db); // 6: pre_intensities
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"EYE_BROW\"", db);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EyeBrow entity) {
        // Clearing first means any slot left unbound below holds NULL rather than the previous
        // entity's value. For example, an entity with a null p_id bound after one with p_id 7
        // writes NULL, not 7.
        stmt.clearBindings();
 
        Long eyebrow_id = entity.getEyebrow_id();
        if (eyebrow_id != null) {
            // A null id leaves slot 1 NULL, so the insert receives a fresh AUTOINCREMENT key.
            stmt.bindLong(1, eyebrow_id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getIntensity());
        stmt.bindLong(4, entity.getPre_intensity());
 
        Long p_id = entity.getP_id();
        if (p_id != null) {
            stmt.bindLong(5, p_id);
        }
 
        List<String> intensities = entity.getIntensities();
        if (intensities != null) {
            // A null list leaves the column NULL, which readEntity turns back into null rather
            // than an empty list.
            stmt.bindString(6, intensitiesConverter.convertToDatabaseValue(intensities));
        }
 
        List<String> pre_intensities = entity.getPre_intensities();
        if (pre_intensities != null) {
            stmt.bindString(7, preIntensitiesConverter.convertToDatabaseValue(pre_intensities));
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EyeBrow entity) {
        // Binds the same values to the same slots as the DatabaseStatement overload, so a change
        // to one must also be made in the other.
        stmt.clearBindings();
 
        Long eyebrow_id = entity.getEyebrow_id();
        if (eyebrow_id != null) {
            stmt.bindLong(1, eyebrow_id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getIntensity());
        stmt.bindLong(4, entity.getPre_intensity());
 
        Long p_id = entity.getP_id();
        if (p_id != null) {
            stmt.bindLong(5, p_id);
        }
 
        List<String> intensities = entity.getIntensities();
        if (intensities != null) {
            stmt.bindString(6, intensitiesConverter.convertToDatabaseValue(intensities));
        }
 
        List<String> pre_intensities = entity.getPre_intensities();
        if (pre_intensities != null) {
            stmt.bindString(7, preIntensitiesConverter.convertToDatabaseValue(pre_intensities));
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, so offset alone locates it, and
        // a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public EyeBrow readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Nullable columns are checked with isNull
        // before they are read, while ID and both intensities are read directly because the table
        // declares them NOT NULL.
        EyeBrow entity = new EyeBrow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // eyebrow_id
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // intensity
            cursor.getInt(offset + 3), // pre_intensity
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // p_id
            cursor.isNull(offset + 5) ? null : intensitiesConverter.convertToEntityProperty(cursor.getString(offset + 5)), // intensities
            cursor.isNull(offset + 6) ? null : preIntensitiesConverter.convertToEntityProperty(cursor.getString(offset + 6)) // pre_intensities
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EyeBrow entity, int offset) {
        // Overwrites every field of an existing entity from the same seven columns the constructor
        // path reads.
        entity.setEyebrow_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setIntensity(cursor.getInt(offset + 2));
        entity.setPre_intensity(cursor.getInt(offset + 3));
        entity.setP_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIntensities(cursor.isNull(offset + 5) ? null : intensitiesConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setPre_intensities(cursor.isNull(offset + 6) ? null : preIntensitiesConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(EyeBrow entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity; because EYEBROW_ID is an INTEGER
        // PRIMARY KEY, that rowid is the key itself.
        entity.setEyebrow_id(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(EyeBrow entity) {
        // Returns null for a null entity, while hasKey below expects a non-null one.
        if(entity != null) {
            return entity.getEyebrow_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EyeBrow entity) {
        return entity.getEyebrow_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final void attachEntity(EyeBrow entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

/**
 * Built on the first findByPId call and shared by all threads afterwards; synchronized(this)
 * guards only its creation.
 */
private Query<EyeBrow> pIdQuery;

/** Returns the rows whose P_ID equals the given value. */
public List<EyeBrow> findByPId(Long p_id) {
    synchronized (this) {
        // The query is built with eq(null) as a placeholder parameter, and each call sets the real
        // value through setParameter(0, ...), so the SQL is compiled only once.
        if (pIdQuery == null) {
            QueryBuilder<EyeBrow> queryBuilder = queryBuilder();
            queryBuilder.where(Properties.pId.eq(null));
            pIdQuery = queryBuilder.build();
        }
    }
    // forCurrentThread gives this thread its own copy, so setting the parameter here does not
    // disturb a concurrent caller using the same shared query.
    Query<EyeBrow> query = pIdQuery.forCurrentThread();
    // A null p_id binds NULL, and because SQL equality with NULL is never true, the call returns
    // an empty list rather than the rows whose P_ID is NULL.
    query.setParameter(0, p_id);
    return query.list();
}

}
