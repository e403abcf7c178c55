/*
 * Tests CategoryLoader against the seeded database: loading the tabs, finding a look by tab id and
 * look id, and the weighted random look. Panel is a ThemeMakeupCallback that records the last list
 * and the last selection, and the asserts read those fields. After each test the database session
 * is dropped so the next one starts fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupWeight;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CategoryLoaderTest {

    /**
     * Keeps only the last category list and the last selection; show and hide are ignored.
     */
    public static final class Panel implements ThemeMakeupCallback {
        public List<ThemeMakeupCategory> categories;
        public long categoryId;
        public String makeupId;

        @Override
        public void updateCategoryRv(List<ThemeMakeupCategory> list) {
            categories = list;
        }

        @Override
        public void onMakeupSelected(long categoryId, String themeName) {
            this.categoryId = categoryId;
            this.makeupId = themeName;
        }

        @Override
        public void onPanelShow() {
        }

        @Override
        public void onPanelHide() {
        }
    }

    @After
    public void forgetSession() throws Exception {
        // Drops the shared database session so that no state carries into the next test.
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    /** The looks panel lists the seeded tabs in their panel order and finds a look by tab and id. */
    @Test
    public void loadsTheTabsInPanelOrderAndFindsALook() {
        Panel panel = new Panel();
        CategoryLoader loader = new CategoryLoader(panel, false);
        // The task runs inline on this thread; idling the main looper then delivers its result to
        // the panel.
        new CategoryLoader.LoadCategoryTask(loader).executeOnExecutor(Runnable::run, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, panel.categories.size());
        assertEquals("Rose", panel.categories.get(0).getName());
        assertEquals("Coral", panel.categories.get(1).getName());

        // Tab 39 is second in the list and look 39002 is second in that tab, which gives indices 1
        // and 1.
        MakeupFinderResult found = loader.findMakeup(panel.categories, 39L, "39002");
        assertEquals(1, found.mCategoryIndex);
        assertEquals(1, found.mConcreteIndex);
        assertEquals("39002", found.concrete.getMakeupId());
        // A look asked for under another tab: the tab is found, the look is not.
        MakeupFinderResult wrongTab = loader.findMakeup(panel.categories, 88L, "39002");
        assertNull(wrongTab.concrete);
        assertEquals(-1, wrongTab.mConcreteIndex);
        // An unknown tab gives no result at all, while a known tab with an unknown look gives a
        // result with a null look and index -1.
        assertNull(loader.findMakeup(panel.categories, 5L, "88001"));
    }

    /** A random look is never the one worn, and a look of weight 0 is never drawn. */
    @Test
    public void randomLookSkipsTheWornOneAndLooksOfNoWeight() {
        Panel panel = new Panel();
        CategoryLoader loader = new CategoryLoader(panel, false);
        ArrayList<ThemeMakeupCategory> categories = new ArrayList<>();
        categories.add(categoryOf(88L));
        categories.add(categoryOf(39L));
        List<ThemeMakeupWeight> weights = Arrays.asList(new ThemeMakeupWeight("88001", 5),
                new ThemeMakeupWeight("39001", 0), new ThemeMakeupWeight("39002", 3));

        // Look 88001 is the one worn and 39001 has weight 0, so only 39002, with weight 3, can be
        // drawn. All 20 seeds must pick it in tab 39.
        for (int seed = 0; seed < 20; seed++) {
            // The selection is cleared each round so a stale value from the previous seed cannot
            // pass the assert.
            panel.makeupId = null;
            loader.applyRandom(new Random(seed), weights, false, ThemeMakeupConcreteQuery.getConcreteById("88001"), categories);
            assertEquals("39002", panel.makeupId);
            assertEquals(39L, panel.categoryId);
        }
    }

    private static ThemeMakeupCategory categoryOf(long id) {
        // The category comes from ComponentConfig by id and not from the database.
        return ComponentConfig.getCategory(id);
    }
}
