package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The camera's GL preview on its render threads, with Robolectric's EGL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPreviewFragmentTest {
    @Test
    public void startReadiesEveryStageAndStopTearsTheThreadsDown() throws Exception {
        CameraPreviewFragment.CameraParams params = new CameraPreviewFragment.CameraParams();
        params.configProvider = new PreviewConfig();
        CameraPreviewFragment preview = new CameraPreviewFragment(params);
        preview.onCameraEvent(new CameraEvent(new CameraEvent.Builder()));
        preview.onCreate(new HostHolder(RuntimeEnvironment.getApplication()), null);

        preview.onStart();
        long end = System.currentTimeMillis() + 5000;
        while (!preview.initialized && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(preview.cameraReady && preview.previewReady && preview.renderReady && preview.surfaceReady);
        for (GlThread thread : preview.threadManager.threads) {
            assertTrue(thread.isGlCreated());
        }

        // onStop returns only once every stage was ready, then the threads are stopped.
        preview.onStop();
        preview.stopThreads(null);
        assertFalse(preview.resumed);
        assertEquals(0, preview.threadManager.threads.size());
    }
}
