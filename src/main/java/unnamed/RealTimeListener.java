package unnamed;

import android.widget.CompoundButton;

/**
 * Camera settings switch for real-time beauty in the camera; saves it on every toggle.
 */
public final class RealTimeListener implements CompoundButton.OnCheckedChangeListener {
    public static final RealTimeListener INSTANCE = new RealTimeListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "ENABLE_REAL_TIME", isChecked);
    }
}
