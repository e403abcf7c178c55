/*
 * Maps ThemeMakeupConcreteConfig entities to the THEME_MAKEUP_CONCRETE_CONFIG table with greenDAO,
 * using a nullable autoincrement configId as the key. bindValues and readEntity convert between
 * entity fields and columns in a fixed column order. When configId is null, SQLite assigns the id
 * on insert and updateKeyAfterInsert writes it back onto the entity. Entities attached to this DAO
 * receive the shared MakeupDaoSession. The find methods each lazily build a reusable query
 * filtered on CONCRETE_ID, then run a per-thread copy of it with the caller's value.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;

import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;


public class ThemeMakeupConcreteConfigDao extends AbstractDao<ThemeMakeupConcreteConfig, Long> {

    public static final String TABLENAME = "THEME_MAKEUP_CONCRETE_CONFIG";


    /**
     * Properties of entity ThemeMakeupConcreteConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long and marked as primary key, so a null value means the entity has no id yet and
         * one will be assigned on insert.
         */
        public final static Property ConfigId = new Property(0, Long.class, "configId", true, "CONFIG_ID");
        public final static Property PartMaterialId = new Property(1, long.class, "partMaterialId", false, "PART_MATERIAL_ID");
        public final static Property Filter = new Property(2, int.class, "filter", false, "FILTER");
        public final static Property RealFilter = new Property(3, int.class, "realFilter", false, "REAL_FILTER");
        public final static Property SupportReal = new Property(4, boolean.class, "supportReal", false, "SUPPORT_REAL");
        public final static Property MouthType = new Property(5, int.class, "mouthType", false, "MOUTH_TYPE");
        public final static Property RemoveEyebrow = new Property(6, boolean.class, "removeEyebrow", false, "REMOVE_EYEBROW");
        public final static Property ConcreteId = new Property(7, String.class, "concreteId", false, "CONCRETE_ID");
    }

    /**
     * Each field is built at most once, on first use by its own find method, under the DAO's
     * monitor.
     */
    private Query<ThemeMakeupConcreteConfig> concreteIdQueryA;
    private Query<ThemeMakeupConcreteConfig> concreteIdQueryB;
    private Query<ThemeMakeupConcreteConfig> concreteIdQueryC;
    /**
     * Kept separately from the superclass so attachEntity can hand it to each entity.
     */
    private MakeupDaoSession daoSession;

    public ThemeMakeupConcreteConfigDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick CONFIG_ID when the insert leaves it NULL. CONCRETE_ID is
        // the only TEXT column and is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"THEME_MAKEUP_CONCRETE_CONFIG\" (" +
                "\"CONFIG_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: configId
                "\"PART_MATERIAL_ID\" INTEGER NOT NULL ," + // 1: partMaterialId
                "\"FILTER\" INTEGER NOT NULL ," + // 2: filter
                "\"REAL_FILTER\" INTEGER NOT NULL ," + // 3: realFilter
                "\"SUPPORT_REAL\" INTEGER NOT NULL ," + // 4: supportReal
                "\"MOUTH_TYPE\" INTEGER NOT NULL ," + // 5: mouthType
                "\"REMOVE_EYEBROW\" INTEGER NOT NULL ," + // 6: removeEyebrow
                "\"CONCRETE_ID\" TEXT NOT NULL );"); // 7: concreteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THEME_MAKEUP_CONCRETE_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ThemeMakeupConcreteConfig entity) {
        // Clearing first means a skipped configId binds as NULL, not as the id of a previously
        // bound entity.
        stmt.clearBindings();
 
        Long configId = entity.getConfigId();
        // A null configId is left unbound so SQLite assigns the next id. A set one is written as
        // given.
        if (configId != null) {
            stmt.bindLong(1, configId);
        }
        stmt.bindLong(2, entity.getPartMaterialId());
        stmt.bindLong(3, entity.getFilter());
        stmt.bindLong(4, entity.getRealFilter());
        stmt.bindLong(5, entity.getSupportReal() ? 1L: 0L);
        stmt.bindLong(6, entity.getMouthType());
        stmt.bindLong(7, entity.getRemoveEyebrow() ? 1L: 0L);
        // Bound without a null check; CONCRETE_ID is declared NOT NULL, so a config must carry a
        // concreteId to be stored.
        stmt.bindString(8, entity.getConcreteId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ThemeMakeupConcreteConfig entity) {
        stmt.clearBindings();
 
        Long configId = entity.getConfigId();
        if (configId != null) {
            stmt.bindLong(1, configId);
        }
        stmt.bindLong(2, entity.getPartMaterialId());
        stmt.bindLong(3, entity.getFilter());
        stmt.bindLong(4, entity.getRealFilter());
        stmt.bindLong(5, entity.getSupportReal() ? 1L: 0L);
        stmt.bindLong(6, entity.getMouthType());
        stmt.bindLong(7, entity.getRemoveEyebrow() ? 1L: 0L);
        stmt.bindString(8, entity.getConcreteId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the stored key is NULL, which matches the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThemeMakeupConcreteConfig readEntity(Cursor cursor, int offset) {
        // Booleans are decoded as non-zero shorts. concreteId is read without an isNull check,
        // consistent with its NOT NULL column.
        ThemeMakeupConcreteConfig entity = new ThemeMakeupConcreteConfig(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // configId
            cursor.getLong(offset + 1), // partMaterialId
            cursor.getInt(offset + 2), // filter
            cursor.getInt(offset + 3), // realFilter
            cursor.getShort(offset + 4) != 0, // supportReal
            cursor.getInt(offset + 5), // mouthType
            cursor.getShort(offset + 6) != 0, // removeEyebrow
            cursor.getString(offset + 7) // concreteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThemeMakeupConcreteConfig entity, int offset) {
        // Must follow the same column order as the constructor call above.
        entity.setConfigId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartMaterialId(cursor.getLong(offset + 1));
        entity.setFilter(cursor.getInt(offset + 2));
        entity.setRealFilter(cursor.getInt(offset + 3));
        entity.setSupportReal(cursor.getShort(offset + 4) != 0);
        entity.setMouthType(cursor.getInt(offset + 5));
        entity.setRemoveEyebrow(cursor.getShort(offset + 6) != 0);
        entity.setConcreteId(cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ThemeMakeupConcreteConfig entity, long rowId) {
        // Writes the id SQLite assigned back onto the entity, so later updates and deletes address
        // that row.
        entity.setConfigId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThemeMakeupConcreteConfig entity) {
        if(entity != null) {
            return entity.getConfigId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ThemeMakeupConcreteConfig entity) {
        // True only once configId is set, so a freshly built config without an id counts as
        // keyless.
        return entity.getConfigId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final void attachEntity(ThemeMakeupConcreteConfig entity) {
        // The superclass attachment runs first, then the entity is given this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Lists the configs with the given concrete id. */
    public List<ThemeMakeupConcreteConfig> findByConcreteId(String concreteId) {
        // The lock ensures two threads calling this at once build only one query. Later calls skip
        // construction and reuse the stored query.
        synchronized (this) {
            if (concreteIdQueryA == null) {
                QueryBuilder<ThemeMakeupConcreteConfig> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder condition whose value is supplied later as
                // parameter 0.
                queryBuilder.where(Properties.ConcreteId.eq(null));
                concreteIdQueryA = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so setting the parameter does not
        // disturb the same query running on another thread.
        Query<ThemeMakeupConcreteConfig> query = concreteIdQueryA.forCurrentThread();
        query.setParameter(0, concreteId);
        // Returns every row whose CONCRETE_ID equals the argument, or an empty list when none
        // match.
        return query.list();
    }

    /** Lists the configs with the given concrete id. */
    public List<ThemeMakeupConcreteConfig> findByConcreteIdCached(String concreteId) {
        // Same lazy build and per-thread execution as findByConcreteId, but it stores and reuses
        // its own query in concreteIdQueryB.
        synchronized (this) {
            if (concreteIdQueryB == null) {
                QueryBuilder<ThemeMakeupConcreteConfig> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ConcreteId.eq(null));
                concreteIdQueryB = queryBuilder.build();
            }
        }
        Query<ThemeMakeupConcreteConfig> query = concreteIdQueryB.forCurrentThread();
        query.setParameter(0, concreteId);
        return query.list();
    }

    /** Lists the configs with the given concrete id. */
    public List<ThemeMakeupConcreteConfig> findByConcreteIdAlt(String concreteId) {
        // Same lazy build and per-thread execution again, using concreteIdQueryC as its stored
        // query.
        synchronized (this) {
            if (concreteIdQueryC == null) {
                QueryBuilder<ThemeMakeupConcreteConfig> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ConcreteId.eq(null));
                concreteIdQueryC = queryBuilder.build();
            }
        }
        Query<ThemeMakeupConcreteConfig> query = concreteIdQueryC.forCurrentThread();
        query.setParameter(0, concreteId);
        return query.list();
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Permits update calls on entities of this DAO.
        return true;
    }
    
}
