/*
 * Checks ThemeMakeupDownloadHelper.markConcreteDownloaded against categories saved through
 * ComponentConfig, and counts the RefreshEvents it posts on the default EventBus. The test
 * registers itself as subscriber, so onEvent collects each event into events. The After step
 * unregisters it and clears the database session the way DatabaseManagerTest does.
 */
package com.landafen.makeupeditor.material.thememakeup.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComponentConfig;
import unnamed.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class ThemeMakeupDownloadHelperTest {
    /**
     * Holds each event delivered to onEvent while this test is registered; its size counts the
     * refreshes posted.
     */
    public final List<RefreshEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RefreshEvent event) {
        events.add(event);
    }

    @After
    public void forgetSession() throws Exception {
        EventBus.getDefault().unregister(this);
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    private static ThemeMakeupCategory category(long id, boolean recommend) {
        ThemeMakeupCategory category = new ThemeMakeupCategory();
        category.setCategoryId(id);
        category.setIsRecommend(recommend);
        return category;
    }

    @Test
    public void firstDownloadedConcreteMarksItsCategoryAndPostsARefresh() {
        EventBus.getDefault().register(this);
        // Category 5 is not recommended and 6 is, which decides below whether a mark is stored as
        // updated and posts an event.
        ComponentConfig.saveCategories(Arrays.asList(category(5, false), category(6, true)));
        ThemeMakeupConcrete concrete = new ThemeMakeupConcrete();
        concrete.setCategoryId(5);

        // The first mark on category 5 returns true, stores the category as downloaded and
        // updated, and posts one event.
        assertTrue(ThemeMakeupDownloadHelper.markConcreteDownloaded(concrete));
        // Detaching makes getCategory read the stored flags instead of the cached object.
        DatabaseManager.getThemeMakeupCategoryDao().detachAll();
        ThemeMakeupCategory saved = ComponentConfig.getCategory(5);
        assertTrue(saved.getIsDownloaded());
        assertTrue(saved.getIsUpdate());
        assertEquals(1, events.size());

        // Once the category is downloaded, a concrete without real-time support changes nothing.
        assertFalse(ThemeMakeupDownloadHelper.markConcreteDownloaded(concrete));
        // A recommended category is stored as downloaded, but not as updated and without an event.
        concrete.setCategoryId(6);
        assertFalse(ThemeMakeupDownloadHelper.markConcreteDownloaded(concrete));
        DatabaseManager.getThemeMakeupCategoryDao().detachAll();
        assertTrue(ComponentConfig.getCategory(6).getIsDownloaded());
        assertFalse(ComponentConfig.getCategory(6).getIsUpdate());
        assertEquals(1, events.size());
        // An unknown category gives false.
        concrete.setCategoryId(404);
        // Category 404 was never saved, so there is nothing to mark.
        assertFalse(ThemeMakeupDownloadHelper.markConcreteDownloaded(concrete));
    }
}
