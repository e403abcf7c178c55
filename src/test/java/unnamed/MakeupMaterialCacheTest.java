package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MakeupMaterialCacheTest {

    @After
    public void forgetSession() throws Exception {
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    /** A part's list starts with "none" (id -1); the blusher styles and the colour rows have none. */
    @Test
    public void partListsStartWithNoneButBlusherStylesAndColours() {
        MakeupMaterialLoader.loadMakeupMaterials();
        MakeupMaterialCache cache = new MakeupMaterialCache();

        List<ThemeMakeupMaterial> lips = cache.getMaterials(2);
        assertEquals(-1L, lips.get(0).getMaterialId());
        assertEquals(3, lips.size());
        List<ThemeMakeupMaterial> blusherStyles = cache.getMaterials(3);
        assertEquals(700031L, blusherStyles.get(0).getMaterialId());
        List<ThemeMakeupMaterial> browColours = cache.getMaterials(401);
        assertEquals(1, browColours.size());
        assertEquals(704011L, browColours.get(0).getMaterialId());
        // The same list is handed out again, so a change made through one caller is seen by all.
        assertSame(lips, cache.getMaterials(2));
    }
}
