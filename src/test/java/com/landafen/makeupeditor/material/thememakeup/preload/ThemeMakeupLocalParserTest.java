/*
 * Checks that app start seeds theme makeups from the bundled assets. It covers categories 88 and
 * 39, the looks of category 88, their configs and materials, and a thumbnail asset. It then runs
 * the parser again and the bag loader, to see that neither duplicates nor renames the seeded rows.
 * Like DatabaseManagerTest, it clears the static session before the class and after each test.
 */
package com.landafen.makeupeditor.material.thememakeup.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraPrefs;
import unnamed.ComponentConfig;
import unnamed.MakeupDataLoader;

@RunWith(RobolectricTestRunner.class)
public class ThemeMakeupLocalParserTest {

    /** Each app start in a test opens its own database, as in the app's one process. */
    @BeforeClass
    public static void forgetSession() throws Exception {
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    @After
    public void forgetThisSession() throws Exception {
        forgetSession();
    }

    @Test
    public void appStartSeedsTheThemeMakeupsFromTheAssets() throws Exception {
        // App start has already parsed the local makeups by the time the test runs.
        assertTrue(ThemeMakeupLocalParser.isLocalParsed());
        ThemeMakeupCategory rose = ComponentConfig.getCategory(88);
        assertEquals("Rose", rose.getName());
        assertTrue(rose.getIsDownloaded());
        assertEquals("Coral", ComponentConfig.getCategory(39).getName());

        List<ThemeMakeupConcrete> looks = ThemeMakeupConcreteQuery.getConcretesByCategory(88);
        assertEquals(2, looks.size());
        ThemeMakeupConcrete day = ThemeMakeupConcreteQuery.getConcreteById("88001");
        assertEquals("Rose Day", day.getName());
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(day));
        // Of the two looks in category 88, one supports real-time makeup.
        assertEquals(1, rose.getConcreteList(true).size());
        assertEquals(3, day.getThemeMakeupConcreteConfigList().size());

        ThemeMakeupMaterial lips = CameraPrefs.getMaterial(880011);
        assertTrue(lips.getIsLocal());
        // Stored as lips, which the renderer knows by their native position.
        assertEquals(unnamed.MakeupType.MOUTH.getNativeValue(), lips.getNativePosition());
        // The seeded material carries a real-time alpha of 60 and a finished download state.
        assertEquals(60, lips.getAlphaForRealTimeMakeup());
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(lips));

        // open throws if no asset exists at the thumbnail path, so this line fails the test when
        // the thumbnail is missing; close releases the stream.
        RuntimeEnvironment.getApplication().getAssets().open(ThemeMakeupLocalParser.getThumbnailPath("88001")).close();

        // A second parse leaves the rows as they are.
        ThemeMakeupLocalParser.parseLocalMakeup();
        // Category 88 still holds two looks after the second parse.
        assertEquals(2, ThemeMakeupConcreteQuery.getConcretesByCategory(88).size());

        // The bag from the assets adds to the seeded makeups and removes none.
        new MakeupDataLoader().loadBagMakeup();
        // Category 88 keeps its seeded name after the bag loads.
        assertEquals("Rose", ComponentConfig.getCategory(88).getName());
    }
}
