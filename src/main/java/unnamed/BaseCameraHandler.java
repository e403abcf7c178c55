package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * The base of the camera's render handlers: a camera node told of the camera's setup, layout,
 * orientation, frames and detections, which it passes on to the render state it holds. Work for
 * the render thread runs at once: there is no GL thread here.
 */
public abstract class BaseCameraHandler implements TouchListener, PreviewLayoutListener, ExposureListener, FrameListener, CameraExtension, FaceResultSource, SegmentListener {
    public final EffectState renderState;
    public MTCamera.CameraInfo desiredSize;

    public BaseCameraHandler(EffectState renderState) {
        this.renderState = renderState;
    }

    public final void enqueue(Runnable runnable) {
        runnable.run();
    }

    public final void enqueueFirst(Runnable runnable) {
        runnable.run();
    }

    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
    }

    @Override
    public boolean isEnabled() {
        return renderState.active;
    }

    @Override
    public void onFrame(byte[] data, int width, int height) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onPendingFrame() {
    }

    @Override
    public void begin(String stage) {
    }

    @Override
    public void end(String stage) {
    }
}
