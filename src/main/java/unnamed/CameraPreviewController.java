/*
 * Connects an MTCamera, used as a CameraController, to a preview SurfaceTexture and a shared
 * PreviewState. When the camera opens, the camera and its info are stored, the sensor orientation
 * is copied into the preview state, and a CameraTextureUpdater is queued if a surface texture is
 * present; scheduleRefresh queues the same task. All camera-side work goes through
 * runOnCameraThread, which runs a task on the camera handler's looper. Display rect changes are
 * copied into previewState, and onCameraRelease clears the camera so later tasks find none.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;

import java.util.Objects;

public abstract class CameraPreviewController extends BaseCameraPreview
{
	public MTCamera camera;
	public MTCamera.CameraInfo cameraParams;
	public PreviewState previewState;
	public SurfaceTexture surfaceTexture;
	
	/**
	 * Runs the task only when a camera and its handler both exist; otherwise the task is not run,
	 * and only MakeupUtils2.updateTimeNow is called, and only when timeEnabled is set.
	 */
	private void runOnCameraThread(Runnable runnable) {
        if (this.camera == null) {
            if (!MakeupUtils2.timeEnabled) {
                return;
			}
        }
        else {
            // The cast requires the camera to be a CameraController; any other MTCamera throws
            // ClassCastException here.
            final Handler handler = ((CameraController)this.camera).stateMachine.getCameraHandler();
            if (handler != null) {
                // Already on the camera looper, the task runs at once; otherwise it is posted, so
                // it always executes on that looper and never on the caller's thread.
                if (Looper.myLooper() == handler.getLooper()) {
                    runnable.run();
				}
                else {
                    handler.post(runnable);
				}
                return;
			}
            if (!MakeupUtils2.timeEnabled) {
                return;
			}
		}
        MakeupUtils2.updateTimeNow();
	}
	
	@Override
	public void onCameraOpened(final MTCamera camera, final MTCamera.CameraInfo cameraParams) {
		// Stored so that tasks queued later read this camera when they run.
		this.camera = camera;
		this.cameraParams = cameraParams;
		this.previewState.orientation = cameraParams.getSensorOrientation();
		"BACK_FACING".equals(this.previewState.facing);
		final int orientation = this.previewState.orientation;
		Objects.requireNonNull(this.previewState);
		// Without a surface texture nothing is queued; the texture is pushed once scheduleRefresh
		// is called after one is present.
		if (this.surfaceTexture != null) {
			this.runOnCameraThread(new CameraTextureUpdater(this));
		}
	}
	
	public CameraPreviewController(final BaseCameraPreview.Builder cameraParams, final PreviewState previewState) {
		super(cameraParams);
		this.previewState = previewState;
	}
	
	@Override
	public final void onFrameReset(final MTCamera.AspectRatio previewRatio, final MTCamera.AspectRatio textureRatio) {
		super.onFrameReset(previewRatio, textureRatio);
	}
	
	@Override
	public final void onPreviewStart() {
	}
	
	@Override
	public final void onPreviewStop() {
	}
	
	@Override
	public final void onAttach() {
	}
	
	@Override
	public final void onDetach() {
	}
	
	@Override
	public final void onMessage(final String s) {
	}
	
	@Override
	public final void onRectsChanged(final RectF displayRect, final boolean displayChanged, final Rect previewRect, final boolean previewChanged, final Rect cropRect) {
		// Only displayRect is kept, copied into the existing RectF, so previewState.previewRect
		// must not be null; the other rects and change flags are ignored.
		this.previewState.previewRect.set(displayRect);
	}
	
	@Override
	public final void onConfigChanged(final MTCamera.Config c) {
	}
	
	@Override
	public final void onReset() {
		super.onReset();
	}
	
	/**
	 * Queues the same texture push as onCameraOpened, for use when the surface texture is set or
	 * replaced after the camera opened.
	 */
	public final void scheduleRefresh() {
		if (this.surfaceTexture != null) {
			this.runOnCameraThread(new CameraTextureUpdater(this));
		}
	}
	
	@Override
	public final void onClear() {
	}
	
	@Override
	public final void onSurfaceDestroyed() {
	}
	
	@Override
	public final void onRelease() {
	}
	
	@Override
	public final void onCameraRelease() {
		// After this, runOnCameraThread has no handler to post to, and tasks already queued see a
		// null camera.
		this.camera = null;
	}
	
	public final void setPreviewTexture(final SurfaceTexture surfaceTexture) {
		// Goes through runOnCameraThread, so the body runs on the camera looper, or not at all
		// while no camera or handler exists.
		this.runOnCameraThread(new Runnable() {
			@Override
			public final void run() {
				// The camera is read again when the task runs, because onCameraRelease may have
				// cleared it after the task was posted.
				if (CameraPreviewController.this.camera == null) {
					if (MakeupUtils2.timeEnabled) {
						MakeupUtils2.updateTimeNow();
					}
				}
				else {
					final SurfaceTexture texture = surfaceTexture;
					final CameraController controller = (CameraController)CameraPreviewController.this.camera;
					if (MakeupUtils2.timeEnabled) {
						Objects.toString(texture);
						MakeupUtils2.updateTime();
					}
					controller.previewTexture = texture;
					if (texture != null) {
						controller.previewTexture = null;
						if (controller.stateMachine.isCameraOpened()) {
							controller.stateMachine.setSurfaceTexture((SurfaceTexture) null);
						}
					}
				}
			}
		});
	}
}
