/*
 * Turns the checked radio button on the hair color screen into a mode number for the presenter's
 * colorListener. beauty_hair_color_btn gives mode 1 and any other id gives mode 2. Nothing happens
 * while no listener is set.
 */
package unnamed;

import android.widget.RadioGroup;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

public final class HairColorCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MakeupHairColorActivity activity;

    public HairColorCheckListener(MakeupHairColorActivity makeupHairColorActivity) {
        this.activity = makeupHairColorActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.beauty_hair_color_btn) {
            HairColorListener hairColorListener = this.activity.presenter.colorListener;
            if (hairColorListener != null) {
                hairColorListener.onModeSelected(1);
                return;
            }
            return;
        }
        // Any other id reaches here, including -1 after the group's check is cleared.
        HairColorListener hairColorListener = this.activity.presenter.colorListener;
        if (hairColorListener != null) {
            hairColorListener.onModeSelected(2);
        }
    }
}
