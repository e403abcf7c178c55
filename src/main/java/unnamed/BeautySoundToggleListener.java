/*
 * Saves the switch's checked state as the beauty sound setting in the camera preference group
 * every time the switch is toggled.
 */
package unnamed;

import android.widget.CompoundButton;

public final class BeautySoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final BeautySoundToggleListener INSTANCE = new BeautySoundToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "BEAUTY_SOUND",
                isChecked);
    }
}
