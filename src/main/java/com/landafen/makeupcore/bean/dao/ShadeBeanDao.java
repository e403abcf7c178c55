/*
 * Maps ShadeBean objects to rows of the SHADE_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls the overridden hooks at the bottom; each hook hands off to a public helper above it.
 * Writes go through bindStatement or bindWrapper, which fill the 15 statement parameters in column
 * order. Reads go through loadBean, which builds a new bean, or readBean, which fills an existing
 * one; both read the 15 cursor columns starting at a given offset. Properties, createTable, the
 * binders and the readers all share one column order, so adding or moving a column means changing
 * all of them together. The key is the Long ID column, which is written back into the bean after
 * an insert.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ShadeBean;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHADE_BEAN".
*/
public class ShadeBeanDao extends AbstractDao<ShadeBean, Long> {

    /**
     * The same table name also appears as a quoted literal in createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "SHADE_BEAN";

    /**
     * Properties of entity ShadeBean.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal equals the cursor offset the readers use and is one less than
         * the bind index: mode has ordinal 2, is read at offset+2 and is bound as parameter 3.
         * Only id is flagged as the primary key.
         */
        public final static Property id = new Property(0, long.class, "id", true, "ID");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property mode = new Property(2, String.class, "mode", false, "MODE");
        public final static Property brightness = new Property(3, int.class, "brightness", false, "BRIGHTNESS");
        public final static Property defaultAlpha = new Property(4, int.class, "DefaultAlpha", false, "DEFAULT_ALPHA");
        public final static Property afterBrightness = new Property(5, int.class, "after_brightness", false, "AFTER_BRIGHTNESS");
        public final static Property afterDefaultAlpha = new Property(6, int.class, "after_DefaultAlpha", false, "AFTER__DEFAULT_ALPHA");
        public final static Property color = new Property(7, String.class, "color", false, "COLOR");
        public final static Property showColor = new Property(8, String.class, "show_color", false, "SHOW_COLOR");
        public final static Property colorId = new Property(9, String.class, "color_id", false, "COLOR_ID");
        public final static Property pid = new Property(10, long.class, "pid", false, "PID");
        public final static Property state = new Property(11, int.class, "state", false, "STATE");
        public final static Property lightAlpha = new Property(12, int.class, "LightAlpha", false, "LIGHT_ALPHA");
        public final static Property glossAlpha = new Property(13, int.class, "GlossAlpha", false, "GLOSS_ALPHA");
        public final static Property lightColorRGBA = new Property(14, String.class, "LightColorRGBA", false, "LIGHT_COLOR_RGBA");
    }


    /**
     * The config carries the table metadata and statements, and the session links this DAO to the
     * other DAOs of MakeupDaoSession.
     */
    public ShadeBeanDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS "SHADE_BEAN"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ID of a deleted row. The INTEGER columns are
        // NOT NULL to match the primitive int and long fields, while the five TEXT columns may
        // hold NULL.
        SqlExecutor.execSql("CREATE TABLE ", constraint, "\"SHADE_BEAN\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"MODE\" TEXT," + // 2: mode
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 3: brightness
                "\"DEFAULT_ALPHA\" INTEGER NOT NULL ," + // 4: DefaultAlpha
                "\"AFTER_BRIGHTNESS\" INTEGER NOT NULL ," + // 5: after_brightness
                "\"AFTER__DEFAULT_ALPHA\" INTEGER NOT NULL ," + // 6: after_DefaultAlpha
                "\"COLOR\" TEXT," + // 7: color
                "\"SHOW_COLOR\" TEXT," + // 8: show_color
                "\"COLOR_ID\" TEXT," + // 9: color_id
                "\"PID\" INTEGER NOT NULL ," + // 10: pid
                "\"STATE\" INTEGER NOT NULL ," + // 11: state
                "\"LIGHT_ALPHA\" INTEGER NOT NULL ," + // 12: LightAlpha
                "\"GLOSS_ALPHA\" INTEGER NOT NULL ," + // 13: GlossAlpha
                "\"LIGHT_COLOR_RGBA\" TEXT);",     db);
    }

    /**
     * The key is the first entity column, so it is read at offset itself with no shift.
     */
    public Long readId(Cursor cursor, int offset) {
        return cursor.getLong(offset +  0);
    }

    /**
     * A null bean yields a null key instead of a NullPointerException.
     */
    public Long keyFor(ShadeBean bean) {
        return bean != null ? bean.getId() : null;
    }

    /**
     * Copies the row ID that SQLite returned for the insert into the bean, and returns that same
     * value as the key.
     */
    public final Long assignId(ShadeBean bean, long rowId) {
        bean.setId(rowId);
        return rowId;
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Works like createTable: ifExists adds IF EXISTS, so dropping a table that does not exist
        // does not fail.
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"SHADE_BEAN\"", db);
    }

    /**
     * Overwrites every field of an existing bean from one row, starting at column offset; with
     * offset 5, for example, color comes from column 12. Text columns go through isNull so a NULL
     * stays null. Integer columns are read directly because the schema forbids NULL there.
     */
    public void readBean(Cursor cursor, ShadeBean bean, int offset) {
        bean.setId(cursor.getLong(offset +  0));
        bean.setType(cursor.getInt(offset +  1));
        bean.setMode(cursor.isNull(offset +  2) ? null : cursor.getString(offset +  2));
        bean.setBrightness(cursor.getInt(offset +  3));
        bean.setDefaultAlpha(cursor.getInt(offset +  4));
        bean.setAfter_brightness(cursor.getInt(offset +  5));
        bean.setAfter_DefaultAlpha(cursor.getInt(offset +  6));
        bean.setColor(cursor.isNull(offset +  7) ? null : cursor.getString(offset +  7));
        bean.setShow_color(cursor.isNull(offset +  8) ? null : cursor.getString(offset +  8));
        bean.setColor_id(cursor.isNull(offset +  9) ? null : cursor.getString(offset +  9));
        bean.setPid(cursor.getLong(offset +  10));
        bean.setState(cursor.getInt(offset +  11));
        bean.setLightAlpha(cursor.getInt(offset +  12));
        bean.setGlossAlpha(cursor.getInt(offset +  13));
        bean.setLightColorRGBA(cursor.isNull(offset +  14) ? null : cursor.getString(offset +  14));
     }

    public final void bindStatement(SQLiteStatement stmt, ShadeBean bean) {
        // Clearing first matters because statements are reused. A null text field skips its bind,
        // and without the clear that parameter would keep the previous bean's value instead of
        // becoming NULL.
        stmt.clearBindings();
        // Parameter 1 is the bean's current ID, so whatever ID the bean holds is the value written
        // to the ID column.
        stmt.bindLong(1, bean.getId());
        stmt.bindLong(2, bean.getType());
 
        // A null mode leaves parameter 3 unbound, and after clearBindings that inserts NULL into
        // MODE.
        String mode = bean.getMode();
        if (mode != null) {
            stmt.bindString(3, mode);
        }
        stmt.bindLong(4, bean.getBrightness());
        stmt.bindLong(5, bean.getDefaultAlpha());
        stmt.bindLong(6, bean.getAfter_brightness());
        stmt.bindLong(7, bean.getAfter_DefaultAlpha());
 
        String color = bean.getColor();
        if (color != null) {
            stmt.bindString(8, color);
        }
 
        String show_color = bean.getShow_color();
        if (show_color != null) {
            stmt.bindString(9, show_color);
        }
 
        String color_id = bean.getColor_id();
        if (color_id != null) {
            stmt.bindString(10, color_id);
        }
        // pid is a long and is always bound, so PID never receives NULL, which matches its NOT
        // NULL column.
        stmt.bindLong(11, bean.getPid());
        stmt.bindLong(12, bean.getState());
        stmt.bindLong(13, bean.getLightAlpha());
        stmt.bindLong(14, bean.getGlossAlpha());
 
        // The last parameter, 15, matches the fifteenth column, LIGHT_COLOR_RGBA.
        String LightColorRGBA = bean.getLightColorRGBA();
        if (LightColorRGBA != null) {
            stmt.bindString(15, LightColorRGBA);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ShadeBean entity) {
        // Returns the bean's ID through keyFor, or null for a null bean.
        return keyFor(entity);
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShadeBean entity) {
        // Every call throws UnsupportedOperationException rather than returning an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks ShadeBean objects as writable. Both in-place paths here depend on
        // that: updateKeyAfterInsert sets the ID, and readEntity with an entity argument refills
        // every field.
        return true;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ShadeBean entity) {
        // This overload takes Android's SQLiteStatement; the DatabaseStatement overload below
        // binds the same values through greenDAO's wrapper type.
        bindStatement(stmt, entity);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ShadeBean entity) {
        bindWrapper(stmt, entity);
    }

    /**
     * Binds the same 15 parameters, in the same order and with the same null rules, as
     * bindStatement. The two must be changed together, or inserts would differ depending on which
     * statement type is used.
     */
    public final void bindWrapper(DatabaseStatement stmt, ShadeBean bean) {
        stmt.clearBindings();
        stmt.bindLong(1, bean.getId());
        stmt.bindLong(2, bean.getType());
        String mode = bean.getMode();
        if (mode != null) {
            stmt.bindString(3, mode);
        }
        stmt.bindLong(4, bean.getBrightness());
        stmt.bindLong(5, bean.getDefaultAlpha());
        stmt.bindLong(6, bean.getAfter_brightness());
        stmt.bindLong(7, bean.getAfter_DefaultAlpha());
        String color = bean.getColor();
        if (color != null) {
            stmt.bindString(8, color);
        }
        String show_color = bean.getShow_color();
        if (show_color != null) {
            stmt.bindString(9, show_color);
        }
        String color_id = bean.getColor_id();
        if (color_id != null) {
            stmt.bindString(10, color_id);
        }
        stmt.bindLong(11, bean.getPid());
        stmt.bindLong(12, bean.getState());
        stmt.bindLong(13, bean.getLightAlpha());
        stmt.bindLong(14, bean.getGlossAlpha());
        String LightColorRGBA = bean.getLightColorRGBA();
        if (LightColorRGBA != null) {
            stmt.bindString(15, LightColorRGBA);
        }
    }

    /**
     * Builds a new bean through the 15-argument constructor. Arguments are matched by position,
     * not by name, so their order must follow the column order.
     */
    public ShadeBean loadBean(Cursor cursor, int offset) {
        ShadeBean bean = new ShadeBean(
            cursor.getLong(offset +  0), // id
            cursor.getInt(offset +  1), // type
            cursor.isNull(offset +  2) ? null : cursor.getString(offset +  2), // mode
            cursor.getInt(offset +  3), // brightness
            cursor.getInt(offset +  4), // DefaultAlpha
            cursor.getInt(offset +  5), // after_brightness
            cursor.getInt(offset +  6), // after_DefaultAlpha
            cursor.isNull(offset +  7) ? null : cursor.getString(offset +  7), // color
            cursor.isNull(offset +  8) ? null : cursor.getString(offset +  8), // show_color
            cursor.isNull(offset +  9) ? null : cursor.getString(offset +  9), // color_id
            cursor.getLong(offset +  10), // pid
            cursor.getInt(offset +  11), // state
            cursor.getInt(offset +  12), // LightAlpha
            cursor.getInt(offset +  13), // GlossAlpha
            cursor.isNull(offset +  14) ? null : cursor.getString(offset +  14) // LightColorRGBA
        );
        return bean;
    }

    @Override
    public ShadeBean readEntity(Cursor cursor, int offset) {
        // Creates a fresh bean from the row at offset.
        return loadBean(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, ShadeBean entity, int offset) {
        // Refills the given bean in place instead of creating a new one.
        readBean(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the ID column directly, the same way readId does.
        return cursor.getLong(offset +  0);
    }

    @Override
    public Long updateKeyAfterInsert(ShadeBean entity, long rowId) {
        // Called after an insert with SQLite's new row ID, which becomes the bean's ID.
        return assignId(entity, rowId);
    }
}
