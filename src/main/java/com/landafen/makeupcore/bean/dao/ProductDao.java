/*
 * Maps Product objects to rows of the PRODUCT table through greenDAO's AbstractDao, with the ID
 * column as the long key. createTable and dropTable build the schema. The two bindValues methods
 * copy an entity into statement parameters for writes, and readKey and the readEntity methods pull
 * values back out of a Cursor. All of them depend on one fixed column order, ID first and
 * DOWNLOADED last: column i is SQL parameter i + 1 and cursor value offset + i, and Properties
 * repeats the same ordinals. Entities attached through this DAO are given the session held in
 * daoSession.
 */
package com.landafen.makeupcore.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landafen.makeupcore.bean.Product;

import unnamed.SqlExecutor;
import unnamed.SqlStatementExecutor;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long, but the ID column is declared NOT NULL and read with a plain getLong, so
 * every stored row carries a key.
 */
public class ProductDao extends AbstractDao<Product, Long> {

    /**
     * Session passed in at construction, also handed to the superclass, and set on each entity in
     * attachEntity.
     */
    private MakeupDaoSession daoSession;

    /**
     * Table name without quotes; createTable and dropTable spell it out again in their SQL, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "PRODUCT";

    public ProductDao(DaoConfig config, MakeupDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint the statement is a plain CREATE TABLE, which SQLite rejects if
        // the table already exists; the trailing space in "IF NOT EXISTS " separates it from the
        // table name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes every index in the class: DOWNLOAD_STATE is column 14, so it is
        // bound as parameter 15 and read from cursor offset + 14. Only ID, INSERT_ORDER and
        // DOWNLOADED are NOT NULL, matching the three values bound without a null check.
        SqlExecutor.concatAndExec("CREATE TABLE ", constraint,
                "\"PRODUCT\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CATEGORY_ID\" TEXT," + // 1: category_id
                "\"PRODUCT_ID\" TEXT," + // 2: product_id
                "\"NAME\" TEXT," + // 3: name
                "\"PRICE\" TEXT," + // 4: price
                "\"COIN\" TEXT," + // 5: coin
                "\"IS_HOT\" TEXT," + // 6: is_hot
                "\"HOT_TITLE\" TEXT," + // 7: hot_title
                "\"BRAND_ID\" TEXT," + // 8: brand_id
                "\"BRAND_NAME\" TEXT," + // 9: brand_name
                "\"BRAND_LOGO\" TEXT," + // 10: brand_logo
                "\"DEFAULT_PIC\" TEXT," + // 11: default_pic
                "\"ZIPURL\" TEXT," + // 12: zipurl
                "\"MD5\" TEXT," + // 13: md5
                "\"DOWNLOAD_STATE\" INTEGER," + // 14: downloadState
                "\"HAS_PRODUCT_COLOR\" INTEGER," + // 15: hasProductColor
                "\"TAOBAO_ID\" TEXT," + // 16: taobao_id
                "\"INSERT_ORDER\" INTEGER NOT NULL ," + // 17: insertOrder
                "\"DOWNLOADED\" INTEGER NOT NULL );", // 18: downloaded
                db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error, so the caller
        // chooses whether that case should fail.
        SqlStatementExecutor.appendAndExec(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PRODUCT\"", db);
    }

    /**
     * Fills the 19 parameters of a write statement from the entity, parameter n taking column n -
     * 1 of the schema in createTable.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Product entity) {
        // The reset comes first because a null field below is simply not bound; without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        
        // The id is always bound, so the row is written under the id already set on the entity.
        stmt.bindLong(1, entity.getId());
 
        // Each nullable field follows the same pattern: it is bound only when non-null and is
        // otherwise left NULL by the reset above.
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
 
        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(6, coin);
        }
 
        String is_hot = entity.getIs_hot();
        if (is_hot != null) {
            stmt.bindString(7, is_hot);
        }
 
        String hot_title = entity.getHot_title();
        if (hot_title != null) {
            stmt.bindString(8, hot_title);
        }
 
        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(9, brand_id);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(10, brand_name);
        }
 
        String brand_logo = entity.getBrand_logo();
        if (brand_logo != null) {
            stmt.bindString(11, brand_logo);
        }
 
        String default_pic = entity.getDefault_pic();
        if (default_pic != null) {
            stmt.bindString(12, default_pic);
        }
 
        String zipurl = entity.getZipurl();
        if (zipurl != null) {
            stmt.bindString(13, zipurl);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(14, md5);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(15, downloadState);
        }
 
        Boolean hasProductColor = entity.getHasProductColor();
        if (hasProductColor != null) {
            // Booleans are stored as integers, with true as 1 and false as 0, while null stays
            // NULL.
            stmt.bindLong(16, hasProductColor ? 1l: 0l);
        }
 
        String taobao_id = entity.getTaobao_id();
        if (taobao_id != null) {
            stmt.bindString(17, taobao_id);
        }
        // INSERT_ORDER and DOWNLOADED are NOT NULL columns and are bound unconditionally,
        // DOWNLOADED using the same 1/0 encoding.
        stmt.bindLong(18, entity.getInsertOrder());
        stmt.bindLong(19, entity.getDownloaded() ? 1L: 0L);
    }

    /**
     * Same bindings as the SQLiteStatement overload, made through greenDAO's Database abstraction;
     * any column change must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Product entity) {
        stmt.clearBindings();
        
        stmt.bindLong(1, entity.getId());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }
 
        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(6, coin);
        }
 
        String is_hot = entity.getIs_hot();
        if (is_hot != null) {
            stmt.bindString(7, is_hot);
        }
 
        String hot_title = entity.getHot_title();
        if (hot_title != null) {
            stmt.bindString(8, hot_title);
        }
 
        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(9, brand_id);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(10, brand_name);
        }
 
        String brand_logo = entity.getBrand_logo();
        if (brand_logo != null) {
            stmt.bindString(11, brand_logo);
        }
 
        String default_pic = entity.getDefault_pic();
        if (default_pic != null) {
            stmt.bindString(12, default_pic);
        }
 
        String zipurl = entity.getZipurl();
        if (zipurl != null) {
            stmt.bindString(13, zipurl);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(14, md5);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(15, downloadState);
        }
 
        Boolean hasProductColor = entity.getHasProductColor();
        if (hasProductColor != null) {
            stmt.bindLong(16, hasProductColor ? 1L: 0L);
        }
 
        String taobao_id = entity.getTaobao_id();
        if (taobao_id != null) {
            stmt.bindString(17, taobao_id);
        }
        stmt.bindLong(18, entity.getInsertOrder());
        stmt.bindLong(19, entity.getDownloaded() ? 1L: 0L);
    }

    /**
     * Runs the base attach step first, then gives the entity this DAO's session.
     */
    @Override
    public final void attachEntity(Product entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the key from the first column of this entity's block in the cursor, with no null check
     * because ID is NOT NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3 the name
        // comes from column 6. Nullable columns are tested with isNull first, so a NULL becomes
        // Java null rather than whatever the typed getter would return.
        Product entity = new Product( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_hot
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hot_title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // brand_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // brand_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brand_logo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // default_pic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zipurl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // md5
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // downloadState
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // hasProductColor
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // taobao_id
            cursor.getLong(offset + 17), // insertOrder
            cursor.getShort(offset + 18) != 0 // downloaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the
        // constructor-based readEntity above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_hot(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHot_title(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrand_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBrand_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBrand_logo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDefault_pic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZipurl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMd5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownloadState(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // Any nonzero stored value reads back as true, so a stored 2 also yields true.
        entity.setHasProductColor(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setTaobao_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInsertOrder(cursor.getLong(offset + 17));
        entity.setDownloaded(cursor.getShort(offset + 18) != 0);
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Product entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY and so is SQLite's rowid; copying rowId into the entity
        // keeps the object and the row in agreement after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Product entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Product entity) {
        // The id property is a primitive long and is always set, so there is no keyless state to
        // test; callers get an UnsupportedOperationException instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
    /**
     * Tells the base class that Product entities may be updated in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity Product.*/
    public static class Properties {
        /**
         * The first argument is the column ordinal used by the bind and read methods above, and
         * the last is the SQL column name. The true flag marks the primary key and appears only on
         * id. Query builders use these constants in where clauses, as ProductShapeDao does with
         * its own Properties.
         */
        public final static Property id = new Property(0, long.class, "id", true, "ID");
        public final static Property categoryId = new Property(1, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property productId = new Property(2, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property coin = new Property(5, String.class, "coin", false, "COIN");
        public final static Property isHot = new Property(6, String.class, "is_hot", false, "IS_HOT");
        public final static Property hotTitle = new Property(7, String.class, "hot_title", false, "HOT_TITLE");
        public final static Property brandId = new Property(8, String.class, "brand_id", false, "BRAND_ID");
        public final static Property brandName = new Property(9, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property brandLogo = new Property(10, String.class, "brand_logo", false, "BRAND_LOGO");
        public final static Property defaultPic = new Property(11, String.class, "default_pic", false, "DEFAULT_PIC");
        public final static Property zipurl = new Property(12, String.class, "zipurl", false, "ZIPURL");
        public final static Property md5 = new Property(13, String.class, "md5", false, "MD5");
        public final static Property downloadState = new Property(14, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property hasProductColor = new Property(15, Boolean.class, "hasProductColor", false, "HAS_PRODUCT_COLOR");
        public final static Property taobaoId = new Property(16, String.class, "taobao_id", false, "TAOBAO_ID");
        /**
         * insertOrder and downloaded are declared as primitive types, matching their NOT NULL
         * columns and unconditional binds.
         */
        public final static Property insertOrder = new Property(17, long.class, "insertOrder", false, "INSERT_ORDER");
        public final static Property downloaded = new Property(18, boolean.class, "downloaded", false, "DOWNLOADED");
    };


}
