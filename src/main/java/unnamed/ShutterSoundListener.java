package unnamed;

import android.widget.CompoundButton;

/**
 * Camera settings switch for the camera shutter sound; saves it on every toggle.
 */
public final class ShutterSoundListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShutterSoundListener INSTANCE = new ShutterSoundListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "CAMERA_SHUTTER_SOUND", isChecked);
    }
}
