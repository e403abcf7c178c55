/*
 * Maps ProductColor objects to and from rows of the PRODUCT_COLOR SQLite table for greenDAO's
 * AbstractDao. Properties gives each of the 17 columns an ordinal. createTable declares the
 * columns in that order, bindValues writes fields to statement parameter ordinal+1, and both
 * readEntity methods read cursor column offset+ordinal, so all four must stay in step. The colors
 * list is stored as one TEXT column through colorsConverter. The daoSession passed to the
 * constructor is handed to every entity in attachEntity.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.ProductColor;

import java.util.List;

import unnamed.SqlBuilder;
import unnamed.ListConverter;
import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProductColorDao extends AbstractDao<ProductColor, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PRODUCT_COLOR";

    /**
     * Properties of entity ProductColor.<br/>
     * Property order is consistent with database table columns.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for binding and reading, and true marks ID
         * as the primary key. The primitive long type means an id is always present.
         */
        public final static Property id = new Property(0, long.class, "id", true, "ID");
        public final static Property colorId = new Property(1, String.class, "color_id", false, "COLOR_ID");
        public final static Property proId = new Property(2, long.class, "pro_id", false, "PRO_ID");
        /**
         * Boxed Long, unlike proId, so the column may hold NULL and the entity may carry null.
         */
        public final static Property categoryId = new Property(3, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property code = new Property(4, String.class, "code", false, "CODE");
        public final static Property color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property effectColor = new Property(6, String.class, "effect_color", false, "EFFECT_COLOR");
        public final static Property name = new Property(7, String.class, "name", false, "NAME");
        public final static Property thumbnail = new Property(8, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property proPic = new Property(9, String.class, "pro_pic", false, "PRO_PIC");
        /**
         * Primitive int columns (sort, defaultIntensity, glossAlpha) are declared NOT NULL and are
         * read without an isNull check.
         */
        public final static Property sort = new Property(10, int.class, "sort", false, "SORT");
        public final static Property url = new Property(11, String.class, "url", false, "URL");
        public final static Property defaultIntensity = new Property(12, int.class, "default_intensity", false, "DEFAULT_INTENSITY");
        public final static Property colorType = new Property(13, String.class, "color_type", false, "COLOR_TYPE");
        public final static Property lightColorRGBA = new Property(14, String.class, "LightColorRGBA", false, "LIGHT_COLOR_RGBA");
        public final static Property glossAlpha = new Property(15, int.class, "GlossAlpha", false, "GLOSS_ALPHA");
        /**
         * Kept as a String column even though the entity holds a List, because colorsConverter
         * turns the list into text.
         */
        public final static Property colors = new Property(16, String.class, "colors", false, "COLORS");
    }

    /** Converts the colors list to and from its stored text form. */
    private final ListConverter colorsConverter = new ListConverter<>();

    /**
     * Stored only so attachEntity can give each attached entity the session this DAO belongs to.
     */
    private MakeupDaoSession daoSession;

    /**
     * Passes the session to AbstractDao and keeps its own reference to it for attachEntity.
     */
    public ProductColorDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed when concatenated: with ifNotExists true
        // the statement starts CREATE TABLE IF NOT EXISTS "PRODUCT_COLOR" (, and with false it
        // starts CREATE TABLE "PRODUCT_COLOR" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        SqlExecutor.execute("CREATE TABLE ", constraint, "\"PRODUCT_COLOR\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"COLOR_ID\" TEXT," + // 1: colorId
                "\"PRO_ID\" INTEGER NOT NULL ," + // 2: proId
                "\"CATEGORY_ID\" INTEGER," + // 3: categoryId
                "\"CODE\" TEXT," + // 4: code
                "\"COLOR\" TEXT," + // 5: color
                "\"EFFECT_COLOR\" TEXT," + // 6: effectColor
                "\"NAME\" TEXT," + // 7: name
                "\"THUMBNAIL\" TEXT," + // 8: thumbnail
                "\"PRO_PIC\" TEXT," + // 9: proPic
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"URL\" TEXT," + // 11: url
                "\"DEFAULT_INTENSITY\" INTEGER NOT NULL ," + // 12: defaultIntensity
                "\"COLOR_TYPE\" TEXT," + // 13: colorType
                "\"LIGHT_COLOR_RGBA\" TEXT," + // 14: lightColorRGBA
                "\"GLOSS_ALPHA\" INTEGER NOT NULL ," + // 15: glossAlpha
                "\"COLORS\" TEXT);", db); // 16: colors
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // As in createTable, ifExists adds "IF EXISTS " with its own trailing space, and false
        // adds nothing.
        SqlStatementExecutor.execute(SqlBuilder.begin("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PRODUCT_COLOR\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductColor entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Clearing first leaves those parameters unbound, which SQLite treats as NULL,
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Parameter indexes are 1-based, so each one is its Property ordinal plus one. The id,
        // with ordinal 0, goes to parameter 1.
        stmt.bindLong(1, entity.getId());
 
        String colorId = entity.getColor_id();
        if (colorId != null) {
            stmt.bindString(2, colorId);
        }
        stmt.bindLong(3, entity.getPro_id());
 
        // A null category is left unbound and stored as NULL. bindLong takes a primitive long, so
        // it is only reached with a non-null value.
        Long categoryId = entity.getCategory_id();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String effectColor = entity.getEffect_color();
        if (effectColor != null) {
            stmt.bindString(7, effectColor);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(9, thumbnail);
        }
 
        String proPic = entity.getPro_pic();
        if (proPic != null) {
            stmt.bindString(10, proPic);
        }
        // sort, default_intensity and GlossAlpha are primitives and are bound every time, matching
        // their NOT NULL columns.
        stmt.bindLong(11, entity.getSort());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        stmt.bindLong(13, entity.getDefault_intensity());
 
        String colorType = entity.getColor_type();
        if (colorType != null) {
            stmt.bindString(14, colorType);
        }
 
        String lightColorRGBA = entity.getLightColorRGBA();
        if (lightColorRGBA != null) {
            stmt.bindString(15, lightColorRGBA);
        }
        stmt.bindLong(16, entity.getGlossAlpha());
 
        // A null list leaves COLORS as NULL. A non-null list, even an empty one, is stored as
        // whatever text convertToDatabaseValue returns.
        List<String> colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(17, colorsConverter.convertToDatabaseValue(colors));
        }
    }

    /**
     * Same index mapping as the DatabaseStatement overload. A change to one must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductColor entity) {
        // Clearing is needed here for the same reason as in the other overload, since null fields
        // are skipped.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String colorId = entity.getColor_id();
        if (colorId != null) {
            stmt.bindString(2, colorId);
        }
        stmt.bindLong(3, entity.getPro_id());
 
        Long categoryId = entity.getCategory_id();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String effectColor = entity.getEffect_color();
        if (effectColor != null) {
            stmt.bindString(7, effectColor);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(9, thumbnail);
        }
 
        String proPic = entity.getPro_pic();
        if (proPic != null) {
            stmt.bindString(10, proPic);
        }
        stmt.bindLong(11, entity.getSort());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
        stmt.bindLong(13, entity.getDefault_intensity());
 
        String colorType = entity.getColor_type();
        if (colorType != null) {
            stmt.bindString(14, colorType);
        }
 
        String lightColorRGBA = entity.getLightColorRGBA();
        if (lightColorRGBA != null) {
            stmt.bindString(15, lightColorRGBA);
        }
        stmt.bindLong(16, entity.getGlossAlpha());
 
        List<String> colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(17, colorsConverter.convertToDatabaseValue(colors));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so joined queries can place
        // them after other columns. With offset 3 the key is read from column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductColor readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, because an Android Cursor returns 0 from
        // getLong for a NULL value, which would turn a missing category_id into 0. The arguments
        // must follow the ProductColor constructor's parameter order, which here matches the
        // column ordinals.
        ProductColor entity = new ProductColor( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colorId
            cursor.getLong(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // categoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // effectColor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thumbnail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // proPic
            cursor.getInt(offset + 10), // sort
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.getInt(offset + 12), // defaultIntensity
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // colorType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lightColorRGBA
            cursor.getInt(offset + 15), // glossAlpha
            cursor.isNull(offset + 16) ? null : colorsConverter.convertToEntityProperty(cursor.getString(offset + 16)) // colors
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductColor entity, int offset) {
        // Refills an existing object instead of building a new one, with the same offset+ordinal
        // mapping and null handling as the constructor-based readEntity above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setColor_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPro_id(cursor.getLong(offset + 2));
        entity.setCategory_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEffect_color(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThumbnail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPro_pic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDefault_intensity(cursor.getInt(offset + 12));
        entity.setColor_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLightColorRGBA(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGlossAlpha(cursor.getInt(offset + 15));
        // A NULL COLORS column gives a null list. Otherwise the stored text is turned back into a
        // List by the same converter that bindValues used.
        entity.setColors(cursor.isNull(offset + 16) ? null : colorsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ProductColor entity, long rowId) {
        // ID is declared INTEGER PRIMARY KEY, which SQLite treats as an alias for the rowid, so
        // the returned row id is the key. For rowId 42 the entity's id becomes 42 and 42 is
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductColor entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductColor entity) {
        // Any call throws, so callers cannot use hasKey to test ProductColor entities. Their
        // primitive long id has no absent state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that ProductColor entities may be updated after they are loaded or
        // inserted.
        return true;
    }
        
    @Override
    public final void attachEntity(ProductColor entity) {
        // AbstractDao's attach step runs first. Then the entity receives the session held since
        // construction, so every entity this DAO attaches points back to that same session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
