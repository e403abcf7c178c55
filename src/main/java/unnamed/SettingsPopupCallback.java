package unnamed;

import android.content.Intent;

import com.landafen.library.camera.MTCamera;
import com.landafen.makeup.app.feature.settings.CameraSettingActivity;

/**
 * Applies the makeup camera's more-settings popup choices to its camera and screen.
 */
public final class SettingsPopupCallback implements CameraSettingsPopup.Listener {
    public final MakeupCameraFragment owner;

    public SettingsPopupCallback(MakeupCameraFragment owner) {
        this.owner = owner;
    }

    /** A ratio is applied only while the camera is open and idle; it is then stored. */
    @Override
    public boolean setRatio(PreviewRatio ratio) {
        FeatureCameraView camera = owner.cameraController;
        if (camera.isBusy() || !camera.isCameraReady()) {
            return false;
        }
        owner.previewRatio = ratio;
        CameraPrefs.putInt("MAKEUP_CAMERA", "PREVIEW_RATIO", ratio.getValue());
        MTCamera.PreviewParams params = new MTCamera.PreviewParams(camera.parameters);
        params.aspectRatio = ratio.getCameraSizeConfig();
        camera.applyParameters(params);
        owner.applyPreviewRatio(ratio);
        return true;
    }

    @Override
    public boolean setFlashMode(FlashMode mode) {
        boolean applied = owner.cameraController.setFlashMode(mode.sdkFlashMode);
        if (applied) {
            owner.cameraConfig.flashMode = mode.sdkFlashMode;
        }
        return applied;
    }

    @Override
    public boolean setFillLight(boolean needed) {
        return MakeupCameraFragment.applyFlashMode(owner, needed);
    }

    /** With tap-to-shoot on, a tap takes the picture instead of focusing. */
    @Override
    public void setTouchPhoto(boolean set) {
        owner.flashAvailable = set;
        owner.focusOverlay.setEnabled(!set);
        owner.exposureController.enabled = !set;
    }

    @Override
    public void onLaterTypeChanged() {
    }

    @Override
    public void onMoreSettingsClick() {
        if (owner.getActivity() != null) {
            owner.startActivity(new Intent(owner.getActivity(), CameraSettingActivity.class));
        }
    }
}
