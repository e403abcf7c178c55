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
    private static boolean ready(CameraPreviewFragment preview) {
        for (GlThread thread : preview.threadManager.threads) {
            if (!thread.isGlCreated()) {
                return false;
            }
        }
        return preview.initialized && preview.cameraReady && preview.previewReady && preview.renderReady && preview.surfaceReady;
    }

    @Test
    public void startReadiesEveryStageAndStopTearsTheThreadsDown() throws Exception {
        CameraPreviewFragment.CameraParams params = new CameraPreviewFragment.CameraParams();
        params.configProvider = new PreviewConfig();
        CameraPreviewFragment preview = new CameraPreviewFragment(params);
        preview.onCameraEvent(new CameraEvent(new CameraEvent.Builder()));
        preview.onCreate(new HostHolder(RuntimeEnvironment.getApplication()), null);

        // A second start (the screen coming back) makes the GL contexts that the first stop tore
        // down again; each stop returns only once every stage was ready.
        for (int round = 0; round < 2; round++) {
            preview.onStart();
            long end = System.currentTimeMillis() + 5000;
            while (!ready(preview) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(ready(preview));
            preview.onStop();
        }
        preview.stopThreads(null);
        assertFalse(preview.resumed);
        assertEquals(0, preview.threadManager.threads.size());
    }
}
