/*
 * Built with either a SelfieCameraFragment or a CameraController2, and the other field stays null.
 * The settings-popup methods dereference fragment, and the capture callbacks dereference
 * cameraController, so each instance serves only one of the two roles. Popup changes take effect
 * only when the camera accepts them, and an accepted value is then mirrored into the fragment's
 * cameraState.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.landafen.library.camera.MTCamera;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Forwards each settings-popup action to the held fragment and reports whether the camera accepted
 * it.
 * Moves capture-state callbacks onto the camera thread before listeners are notified.
 */
public final class CameraEventHandler implements CameraSettingsPopup.Listener, CameraPrecaptureTask.CaptureCallbacks {
    public final SelfieCameraFragment fragment;
    public final CameraController2 cameraController;

    /**
     * Instances built here must only receive CameraSettingsPopup.Listener calls, since
     * cameraController stays null.
     */
    public CameraEventHandler(SelfieCameraFragment fragment) {
        this.fragment = fragment;
        this.cameraController = null;
    }

    /**
     * Instances built here must only receive capture callbacks, since fragment stays null.
     */
    public CameraEventHandler(CameraController2 controller2) {
        this.fragment = null;
        this.cameraController = controller2;
    }

    @Override
    public void onCaptureStarted2() {
        cameraController.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                cameraController.notifyPreviewStarted();
            }
        });
    }

    @Override
    public void onCaptureResult(final boolean success) {
        cameraController.runOnCameraThread(new Runnable() {
            @Override
            public final void run() {
                if (!success) {
                    cameraController.notifyPreviewPaused();
                }
                cameraController.notifyPreviewResumed();
            }
        });
    }

    @Override
    public void onCaptureCompleted2() {
    }

    @Override
    public final void onLaterTypeChanged() {

    }

    @Override
    public final boolean setFillLight(boolean on) {
        // Delegates to the static SelfieCameraFragment.setTorch with the held fragment and returns
        // its result unchanged.
        return SelfieCameraFragment.setTorch(fragment, on);
    }

    @Override
    public final boolean setRatio(PreviewRatio ratio) {
        SelfieCameraFragment target = fragment;
        boolean changed;
        // The ratio changes only when the controller is not busy and the camera is ready.
        // Otherwise nothing changes, including the saved preference, and false is returned.
        if (!target.cameraController.isBusy() && target.cameraController.isCameraReady()) {
            target.previewRatio = ratio;
            MTCamera.AspectRatio cameraSizeConfig = ratio.getCameraSizeConfig();
            target.cameraState.aspectRatio = cameraSizeConfig;
            // Persists the ratio's integer value under MAKEUP_CAMERA / PREVIEW_RATIO.
            CameraPrefs.putInt("MAKEUP_CAMERA", "PREVIEW_RATIO", target.previewRatio.getValue());
            MTCamera.PreviewParams current = target.cameraController.parameters;
            // Throws NullPointerException if the controller has no parameters, after the fragment
            // state and the preference have already been updated.
            Objects.requireNonNull(current);
            // apply the new ratio on a copy of the current preview parameters
            MTCamera.PreviewParams params = new MTCamera.PreviewParams(current);
            params.aspectRatio = cameraSizeConfig;
            target.cameraController.applyParameters(params);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final boolean setFlashMode(FlashMode mode) {
        SelfieCameraFragment target = fragment;
        // cameraState.flashMode is updated only when the controller reports that the SDK mode was
        // applied, so the state never records a rejected mode.
        boolean applied = target.cameraController.setFlashMode(mode.sdkFlashMode);
        if (applied) {
            target.cameraState.flashMode = mode.sdkFlashMode;
        }
        return applied;
    }

    @Override
    public final void onMoreSettingsClick() {
        // When fragment.getActivity() returns null, the settings screen is not opened.
        if (fragment.getActivity() != null) {
            SelfieCameraFragment target = fragment;
            try {
                // the user center module is opened through a cached reflective call
                Method method = UserCenterModuleRouter.methodCache
                        .get("startSelfieCameraSetting_androidx.fragment.app.Fragment_int");
                // The cache key names the method and its parameter types. On a miss, the method is
                // looked up by class name and cached, so later clicks skip the lookup.
                if (method == null) {
                    method = Class.forName("com.landafen.usercenter.UserCenterOpen")
                            .getMethod("startSelfieCameraSetting", Fragment.class, int.class);
                    method.setAccessible(true);
                    UserCenterModuleRouter.methodCache
                            .put("startSelfieCameraSetting_androidx.fragment.app.Fragment_int", method);
                }
                Object[] args = new Object[2];
                args[0] = target;
                args[1] = 1;
                // The static target takes a null receiver; the int argument is boxed into args as
                // an Integer.
                method.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflection failure, including a missing class, is printed; the toast appears
                // only when already on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(App.instance, "module[ UserCenter ] not fount", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void setTouchPhoto(boolean enable) {
        // Enabling touch-photo sets recordSupported, hides the focus overlay and disables exposure
        // control; disabling it reverses all three.
        fragment.recordSupported = enable;
        fragment.focusOverlay.setVisible(!enable);
        fragment.exposureController.enabled = !enable;
    }
}
