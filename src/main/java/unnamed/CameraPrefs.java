/*
 * Wraps SharedPreferences access and the theme makeup material table behind static helpers. Each
 * preference call opens the file named by its table through the app instance and reads or writes
 * one key; writes go through apply(). Material reads go through the greenDAO DAO from
 * DatabaseManager, and material writes are serialized on the class lock. Several methods are plain
 * aliases that forward to one implementation, so changing the base method changes every alias.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The app's preferences, one SharedPreferences file a table name, and the store of the theme
 * makeup materials.
 */
public class CameraPrefs {

    public static SharedPreferences getPreferences(String table) {
        // Needs App.instance to be set before any call, or this throws a NullPointerException;
        // MODE_PRIVATE keeps each table file readable only by this app.
        return App.instance.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String table, String key, boolean defValue) {
        return getPreferences(table).getBoolean(key, defValue);
    }

    public static boolean readBoolean(String table, String key, boolean defValue) {
        return getBoolean(table, key, defValue);
    }

    public static void putBoolean(String table, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value even before it is saved.
        getPreferences(table).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String table, String key, boolean value) {
        putBoolean(table, key, value);
    }

    public static int getInt(String table, String key, int defValue) {
        return getPreferences(table).getInt(key, defValue);
    }

    public static void putInt(String table, String key, int value) {
        getPreferences(table).edit().putInt(key, value).apply();
    }

    /**
     * A null value removes the key, so the next getInt gives its default again.
     */
    public static void putValue(String table, String key, Integer value) {
        if (value == null) {
            getPreferences(table).edit().remove(key).apply();
        } else {
            putInt(table, key, value);
        }
    }

    /**
     * The material center's last shown tab (MakeupTab id).
     */
    public static void saveSelectedTab(int tabId) {
        // Stored in the MATERIAL_CENTER table under SELECTED_TAB, so getInt("MATERIAL_CENTER",
        // "SELECTED_TAB", def) reads it back.
        putInt("MATERIAL_CENTER", "SELECTED_TAB", tabId);
    }

    public static String getString(String table, String key, String defValue) {
        return getPreferences(table).getString(key, defValue);
    }

    public static String get(String table, String key, String defValue) {
        return getString(table, key, defValue);
    }

    public static void putString(String table, String key, String value) {
        getPreferences(table).edit().putString(key, value).apply();
    }

    public static void put(String table, String key, String value) {
        putString(table, key, value);
    }

    /**
     * Pins value into min..max; clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0, and when
     * min is above max the result is always min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static ThemeMakeupMaterial getMaterial(long materialId) {
        // greenDAO's load returns null when no row has this key, so callers of this method and its
        // aliases must handle null.
        return DatabaseManager.getThemeMakeupMaterialDao().load(materialId);
    }

    public static ThemeMakeupMaterial getMaterialById(long materialId) {
        return getMaterial(materialId);
    }

    public static ThemeMakeupMaterial findMaterial(long materialId) {
        return getMaterial(materialId);
    }

    public static ThemeMakeupMaterial findMaterialById(long materialId) {
        return getMaterial(materialId);
    }

    /** The stored materials of one single-item category; a negative limit returns them all. */
    public static List<ThemeMakeupMaterial> queryByCategory(int singleType, int limit) {
        return materialQueryBuilder().where(ThemeMakeupMaterialDao.Properties.singleType.eq(singleType)).limit(limit).list();
    }

    /** The materials of one single-item category at one part, in their sort order. */
    public static List<ThemeMakeupMaterial> findMaterials(int singleType, int partPosition) {
        return materialQueryBuilder().where(ThemeMakeupMaterialDao.Properties.singleType.eq(singleType),
                ThemeMakeupMaterialDao.Properties.partPosition.eq(partPosition))
                .orderAsc(ThemeMakeupMaterialDao.Properties.singleSort).list();
    }

    /** The shown materials of one editor part, by the part's native value. */
    public static List<ThemeMakeupMaterial> getPartMaterials(String nativePosition) {
        // Integer.parseInt throws NumberFormatException when nativePosition is null or not a
        // decimal number, so the query never runs in that case.
        return materialQueryBuilder().where(ThemeMakeupMaterialDao.Properties.nativePosition.eq(Integer.parseInt(nativePosition)),
                ThemeMakeupMaterialDao.Properties.needShow.eq(true)).list();
    }

    /** The shown colours of one editor colour part (401, 1001, 1101), by its native value. */
    public static List<ThemeMakeupMaterial> getColorMaterials(String nativePosition) {
        return getPartMaterials(nativePosition);
    }

    public static QueryBuilder<ThemeMakeupMaterial> materialQueryBuilder() {
        return DatabaseManager.getThemeMakeupMaterialDao().queryBuilder();
    }

    public static void saveMaterial(ThemeMakeupMaterial material) {
        // The class lock serializes only the writes made through these methods; reads take no
        // lock.
        synchronized (CameraPrefs.class) {
            // insertOrReplace overwrites any row with the same key instead of failing on the
            // duplicate.
            DatabaseManager.getThemeMakeupMaterialDao().insertOrReplace(material);
        }
    }

    public static void saveMaterials(List<ThemeMakeupMaterial> materials) {
        synchronized (CameraPrefs.class) {
            // Writes the whole list in one transaction, so a failure partway leaves none of it
            // saved.
            DatabaseManager.getThemeMakeupMaterialDao().insertOrReplaceInTx(materials);
        }
    }

    public static void insertMaterials(List<ThemeMakeupMaterial> materials) {
        saveMaterials(materials);
    }
}
