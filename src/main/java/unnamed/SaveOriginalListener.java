package unnamed;

import android.widget.CompoundButton;

/**
 * Camera settings switch for saving the original picture too; saves it on every toggle.
 */
public final class SaveOriginalListener implements CompoundButton.OnCheckedChangeListener {
    public static final SaveOriginalListener INSTANCE = new SaveOriginalListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraPrefs.setBoolean("MAKEUP_CAMERA", "AUTO_SAVE_ORIGINAL_PICTURE", isChecked);
    }
}
