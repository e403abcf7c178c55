/*
 * Turns taps on the camera top bar into actions on the owning MakeupCameraFragment, reading and
 * writing the owner's controller, config, extras and popup fields directly. Switching records the
 * opposite facing before asking the controller to switch. The album action either finishes the
 * activity or opens the album module with extras copied from the camera extras. The settings popup
 * is built on first use and reused afterwards.
 */
package unnamed;

import android.view.View;

import com.landafen.makeupcamera.CameraTopFragment;
import com.landafen.makeupcore.modular.extra.AlbumExtra;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.modular.extra.FromOtherAppExtra;

public final class CameraTopCallbackImpl implements CameraTopFragment.OnCameraTopActionListener {

    public final MakeupCameraFragment owner;

    public CameraTopCallbackImpl(MakeupCameraFragment owner) {
        this.owner = owner;
    }

    /**
     * Keeps no busy state of its own; the answer is whatever the owner's tryShowDialog() returns.
     */
    @Override
    public final boolean isBusy() {
        return owner.tryShowDialog();
    }

    @Override
    public final void onHomeClick() {
        MakeupCameraFragment owner = this.owner;
        int expectMode = MakeupCameraFragment.DEFAULT_MODE;

        // Nothing happens when getActivity() returns null.
        if (owner.getActivity() != null) {
            owner.getActivity().finish();
        }
    }

    @Override
    public final void onSwitchCameraClick() {
        MakeupCameraFragment owner = this.owner;
        int expectMode = MakeupCameraFragment.DEFAULT_MODE;
        // Picks the facing opposite to the camera now open, e.g. an open front camera gives
        // "BACK_FACING". It is stored before switchCamera() runs, so the config already names the
        // target camera.
        String facing = owner.cameraController.stateMachine.isFrontCameraOpened()
                ? "BACK_FACING"
                : "FRONT_FACING";
        owner.cameraConfig.facing = facing;
        owner.cameraController.switchCamera();
    }

    @Override
    public final void onAlbumClick() {
        MakeupCameraFragment owner = this.owner;
        int expectMode = MakeupCameraFragment.DEFAULT_MODE;

        if (owner.getActivity() != null) {
            // In landscape the album is not opened; the activity is finished instead.
            if(owner.isLandscapeMode()) {
                owner.getActivity().finish();
            } else {
                AlbumExtra albumExtra = new AlbumExtra();
                albumExtra.albumType = 2;
                albumExtra.multiSelect = owner.cameraController.stateMachine.isFrontCameraOpened();
                CameraExtra cameraExtra = owner.cameraExtra;
                FromOtherAppExtra fromOtherAppExtra = cameraExtra.fromOtherApp;
                albumExtra.fromOtherApp = fromOtherAppExtra;
                albumExtra.beautyMakeup = cameraExtra.beautyMakeup;
                // The returnToApp choice is handed unchanged to the router. fromOtherApp must be
                // non-null here, or this read throws.
                int flags = fromOtherAppExtra.returnToApp
                        ? 8
                        : -1;

                AlbumModuleRouter.startActivityWithExtra(
                        owner.getActivity(),
                        albumExtra,
                        flags);
            }
        }
    }

    @Override
    public final void onMoreClick() {
        MakeupCameraFragment owner = this.owner;
        CameraTopFragment cameraTopFragment = owner.topFragment;
        View moreButton = cameraTopFragment.moreButton;

        // Built once and kept on the owner, so the dismiss listener is attached only at creation
        // and later taps reuse the same popup.
        if (owner.popupWindow == null) {
            owner.popupWindow = new CameraSettingsPopup(
                    moreButton,
                    owner.previewRatio,
                    new SettingsPopupCallback(owner));

            owner.popupWindow.setOnDismissListener(new MoreButtonDismissListener(moreButton));
        }
        // A tap while the popup is already showing does nothing here.
        if (!owner.popupWindow.isShowing()) {
            try {
                owner.popupWindow.showWithState(owner.cameraController.stateMachine.isBackCameraOpened(),
                        owner.cameraInfo.isFlashSupported());
                moreButton.setSelected(true);
                // Making the popup and its content focusable lets key events reach the key
                // listener set just below.
                owner.popupWindow.setFocusable(true);
                owner.popupWindow.getContentView().setFocusableInTouchMode(true);
                owner.popupWindow.getContentView().setOnKeyListener(new SettingsPopupKeyListener(owner));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
