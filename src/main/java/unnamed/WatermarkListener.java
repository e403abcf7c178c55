package unnamed;

import android.widget.CompoundButton;

/**
 * Camera settings switch for the watermark on saved photos; saves it on every toggle.
 */
public final class WatermarkListener implements CompoundButton.OnCheckedChangeListener {
    public static final WatermarkListener INSTANCE = new WatermarkListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "SETTING_SHOW_WATER", isChecked);
    }
}
