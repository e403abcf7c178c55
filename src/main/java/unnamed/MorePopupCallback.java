package unnamed;

import android.content.Intent;

import com.landafen.library.camera.MTCamera;
import com.landafen.makeup.app.feature.settings.CameraSettingActivity;

/**
 * Applies the selfie camera's more popup choices to its camera and screen.
 */
public final class MorePopupCallback implements CameraSettingsPopup.Listener {
    public final SelfieCameraFragment fragment;

    public MorePopupCallback(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    /** A ratio is applied only while the camera is open and idle; it is then stored. */
    @Override
    public boolean setRatio(PreviewRatio ratio) {
        FeatureCameraView camera = fragment.cameraController;
        if (camera.isBusy() || !camera.isCameraReady()) {
            return false;
        }
        fragment.previewRatio = ratio;
        CameraPrefs.putInt("MAKEUP_CAMERA", "PREVIEW_RATIO", ratio.getValue());
        MTCamera.PreviewParams params = new MTCamera.PreviewParams(camera.parameters);
        params.aspectRatio = ratio.getCameraSizeConfig();
        camera.applyParameters(params);
        fragment.animPresenter.animationView.setFullscreenMode(ratio == PreviewRatio.FULL_SCREEN);
        fragment.topBar.applyRatioIcons(ratio);
        fragment.beautyPanel.updateSeekBarStyle(ratio);
        return true;
    }

    @Override
    public boolean setFlashMode(FlashMode mode) {
        boolean applied = fragment.cameraController.setFlashMode(mode.sdkFlashMode);
        if (applied) {
            fragment.cameraState.flashMode = mode.sdkFlashMode;
        }
        return applied;
    }

    @Override
    public boolean setFillLight(boolean needed) {
        return SelfieCameraFragment.setTorch(fragment, needed);
    }

    /** The selfie camera takes its picture with the shutter only; the popup keeps the setting. */
    @Override
    public void setTouchPhoto(boolean set) {
    }

    @Override
    public void onLaterTypeChanged() {
    }

    @Override
    public void onMoreSettingsClick() {
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), CameraSettingActivity.class));
        }
    }
}
