/*
 * Connects a camera to the rendering pipeline. It stores the camera it receives at start, resets
 * the shared frame state when the camera is configured, and drops its renderer when that renderer
 * is detached. Its inner FinishedListener runs when a frame finishes and calls g0 on the stored
 * camera only while the camera's e flag is unset. When timing is enabled, the listener refreshes
 * timing data first. Most CameraEvents callbacks here have empty bodies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

public final class CameraPresenter extends CameraBase implements TouchListener, CameraEvents {

    /**
     * Set in onCameraStart. Until then it is null, and FinishedListener returns after only the
     * timing refresh.
     */
    public MTCamera camera;
    public FinishedListener listener;

    /**
     * detachRenderer clears this to null.
     */
    public Renderer state;

    public static final class PresenterConfig extends CameraBase.Config<PresenterConfig> {

        public PresenterConfig(Object target, int format, BaseCameraPreview preview) {
            super(target, format, preview);
        }

    }

    /**
     * Reads the presenter's camera each time it runs, so it sees whatever camera onCameraStart
     * stored most recently.
     */
    public final class FinishedListener implements FrameCallbacks.SimpleCallback {

        @Override
        public final void onFinished() {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            MTCamera camera = CameraPresenter.this.camera;
            if (camera == null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                return;
            }
            // The cast expects the camera given to onCameraStart to be of this concrete type; any
            // other implementation throws ClassCastException here.
            com.landafen.library.camera.a controller = (com.landafen.library.camera.a) camera;
            // g0 is called only while the atomic flag e reads false; otherwise only the timing
            // refresh runs.
            if (!controller.e.get()) {
                controller.g0();
            } else {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        }
    }

    public CameraPresenter(PresenterConfig config) {
        // The config's target, format and preview all go to CameraBase.
        super(config);
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void detachRenderer(Renderer renderer) {
        state = null;
    }

    @Override
    public final void onCameraStart(MTCamera camera, MTCamera.g config) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Stored for FinishedListener, which reads it on every finished frame.
        this.camera = camera;
    }

    @Override
    public final void onConfigured(MTCamera.g config) {
        // Resets the shared frame state on reconfiguration: frames stop being skipped and no
        // pending frame from before is kept.
        FrameState frame = frameState;
        frame.skippingFrame = false;
        frame.pendingFrame = null;
    }

    @Override
    public final void onReset() {
        Renderer state = this.state;
        if (state != null && state instanceof TextureRenderer) {
            TextureRenderer renderer = (TextureRenderer) state;
            boolean isSkipping = frameState.skippingFrame;
            throw null;
        }
    }

    @Override
    public final void onCameraOpened() {
    }

    @Override
    public final void onAspectRatioChanged(MTCamera.c ratio) {
    }

    @Override
    public final void onFrameReset(MTCamera.c oldValue, MTCamera.c newValue) {
    }

    @Override
    public final void onPreviewStarted() {
    }

    @Override
    public final void onPreviewStopped() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void onCameraClosed() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }

}
