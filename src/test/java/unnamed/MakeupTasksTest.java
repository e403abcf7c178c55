/*
 * Each test runs the camera's config parse task on the stored look 88001 and checks what it
 * records on the MakeupItem and in the download states. parse forces the task's background work
 * onto the calling thread and then idles the main looper, so the started and finished callbacks
 * have arrived before anything is asserted. It also checks that each callback came exactly once
 * and that the parsed item is the one passed in. After each test the editor's database session is
 * forgotten.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupsenior.EditorLooksAndPartsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The selfie camera's parse of a theme look (what the looks panel starts for the presenter): a
 * part whose files are gone, and parts the camera cannot show live.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupTasksTest {

    /** What the presenter is told, kept. */
    static final class ParseRecord implements MakeupParseView {
        /**
         * Counters rather than flags, so a repeated callback shows up as 2.
         */
        MakeupItem parsed;
        int started;
        int finished;

        @Override
        public void onCustomMakeupParsed(CustomMakeupItem customMakeup) {
        }

        @Override
        public void onMakeupParsed(MakeupItem makeupItem) {
            parsed = makeupItem;
        }

        @Override
        public void onParseFinished() {
            finished++;
        }

        @Override
        public void onParseStarted() {
            started++;
        }
    }

    /**
     * Borrows the editor test's cleanup so this test's session objects are not reused by the next.
     */
    @After
    public void forgetSession() throws Exception {
        new EditorLooksAndPartsTest().forgetSession();
    }

    private static ParseRecord parse(MakeupItem item) {
        // Runnable::run makes the task's background work run inline on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ParseRecord view = new ParseRecord();
        new MakeupTasks.ParseMakeupConfigTask(new MakeupTasks(view), item).executeOnExecutor(TaskExecutor.executor, new Void[0]);
        // Idling delivers the callbacks the task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.started);
        assertEquals(1, view.finished);
        assertSame(item, view.parsed);
        return view;
    }

    @Test
    public void aLookWhosePartsFilesAreGoneIsLostAndDownloadedAgain() {
        ThemeMakeupConcrete look = ThemeMakeupConcreteQuery.getConcreteById("88001");
        MakeupItem item = new MakeupItem();
        item.setConcrete(look);
        // The first config is the lips, the part the changes below are made on.
        ThemeMakeupMaterial lips = item.configList.get(0).getThemeMakeupMaterial();
        // A downloaded part is looked for in the app's files, where this one is not.
        lips.setIsLocal(false);

        parse(item);
        // A lost part sends the look, its lips material and the stored row all back to INIT, so
        // they are downloaded again.
        assertTrue(item.parseResult.materialLost);
        assertEquals(DownloadState.INIT, DownloadStateUtil.getState(look));
        assertEquals(DownloadState.INIT, DownloadStateUtil.getState(lips));
        assertEquals(DownloadState.INIT, DownloadStateUtil.getState(ThemeMakeupConcreteQuery.queryByMakeupId("88001")));
    }

    @Test
    public void partsTheCameraCannotShowLiveAreLeftOut() {
        ThemeMakeupConcrete look = ThemeMakeupConcreteQuery.getConcreteById("88001");
        MakeupItem item = new MakeupItem();
        item.setConcrete(look);
        // Marks only the lips as not shown live; the blusher halves keep their flag.
        item.configList.get(0).setSupportReal(false);

        parse(item);

        assertFalse(item.parseResult.materialLost);
        // The lips are left out; the blush, shape and colour, stays.
        assertEquals(1, item.parseResult.dataList.size());
        assertEquals(PartDataType.BLUSHER, item.parseResult.dataList.get(0).plistType);
        // Nothing went missing, so the look keeps its FINISH state.
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getState(look));
    }
}
