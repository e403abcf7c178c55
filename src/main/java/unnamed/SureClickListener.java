package unnamed;

import android.view.View;

import com.landafen.makeupsenior.MakeupAdjustActivity;

/**
 * The adjust screen's confirm button: checks the face at the placed points, once.
 */
public final class SureClickListener implements View.OnClickListener {
    public final MakeupAdjustActivity activity;

    public SureClickListener(MakeupAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.faceCheckTask == null) {
            this.activity.faceCheckTask = new MakeupAdjustActivity.FaceCheckTask(this.activity);
            this.activity.faceCheckTask.execute(new Void[0]);
        }
    }
}
