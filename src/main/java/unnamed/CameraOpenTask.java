/*
 * Opens the camera named by a numeric id string for a controller, unless one is already open. A
 * failed open is retried once; on success the current camera is looked up and the switch is
 * announced. A missing camera or parameters, or any exception, releases the controller with an
 * open-camera error unless its errors are suppressed. Time updates through MakeupUtils2 happen
 * only while its time flag is set.
 */
package unnamed;

import android.hardware.Camera;
import android.text.TextUtils;

public final class CameraOpenTask implements Runnable {
	public final String cameraId;
	public final CameraController owner;

	public CameraOpenTask(CameraController owner, String cameraId) {
		this.owner = owner;
		this.cameraId = cameraId;
	}

	@Override
	public final void run() {
		try {
			if (this.owner.camera != null) {
				if (!MakeupUtils2.timeEnabled) {
					return;
				}
			} else {
				if (!TextUtils.isEmpty(cameraId)) {
					CameraController controller = this.owner;
					controller.previewStarted = false;
					try {
						// A non-numeric id throws NumberFormatException here and again in the
						// retry, so it ends in the outer catch and the error release.
						controller.camera = Camera.open(Integer.parseInt(cameraId));
					} catch (Exception e) {
						// one retry after a failed open
						this.owner.camera = Camera.open(Integer.parseInt(cameraId));
					}
					CameraController base = this.owner;
					base.currentCamera = base.findCameraByName(cameraId);
					Camera.Parameters parameters = this.owner.getCameraParameters();
					if (this.owner.camera != null && parameters != null) {
						CameraController opened = this.owner;
						Camera camera = opened.camera;
						if (MakeupUtils2.timeEnabled) {
							MakeupUtils2.refreshTimeIfEnabled();
						}
						opened.notifyCameraSwitched(opened.currentCamera);
						return;
					}
					if (MakeupUtils2.timeEnabled) {
						MakeupUtils2.updateTimeNow();
					}
					if (!this.owner.errorsSuppressed) {
						CameraController.releaseCameraAfterError(this.owner, "OPEN_CAMERA_ERROR");
					}
					return;
				}
				if (!MakeupUtils2.timeEnabled) {
					return;
				}
			}
			MakeupUtils2.updateTimeNow();
		} catch (Exception e) {
			if (MakeupUtils2.timeEnabled) {
				e.getMessage();
			}
			if (!this.owner.errorsSuppressed) {
				CameraController.releaseCameraAfterError(this.owner, "OPEN_CAMERA_ERROR");
			}
		}
	}
}
