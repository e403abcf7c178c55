/*
 * Tests home's makeup rows end to end. The seed's look "39002" is first set back to not downloaded
 * and stored. Home then opens and its main looper runs for 100 ms, and each of the two rows is
 * clicked in turn; the detail screen each click starts must show that row's category. The detail
 * screen left open at the end belongs to category 39. Tapping its download button, then polling
 * until the state leaves DOWNLOADING, must end in FINISH, both in memory and in the database, with
 * files written to the material folder.
 */
package com.landafen.makeup.app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupmaterialcenter.MaterialStoreTest;
import com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's makeup rows: each opens the seed's package it names, and a look there downloads from the material server. */
@RunWith(RobolectricTestRunner.class)
public class HomeMakeupRowsTest {
    /** The store's material server and clean-up. */
    public final MaterialStoreTest store = new MaterialStoreTest();

    @Before
    public void setUp() throws Exception {
        // The helper is a plain field rather than a JUnit rule, so JUnit never calls its setUp or
        // tearDown; these two methods call them by hand around each test.
        store.setUp();
    }

    @After
    public void tearDown() throws Exception {
        store.tearDown();
    }

    @Test
    public void eachRowOpensItsPackageWithItsLooksAndALookDownloads() throws Exception {
        // The seed brings every look as downloaded: Coral's second look stands here as not fetched yet.
        ThemeMakeupConcrete earth = ThemeMakeupConcreteQuery.getConcreteById("39002");
        // Changing the state on the entity alone only touches this object; updateConcrete writes
        // it back, so later lookups by id see INIT instead of the seed's downloaded state.
        DownloadStateUtil.setDownloadState(earth, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(earth);
        MainActivity home = FromHome.home();
        // Advances the main looper clock by 100 ms, so posts delayed by up to that long run before
        // the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, home.layoutItems.getChildCount());
        MaterialDetailActivity detail = null;
        // After the loop, detail holds the screen opened by the second row, which the checks below
        // expect to be category 39.
        for (int i = 0; i < 2; i++) {
            View row = home.layoutItems.getChildAt(i);
            row.performClick();
            detail = FromHome.next(home, MaterialDetailActivity.class);
            assertFalse(detail.isFinishing());
            ThemeMakeupCategory shown = detail.materialDetailFragment.themeCategory;
            assertEquals(shown.getName(), ((TextView) row.findViewById(R.id.tv_makeup)).getText().toString());
            assertFalse(detail.materialDetailFragment.concreteList.isEmpty());
            // The count text is the home_makeup_count string formatted with the category's look
            // count; for a category with 3 looks, both sides format 3.
            assertEquals(home.getString(R.string.home_makeup_count, shown.getConcreteList().size()),
                    ((TextView) row.findViewById(R.id.tv_makeup_count)).getText().toString());
        }
        ThemeMakeupCategory coral = detail.materialDetailFragment.themeCategory;
        assertEquals(39, coral.getCategoryId());
        // Only look 39002 was reset, yet the category as a whole reads INIT.
        assertEquals(DownloadState.INIT, coral.getDownloadState());

        MaterialStoreTest.tap(detail.findViewById(R.id.material_download_inside_dlcl));
        // The wait ends on any state other than DOWNLOADING, failure included, so the next line
        // separately requires FINISH.
        MaterialStoreTest.waitFor(() -> coral.getDownloadState() != DownloadState.DOWNLOADING);
        assertEquals(DownloadState.FINISH, coral.getDownloadState());
        // Detaching clears the DAO's cached entities. The lookup that follows then reads the row
        // from the database instead of returning an object already held in memory.
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("39002")));
        // A non-empty listing of the folder that getMaterialDir returns for 390021 shows the
        // download wrote files to disk.
        assertTrue(unnamed.MaterialDownloadTask.getMaterialDir(390021).list().length > 0);
    }
}
