/*
 * Maps ChatFiled objects to rows of the CHAT_FILED table for greenDAO. Static helpers create and
 * drop the table, and Properties describes the columns for queries. The AbstractDao overrides near
 * the end cast the untyped entity and hand it to typed helpers. Writes go through the two bind
 * methods, which fill statement parameters 1 to 5 in column order. Reads go through readChatFiled
 * or readRow, which take cursor columns offset to offset+4 in that same order. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, so the table layout, bind indexes,
 * cursor offsets and Property ordinals must all agree.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ChatFiled;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatFiledDao extends AbstractDao {

    /**
     * Table name matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_FILED";

    /**
     * Hands the CREATE TABLE prefix, the optional IF NOT EXISTS clause and the column list to
     * SqlExecutor along with db. _id is declared INTEGER PRIMARY KEY, so in SQLite it aliases the
     * rowid, and inserting with a NULL id lets SQLite choose the next rowid. Every other column
     * accepts NULL, matching the wrapper types read and bound below.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execute("CREATE TABLE ", constraint, "\"CHAT_FILED\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TOKEN\" TEXT," + // 2: token
                "\"IMAGE_PATH\" TEXT," + // 3: imagePath
                "\"UPLOAD_STATE\" INTEGER);", db); // 4: uploadState
    }

    /**
     * With ifExists true, IF EXISTS is added so that dropping an absent table is not an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"CHAT_FILED\"", db);
    }

    /**
     * The session is only handed to AbstractDao; this DAO keeps no field for it.
     */
    public ChatFiledDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    
    /**
     * Reads the key from the row's first column. The offset lets the row start mid-cursor, so
     * offset 2 reads column 2, and a SQL NULL gives null.
     */
    public Long readId(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    public Long idOf(ChatFiled entity) {
        return entity != null ? entity.getId() : null;
    }
    /**
     * Receives the rowid SQLite assigned on insert. Because _id aliases the rowid, that value is
     * the primary key: rowId 17 sets id 17 and returns 17.
     */
    public final Long assignId(ChatFiled entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }    

    /**
     * Refills an existing entity in place from columns offset to offset+4. Each column is tested
     * for NULL first, so a NULL stays null instead of being read through getLong or getInt.
     */
    public void readRow(Cursor cursor, ChatFiled entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUploadState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    /**
     * SQLite parameters are 1-based, so _id binds at index 1 and uploadState at index 5.
     */
    public final void bindRowStatement(SQLiteStatement stmt, ChatFiled entity) {
        // A reused statement keeps its previous parameters. After clearBindings every parameter is
        // NULL, which lets a null field be written as NULL just by skipping its bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
 
        Integer uploadState = entity.getUploadState();
        if (uploadState != null) {
            // The Integer is widened to long, since SQLite stores all integers the same way.
            stmt.bindLong(5, uploadState);
        }
 
    }
    /**
     * Does the same binding as bindRowStatement, but through greenDAO's DatabaseStatement wrapper.
     * Both must change together if a column is added.
     */
    public final void bindRowWrapper(DatabaseStatement statementWrapper, ChatFiled entity) {
        statementWrapper.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statementWrapper.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            statementWrapper.bindString(2, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            statementWrapper.bindString(3, token);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            statementWrapper.bindString(4, imagePath);
        }
 
        Integer uploadState = entity.getUploadState();
        if (uploadState != null) {
            statementWrapper.bindLong(5, uploadState);
        }
    }
    
    /**
     * Builds a new entity through its five-argument constructor, so the argument order must follow
     * the column order.
     */
    public ChatFiled readChatFiled(Cursor cursor, int offset) {
        ChatFiled entity = new ChatFiled(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagePath
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // uploadState
        );
        
        return entity;
    }    
    public boolean hasId(ChatFiled entity) {
        return entity.getId() != null;
    }
    /**
     * Reports to AbstractDao that ChatFiled rows may be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    /**
     * Each override below casts the Object that AbstractDao supplies to ChatFiled and forwards it
     * to the matching typed helper.
     */
    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindRowStatement(statement,(ChatFiled) entity);
    }
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset){
        readRow(cursor, (ChatFiled) entity, offset);
    }
    @Override
    public Object updateKeyAfterInsert(Object entity,long rowId) {
        return assignId((ChatFiled) entity, rowId);
    }
    @Override
    public Object readKey(Cursor cursor,int offset ) {
        return readId(cursor, offset);
    }
    @Override
    public Object readEntity(Cursor cursor,int offset){
        return readChatFiled(cursor, offset);
    }
    @Override
    public Object getKey(Object entity) {
        return idOf((ChatFiled) entity);
    }
    @Override
    public boolean hasKey(Object entity) {
        return hasId((ChatFiled) entity);
    }
    
    @Override
    public void bindValues(DatabaseStatement statementWrapper, Object entity) {
        bindRowWrapper(statementWrapper,(ChatFiled) entity);
    }
    
    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name.
     * Ordinals equal cursor offsets and are one less than the bind indexes.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property uidProperty = new Property(1, String.class, "uid", false, "UID");
        public final static Property tokenProperty = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property ImagePath = new Property(3, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property uploadStateProperty = new Property(4, Integer.class, "uploadState", false, "UPLOAD_STATE");
    }

}
