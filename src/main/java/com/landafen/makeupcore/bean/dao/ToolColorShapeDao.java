/*
 * Maps ToolColorShape entities to and from the TOOL_COLOR_SHAPE table for greenDAO. createTable
 * and dropTable manage the schema, and the two bindValues overloads write an entity's eleven
 * fields into a statement for insert or update. The readEntity methods rebuild an entity from a
 * cursor row. Bind indexes, cursor offsets and the ordinals in Properties all follow the same
 * column order, from ID first to COLORS last, so a change to one must be made in all of them. The
 * colors list is stored as text through colorsConverter, and attached entities receive the DAO
 * session.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ToolColorShape;

import java.util.List;

import unnamed.ListConverter;
import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import unnamed.StringBuilderHelper;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ToolColorShapeDao extends AbstractDao<ToolColorShape, Long>
{
    public static final String TABLENAME = "TOOL_COLOR_SHAPE";
    /**
     * Turns the colors list into the text held in the COLORS column and back; the same instance
     * serves bindValues and both readEntity methods, so stored values round-trip through one
     * format.
     */
    private final ListConverter colorsConverter = new ListConverter<>();
    /**
     * Kept so that attachEntity can hand the session to each entity the base DAO attaches.
     */
    private MakeupDaoSession daoSession;

    public ToolColorShapeDao(DaoConfig config, MakeupDaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, ToolColorShape entity)
    {
        // Clearing first matters because nullable fields are skipped rather than bound; without it
        // a reused statement would keep the previous entity's value, so an entity with a null
        // color would be saved with the last color bound.
        statement.clearBindings();
        Long id = entity.getId();
        // A null ID stays unbound, that is NULL, so the AUTOINCREMENT primary key lets SQLite
        // choose the row id on insert.
        if (id != null)
            statement.bindLong(1, id);
        String color = entity.getColor();
        if (color != null)
            statement.bindString(2, color);
        Integer defaultIntensity = entity.getDefault_intensity();
        if (defaultIntensity != null)
            statement.bindLong(3, defaultIntensity.intValue());
        String effectColor = entity.getEffect_color();
        if (effectColor != null)
            statement.bindString(4, effectColor);
        Long colorId = entity.getColor_id();
        if (colorId != null)
            statement.bindLong(5, colorId);
        // PID and STATE, and GLOSS_ALPHA below, are NOT NULL columns, so they are bound with no
        // null check; getPid must not return null here.
        statement.bindString(6, entity.getPid());
        statement.bindLong(7, entity.getState());
        String colorType = entity.getColor_type();
        if (colorType != null)
            statement.bindString(8, colorType);
        String lightColorRGBA = entity.getLightColorRGBA();
        if (lightColorRGBA != null)
            statement.bindString(9, lightColorRGBA);
        statement.bindLong(10, entity.getGlossAlpha());
        List<String> colors = entity.getColors();
        // A null list leaves COLORS as NULL, which readEntity reads back as a null list rather
        // than an empty one.
        if (colors != null)
            statement.bindString(11, this.colorsConverter.convertToDatabaseValue(colors));
    }

    /**
     * The column order in this statement fixes the positions used everywhere else: bindValues uses
     * position + 1 as the bind index and readEntity reads offset + position.
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        SqlExecutor.execute("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"TOOL_COLOR_SHAPE\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"COLOR\" TEXT,\"DEFAULT_INTENSITY\" INTEGER,\"EFFECT_COLOR\" TEXT,\"COLOR_ID\" INTEGER,\"PID\" TEXT NOT NULL ,\"STATE\" INTEGER NOT NULL ,\"COLOR_TYPE\" TEXT,\"LIGHT_COLOR_RGBA\" TEXT,\"GLOSS_ALPHA\" INTEGER NOT NULL ,\"COLORS\" TEXT);",
                db);
    }

    public static void dropTable(Database db, boolean ifExists)
    {
        // With ifExists false the IF EXISTS clause is left out, so dropping a table that is not
        // there makes SQLite report an error.
        SqlStatementExecutor.execute(StringBuilderHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TOOL_COLOR_SHAPE\"", db);
    }

    @Override
    public final void attachEntity(ToolColorShape entity)
    {
        // The base class attaches the entity first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, ToolColorShape entity)
    {
        // Binds exactly like the DatabaseStatement overload above; keep the two in step.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null)
            statement.bindLong(1, id);
        String color = entity.getColor();
        if (color != null)
            statement.bindString(2, color);
        Integer defaultIntensity = entity.getDefault_intensity();
        if (defaultIntensity != null)
            statement.bindLong(3, defaultIntensity.intValue());
        String effectColor = entity.getEffect_color();
        if (effectColor != null)
            statement.bindString(4, effectColor);
        Long colorId = entity.getColor_id();
        if (colorId != null)
            statement.bindLong(5, colorId);
        statement.bindString(6, entity.getPid());
        statement.bindLong(7, entity.getState());
        String colorType = entity.getColor_type();
        if (colorType != null)
            statement.bindString(8, colorType);
        String lightColorRGBA = entity.getLightColorRGBA();
        if (lightColorRGBA != null)
            statement.bindString(9, lightColorRGBA);
        statement.bindLong(10, entity.getGlossAlpha());
        List<String> colors = entity.getColors();
        if (colors != null)
            statement.bindString(11, this.colorsConverter.convertToDatabaseValue(colors));
    }

    @Override
    public final boolean isEntityUpdateable()
    {
        // Always true: the entity has setters, so the base DAO may write values back into existing
        // instances, as readEntity(cursor, entity, offset) and updateKeyAfterInsert do.
        return true;
    }

    @Override
    public Long getKey(ToolColorShape entity)
    {
        // Tolerates a null entity by returning null, unlike hasKey, which dereferences its
        // argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ToolColorShape entity)
    {
        return entity.getId() != null;
    }

    @Override
    public ToolColorShape readEntity(Cursor cursor, int offset)
    {
        // Each column is read at offset plus its position, so the entity can start mid-row; with
        // offset 3, COLOR comes from cursor column 4 and COLORS from column 13. Nullable columns
        // are tested with isNull first because getLong and getInt cannot return null.
        Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        String color = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        Integer defaultIntensity = cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2));
        String effectColor = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        Long colorId = cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4));
        // PID, STATE and GLOSS_ALPHA are NOT NULL columns, so they are read with no isNull check.
        String pid = cursor.getString(offset + 5);
        int state = cursor.getInt(offset + 6);
        String colorType = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String lightColorRGBA = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        int glossAlpha = cursor.getInt(offset + 9);
        List colors = cursor.isNull(offset + 10) ? null : this.colorsConverter.convertToEntityProperty(cursor.getString(offset + 10));
        return new ToolColorShape(id, color, defaultIntensity, effectColor, colorId, pid, state, colorType, lightColorRGBA, glossAlpha, colors);
    }

    @Override
    public void readEntity(Cursor cursor, ToolColorShape entity, int offset)
    {
        // Fills an existing instance in place with the same positions and null handling as the
        // other readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDefault_intensity(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setEffect_color(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor_id(cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)));
        entity.setPid(cursor.getString(offset + 5));
        entity.setState(cursor.getInt(offset + 6));
        entity.setColor_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLightColorRGBA(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGlossAlpha(cursor.getInt(offset + 9));
        entity.setColors(cursor.isNull(offset + 10) ? null : this.colorsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // Reads only the ID column at the first position, giving the same key that getKey returns
        // for the entity.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long updateKeyAfterInsert(ToolColorShape entity, long rowId)
    {
        // Because ID is an INTEGER PRIMARY KEY, SQLite's row id is the ID value; an insert
        // returning row 42 sets the entity's id to 42, and hasKey then returns true.
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Query handles for each column; the first Property argument is the column position shared
     * with bindValues and readEntity, and the last is the column name used in createTable. The
     * alphabetical order of the fields has no effect on these positions.
     */
    public static class Properties
    {
        public static final Property color = new Property(1, String.class, "color", false, "COLOR");
        public static final Property color_id = new Property(4, Long.class, "color_id", false, "COLOR_ID");
        public static final Property color_type = new Property(7, String.class, "color_type", false, "COLOR_TYPE");
        public static final Property colors = new Property(10, String.class, "colors", false, "COLORS");
        public static final Property default_intensity = new Property(2, Integer.class, "default_intensity", false, "DEFAULT_INTENSITY");
        public static final Property effect_color;
        public static final Property glossAlpha;
        public static final Property id = new Property(0, Long.class, "id", true, "ID");
        public static final Property lightColorRGBA;
        public static final Property pid = new Property(5, String.class, "pid", false, "PID");
        public static final Property state = new Property(6, int.class, "state", false, "STATE");

        static
        {
            effect_color = new Property(3, String.class, "effect_color", false, "EFFECT_COLOR");
            // LightColorRGBA and GlossAlpha keep their capitalised property names, unlike the
            // other entries, while their column names follow the upper-case form of the schema.
            lightColorRGBA = new Property(8, String.class, "LightColorRGBA", false, "LIGHT_COLOR_RGBA");
            glossAlpha = new Property(9, Integer.TYPE, "GlossAlpha", false, "GLOSS_ALPHA");
        }
    }
}
