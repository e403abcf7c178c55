/*
 * Maps the checked radio button to a PreviewRatio and asks the popup's listener to apply it, with
 * the popup's ratioState holding the last accepted ratio.
 */
package unnamed;

import android.widget.RadioGroup;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Hands the ratio chosen in the more-settings popup to its listener; a ratio the camera refuses
 * puts the previous choice back.
 */
public final class RatioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CameraSettingsPopup popup;

    public RatioChangeListener(CameraSettingsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        PreviewRatio ratio;
        if (checkedId == R.id.camera_more_setting_1_1_rbtn) {
            ratio = PreviewRatio._1_1;
        } else if (checkedId == R.id.camera_more_setting_3_4_rbtn) {
            ratio = PreviewRatio._4_3;
        } else if (checkedId == R.id.camera_more_setting_fullscreen_rbtn) {
            ratio = PreviewRatio.FULL_SCREEN;
        } else {
            // An id outside the three ratio buttons changes nothing.
            return;
        }
        // A check that matches ratioState, such as one that selects the ratio already in effect,
        // stops here without calling the listener.
        if (ratio == popup.ratioState) {
            return;
        }
        if (popup.listener.setRatio(ratio)) {
            popup.ratioState = ratio;
        } else {
            // Rejected: ratioState keeps the old ratio and the radio selection is set back to it.
            popup.selectRatio(popup.ratioState);
        }
    }
}
