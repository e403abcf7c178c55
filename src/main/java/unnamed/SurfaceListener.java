/*
 * A CameraListener contract for driving the preview's render threads and GL surface through
 * attach, detach, foreground, background, reset and release. It holds declarations only and fixes
 * no calling order.
 */
package unnamed;

import com.landafen.library.camera.MTCamera;

/**
 * The GL preview's own lifecycle: its render threads, its surface and its statistics.
 */
public interface SurfaceListener extends CameraListener {
    void startThreads();

    void stopThreads(HostHolder host);

    void onAttach();

    void onDetach();

    void onClear();

    void onReset();

    void onRelease();

    void onSurfaceDestroyed();

    void onEnterForeground();

    void onEnterBackground();

    void onPreviewStopped(HostHolder host);

    /**
     * Takes two ratios: the preview's first, then the texture's.
     */
    void onFrameReset(MTCamera.AspectRatio previewRatio, MTCamera.AspectRatio textureRatio);

    void onConfigChanged(MTCamera.Config config);

    void pause();

    void setRunning();

    void clearRenderStats();

    void resetStats();

    void detachRenderer(FrameCallback callback);
}
