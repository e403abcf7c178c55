package unnamed;

import android.view.View;

import com.landafen.makeupsenior.MakeupAdjustActivity;

/**
 * The adjust screen's help text: shows how to place the points.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final MakeupAdjustActivity activity;

    public HelpClickListener(MakeupAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showHelpDialog();
    }
}
