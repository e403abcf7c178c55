package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * The base of the camera's detect providers: a camera node that learns its node registry when it
 * is added, is told when the camera is built (onCameraOpen), runs its detection on each frame
 * (processFrame) and hands the result on, on the render thread, with the frame's texture
 * (onFrameAvailable).
 */
public abstract class BaseDetectProvider implements ResultCallback, MTCameraFrameListener {
    public CameraEvent holder;

    public abstract int getType();

    public abstract Object processFrame(CameraFrame frame);

    public abstract void onFrameAvailable(Object data, RenderContext context);

    public abstract void setComponentHolder(CameraEvent holder);

    public abstract void onPrepare();

    public abstract void onRelease();

    public abstract void onReset();

    public abstract boolean isEnabled();

    public abstract String getName();

    public abstract String getDescription();

    /**
     * t is the camera builder's start time (System.nanoTime).
     */
    public void onCameraOpen(MTCamera camera, long t) {
    }

    @Override
    public final void onFrame(MTCamera camera, long t) {
        onCameraOpen(camera, t);
    }

    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
        setComponentHolder(cameraEvent);
    }
}
