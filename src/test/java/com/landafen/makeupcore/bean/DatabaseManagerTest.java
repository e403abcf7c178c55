/*
 * Checks the database layer that app start creates. It covers the concrete query helpers, lookups
 * across categories, concretes, configs and materials, and the persistence of download state for
 * recent and custom makeups. The DAO session lives in a static field that forgetSession clears by
 * reflection before the class and after each test, so each test's app start opens its own
 * database. Most checks first call detachAll on a DAO, so the next load reads rows back from the
 * database rather than from the session's cached objects.
 */
package com.landafen.makeupcore.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import unnamed.CameraPrefs;
import unnamed.ComponentConfig;
import unnamed.ConcreteConfigStore;

import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Robolectric keeps static fields from one test to the next while each test starts the app
     * afresh with empty files, so the last test's session is forgotten and each app start opens
     * its own database.
     */
    @BeforeClass
    public static void forgetSession() throws Exception {
        // The field is static, so set is called with a null target.
        java.lang.reflect.Field field = DatabaseManager.class.getDeclaredField("daoSession");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void forgetThisSession() throws Exception {
        // Clears the session after each test too, since the next test's app start gets a fresh
        // database file.
        forgetSession();
    }

    /**
     * Builds a NORMAL concrete whose insert order equals its sort, so ordering by either field
     * gives the same result.
     */
    private static ThemeMakeupConcrete concrete(String id, long categoryId, int sort, boolean recommend) {
        ThemeMakeupConcrete concrete = new ThemeMakeupConcrete();
        concrete.setMakeupId(id);
        concrete.setCategoryId(categoryId);
        concrete.setSort(sort);
        concrete.setInsertOrder(sort);
        concrete.setIsRecommend(recommend);
        concrete.setCategoryType(ThemeMakeupCategory.Type.NORMAL);
        return concrete;
    }

    @Test
    public void appStartCreatesTheDatabaseAndConcreteWritesPersist() {
        // MainApplication.onCreate has run DatabaseManager.initDatabase.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("yuface").exists());

        // b is saved before a, yet category 7 lists a first: its sort of 1 is lower than b's 2,
        // and c is in category 8.
        ThemeMakeupConcreteQuery.saveConcretes(Arrays.asList(concrete("b", 7, 2, true), concrete("a", 7, 1, false), concrete("c", 8, 3, true)));
        List<ThemeMakeupConcrete> inCategory = ThemeMakeupConcreteQuery.getConcretesByCategory(7);
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(inCategory.get(0).getMakeupId(), inCategory.get(1).getMakeupId()));

        ThemeMakeupConcrete saved = ThemeMakeupConcreteQuery.getConcreteById("b");
        saved.setDownloaded(true);
        ThemeMakeupConcreteQuery.updateConcrete(saved);
        // greenDAO's detachAll empties the DAO's identity scope, so the reload below reads the
        // saved downloaded flag from the table.
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertTrue(ThemeMakeupConcreteQuery.queryByMakeupId("b").getDownloaded());
        assertEquals(ThemeMakeupCategory.Type.NORMAL, ThemeMakeupConcreteQuery.getConcreteById("b").getCategoryType());

        List<ThemeMakeupConcrete> hot = ThemeMakeupConcreteQuery.getDownloadedConcretes(ThemeMakeupCategory.Type.NORMAL);
        // c comes before b, the higher sort first, and a is not in the list.
        assertEquals(Arrays.asList("c", "b"), Arrays.asList(hot.get(0).getMakeupId(), hot.get(1).getMakeupId()));
        // An empty id matches no row and gives null.
        assertNull(ThemeMakeupConcreteQuery.getConcreteById(""));

        ThemeMakeupConcrete favorite = ThemeMakeupConcreteQuery.getConcreteById("c");
        favorite.setIsFavorite(true);
        ThemeMakeupConcreteQuery.updateConcreteArray(favorite);
        // Of the three NORMAL rows only one comes back after c is marked favorite, and no AR
        // concretes exist.
        assertEquals(1, ThemeMakeupConcreteQuery.getConcretesByTypes(Arrays.asList(ThemeMakeupCategory.Type.NORMAL)).size());
        assertTrue(ThemeMakeupConcreteQuery.getConcretesByTypes(Arrays.asList(ThemeMakeupCategory.Type.AR)).isEmpty());
    }

    @Test
    public void categoriesConcretesConfigsAndMaterialsResolveEachOther() {
        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
        material.setMaterialId(88);
        material.setRealFilter(60);
        material.setIsLocal(true);
        CameraPrefs.saveMaterials(Arrays.asList(material));
        ThemeMakeupCategory category = new ThemeMakeupCategory();
        category.setCategoryId(3);
        category.setType(ThemeMakeupCategory.Type.AR);
        ComponentConfig.saveCategories(Arrays.asList(category));
        ThemeMakeupConcrete real = concrete("r", 3, 1, false);
        real.setIsSupportReal(true);
        ThemeMakeupConcreteQuery.saveConcretes(Arrays.asList(real, concrete("n", 3, 2, false)));
        // Configs for r are saved twice, yet one config is found below, so a save replaces the
        // earlier list for that id.
        for (int i = 0; i < 2; i++) {
            ThemeMakeupConcreteConfig config = new ThemeMakeupConcreteConfig();
            config.setThemeMakeupMaterial(material);
            ConcreteConfigStore.save("r", Arrays.asList(config));
        }
        // Dropping cached categories makes getCategory load category 3 and its lists from the
        // tables.
        DatabaseManager.getDaoSession().getThemeMakeupCategoryDao().detachAll();

        ThemeMakeupCategory loaded = ComponentConfig.getCategory(3);
        assertEquals(ThemeMakeupCategory.Type.AR, loaded.getType());
        assertEquals(2, loaded.getConcreteList().size());
        // The true flag keeps only concretes that support real-time makeup, here r and not n.
        List<ThemeMakeupConcrete> realOnly = loaded.getConcreteList(true);
        assertEquals(Arrays.asList("r"), Arrays.asList(realOnly.get(0).getMakeupId()));
        List<ThemeMakeupConcreteConfig> configs = realOnly.get(0).getThemeMakeupConcreteConfigList();
        assertEquals(1, configs.size());
        // The alpha comes from the realFilter value of 60 set on the material.
        assertEquals(60, configs.get(0).getThemeMakeupMaterial().getAlphaForRealTimeMakeup());
        // The material was stored as local, so it does not count as downloaded from online.
        assertFalse(configs.get(0).getThemeMakeupMaterial().downloadedFromOnline());

        ComponentConfig.deleteCategories(ThemeMakeupCategory.Type.AR);
        assertNull(ComponentConfig.getCategory(3));
    }

    @Test
    public void recentAndCustomMakeupsKeepTheirDownloadStateAndConfigs() {
        RecentMakeupConcrete recent = new RecentMakeupConcrete("r1", "Rose", 1, 0, "rose.jpg", true, false);
        CustomMakeupConcrete custom = new CustomMakeupConcrete("c1", "Mine", 2, 0, false);
        DownloadStateUtil.setState(recent, DownloadState.FINISH);
        DownloadStateUtil.setDownloadState(custom, DownloadState.DOWNLOADING);
        DatabaseManager.getRecentMakeupConcreteDao().insertOrReplace(recent);
        DatabaseManager.getCustomMakeupConcreteDao().insertOrReplace(custom);
        ThemeMakeupConcreteConfig config = new ThemeMakeupConcreteConfig();
        config.setPartMaterialId(39);
        ConcreteConfigStore.saveConfigs("r1", Arrays.asList(config));
        DatabaseManager.getRecentMakeupConcreteDao().detachAll();
        DatabaseManager.getCustomMakeupConcreteDao().detachAll();

        RecentMakeupConcrete loadedRecent = DatabaseManager.getRecentMakeupConcreteDao().load("r1");
        // FINISH survives the reload, while the custom makeup's DOWNLOADING comes back as INIT, so
        // the finished state is stored and the in-progress one is not.
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getState(loadedRecent));
        assertEquals("Rose", loadedRecent.getShowName());
        // The config saved under r1 is found through the recent makeup's own id.
        assertEquals(39, loadedRecent.getConfigList().get(0).getPartMaterialId());
        CustomMakeupConcrete loadedCustom = (CustomMakeupConcrete) DatabaseManager.getCustomMakeupConcreteDao().load("c1");
        assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(loadedCustom));
        // No configs were saved under c1.
        assertTrue(loadedCustom.getConfigList().isEmpty());

        DatabaseManager.getDaoSession().delete(loadedRecent);
        assertNull(DatabaseManager.getRecentMakeupConcreteDao().load("r1"));
    }
}
