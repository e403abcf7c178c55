/*
 * Maps CustomMakeupConcrete objects to the CUSTOM_MAKEUP_CONCRETE table for greenDAO, keyed by a
 * text id rather than a row id. The AbstractDao overrides cast the entity and call typed helpers.
 * These helpers bind parameters 1 to 5, or read columns offset to offset+4, in table order. The
 * caller must set concreteId before an insert, because updateKeyAfterInsert ignores the row id and
 * returns the id already on the entity. The DAO also keeps its session and gives it to each entity
 * that AbstractDao attaches, through __setDaoSession.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomMakeupConcreteDao extends AbstractDao {

    public static final String TABLENAME = "CUSTOM_MAKEUP_CONCRETE";


    /**
     * Properties of entity CustomMakeupConcrete, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal cursor offsets and are one less than the bind indexes. insertOrder,
         * downloadStatus and downloaded use primitive types, so they are never null, and their
         * columns are NOT NULL.
         */
        public final static Property concreteIdProperty = new Property(0, String.class, "concreteId", true, "CONCRETE_ID");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property insertOrderProperty = new Property(2, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property downloadStatusProperty = new Property(3, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property downloadedProperty = new Property(4, boolean.class, "downloaded", false, "DOWNLOADED");
    }

    /**
     * Kept so that attachSession can hand the session to each entity; AbstractDao also receives it
     * in the constructor.
     */
    private MakeupDaoSession daoSession;


    public CustomMakeupConcreteDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // concreteId is the TEXT primary key and is NOT NULL, so an entity inserted without it
        // fails that constraint. downloaded is an INTEGER column because SQLite has no boolean
        // type: true is stored as 1 and false as 0.
        SqlExecutor.execute("CREATE TABLE ", constraint, "\"CUSTOM_MAKEUP_CONCRETE\" (" +
                "\"CONCRETE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: concreteId
                "\"NAME\" TEXT," + // 1: name
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 2: insertOrder
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 3: downloadStatus
                "\"DOWNLOADED\" INTEGER NOT NULL );", db); // 4: downloaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CUSTOM_MAKEUP_CONCRETE\"", db);
    }

    /**
     * Runs AbstractDao's attach first and then gives the entity this DAO's session. The
     * attachEntity override below routes here, so every entity the library attaches also receives
     * the session.
     */
    public final void attachSession(CustomMakeupConcrete entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void attachEntity(Object entity) {
        attachSession((CustomMakeupConcrete) entity);
    }

    
    /**
     * Reads the text key from the row's first column; with offset 3 it reads column 3, and a NULL
     * gives null.
     */
    public String readKey2(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    public String keyOf(CustomMakeupConcrete entity) {
        return entity != null ? entity.getConcreteId() : null;
    }
    /**
     * A text key does not come from the rowid, so rowId is unused and the entity is left
     * unchanged. For example, inserting concreteId "a1" returns "a1" whatever rowId SQLite
     * reports.
     */
    public final String assignKey(CustomMakeupConcrete entity, long rowId) {
        return entity.getConcreteId();       
    }    

    /**
     * Overwrites every field of an existing entity. The three NOT NULL columns are read without a
     * NULL check because their fields are primitives. downloaded is read as a short and compared
     * with 0, so a stored 1 gives true and 0 gives false.
     */
    public void readRow(Cursor cursor, CustomMakeupConcrete entity, int offset) {
        entity.setConcreteId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsertOrder(cursor.getLong(offset + 2));
        entity.setDownloadStatus(cursor.getInt(offset + 3));
        entity.setDownloaded(cursor.getShort(offset + 4) != 0);
     }
    /**
     * concreteId binds at index 1 and downloaded at index 5. Only concreteId and name can be null
     * and left unbound after clearBindings; the three primitive fields are always bound.
     * downloaded is written as 1L or 0L, the reverse of the getShort != 0 test used on read.
     */
    public final void bindRowStatement(SQLiteStatement stmt, CustomMakeupConcrete entity) {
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
        stmt.bindLong(5, entity.getDownloaded() ? 1L: 0L);
    }
    /**
     * Uses the same layout as bindRowStatement, through greenDAO's DatabaseStatement wrapper; keep
     * both in step.
     */
    public final void bindRowWrapper(DatabaseStatement statementWrapper, CustomMakeupConcrete entity) {
        statementWrapper.clearBindings();
 
        String concreteId = entity.getConcreteId();
        if (concreteId != null) {
            statementWrapper.bindString(1, concreteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            statementWrapper.bindString(2, name);
        }
        statementWrapper.bindLong(3, entity.getInsertOrder());
        statementWrapper.bindLong(4, entity.getDownloadStatus());
        statementWrapper.bindLong(5, entity.getDownloaded() ? 1L: 0L);
    }
    
    /**
     * Builds a new entity for each row with the five-argument constructor in column order, whereas
     * readRow refills an existing one.
     */
    public CustomMakeupConcrete readCustomMakeupConcrete(Cursor cursor, int offset) {
        CustomMakeupConcrete entity = new CustomMakeupConcrete(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // concreteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // insertOrder
            cursor.getInt(offset + 3), // downloadStatus
            cursor.getShort(offset + 4) != 0 // downloaded
        );
        
        return entity;
    }    
    /**
     * True once a concreteId is set; the hasKey override returns this result.
     */
    public boolean hasConcreteId(CustomMakeupConcrete entity) {
        return entity.getConcreteId() != null;
    }
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    /**
     * These overrides adapt AbstractDao's untyped entity to CustomMakeupConcrete and forward it to
     * the typed helpers above.
     */
    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindRowStatement(statement,(CustomMakeupConcrete) entity);
    }
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset){
        readRow(cursor, (CustomMakeupConcrete) entity, offset);
    }
    @Override
    public Object updateKeyAfterInsert(Object entity,long rowId) {
        return assignKey((CustomMakeupConcrete) entity, rowId);
    }
    @Override
    public Object readKey(Cursor cursor,int offset ) {
        return readKey2(cursor, offset);
    }
    @Override
    public Object readEntity(Cursor cursor,int offset){
        return readCustomMakeupConcrete(cursor, offset);
    }
    @Override
    public Object getKey(Object entity) {
        return keyOf((CustomMakeupConcrete) entity);
    }
    @Override
    public boolean hasKey(Object entity) {
        return hasConcreteId((CustomMakeupConcrete) entity);
    }
    
    @Override
    public void bindValues(DatabaseStatement statementWrapper, Object entity) {
        bindRowWrapper(statementWrapper,(CustomMakeupConcrete) entity);
    }
    
}
