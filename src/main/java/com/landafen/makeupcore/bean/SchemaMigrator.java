/*
 * Brings an existing database up to the current entity schema while keeping its data.
 * upgradeSchema first creates any missing tables, then compares each registered DAO's entity
 * properties with the table's live columns. It adds each missing column with ALTER TABLE, choosing
 * the SQL type through getColumnType. Columns are only ever added; if anything in the column pass
 * throws, every table is dropped and recreated, losing all rows.
 */
package com.landafen.makeupcore.bean;

import android.database.Cursor;
import android.util.Log;

import com.landafen.makeupcore.bean.dao.DaoMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class SchemaMigrator {
    private static String logTag = "GREENDAO";

    /**
     * Example: an Integer property "sort" missing from table T produces ALTER TABLE T ADD COLUMN
     * 'sort' INTEGER; existing columns are never dropped or retyped.
     */
    private static void addMissingColumns(Database database, Class<? extends AbstractDao<?, ?>> cls, DaoConfig daoConfig) {
        List<String> existingColumnNames = getExistingColumnNames(database, daoConfig);
        for (Property property : daoConfig.properties) {
            String columnType = getColumnType(property);
            if (!existingColumnNames.contains(property.columnName)) {
                StringBuilder builder = new StringBuilder("ALTER TABLE ");
                builder.append(daoConfig.tablename);
                builder.append(" ADD COLUMN '");
                String sql = builder.append(property.columnName).append("' ").append(columnType).toString();
                Log.d(logTag, sql);
                database.execSQL(sql);
            }
        }
    }

    /**
     * Integer-like, boolean and Date Java types map to INTEGER; Float and Double map to REAL;
     * every other type becomes TEXT. Example: a String property becomes TEXT.
     */
    private static String getColumnType(Property property) {
        Class<?> cls = property.type;
        if (cls.equals(Float.TYPE) || cls.equals(Float.class) || cls.equals(Double.TYPE) || cls.equals(Double.class)) {
            return "REAL";
        }
        return (cls.equals(Long.TYPE) || cls.equals(Long.class) || cls.equals(Integer.TYPE) || cls.equals(Integer.class) || cls.equals(Short.TYPE) || cls.equals(Short.class) || cls.equals(Byte.TYPE) || cls.equals(Byte.class) || cls.equals(Boolean.TYPE) || cls.equals(Boolean.class) || cls.equals(Date.class)) ? "INTEGER" : "TEXT";
    }

    private static List<String> getExistingColumnNames(Database database, DaoConfig daoConfig) {
        List<String> columnNames = null;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
            cursor = database.rawQuery("SELECT * FROM " + daoConfig.tablename + " limit 0", null);
            if (cursor != null && cursor.getColumnCount() > 0) {
                columnNames = Arrays.asList(cursor.getColumnNames());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after logging so that migrateSchema's catch triggers the full rebuild.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A null cursor or zero columns yields an empty list, which makes every property look
        // missing.
        if (columnNames == null) {
            columnNames = new ArrayList<>();
        }
        return columnNames;
    }

    public static void upgradeSchema(Database database) {
        // The true flag creates only the tables that do not exist yet. This must come before
        // migrateSchema, because querying a table that is missing would throw and force the
        // rebuild.
        DaoMaster.createAllTables(database, true);
        migrateSchema(database);
    }

    private static void migrateSchema(Database database) {
        // The registry is built with a null database only to read the per-DAO table names and
        // property lists that the DaoMaster constructor registers.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new DaoConfigRegistry(null).getDaoConfigMap();
        // An empty config map leaves the schema untouched.
        if (daoConfigMap == null || daoConfigMap.size() <= 0) {
            return;
        }
        try {
            for (Map.Entry<Class<? extends AbstractDao<?, ?>>, DaoConfig> entry : daoConfigMap.entrySet()) {
                addMissingColumns(database, entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            // Rebuild the schema when adding columns fails
            e.printStackTrace();
            DaoMaster.dropAllTables(database, true);
            DaoMaster.createAllTables(database, true);
        }
    }
}
