/*
 * Connects camera callbacks to the preview render pipeline. onCreate registers a surface callback
 * on the camera input engine, and stopThreads removes it. The callback hands surface textures to
 * the base controller. When the camera opens, the facing is queued to the render thread and any
 * stop requested too early is carried out. onConfigured raises a switch counter, passes the
 * preview size to the renderers and, when a stored flag allows it, limits the preview scale by a
 * configured texture size. pendingStop is shared under lock2 by the stop request and the open
 * callback.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Bundle;

import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class CameraPreviewFragment extends CameraPreviewController implements CameraStateListener, MTCameraFrameListener {

    /**
     * Supplies the enable flags, the group and config names and the settings store used in
     * onConfigured.
     */
    public PreviewConfig configProvider;

    @Override
    public final void onRenderRelease() {

    }

    /**
     * Set by clearRecoveredFlag when no camera exists yet. onCameraOpened reads it under lock2 and
     * stops capture, and onStop clears it.
     */
    public volatile boolean pendingStop;
    public final Object lock2 = new Object();

    /**
     * Field initializers run after the super constructor, so marker is already set here. The frame
     * renderer must actually be a CameraInputEngine, or the cast throws.
     */
    public CameraInputEngine cameraHelper = (CameraInputEngine) marker.preview.frameRenderer;
    public CameraInputEngine.SurfaceCallback cameraListener = new CameraInputEngine.SurfaceCallback() {
        @Override
        public final void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
            CameraPreviewController y = CameraPreviewFragment.this;
            y.surfaceTexture = surfaceTexture;
            y.scheduleRefresh();
        }

        @Override
        public final void onSurfaceReleased() {
            // The stored texture is passed to setPreviewTexture before the field is cleared.
            // Reversing the two steps would pass null.
            CameraPreviewController y = CameraPreviewFragment.this;
            y.setPreviewTexture(y.surfaceTexture);
            CameraPreviewFragment.this.surfaceTexture = null;
        }
    };


    /**
     * The stop is posted to the main handler, and camera is checked again inside run, because it
     * can become null before the post runs. Without a camera, the request is kept in pendingStop
     * for onCameraOpened.
     */
    public final void clearRecoveredFlag() {
        componentHolder.recovered = false;
        synchronized (lock2) {
            if (camera != null) {
                marker.preview.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        MTCamera mTCamera = CameraPreviewFragment.this.camera;
                        if (mTCamera != null) {
                            ((CameraController) mTCamera).stopCapture();
                        }
                    }
                });
            } else {
                pendingStop = true;
            }
        }
    }

    @Override
    public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        if (MakeupUtils2.timeEnabled)
            MakeupUtils2.refreshTimeIfEnabled();
        // The super call runs first, so the camera field is set before a pending stop is carried
        // out.
        super.onCameraOpened(camera, cameraInfo);
        synchronized (lock2) {
            if (pendingStop) {
                marker.preview.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        MTCamera mTCamera = CameraPreviewFragment.this.camera;
                        if (mTCamera != null) {
                            ((CameraController) mTCamera).stopCapture();
                        }
                    }
                });
            }
        }
        MTCamera camera1 = this.camera;
        // The adjuster's active flag is copied from the preview here, and again on every frame in
        // onFrame.
        boolean flag = this.marker.preview.active;
        ((CameraController) camera1).previewAdjuster.active = flag;

        CameraInputEngine cameraInputEngine = this.cameraHelper;
        // Only the exact facing string BACK_FACING counts as back. Any other value, null included,
        // is queued to the engine as front.
        boolean isBackCamera = "BACK_FACING".equals(cameraInfo.getFacing());
        if (MakeupUtils2.timeEnabled)
            MakeupUtils2.refreshTimeIfEnabled();
        cameraInputEngine.enqueue(new CameraFacingSetter(cameraInputEngine, isBackCamera), "setCameraFacing");

    }

    @Override
    public final void onPrepare() {
        CameraEvent event = this.pipeline;
        if (event != null) {
            ArrayList<CameraListener> arrayList = event.listeners;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof TouchListener) {
                    ((TouchListener) arrayList.get(i)).beforePreviewStart();
                }
            }
        }
    }

    @Override
    public final void onCameraReady() {
        CameraEvent event = this.pipeline;
        if (event != null) {
            ArrayList<CameraListener> arrayList = event.listeners;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof TouchListener) {
                    ((TouchListener) arrayList.get(i)).onFirstFrameAvailable();
                }
            }
        }
    }

    @Override
    public final PreviewComponents getComponents() {
        return componentHolder;
    }

    @Override
    public final void stopThreads(HostHolder activity) {
        super.stopThreads(activity);
        CameraInputEngine cameraHelper = this.cameraHelper;
        CameraInputEngine.SurfaceCallback cameraListener = this.cameraListener;
        if (MakeupUtils2.timeEnabled)
            MakeupUtils2.refreshTimeIfEnabled();
        synchronized (cameraHelper.listeners) {
            if (!cameraHelper.listeners.contains(cameraListener)) {
                if (MakeupUtils2.timeEnabled)
                    MakeupUtils2.refreshTimeIfEnabled();
            } else {
                if (cameraHelper.surfaceTexture != null) {
                    cameraListener.onSurfaceReleased();
                }
                cameraHelper.listeners.remove(cameraListener);
            }

        }
    }

    @Override
    public final void setPreviewSize(MTCamera.PreviewSize size) {
        this.marker.preview.rawSize = size;
    }

    @Override
    public final void onSizeSelected(MTCamera.Size size) {

    }

    @Override
    public final void onFrame(MTCamera camera, long time) {
        boolean active = this.marker.preview.active;
        ((CameraController) camera).previewAdjuster.active = active;
    }

    @Override
    public final void onRenderSetup() {
        this.cameraHelper.updateSurfaceTexture();
    }

    @Override
    public final void onCameraClosed() {

    }

    @Override
    public final void onConfigured(MTCamera.CameraInfo cameraInfo) {
        BaseCameraPreview.orientationChanged(this.marker.preview);
        previewState.facing = cameraInfo.getFacing();
        "BACK_FACING".equals(previewState.facing);
        PreviewState state = this.previewState;
        int mode = state.mode;
        // The count goes to the frame renderer through a queued event, so the new value is seen on
        // that renderer's own thread. The drawer field is written directly.
        int count = state.switchCount + 1;
        state.switchCount = count;
        BaseCameraPreview.Marker marker = this.marker;
        CameraFrameRenderer frameRenderer = marker.preview.frameRenderer;
        frameRenderer.queueEvent(new TimestampSetter(frameRenderer, count));
        marker.preview.sessionController.drawer.switchCount = count;
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        MTCamera.Size size = cameraInfo.getPreviewSize();
        if (size != null) {
            SurfaceRenderer surfaceRenderer = this.marker.preview.surfaceRenderer;
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // The ready callback fires only while the engine thread is alive and the renderer is
            // not yet ready.
            if (!surfaceRenderer.engine.isAlive()) {
                if (MakeupUtils2.timeEnabled) {
                    String threadName = surfaceRenderer.engine.threadName;
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else if (!surfaceRenderer.isReady()) {
                surfaceRenderer.readyCallback.onReady();
            }

            BaseCameraPreview.Marker marker3 = this.marker;
            int i3 = size.width;
            int i4 = size.height;
            CameraFrameRenderer frameRenderer2 = marker3.preview.frameRenderer;
            frameRenderer2.queueEvent(new PositionUpdater(frameRenderer2, i3, i4));

            BaseCameraPreview preview = this.marker.preview;
            MTCamera.Size last = null;
            preview.appliedSize = null;
            boolean openAdjust = false;
            // Adjustment needs three things: configProvider enabled, a settings store, and a
            // stored true under the store tag plus configEnable. A missing value counts as false.
            if (configProvider.enabled) {
                PreviewConfig provider = configProvider;
                SettingsStore controller = provider.controller;
                if (controller != null) {
                    String group2 = provider.groupName;
                    String config = provider.configName;
                    Boolean enable = controller.getBooleanWithFallback(
                            controller.tag + "configEnable",
                            group2, config);
                    openAdjust = enable != null ? enable.booleanValue() : false;
                }
            }
            boolean isOpen = openAdjust;
            if (isOpen) {
                MTCamera mTCamera = this.camera;
                MTCamera.CameraInfo info = mTCamera == null ? null : ((CameraController) mTCamera).cameraInfo;
                if (info == null) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                } else {
                    MTCamera.Size texSize = info.getPreviewSize();
                    MTCamera.Size previewSize = info.getPreviewSize();

                    // Example: a 1920x1080 preview gives a ratio of about 1.78. The map entry
                    // whose key ratio is close to it supplies the size cap.
                    float texRatio = texSize.width * 1.0f / texSize.height;
                    SettingsStore store = configProvider.controller;
                    Map<ScreenKey, SizeConfigValue> ratioMap = store == null ? null : store.getSizeMap(store.tag + "textureSize");
                    if (ratioMap != null && !ratioMap.isEmpty()) {
                        ScreenKey firstKey = ratioMap.keySet().iterator().next();
                        ScreenKey key = ScreenKey.of(firstKey.width, firstKey.height);
                        SizeConfigValue maxSize = null;
                        if (!ratioMap.isEmpty()) {
                            boolean matched = false;
                            Iterator<Map.Entry<ScreenKey, SizeConfigValue>> it = ratioMap.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<ScreenKey, SizeConfigValue> entry = it.next();
                                if (ObjectReleaser.isRatioClose(entry.getKey().aspectRatio(), texRatio)) {
                                    maxSize = entry.getValue();
                                    matched = true;
                                    break;
                                }
                            }
                            // without a ratio match the size stored for the first key is used
                            if (!matched) {
                                maxSize = ratioMap.get(key);
                            }
                        }
                        // A cap with a zero or negative side is ignored, and the camera's own
                        // preview size is used instead, which gives a factor of 1.
                        if (maxSize != null && maxSize.width > 0 && maxSize.height > 0) {
                            last = new MTCamera.PreviewSize(maxSize.width, maxSize.height);
                        }
                    }

                    if (last != null) {
                        if (MakeupUtils2.timeEnabled) {
                            last.toString();
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                    } else {
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        last = new MTCamera.PreviewSize(previewSize.width, previewSize.height);
                    }
                    // Example: a cap of 1280x720 on a 1920x1080 preview gives 720/1080 ≈ 0.67. A
                    // cap of 2560x1440 gives 1.33, which is limited to 1, so the preview is never
                    // enlarged.
                    float factor = last.height * 1.0F / previewSize.height * 1.0F;
                    setScale(factor > 1.0F ? 1.0F : factor);
                }
            }

            // Runs whether or not adjustment was on. appliedSize was cleared above.
            this.marker.preview.applyPreviewSize();
        } else if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTimeNow();
        }
    }

    @Override
    public final boolean needsRedraw() {
        MTCamera mTCamera = this.camera;
        if (mTCamera == null) {
            return false;
        }
        return ((CameraController) mTCamera).previewReady.get();
    }

    @Override
    public final void onCreate(HostHolder activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        CameraInputEngine cameraHelper = this.cameraHelper;
        CameraInputEngine.SurfaceCallback cameraListener = this.cameraListener;
        if (MakeupUtils2.timeEnabled)
            MakeupUtils2.refreshTimeIfEnabled();
        synchronized (cameraHelper.listeners) {
            if (cameraHelper.listeners.contains(cameraListener)) {
                if (MakeupUtils2.timeEnabled)
                    MakeupUtils2.refreshTimeIfEnabled();
            } else {
                cameraHelper.listeners.add(cameraListener);

                if (cameraHelper.surfaceTexture != null) {
                    cameraListener.onSurfaceAvailable(cameraHelper.surfaceTexture);
                }
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        this.pendingStop = false;
    }

    /**
     * Builder that also carries the config provider for onConfigured.
     */
    public static final class CameraParams extends BaseCameraPreview.Builder<CameraParams> {
        public PreviewConfig configProvider;
    }

    /**
     * Each instance gets its own fresh PreviewState.
     */
    public CameraPreviewFragment(CameraParams builder) {
        super(builder, new PreviewState());
        this.configProvider = builder.configProvider;
    }
}
