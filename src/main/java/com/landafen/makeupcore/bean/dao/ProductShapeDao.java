/*
 * Maps ProductShape objects to the PRODUCT_SHAPE table, whose key is the auto-incremented K_ID
 * column, while a separate non-unique ID column can be searched through queryById. Schema methods
 * create and drop the table. bindValues writes the eight fields to parameters 1 to 8, and the read
 * methods take them back from cursor offsets 0 to 7. Unlike a Product, a shape may have no key
 * before insert: a null k_id is left unbound so SQLite assigns one, and updateKeyAfterInsert
 * stores it on the entity.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ProductShape;

import java.util.List;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PRODUCT_SHAPE".
*/
public class ProductShapeDao extends AbstractDao<ProductShape, Long> {

    /**
     * Cached query for queryById, built on first use and then shared, and guarded by the lock on
     * this DAO.
     */
    private Query<ProductShape> idQuery;

    /**
     * Session handed to each entity in attachEntity.
     */
    private MakeupDaoSession daoSession;

    public static final String TABLENAME = "PRODUCT_SHAPE";

    public ProductShapeDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite choose K_ID when none is bound. ID is NOT NULL but not unique,
        // so several shapes may share one value.
        SqlExecutor.concatAndExec("CREATE TABLE ", constraint,
                "\"PRODUCT_SHAPE\" (" +
                "\"K_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: k_id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"DOWNLOAD_STATE\" INTEGER," + // 2: downloadState
                "\"ZIP\" TEXT," + // 3: zip
                "\"THUMBNAIL\" TEXT," + // 4: thumbnail
                "\"MINVERSION\" TEXT," + // 5: minversion
                "\"MAXVERSION\" TEXT," + // 6: maxversion
                "\"P_ID\" INTEGER);", // 7: p_id
                db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PRODUCT_SHAPE\"", db);
    }

    /** Returns the shapes whose "ID" column matches the given value; the query is built once and reused. */
    public List<ProductShape> queryById(long id) {
        // The lock covers only building the shared query, so two threads calling at once do not
        // both build it; running the query happens outside the lock.
        synchronized (this) {
            if (idQuery == null) {
                QueryBuilder<ProductShape> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is supplied on every
                // call.
                queryBuilder.where(Properties.id.eq(null));
                idQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setting parameter 0 here
        // does not alter a query running on another thread.
        Query<ProductShape> query = idQuery.forCurrentThread();
        // With id 5 the query filters on ID = 5, and list() returns every matching row, possibly
        // none.
        query.setParameter(0, id);
        return query.list();
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductShape entity) {
        // The reset makes skipped null fields NULL instead of leaving a previous entity's values
        // bound.
        stmt.clearBindings();
 
        // A null k_id is left NULL, which on insert lets AUTOINCREMENT assign the key.
        Long k_id = entity.getK_id();
        if (k_id != null) {
            stmt.bindLong(1, k_id);
        }
        // ID is NOT NULL, so it is bound without a check.
        stmt.bindLong(2, entity.getId());
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(3, downloadState);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(4, zip);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(6, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(7, maxversion);
        }
 
        Long p_id = entity.getP_id();
        if (p_id != null) {
            stmt.bindLong(8, p_id);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductShape entity) {
        // Same bindings through greenDAO's Database statement type; both overloads must stay in
        // step.
        stmt.clearBindings();
 
        Long k_id = entity.getK_id();
        if (k_id != null) {
            stmt.bindLong(1, k_id);
        }
        stmt.bindLong(2, entity.getId());
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(3, downloadState);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(4, zip);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
 
        String minversion = entity.getMinversion();
        if (minversion != null) {
            stmt.bindString(6, minversion);
        }
 
        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(7, maxversion);
        }
 
        Long p_id = entity.getP_id();
        if (p_id != null) {
            stmt.bindLong(8, p_id);
        }
    }

    @Override
    public final void attachEntity(ProductShape entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key type is a nullable Long here, so the column is checked with isNull before
        // reading.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductShape readEntity(Cursor cursor, int offset) {
        // Cursor offset + i matches column i of createTable; with offset 0, p_id comes from column
        // 7.
        ProductShape entity = new ProductShape( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // k_id
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // downloadState
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // minversion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // maxversion
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // p_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductShape entity, int offset) {
        entity.setK_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setDownloadState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setZip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbnail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinversion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaxversion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setP_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductShape entity, long rowId) {
        // K_ID is an INTEGER PRIMARY KEY and so equals the rowid, so this gives a freshly inserted
        // entity its assigned key.
        entity.setK_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductShape entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getK_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductShape entity) {
        // False until the entity has a k_id, whether set by the caller or written back by
        // updateKeyAfterInsert.
        return entity.getK_id() != null;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
 
    /** Properties of entity ProductShape.*/
    public static class Properties {
        /**
         * kId carries the primary-key flag, while the property named id is an ordinary column;
         * queryById filters on id, not on the key.
         */
        public final static Property kId = new Property(0, Long.class, "k_id", true, "K_ID");
        public final static Property id = new Property(1, long.class, "id", false, "ID");
        public final static Property downloadState = new Property(2, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property zip = new Property(3, String.class, "zip", false, "ZIP");
        public final static Property thumbnail = new Property(4, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property minversion = new Property(5, String.class, "minversion", false, "MINVERSION");
        public final static Property maxversion = new Property(6, String.class, "maxversion", false, "MAXVERSION");
        public final static Property pId = new Property(7, Long.class, "p_id", false, "P_ID");
    };
}
