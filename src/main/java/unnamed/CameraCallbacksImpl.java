/*
 * Forwards the camera screen's top-bar actions to the SelfieCameraFragment it wraps: the busy
 * check, closing the activity, opening the album, switching cameras and showing the settings
 * popup. Each handler reads state straight off the fragment, through its cameraController,
 * cameraExtra, cameraState and topBar. The settings popup is built once, stored on the fragment
 * and reused on later clicks.
 */
package unnamed;

import android.view.View;

import com.landafen.makeupcamera.CameraTopFragment;
import com.landafen.makeupcore.modular.extra.AlbumExtra;

/**
 * 相机页顶部View的回调
 */
public final class CameraCallbacksImpl implements CameraTopFragment.OnCameraTopActionListener {

    public final SelfieCameraFragment fragment;

    public CameraCallbacksImpl(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isBusy() {
        return fragment.tryShowDialog();
    }

    @Override
    public final void onHomeClick() {
        // Clicks here and on the album button are ignored while getActivity() is null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onAlbumClick() {
        SelfieCameraFragment camera = fragment;
        if (camera.getActivity() != null) {
            AlbumExtra extra = new AlbumExtra();
            extra.albumType = 2;
            // Multi-select follows the open camera: true with the back camera, false with the
            // front one.
            extra.multiSelect = camera.cameraController.stateMachine.isBackCameraOpened();
            extra.fromOtherApp = camera.cameraExtra.fromOtherApp;
            // Request code 8 is used only when the calling app expects a return; otherwise -1 is
            // passed.
            int requestCode = extra.fromOtherApp.returnToApp ? 8 : -1;
            AlbumModuleRouter.startActivityWithExtra(camera.getActivity(), extra, requestCode);
        }
    }

    @Override
    public final void onSwitchCameraClick() {
        SelfieCameraFragment camera = fragment;
        // Read before switchCamera, so facing names the camera being left, e.g. BACK_FACING when
        // going from back to front.
        String facing = camera.cameraController.stateMachine.isBackCameraOpened() ? "BACK_FACING" : "FRONT_FACING";
        camera.cameraState.facing = facing;
        camera.cameraController.switchCamera();
    }

    @Override
    public final void onMoreClick() {
        SelfieCameraFragment camera = fragment;
        View moreButton = camera.topBar.moreButton;
        // The dismiss listener and the visible top image are set only here, at first creation.
        if (camera.morePopup == null) {
            camera.morePopup = new CameraSettingsPopup(moreButton, camera.previewRatio, new MorePopupCallback(camera));
            camera.morePopup.setOnDismissListener(new MoreButtonDismissListener(moreButton));
            camera.morePopup.topImage.setVisibility(View.VISIBLE);
        }
        // A click while the popup is already showing does nothing.
        if (!camera.morePopup.isShowing()) {
            try {
                // Back-camera and flash support are read fresh on every show. If showing throws,
                // the exception is printed and swallowed, and moreButton stays unselected because
                // setSelected comes after.
                camera.morePopup.showWithState(camera.cameraController.stateMachine.isBackCameraOpened(),
                        camera.cameraController.cameraInfo.isFlashSupported());
                moreButton.setSelected(true);
                camera.morePopup.setFocusable(true);
                camera.morePopup.getContentView().setFocusableInTouchMode(true);
                camera.morePopup.getContentView().setOnKeyListener(new PopupKeyListener(camera));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
