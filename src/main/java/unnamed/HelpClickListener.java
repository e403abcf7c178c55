package unnamed;

import android.view.View;

import com.landafen.makeupsenior.MakeupAdjustActivity;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

/**
 * The adjust screen's help text: shows how to place the points. On the hair colour screen it
 * shows that screen's guide.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final MakeupAdjustActivity activity;
    public final MakeupHairColorActivity hairColorActivity;

    public HelpClickListener(MakeupAdjustActivity activity) {
        this.activity = activity;
        this.hairColorActivity = null;
    }

    public HelpClickListener(MakeupHairColorActivity hairColorActivity) {
        this.activity = null;
        this.hairColorActivity = hairColorActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity != null) {
            this.activity.showHelpDialog();
        } else {
            MakeupHairColorActivity.showGuideFragment(this.hairColorActivity);
        }
    }
}
