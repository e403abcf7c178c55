/*
 * Maps ToolColorShapeEyebrow entities to and from the TOOL_COLOR_SHAPE_EYEBROW table for greenDAO.
 * The primary key is SHAPE_ID, an autoincrement column in first position, while ID is an ordinary
 * NOT NULL value column; getKey, hasKey, readKey and updateKeyAfterInsert all work on SHAPE_ID.
 * bindValues writes nine fields in column order, and the readEntity methods read them back at
 * offset plus the same positions. Two converters store the intensity lists as text. queryByShapeId
 * builds one query filtering on COLOR_ID the first time it runs and reuses it on later calls.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ToolColorShapeEyebrow;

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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ToolColorShapeEyebrowDao extends AbstractDao<ToolColorShapeEyebrow, Long>
{
    public static final String TABLENAME = "TOOL_COLOR_SHAPE_EYEBROW";
    /**
     * Built on first use by queryByShapeId and then shared; the build is guarded by synchronizing
     * on this DAO.
     */
    private Query<ToolColorShapeEyebrow> eyebrowQuery;
    /**
     * Separate converters for INTENSITIES and PRE_INTENSITIES; each is used both when binding and
     * when reading its own column.
     */
    private final ListConverter intensitiesConverter = new ListConverter<>();
    private MakeupDaoSession daoSession;
    private final ListConverter preIntensitiesConverter = new ListConverter<>();

    public ToolColorShapeEyebrowDao(DaoConfig config, MakeupDaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void bindValues(DatabaseStatement statement, ToolColorShapeEyebrow entity)
    {
        // Clearing first keeps a skipped nullable field NULL, instead of carrying over the value
        // bound for a previous entity on a reused statement.
        statement.clearBindings();
        Long shapeId = entity.getShape_id();
        // A null SHAPE_ID stays NULL, so SQLite assigns the autoincrement key on insert.
        if (shapeId != null)
            statement.bindLong(1, shapeId);
        Long pkId = entity.getPk_id();
        if (pkId != null)
            statement.bindLong(2, pkId);
        String pid = entity.getPid();
        if (pid != null)
            statement.bindString(3, pid);
        // ID, INTENSITY and PRE_INTENSITY are NOT NULL columns and are bound with no null check.
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getIntensity());
        statement.bindLong(6, entity.getPre_intensity());
        Long colorId = entity.getColor_id();
        if (colorId != null)
            statement.bindLong(7, colorId);
        List<String> intensities = entity.getIntensities();
        if (intensities != null)
            statement.bindString(8, this.intensitiesConverter.convertToDatabaseValue(intensities));
        List<String> preIntensities = entity.getPre_intensities();
        if (preIntensities != null)
            statement.bindString(9, this.preIntensitiesConverter.convertToDatabaseValue(preIntensities));
    }

    /**
     * Column order here fixes the positions used elsewhere: SHAPE_ID is bind index 1 and cursor
     * offset + 0, down to PRE_INTENSITIES at bind index 9 and offset + 8.
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        SqlExecutor.execute("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"TOOL_COLOR_SHAPE_EYEBROW\" (\"SHAPE_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PK_ID\" INTEGER,\"PID\" TEXT,\"ID\" INTEGER NOT NULL ,\"INTENSITY\" INTEGER NOT NULL ,\"PRE_INTENSITY\" INTEGER NOT NULL ,\"COLOR_ID\" INTEGER,\"INTENSITIES\" TEXT,\"PRE_INTENSITIES\" TEXT);",
                db);
    }

    public static void dropTable(Database db, boolean ifExists)
    {
        SqlStatementExecutor.execute(StringBuilderHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TOOL_COLOR_SHAPE_EYEBROW\"", db);
    }

    @Override
    public final void attachEntity(ToolColorShapeEyebrow entity)
    {
        // The base class attaches the entity first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, ToolColorShapeEyebrow entity)
    {
        // Binds exactly like the DatabaseStatement overload above; keep the two in step.
        statement.clearBindings();
        Long shapeId = entity.getShape_id();
        if (shapeId != null)
            statement.bindLong(1, shapeId);
        Long pkId = entity.getPk_id();
        if (pkId != null)
            statement.bindLong(2, pkId);
        String pid = entity.getPid();
        if (pid != null)
            statement.bindString(3, pid);
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getIntensity());
        statement.bindLong(6, entity.getPre_intensity());
        Long colorId = entity.getColor_id();
        if (colorId != null)
            statement.bindLong(7, colorId);
        List<String> intensities = entity.getIntensities();
        if (intensities != null)
            statement.bindString(8, this.intensitiesConverter.convertToDatabaseValue(intensities));
        List<String> preIntensities = entity.getPre_intensities();
        if (preIntensities != null)
            statement.bindString(9, this.preIntensitiesConverter.convertToDatabaseValue(preIntensities));
    }

    @Override
    public final boolean isEntityUpdateable()
    {
        // Always true: these entities have setters, so the base DAO may write values back into
        // existing instances, as updateKeyAfterInsert and readEntity(cursor, entity, offset) do.
        return true;
    }

    @Override
    public Long getKey(ToolColorShapeEyebrow entity)
    {
        // The key is SHAPE_ID, not the id field; a null entity yields null.
        return entity != null ? entity.getShape_id() : null;
    }

    @Override
    public boolean hasKey(ToolColorShapeEyebrow entity)
    {
        // Unlike getKey, this requires a non-null entity; a new entity has no key until
        // updateKeyAfterInsert sets SHAPE_ID.
        return entity.getShape_id() != null;
    }

    @Override
    public ToolColorShapeEyebrow readEntity(Cursor cursor, int offset)
    {
        // Columns are read at offset plus position, so with offset 2, SHAPE_ID comes from column 2
        // and COLOR_ID from column 8. Nullable columns are tested with isNull first because
        // getLong and getInt cannot return null.
        Long shapeId = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        Long pkId = cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1));
        String pid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // ID, INTENSITY and PRE_INTENSITY are NOT NULL in the schema, so they go straight into
        // primitives with no isNull check.
        long id = cursor.getLong(offset + 3);
        int intensity = cursor.getInt(offset + 4);
        int preIntensity = cursor.getInt(offset + 5);
        Long colorId = cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6));
        List intensities = cursor.isNull(offset + 7) ? null : this.intensitiesConverter.convertToEntityProperty(cursor.getString(offset + 7));
        List preIntensities = cursor.isNull(offset + 8) ? null : this.preIntensitiesConverter.convertToEntityProperty(cursor.getString(offset + 8));
        return new ToolColorShapeEyebrow(shapeId, pkId, pid, id, intensity, preIntensity, colorId, intensities, preIntensities);
    }

    @Override
    public void readEntity(Cursor cursor, ToolColorShapeEyebrow entity, int offset)
    {
        // Uses the same positions and null handling as the other readEntity but writes into an
        // existing instance; the two must change together.
        entity.setShape_id(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setPk_id(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
        entity.setIntensity(cursor.getInt(offset + 4));
        entity.setPre_intensity(cursor.getInt(offset + 5));
        entity.setColor_id(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
        entity.setIntensities(cursor.isNull(offset + 7) ? null : this.intensitiesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setPre_intensities(cursor.isNull(offset + 8) ? null : this.preIntensitiesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    // Loads the eyebrow shapes whose COLOR_ID matches the given value.
    public List<ToolColorShapeEyebrow> queryByShapeId(Long colorId)
    {
        // The lock covers only the lazy build, so the query is created once even when threads race
        // on the first call.
        synchronized (this)
        {
            if (this.eyebrowQuery == null)
            {
                QueryBuilder<ToolColorShapeEyebrow> builder = queryBuilder();
                // The null is a placeholder for parameter 0, which each call replaces with its own
                // colorId before listing.
                builder.where(Properties.color_id.eq(null));
                this.eyebrowQuery = builder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a call on another thread that uses a different colorId.
        Query<ToolColorShapeEyebrow> query = this.eyebrowQuery.forCurrentThread();
        query.setParameter(0, colorId);
        return query.list();
    }

    @Override
    public final Long updateKeyAfterInsert(ToolColorShapeEyebrow entity, long rowId)
    {
        // SHAPE_ID is an INTEGER PRIMARY KEY, so the row id is its value; an insert returning row
        // 7 sets shape_id to 7 and leaves the separate id field untouched.
        entity.setShape_id(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Property ordinals are column positions, matching bindValues (ordinal + 1) and readEntity
     * (offset + ordinal). Only shape_id is marked as the primary key; id is a plain long column.
     */
    public static class Properties
    {
        public static final Property color_id = new Property(6, Long.class, "color_id", false, "COLOR_ID");
        public static final Property id = new Property(3, Long.TYPE, "id", false, "ID");
        public static final Property intensities = new Property(7, String.class, "intensities", false, "INTENSITIES");
        public static final Property intensity = new Property(4, Integer.TYPE, "intensity", false, "INTENSITY");
        public static final Property pid = new Property(2, String.class, "pid", false, "PID");
        public static final Property pk_id = new Property(1, Long.class, "pk_id", false, "PK_ID");
        public static final Property pre_intensities = new Property(8, String.class, "pre_intensities", false, "PRE_INTENSITIES");
        public static final Property pre_intensity = new Property(5, Integer.TYPE, "pre_intensity", false, "PRE_INTENSITY");
        public static final Property shape_id;

        static
        {
            shape_id = new Property(0, Long.class, "shape_id", true, "SHAPE_ID");
        }
    }
}
