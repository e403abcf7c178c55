/*
 * Persists Country objects in the COUNTRY table through greenDAO, using eight columns from ID to
 * LANG. Writes flow from the bindValues overrides into bindRowStatement or bindRowWrapper, which
 * copy the entity's fields into parameters 1 to 8. Reads flow from readEntity into readCountry,
 * which builds a new object, or into readRow, which overwrites an existing one; both take columns
 * offset to offset+7. After an insert, updateKeyAfterInsert copies the generated row id into the
 * entity. The table definition, bind indexes, cursor offsets and Property ordinals share one
 * column order, so a column added in one place must be added in all of them.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.Country;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CountryDao extends AbstractDao {

    public static final String TABLENAME = "COUNTRY";

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is ID rather than _id and uses AUTOINCREMENT, so SQLite never reuses an
        // id. For example, if rows 1 to 5 exist and row 5 is deleted, the next insert still gets
        // 6. Every column other than ID accepts NULL.
        SqlExecutor.execute("CREATE TABLE ", constraint, "\"COUNTRY\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTINENT\" TEXT," + // 1: continent
                "\"CONTINENT_CODE\" INTEGER," + // 2: continentCode
                "\"NAME\" TEXT," + // 3: name
                "\"CODE\" TEXT," + // 4: code
                "\"SORT_LETTERS\" TEXT," + // 5: sortLetters
                "\"PINYIN\" TEXT," + // 6: pinyin
                "\"LANG\" TEXT);", db); // 7: lang
    }

    /**
     * IF EXISTS is added only when ifExists is true; without it, dropping an absent table raises
     * an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        SqlStatementExecutor.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"COUNTRY\"", db);
    }

    /**
     * Only forwards to AbstractDao; no session field is kept here.
     */
    public CountryDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    
    /**
     * Reads the key used for identity lookups. With offset 4, for instance when Country columns
     * follow four columns of another table, it reads column 4. A NULL gives null.
     */
    public Long readId(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    public Long idOf(Country entity) {
        return entity != null ? entity.getId() : null;
    }
    /**
     * ID is an INTEGER PRIMARY KEY, so the rowid from the insert is the key itself. It is stored
     * on the entity and returned as the key.
     */
    public final Long assignId(Country entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }    

    /**
     * Overwrites every field of an existing object, setting a field to null when its column is
     * NULL. Column offset+2 is read with getInt because continentCode is an Integer.
     */
    public void readRow(Cursor cursor, Country entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContinent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContinentCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortLetters(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLang(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    /**
     * Parameters follow the table order: ID 1, CONTINENT 2, CONTINENT_CODE 3, NAME 4, CODE 5,
     * SORT_LETTERS 6, PINYIN 7, LANG 8. A Country with only name and code set binds indexes 4 and
     * 5 and leaves the rest NULL.
     */
    public final void bindRowStatement(SQLiteStatement stmt, Country entity) {
        // A cached statement keeps the last entity's values. Clearing resets every parameter to
        // NULL, and the null checks below depend on that.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the ID.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(2, continent);
        }
 
        Integer continentCode = entity.getContinentCode();
        if (continentCode != null) {
            // continentCode is an Integer, and bindLong widens it to long.
            stmt.bindLong(3, continentCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(6, sortLetters);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(7, pinyin);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }
 
    }
    /**
     * Mirrors bindRowStatement through the DatabaseStatement interface, with identical indexes and
     * null handling; keep both in step.
     */
    public final void bindRowWrapper(DatabaseStatement statementWrapper, Country entity) {
        statementWrapper.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statementWrapper.bindLong(1, id);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            statementWrapper.bindString(2, continent);
        }
 
        Integer continentCode = entity.getContinentCode();
        if (continentCode != null) {
            statementWrapper.bindLong(3, continentCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            statementWrapper.bindString(4, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            statementWrapper.bindString(5, code);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            statementWrapper.bindString(6, sortLetters);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            statementWrapper.bindString(7, pinyin);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            statementWrapper.bindString(8, lang);
        }
    }
    
    /**
     * Allocates a fresh Country for each row through the eight-argument constructor, passing
     * arguments in column order. The readEntity(Cursor, int) override calls it when loading
     * results.
     */
    public Country readCountry(Cursor cursor, int offset) {
        Country entity = new Country(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // continent
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // continentCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sortLetters
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pinyin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lang
        );
        
        return entity;
    }    
    /**
     * A Country whose id is null has no key yet, and hasKey reports false for it.
     */
    public boolean hasId(Country entity) {
        return entity.getId() != null;
    }
    /**
     * Reports to AbstractDao that Country rows may be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    /**
     * The overrides below cast AbstractDao's Object argument to Country and delegate to the typed
     * helper with the same role.
     */
    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindRowStatement(statement,(Country) entity);
    }
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset){
        readRow(cursor, (Country) entity, offset);
    }
    @Override
    public Object updateKeyAfterInsert(Object entity,long rowId) {
        return assignId((Country) entity, rowId);
    }
    @Override
    public Object readKey(Cursor cursor,int offset ) {
        return readId(cursor, offset);
    }
    @Override
    public Object readEntity(Cursor cursor,int offset){
        return readCountry(cursor, offset);
    }
    @Override
    public Object getKey(Object entity) {
        return idOf((Country) entity);
    }
    @Override
    public boolean hasKey(Object entity) {
        return hasId((Country) entity);
    }
    
    @Override
    public void bindValues(DatabaseStatement statementWrapper, Object entity) {
        bindRowWrapper(statementWrapper,(Country) entity);
    }
    
    /**
     * Each Property gives the ordinal (the cursor offset, one less than the bind index), Java
     * type, field name, primary-key flag and column name. ID is the only key property; Code refers
     * to column CODE and Language to column LANG.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "ID");
        public final static Property continentProperty = new Property(1, String.class, "continent", false, "CONTINENT");
        public final static Property continentCodeProperty = new Property(2, Integer.class, "continentCode", false, "CONTINENT_CODE");
        public final static Property nameProperty = new Property(3, String.class, "name", false, "NAME");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property sortLettersProperty = new Property(5, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property pinyinProperty = new Property(6, String.class, "pinyin", false, "PINYIN");
        public final static Property Language = new Property(7, String.class, "lang", false, "LANG");
    }

}
