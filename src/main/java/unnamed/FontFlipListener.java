package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;

/**
 * Camera settings switch that mirrors front-camera pictures; saves it on every toggle.
 */
public final class FontFlipListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;

    public FontFlipListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "AUTO_FLIP_FRONT_PIC", isChecked);
    }
}
