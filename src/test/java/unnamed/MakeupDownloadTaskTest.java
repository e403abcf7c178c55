/*
 * Each test runs one look's download end to end against a local HTTP server fed the bundled makeup
 * JSON, then checks the download state stored for the look and its material. Before each test the
 * server starts and its base address is published in the "makeup.api.url" system property. After
 * each test the server stops, the property is cleared and the database session is forgotten, so
 * neither the server nor cached rows carry into the next test. downloadAgain resets a look to
 * INIT, starts its task and pumps the main looper until the listener reports success or error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.stubs.MaterialServer;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloading a look from the material server stand-in, over HTTP on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MakeupDownloadTaskTest {
    /**
     * Public so a test can set failStatus on it before starting a download.
     */
    public MaterialServer server;

    @Before
    public void startServer() throws Exception {
        // The asset comes from the app's own assets through Robolectric; try-with-resources closes
        // the stream even if reading fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("theme_makeup/makeup.json")) {
            server = new MaterialServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        System.setProperty("makeup.api.url", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("makeup.api.url");
        // Dropping the session keeps objects cached in this test's database session from being
        // handed to the next test.
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    /**
     * Resetting to INIT and saving it makes the task download again even when the look is already
     * stored as FINISH. The same look object is returned so callers can check the state the task
     * left on it.
     */
    public static ThemeMakeupConcrete downloadAgain(String makeupId) throws InterruptedException {
        ThemeMakeupConcrete look = ThemeMakeupConcreteQuery.getConcreteById(makeupId);
        DownloadStateUtil.setDownloadState(look, DownloadState.INIT);
        ThemeMakeupConcreteQuery.updateConcrete(look);
        MakeupDownloadTask task = new MakeupDownloadTask(look, true);
        // One count is enough: the success and error callbacks both release it, so the wait ends
        // on either outcome.
        CountDownLatch ended = new CountDownLatch(1);
        task.listener = new MakeupDownloadTask.DownloadListener2() {
            @Override
            public void onProgress2(MakeupDownloadTask task, double progress) {
            }

            @Override
            public void onSuccess(MakeupDownloadTask task) {
                ended.countDown();
            }

            @Override
            public void onError(MakeupDownloadTask task) {
                ended.countDown();
            }
        };
        task.start();
        // A failure ends on the main thread, so the looper is run while waiting.
        for (int i = 0; i < 2400 && ended.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ended.await(25, TimeUnit.MILLISECONDS);
        }
        // A last idle runs main-thread work still queued after the latch fell, so the checks see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return look;
    }

    @Test
    public void aLookDownloadsItsMaterialsAndIsStoredAsDownloaded() throws Exception {
        ThemeMakeupConcrete look = downloadAgain("88002");

        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(look));
        // detachAll empties the DAO's identity cache, so the query below reads the row back from
        // the database instead of returning the same in-memory object.
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("88002")));
        assertEquals(DownloadState.FINISH, DownloadStateUtil.getDownloadState(CameraPrefs.getMaterial(880021)));
        assertTrue(new File(MaterialDownloadTask.getMaterialDir(880021), "config.json").isFile());
    }

    @Test
    public void aServerErrorLeavesTheLookNotDownloaded() throws Exception {
        // Set before downloading, so every request of this download meets the failing server.
        server.failStatus = 500;

        ThemeMakeupConcrete look = downloadAgain("88002");

        // The look stays at INIT both in memory and, after detaching, in the stored row.
        assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(look));
        DatabaseManager.getThemeMakeupConcreteDao().detachAll();
        assertEquals(DownloadState.INIT, DownloadStateUtil.getDownloadState(ThemeMakeupConcreteQuery.getConcreteById("88002")));
    }
}
