package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

/**
 * Enables the button only while the box is checked; a disabled button is shown faded.
 */
public final class EnableOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;

    public EnableOnCheckListener(Button button) {
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        button.setEnabled(isChecked);
        button.setAlpha(isChecked ? 1.0F : 0.5F);
    }
}
