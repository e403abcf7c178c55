/*
 * Builds the Camera2 capture session on the camera thread. It closes any earlier session, sizes
 * the output surface and creates a fresh JPEG reader. It then creates a session whose outputs are
 * the preview surface and the reader surface. When the session is configured, onConfigured builds
 * the preview request, focus controller and request processor and restores the camera's stored
 * settings. It starts the repeating request and only then marks the preview as running. Any
 * failure reports START_PREVIEW_ERROR unless cancelled or aborted is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Arrays;

public final class StartPreviewTask implements Runnable {
    public final CameraController2 cameraController;

    @Override
    public final void run() {
        try {
            // The old session is closed, and its reference is set to null under its lock, before a
            // new one is built.
            CaptureSessionHolder sessionHolder = cameraController.captureSession;
            if (sessionHolder != null) {
                sessionHolder.close();
                CaptureSessionHolder currentHolder = cameraController.captureSession;
                synchronized (currentHolder.lock) {
                    currentHolder.session = null;
                }
            }

            cameraController.notifyOpened();
            CameraController2.applySurfaceSize(cameraController);
            CameraController2.setupImageReader(cameraController);

            Surface targetSurface;
            // A SurfaceHolder takes priority; otherwise a new Surface wraps the texture, and with
            // neither the target is null.
            SurfaceHolder holder = cameraController.surfaceHolder;
            if (holder != null) {
                targetSurface = holder.getSurface();
            } else {
                SurfaceTexture texture = cameraController.surfaceTexture;
                if (texture != null) {
                    targetSurface = new Surface(texture);
                } else {
                    targetSurface = null;
                }
            }

            try {
                // Returns with no report if the controller is cancelled or closing, if the context
                // is a finishing Activity, if the target surface is missing or invalid, or if the
                // reader surface is invalid.
                if (cameraController.cancelled || cameraController.closing) {
                    return;
                }

                Context context = cameraController.appContext;
                if (context != null && context instanceof Activity && ((Activity) context).isFinishing() || targetSurface == null || !targetSurface.isValid()) {
                    return;
                }

                if (!cameraController.imageReaderHolder.getSurface().isValid()) {
                    return;
                }
            } catch (Exception ignored) {
                // A check that fails with an exception does not stop the session from being created
            }

            // Cleared so that errors from this attempt are reported.
            cameraController.aborted = false;
            final Surface previewSurface = targetSurface;
            // With a null handler the callbacks run on the looper of the thread calling
            // createCaptureSession, so this task must run on a looper thread.
            cameraController.cameraDevice.createCaptureSession(
                    Arrays.asList(previewSurface, cameraController.imageReaderHolder.getSurface()),
                    new CameraCaptureSession.StateCallback() {

                        @Override
                        public final void onConfigured(CameraCaptureSession captureSession) {
                            if (MakeupUtils2.timeEnabled) {
                                MakeupUtils2.refreshTimeIfEnabled();
                            }

                            // The new holder replaces the old one before anything reads
                            // captureSession.
                            cameraController.captureSession = new CaptureSessionHolder(cameraController.cameraHandler, captureSession);
                            try {
                                // startPreview must come first, because the focus controller and
                                // request processor take the requestBuilder it creates.
                                CameraController2.startPreview(cameraController, previewSurface);
                                cameraController.focusController = new Camera2FocusController(cameraController.commandExecutor, cameraController.captureSession, cameraController.requestBuilder, cameraController.focusResultHandler);

                                // Still-capture builder copied from the preview request, targeting
                                // both the reader and the preview surface.
                                CaptureRequestBuilder requestBuilder = new CaptureRequestBuilder(cameraController.requestBuilder);
                                requestBuilder.addTarget(cameraController.imageReaderHolder.getSurface());
                                requestBuilder.addTarget(previewSurface);

                                CaptureCallbackHolder callbackHolder = new CaptureCallbackHolder(cameraController.cameraHandler, cameraController.imageReaderHolder, new CaptureCallbackHolder.Callback() {
                                });
                                cameraController.requestProcessor.start(
                                        cameraController.captureSession,
                                        requestBuilder,
                                        cameraController.requestBuilder,
                                        callbackHolder,
                                        cameraController.stateCallbacks
                                );

                                // Restores the flash mode, focus mode and exposure stored on the
                                // camera, so values applied while no session existed take effect
                                // now.
                                CameraDeviceInfo cameraInfo = (CameraDeviceInfo) cameraController.currentCamera;
                                if (cameraInfo != null) {
                                    cameraController.flashModeHolder.value = cameraInfo.flashMode;
                                    cameraController.focusModeHolder.value = cameraInfo.focusMode;

                                    Rect sensorRect = cameraInfo.characteristics.get(
                                            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
                                    );
                                    cameraController.cropMapper = new CropRegionMapper(
                                            sensorRect,
                                            cameraInfo.sensorOrientation
                                    );
                                    // The stored crop region is passed through the new mapper,
                                    // which is built from the sensor's active array and
                                    // orientation, and the result is stored back.
                                    cameraInfo.cropRegion = cameraController.cropMapper.map(cameraInfo.cropRegion);

                                    CameraController2.applyFpsRange(cameraController, null, cameraController.requestBuilder);
                                    cameraController.exposureCompHolder.value = cameraInfo.exposureComp;
                                }

                                // One retry if the first repeating request fails
                                try {
                                    cameraController.captureSession.setRepeatingRequest(cameraController.requestBuilder);
                                } catch (Exception firstEx) {
                                    cameraController.captureSession.setRepeatingRequest(cameraController.requestBuilder);
                                }

                                if (MakeupUtils2.timeEnabled) {
                                    MakeupUtils2.updateTimeNow();
                                }
                            } catch (Exception e) {
                                // An Exception is reported only when neither cancelled nor aborted
                                // is set. Any other Throwable is reported and rethrown under that
                                // condition and dropped otherwise. In both cases previewRunning
                                // stays false.
                                if (!cameraController.cancelled && !cameraController.aborted) {
                                    cameraController.notifyError("START_PREVIEW_ERROR");
                                }
                                return;
                            } catch (Throwable t) {
                                if (!cameraController.cancelled && !cameraController.aborted) {
                                    cameraController.notifyError("START_PREVIEW_ERROR");
                                    throw t;
                                }
                                return;
                            }

                            // Reached only after the repeating request was set, so previewRunning
                            // means frames have been requested.
                            cameraController.previewRunning = true;
                            cameraController.notifyPreviewReady();
                        }

                        @Override
                        public final void onConfigureFailed(CameraCaptureSession session) {
                            // A failed configuration leaves previewRunning false and sends no
                            // error notification.
                            if (!cameraController.cancelled && !cameraController.aborted && MakeupUtils2.timeEnabled) {
                                MakeupUtils2.updateTimeNow();
                            }
                        }
                    }, null
            );
        } catch (Exception e) {
            // Failures before or during createCaptureSession end here.
            if (!cameraController.cancelled && !cameraController.aborted) {
                cameraController.notifyError("START_PREVIEW_ERROR");
            }
        } finally {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
    }

    public StartPreviewTask(CameraController2 controller2) {
        this.cameraController = controller2;
    }
}
