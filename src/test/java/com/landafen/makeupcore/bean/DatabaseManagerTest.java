package com.landafen.makeupcore.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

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
    public void initDatabaseCreatesTablesAndConcreteWritesPersist() {
        DatabaseManager.initDatabase(RuntimeEnvironment.getApplication());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("yuface").exists());

        ThemeMakeupConcreteQuery.saveConcretes(Arrays.asList(concrete("b", 7, 2, true), concrete("a", 7, 1, false), concrete("c", 8, 3, true)));
        List<ThemeMakeupConcrete> inCategory = ThemeMakeupConcreteQuery.getConcretesByCategory(7);
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(inCategory.get(0).getMakeupId(), inCategory.get(1).getMakeupId()));

        ThemeMakeupConcrete saved = ThemeMakeupConcreteQuery.getConcreteById("b");
        saved.setDownloaded(true);
        ThemeMakeupConcreteQuery.updateConcrete(saved);
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertTrue(ThemeMakeupConcreteQuery.queryByMakeupId("b").getDownloaded());
        assertEquals(ThemeMakeupCategory.Type.NORMAL, ThemeMakeupConcreteQuery.getConcreteById("b").getCategoryType());

        List<ThemeMakeupConcrete> hot = ThemeMakeupConcreteQuery.getDownloadedConcretes(ThemeMakeupCategory.Type.NORMAL);
        assertEquals(Arrays.asList("c", "b"), Arrays.asList(hot.get(0).getMakeupId(), hot.get(1).getMakeupId()));
        assertNull(ThemeMakeupConcreteQuery.getConcreteById(""));
    }
}
