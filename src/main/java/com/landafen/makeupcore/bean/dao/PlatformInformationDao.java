/*
 * Maps PlatformInformation objects to rows of the PLATFORM_INFORMATION table for greenDAO. The key
 * is a text ID supplied by the caller rather than a database row id. Every field is an object
 * type: strings and Booleans are bound only when non-null, and each read checks isNull, so a NULL
 * column comes back as null. Booleans are stored as INTEGER 1 or 0. Property ordinals, the table
 * column order, bind indexes and cursor offsets must stay aligned.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.PlatformInformation;

import unnamed.SqlAppendExec;
import unnamed.SqlExec;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLATFORM_INFORMATION".
 */
public class PlatformInformationDao extends AbstractDao<PlatformInformation, String> {

    /**
     * The same name appears literally in the create and drop statements, so a rename has to change
     * all three places.
     */
    public static final String TABLENAME = "PLATFORM_INFORMATION";

    /**
     * Properties of entity PlatformInformation.
     */
    public static class Properties {
        /**
         * The primary key is the text column "ID". Ordinal 0 pairs with bind index 1 and cursor
         * offset + 0.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property screenName = new Property(1, String.class, "screen_name", false, "SCREEN_NAME");
        public final static Property accessToken = new Property(2, String.class, "access_token", false, "ACCESS_TOKEN");
        /**
         * Boxed Boolean is used so the flag can hold null as well as true or false; its column has
         * no NOT NULL.
         */
        public final static Property isLoginAccount = new Property(3, Boolean.class, "is_login_account", false, "IS_LOGIN_ACCOUNT");
        public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property verifiedReason = new Property(5, String.class, "verified_reason", false, "VERIFIED_REASON");
        public final static Property verified = new Property(6, Boolean.class, "verified", false, "VERIFIED");
        public final static Property isExpired = new Property(7, Boolean.class, "is_expired", false, "IS_EXPIRED");
    }


    public PlatformInformationDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key with no AUTOINCREMENT, so the entity must carry its own id. The
        // three flag columns are nullable INTEGERs so that a null Boolean round-trips.
        SqlExec.concatAndExecute("CREATE TABLE ", constraint, "\"PLATFORM_INFORMATION\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SCREEN_NAME\" TEXT," + // 1: screen_name
                "\"ACCESS_TOKEN\" TEXT," + // 2: access_token
                "\"IS_LOGIN_ACCOUNT\" INTEGER," + // 3: is_login_account
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"VERIFIED_REASON\" TEXT," + // 5: verified_reason
                "\"VERIFIED\" INTEGER," + // 6: verified
                "\"IS_EXPIRED\" INTEGER);", db); // 7: is_expired
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        SqlAppendExec.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PLATFORM_INFORMATION\"", db);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlatformInformation entity) {
        // Clearing first matters because null fields are skipped. Without it, a reused statement
        // would keep the previous entity's values instead of writing NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 unbound, which becomes NULL. The NOT NULL key column then
        // makes the database reject an insert of that entity.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String screen_name = entity.getScreen_name();
        if (screen_name != null) {
            stmt.bindString(2, screen_name);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
 
        Boolean is_login_account = entity.getIs_login_account();
        if (is_login_account != null) {
            // TRUE is bound as 1 and FALSE as 0; null skips the bind, leaving NULL.
            stmt.bindLong(4, is_login_account ? 1L: 0L);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String verified_reason = entity.getVerified_reason();
        if (verified_reason != null) {
            stmt.bindString(6, verified_reason);
        }
 
        Boolean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindLong(7, verified ? 1L: 0L);
        }
 
        Boolean is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(8, is_expired ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlatformInformation entity) {
        // Same steps as the SQLiteStatement overload but through greenDAO's statement wrapper. The
        // two must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String screen_name = entity.getScreen_name();
        if (screen_name != null) {
            stmt.bindString(2, screen_name);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(3, access_token);
        }
 
        Boolean is_login_account = entity.getIs_login_account();
        if (is_login_account != null) {
            stmt.bindLong(4, is_login_account ? 1L: 0L);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String verified_reason = entity.getVerified_reason();
        if (verified_reason != null) {
            stmt.bindString(6, verified_reason);
        }
 
        Boolean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindLong(7, verified ? 1L: 0L);
        }
 
        Boolean is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(8, is_expired ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Unlike a numeric key, the text key is read with an isNull check and can be returned as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PlatformInformation readEntity(Cursor cursor, int offset) {
        // Flag columns are decoded with getShort != 0, so 1 gives true, 0 gives false and NULL
        // gives null. With offset 2, for example, is_login_account is read from column 5.
        PlatformInformation entity = new PlatformInformation(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // screen_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // access_token
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // is_login_account
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // verified_reason
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // verified
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // is_expired
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlatformInformation entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, including the id, from
        // the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setScreen_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccess_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_login_account(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVerified_reason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVerified(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIs_expired(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(PlatformInformation entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own text id, which is
        // returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(PlatformInformation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlatformInformation entity) {
        // An entity counts as having a key exactly when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
