/*
 * Runnable that hands the preview's current surface texture to its camera controller and, when the
 * camera is already open, on to the controller's state machine.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;

import java.util.Objects;

public final class CameraTextureUpdater implements Runnable
{
	public final CameraPreviewController cameraPreview;
	
	@Override
	public final void run() {
		final CameraPreviewController preview = this.cameraPreview;
		final MTCamera camera = preview.camera;
		// Read when the task runs rather than when it was created, so a camera released after
		// queuing is seen as null.
		if (camera == null) {
			if (MakeupUtils2.timeEnabled) {
				MakeupUtils2.updateTimeNow();
			}
		}
		else {
			final SurfaceTexture texture = preview.surfaceTexture;
			final CameraController controller = (CameraController)camera;
			if (MakeupUtils2.timeEnabled) {
				Objects.toString(texture);
				MakeupUtils2.updateTime();
			}
			// Stored even when null, replacing any texture the controller held.
			controller.previewTexture = texture;
			if (controller.stateMachine.isCameraOpened()) {
				final SurfaceTexture current = controller.previewTexture;
				// The state machine receives only a non-null texture; a null one is recorded in
				// the controller alone.
				if (current != null) {
					controller.stateMachine.setSurfaceTexture(current);
				}
			}
		}
	}
	
	public CameraTextureUpdater(final CameraPreviewController cameraPreview) {
		this.cameraPreview = cameraPreview;
	}
}
