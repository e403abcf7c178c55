package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.landafen.library.camera.MTCamera;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;

/**
 * The base of the camera's render handlers: a camera node told of the camera's setup, layout,
 * orientation, frames and detections, which it passes on to the render state it holds. Work for
 * the render thread runs at once: there is no GL thread here.
 */
public abstract class BaseCameraHandler implements TouchListener, PreviewLayoutListener, ExposureListener, FrameListener, CameraExtension {
    public final EffectState renderState;
    public MTCamera.CameraInfo desiredSize;

    public BaseCameraHandler(EffectState renderState) {
        this.renderState = renderState;
    }

    /** 1 when the renderer needs the face detection's results, else 0. */
    public abstract long needsFaceData();

    /** 1 when the renderer needs the body segmentation's results, else 0. */
    public abstract long needsSegmentData();

    public abstract void onFaceResult(MTFaceResult faceResult);

    public abstract void onSegmentResult(MTSegmentResult segmentResult);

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
