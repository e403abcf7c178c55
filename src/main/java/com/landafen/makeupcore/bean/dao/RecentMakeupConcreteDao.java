/*
 * Maps RecentMakeupConcrete objects to RECENT_MAKEUP_CONCRETE, keyed by the TEXT column
 * CONCRETE_ID, together with a name, an insert order, a download status, a thumbnail and two
 * flags. Binding and reading keep the seven columns in one fixed order. Strings are bound only
 * when non-null, while numbers and flags are always bound, with booleans stored as 1 or 0 and read
 * back by a nonzero test. Because the caller supplies the text key, an insert does not produce it,
 * and updateKeyAfterInsert returns the entity's own id. Attached entities receive the session
 * through __setDaoSession.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.RecentMakeupConcrete;

import unnamed.SqlBuilderExecutor;
import unnamed.SqlExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_MAKEUP_CONCRETE".
 */
public class RecentMakeupConcreteDao extends AbstractDao<RecentMakeupConcrete, String> {

    public static final String TABLENAME = "RECENT_MAKEUP_CONCRETE";

    /**
     * Properties of entity RecentMakeupConcrete.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is a String primary key, so the caller must set it before inserting.
         */
        public final static Property concreteId = new Property(0, String.class, "concreteId", true, "CONCRETE_ID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive long, stored as INTEGER NOT NULL.
         */
        public final static Property insertOrder = new Property(2, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property downloadStatus = new Property(3, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property thumbnail = new Property(4, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * Primitive boolean, stored as INTEGER NOT NULL holding 1 or 0.
         */
        public final static Property isHalfFace = new Property(5, boolean.class, "isHalfFace", false, "IS_HALF_FACE");
        public final static Property downloaded = new Property(6, boolean.class, "downloaded", false, "DOWNLOADED");
    }

    private MakeupDaoSession daoSession;


    public RecentMakeupConcreteDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly the ones backed by primitives, which bindValues always
        // binds.
        SqlExecutor.execConcat("CREATE TABLE ", constraint, "\"RECENT_MAKEUP_CONCRETE\" (" + //
                "\"CONCRETE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: concreteId
                "\"NAME\" TEXT," + // 1: name
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 2: insertOrder
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 3: downloadStatus
                "\"THUMBNAIL\" TEXT," + // 4: thumbnail
                "\"IS_HALF_FACE\" INTEGER NOT NULL ," + // 5: isHalfFace
                "\"DOWNLOADED\" INTEGER NOT NULL );", db); // 6: downloaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlBuilderExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"RECENT_MAKEUP_CONCRETE\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RecentMakeupConcrete entity) {
        stmt.clearBindings();
 
        // A null concreteId leaves parameter 1 NULL, which the NOT NULL primary key rejects on
        // insert.
        String concreteId = entity.getConcreteId();
        if (concreteId != null) {
            stmt.bindString(1, concreteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // insertOrder and downloadStatus are primitives, so they are bound without null checks.
        stmt.bindLong(3, entity.getInsertOrder());
        stmt.bindLong(4, entity.getDownloadStatus());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        // Booleans are stored as integers; for example, isHalfFace true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getIsHalfFace() ? 1L: 0L);
        stmt.bindLong(7, entity.getDownloaded() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecentMakeupConcrete entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; keep the two in step
        // when adding columns.
        stmt.clearBindings();
 
        String concreteId = entity.getConcreteId();
        if (concreteId != null) {
            stmt.bindString(1, concreteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getInsertOrder());
        stmt.bindLong(4, entity.getDownloadStatus());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        stmt.bindLong(6, entity.getIsHalfFace() ? 1L: 0L);
        stmt.bindLong(7, entity.getDownloaded() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Checking isNull keeps a NULL key as null rather than reading it as a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public RecentMakeupConcrete readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 6, so reordering columns means
        // changing createTable, both bindValues and both readEntity methods together.
        RecentMakeupConcrete entity = new RecentMakeupConcrete( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // concreteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // insertOrder
            cursor.getInt(offset + 3), // downloadStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
            cursor.getShort(offset + 5) != 0, // isHalfFace
            cursor.getShort(offset + 6) != 0 // downloaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecentMakeupConcrete entity, int offset) {
        entity.setConcreteId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsertOrder(cursor.getLong(offset + 2));
        entity.setDownloadStatus(cursor.getInt(offset + 3));
        entity.setThumbnail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        entity.setIsHalfFace(cursor.getShort(offset + 5) != 0);
        entity.setDownloaded(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(RecentMakeupConcrete entity, long rowId) {
        // rowId is SQLite's internal rowid, not the text key, so the entity's existing concreteId
        // is returned unchanged.
        return entity.getConcreteId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RecentMakeupConcrete entity) {
        if(entity != null) {
            return entity.getConcreteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecentMakeupConcrete entity) {
        // A null concreteId means the entity has no key.
        return entity.getConcreteId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(RecentMakeupConcrete entity) {
        super.attachEntity(entity);
        // This entity takes the session through __setDaoSession, whereas the other two entities
        // use attachDaoSession.
        entity.__setDaoSession(daoSession);
    }

}
