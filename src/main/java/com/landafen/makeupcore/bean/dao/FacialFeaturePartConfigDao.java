/*
 * Maps FacialFeaturePartConfig objects to rows of FACIAL_FEATURE_PART_CONFIG for greenDAO, using
 * one column order shared by Properties, createTable, both bindValues overloads and both
 * readEntity methods. The key is an autoincrement Long that SQLite assigns on insert and that is
 * written back into the entity. findByFacialFeatureId returns every row carrying a given
 * FACIAL_FEATURE_ID string, through one lazily built query that each thread reuses as its own
 * copy.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.FacialFeaturePartConfig;

import java.util.List;

import unnamed.SqlAppendExecutor;
import unnamed.SqlJoinExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** DAO for table "FACIAL_FEATURE_PART_CONFIG". */
public class FacialFeaturePartConfigDao extends AbstractDao<FacialFeaturePartConfig, Long> {

    public static final String TABLENAME = "FACIAL_FEATURE_PART_CONFIG";

    /** Properties of entity FacialFeaturePartConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java name configId maps to the column FACIAL_CONFIG_ID, so raw SQL must use the
         * column name held in this Property. FACIAL_FEATURE_ID has the same column name as the key
         * of FacialFeaturePart, but this table declares no foreign key on it.
         */
        public final static Property configId = new Property(0, Long.class, "configId", true, "FACIAL_CONFIG_ID");
        public final static Property partMaterialId = new Property(1, long.class, "partMaterialId", false, "PART_MATERIAL_ID");
        public final static Property facialFeatureId = new Property(2, String.class, "facialFeatureId", false, "FACIAL_FEATURE_ID");
        public final static Property affiliatedMaterialId = new Property(3, long.class, "affiliatedMaterialId", false, "AFFILIATED_MATERIAL_ID");
    }

    private MakeupDaoSession daoSession;

    /**
     * Built on the first findByFacialFeatureId call and shared by all callers afterwards.
     */
    private Query<FacialFeaturePartConfig> facialFeatureQuery;

    public FacialFeaturePartConfigDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PART_MATERIAL_ID and AFFILIATED_MATERIAL_ID are NOT NULL and map to primitive longs.
        // Only the key and FACIAL_FEATURE_ID may hold NULL.
        SqlJoinExecutor.execJoined("CREATE TABLE ", constraint, "\"FACIAL_FEATURE_PART_CONFIG\" (" + //
                "\"FACIAL_CONFIG_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: configId
                "\"PART_MATERIAL_ID\" INTEGER NOT NULL ," + // 1: partMaterialId
                "\"FACIAL_FEATURE_ID\" TEXT," + // 2: facialFeatureId
                "\"AFFILIATED_MATERIAL_ID\" INTEGER NOT NULL );", db); // 3: affiliatedMaterialId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"FACIAL_FEATURE_PART_CONFIG\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FacialFeaturePartConfig entity) {
        // Clearing first means a null configId or facialFeatureId leaves its slot NULL instead of
        // the previous entity's value; a NULL key on insert lets SQLite assign one.
        stmt.clearBindings();
 
        Long configId = entity.getConfigId();
        if (configId != null) {
            stmt.bindLong(1, configId);
        }
        stmt.bindLong(2, entity.getPartMaterialId());
 
        String facialFeatureId = entity.getFacialFeatureId();
        if (facialFeatureId != null) {
            stmt.bindString(3, facialFeatureId);
        }
        stmt.bindLong(4, entity.getAffiliatedMaterialId());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacialFeaturePartConfig entity) {
        // Binds the same slots as the DatabaseStatement overload, so keep the two in step.
        stmt.clearBindings();
 
        Long configId = entity.getConfigId();
        if (configId != null) {
            stmt.bindLong(1, configId);
        }
        stmt.bindLong(2, entity.getPartMaterialId());
 
        String facialFeatureId = entity.getFacialFeatureId();
        if (facialFeatureId != null) {
            stmt.bindString(3, facialFeatureId);
        }
        stmt.bindLong(4, entity.getAffiliatedMaterialId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FacialFeaturePartConfig readEntity(Cursor cursor, int offset) {
        // The arguments follow column order. Only the key and facialFeatureId are checked for
        // NULL, and the two material ids are read directly because their columns are NOT NULL.
        FacialFeaturePartConfig entity = new FacialFeaturePartConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // configId
            cursor.getLong(offset + 1), // partMaterialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // facialFeatureId
            cursor.getLong(offset + 3) // affiliatedMaterialId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FacialFeaturePartConfig entity, int offset) {
        entity.setConfigId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartMaterialId(cursor.getLong(offset + 1));
        entity.setFacialFeatureId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAffiliatedMaterialId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FacialFeaturePartConfig entity, long rowId) {
        // Stores the assigned rowid in the entity; it is the key because FACIAL_CONFIG_ID is an
        // INTEGER PRIMARY KEY.
        entity.setConfigId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FacialFeaturePartConfig entity) {
        if(entity != null) {
            return entity.getConfigId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FacialFeaturePartConfig entity) {
        // Expects a non-null entity, unlike getKey, and a config that has not yet been inserted
        // reports false.
        return entity.getConfigId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final void attachEntity(FacialFeaturePartConfig entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

/** Returns the rows whose FACIAL_FEATURE_ID equals the given value. */
public List<FacialFeaturePartConfig> findByFacialFeatureId(String facialFeatureId) {
    synchronized (this) {
        // The query is compiled once with eq(null) as a placeholder. Each call replaces parameter
        // 0 on a per-thread copy, so concurrent callers do not overwrite each other's value.
        if (facialFeatureQuery == null) {
            QueryBuilder<FacialFeaturePartConfig> queryBuilder = queryBuilder();
            queryBuilder.where(Properties.facialFeatureId.eq(null));
            facialFeatureQuery = queryBuilder.build();
        }
    }
    Query<FacialFeaturePartConfig> query = facialFeatureQuery.forCurrentThread();
    // Passing null matches nothing, since FACIAL_FEATURE_ID = NULL is never true in SQL, so rows
    // with a NULL id cannot be found this way.
    query.setParameter(0, facialFeatureId);
    return query.list();
}

}
