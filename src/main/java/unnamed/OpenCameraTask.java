/*
 * Opens one camera id on the camera thread and handles the CameraDevice callbacks. A successful
 * open creates the command executor and request processor, stores the device and current camera,
 * and calls ensurePreviewStarted. If closing is set, the device is closed at once instead. An
 * access failure posts a RetryOpenTask after 500 ms, up to three times. Other failures, and a
 * fourth access failure, go to resetCamera with OPEN_CAMERA_ERROR, unless cancelled is set.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OpenCameraTask implements Runnable {
    public final CameraController2 cameraController;
    public final String cameraId;

    @Override
    public final void run() {
        try {
            // A retry still waiting is removed first, so it cannot start a second open after this
            // one.
            Runnable retry = this.cameraController.pendingRetry;
            if (retry != null) {
                Handler handler = this.cameraController.cameraHandler;
                if (handler != null) {
                    handler.removeCallbacks(retry);
                }

                this.cameraController.pendingRetry = null;
            }
            // An already open device is kept, and nothing is reported.
            if (this.cameraController.cameraDevice != null) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }

                return;
            }

            if (TextUtils.isEmpty(cameraId)) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }

                return;
            }

            // Without the CAMERA permission, CAMERA_PERMISSION_DENIED is reported and nothing is
            // opened.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.cameraController.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                this.cameraController.notifyError("CAMERA_PERMISSION_DENIED");
                return;
            }

            // Cleared so that ensurePreviewStarted in onOpened can post the start for this device.
            this.cameraController.previewStarted = false;
            this.cameraController.cameraManager.openCamera(this.cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    if (MakeupUtils2.timeEnabled) {
                        device.getId();
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    // One worker thread and an unbounded queue, so commands run in the order they
                    // arrive; a new executor is made for each open.
                    cameraController.commandExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "CameraCommandExecutor");
                        }
                    });
                    cameraController.requestProcessor = new RequestProcessor(cameraController.commandExecutor, cameraController.flashModeHolder);
                    // A close that began while opening wins. The new device is closed and the lock
                    // is opened, and no controller state is set for it.
                    if (cameraController.closing) {
                        if (device != null) {
                            device.close();
                        }

                        CameraController2.cameraLock.open();
                        if (MakeupUtils2.timeEnabled) {
                            Objects.toString(cameraController);
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                    } else {
                        cameraController.cameraDevice = device;
                        cameraController.currentCamera = cameraController.findCameraByName(cameraId);
                        cameraController.notifyCameraSwitched(cameraController.currentCamera);
                        cameraController.ensurePreviewStarted();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    if (MakeupUtils2.timeEnabled) {
                        device.getId();
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    // The controller's own device is closed when there is one; otherwise the
                    // device passed in is closed.
                    CameraDevice cameraDevice = cameraController.cameraDevice;
                    if (cameraDevice != null) {
                        device = cameraDevice;
                    }

                    device.close();
                    cameraController.cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    // The failed device is closed and cleared if it is current. The lock is
                    // opened in every case.
                    device.close();
                    if (cameraController.cameraDevice == device) {
                        cameraController.cameraDevice = null;
                    }

                    CameraController2.cameraLock.open();
                    cameraController.notifyMessage("OPEN_CAMERA_ERROR");
                    cameraController.notifyError("OPEN_CAMERA_ERROR");
                }
            }, this.cameraController.cameraHandler);
            return;
        } catch (CameraAccessException e) {
            // A cancelled controller neither retries nor reports.
            if (this.cameraController.cancelled) {
                return;
            }

            // Retry a few times before reporting the error
            if (this.cameraController.openRetryCount < 3) {
                MakeupUtils2.updateTimeNow();
                this.cameraController.openRetryCount++;
                // The lock is opened before the retry, because RetryOpenTask calls the untimed
                // openCamera, which never claims it.
                CameraController2.cameraLock.open();
                CameraController2.RetryOpenTask retryTask = this.cameraController.new RetryOpenTask(this.cameraId);
                this.cameraController.pendingRetry = retryTask;
                Handler handler = this.cameraController.cameraHandler;
                if (handler != null) {
                    handler.postDelayed(retryTask, 500L);
                }

                return;
            }
        } catch (Exception exception) {
            if (this.cameraController.cancelled) {
                return;
            }
        }
        // Reached by a non-access exception when not cancelled, and by an access failure after the
        // retries are used up.
        CameraController2.resetCamera(this.cameraController, "OPEN_CAMERA_ERROR");
    }

    public OpenCameraTask(CameraController2 controller2, String cameraId) {
        this.cameraController = controller2;
        this.cameraId = cameraId;
    }
}
